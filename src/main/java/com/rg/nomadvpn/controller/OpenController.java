/*
 * Runs the VPN connection screen. It wires the connect, disconnect, profile and server buttons,
 * and starts a tunnel by resolving a server address and handing a VpnProfile to OpenVPNService. It
 * also listens for "connectionState" broadcasts to update the status text, progress bar and
 * notification. The caller must call init() for the services, then setView, setFragment and
 * setBundle, and only then initView, which builds the buttons, observes the view model, binds
 * listeners and registers the receiver. State survives controller instances in the static
 * currentStatus, isCheckedVpnProfile and connectReceiverLast, and in the static fields of Session,
 * Traffic and SpeedCounter. While connected, a two-second Timer refreshes duration, byte counts
 * and speed, and every view update is posted to a main-looper Handler.
 */
package com.rg.nomadvpn.controller;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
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
import androidx.lifecycle.ViewModelProvider;

import b3.BaseController;
import b3.ServiceLocator;

import com.google.android.play.core.appupdate.App;
import com.rg.nomadvpn.MainActivity;
import com.rg.nomadvpn.R;
import com.rg.nomadvpn.db.MyApplicationDatabase;
import com.rg.nomadvpn.model.DnsEntity;
import com.rg.nomadvpn.model.PoolEntity;
import com.rg.nomadvpn.model.ServerEntity;
import com.rg.nomadvpn.service.AfterRunCallback;
import com.rg.nomadvpn.service.ConfigurationRunnable;
import com.rg.nomadvpn.service.GarbageService;
import com.rg.nomadvpn.service.OpenConnectionService;
import com.rg.nomadvpn.service.OpenNotificationService;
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

import d2.Traffic;

import d4.StringUtils;

import de.blinkt.openvpn.core.OpenVPNService;

import f3.Session;

import I4.VpnProfile;

import L4.SpeedCounter;

import c3.ConnectionStatus;

import y.Utils;

import android.support.v4.media.session.StateParser;

