package com.rg.nomadvpn.controller;

/** Start of the current connection, for the duration display. */
public final class SessionClock {
    /**
     * Zero until a connection sets it; as a static it lasts as long as the process.
     */
    public static long startTime;
}
