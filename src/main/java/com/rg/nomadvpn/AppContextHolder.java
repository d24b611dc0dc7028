package com.rg.nomadvpn;

import android.content.Context;

/** The application context, which com.rg.nomadvpn.App sets once at process start, and the logged-in flag. */
public final class AppContextHolder {
    /**
     * Null until App.onCreate assigns it.
     */
    public static Context context;
    public static boolean loggedIn;
}
