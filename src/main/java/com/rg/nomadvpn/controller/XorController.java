/*
 * Drives the VPN connection screen: it binds the status, duration, traffic and speed views and the
 * connect, disconnect, profile and server buttons found in the given view, and turns button taps
 * into CONNECT or DISCONNECT intents for XorService. Status comes back as ConnectionState names on
 * the DATASEND broadcast and passes through connectionProgress, which sets the status text and the
 * connect button's progress. When the connection completes, it switches to the connected layout
 * and starts a one-second timer for the readouts. setView, setFragment and setBundle must be
 * called before init, which also publishes the static instance that onActivityResult reads. UI
 * writes from the timer and executor threads are posted to a main-looper handler.
 */
package com.rg.nomadvpn.controller;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.VpnService;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.rg.nomadvpn.AppContextHolder;
import com.rg.nomadvpn.MainActivity;
import com.rg.nomadvpn.R;
import com.rg.nomadvpn.locator.ServiceLocator;
import com.rg.nomadvpn.service.AppExecutors;
import com.rg.nomadvpn.service.AuthService;
import com.rg.nomadvpn.service.ConfigCallable;
import com.rg.nomadvpn.service.CountryService;
import com.rg.nomadvpn.ui.connection.ButtonConnect;
import com.rg.nomadvpn.ui.connection.ButtonDisconnect;
import com.rg.nomadvpn.ui.connection.ButtonProfile;
import com.rg.nomadvpn.ui.connection.ButtonServer;
import com.rg.nomadvpn.ui.connection.GraphView;
import com.rg.nomadvpn.ui.country.CountryFragment;
import com.rg.nomadvpn.xor.ConnectionState;
import com.rg.nomadvpn.xor.XorParam;
import com.rg.nomadvpn.xor.XorService;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Consumer;

public class XorController {

