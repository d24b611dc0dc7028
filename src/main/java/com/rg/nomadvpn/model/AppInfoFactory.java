package com.rg.nomadvpn.model;

import android.graphics.drawable.Drawable;

/**
 * Static helpers choosing between the short and full AppInfoModel constructors.
 */
public class AppInfoFactory {

    public static ApplicationEntity make(String packageName, boolean status) {

        return new ApplicationEntity(packageName, status);
    }

    public static ApplicationEntity make(String packageName, String appName, Drawable drawable, boolean status) {

        return new ApplicationEntity(packageName, appName, drawable, status);
    }

}
