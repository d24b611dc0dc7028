package com.rg.nomadvpn.xor;

import android.content.Intent;
import android.net.VpnService;

/**
 * Runs the Xor connection: CONNECT starts a VpnConnector with the XorParam of the "param_data"
 * extra, DISCONNECT stops it, closes the tunnel and the sockets, and reports DISCONNECTED.
 */
public class XorService extends VpnService {

    /** The connection's last state, DISCONNECTED until a connection starts. */
    public static ConnectionState status = ConnectionState.DISCONNECTED;

    private VpnConnector connector;
    private Thread connectorThread;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is treated as carrying no action, so nothing is started or stopped.
        String action = intent == null ? null : intent.getAction();
        if ("com.rg.nomadvpn.xor.CONNECT".equals(action)) {
            // Any running connector is stopped first, so a second CONNECT replaces it rather than
            // running beside it.
            stopConnector();
            connector = new VpnConnector(this, (XorParam) intent.getSerializableExtra("param_data"));
            connectorThread = new Thread(connector);
            connectorThread.start();
        } else if ("com.rg.nomadvpn.xor.DISCONNECT".equals(action)) {
            stopConnector();
            // The stopped connector reports nothing more, so the service sets DISCONNECTED and
            // broadcasts it itself.
            status = ConnectionState.DISCONNECTED;
            sendBroadcast(new Intent("com.rg.nomadvpn.DATASEND").putExtra("data", status.toString()));
        }
        // START_NOT_STICKY: if the system kills the service, it is not restarted on its own.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        stopConnector();
        super.onDestroy();
    }

    private void stopConnector() {
        if (connector != null) {
            // An interrupted connector broadcasts no further state.
            connectorThread.interrupt();
            connector.singleExecutor.shutdownNow();
            new ConnectorTask(connector, 1).run();
            new ConnectorTask(connector, 3).run();
            // Cleared so that a later stop, such as onDestroy after a DISCONNECT, does nothing.
            connector = null;
        }
    }
}
