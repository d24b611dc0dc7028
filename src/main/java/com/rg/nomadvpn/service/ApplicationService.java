package com.rg.nomadvpn.service;

import com.rg.nomadvpn.db.MyApplicationDatabase;

import unnamed.ApplicationDao;

/** Hands out the DAO of the apps table. */
public class ApplicationService {
    public final ApplicationDao applicationDao = MyApplicationDatabase.getInstance().applicationDao();
}
