/*
 * Room queries over the apps table. Each row is an installed package with a type (0 for user apps,
 * 1 for system apps, as the default methods pass) and an on/off status. The interface reads apps
 * and package names, changes status in bulk or for a single package, prunes packages that are
 * gone, and inserts without duplicates.
 */
package com.rg.nomadvpn.db;

import androidx.room.Dao;
import androidx.room.Query;

import com.rg.nomadvpn.model.ApplicationEntity;

import java.util.List;

@Dao
public interface ApplicationDao {

    /**
     * ConfigCallable passes true here to collect the packages that are switched on.
     */
    @Query("SELECT packageName FROM apps WHERE status = :status")
    List<String> getPackageNames(boolean status);

    @Query("UPDATE apps SET status = :status WHERE packageName IN (:packageNames)")
    void updateStatus(boolean status, List<String> packageNames);

    @Query("UPDATE apps SET status = :status WHERE packageName = :packageName")
    void updateStatus(boolean status, String packageName);

    /**
     * Keeps only the listed packages of one type. An empty list expands to NOT IN (), which
     * matches every row, so every app of that type is deleted.
     */
    @Query("DELETE FROM apps WHERE type = :type AND packageName NOT IN (:packageNames)")
    void deleteAppsNotIn(int type, List<String> packageNames);

    @Query("SELECT * FROM apps WHERE type = :type")
    List<ApplicationEntity> getApps(int type);

    default List<ApplicationEntity> getUserApps() {
        return getApps(0);
    }

    default List<ApplicationEntity> getSystemApps() {
        return getApps(1);
    }

    /** Adds an installed package unless the table already holds it. */
    @Query("INSERT INTO apps (packageName, appName, type, status) SELECT :packageName, :appName, :type, :status"
            + " WHERE NOT EXISTS (SELECT * FROM apps WHERE packageName = :packageName)")
    void insertApp(String packageName, String appName, int type, boolean status);
}
