/*
 * Static helpers that create app entries, either from a package name and status alone or with a
 * display name and icon as well.
 */
package com.rg.nomadvpn.model;

import android.graphics.drawable.Drawable;

public class AppInfoFactory {

    public static AppInfoModel make(String packageName, boolean status) {

        return new AppInfoModel(packageName, status);
    }

    public static AppInfoModel make(String packageName, String appName, Drawable drawable, boolean status) {

        return new AppInfoModel(packageName, appName, drawable, status);
    }

}
