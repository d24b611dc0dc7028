package com.rg.nomadvpn.service;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A cached pool grows threads on demand and ends threads that stay idle for a minute.
 */
public class AppExecutors {
    /** Runs the background and network work: config loads, the connection model request. */
    public static final ExecutorService executor = Executors.newCachedThreadPool();
}
