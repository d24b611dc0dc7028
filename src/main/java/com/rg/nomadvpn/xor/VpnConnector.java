package com.rg.nomadvpn.xor;

import android.content.Context;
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
import com.rg.nomadvpn.xor.XorParam;
import com.rg.nomadvpn.xor.XorService;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class VpnConnector implements Runnable
{
    public String lastResponse;
    public long lastKeepAliveTime;
    public final XorParam config;
    public int port;
    public int deviceId;
    public String userId;
    public String clientAddress;
    public ParcelFileDescriptor tunnelFd;
    public DatagramSocket socket;
    public ExecutorService workers;
    public final ExecutorService singleExecutor;
    public DatagramChannel channel;
    public InetSocketAddress serverAddress;
    public final XorService serviceContext;
    public final XorService xorService;
    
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
    
    public static void sendKeepAlive(final VpnConnector vpnConnector) {
        // Sends at most one keepalive every 30 seconds
        if (SystemClock.elapsedRealtime() - vpnConnector.lastKeepAliveTime > 30000L) {
            vpnConnector.lastKeepAliveTime = SystemClock.elapsedRealtime();
            final byte[] bytes = ("-s secretkey -c keepalive -d " + vpnConnector.deviceId + " -u " + vpnConnector.userId).getBytes();
            final ByteBuffer buffer = ByteBuffer.allocate(512);
            buffer.put((byte)0).put(bytes).flip();
            buffer.position(0);
            if (vpnConnector.channel == null) {
                vpnConnector.openChannel();
            }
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
        final Iterator<String> iterator = ((List<String>) this.config.allowedApps).iterator();
        while (iterator.hasNext()) {
            try {
                builder.addAllowedApplication(iterator.next());
            }
            catch (PackageManager.NameNotFoundException ex2) {
                ex2.printStackTrace();
            }
        }
        ParcelFileDescriptor establish = null;
        try {
            synchronized (this.xorService) {
                establish = builder.establish();
            }
        }
        catch (IllegalArgumentException ex3) {
            ex3.printStackTrace();
        }
        if (establish == null) {
            Log.d("Logname", this.clientAddress);
            Log.d("Logname", this.config.dnsServer);
            Log.d("Logname", this.config.serverHost);
        }
        return establish;
    }
    
    public final void openChannel() {
        try {
            this.serverAddress = new InetSocketAddress(this.config.serverHost, 60000);
            (this.channel = DatagramChannel.open()).configureBlocking(false);
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
    }
    
    public final ConnectionState awaitServerReply() {
        final long currentTimeMillis = System.currentTimeMillis();
        final ByteBuffer allocate = ByteBuffer.allocate(32767);
        // Polls the non-blocking channel for up to 3 seconds
        do {
            allocate.clear();
            SocketAddress receive;
            try {
                receive = this.channel.receive(allocate);
            }
            catch (IOException ex) {
                ex.printStackTrace();
                receive = null;
            }
            if (receive != null) {
                int length = allocate.remaining();
                if (length > 0) {
                    length--;
                    this.lastResponse = new String(allocate.array(), 0, length, StandardCharsets.US_ASCII).trim();
                    final Pattern compile = Pattern.compile("-s\\s([a-zA-Z0-9.]*)");
                    final Pattern compile2 = Pattern.compile("-c\\s([a-zA-Z0-9.]*)");
                    final Pattern compile3 = Pattern.compile("-m\\s([a-zA-Z0-9.]*)");
                    final Matcher matcher = compile.matcher(this.lastResponse);
                    final Matcher matcher2 = compile2.matcher(this.lastResponse);
                    final Matcher matcher3 = compile3.matcher(this.lastResponse);
                    if (matcher.find()) {
                        matcher.group(1);
                    }
                    String group2 = "";
                    if (matcher2.find()) {
                        group2 = matcher2.group(1);
                    }
                    if (matcher3.find()) {
                        matcher3.group(1);
                    }
                    if (group2.equals("error")) {
                        return ConnectionState.ERROR_NOPLACE;
                    }
                    if (group2.equals("config")) {
                        return ConnectionState.CONNECTED;
                    }
                }
            }
        } while (System.currentTimeMillis() - currentTimeMillis <= 3000L);
        return ConnectionState.ERROR_NOCONNECT;
    }
    
    public final void broadcastState(final ConnectionState connectionState) {
        if (Thread.currentThread().isInterrupted()) {
            return;
        }
        ConnectionStatus.current = connectionState;
        final Context context = this.serviceContext;
        final Intent intent = new Intent("com.rg.nomadvpn.DATASEND");
        intent.putExtra("data", connectionState.toString());
        context.sendBroadcast(intent);
        XorService.status = connectionState;
    }
    
    public final void connectSocket(final InetSocketAddress inetSocketAddress) {
        try {
            (this.socket = new DatagramSocket()).connect(inetSocketAddress);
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
        if (connectionState.equals(ConnectionState.CONNECTED)) {
            final String lastResponse = this.lastResponse;
            final Pattern compile = Pattern.compile("-s\\s([a-zA-Z0-9.]*)");
            final Pattern compile2 = Pattern.compile("-i\\s([0-9.]*)");
            final Pattern compile3 = Pattern.compile("-p\\s([0-9.]*)");
            final Pattern compile4 = Pattern.compile("-d\\s([0-9.]*)");
            final Pattern compile5 = Pattern.compile("-u\\s([0-9.]*)");
            final Matcher matcher = compile.matcher(lastResponse);
            final Matcher matcher2 = compile2.matcher(lastResponse);
            final Matcher matcher3 = compile3.matcher(lastResponse);
            final Matcher matcher4 = compile4.matcher(lastResponse);
            final Matcher matcher5 = compile5.matcher(lastResponse);
            if (matcher.find()) {
                matcher.group(1);
            }
            if (matcher2.find()) {
                this.clientAddress = matcher2.group(1);
            }
            if (matcher3.find()) {
                this.port = Integer.valueOf(matcher3.group(1));
            }
            if (matcher4.find()) {
                this.deviceId = Integer.valueOf(matcher4.group(1));
            }
            if (matcher5.find()) {
                Log.d("Logname", this.userId = matcher5.group(1));
            }
            final ConnectionCallable callable = (ConnectionCallable)ServiceLocator.getService(ConnectionCallable.class);
            AppExecutors.executor.submit(new CallableTask(this.port, 1, callable));
            final InetSocketAddress inetSocketAddress = new InetSocketAddress(this.config.serverHost, this.port);
            this.connectSocket(inetSocketAddress);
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
                this.connectSocket(inetSocketAddress);
                if ((this.tunnelFd = this.establishTunnel()) == null) {
                    this.broadcastState(ConnectionState.ERROR_IFACE);
                    return;
                }
            }
            if (this.socket == null) {
                this.singleExecutor.submit(new ConnectorTask(this, 1));
                this.broadcastState(ConnectionState.ERROR_NOCONNECT);
                return;
            }
            this.broadcastState(ConnectionState.CONNECTED);
            final DatagramSocket socket = this.socket;
            final byte[] bytes = "secretkey".getBytes();
            try {
                socket.send(new DatagramPacket(bytes, bytes.length));
            }
            catch (IOException ex2) {
                ex2.printStackTrace();
            }
            final ParcelFileDescriptor tunnelFd = this.tunnelFd;
            final DatagramSocket socket2 = this.socket;
            try {
                this.workers = Executors.newFixedThreadPool(2);
                this.workers.submit(new TunnelPump(tunnelFd, inetSocketAddress, socket2));
                final Future submit = this.workers.submit(new TunnelPump(this, tunnelFd, socket2));
                if (submit.get() != null && ((ConnectionState) submit.get()).equals(ConnectionState.RECONNECTING)) {
                    this.broadcastState(ConnectionState.RECONNECTING);
                    this.singleExecutor.submit(new ConnectorTask(this, 1));
                    this.singleExecutor.submit(new ConnectorTask(this, 3));
                }
            }
            catch (InterruptedException | ExecutionException ex3) {
                ex3.printStackTrace();
            }
        }
        if (connectionState.equals(ConnectionState.ERROR_NOPLACE)) {
            this.broadcastState(ConnectionState.ERROR_NOPLACE);
        }
    }
}
