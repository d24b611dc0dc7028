/*
 * Room access to the dns table. Entries are looked up by sortId, which is the value the settings
 * row stores, listed in sortId order, inserted in bulk, or all cleared.
 */
package com.rg.nomadvpn.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.rg.nomadvpn.model.DnsEntity;

import java.util.List;

@Dao
public interface DnsDao {

    /**
     * Returns null when no row has this sortId, a case ConfigCallable checks.
     */
    @Query("SELECT * FROM dns WHERE sortId = :sortId")
    DnsEntity getDns(int sortId);

    @Query("SELECT * FROM dns ORDER BY sortId")
    List<DnsEntity> getAllDns();

    @Insert
    void insertAll(List<DnsEntity> dnsEntities);

    @Query("DELETE FROM dns")
    void deleteAll();
}
