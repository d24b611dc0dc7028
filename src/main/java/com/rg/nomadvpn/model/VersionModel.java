package com.rg.nomadvpn.model;

/** Gson target of the version endpoint. */
public class VersionModel {

    private String versionCode;

    public String getVersionCode() {
        return versionCode;
    }
}