import l0.LocalBroadcastHub;
import l0.ReceiverRecord;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OpenController extends BaseController
{
    /**
     * Replaced by each new controller, so getInstance and the static onActivityResult always reach
     * the most recently constructed one, or null before any exists.
     */
    private static OpenController instance;

    public static OpenController getInstance() { return instance; }

    private ConnectionView connectionView;

    private View view;

    private ButtonConnect buttonConnect;

    private ButtonDisconnect buttonDisconnect;

    private ButtonProfile buttonProfile;

    private ButtonServer buttonServer;

    private ButtonProtocol buttonProtocol;

    private ConnectionViewModel connectionViewModel;

    private ConnectionFragment fragment;

    /**
     * Read once in initView: 1 disconnects only while currentStatus is CONNECTED, 2 disconnects
     * unconditionally, and any other value does nothing.
     */
    private int initBundle;

    /**
     * Null whenever no refresh is scheduled; stopTimer cancels and nulls it, and initDataTimer
     * stops it before creating a new one, so this controller runs at most one timer.
     */
    private Timer timer = null;

    /**
     * Bound to the main looper so that code running on the Timer thread or on stopClick's
     * background thread can safely post view changes to the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private OpenNotificationService openNotificationService;

    private OpenConnectionService openConnectionService;

    /**
     * Lets connectingNotification fire at most once per connection attempt; each disconnect path
     * resets it to false so the next attempt shows it again.
     */
    private boolean isShowedNotification = false;

    /**
     * Static so that a successful check survives new controller instances; once set, initView
     * never calls checkVpnProfile again in this process.
     */
    private static boolean isCheckedVpnProfile = false;

    /**
     * Static, so the receiver of an earlier controller is removed from the hub when a new one is
     * added.
     */
    private static BroadcastReceiver connectReceiverLast;

    /**
     * Static and shared by every controller; initView and initClick read it to pick the button
     * layout. Only onConnectedEvent sets CONNECTED, and the disconnect paths set DISABLED.
     */
    public static ConnectionStatus currentStatus = ConnectionStatus.DISABLED;

    /**
     * Must run before any connect, disconnect or notification call, because those dereference the
     * two service fields filled here without a null check.
     */
    public void init()
    {
        // Сервисы
        openNotificationService = ServiceLocator.get(OpenNotificationService.class);
        openConnectionService = ServiceLocator.get(OpenConnectionService.class);
    }

    /**
     * Only publishes this object as the static instance; the services and views stay null until
     * init, setView and initView are called.
     */
    public OpenController()
    {
        instance = this;
    }

    public void initAddress()
    {
    }

    private void clearAddress()
    {
    }

    public void initServerButton()
    {
        buttonServer.initButton();
    }

    /**
     * Tears down the connection without the animated status change. The service disconnects first
     * and currentStatus becomes DISABLED before initClick runs, so initClick shows the connect
     * button. Timer, duration and byte labels are reset, and the notification is cancelled.
     */
    public void disconnectSelectServer()
    {
        openConnectionService.disconnect();

        currentStatus = ConnectionStatus.DISABLED;

        connectionView.clearAnimation();
        connectionView.statusDisconnected();

        clearAddress();

        initServerButton();

        stopTimer();

        clearDuration();
        clearBytes();

        initClick();

        openNotificationService.cancel();

        isShowedNotification = false;
    }

    /**
     * Uses the same teardown as a server change, so both reasons reset the screen in the same way.
     */
    public void disconnectSelectProtocol()
    {
        disconnectSelectServer();
    }

    /**
     * Safe to call when nothing is scheduled. Timer.cancel stops future runs, but a tick already
     * executing still finishes and may post one last update.
     */
    private void stopTimer()
    {
        if(timer != null)
        {
            timer.cancel();
        }

        timer = null;
    }

    /**
     * Formats the time since Session.startTime as hh:mm:ss. For example, diff 3,725,000 ms gives
     * sec = 3725 % 60 = 5, min = 62 % 60 = 2 and hour = 1, which is shown as "01:02:05".
     */
    private void setDuration()
    {
        long current = new Date().getTime();

        long diff = current - Session.startTime;

        long ms = 1000;
        long s = ms * 60; // 1 min
        long m = s * 60; // 1 hour

        long sec = (diff / ms) % 60;
        long min = (diff / s) % 60;
        long hour = (diff / m) % 60;

        StringBuilder stringBuilder = Utils.newBuilder("%d:%d:%d");

        // The offsets 6, 3 and 0 point at the three %d tokens of "%d:%d:%d". The zeros are
        // inserted from right to left so that each insert leaves the smaller offsets still valid.
        if(sec < 10)
        {
            stringBuilder.insert(6, '0');
        }
        if(min < 10)
        {
            stringBuilder.insert(3, '0');
        }
        if(hour < 10)
        {
            stringBuilder.insert(0, '0');
        }

        String strDuration = String.format(stringBuilder.toString(), hour, min, sec);

        // The view lookup runs on the Timer thread and only setText is posted. The label must
        // exist in the layout set by setView.
        TextView textView = view.findViewById(R.id.textDuration);

        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                textView.setText(strDuration);
            }
        });
    }

    /**
     * Zeroes the shared start time and resets the label to its idle text; called on every
     * disconnect path after stopTimer so no tick overwrites it.
     */
    private void clearDuration()
    {
        Session.startTime = 0;

        TextView textView = view.findViewById(R.id.textDuration);

        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                textView.setText("00:00:00");
            }
        });
    }

    private void clearStatus()
    {
        TextView textView = view.findViewById(R.id.textStatus);

        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                textView.setText(R.string.state_disconnected);
            }
        });
    }

    /**
     * DELAY 0 gives an immediate first refresh. Timer.schedule with a period is fixed-delay, so
     * ticks come about 2000 ms after the previous one started. Call this only after initDataTimer
     * has set the counter baselines.
     */
    private void startTimer()
    {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run()
            {
                OpenController.this.setDuration();
                OpenController.this.setRxBytes();
                OpenController.this.setTxBytes();
                OpenController.this.setSpeed();
            }
        };

        /**
         * Interval Timer. Скорость отрисовки графиков входящего
         * и исходящего трафика, а так же время подключения
         */
        long DELAY = 0;
        long INTERVAL = 2000;

        timer = new Timer();

        // Each tick runs the four setters in order on the timer thread, and each setter posts its
        // own runnable to the main thread.
        timer.schedule(timerTask, DELAY, INTERVAL);
    }

    /**
     * Shows the bytes received by the app's uid since the connect baseline. For example, a
     * baseline of 5,000,000 and a counter of 5,250,000 show 250,000 bytes, formatted by
     * Traffic.formatBytes.
     */
    private void setRxBytes()
    {
        TextView textView = view.findViewById(R.id.textRxBytes);

        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                textView.setText(Traffic.formatBytes(TrafficStats.getUidRxBytes(Traffic.uid) - Traffic.rxBase));
            }
        });
    }

    /**
     * Same as setRxBytes but for sent bytes, measured against Traffic.txBase.
     */
    private void setTxBytes()
    {
        TextView textView = view.findViewById(R.id.textTxBytes);

        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                textView.setText(Traffic.formatBytes(TrafficStats.getUidTxBytes(Traffic.uid) - Traffic.txBase));
            }
        });
    }

    /**
     * Both labels are reset in one posted runnable, so they change together on the UI thread.
     */
    private void clearBytes()
    {
        TextView textViewRx = view.findViewById(R.id.textRxBytes);
        TextView textViewTx = view.findViewById(R.id.textTxBytes);

        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                textViewTx.setText("0 B");
                textViewRx.setText("0 B");
            }
        });
    }

    /**
     * The local connectionView shadows the field but is looked up from the same view id. The
     * counter is read inside the posted runnable, so the delta covers the time between main-thread
     * runs.
     */
    private void setSpeed()
    {
        ConnectionView connectionView = view.findViewById(R.id.connectionCircleView);

        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                long rxBytes = TrafficStats.getUidRxBytes(SpeedCounter.uid);

                // Integer math: bytes become whole MiB, times 8 gives megabits, divided by the
                // 2-second divisor gives a per-second figure. For example, a delta of 3,145,728
                // bytes becomes 3 × 8 / 2 = 12, while anything under 1 MiB per tick shows 0.
                String second = String.valueOf(((rxBytes - SpeedCounter.lastRxBytes) / 1024 / 1024 * 8) / SpeedCounter.divisor);

                // Saving the counter makes the next tick measure only new traffic.
                SpeedCounter.lastRxBytes = rxBytes;

                connectionView.downloadAnimation(second);
            }
        });
    }

    /**
     * Reached through the ButtonConnect connected callback that startClick registers. It swaps the
     * buttons, restarts the counters at zero and only then marks the status CONNECTED.
     */
    public void onConnectedEvent()
    {
        openNotificationService.updateConnectionNotification();

        buttonConnect.hideButton();

        buttonDisconnect.showButton();

        // Время, байты и скорость
        initDataTimer();

        currentStatus = ConnectionStatus.CONNECTED;

        Log.d("Logname", "Show connect");
    }

    /**
     * Stopping first prevents two timers from posting at once. The start time and the byte
     * baselines are taken here, so duration and counts start from zero at connect.
     */
    private void initDataTimer()
    {
        stopTimer();

        Session.startTime = new Date().getTime();

        try {
            // The app's own uid comes from the package manager. If the lookup fails, the exception
            // is only printed and the static uid keeps its earlier value.
            Traffic.uid = App.context.getPackageManager().getPackageInfo(App.context.getPackageName(), PackageManager.GET_PERMISSIONS).applicationInfo.uid;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Traffic.rxBase = 0;
        Traffic.txBase = 0;

        Traffic.rxBase = TrafficStats.getUidRxBytes(Traffic.uid);
        Traffic.txBase = TrafficStats.getUidTxBytes(Traffic.uid);


        try {
            SpeedCounter.uid = App.context.getPackageManager().getPackageInfo(App.context.getPackageName(), PackageManager.GET_PERMISSIONS).applicationInfo.uid;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Matches the 2000 ms timer interval, so setSpeed reports an average per second. The
        // baseline read here makes the first tick measure traffic since connect.
        SpeedCounter.divisor = 2;
        SpeedCounter.lastRxBytes = TrafficStats.getUidRxBytes(SpeedCounter.uid);

        startTimer();
    }

    /**
     * Writes a fixed version label into textVersion through the main-thread handler.
     */
    public void initVersionCode()
    {
        TextView textView = view.findViewById(R.id.textVersion);

        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                textView.setText("4.0.5 (423)");
            }
        });
    }

    /**
     * Runs after the disconnect button's release animation ends. It does not call the connection
     * service itself, because disconnectClick already did so before the animation.
     */
    public void onDisconnectedEvent()
    {
        currentStatus = ConnectionStatus.DISABLED;

        connectionView.clearAnimation();
        connectionView.statusDisconnectedAnimated();

        openNotificationService.cancel();

        initServerButton();

        stopTimer();

        clearDuration();
        clearBytes();

        initClick();

        isShowedNotification = false;
    }

    /**
     * The disconnect request is sent at once, but the screen reset waits for the button's
     * animation-end callback, so the animation plays over the old state.
     */
    public void disconnectClick()
    {
        openConnectionService.disconnect();

        buttonDisconnect.clickAnimationUp(new ButtonDisconnect.AnimationEndInterface()
        {
            @Override
            public void animationEnd()
            {
                onDisconnectedEvent();
            }
        });
    }

    /**
     * Bound to the connect button by startClick, so it cancels an attempt that is still in
     * progress. Unlike the other teardown paths it also resets the status text right away, before
     * the delayed work runs.
     */
    public void stopClick()
    {
        buttonConnect.buttonPressUpAnimation();

        openConnectionService.disconnect();

        currentStatus = ConnectionStatus.DISABLED;

        connectionView.clearAnimation();
        connectionView.statusDisconnected();

        clearAddress();

        initServerButton();

        stopTimer();

        clearDuration();
        clearBytes();
        clearStatus();

        isShowedNotification = false;

        // The notification cancel and the connect button reset wait about one second in the
        // background, which lets the press animation and the disconnect settle first. The button
        // reset and initClick are then posted to the main thread.
        new Thread(new Runnable() {
            @Override
            public void run()
            {
                try
                {
                    // An interrupted sleep is only printed, and the cancel and reset then run
                    // without the full delay.
                    Thread.sleep(1000);
                }
                catch (Exception exc)
                {
                    exc.printStackTrace();
                }

                openNotificationService.cancel();

                handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        buttonConnect.clear();

                        initClick();
                    }
                });
            }
        }).start();
    }

    /**
     * Takes the address already chosen in ConfigurationRunnable. When none is set it falls back to
     * the database: the pool id saved in settings, else pool (0, 0), then that pool's server.
     * These lookups assume at least that fallback pool and one server in it exist.
     */
    private void startConnection()
    {
        ConfigurationRunnable configurationRunnable = ServiceLocator.get(ConfigurationRunnable.class);

        String serverIp = configurationRunnable.serverIp;

        if(serverIp == null)
        {
            MyApplicationDatabase dao = MyApplicationDatabase.getDatabase();

            int currentProtocol = dao.settingsDao().findPoolId(0);
            PoolEntity poolEntity = dao.serverDao().findPool(currentProtocol, 0);

            if(poolEntity == null)
            {
                poolEntity = dao.serverDao().findPool(0, 0);
            }

            ServerEntity serverEntity = dao.serverDao().findServer(poolEntity.getId());

            serverIp = serverEntity.getIp();
        }

        // Handed to GarbageService together with the address. When no profile exists yet, the
        // configuration is reset and rebuilt in the order DNS, protocol, server, options, and the
        // profile is read again.
        AfterRunCallback callback = new AfterRunCallback() {
            @Override
            public void runAfter()
            {
                // Получаю ConfigurationRunnable
                ConfigurationRunnable configurationRunnable = ServiceLocator.get(ConfigurationRunnable.class);

                // Вытаскиваю профиль
                VpnProfile profile = configurationRunnable.profile;

                if(profile == null)
                {
                    configurationRunnable.reset();

                    // Если он null, то применяю ресурсы
                    MyApplicationDatabase dao = MyApplicationDatabase.getDatabase();

                    // Получаю dns
                    int dnsId = dao.settingsDao().getSettings().getDns();
                    DnsEntity dns = dao.dnsDao().findOne(dnsId);

                    // An unknown saved DNS id falls back to the entry with id 0.
                    if(dns == null)
                    {
                        dns = dao.dnsDao().findOne(0);
                    }

                    configurationRunnable.dns = dns;
                    configurationRunnable.applyDns();
                    configurationRunnable.applyProtocol();
                    configurationRunnable.applyServer();
                    configurationRunnable.applyOptions();

                    // Снова пробую взять профиль
                    profile = configurationRunnable.profile;
                }

                // Передаю основному активити сервиса

                // Получаю основной контекст
                Context appContext = App.context;

                // Помещаю в поле статического класса App профиль
                App.profile = Objects.requireNonNull(profile);

                // Получаю имя пакета
                String packageName = appContext.getPackageName();

                // Создаю намерение
                Intent intent = new Intent(appContext, OpenVPNService.class);
                // The extras are keyed by the app's package name. The service gets the profile's
                // UUID as a string and a profileVersion of 0.
                intent.putExtra(StringUtils.concat(packageName, ".profileUUID"), profile.uuid.toString());
                intent.putExtra(packageName + ".profileVersion", 0);

                // Запускаю сервис
                appContext.startService(intent);
            }
        };

        GarbageService clearConfig = new GarbageService();
        clearConfig.serverIp = serverIp;
        clearConfig.callback = callback;

        // Выполняю очистку файлов конфигурации и прочего в фоновом режиме
        ExecutorService clearExecutor = Executors.newSingleThreadExecutor();
        clearExecutor.submit(clearConfig);
        clearExecutor.shutdown();

        // Скрываю если автоматичеый режим включен
        if(configurationRunnable.autoServerMode == 0)
        {
            buttonServer.initAutoServer();
        }
    }

    /**
     * VpnService.prepare returns the system consent intent, and the fragment starts it with
     * request code 1. This is reached only from the profile button, which is shown only when
     * prepare returned non-null.
     */
    public void vpnProfileInstall()
    {
        Intent intent = VpnService.prepare(App.context);

        fragment.startActivityForResult(intent, 1);
    }

    /**
     * Static, so it acts on getInstance() and ignores the request code and data. On consent,
     * initClick shows the connect layout again, which also hides the profile button.
     */
    static public void onActivityResult(int request, int resultCode, Intent data)
    {
        if(resultCode == Activity.RESULT_OK)
        {
            OpenController.getInstance().initClick();
        }
        else
        {
            Log.d("Logname", "No permission");
        }
    }

    /**
     * A null result from prepare means consent is already granted; only that case sets the static
     * flag. Otherwise the flag stays false and the next initView checks again.
     */
    private boolean isVpnProfileInstalled()
    {
        Intent intent = VpnService.prepare(App.context);

        if(intent == null)
        {
            isCheckedVpnProfile = true;

            return true;
        }

        return false;
    }

    /**
     * Disconnects once more than 14,400,000 ms have passed since Session.startTime. For example, 4
     * h 1 min connected is 14,460,000 ms, which is over the limit.
     */
    private void checkDisconnect()
    {
        long timePassedConnect = new Date().getTime() - Session.startTime;
        long timeDisconnect = 4 * 60 * 60 * 1000; // 4 часа

        if(timePassedConnect > timeDisconnect)
        {
            disconnectSelectServer();
        }
    }

    /**
     * When consent is missing, both connection buttons are hidden and only the profile button
     * stays. Pressing it vibrates and animates, and releasing it launches the consent request.
     * Returning true consumes every touch event.
     */
    private void checkVpnProfile()
    {
        if(!isVpnProfileInstalled())
        {
            buttonConnect.hideButton();
            buttonDisconnect.hideButton();

            buttonProfile.showButton();

            buttonProfile.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent)
                {
                    if(motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                    {
                        buttonProfile.vibrate();
                        buttonProfile.clickAnimationDown();
                    }

                    if(motionEvent.getAction() == MotionEvent.ACTION_UP)
                    {
                        buttonProfile.clickAnimationUp();

                        OpenController.this.vpnProfileInstall();
                    }

                    return true;
                }
            });
        }
    }

    /**
     * Sets the connected layout: green status text, connected circle state, disconnect button
     * visible, profile and connect buttons hidden.
     */
    private void statusConnected()
    {
        setStatusConnected();

        buttonProfile.hideButton();

        buttonConnect.hideButton();

        connectionView.statusConnectedTwo();

        buttonDisconnect.showButton();
    }

    /**
     * Sets the idle layout: only the connect button is visible, and clear() resets it from any
     * earlier progress or press state.
     */
    private void statusDisconnected()
    {
        buttonProfile.hideButton();

        buttonDisconnect.hideButton();

        buttonConnect.showButton();

        buttonConnect.clear();
    }


    /**
     * Chooses the layout from the shared currentStatus, then rebinds every listener, replacing
     * earlier ones. Releasing the connect button calls startClick, which rebinds that button to
     * stopClick, so each disconnect path calls this method again to restore startClick.
     */
    public void initClick()
    {
        // Если состояние коннект
        if(currentStatus == ConnectionStatus.CONNECTED)
        {
            statusConnected();

            Log.d("Logname", "Status connected");
        }
        else
        {
            statusDisconnected();

            Log.d("Logname", "Status disconnected");
        }

        buttonConnect.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                {
                    buttonConnect.vibrate();
                    buttonConnect.buttonPressDownAnimation();
                }

                if(motionEvent.getAction() == MotionEvent.ACTION_UP)
                {
                    startClick();
                }

                return true;
            }
        });

        buttonDisconnect.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                {
                    buttonDisconnect.vibrate();

                    buttonDisconnect.clickAnimationDown();
                }

                if(motionEvent.getAction() == MotionEvent.ACTION_UP)
                {
                    disconnectClick();
                }

                return true;
            }
        });

        buttonServer.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                OpenController.this.openServerFragment();
            }
        });
    }

    /**
     * Adds ProtocolFragment with a slide animation on top of the existing fragments without
     * replacing them. The add call passes no container id, arguments or tag.
     */
    public void openProtocolFragment()
    {
        FragmentManager fragmentManager = MainActivity.getInstance().getSupportFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);

        fragmentTransaction.add(ProtocolFragment.class, null, null);

        fragmentTransaction.commit();
    }

    /**
     * Same transaction as openProtocolFragment, but for ServerFragment.
     */
    public void openServerFragment()
    {
        FragmentManager fragmentManager = MainActivity.getInstance().getSupportFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);

        fragmentTransaction.add(ServerFragment.class, null, null);

        fragmentTransaction.commit();
    }

    /**
     * Must be called before initView and before any label update, because every findViewById here
     * goes through this view.
     */
    public void setView(View view)
    {
        this.view = view;
    }

    /**
     * Gets the view model scoped to the fragment and observes the country with the fragment's view
     * lifecycle, so updates stop when that view is destroyed. This needs setFragment first, an
     * existing fragment view, and buttonServer already built.
     */
    public void updateData()
    {
        connectionViewModel = new ViewModelProvider(fragment).get(ConnectionViewModel.class);

        connectionViewModel.getCountry().observe(fragment.getViewLifecycleOwner(), new Observer<String>()
        {
            @Override
            public void onChanged(String data)
            {
                buttonServer.setCountry(data);
            }
        });

    }

    /**
     * Used for the view model scope, the view lifecycle owner and startActivityForResult, so it
     * must be set before initView.
     */
    public void setFragment(ConnectionFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * Stored for initView; see initBundle for the meaning of the values.
     */
    public void setBundle(int value)
    {
        initBundle = value;
    }

    /**
     * The order matters. The buttons must exist before updateData and initClick use them. The
     * bundle disconnects run after the first initClick and reset the layout again. The profile
     * check comes last, so a missing consent hides the connect buttons that initClick just showed.
     */
    public void initView()
    {
        // Получение вью
        connectionView = view.findViewById(R.id.connectionCircleView);

        connectionView.setView(view);

        connectionView.init();

        buttonConnect = new ButtonConnect(view);

        buttonDisconnect = new ButtonDisconnect(view);

        buttonProfile = new ButtonProfile(view);

        buttonServer = new ButtonServer(view);

        buttonProtocol = new ButtonProtocol(view);

        // Инициализация модели
        updateData();

        // Привязка к кнопке подключения
        initClick();

        // Привязка ресиверов
        registerReceiver();

        // Версия приложения
        initVersionCode();

        // Инициализация кнопки "Сервер"
        initServerButton();

        // Если коннект и выбор серва
        if(currentStatus == ConnectionStatus.CONNECTED && initBundle == 1)
        {
            disconnectSelectServer();
        }

        // Если выбор протокола
        if(initBundle == 2)
        {
            disconnectSelectProtocol();
        }

        // Проверка установки
        if(!isCheckedVpnProfile)
        {
            checkVpnProfile();
        }
    }

    /**
     * Posts any text to the status label, keeping its current color.
     */
    private void setStatus(final String state)
    {
        TextView textView = view.findViewById(R.id.textStatus);

        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                textView.setText(state);
            }
        });
    }

    /**
     * Maps the state index to a progress percentage. A result of 0 (indexes 10 and 11, or any
     * unlisted one) leaves the bar unchanged. For example, index 17 calls updateProgressBar(40)
     * and index 21 calls it with 100.
     */
    public void startConnectionProgress(Intent intent)
    {
        double progress = 0;

        String status = intent.getStringExtra("state");

        switch(Utils.stateIndex(StateParser.parse(status)))
        {
            case 0:
                progress = 10;
                break;
            case 1:
                progress = 10;
                break;
            case 2:
                progress = 35;
                break;
            case 3:
                progress = 10;
                break;
            case 4:
                progress = 10;
                break;
            case 5:
                progress = 10;
                break;
            case 6:
                progress = 10;
                break;
            case 7:
                progress = 20;
                break;
            case 8:
                progress = 35;
                break;
            case 9:
                progress = 10;
                break;
            case 10:
                break;
            case 11:
                break;
            case 12:
                progress = 20;
                break;
            case 13:
                progress = 10;
                break;
            case 14:
            {
                progress = 10;
                break;
            }
            case 15:
            {
                progress = 20;
                break;
            }
            case 16:
            {
                progress = 30;
                break;
            }
            case 17:
            {
                progress = 40;
                break;
            }
            case 18:
            {
                progress = 50;
                break;
            }
            case 19:
            {
                progress = 50;
                break;
            }
            case 20:
            {
                progress = 60;
                break;
            }
            case 21:
            {
                progress = 100;
                break;
            }
        }

        // The notification check uses the raw parsed code, not the index returned by
        // Utils.stateIndex that chose the progress above.
        int code = StateParser.parse(status);

        if(progress != 0)
        {
            buttonConnect.updateProgressBar((int) progress);
        }

        // Если код состояния не 12 и уведомление ещё не показывали
        if(code != 12 && !isShowedNotification)
        {
            openNotificationService.connectingNotification();

            isShowedNotification = true;
        }
    }

    /**
     * The receiver is registered by writing into the hub's receiver and action maps under the
     * receiverMap lock, which mirrors a normal registration. Every call first removes the receiver
     * the previous call added.
     */
    private void registerReceiver()
    {
        // Only intents carrying a "state" extra are handled. The status text is updated before the
        // progress bar, and both run on the thread that delivers the broadcast.
        BroadcastReceiver connectReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                if(intent.getStringExtra("state") != null)
                {
                    initStatus(intent);
                    startConnectionProgress(intent);
                }
            }
        };

        LocalBroadcastHub localBroadcastHub = LocalBroadcastHub.getInstance(App.context);

        IntentFilter filter = new IntentFilter("connectionState");

        ReceiverRecord record;

        // Holding the receiverMap lock keeps these map edits from mixing with the hub's own
        // registrations.
        synchronized (localBroadcastHub.receiverMap)
        {
            // Removing the previous controller's records from both maps leaves one screen receiver
            // for "connectionState". The action list lookup relies on that earlier registration
            // having created the list.
            ArrayList<ReceiverRecord> recordsLast = localBroadcastHub.receiverMap.remove(connectReceiverLast);

            if(recordsLast != null)
            {
                localBroadcastHub.actionMap.get("connectionState").removeAll(recordsLast);
            }

            connectReceiverLast = connectReceiver;

            record = new ReceiverRecord(filter, connectReceiver);

            ArrayList<ReceiverRecord> records = localBroadcastHub.receiverMap.get(connectReceiver);

            if(records == null)
            {
                records = new ArrayList<>(1);

                localBroadcastHub.receiverMap.put(connectReceiver, records);
            }

            records.add(record);

            // The filter holds only "connectionState", so this loop adds the single record to that
            // action's list, creating the list on first use.
            for(int i = 0; i < filter.countActions(); i++)
            {
                String action = filter.getAction(i);

                ArrayList<ReceiverRecord> records1 = localBroadcastHub.actionMap.get(action);

                if(records1 == null)
                {
                    records1 = new ArrayList<>(1);

                    localBroadcastHub.actionMap.put(action, records1);
                }

                records1.add(record);
            }
        }
    }

    /**
     * Posts the connected string with the gray_green color. It is called from statusConnected when
     * the layout is built while already CONNECTED.
     */
    private void setStatusConnected()
    {
        TextView textView = view.findViewById(R.id.textStatus);
        final String resultStatus = App.context.getString(R.string.state_connected);

        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                // Установка
                textView.setText(resultStatus);

                // Установка цвета
                textView.setTextColor(App.context.getResources().getColor(R.color.gray_green));
            }
        });
    }

    /**
     * Maps the state index to a string resource, then compares the text with the connected string.
     * A match colors the label gray_green and switches the circle to its connected state; any
     * other text colors it gray_red. For example, index 21 yields the connected string and turns
     * the label green.
     */
    private void initStatus(Intent intent)
    {
        String resultString = "";

        String status = intent.getStringExtra("state");

        if (status != null)
        {
            switch (Utils.stateIndex(StateParser.parse(status)))
            {
                case 0:
                    resultString = App.context.getResources().getString(R.string.state_noprocess);
                    break;
                case 1:
                    resultString = App.context.getResources().getString(R.string.state_connecting);
                    break;
                case 2:
                    resultString = App.context.getResources().getString(R.string.state_wait);
                    break;
                case 3:
                    resultString = App.context.getResources().getString(R.string.state_currentlyconnected_title);
                    break;
                case 4:
                    resultString = App.context.getResources().getString(R.string.state_reconnecting);
                    break;
                case 5:
                    resultString = App.context.getResources().getString(2132017399);
                    break;
                case 6:
                    resultString = App.context.getResources().getString(R.string.state_assign_ip);
                    break;
                case 7:
                    resultString = App.context.getResources().getString(2132018084);
                    break;
                case 8:
                    resultString = App.context.getResources().getString(2132017250);
                    break;
                case 9:
                    resultString = App.context.getResources().getString(R.string.state_resolve);
                    break;
                case 10:
                    resultString = App.context.getResources().getString(2132017959);
                    break;
                case 11:
                    resultString = App.context.getResources().getString(R.string.state_disconnected);
                    break;
                case 12:
                    resultString = App.context.getResources().getString(R.string.state_scanning);
                    break;
                case 13:
                    resultString = App.context.getResources().getString(R.string.state_prepare);
                    break;
                case 14:
                    resultString = App.context.getResources().getString(R.string.state_getconfig);
                    break;
                case 15:
                    resultString = App.context.getResources().getString(R.string.state_gateway);
                    break;
                case 16:
                    resultString = App.context.getResources().getString(2132018151);
                    break;
                case 17:
                    resultString = App.context.getResources().getString(2132017252);
                    break;
                case 18:
                    resultString = App.context.getResources().getString(2132017587);
                    break;
                case 19:
                    resultString = App.context.getResources().getString(2132017242);
                    break;
                case 20:
                    resultString = App.context.getResources().getString(R.string.exiting);
                    break;
                case 21:
                    resultString = App.context.getResources().getString(R.string.state_connected);
                    break;
                default:
                    resultString = App.context.getResources().getString(0);
                    break;
            }

            // The comparison is by text content, so the label turns green for any case whose
            // resource resolves to the same string as state_connected.
            final String resultStatus = App.context.getResources().getString(R.string.state_connected);

            final String resultString2 = resultString;

            final TextView textView = view.findViewById(R.id.textStatus);

            handler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    // Установка
                    textView.setText(resultString2);

                    // Установка цвета
                    if(resultString2.equals(resultStatus))
                    {
                        textView.setTextColor(App.context.getResources().getColor(R.color.gray_green));

                        OpenController.this.connectionView.statusConnected();
                    }
                    else
                    {
                        textView.setTextColor(App.context.getResources().getColor(R.color.gray_red));
                    }
                }
            });
        }
    }

    /**
     * The order lets the user cancel at once: the connect button is rebound to stopClick, and the
     * connected callback is registered before startConnection begins the background work that can
     * report success.
     */
    public void startClick()
    {
        buttonConnect.buttonPressUpAnimation();

        buttonConnect.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                {
                    buttonConnect.vibrate();
                    buttonConnect.buttonPressDownAnimation();
                }

                if(motionEvent.getAction() == MotionEvent.ACTION_UP)
                {
                    stopClick();
                }

                return true;
            }
        });

        buttonConnect.setConnectedCallBack(new ButtonConnect.ConnectedCallBack()
        {
            @Override
            public void onConnected()
            {
                OpenController.this.onConnectedEvent();
            }
        });

        startConnection();
    }
}
