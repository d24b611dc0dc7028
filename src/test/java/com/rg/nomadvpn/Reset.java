/*
 * Puts back the app statics that tests change, by reflection for the database's private instance
 * field and directly for the other ones. Each test class calls it from its After method.
 */
package com.rg.nomadvpn;

import com.rg.nomadvpn.db.MyApplicationDatabase;
import com.rg.nomadvpn.locator.ServiceLocator;
import com.rg.nomadvpn.locator.ServiceLocatorCache;
import com.rg.nomadvpn.service.ConfigCallable;
import com.rg.nomadvpn.xor.ConnectionState;
import com.rg.nomadvpn.xor.XorService;

import java.lang.reflect.Field;

/** Robolectric keeps the app classes' statics from test to test; each test ends by setting them back. */
public final class Reset {

    public static void statics() throws Exception {
        Field database = MyApplicationDatabase.class.getDeclaredField("instance");
        database.setAccessible(true);
        MyApplicationDatabase instance = (MyApplicationDatabase) database.get(null);
        // The open instance is closed first so its connection is not left open once the field no
        // longer refers to it.
        if (instance != null) {
            instance.close();
        }
        // Passing null as the target sets the static field itself.
        database.set(null, null);
        ServiceLocator.serviceLocatorCache = new ServiceLocatorCache();
        ConfigCallable.reloadPending = true;
        XorService.status = ConnectionState.DISCONNECTED;
        AppContextHolder.loggedIn = false;
    }
}
