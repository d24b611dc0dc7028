package com.rg.nomadvpn.model;

/** A contact offered for the phone field: image, name and its first phone number. */
public class AdapterModel {
    /**
     * Stored as an int, unlike the Drawable fields of the other models.
     */
    private int image;
    private String name;
    /**
     * Kept as text, so spaces and a leading + are preserved.
     */
    private String phone;

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
