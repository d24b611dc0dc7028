/*
 * Runs FilterRunnable, PingRunnable and VersionRunnable together on a fixed pool created inside a
 * new thread, so start() returns at once while that thread waits for the tasks and then shuts the
 * pool down.
 */
package com.rg.nomadvpn.service;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import q7.a_2;

public class ExecutorRunnableService extends a_2 {

    /**
     * Ten threads exceed the three tasks, so none of them waits for a free thread.
     */
    private final static int THREAD_SIZE = 10;

    public void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ExecutorService executor = Executors.newFixedThreadPool(THREAD_SIZE);
                ArrayList<Callable<Integer>> taskList = new ArrayList<>();
                taskList.add(new FilterRunnable());
                taskList.add(new PingRunnable());
                taskList.add(new VersionRunnable());
                try {
                    // invokeAll blocks until all three tasks finish or thirty seconds pass;
                    // unfinished tasks are cancelled, and the pool is then shut down.
                    executor.invokeAll(taskList, 30, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // After an interrupt the trace is printed and the pool is still shut down
                    // below.
                    e.printStackTrace();
                }
                executor.shutdown();
            }
        }).start();
    }
}
