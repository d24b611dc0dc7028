package com.rg.nomadvpn.xor;

import com.rg.nomadvpn.service.ConnectionCallable;

/** Runs the connection model request on the executor once the server has given the data port. */
public final class CallableTask implements Runnable {
    public final int port;
    public final int kind;
    public final ConnectionCallable callable;

    public CallableTask(int port, int kind, ConnectionCallable callable) {
        this.port = port;
        this.kind = kind;
        this.callable = callable;
    }

    @Override
    public void run() {
        // run calls only the callable. port and kind are just carried with the task.
        this.callable.call();
    }
}
