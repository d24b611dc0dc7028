/*
 * Keeps two on/off flags in private preferences. One is for type 0 and the other is shared by
 * every other type value; both read as true until first written.
 */
package com.rg.nomadvpn.db;

import static android.content.Context.MODE_PRIVATE;

import android.content.SharedPreferences;

import com.rg.nomadvpn.AppContextHolder;

public class SelectHolder {

    private static final String PREFERENCE_NAME = "select_name";
    private static final String PREFERENCE_USER = "select_user";
    private static final String PREFERENCE_SYSTEM = "select_system";

    private static SharedPreferences getSharedPreferencesInstance() {
        return AppContextHolder.context.getSharedPreferences(PREFERENCE_NAME, MODE_PRIVATE);
    }

    public static boolean getIsActive(int type) {
        // Any type other than 0, including negative values, reads and writes the select_system
        // key.
        if (type == 0) {
            return getSharedPreferencesInstance().getBoolean(PREFERENCE_USER, true);
        }
        return getSharedPreferencesInstance().getBoolean(PREFERENCE_SYSTEM, true);
    }

    public static void setIsActive(boolean isActive, int type) {
        SharedPreferences.Editor editor = getSharedPreferencesInstance().edit();
        if (type == 0) {
            // Writes only the flag chosen by type and leaves the other one as it was.
            editor.putBoolean(PREFERENCE_USER, isActive);
        } else {
            editor.putBoolean(PREFERENCE_SYSTEM, isActive);
        }
        editor.apply();
    }
}
