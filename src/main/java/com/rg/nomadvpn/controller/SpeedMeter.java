package com.rg.nomadvpn.controller;

/** State of the download speed display: bytes at the last tick, the last delta, the smoothed Mbps. */
public final class SpeedMeter {
    public static int uid;
    public static long lastRxBytes;
    public static long rxDelta;
    /**
     * These are statics, so their values outlive screen changes until the process ends.
     */
    public static double smoothedSpeed;
}
