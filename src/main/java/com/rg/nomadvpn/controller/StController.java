/*
 * Runs the VPN connection screen. It wires touch listeners on the connect, disconnect, profile and
 * server buttons, listens for "st_state" broadcasts, and keeps the status text, progress bar,
 * notification and traffic counters in step with them. The host calls setView, setFragment,
 * setBundle and init, then initView, which builds the button wrappers, observes the selected
 * country, attaches listeners and registers the receiver. Releasing the connect button runs
 * startClick, and ButtonConnect's callback ends in onConnectedEvent, which starts a two-second
 * refresh timer. The static currentStatus picks the connected or disconnected layout in initClick,
 * and both disconnect paths reset it to DISABLED.
 */
package com.rg.nomadvpn.controller;

import static Y3.ConnectionStatus.CONNECTED;
import static Y3.ConnectionStatus.CONNECTING;
import static Y3.ConnectionStatus.DISABLED;
import static Y3.ConnectionStatus.DISCONNECTING;
import static Y3.ConnectionStatus.NO_ERROR;
import static Y3.ConnectionStatus.NO_INTERNET;

import C.ContextCompat;
import C.FragmentTransactions;

import P2.SpeedMonitor;

import W.ResetRunnable;

import X3.BaseController;
import X3.ServiceLocator;

import Y3.ConnectionStatus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.TrafficStats;
import android.net.VpnService;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import c4.NetworkUtils;

