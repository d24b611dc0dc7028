package unnamed;

import android.content.Context;

/** The application context and the logged-in flag, set once at process start by com.rg.nomadvpn.App. */
public final class AppContextHolder {
    public static Context context;
    public static boolean loggedIn;
}
