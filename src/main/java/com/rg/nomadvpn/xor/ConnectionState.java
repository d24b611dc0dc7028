package com.rg.nomadvpn.xor;

/**
 * States of the Xor connection. The ordinals are fixed: the controller maps them to status texts
 * and progress steps (0 connected, 1 connecting, 2 reconnecting, 3 disconnected, then the errors:
 * 4 server full, 5 interface, 6 tunnel, 7 no network, 8 no DNS, 9 no response).
 */
public enum ConnectionState {
    CONNECTED,
    CONNECTING,
    RECONNECTING,
    DISCONNECTED,
    ERROR_NOPLACE,
    ERROR_IFACE,
    ERROR_TUNNEL,
    ERROR_NOINTERNET,
    ERROR_NODNS,
    /**
     * New states go after this one. Moving earlier ones shifts the ordinals the controller maps.
     */
    ERROR_NOCONNECT
}
