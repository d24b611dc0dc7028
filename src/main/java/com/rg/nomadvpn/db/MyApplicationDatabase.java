/*
 * The app's Room database over seven entity tables. It is built lazily as one process-wide
 * instance from the context that App stores at start-up. There is a DAO accessor for each table
 * except servers, which PoolDao reads and writes.
 */
package com.rg.nomadvpn.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.rg.nomadvpn.AppContextHolder;
import com.rg.nomadvpn.model.AccountEntity;
import com.rg.nomadvpn.model.ApplicationEntity;
import com.rg.nomadvpn.model.DnsEntity;
import com.rg.nomadvpn.model.PoolEntity;
import com.rg.nomadvpn.model.ServerEntity;
import com.rg.nomadvpn.model.SettingEntity;
import com.rg.nomadvpn.model.TariffEntity;

@Database(entities = {ApplicationEntity.class, PoolEntity.class, ServerEntity.class, DnsEntity.class,
        SettingEntity.class, AccountEntity.class, TariffEntity.class}, version = 89, exportSchema = false)
public abstract class MyApplicationDatabase extends RoomDatabase {

    // The single shared instance, created only inside the synchronized getInstance.
    private static MyApplicationDatabase instance;

    public abstract SettingDao settingDao();

    public abstract PoolDao poolDao();

    public abstract DnsDao dnsDao();

    public abstract ApplicationDao applicationDao();

    public abstract AccountDao accountDao();

    public abstract TariffDao tariffDao();

    // Synchronized so that two threads calling first at the same time cannot build two databases.
    // It needs AppContextHolder.context to be set already, which App.onCreate does before anything
    // else runs; an earlier call would give the builder a null context.
    public static synchronized MyApplicationDatabase getInstance() {
        if (instance == null) {
            // The screens query on the main thread.
            instance = Room.databaseBuilder(AppContextHolder.context, MyApplicationDatabase.class, "nomadvpn_database")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
