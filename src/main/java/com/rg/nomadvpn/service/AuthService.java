package com.rg.nomadvpn.service;

import com.rg.nomadvpn.db.MyApplicationDatabase;

import unnamed.BaseService;

/**
 * Holds the application database handle obtained once at construction.
 */
public class AuthService extends BaseService {
    public final MyApplicationDatabase database;

    public AuthService() {
        this.database = MyApplicationDatabase.getInstance();
    }
}
