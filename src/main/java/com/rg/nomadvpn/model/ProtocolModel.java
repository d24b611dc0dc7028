/*
 * A plain in-memory row for the protocol list, not a Room entity, so its logo is held as a
 * drawable and nothing here is persisted.
 */
package com.rg.nomadvpn.model;

import android.graphics.drawable.Drawable;

/** One row of the protocol list: type 0 is the header, other types are protocols. */
public class ProtocolModel {
    /**
     * A long, the same type that SettingDao.updateProtocol takes.
     */
    private long id;
    private int type;
    private String name;
    private Drawable logo;
    private String description;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Drawable getLogo() {
        return logo;
    }

    public void setLogo(Drawable logo) {
        this.logo = logo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
