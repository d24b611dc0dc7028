package unnamed;

import android.os.Build;

public final class DeviceInfo {

    /** The device's maker and model, e.g. "Google Pixel 7". */
    public static String getDevice() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