    /**
     * Entry flag set by setBundle; the value 1 makes init disconnect a live connection and reload
     * the configuration.
     */
    private int bundle;
    /**
     * Repeating java.util.Timer for the connected-state readouts; it is null whenever no timer
     * runs, which is how stopTimer leaves it.
     */
    private Timer timer;
    private View view;
    /**
     * Assigned by init and returned by getInstance; it is null until the first init call.
     */
    public static XorController instance;
    private AuthService authService;
    private ConfigCallable configCallable;
    private CountryService countryService;
    /**
     * Becomes true once isVpnProfileInstalled finds consent granted, after which init skips
     * checkVpnProfile; nothing sets it back to false.
     */
    private boolean isCheckedVpnProfile = false;
    private ScheduledExecutorService executorReconnect;
    private Fragment fragment;
    private TextView statusText, durationText, speedText, versionText, rxText, txText;
    private ButtonConnect buttonConnect;
    private ButtonDisconnect buttonDisconnect;
    private ButtonProfile buttonProfile;
    private ButtonServer buttonServer;
    private GraphView graphView;
    /**
     * Bound to the main looper so that text and graph updates coming from the Timer thread and
     * executor threads run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Receives status names in the "data" extra of the DATASEND broadcast registered in init and
     * feeds them to connectionProgress.
     */
    private BroadcastReceiver broadcastStatus = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            connectionProgress(intent.getStringExtra("data"));
        }

    };

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * A RECONNECTING status from connectionProgress lands here and is handled as a plain
     * disconnect.
     */
    private void reconnectAction() {
        disconnectAction();
    }

    /**
     * Rebinds the connect button while a connection is starting, so a tap-release sends DISCONNECT
     * through stopAction instead of connecting again; CANCEL only undoes the press animation.
     */
    private void initButtonStop() {
        buttonConnect.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    buttonConnect.clickDownAnimation();
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    buttonConnect.clickUpAnimation();
                    stopAction();
                }
                if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    buttonConnect.clickUpAnimation();
                }
                return true;
            }
        });
    }


    public void setBundle(int bundle) {
        this.bundle = bundle;
    }

    /**
     * Activity.RESULT_OK means the user accepted the VPN consent dialog. The request code is not
     * checked, and a static instance set by init is required.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            getInstance().hideProfileButton();
            getInstance().showConnectButton();
        }
    }

    /**
     * Counts a network as usable when it is connected or still connecting; no active network gives
     * false.
     */
    private boolean checkInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppContextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return (info != null && info.isConnectedOrConnecting());
    }

    /**
     * connectAction calls this when another VPN is the active transport; the intent returned by
     * VpnService.prepare is ignored.
     */
    private void closeActive() {
        VpnService.prepare(AppContextHolder.context);
    }

    public static XorController getInstance() {
        return instance;
    }

    /**
     * Order matters: view must be set before the lookups and fragment before the lifecycle
     * observer, or these lines throw NullPointerException.
     */
    public void init() {
        instance = this;
        statusText = view.findViewById(R.id.text_status);
        durationText = view.findViewById(R.id.text_duration);
        speedText = view.findViewById(R.id.text_speed);
        versionText = view.findViewById(R.id.text_version);
        rxText = view.findViewById(R.id.text_trafficdownload);
        txText = view.findViewById(R.id.text_trafficupload);


        graphView = view.findViewById(R.id.graph_viewone);
        buttonConnect = new ButtonConnect(view);
        buttonDisconnect = new ButtonDisconnect(view);
        buttonProfile = new ButtonProfile(view);
        buttonServer = new ButtonServer(view);

        // Listeners are bound before the profile check, which may hide connect and disconnect and
        // show the profile button in their place.
        initButton();
        initButtonServer();
        initVersion();
        if(!isCheckedVpnProfile){
            checkVpnProfile();
        }




        // Not exported, so only broadcasts from this app reach connectionProgress; the matching
        // unregister happens in onDestroy below.
        ContextCompat.registerReceiver(AppContextHolder.context, broadcastStatus, new IntentFilter("com.rg.nomadvpn.DATASEND"), ContextCompat.RECEIVER_NOT_EXPORTED);

        configCallable = (ConfigCallable) ServiceLocator.getService(ConfigCallable.class);
        countryService = (CountryService) ServiceLocator.getService(CountryService.class);

        // Only onDestroy does work: it stops the timer and unregisters the receiver, and the try
        // block absorbs the IllegalArgumentException that unregisterReceiver throws for a receiver
        // that is not registered.
        fragment.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {

            }

            @Override
            public void onStart(@NonNull LifecycleOwner owner) {

            }

            @Override
            public void onResume(@NonNull LifecycleOwner owner) {

            }

            @Override
            public void onPause(@NonNull LifecycleOwner owner) {

            }

            @Override
            public void onStop(@NonNull LifecycleOwner owner) {

            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                stopTimer();
                try {
                    AppContextHolder.context.unregisterReceiver(broadcastStatus);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The static reload flag is cleared before use, so the disconnect and config reload run
        // once per pending request; the load runs on the shared executor, off the main thread.
        if (ConfigCallable.reloadPending) {
            ConfigCallable.reloadPending = false;
            disconnectAction();

            AppExecutors.executor.execute(() -> configLoadFirst());
        }

        // With bundle 1 a live connection is dropped before the config is reloaded below; if the
        // status is not CONNECTED, only the reload runs.
        if (bundle == 1 && (XorService.status).equals(ConnectionState.CONNECTED)){
            disconnectAction();
        }

        if (bundle == 1) {
            AppExecutors.executor.execute(() -> configLoadSecond());
        }
        // Restores the connected layout when the service already reports CONNECTED, keeping the
        // existing session clock and traffic baselines rather than resetting them.
        if (XorService.status.equals(ConnectionState.CONNECTED)) {
            connectStatusOn();
        }

    }

    /**
     * Posts the fixed version text to the main thread.
     */
    public void initVersion() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                versionText.setText("5.2.8 (538)");
            }
        });

    }
    //button logic

    private void showConnectButton() {
        buttonConnect.showButton();
    }
    private void hideProfileButton() {
        buttonProfile.hideButton();
    }

    /**
     * Used when reattaching to a running connection: unlike statusConnected, it restarts the timer
     * without resetting the start time or byte baselines.
     */
    private void connectStatusOn() {
        updateStatus(ConnectionState.CONNECTED);

        buttonDisconnect.showButton();
        buttonConnect.hideButton();

        initDataTimerNotInit();
        initButton();
    }


    /**
     * Without VPN consent, the connect and disconnect buttons are hidden and the profile button is
     * shown; a tap-release on it opens the system consent dialog through vpnProfileInstall, whose
     * result reaches onActivityResult.
     */
    private void checkVpnProfile() {
        if (!isVpnProfileInstalled()) {
            buttonConnect.hideButton();
            buttonDisconnect.hideButton();

            //install button
            buttonProfile.showButton();
            buttonProfile.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        buttonProfile.vibrate();
                        buttonProfile.clickAnimationDown();
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        buttonProfile.clickAnimationUp();
                        vpnProfileInstall();
                    }
                    if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                        buttonProfile.clickAnimationUp();
                    }
                    return true;
                }
            });
        }
    }


    /**
     * Binds connect to connectAction, disconnect to disconnectAction and server to
     * openServerFragment. It is called again after connecting, reattaching and stopping because
     * initButtonStop replaces the connect listener during a connection attempt.
     */
    private void initButton() {
        buttonConnect.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Press and cancel only drive the animations; the action fires on ACTION_UP, and
                // returning true consumes the whole touch sequence.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    buttonConnect.clickDownAnimation();
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    buttonConnect.clickUpAnimation();
                    connectAction();
                }
                if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    buttonConnect.clickUpAnimation();
                }
                return true;
            }
        });
            buttonDisconnect.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            buttonDisconnect.clickDownAnimation();
                        }
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            buttonDisconnect.clickUpAnimation();
                            disconnectAction();
                        }
                        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                            buttonDisconnect.clickUpAnimation();
                        }
                    return true;
                }
            });
                    buttonServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openServerFragment();
            }
        });
    }
    /**
     * Needs MainActivity.instance to be set; the server list replaces whatever the main navigation
     * host currently shows.
     */
    public void openServerFragment() {
        FragmentManager fragmentManager = MainActivity.instance.getSupportFragmentManager();

        // This is a fragment transaction that slides the server list (CountryFragment) in and
        // adds it to the back stack, so Back returns here.
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out);
        transaction.replace(R.id.nav_host_fragment_content_main, CountryFragment.class, null);
        transaction.addToBackStack(null);
        transaction.commit();

    }
    private void initButtonServer() {
        buttonServer.initButtonTwo();
    }

    /**
     * Sends DISCONNECT straight to the service, schedules the disconnected UI reset, and restores
     * the normal connect listener that initButtonStop replaced.
     */
    private void stopAction() {
        startServiceAction("com.rg.nomadvpn.xor.DISCONNECT", null);

        statusDisconnected();

        initButton();
    }

    /**
     * If another VPN is already the active transport, closeActive runs first; after the connect
     * request, the connect button is rebound to stop, so a second tap cancels.
     */
    private void connectAction() {
        if (isVpnActive()) {
            closeActive();
        }

        xorServiceAction("com.rg.nomadvpn.xor.CONNECT");
        initButtonStop();
    }

    /**
     * For a non-CONNECT action, xorServiceAction passes straight to startServiceAction with no
     * parameters.
     */
    private void disconnectAction() {
        xorServiceAction("com.rg.nomadvpn.xor.DISCONNECT");

        statusDisconnected();
    }


    /**
     * The reset runs 250 ms later on the main thread, after any status text posted before it; it
     * stops the timer and zeroes the duration, byte and speed readouts.
     */
    private void statusDisconnected() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Without VPN consent the profile button stays the only one.
                if (isVpnProfileInstalled()) {
                    buttonConnect.showButton();
                }
                buttonConnect.clear();

                buttonDisconnect.hideButton();

                updateStatus(ConnectionState.DISCONNECTED);
                stopTimer();

                clearDuration();
                clearBytes();
                clearSpeed();
            }
        }, 250);
    }


    /**
     * CONNECT first shows CONNECTING, then stops with ERROR_NOINTERNET when checkInternet fails.
     * Otherwise it sends the cached XorParam if that has a config, or requests one on the executor
     * and sends it from the callback, reporting ERROR_NODNS for a null result or null config.
     * Other actions are sent at once with no parameters.
     */
    private void xorServiceAction(String action) {
        if (action.equals("com.rg.nomadvpn.xor.CONNECT")) {
            connectionProgress(ConnectionState.CONNECTING.name());

            //checkInternet
            if (!checkInternet()) {
                connectionProgress(ConnectionState.ERROR_NOINTERNET.name());
                return;
            }

            // reuse the already loaded parameters when available
            XorParam cached = configCallable.xorParam;
            if (cached != null && cached.config != null) {
                startServiceAction(action, cached);
                return;
            }

            Consumer<XorParam> callback = (XorParam result) -> {
                if (result == null || result.config == null) {
                    connectionProgress(ConnectionState.ERROR_NODNS.name());
                    return;
                }
                startServiceAction(action, result);
            };
            AppExecutors.executor.execute(() -> configCallable.requestConfig(callback));

        } else {
            startServiceAction(action, null);
        }
    }


    /**
     * XorService receives the action and the XorParam under the "param_data" extra, which is null
     * for disconnects.
     */
    private void startServiceAction(String action, XorParam data) {
        Intent start_service = new Intent(AppContextHolder.context, XorService.class);
        start_service.setAction(action);
        start_service.putExtra("param_data", data);
        AppContextHolder.context.startService(start_service);
    }

    /**
     * Besides the broadcast, xorServiceAction calls this directly with CONNECTING and error names.
     */
    private void connectionProgress(String statusName) {
        int step = 0;
        // The "data" string must be the exact name of a ConnectionState constant. valueOf throws
        // IllegalArgumentException for any other text and NullPointerException when the extra is
        // absent, and neither is caught here.
        ConnectionState status = ConnectionState.valueOf(statusName);

        // progress value per ConnectionState ordinal
        switch (status.ordinal()) {
            case 0:
                step = 100;
                break;
            case 1:
                step = 10;
                break;
            case 4:
                step = 55;
                break;
            case 5:
                step = 56;
                break;
            case 6:
                step = 51;
                break;
            case 7:
                step = 53;
                break;
            case 8:
                step = 52;
                break;
            case 9:
                step = 54;
                break;
        }

        updateStatus(status);

        // Checked after the status text is posted, so the RECONNECTING text is queued ahead of the
        // disconnect's delayed reset.
        if (status.equals(ConnectionState.RECONNECTING)) {
            reconnectAction();
        }

        // Ordinals 2 and 3 and any above 9 leave step at 0, so only the status text changes;
        // values between 1 and 99 move the progress bar, for example ordinal 4 sets it to 55.
        if (step != 0 && step != 100) {
            buttonConnect.updateProgressBar(step);
        }

        // Only ordinal 0 yields 100; the connected layout and timer start only when ButtonConnect
        // invokes onConnected.
        if (step >= 100) {
            buttonConnect.updateProgressBar(step, new ButtonConnect.ConnectedCallBack() {
                @Override
                public void onConnected() {
                    statusConnected();
                }
            });
        }

    }

    /**
     * Starts a new session: initDataTimer resets the clock and byte baselines, and initButton
     * restores the connect listener that initButtonStop replaced.
     */
    private void statusConnected() {
        buttonDisconnect.showButton();
        buttonConnect.hideButton();

        initDataTimer();
        initButton();
    }

    /**
     * If a package lookup throws, the uid keeps its previous value and the stack trace is printed.
     */
    private void initDataTimer() {
        SessionClock.startTime = new Date().getTime();

        try {
            TrafficCounter.uid = AppContextHolder.context.getPackageManager().getPackageInfo(AppContextHolder.context.getPackageName(), PackageManager.GET_PERMISSIONS).applicationInfo.uid;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        TrafficCounter.rxStart = 0;
        TrafficCounter.txStart = 0;

        TrafficCounter.rxStart = TrafficStats.getUidRxBytes(TrafficCounter.uid);
        TrafficCounter.txStart = TrafficStats.getUidTxBytes(TrafficCounter.uid);

        try {
            SpeedMeter.uid = AppContextHolder.context.getPackageManager().getPackageInfo(AppContextHolder.context.getPackageName(), PackageManager.GET_PERMISSIONS).applicationInfo.uid;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The speed baseline is taken now so that the first tick's delta covers only traffic
        // received since the connection came up.
        SpeedMeter.lastRxBytes = TrafficStats.getUidRxBytes(SpeedMeter.uid);

        // The timer starts once the clock and baselines are set, since its first tick runs at once.
        stopTimer();
        startTimer();
    }

    private void initDataTimerNotInit() {
        stopTimer();
        startTimer();
    }


    /**
     * Can be called when no timer exists; a cancelled Timer cannot be rescheduled, so startTimer
     * builds a new one each time.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    /**
     * Ticks at once, then every 1000 ms on the Timer's own thread; updateSpeedUi treats each
     * tick's byte difference as one second of traffic.
     */
    private void startTimer() {
        TimerTask timertask = new TimerTask() {
            @Override
            public void run() {
                updateDurationUi();

                updateRxUi();
                updateTxUi();

                updateSpeedUi();

            }
        };

        timer = new Timer();
        timer.schedule(timertask, 0, 1000);
    }

    private void clearDuration() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                durationText.setText("00:00:00");
            }
        });
    }

    private void clearBytes() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                txText.setText("0 KB");
                rxText.setText("0 KB");
            }
        });
    }

    private void clearSpeed() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                speedText.setText("0.00 Mbps");

            }
        });
    }



    /**
     * Runs on the Timer thread; only the setText is posted. Zeros are inserted right to left so
     * that earlier indices stay valid: 6 before the seconds, 3 before the minutes, 0 before the
     * hours. For 3,725,000 ms this gives 5 s, 2 min and 1 h, the pattern "0%d:0%d:0%d", and the
     * text "01:02:05". Hours are not wrapped, so 100 h or more show three digits.
     */
    private void updateDurationUi() {
        long duration = new Date().getTime() - SessionClock.startTime;

        long seconds = duration / 1000 % 60;
        long minutes = duration / (60 * 1000) % 60;
        long hours = duration / (60 * 60 * 1000);

        StringBuilder durationStringBuilder = new StringBuilder("%d:%d:%d");

        if (seconds < 10) {
            durationStringBuilder.insert(6, "0");
        }
        if (minutes < 10) {
            durationStringBuilder.insert(3, "0");
        }
        if (hours < 10) {
            durationStringBuilder.insert(0, "0");
        }

        final String duration_text = String.format(durationStringBuilder.toString(), hours, minutes, seconds);


        handler.post(new Runnable() {
            @Override
            public void run() {
                durationText.setText(duration_text);
            }
        });
    }


    /**
     * Reads the current byte count on the main thread and shows the difference from the baseline
     * set in initDataTimer, formatted by TrafficCounter.formatBytes.
     */
    private void updateRxUi() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                long rxBytes = TrafficStats.getUidRxBytes(TrafficCounter.uid);
                rxText.setText(TrafficCounter.formatBytes(rxBytes - TrafficCounter.rxStart));
            }
        });
    }


    private void updateTxUi() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                long txBytes = TrafficStats.getUidTxBytes(TrafficCounter.uid);
                txText.setText(TrafficCounter.formatBytes(txBytes - TrafficCounter.txStart));
            }
        });
    }

    /**
     * Weights each tick's reading by 0.3 and the previous smoothed value by 0.7. With 1,310,720
     * bytes received since the last tick, 1,310,720 × 8 / 1024 / 1024 = 10, and times 0.3 that is
     * 3. Starting from 0, the display reads 3.00 Mbps, then 5.10 after a second equal tick. An
     * UNSUPPORTED reading counts as zero, so the value decays by 0.7 per tick.
     */
    private void updateSpeedUi() {
        long rxBytesSpeed = TrafficStats.getUidRxBytes(SpeedMeter.uid);

        if (rxBytesSpeed == TrafficStats.UNSUPPORTED) {
            SpeedMeter.rxDelta = 0;
        } else {
            SpeedMeter.rxDelta = (rxBytesSpeed - SpeedMeter.lastRxBytes);
            SpeedMeter.lastRxBytes = rxBytesSpeed;
        }
        double speed = ((double) SpeedMeter.rxDelta * 8 / 1024 / 1024) * 0.3;
        SpeedMeter.smoothedSpeed = SpeedMeter.smoothedSpeed * 0.7 + speed;

        float mbit = (float) SpeedMeter.smoothedSpeed;
        // Rounds to two decimals before formatting; the graph receives the same rounded value.
        mbit = ((float) Math.round(mbit * 100)) / 100;
        final float rounded = mbit;

        final String speed_text = String.format("%.2f Mbps", rounded);


        handler.post(new Runnable() {
            @Override
            public void run() {

                speedText.setText(speed_text);


                graphView.addValue(rounded);

                graphView.drawValue();

            }
        });
    }

    /**
     * Ordinals above 9 fall through to the generic error text.
     */
    private void updateStatus(ConnectionState status) {
        int status_id;

        // status text per ConnectionState ordinal
        switch (status.ordinal()) {
            case 0:
                status_id = R.string.connected_status;
                break;
            case 1:
                status_id = R.string.connecting_status;
                break;
            case 2:
                status_id = R.string.reconnecting_status;
                break;
            case 3:
                status_id = R.string.disconnected_status;
                break;
            case 4:
                status_id = R.string.loaded_status;
                break;
            case 5:
                status_id = R.string.iface_status;
                break;
            case 6:
                status_id = R.string.tunnel_status;
                break;
            case 7:
                status_id = R.string.nonetwork_status;
                break;
            case 8:
                status_id = R.string.nodns_status;
                break;
            case 9:
                status_id = R.string.noresponse_status;
                break;

            default:
                status_id = R.string.error_status;
                break;
        }

        String status_text = AppContextHolder.context.getResources().getString(status_id);

        updateStatusUi(status_text, status);
    }


    /**
     * Posted to the main thread; only CONNECTED gets the connected colour, and every other state
     * gets the default status colour.
     */
    private void updateStatusUi(final String status_text, final ConnectionState status) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                statusText.setText(status_text);

                if (status.equals(ConnectionState.CONNECTED)) {
                    statusText.setTextColor(AppContextHolder.context.getResources().getColor(R.color.status_textconnected));
                } else {
                    statusText.setTextColor(AppContextHolder.context.getResources().getColor(R.color.status_text));
                }
            }
        });
    }


    /**
     * Started from the fragment, so the consent result is delivered to that fragment with request
     * code 1.
     */
    public void vpnProfileInstall() {
        Intent intent = VpnService.prepare(AppContextHolder.context);
        fragment.startActivityForResult(intent, 1);
    }

    /**
     * VpnService.prepare returns null once the user has granted this app VPN consent, so a null
     * intent means the profile is in place; the flag is set only on that path.
     */
    private boolean isVpnProfileInstalled() {
        Intent i = VpnService.prepare(AppContextHolder.context);
        if (i == null) {
            isCheckedVpnProfile = true;
            return true;
        }
        return false;
    }
    /**
     * True only when the active network carries the VPN transport; a missing manager, network or
     * capabilities gives false.
     */
    private boolean isVpnActive() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppContextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }

        Network activeNetwork = connectivityManager.getActiveNetwork();
        if (activeNetwork == null) {
            return false;
        }

        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
        return networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    /**
     * init runs both loaders on AppExecutors.executor, and both call the same loadConfig.
     */
    private void configLoadFirst() {
        configCallable.loadConfig();
    }

    private void configLoadSecond() {
        configCallable.loadConfig();
    }
}
