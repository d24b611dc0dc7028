/*
 * Runs XorService against a local XorServerStandIn and the TunDeviceStandIn shadows, and checks
 * the state it reaches and broadcasts for a working server, a server built with 0, and no server
 * at all. listen registers a DATASEND receiver before each test, and send starts the service with
 * a CONNECT or DISCONNECT intent carrying an XorParam. awaitStatus polls the static
 * XorService.status, then idles the looper so the matching broadcast is delivered. In the
 * connected case a hand-built IPv4 packet written to the tunnel must reach the server unchanged
 * and come back with its addresses swapped.
 */
package com.rg.nomadvpn.xor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.rg.nomadvpn.Reset;
import com.rg.nomadvpn.stubs.TunDeviceStandIn;
import com.rg.nomadvpn.stubs.XorServerStandIn;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TunDeviceStandIn.Builder.class, TunDeviceStandIn.Service.class})
public class XorServiceTest {

    private final List<String> broadcasts = new ArrayList<>();
    // create() runs onCreate once per test instance; commands arrive later through startCommand.
    private final ServiceController<XorService> service = Robolectric.buildService(XorService.class).create();

    @Before
    public void listen() {
        // Each broadcast's data extra is appended in order, so tests can check the latest state as
        // well as earlier ones.
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getStringExtra("data"));
            }
        }, new IntentFilter("com.rg.nomadvpn.DATASEND"), Context.RECEIVER_NOT_EXPORTED);
    }

    @After
    public void tearDown() throws Exception {
        service.destroy();
        Reset.statics();
    }

    private void send(String action) {
        XorParam param = new XorParam();
        param.serverHost = "127.0.0.1";
        param.dnsServer = "9.9.9.9";
        param.config = "config_test1.ovpn";
        // The shadow's allowedApps is static, so it is emptied before each start and then holds
        // only what that start adds.
        TunDeviceStandIn.allowedApps.clear();
        // Lists one package that is not installed next to the app's own package, to show that
        // absent apps are skipped.
        param.allowedApps.add("org.example.absent");
        param.allowedApps.add(RuntimeEnvironment.getApplication().getPackageName());
        // startCommand(0, 1) delivers the intent to onStartCommand with no flags and start id 1.
        service.withIntent(new Intent(action).putExtra("param_data", param)).startCommand(0, 1);
    }

    private void awaitStatus(ConnectionState state) throws InterruptedException {
        // Waits up to about ten seconds (100 tries of 100 ms), because the status changes without
        // the test thread driving it. If the state never arrives, the assertions below fail with
        // the last state seen.
        for (int i = 0; i < 100 && XorService.status != state; i++) {
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(state, XorService.status);
        // The newest broadcast must carry the enum name of the awaited state.
        assertEquals(state.name(), broadcasts.get(broadcasts.size() - 1));
    }

    @Test
    public void connectRelaysPacketsAndDisconnectStops() throws Exception {
        // Built with 1 here and with 0 in the test that expects ERROR_NOPLACE.
        try (XorServerStandIn server = new XorServerStandIn(1)) {
            send("com.rg.nomadvpn.xor.CONNECT");
            awaitStatus(ConnectionState.CONNECTED);
            assertEquals("10.8.0.2/23", TunDeviceStandIn.address);
            assertEquals("9.9.9.9", TunDeviceStandIn.dnsServer);
            // an app that isn't installed is skipped, the rest are still allowed
            assertEquals(List.of("com.rg.nomadvpn"), TunDeviceStandIn.allowedApps);

            // Builds a 28-byte IPv4 packet: 0x45 means version 4 with a five-word header, byte 3
            // is the low byte of the total length 28, the source sits at offset 12 and the
            // destination at offset 16.
            byte[] packet = new byte[28];
            packet[0] = 0x45;
            packet[3] = 28;
            byte[] source = {10, 8, 0, 2};
            byte[] destination = {93, (byte) 184, (byte) 216, 34};
            System.arraycopy(source, 0, packet, 12, 4);
            System.arraycopy(destination, 0, packet, 16, 4);
            TunDeviceStandIn.network.write(ByteBuffer.wrap(packet));
            // The server must receive exactly the bytes written to the tunnel, within five
            // seconds.
            assertArrayEquals(packet, server.packets.poll(5, TimeUnit.SECONDS));

            ByteBuffer reply = ByteBuffer.allocate(100);
            TunDeviceStandIn.network.read(reply);
            // The reply is 28 bytes long, with source and destination swapped, as read back at
            // offsets 12 and 16.
            assertEquals(28, reply.position());
            assertArrayEquals(destination, java.util.Arrays.copyOfRange(reply.array(), 12, 16));
            assertArrayEquals(source, java.util.Arrays.copyOfRange(reply.array(), 16, 20));

            // connector is private, so reflection reads it before DISCONNECT so the test holds the
            // connector that gets stopped.
            Field connector = XorService.class.getDeclaredField("connector");
            connector.setAccessible(true);
            VpnConnector stopped = (VpnConnector) connector.get(service.get());
            send("com.rg.nomadvpn.xor.DISCONNECT");
            awaitStatus(ConnectionState.DISCONNECTED);
            // the packet pumps end once stopped and the tunnel's device side is gone
            TunDeviceStandIn.network.close();
            // awaitTermination returns false if the connector's worker threads are still running
            // after five seconds.
            assertTrue(stopped.workers.awaitTermination(5, TimeUnit.SECONDS));
        }
    }

    @Test
    public void serverWithoutPlaceGivesNoPlace() throws Exception {
        try (XorServerStandIn server = new XorServerStandIn(0)) {
            send("com.rg.nomadvpn.xor.CONNECT");
            awaitStatus(ConnectionState.ERROR_NOPLACE);
        }
    }

    @Test
    public void noServerGivesNoConnect() throws Exception {
        send("com.rg.nomadvpn.xor.CONNECT");
        awaitStatus(ConnectionState.ERROR_NOCONNECT);
        // CONNECTING must have been broadcast before the attempt failed.
        assertTrue(broadcasts.contains("CONNECTING"));
    }
}
