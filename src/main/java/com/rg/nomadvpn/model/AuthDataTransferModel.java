package com.rg.nomadvpn.model;

/** What the login request carries about the device. */
public class AuthDataTransferModel {

    private String country;
    private String identification;
    private String gaid;
    private String device;

    public void setCountry(String country) {
        this.country = country;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public void setGaid(String gaid) {
        this.gaid = gaid;
    }

    public void setDevice(String device) {
        this.device = device;
    }
}
