/*
 * Wraps the application database handle in a ServiceBase subclass, fetching it once at
 * construction.
 */
package com.rg.nomadvpn.service;

import com.rg.nomadvpn.db.MyApplicationDatabase;
import com.rg.nomadvpn.locator.ServiceBase;

public class AuthService extends ServiceBase {
    public final MyApplicationDatabase database;

    public AuthService() {
        this.database = MyApplicationDatabase.getInstance();
    }
}
