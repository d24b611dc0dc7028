/*
 * Stores a selected index in private preferences and, on read, checks it against the size of
 * ServerHolder's pool list.
 */
package com.rg.nomadvpn.db;

import static android.content.Context.MODE_PRIVATE;

import android.content.SharedPreferences;

import com.rg.nomadvpn.utils.MyApplicationContext;

public class CurrentHolder {

    private static final String PREFERENCE_NAME = "server_name";
    private static final String PREFERENCE_INDEX = "server_index";

    public static int getServerId() {
        int serverId = getSharedPreferencesInstance().getInt(PREFERENCE_INDEX, 0);
        // Falls back to 0 when the stored value is not below the pool count. With the nine pools
        // from addServersToPool, 9 returns 0 and 8 is returned unchanged; 0 is also the default
        // before any save.
        if (serverId >= ServerHolder.getInstance().getPoolList().size()) {
            return 0;
        }
        return serverId;
    }

    public static void setServerId(int index) {
        SharedPreferences.Editor editor = getSharedPreferencesInstance().edit();
        editor.putInt(PREFERENCE_INDEX, index);
        editor.apply();
    }

    private static SharedPreferences getSharedPreferencesInstance() {
        return MyApplicationContext.getAppContext().getSharedPreferences(PREFERENCE_NAME, MODE_PRIVATE);
    }
}
