/*
 * Room row of the apps table: one installed package with its display name, type and on/off status.
 * It also carries an icon that is not stored and is used only while the app is shown.
 */
package com.rg.nomadvpn.model;

import android.graphics.drawable.Drawable;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "apps")
public class ApplicationEntity {

    @PrimaryKey(autoGenerate = true)
    private long id;
    private String packageName;
    private String appName;
    /**
     * 0 for user apps and 1 for system apps, the values that getUserApps and getSystemApps query.
     */
    private int type;
    /**
     * True puts the package among the allowed apps that ConfigCallable loads.
     */
    private boolean status;
    @Ignore
    private Drawable drawable;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}
