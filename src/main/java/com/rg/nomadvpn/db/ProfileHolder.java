/*
 * Saves one VpnProfile as a Gson JSON string in private preferences and reads it back. Each save
 * replaces the previous profile.
 */
package com.rg.nomadvpn.db;

import static android.content.Context.MODE_PRIVATE;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rg.nomadvpn.utils.MyApplicationContext;

import de.blinkt.openvpn.VpnProfile;

public class ProfileHolder {
    private static final String PREFERENCE_NAME = "preference_name";
    private static final String PREFERENCE_PROFILE = "preference_profile";

    public static void saveProfile(VpnProfile vpnProfile) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(PREFERENCE_PROFILE, new Gson().toJson(vpnProfile));
        editor.apply();
    }

    public static VpnProfile getProfile() {
        String str = getSharedPreferences().getString(PREFERENCE_PROFILE, null);
        // Null means no profile has been saved yet, and callers get that null unchanged.
        if (str == null) return null;

        // Gson rebuilds the profile by reflection from its saved fields. Fields marked transient
        // are not written by default, so they come back with their default values.
        return new Gson().fromJson(str, new TypeToken<VpnProfile>() {}.getType());
    }

    private static SharedPreferences getSharedPreferences() {
        return MyApplicationContext.getAppContext().getSharedPreferences(PREFERENCE_NAME, MODE_PRIVATE);
    }
}
