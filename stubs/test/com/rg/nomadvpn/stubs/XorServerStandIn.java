/*
 * Stand-in for the Xor VPN server, which can't be had here: a small loopback server on 127.0.0.1.
 * Control (UDP 60000): a request "-c connect" gets "-c config -i <tunnel address> -p <data port>
 * -d <device id> -u <user id>" while it has a free place, else "-c error"; keep-alives are counted.
 * Data (UDP <data port>): a client first sends "secretkey"; after that each datagram is an IP packet,
 * which the server keeps and relays back as the destination's answer (IPv4 source and destination
 * swapped; the header checksum stays valid).
 * Start it by hand: mvn -B -q test-compile exec:java -Dexec.classpathScope=test
 *                   -Dexec.mainClass=com.rg.nomadvpn.stubs.XorServerStandIn [-Dexec.arguments=PLACES]
 */
package com.rg.nomadvpn.stubs;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class XorServerStandIn implements AutoCloseable {

    public static final int CONTROL_PORT = 60000;

    private final DatagramSocket control;
    private final DatagramSocket data;
    private final Set<SocketAddress> clients = new HashSet<>();
    private int places;
    private int devices;
    public volatile int keepAlives;
    /** IP packets received from authenticated clients. */
    public final BlockingQueue<byte[]> packets = new LinkedBlockingQueue<>();

    public XorServerStandIn(int places) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        this.places = places;
        control = new DatagramSocket(new InetSocketAddress(loopback, CONTROL_PORT));
        data = new DatagramSocket(new InetSocketAddress(loopback, 0));
        start(this::serveControl);
        start(this::serveData);
    }

    private static void start(Runnable loop) {
        Thread thread = new Thread(loop);
        thread.setDaemon(true);
        thread.start();
    }

    private void serveControl() {
        byte[] buffer = new byte[512];
        while (!control.isClosed()) {
            try {
                DatagramPacket request = new DatagramPacket(buffer, buffer.length);
                control.receive(request);
                String text = new String(request.getData(), 0, request.getLength(), StandardCharsets.US_ASCII);
                String reply;
                if (text.contains("-c keepalive")) {
                    keepAlives++;
                    continue;
                } else if (!text.contains("-c connect")) {
                    continue;
                } else if (places == 0) {
                    reply = "-c error";
                } else {
                    places--;
                    devices++;
                    reply = "-c config -i 10.8.0." + (devices + 1) + " -p " + data.getLocalPort()
                            + " -d " + devices + " -u " + (1000 + devices);
                }
                byte[] bytes = reply.getBytes(StandardCharsets.US_ASCII);
                control.send(new DatagramPacket(bytes, bytes.length, request.getSocketAddress()));
            } catch (IOException e) {
                // closed
            }
        }
    }

    private void serveData() {
        byte[] buffer = new byte[32767];
        while (!data.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                data.receive(packet);
                byte[] bytes = Arrays.copyOf(packet.getData(), packet.getLength());
                SocketAddress from = packet.getSocketAddress();
                if (new String(bytes, StandardCharsets.US_ASCII).equals("secretkey")) {
                    clients.add(from);
                } else if (clients.contains(from) && bytes.length >= 20 && (bytes[0] >> 4) == 4) {
                    packets.add(bytes);
                    byte[] answer = bytes.clone();
                    System.arraycopy(bytes, 12, answer, 16, 4);
                    System.arraycopy(bytes, 16, answer, 12, 4);
                    data.send(new DatagramPacket(answer, answer.length, from));
                }
            } catch (IOException e) {
                // closed
            }
        }
    }

    @Override
    public void close() {
        control.close();
        data.close();
    }

    public static void main(String[] args) throws Exception {
        try (XorServerStandIn server = new XorServerStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 10)) {
            System.out.println("Xor server stand-in on 127.0.0.1:" + CONTROL_PORT + ", data port " + server.data.getLocalPort());
            Thread.currentThread().join();
        }
    }
}
