/*
 * Room row of the pools table. A pool is a server location with country, city, flag, bandwidth,
 * ping, load, protocol and type. Its servers point to it by id through their poolId. Two icons are
 * kept only in memory, for display.
 */
package com.rg.nomadvpn.model;

import android.graphics.drawable.Drawable;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "pools")
public class PoolEntity {

    /**
     * The value that servers' poolId holds; insertPool returns it.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String country;
    private String city;
    private String flag;
    private int bandwidth;
    /**
     * Settings store this value rather than the id. getPool finds the pool by it, and
     * ConfigCallable then uses the pool's id to pick a server.
     */
    private int sortId;
    private int ping;
    private int load;
    /**
     * getAllActiveTypes lists only the pools whose protocol equals the one asked for.
     */
    private int protocol;
    private int type;
    private int pingType;
    /**
     * Starts at 1, so a new pool is listed. getAllActiveTypes keeps only rows with exactly 1, so
     * any other value hides the pool.
     */
    private int visible = 1;
    /**
     * Neither drawable is stored; both are null after loading until the caller sets them.
     */
    @Ignore
    private Drawable drawableIcon;
    @Ignore
    private Drawable drawableLoad;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getBandwidth() {
        return bandwidth;
    }

    public void setBandwidth(int bandwidth) {
        this.bandwidth = bandwidth;
    }

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public int getPing() {
        return ping;
    }

    public void setPing(int ping) {
        this.ping = ping;
    }

    public int getLoad() {
        return load;
    }

    public void setLoad(int load) {
        this.load = load;
    }

    public int getProtocol() {
        return protocol;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPingType() {
        return pingType;
    }

    public void setPingType(int pingType) {
        this.pingType = pingType;
    }

    public int getVisible() {
        return visible;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

    public Drawable getDrawableIcon() {
        return drawableIcon;
    }

    public void setDrawableIcon(Drawable drawableIcon) {
        this.drawableIcon = drawableIcon;
    }

    public Drawable getDrawableLoad() {
        return drawableLoad;
    }

    public void setDrawableLoad(Drawable drawableLoad) {
        this.drawableLoad = drawableLoad;
    }
}
