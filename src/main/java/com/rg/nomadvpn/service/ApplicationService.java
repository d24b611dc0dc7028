package com.rg.nomadvpn.service;

import com.rg.nomadvpn.db.ApplicationDao;
import com.rg.nomadvpn.db.MyApplicationDatabase;

/** Hands out the DAO of the apps table. */
public class ApplicationService {
    /**
     * Taken at construction, so AppContextHolder.context must already be set.
     */
    public final ApplicationDao applicationDao = MyApplicationDatabase.getInstance().applicationDao();
}
