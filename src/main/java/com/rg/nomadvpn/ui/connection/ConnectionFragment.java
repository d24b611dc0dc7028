package com.rg.nomadvpn.ui.connection;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.VpnService;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.rg.nomadvpn.R;
import com.rg.nomadvpn.service.AppExecutors;
import com.rg.nomadvpn.service.ConfigCallable;
import com.rg.nomadvpn.service.CountryService;
import com.rg.nomadvpn.xor.XorService;

import java.util.Timer;

import unnamed.AppContextHolder;
import unnamed.ButtonTouchListener;
import unnamed.ConnectTask;
import unnamed.ConnectionController;
import unnamed.ConnectionState;
import unnamed.DataReceiver;
import unnamed.FragmentLifecycleObserver;
import unnamed.ReceiverRegistrar;
import unnamed.RefreshTimerTask;
import unnamed.ServiceLocator;
import unnamed.UpdateTask;

public class ConnectionFragment extends Fragment {

    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_connection, container, false);
        // Defaults to 0 when no arguments are given. A value of 1 triggers the reconnect and
        // connect steps below.
        int connected = 0;

        if(getArguments() != null) {
            connected = getArguments().getInt("isDisconnect", 0);
        }

        ConnectionController controller = new ConnectionController();
        controller.vpnPrepared = false;
        controller.handler = new Handler(Looper.getMainLooper());
        controller.connectionState = new DataReceiver(1, controller);
        controller.view = view;
        controller.fragment = this;
        controller.lastProgress = connected;
        // The controller is published as a static instance so that onActivityResult can reach the
        // same buttons later.
        ConnectionController.instance = controller;

        controller.textStatus = view.findViewById(R.id.text_status);
        controller.textDuration = controller.view.findViewById(R.id.text_duration);
        controller.textSpeed = controller.view.findViewById(R.id.text_speed);
        controller.textVersion = controller.view.findViewById(R.id.text_version);
        controller.textTrafficDownload = controller.view.findViewById(R.id.text_trafficdownload);
        controller.textTrafficUpload = controller.view.findViewById(R.id.text_trafficupload);
        controller.graphView = controller.view.findViewById(R.id.graph_viewone);
        controller.buttonConnect = new ButtonConnect(controller.view);
        controller.buttonDisconnect = new ButtonDisconnect(controller.view);
        controller.buttonProfile = new ButtonProfile(controller.view);
        controller.buttonServer = new ButtonServer(controller.view);
        controller.bindListeners();
        controller.buttonServer.initButtonTwo();
        controller.handler.post(new UpdateTask(controller, 5));

        // Without VPN permission only the profile button is shown
        if (!controller.vpnPrepared) {
            // prepare returns null when VPN permission has already been granted. Otherwise the
            // user must grant it through the profile button first.
            if (VpnService.prepare(AppContextHolder.context) == null) {
                controller.vpnPrepared = true;
            } else {
                controller.buttonConnect.hideButton();
                controller.buttonDisconnect.hideButton();
                controller.buttonProfile.showButton();
                controller.buttonProfile.setOnTouchListener(new ButtonTouchListener(3, controller));
            }
        }

        // The receiver listens for the status broadcast with this action. Senders must use exactly
        // this string.
        String STATE = "com.rg.nomadvpn.DATASEND";
        IntentFilter statusIntentFilter = new IntentFilter(STATE);
        ReceiverRegistrar.registerReceiver(AppContextHolder.context,
                controller.connectionState, statusIntentFilter);

        controller.configLoader = ServiceLocator.get(ConfigCallable.class);
        CountryService countryService = ServiceLocator.get(CountryService.class);

        getLifecycle().addObserver(new FragmentLifecycleObserver(controller));

        // On the first creation in the process, this runs one reconnect plus a background
        // ConnectTask in mode 0. The flag is cleared first so later recreations skip it.
        if (ConfigCallable.firstRun) {
            ConfigCallable.firstRun = false;
            controller.reconnect();

            AppExecutors.executor.execute(new ConnectTask(controller, 0));
        }

        // This is checked before the mode-1 task is queued, so when connected, reconnect runs
        // before that task.
        if(controller.lastProgress == 1 && XorService.state.equals(ConnectionState.CONNECTED)) {
            controller.reconnect();
        }

        if(controller.lastProgress == 1 ) {

            AppExecutors.executor.execute(new ConnectTask(controller, 1));

        }

        if (XorService.state.equals(ConnectionState.CONNECTED)) {
            controller.updateStatusText(XorService.state);
            controller.buttonDisconnect.showButton();
            controller.buttonConnect.hideButton();

            // Any existing timer is cancelled before a new one is created, so only one refresh
            // task ticks each second (0 ms delay, 1000 ms period).
            if (controller.timer != null) {
                controller.timer.cancel();
            }
            controller.timer = null;

            RefreshTimerTask timerTask = new RefreshTimerTask(controller);
            controller.timer = new Timer();
            controller.timer.schedule(timerTask, 0L, 1000L);

            controller.bindListeners();
        }


        if (XorService.state.equals(ConnectionState.DISCONNECTED)) {}

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result,data);

        // The request code is not checked, so any successful result swaps the profile button for
        // the connect button.
        if (result == Activity.RESULT_OK)
        {
            ConnectionController controller = ConnectionController.instance;
            controller.buttonProfile.hideButton();
            controller.buttonConnect.showButton();
        }
    }
}
