/*
 * Callable task built on ServiceBase; call runs the free-server step, and a helper picks random
 * traffic.
 */
package com.rg.nomadvpn.service;

import com.rg.nomadvpn.locator.ServiceBase;

import java.util.Random;
import java.util.concurrent.Callable;

public class RandomBalancerRunnable extends ServiceBase implements Callable<Integer> {

    public RandomBalancerRunnable() {
    }

    private void generateFreeServer() {
    }

    /**
     * Result lies in 0 to max-1 (max 10 gives 0..9); max zero or below makes Random.nextInt throw
     * IllegalArgumentException.
     */
    private int generateTraffic(int max) {
        int number = new Random().nextInt(max);
        return number;
    }

    @Override
    public Integer call() {
        generateFreeServer();
        return null;
    }

}
