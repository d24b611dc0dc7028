/*
 * Binds to CharonVpnService on construction, passing itself to an StConnectionServiceConnection
 * that receives the binding.
 */
package com.rg.nomadvpn.service;

import android.content.Intent;

import com.bumptech.glide.c_2;

import org.strongswan.android.logic.CharonVpnService;

import servicebase.BaseService;

public class StConnectionService extends BaseService {

    public StConnectionService() {
        StConnectionServiceConnection serviceConnection = new StConnectionServiceConnection(this);
        Intent connectionService = new Intent(c_2.a, CharonVpnService.class);

        // Flags of 0 do not create the service, so the connection is reported only once
        // CharonVpnService is already running.
        c_2.a.bindService(connectionService, serviceConnection, 0);
    }

}
