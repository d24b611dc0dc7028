/*
 * Plain holder pairing a SettingsFragment with the app database instance.
 */
package com.rg.nomadvpn.ui.settings;

import com.rg.nomadvpn.db.MyApplicationDatabase;

public final class SettingsHolder {
    public SettingsFragment settingsFragment;
    public MyApplicationDatabase appDatabase;
}
