/*
 * Copies raw packets between a VPN tunnel interface and a UDP socket, one direction per instance.
 * The address constructor (mode 0) reads the tunnel and sends each packet to that address. The
 * VpnConnector constructor (mode 1) receives datagrams, writes them into the tunnel and sends a
 * keep-alive after each one. call loops until the thread is interrupted, the tunnel stream ends,
 * or the receiving side finds no usable network.
 */
package com.rg.nomadvpn.xor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.ParcelFileDescriptor;

import com.rg.nomadvpn.AppContextHolder;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.util.concurrent.Callable;

public final class TunnelPump implements Callable {
    public final Object target;
    public final ParcelFileDescriptor tunFd;
    public final DatagramSocket socket;
    /**
     * 0 selects tunnel-to-server sending; call treats any other value as the server-to-tunnel
     * receiving side.
     */
    public final int mode;

    public TunnelPump(ParcelFileDescriptor tunInterfaceFd, InetSocketAddress remoteServerAddress, DatagramSocket datagramSocket) {
        this.mode = 0;
        this.tunFd = tunInterfaceFd;
        this.target = remoteServerAddress;
        this.socket = datagramSocket;
    }

    public TunnelPump(VpnConnector vpnConnector, ParcelFileDescriptor tunInterfaceFd, DatagramSocket datagramSocket) {
        this.mode = 1;
        this.target = vpnConnector;
        this.tunFd = tunInterfaceFd;
        this.socket = datagramSocket;
    }

    @Override
    public final Object call() {
        switch(this.mode) {
            case 0: {
                // Tunnel interface -> remote server.
                FileInputStream input = new FileInputStream(this.tunFd.getFileDescriptor());
                // Up to 32767 bytes per read, and each packet is sent with exactly the number of
                // bytes read.
                byte[] buffer = new byte[32767];
                while (!Thread.interrupted()) {
                    try {
                        int read = input.read(buffer);
                        // A negative count means the tunnel stream has ended, which ends the pump
                        // with a null result.
                        if (read < 0) {
                            return null;
                        }
                        // A zero-byte read falls through to the 10 ms pause below instead of
                        // sending an empty datagram.
                        if (read != 0) {
                            this.socket.send(new DatagramPacket(buffer, read, (InetSocketAddress) this.target));
                            continue;
                        }
                    } catch (IOException io) {
                        // I/O errors are logged and retried after 50 ms. They don't end the loop;
                        // an interrupt during the pause does.
                        io.printStackTrace();
                        try {
                            Thread.sleep(50L);
                        } catch (InterruptedException interrupted) {
                            return null;
                        }
                        continue;
                    }
                    try {
                        Thread.sleep(10L);
                    } catch (InterruptedException interrupted) {
                        return null;
                    }
                }
                return null;
            }
            default: {
                // Remote server -> tunnel interface.
                VpnConnector vpnConnector = (VpnConnector) this.target;
                FileOutputStream output = new FileOutputStream(this.tunFd.getFileDescriptor());
                byte[] buffer = new byte[32767];
                while (!Thread.interrupted()) {
                    try {
                        // A new packet over the same buffer on each pass; receive cuts a datagram
                        // longer than 32767 bytes to that length.
                        DatagramPacket recvPacket = new DatagramPacket(buffer, 32767);
                        this.socket.receive(recvPacket);
                        output.write(recvPacket.getData(), 0, recvPacket.getLength());
                        VpnConnector.sendKeepAlive(vpnConnector);
                    } catch (SocketTimeoutException ste) {
                        // Timeouts only occur if the socket has a receive timeout set. The pump
                        // then returns RECONNECTING when there is no active network or it is
                        // neither connected nor connecting; otherwise it sends a keep-alive and
                        // keeps listening.
                        NetworkInfo networkInfo = ((ConnectivityManager) AppContextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                        if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
                            return ConnectionState.RECONNECTING;
                        }
                        VpnConnector.sendKeepAlive(vpnConnector);
                        try {
                            Thread.sleep(10L);
                        } catch (InterruptedException interrupted) {
                            return null;
                        }
                    } catch (IOException io) {
                        // Other I/O errors are printed and retried after 50 ms, as on the sending
                        // side.
                        io.printStackTrace();
                        try {
                            Thread.sleep(50L);
                        } catch (InterruptedException interrupted) {
                            return null;
                        }
                    }
                }
                return null;
            }
        }
    }
}
