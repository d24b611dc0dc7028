/*
 * Drives the connection screen from end to end with shadows for the tunnel builder and the VPN
 * service, and with XorServerStandIn answering on this machine. The screen's service starts are
 * recorded, not run, so runService hands each intent to the XorService controller. The connector
 * runs on real threads, so the tests mix Thread.sleep with idling the main looper. The tests cover
 * connect with the session timer and disconnect, a full server, the consent flow and connecting
 * with no network.
 */
package com.rg.nomadvpn.ui.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rg.nomadvpn.MainActivity;
import com.rg.nomadvpn.R;
import com.rg.nomadvpn.Reset;
import com.rg.nomadvpn.controller.SessionClock;
import com.rg.nomadvpn.db.MyApplicationDatabase;
import com.rg.nomadvpn.stubs.TunDeviceStandIn;
import com.rg.nomadvpn.stubs.XorServerStandIn;
import com.rg.nomadvpn.xor.ConnectionState;
import com.rg.nomadvpn.xor.XorService;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVpnService;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TunDeviceStandIn.Builder.class, TunDeviceStandIn.Service.class})
public class ConnectionScreenTest {

    // The service is created for each test instance and destroyed in tearDown, which stops any
    // running connector.
    private final ServiceController<XorService> service = Robolectric.buildService(XorService.class).create();
    private MainActivity activity;

    @After
    public void tearDown() throws Exception {
        // The service is destroyed before the statics are reset, so its stop does not run after
        // XorService.status has been set back.
        service.destroy();
        Reset.statics();
    }

    /** VPN consent given, and the servers' hosts pointed at this machine through the servers table. */
    private void consentAndLoopbackServers() {
        // A null prepare result means VPN consent is already given.
        ShadowVpnService.setPrepareResult(null);
        // Sets the ip of every server row to loopback so the connection reaches the local server.
        MyApplicationDatabase.getInstance().getOpenHelper().getWritableDatabase()
                .execSQL("UPDATE servers SET ip = ?", new Object[] {"127.0.0.1"});
    }

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs one second of start-up work on the main looper.
        idle(1000);
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The host's part: XorService gets the intents that the screen starts it with. */
    private void runService() {
        Intent intent;
        // Delivers each recorded service start in order until none is left.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            service.withIntent(intent).startCommand(0, 1);
        }
    }

    private void tap(int id) {
        View view = activity.findViewById(id);
        // A down followed by an up at the same point, so the view's touch handling runs the full
        // press.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle(500);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps connect and hands the CONNECT intent, sent once the config is loaded, to the service. */
    private void connect() throws InterruptedException {
        tap(R.id.button_card);
        // Waits up to 50 times 100 ms, about five seconds of real time, for a service start to be
        // recorded; idle(10) runs the main-thread callbacks between tries.
        for (int i = 0; i < 50 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() == null; i++) {
            Thread.sleep(100);
            idle(10);
        }
        runService();
    }

    private void await(ConnectionState state) throws InterruptedException {
        // XorService.status is written from the connector's thread, so this polls for up to ten
        // seconds; it does not fail itself, and the assertions after it do.
        for (int i = 0; i < 100 && XorService.status != state; i++) {
            Thread.sleep(100);
        }
        // Runs the main-thread work from the state broadcasts so the screen shows the new state.
        idle(1000);
    }

    @Test
    public void connectShowsConnectedAndTimerThenDisconnect() throws Exception {
        consentAndLoopbackServers();
        try (XorServerStandIn server = new XorServerStandIn(10)) {
            start();
            assertEquals(activity.getString(R.string.disconnected_status), text(R.id.text_status));
            assertEquals(View.GONE, activity.findViewById(R.id.card_profile).getVisibility());

            connect();
            await(ConnectionState.CONNECTED);
            assertEquals(activity.getString(R.string.connected_status), text(R.id.text_status));
            assertEquals(View.VISIBLE, activity.findViewById(R.id.card_disconnect).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.button_card).getVisibility());

            // More than two seconds of real time have passed, so the duration has left zero.
            Thread.sleep(2100);
            idle(100);
            assertNotEquals("00:00:00", text(R.id.text_duration));
            // 60 hours in, the clock keeps counting hours
            SessionClock.startTime -= 60 * 60 * 60 * 1000L;
            Thread.sleep(1100);
            idle(100);
            assertTrue(text(R.id.text_duration).startsWith("60:"));

            // a screen that is gone gets no more ticks; the new one picks the session up
            TextView oldDuration = activity.findViewById(R.id.text_duration);
            BottomNavigationView navigation = activity.findViewById(R.id.bottom_nav_view);
            navigation.setSelectedItemId(R.id.nav_settings);
            idle(500);
            // Keeps the old view's text to compare after a tick.
            String shown = oldDuration.getText().toString();
            // 3,600,000 ms more makes the session just over 61 hours long.
            SessionClock.startTime -= 60 * 60 * 1000L;
            Thread.sleep(1100);
            idle(100);
            // The old view's text must be unchanged after a tick.
            assertEquals(shown, oldDuration.getText().toString());
            navigation.setSelectedItemId(R.id.nav_connection);
            idle(500);
            // The new screen shows the session's real length, 61 hours.
            assertTrue(text(R.id.text_duration).startsWith("61:"));

            tap(R.id.card_disconnect);
            // Hands the DISCONNECT intent to the service, which reports DISCONNECTED.
            runService();
            await(ConnectionState.DISCONNECTED);
            assertEquals(activity.getString(R.string.disconnected_status), text(R.id.text_status));
            assertEquals(View.VISIBLE, activity.findViewById(R.id.button_card).getVisibility());

            navigation.setSelectedItemId(R.id.nav_settings);
            idle(500);
            navigation.setSelectedItemId(R.id.nav_connection);
            idle(500);
            // Coming back after the disconnect must still show the disconnected text.
            assertEquals(activity.getString(R.string.disconnected_status), text(R.id.text_status));
        }
    }

    @Test
    public void fullServerShowsItsStatus() throws Exception {
        consentAndLoopbackServers();
        try (XorServerStandIn server = new XorServerStandIn(0)) {
            start();
            connect();
            await(ConnectionState.ERROR_NOPLACE);
            // A full server is shown with the loaded_status text.
            assertEquals(activity.getString(R.string.loaded_status), text(R.id.text_status));
        }
    }

    @Test
    public void withoutConsentOnlyTheProfileButtonShowsAndConsentSwapsIt() {
        // A non-null prepare result means consent is still needed.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.action.PREPARE"));
        start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.card_profile).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.button_card).getVisibility());
        tap(R.id.card_profile);
        // The tap must start the consent intent for a result.
        Intent consent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.net.vpn.action.PREPARE", consent.getAction());

        ShadowVpnService.setPrepareResult(null);
        // With consent given and RESULT_OK returned, the profile card must give way to the connect
        // card.
        shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, null);
        idle(500);
        assertEquals(View.GONE, activity.findViewById(R.id.card_profile).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_card).getVisibility());
    }

    @Test
    public void withoutNetworkConnectShowsNoInternet() {
        ShadowVpnService.setPrepareResult(null);
        start();
        // A null active network means the device has no network.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        tap(R.id.button_card);
        assertEquals(activity.getString(R.string.nonetwork_status), text(R.id.text_status));
        Intent intent;
        // Each recorded service start is checked, and none may be CONNECT.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            assertNotEquals("com.rg.nomadvpn.xor.CONNECT", intent.getAction());
        }
    }
}
