/*
 * Stores one long time value in private preferences and returns 0 when none has been saved.
 */
package com.rg.nomadvpn.db;

import static android.content.Context.MODE_PRIVATE;

import android.content.SharedPreferences;

import com.rg.nomadvpn.AppContextHolder;

public class TimeHolder {

    private static final String PREFERENCE_NAME = "time_name";
    private static final String PREFERENCE_START = "time_start";

    private static SharedPreferences getSharedPreferencesInstance() {
        return AppContextHolder.context.getSharedPreferences(PREFERENCE_NAME, MODE_PRIVATE);
    }

    public static long getTime() {
        long time = getSharedPreferencesInstance().getLong(PREFERENCE_START, 0);
        return time;
    }

    public static void setTime(long time) {
        SharedPreferences.Editor editor = getSharedPreferencesInstance().edit();
        // Overwrites the previous value. apply writes in the background, but getTime sees the new
        // value immediately.
        editor.putLong(PREFERENCE_START, time);
        editor.apply();
    }
}
