/*
 * Room access to pools and their servers. A pool is looked up by sortId or listed per protocol
 * when visible, and each pool's server with the lowest traffic is picked. A pool is inserted
 * together with its servers inside one transaction.
 */
package com.rg.nomadvpn.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import com.rg.nomadvpn.model.PoolEntity;
import com.rg.nomadvpn.model.ServerEntity;

import java.util.List;

@Dao
public interface PoolDao {

    @Query("SELECT * FROM pools WHERE sortId = :sortId")
    PoolEntity getPool(int sortId);

    @Query("SELECT * FROM pools WHERE protocol = :protocol AND visible = 1 ORDER BY sortId")
    List<PoolEntity> getAllActiveTypes(int protocol);

    /**
     * Ties on traffic fall to SQLite's row order. Returns null when the pool has no servers, which
     * ConfigCallable treats as no current server.
     */
    @Query("SELECT * FROM servers WHERE poolId = :poolId ORDER BY traffic ASC LIMIT 1")
    ServerEntity getServer(long poolId);

    @Insert
    long insertPool(PoolEntity poolEntity);

    @Insert
    long insertServer(ServerEntity serverEntity);

    /** Inserts the pool, then its servers under the new pool id. */
    @Transaction
    default void insertPoolWithServers(PoolEntity poolEntity, List<ServerEntity> serverEntities) {
        // The id that Room generates for the pool is written into each server's poolId before it
        // is inserted, so callers need not set it. The passed ServerEntity objects are modified.
        long poolId = insertPool(poolEntity);
        for (ServerEntity serverEntity : serverEntities) {
            serverEntity.setPoolId(poolId);
            insertServer(serverEntity);
        }
    }

    /**
     * Removes pools only. The entities declare no foreign key, so servers must be cleared
     * separately with deleteServers.
     */
    @Query("DELETE FROM pools")
    void deletePools();

    @Query("DELETE FROM servers")
    void deleteServers();
}
