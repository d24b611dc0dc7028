package com.rg.nomadvpn;

import com.rg.nomadvpn.db.MyApplicationDatabase;

import java.lang.reflect.Field;

/** Robolectric keeps the app classes' statics from test to test; each test ends by clearing them. */
public final class Reset {

    public static void statics() throws Exception {
        Field database = MyApplicationDatabase.class.getDeclaredField("instance");
        database.setAccessible(true);
        MyApplicationDatabase instance = (MyApplicationDatabase) database.get(null);
        if (instance != null) {
            instance.close();
        }
        database.set(null, null);
    }
}
