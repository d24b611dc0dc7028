/*
 * Room access to the settings table, used as a single row: read it, check that it exists, insert
 * it, and change its pool, DNS or protocol.
 */
package com.rg.nomadvpn.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.rg.nomadvpn.model.SettingEntity;

@Dao
public interface SettingDao {

    @Query("SELECT * FROM settings")
    SettingEntity getSettings();

    @Query("SELECT EXISTS(SELECT * FROM settings)")
    boolean exists();

    @Insert
    void insert(SettingEntity settingEntity);

    /**
     * Each update targets the row with the lowest id. With several rows only that one changes;
     * with no row, nothing changes.
     */
    @Query("UPDATE settings SET pool = :pool WHERE id = (SELECT id FROM settings ORDER BY id LIMIT 1)")
    void updatePool(int pool);

    @Query("UPDATE settings SET dns = :dns WHERE id = (SELECT id FROM settings ORDER BY id LIMIT 1)")
    void updateDns(int dns);

    @Query("UPDATE settings SET protocol = :protocol WHERE id = (SELECT id FROM settings ORDER BY id LIMIT 1)")
    void updateProtocol(long protocol);
}
