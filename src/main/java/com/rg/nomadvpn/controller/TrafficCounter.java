package com.rg.nomadvpn.controller;

import java.util.Locale;

/** The app's uid and the byte counts at the start of the connection, for the traffic display. */
public final class TrafficCounter {
    public static int uid;
    public static long rxStart;
    public static long txStart;

    /** Bytes as "n KB" below one megabyte, else in MB or GB with two decimals. */
    public static String formatBytes(long bytes) {
        if (bytes < 1024 * 1024) {
            // Integer division truncates: 1,048,575 bytes shows as 1023 KB and 500 bytes as 0 KB.
            return bytes / 1024 + " KB";
        }
        if (bytes < 1024L * 1024 * 1024) {
            // Locale.US keeps the decimal separator a dot on every device.
            return String.format(Locale.US, "%.2f MB", bytes / (1024.0 * 1024));
        }
        return String.format(Locale.US, "%.2f GB", bytes / (1024.0 * 1024 * 1024));
    }
}