import com.bumptech.glide.App;
import com.bumptech.glide.TrafficStatsHelper;
import com.google.android.gms.internal.play_billing.DurationTimer;
import com.rg.nomadvpn.MainActivity;
import com.rg.nomadvpn.R;
import com.rg.nomadvpn.db.MyApplicationDatabase;
import com.rg.nomadvpn.db.ViewModelProvider;
import com.rg.nomadvpn.model.PoolEntity;
import com.rg.nomadvpn.model.ServerEntity;
import com.rg.nomadvpn.service.OpenConnectionService;
import com.rg.nomadvpn.service.StConnectionService;
import com.rg.nomadvpn.service.StNotificationService;
import com.rg.nomadvpn.ui.connection.ButtonConnect;
import com.rg.nomadvpn.ui.connection.ButtonDisconnect;
import com.rg.nomadvpn.ui.connection.ButtonProfile;
import com.rg.nomadvpn.ui.connection.ButtonProtocol;
import com.rg.nomadvpn.ui.connection.ButtonServer;
import com.rg.nomadvpn.ui.connection.ConnectionFragment;
import com.rg.nomadvpn.ui.connection.ConnectionView;
import com.rg.nomadvpn.ui.connection.ConnectionViewModel;
import com.rg.nomadvpn.ui.protocol.ProtocolFragment;
import com.rg.nomadvpn.ui.server.ServerFragment;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class StController extends BaseController {
    /**
     * Static and public, so other code reads it through the class. Only onConnectedEvent sets it
     * to CONNECTED; onDisconnectedEvent and disconnectSelectServer set it back to DISABLED.
     */
    public static ConnectionStatus currentStatus = DISABLED;
    private StConnectionService stConnectionService;
    private OpenConnectionService openConnectionService;
    private ConnectionFragment fragment;
    private StNotificationService stNotificationService;
    private View view;
    private ConnectionView connectionView;
    private ConnectionViewModel connectionViewModel;
    private ButtonConnect buttonConnect;
    private ButtonDisconnect buttonDisconnect;
    /**
     * Set by setBundle before initView. A value of 1 drops a live connection through
     * disconnectSelectServer, and 2 calls disconnectSelectProtocol whatever this controller's
     * status is. Any other value does neither.
     */
    private int initBundle;
    private ButtonProfile buttonProfile;
    private ButtonServer buttonServer;
    private ButtonProtocol buttonProtocol;
    /**
     * Holds the most recently constructed controller. getInstance returns null until the
     * constructor has run once.
     */
    private static StController instance;
    /**
     * Static, set to true the first time VpnService.prepare returns null. Nothing here sets it
     * back, so later initView calls in the same process skip the consent check.
     */
    private static boolean isCheckedVpnProfile;
    /**
     * Null whenever no refresh is scheduled. stopTimer cancels it and nulls it again.
     */
    private Timer timer = null;
    /**
     * Bound to the main looper, so the Timer thread and worker threads can hand view updates to
     * the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private boolean isShowedNotification = false;
    /**
     * Static, so the receiver of an earlier controller is unregistered when a new one registers.
     */
    private static BroadcastReceiver stReceiver;

    public StController() {
        instance = this;
    }

    public static StController getInstance() {
        return instance;
    }

    /**
     * Must run before any click or broadcast handling, because stopClick, startConnection and
     * every notification call dereference these two services.
     */
    public void init() {
        stNotificationService = ServiceLocator.get(StNotificationService.class);
        stConnectionService = ServiceLocator.get(StConnectionService.class);
    }

    /**
     * Requires setView and setFragment first, since every lookup uses view and updateData builds
     * its ViewModelProvider from fragment. checkVpnProfile runs last so that its button visibility
     * wins over the layout initClick just applied.
     */
    public void initView() {
        connectionView = view.findViewById(R.id.connection_view);
        connectionView.setView(view);
        connectionView.init();

        buttonConnect = new ButtonConnect(view);
        buttonDisconnect = new ButtonDisconnect(view);
        buttonProfile = new ButtonProfile(view);
        buttonServer = new ButtonServer(view);
        buttonProtocol = new ButtonProtocol(view);

        updateData();

        initClick();
        // Registers a new receiver on the application context each time initView runs, after
        // unregistering the one an earlier initView registered.
        registerReceiver();
        initVersionCode();
        initServerButton();

        if (currentStatus == CONNECTED) {
            if (initBundle == 1) {
                disconnectSelectServer();
            }
        }

        if (initBundle == 2) {
            disconnectSelectProtocol();
        }


        if (!isCheckedVpnProfile) {
            checkVpnProfile();
        }
    }


    /**
     * VpnService.prepare returns null when the app already holds VPN consent, and otherwise
     * returns the consent Intent. Only the granted outcome is cached in isCheckedVpnProfile.
     */
    private boolean isVpnProfileInstalled() {
        Intent intent = VpnService.prepare(App.context);
        if (intent == null) {
            isCheckedVpnProfile = true;
            return true;
        }
        return false;
    }

    /**
     * Without consent, the connect and disconnect buttons are hidden and only the profile button
     * stays reachable. Returning true from onTouch consumes ACTION_DOWN, which makes the view also
     * deliver the matching ACTION_UP that launches the consent request.
     */
    private void checkVpnProfile() {
        if (!isVpnProfileInstalled()) {
            buttonConnect.hideButton();
            buttonDisconnect.hideButton();
            buttonProfile.showButton();

            buttonProfile.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        buttonProfile.vibrate();
                        buttonProfile.clickAnimationDown();
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        buttonProfile.clickAnimationUp();
                        vpnProfileInstall();
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Launches the consent screen through the fragment, so the result comes back to the fragment's
     * onActivityResult with request code 1.
     */
    public void vpnProfileInstall() {
        Intent intent = VpnService.prepare(App.context);
        fragment.startActivityForResult(intent, 1);
    }

    /**
     * Swaps the current screen for ServerFragment with custom enter and exit animations and no pop
     * animations. It relies on MainActivity.activity being set.
     */
    public void openServerFragment() {
        FragmentManager fragmentManager = MainActivity.activity.getSupportFragmentManager();
        FragmentTransaction transaction = FragmentTransactions.begin(fragmentManager, fragmentManager);
        transaction.setCustomAnimations(2130772016, 2130772017, 0, 0);
        transaction.replace(ServerFragment.class, null, null);
        transaction.commit(false);

    }

    /**
     * Same transaction as openServerFragment, but it opens ProtocolFragment.
     */
    public void openProtocolFragment() {
        FragmentManager fragmentManager = MainActivity.activity.getSupportFragmentManager();
        FragmentTransaction transaction = FragmentTransactions.begin(fragmentManager, fragmentManager);
        transaction.setCustomAnimations(2130772016, 2130772017, 0, 0);
        transaction.replace(ProtocolFragment.class, null, null);
        transaction.commit(false);
    }

    /**
     * Called again after each disconnect so the server button reflects the current selection.
     */
    public void initServerButton() {
        buttonServer.initButton();
    }

    public void updateData() {
        // The observer is tied to the fragment's view lifecycle owner, so LiveData drops it when
        // that view is destroyed and a later initView does not feed an old button.
        connectionViewModel = new ViewModelProvider(fragment).get(ConnectionViewModel.class);
        connectionViewModel.getCountry().observe(fragment.getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String server) {
                buttonServer.setCountry(server);
            }
        });
    }

    /**
     * The receiver lives on the application context, so broadcasts keep arriving between fragment
     * views. Each one runs initStatus and then startConnectionProgress, and both parse the same
     * two extras.
     */
    private void registerReceiver() {
        if (stReceiver != null) {
            App.context.unregisterReceiver(stReceiver);
        }
        stReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                initStatus(intent);
                startConnectionProgress(intent);
            }
        };
        // Listens for the "st_state" action, the same action startConnection sends itself when the
        // device is offline.
        ContextCompat.registerReceiver(App.context, stReceiver, new IntentFilter("st_state"));
    }

    /**
     * ConnectionStatus.valueOf throws for a null or unknown name, so every sender must supply both
     * extras using exact constant names. A non-NO_ERROR error replaces the connect status; for
     * example, CONNECTING with NO_INTERNET is shown as NO_INTERNET.
     */
    private void initStatus(Intent intent) {
        String status = intent.getStringExtra("connect_status");
        String errorStatus = intent.getStringExtra("error_status");

        ConnectionStatus connectStatus = ConnectionStatus.valueOf(status);
        ConnectionStatus errorConnectStatus = ConnectionStatus.valueOf(errorStatus);

        if (!errorConnectStatus.equals(NO_ERROR)) {
            connectStatus = errorConnectStatus;
        }

        // The mapping below keys on ordinal(), so reordering the ConnectionStatus constants
        // silently changes which text each status gets. Ordinals that are not listed leave
        // stringId at 0.
        int stringId = 0;

        // Status text resource per status ordinal
        switch (connectStatus.ordinal()) {
            case 0:
                stringId = 2132017404;
                break;
            case 1:
                stringId = 2132017403;
                break;
            case 2:
                stringId = 2132017501;
                break;
            case 3:
                stringId = 2132017500;
                break;
            case 4:
                stringId = 2132017849;
                break;
            case 6:
                stringId = 2132017248;
                break;
            case 7:
                stringId = 2132017892;
                break;
            case 8:
                stringId = 2132017688;
                break;
            case 9:
                stringId = 2132018196;
                break;
            case 10:
                stringId = 2132017609;
                break;
            case 11:
                stringId = 2132017885;
                break;
            case 12:
                stringId = 2132017301;
                break;
        }

        // The string is resolved on the broadcast thread, and only the view changes are posted to
        // the main thread.
        String statusText = App.context.getResources().getString(stringId);
        TextView textView = view.findViewById(R.id.text_status);
        String statusConnected = App.context.getString(2132017403);


        handler.post(new Runnable() {
            @Override
            public void run() {
                textView.setText(statusText);
                // The colour is chosen by comparing the shown text with the resource that ordinal
                // 1 maps to. The first colour therefore applies exactly when that text is
                // displayed.
                if (statusText.equals(statusConnected)) {
                    textView.setTextColor(App.context.getResources().getColor(2131100484));
                } else {
                    textView.setTextColor(App.context.getResources().getColor(2131100483));
                }
            }
        });
    }

    /**
     * Cancels any running timer first so two timers never tick at once. It then resets the start
     * time and the traffic baselines before the first tick, which fires immediately.
     */
    private void initDataTimer() {
        stopTimer();
        DurationTimer.startTime = new Date().getTime();
        TrafficStatsHelper.reset();
        SpeedMonitor.start();
        startTimer();
    }

    private void setDuration() {
        // The duration string is computed on the timer thread; only setText is posted.
        String duration = DurationTimer.getDuration();
        TextView textDuration = view.findViewById(R.id.duration_value);
        handler.post(new Runnable() {
            @Override
            public void run() {
                textDuration.setText(duration);
            }
        });
    }

    private void setRxBytes() {
        TextView textRxBytes = view.findViewById(R.id.rx_bytes);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Shows bytes received since the baseline was taken. For example, with 5,000,000
                // bytes now and a 3,000,000 baseline, formatBytes receives 2,000,000. The counter
                // is read inside the posted runnable, on the main thread.
                long rx = TrafficStats.getUidRxBytes(TrafficStatsHelper.getUid()) - TrafficStatsHelper.getRxBaseline();
                String rxBytes = TrafficStatsHelper.formatBytes(rx);
                textRxBytes.setText(rxBytes);
            }
        });
    }

    private void setTxBytes() {
        TextView textTxBytes = view.findViewById(R.id.tx_bytes);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Same calculation as setRxBytes, but for transmitted bytes against the transmit
                // baseline.
                long tx = TrafficStats.getUidTxBytes(TrafficStatsHelper.getUid()) - TrafficStatsHelper.getTxBaseline();
                String txBytes = TrafficStatsHelper.formatBytes(tx);
                textTxBytes.setText(txBytes);
            }
        });
    }

    private void setSpeed() {
        ConnectionView conView = view.findViewById(R.id.connection_view);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Feeds the current SpeedMonitor reading into the connection view's animation on
                // each tick.
                conView.downloadAnimation(SpeedMonitor.getSpeed());
            }
        });
    }

    private void clearDuration() {
        // Zeroes the shared start time as well as the label, so nothing keeps counting from the
        // old session.
        DurationTimer.startTime = 0;
        TextView textDuration = view.findViewById(R.id.duration_value);
        handler.post(new Runnable() {
            @Override
            public void run() {
                textDuration.setText("00:00:00");
            }
        });
    }

    private void clearAddress() {
        TextView ip = view.findViewById(R.id.address_value);
        handler.post(new Runnable() {
            @Override
            public void run() {
                ip.setText("0.0.0.0");
            }
        });
    }

    private void clearBytes() {
        TextView textRxBytes = view.findViewById(R.id.rx_bytes);
        TextView textTxBytes = view.findViewById(R.id.tx_bytes);
        handler.post(new Runnable() {
            @Override
            public void run() {
                textRxBytes.setText("0 B");
                textTxBytes.setText("0 B");
            }
        });
    }

    /**
     * Timer.cancel lets a task that is already running finish but schedules no further runs. With
     * no timer, the method only leaves the field null.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    private void clearStatus() {
        TextView textStatus = view.findViewById(R.id.text_status);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Uses the same resource that initStatus maps to ordinal 3.
                textStatus.setText(2132017500);
            }
        });
    }

    /**
     * The Timer runs its task on its own background thread, with no initial delay and then every
     * 2000 ms. Each setter posts its view change through handler. Only initDataTimer starts it,
     * and only after stopTimer.
     */
    private void startTimer() {
        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                setDuration();
                setRxBytes();
                setTxBytes();
                setSpeed();
            }
        };
        timer = new Timer();
        timer.schedule(task, 0, 2 * 1000);
    }

    /**
     * Applies the same error override as initStatus before mapping the status to a progress value.
     */
    public void startConnectionProgress(Intent intent) {
        String status = intent.getStringExtra("connect_status");
        String errorStatus = intent.getStringExtra("error_status");

        ConnectionStatus connectStatus = ConnectionStatus.valueOf(status);
        ConnectionStatus errorConnectStatus = ConnectionStatus.valueOf(errorStatus);

        if (!errorConnectStatus.equals(NO_ERROR)) {
            connectStatus = errorConnectStatus;
        }
        int progress = 0;

        // Progress bar value per status ordinal; 0 leaves the bar unchanged
        switch (connectStatus.ordinal()) {
            case 0:
                progress = 40;
                break;
            case 1:
                progress = 100;
                break;
            case 4:
                progress = 10;
                break;
            case 6:
                progress = 12;
                break;
            case 7:
                progress = 14;
                break;
            case 8:
                progress = 16;
                break;
            case 9:
                progress = 18;
                break;
            case 10:
                progress = 20;
                break;
            case 11:
                progress = 22;
                break;
            case 12:
                progress = 24;
                break;
        }


        // Ordinals that are not listed leave progress at 0, so the bar keeps its last value. For
        // example, ordinal 1 moves it to 100, while ordinal 2 or 3 changes nothing.
        if (progress != 0) {
            buttonConnect.updateProgressBar(progress);
        }

        Log.d("Logname", "show waiting message " + connectStatus.toString());

        // These branches compare constants rather than ordinals. When an error has replaced the
        // status, none of them match unless the error is itself one of these constants, and the
        // notification stays as it was.
        if (connectStatus == CONNECTING) {
            stNotificationService.showWaitingNotification();
        } else if (connectStatus == CONNECTED) {
            stNotificationService.showConnectedNotification();
        } else if (connectStatus == DISCONNECTING || connectStatus == DISABLED) {
            stNotificationService.cancelNotification();
        }
    }

    /**
     * Runs when the connect button is released again during a connection attempt, through the
     * listener startClick installs. It stops the service and cancels the notification before
     * resetting the address and status labels, and it leaves currentStatus unchanged.
     */
    public void stopClick() {
        buttonConnect.buttonPressUpAnimation();
        stConnectionService.disconnect();
        stNotificationService.cancelNotification();
        initServerButton();
        clearAddress();
        clearStatus();


        // Waits one second off the main thread before resetting the button and listeners, so the
        // release animation can finish first. clear and initClick are then posted to the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        buttonConnect.clear();
                        initClick();
                    }
                });
            }
        }).start();
    }

    /**
     * Re-binds the connect button so its next release calls stopClick, letting the same button
     * cancel an attempt in progress. The connected callback is registered before the connection
     * starts, so it is in place when ButtonConnect reports success.
     */
    public void startClick() {
        buttonConnect.buttonPressUpAnimation();
        buttonConnect.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    buttonConnect.vibrate();
                    buttonConnect.buttonPressDownAnimation();
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    stopClick();
                }
                return true;
            }
        });

        buttonConnect.setConnectedCallBack(new ButtonConnect.ConnectedCallBack() {
            @Override
            public void onConnected() {
                onConnectedEvent();
            }
        });

        startConnection();
        initAddress();
    }

    /**
     * When offline, it sends its own "st_state" broadcast with CONNECTING and NO_INTERNET, so the
     * receiver shows the error through the usual path. setPackage limits delivery to this app.
     */
    private void startConnection() {
        if (NetworkUtils.isOnline()) {
            stConnectionService.startVpn();
        } else {
            Context context = App.context;
            Intent intent = new Intent("st_state");
            intent.putExtra("connect_status", CONNECTING.toString());
            intent.putExtra("error_status", NO_INTERNET.toString());
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
    }

    /**
     * The service disconnects at once, but the UI reset in onDisconnectedEvent waits for the
     * button animation to end.
     */
    public void disconnectClick() {
        stConnectionService.disconnect();

        buttonDisconnect.clickAnimationUp(new ButtonDisconnect.AnimationEndInterface() {
            @Override
            public void animationEnd() {
                onDisconnectedEvent();
            }
        });
    }

    /**
     * Repeats the teardown of onDisconnectedEvent, but uses disconnectSelect and the non-animated
     * disconnected view. It also posts ResetRunnable(3) after 360 ms on a Handler bound to the
     * calling thread's looper.
     */
    public void disconnectSelectServer() {
        stConnectionService.disconnectSelect();

        new Handler().postDelayed(new ResetRunnable(3), 360);

        currentStatus = DISABLED;
        connectionView.clearAnimation();
        connectionView.statusDisconnected();
        clearAddress();
        initServerButton();
        stopTimer();
        clearDuration();
        clearBytes();
        stNotificationService.cancelNotification();
        Log.d("Logname", "show disconnect message");
        isShowedNotification = false;
        initClick();
    }

    public void disconnectSelectProtocol() {
        // Tears down whichever controller reports CONNECTED, checking this one first. If neither
        // does, nothing happens.
        if (StController.currentStatus == CONNECTED){
            disconnectSelectServer();
        } else if ( OpenController.currentStatus == CONNECTED){
            OpenController openController = (OpenController) ServiceLocator.get(OpenController.class);
            openController.disconnectSelectServer();
        }

    }

    /**
     * The three database reads run on the calling thread: the selected pool id, then its pool,
     * then that pool's server. Only the host resolution runs on a new thread, and its result is
     * posted back to the label. When offline, the label keeps its current text.
     */
    public void initAddress() {
        MyApplicationDatabase database = MyApplicationDatabase.getInstance();
        int poolId = database.settingDao().getSelectedPoolId(1);
        PoolEntity poolEntity = database.poolDao().getPool(poolId, 1);
        ServerEntity serverEntity = database.poolDao().getServer(poolEntity.getId());

        TextView textAddress = view.findViewById(R.id.address_value);
        if (NetworkUtils.isOnline()) {

            new Thread(new Runnable() {
                @Override
                public void run() {

                    final String remote = NetworkUtils.resolveHost(serverEntity.getIp());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            textAddress.setText(remote);
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Restores the default bindings: releasing connect runs startClick, releasing disconnect runs
     * disconnectClick, and a server click opens the server list. It runs after every disconnect
     * and after stopClick's delay, replacing the cancel listener that startClick installed.
     */
    public void initClick() {
        if (StController.currentStatus == CONNECTED) {
            statusConnected();
            Log.d("Logname", "Status connected");
        } else {
            statusDisconnected();
            Log.d("Logname", "Status disconnected");
        }

        buttonConnect.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    buttonConnect.vibrate();
                    buttonConnect.buttonPressDownAnimation();
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    startClick();
                }
                return true;
            }
        });

        buttonDisconnect.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    buttonDisconnect.vibrate();
                    buttonDisconnect.clickAnimationDown();
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    disconnectClick();
                }
                return true;
            }
        });

        buttonServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openServerFragment();
            }
        });
    }


    /**
     * Shows only the connect button and resets its progress state.
     */
    private void statusDisconnected() {
        buttonProfile.hideButton();
        buttonDisconnect.hideButton();
        buttonConnect.showButton();
        buttonConnect.clear();
    }

    /**
     * Also reloads the address label, because a connected layout can be restored when the screen
     * is rebuilt.
     */
    private void statusConnected() {
        setStatusConnected();

        initAddress();

        buttonProfile.hideButton();
        buttonConnect.hideButton();

        connectionView.statusConnectedTwo();
        buttonDisconnect.showButton();
    }

    private void setStatusConnected() {
        TextView textStatus = view.findViewById(R.id.text_status);
        String statusConnected = App.context.getString(2132017403);

        handler.post(new Runnable() {
            @Override
            public void run() {
                textStatus.setText(statusConnected);
                textStatus.setTextColor(App.context.getResources().getColor(2131100484));
            }
        });

    }

    /**
     * currentStatus becomes CONNECTED only after the refresh timer has started. The connected
     * notification is shown here as well as by the CONNECTED broadcast.
     */
    public void onConnectedEvent() {
        buttonConnect.hideButton();
        connectionView.statusConnected();
        initDataTimer();
        currentStatus = CONNECTED;
        stNotificationService.showConnectedNotification();
        Log.d("Logname", "show connect message");
        buttonDisconnect.showButton();
    }

    /**
     * Ends with initClick, which sees DISABLED and brings back the connect button and default
     * listeners.
     */
    public void onDisconnectedEvent() {
        currentStatus = DISABLED;
        connectionView.clearAnimation();
        connectionView.statusDisconnectedAnimated();
        clearAddress();
        initServerButton();
        stopTimer();
        clearDuration();
        clearBytes();
        stNotificationService.cancelNotification();
        Log.d("Logname", "show disconnect message");
        isShowedNotification = false;
        initClick();
    }

    /**
     * Must be set before initView and every method that looks up views.
     */
    public void setView(View view) {
        this.view = view;
    }

    /**
     * Needed by updateData, vpnProfileInstall and the view lifecycle owner used for observing.
     */
    public void setFragment(ConnectionFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Read only by initView, so it must be set before initView runs.
     */
    public void setBundle(int initBundle) {
        this.initBundle = initBundle;
    }

    public void initVersionCode() {
        // The version text is hard-coded and posted to the label through handler.
        TextView textVersionCode = view.findViewById(R.id.version_code_text);
        String version = "3.9.7 (397)";
        handler.post(new Runnable() {
            @Override
            public void run() {
                textVersionCode.setText(version);
            }
        });
    }

}
