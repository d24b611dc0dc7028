package com.rg.nomadvpn.xor;

/** The state that VpnConnector broadcast last. */
public final class ConnectionStatus {
    /**
     * Null until the first broadcast. XorService.status is set together with it.
     */
    public static ConnectionState current;
}
