package com.rg.nomadvpn.xor;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * VpnConnector's queued steps. Kind 2 sends the connect request on the control channel; after a
 * lost connection kind 1 stops the packet pumps and closes the data socket and the tunnel, and
 * kind 3 closes the control channel.
 */
public final class ConnectorTask implements Runnable {
    public final VpnConnector connector;
    public final int kind;

    public ConnectorTask(VpnConnector connector, int kind) {
        this.connector = connector;
        this.kind = kind;
    }

    @Override
    public void run() {
        VpnConnector vc = this.connector;
        try {
            switch (this.kind) {
                case 2: {
                    // Same framing as the keep-alive: a zero byte, then the text.
                    ByteBuffer buffer = ByteBuffer.allocate(512);
                    // flip limits the send to the zero byte plus the text, not the whole 512
                    // bytes.
                    buffer.put((byte) 0).put("-s secretkey -c connect".getBytes()).flip();
                    vc.channel.send(buffer, vc.serverAddress);
                    break;
                }
                // Each resource is closed only if it is set, so this step also works after a
                // partial setup.
                case 1: {
                    if (vc.workers != null) {
                        // shutdownNow interrupts both pumps, which end their loops on the
                        // interrupt.
                        vc.workers.shutdownNow();
                    }
                    if (vc.socket != null) {
                        vc.socket.close();
                    }
                    if (vc.tunnelFd != null) {
                        vc.tunnelFd.close();
                    }
                    break;
                }
                default: {
                    if (vc.channel != null) {
                        vc.channel.close();
                    }
                    break;
                }
            }
        } catch (IOException e) {
            // A failed close is logged and ends this step only. Later queued steps still run.
            e.printStackTrace();
        }
    }
}
