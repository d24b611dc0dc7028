/*
 * Room row of the tariffs table: one plan with its own tariffId, separate from the row key, plus a
 * name, duration, integer price, integer image and active flag. TariffDao reads all rows.
 */
package com.rg.nomadvpn.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "tariffs")
public class TariffEntity {

    /**
     * The table's row key, generated by Room; the plan's own number is kept separately in
     * tariffId.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private long tariffId;
    private String name;
    private int duration;
    /**
     * Stored as a whole number; no currency or unit is recorded here.
     */
    private int price;
    private int image;
    private boolean active;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTariffId() {
        return tariffId;
    }

    public void setTariffId(long tariffId) {
        this.tariffId = tariffId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
