/*
 * A broadcast receiver that only writes the connect_status and error_status extras of each intent
 * it receives to the debug log.
 */
package com.rg.nomadvpn.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class StStateReceiver extends BroadcastReceiver {

    //onReceive logs the connect and error status carried by the broadcast
    @Override
    public final void onReceive(Context context, Intent intent) {
        // getStringExtra returns null for a missing extra, and the log line then shows the text
        // null.
        String connectStatus = intent.getStringExtra("connect_status");
        String errorStatus = intent.getStringExtra("error_status");

        Log.d("Logname", "Connect status receive: " + connectStatus);
        Log.d("Logname", "Error status receive: " + errorStatus);
    }

}
