/*
 * Room row of the dns table. It describes a DNS choice with a display name, an image reference as
 * text, a ping and two server addresses. Rows are ordered and looked up by sortId, not by the
 * generated id.
 */
package com.rg.nomadvpn.model;

import android.graphics.drawable.Drawable;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "dns")
public class DnsEntity {

    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * The value the settings row's dns column holds. getDns looks rows up by it and getAllDns
     * orders by it; the schema does not make it unique.
     */
    private int sortId;
    private String image;
    private String name;
    private int ping;
    /**
     * The only address ConfigCallable uses, as the connection's DNS server.
     */
    private String dnsOne;
    private String dnsTwo;
    /**
     * Not stored; null after loading until the caller sets it.
     */
    @Ignore
    private Drawable drawableIcon;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPing() {
        return ping;
    }

    public void setPing(int ping) {
        this.ping = ping;
    }

    public String getDnsOne() {
        return dnsOne;
    }

    public void setDnsOne(String dnsOne) {
        this.dnsOne = dnsOne;
    }

    public String getDnsTwo() {
        return dnsTwo;
    }

    public void setDnsTwo(String dnsTwo) {
        this.dnsTwo = dnsTwo;
    }

    public Drawable getDrawableIcon() {
        return drawableIcon;
    }

    public void setDrawableIcon(Drawable drawableIcon) {
        this.drawableIcon = drawableIcon;
    }
}
