/*
 * Runs one VPN connection attempt on its own thread. The attempt opens a non-blocking control
 * channel to the server host on port 60000, queues ConnectorTask jobs on a single-thread executor,
 * and polls the channel through awaitServerReply, retrying once if no reply comes. A config reply
 * supplies the client address, data port, device id and user id. From these run builds a protected
 * data socket and the VpnService tunnel, with one teardown-and-retry if the tunnel fails. Two
 * TunnelPump jobs then share that socket and descriptor, and every state change is published
 * through broadcastState.
 */
package com.rg.nomadvpn.xor;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.util.Log;

import com.rg.nomadvpn.AppContextHolder;
import com.rg.nomadvpn.locator.ServiceLocator;
import com.rg.nomadvpn.service.AppExecutors;
import com.rg.nomadvpn.service.ConnectionCallable;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class VpnConnector implements Runnable
{
    /**
     * Trimmed text of the last reply read by awaitServerReply; run parses it a second time for the
     * config fields after a CONNECTED result.
     */
    public String lastResponse;
    /**
     * Elapsed-realtime milliseconds of the last keepalive; it starts at construction, so the first
     * keepalive waits a full interval from then.
     */
    public long lastKeepAliveTime;
    public final XorParam config;
    /**
     * Data port from the -p reply field; used for the data socket and handed to CallableTask.
     */
    public int port;
    /**
     * Device and user ids come from the -d and -u reply fields and are echoed back in each
     * keepalive.
     */
    public int deviceId;
    public String userId;
    /**
     * Tunnel interface address from the -i reply field, added with prefix length 23; empty until a
     * config reply is parsed.
     */
    public String clientAddress;
    /**
     * Null when establishTunnel fails, which run reports as ERROR_IFACE.
     */
    public ParcelFileDescriptor tunnelFd;
    public DatagramSocket socket;
    /**
     * Two-thread pool for the TunnelPump pair, created per session in run and shut down on the
     * tunnel retry path.
     */
    public ExecutorService workers;
    /**
     * Runs ConnectorTask jobs one at a time, in the order run submits them.
     */
    public final ExecutorService singleExecutor;
    /**
     * Null until openChannel succeeds; keepalives and awaitServerReply both use this channel.
     */
    public DatagramChannel channel;
    public InetSocketAddress serverAddress;
    /**
     * Same object as xorService; used only for sending broadcasts.
     */
    public final XorService serviceContext;
    public final XorService xorService;
    
    /**
     * Sets only the service, config, executor and keepalive clock; the channel, socket, tunnel and
     * pool are created later by run.
     */
    public VpnConnector(final XorService xorService, final XorParam config) {
        this.clientAddress = "";
        this.tunnelFd = null;
        this.socket = null;
        this.workers = null;
        this.channel = null;
        this.serverAddress = null;
        this.singleExecutor = Executors.newSingleThreadExecutor();
        this.lastKeepAliveTime = SystemClock.elapsedRealtime();
        this.xorService = xorService;
        this.config = config;
        this.serviceContext = xorService;
    }
    
    /**
     * Static, so callers pass the connector in. The check is strict: a call exactly 30000 ms after
     * the last keepalive sends nothing, while a call at 30001 ms sends and resets the clock.
     */
    public static void sendKeepAlive(final VpnConnector vpnConnector) {
        // Sends at most one keepalive every 30 seconds
        if (SystemClock.elapsedRealtime() - vpnConnector.lastKeepAliveTime > 30000L) {
            // The clock is reset before sending, so a failed send still waits a full interval
            // before the next try.
            vpnConnector.lastKeepAliveTime = SystemClock.elapsedRealtime();
            final byte[] bytes = ("-s secretkey -c keepalive -d " + vpnConnector.deviceId + " -u " + vpnConnector.userId).getBytes();
            final ByteBuffer buffer = ByteBuffer.allocate(512);
            // The datagram is one zero byte followed by the command text; flip limits the send to
            // exactly those bytes.
            buffer.put((byte)0).put(bytes).flip();
            buffer.position(0);
            if (vpnConnector.channel == null) {
                vpnConnector.openChannel();
            }
            // Rechecked because openChannel can leave channel null, in which case this keepalive
            // is dropped.
            if (vpnConnector.channel != null) {
                try {
                    vpnConnector.channel.send(buffer, vpnConnector.serverAddress);
                }
                catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            buffer.clear();
        }
    }
    
    /**
     * Builds the interface with MTU 1300, a /23 client address, one DNS server, a default route
     * covering all IPv4 traffic and the server host as session name. An IllegalArgumentException
     * skips the remaining setters in that block, but establish is still tried. Each allowed app is
     * added separately, so one missing package does not stop the rest. Returns null on failure and
     * logs the inputs.
     */
    public final ParcelFileDescriptor establishTunnel() {
        final VpnService.Builder builder = this.xorService.new Builder();
        try {
            builder.setMtu(1300);
            builder.addAddress(this.clientAddress, 23);
            builder.addDnsServer(this.config.dnsServer);
            builder.addRoute("0.0.0.0", 0);
            builder.setSession(this.config.serverHost);
        }
        catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        for (final String app : this.config.allowedApps) {
            try {
                builder.addAllowedApplication(app);
            }
            catch (PackageManager.NameNotFoundException ex) {
                ex.printStackTrace();
            }
        }
        ParcelFileDescriptor tunnel = null;
        try {
            // Holding the service's monitor keeps establish calls that synchronize on the same
            // service from overlapping.
            synchronized (this.xorService) {
                tunnel = builder.establish();
            }
        }
        catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        if (tunnel == null) {
            Log.d("Logname", this.clientAddress);
            Log.d("Logname", this.config.dnsServer);
            Log.d("Logname", this.config.serverHost);
        }
        return tunnel;
    }
    
    /**
     * Opens the channel in non-blocking mode, so receive returns null instead of waiting; on
     * IOException channel may stay null, and callers check for that.
     */
    public final void openChannel() {
        try {
            this.serverAddress = new InetSocketAddress(this.config.serverHost, 60000);
            (this.channel = DatagramChannel.open()).configureBlocking(false);
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Returns ERROR_NOPLACE for a reply whose command is error and CONNECTED for config. It
     * returns ERROR_NOCONNECT once the deadline passes without either; replies with other commands
     * keep the loop going. Because the channel never blocks, the loop spins on receive without
     * sleeping.
     */
    public final ConnectionState awaitServerReply() {
        final long start = System.currentTimeMillis();
        final ByteBuffer buffer = ByteBuffer.allocate(32767);
        // Polls the non-blocking channel for up to 3 seconds
        do {
            buffer.clear();
            SocketAddress sender;
            try {
                // Null means no datagram was waiting; an IOException is treated the same way.
                sender = this.channel.receive(buffer);
            }
            catch (IOException ex) {
                ex.printStackTrace();
                sender = null;
            }
            if (sender != null) {
                int length = buffer.remaining();
                if (length > 0) {
                    length--;
                    this.lastResponse = new String(buffer.array(), 0, length, StandardCharsets.US_ASCII).trim();
                    final Pattern secretPattern = Pattern.compile("-s\\s([a-zA-Z0-9.]*)");
                    final Pattern commandPattern = Pattern.compile("-c\\s([a-zA-Z0-9.]*)");
                    final Pattern messagePattern = Pattern.compile("-m\\s([a-zA-Z0-9.]*)");
                    final Matcher secretMatcher = secretPattern.matcher(this.lastResponse);
                    final Matcher commandMatcher = commandPattern.matcher(this.lastResponse);
                    final Matcher messageMatcher = messagePattern.matcher(this.lastResponse);
                    if (secretMatcher.find()) {
                        secretMatcher.group(1);
                    }
                    // Stays empty when the reply has no -c field, so such a reply matches neither
                    // branch.
                    String command = "";
                    if (commandMatcher.find()) {
                        command = commandMatcher.group(1);
                    }
                    if (messageMatcher.find()) {
                        messageMatcher.group(1);
                    }
                    if (command.equals("error")) {
                        return ConnectionState.ERROR_NOPLACE;
                    }
                    if (command.equals("config")) {
                        return ConnectionState.CONNECTED;
                    }
                }
            }
        } while (System.currentTimeMillis() - start <= 3000L);
        return ConnectionState.ERROR_NOCONNECT;
    }
    
    /**
     * Does nothing on an interrupted thread, so a connector whose thread was interrupted publishes
     * no state. Otherwise the state goes to ConnectionStatus.current, to a DATASEND broadcast as
     * its toString under the data extra, and to XorService.status.
     */
    public final void broadcastState(final ConnectionState connectionState) {
        if (Thread.currentThread().isInterrupted()) {
            return;
        }
        ConnectionStatus.current = connectionState;
        final Intent intent = new Intent("com.rg.nomadvpn.DATASEND");
        intent.putExtra("data", connectionState.toString());
        this.serviceContext.sendBroadcast(intent);
        XorService.status = connectionState;
    }
    
    /**
     * The socket is protected so its traffic stays outside the VPN's own tunnel, and receive calls
     * on it time out after 30 seconds. On IOException it is closed and left null.
     */
    public final void connectSocket(final InetSocketAddress address) {
        try {
            (this.socket = new DatagramSocket()).connect(address);
            this.xorService.protect(this.socket);
            this.socket.setSoTimeout(30000);
        }
        catch (IOException ex) {
            ex.printStackTrace();
            if (this.socket != null) {
                this.socket.close();
                this.socket = null;
            }
        }
    }
    
    /**
     * The channel must exist before the first ConnectorTask is queued and before awaitServerReply
     * reads from it. A first ERROR_NOCONNECT queues the same task again and waits once more; two
     * in a row end the run.
     */
    @Override
    public final void run() {
        this.broadcastState(ConnectionState.CONNECTING);
        this.openChannel();
        if (this.channel == null) {
            this.broadcastState(ConnectionState.ERROR_TUNNEL);
            return;
        }
        this.singleExecutor.submit(new ConnectorTask(this, 2));
        ConnectionState connectionState;
        if ((connectionState = this.awaitServerReply()).equals(ConnectionState.ERROR_NOCONNECT)) {
            this.singleExecutor.submit(new ConnectorTask(this, 2));
            connectionState = this.awaitServerReply();
            if (connectionState.equals(ConnectionState.ERROR_NOCONNECT)) {
                this.broadcastState(ConnectionState.ERROR_NOCONNECT);
                return;
            }
        }
        // Fields missing from the reply keep their earlier values; for example, with no -p field
        // port stays 0 on a first run.
        if (connectionState.equals(ConnectionState.CONNECTED)) {
            final Pattern secretPattern = Pattern.compile("-s\\s([a-zA-Z0-9.]*)");
            // These values accept only digits and dots, so "-p 5000" gives port 5000; a dotted
            // port or device value makes Integer.valueOf throw NumberFormatException.
            final Pattern addressPattern = Pattern.compile("-i\\s([0-9.]*)");
            final Pattern portPattern = Pattern.compile("-p\\s([0-9.]*)");
            final Pattern devicePattern = Pattern.compile("-d\\s([0-9.]*)");
            final Pattern userPattern = Pattern.compile("-u\\s([0-9.]*)");
            final Matcher secretMatcher = secretPattern.matcher(this.lastResponse);
            final Matcher addressMatcher = addressPattern.matcher(this.lastResponse);
            final Matcher portMatcher = portPattern.matcher(this.lastResponse);
            final Matcher deviceMatcher = devicePattern.matcher(this.lastResponse);
            final Matcher userMatcher = userPattern.matcher(this.lastResponse);
            if (secretMatcher.find()) {
                secretMatcher.group(1);
            }
            if (addressMatcher.find()) {
                this.clientAddress = addressMatcher.group(1);
            }
            if (portMatcher.find()) {
                this.port = Integer.valueOf(portMatcher.group(1));
            }
            if (deviceMatcher.find()) {
                this.deviceId = Integer.valueOf(deviceMatcher.group(1));
            }
            if (userMatcher.find()) {
                Log.d("Logname", this.userId = userMatcher.group(1));
            }
            // Hands the data port and the ConnectionCallable from the service locator to a
            // CallableTask on the shared app executor; run does not wait for its result.
            AppExecutors.executor.submit(new CallableTask(this.port, 1, (ConnectionCallable) ServiceLocator.getService(ConnectionCallable.class)));
            final InetSocketAddress dataAddress = new InetSocketAddress(this.config.serverHost, this.port);
            this.connectSocket(dataAddress);
            // On a null tunnel, run reports ERROR_IFACE and calls VpnService.prepare. It then
            // releases any pool, socket and descriptor, waits 350 ms, and rebuilds the socket and
            // tunnel once; a second failure ends the run.
            if ((this.tunnelFd = this.establishTunnel()) == null) {
                this.broadcastState(ConnectionState.ERROR_IFACE);
                VpnService.prepare(AppContextHolder.context);
                try {
                    if (this.workers != null) {
                        this.workers.shutdownNow();
                        this.workers = null;
                    }
                    if (this.socket != null) {
                        this.socket.close();
                        this.socket = null;
                    }
                    if (this.tunnelFd != null) {
                        this.tunnelFd.close();
                        this.tunnelFd = null;
                    }
                    Thread.sleep(350L);
                }
                catch (InterruptedException | IOException ex) {
                    ex.printStackTrace();
                }
                this.connectSocket(dataAddress);
                if ((this.tunnelFd = this.establishTunnel()) == null) {
                    this.broadcastState(ConnectionState.ERROR_IFACE);
                    return;
                }
            }
            // A null socket here means connectSocket failed; ConnectorTask(this, 1) is queued
            // before ERROR_NOCONNECT is reported.
            if (this.socket == null) {
                this.singleExecutor.submit(new ConnectorTask(this, 1));
                this.broadcastState(ConnectionState.ERROR_NOCONNECT);
                return;
            }
            this.broadcastState(ConnectionState.CONNECTED);
            // One datagram goes out on the data socket before any tunnel traffic; a failed send is
            // only logged.
            final byte[] bytes = "secretkey".getBytes();
            try {
                this.socket.send(new DatagramPacket(bytes, bytes.length));
            }
            catch (IOException ex) {
                ex.printStackTrace();
            }
            // Local copies give both pumps this session's socket and descriptor.
            final ParcelFileDescriptor tunnelFd = this.tunnelFd;
            final DatagramSocket socket = this.socket;
            try {
                this.workers = Executors.newFixedThreadPool(2);
                this.workers.submit(new TunnelPump(tunnelFd, dataAddress, socket));
                // inbound.get() blocks run until this pump finishes, so run lasts the whole
                // session. A RECONNECTING result queues task 1 and then task 3, and the single
                // executor runs them in that order.
                final Future<?> inbound = this.workers.submit(new TunnelPump(this, tunnelFd, socket));
                if (inbound.get() != null && inbound.get().equals(ConnectionState.RECONNECTING)) {
                    this.broadcastState(ConnectionState.RECONNECTING);
                    this.singleExecutor.submit(new ConnectorTask(this, 1));
                    this.singleExecutor.submit(new ConnectorTask(this, 3));
                }
            }
            catch (InterruptedException | ExecutionException ex) {
                ex.printStackTrace();
            }
        }
        // ERROR_NOPLACE can come from either reply wait; after a CONNECTED session the state stays
        // CONNECTED, so this sends nothing.
        if (connectionState.equals(ConnectionState.ERROR_NOPLACE)) {
            this.broadcastState(ConnectionState.ERROR_NOPLACE);
        }
    }
}
