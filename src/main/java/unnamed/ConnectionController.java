/*
 * Runs the VPN connection screen: it maps connection state names to status text and a
 * connect-button progress value, and starts XorService with an action intent. For an empty action,
 * connect first reports CONNECTING and checks for an active network. It then either loads the
 * config on a background executor or starts the service with the parameters already loaded. Status
 * text is posted through the handler, so handler, buttonConnect and configLoader must be set
 * before setState or connect runs. A RECONNECTING state triggers a fresh connect followed by a
 * delayed update task.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.rg.nomadvpn.AppContextHolder;
import com.rg.nomadvpn.R;
import com.rg.nomadvpn.service.AppExecutors;
import com.rg.nomadvpn.service.ConfigCallable;
import com.rg.nomadvpn.ui.connection.ButtonConnect;
import com.rg.nomadvpn.ui.connection.ButtonDisconnect;
import com.rg.nomadvpn.ui.connection.ButtonProfile;
import com.rg.nomadvpn.ui.connection.ButtonServer;
import com.rg.nomadvpn.ui.connection.ConnectionFragment;
import com.rg.nomadvpn.ui.connection.GraphView;
import com.rg.nomadvpn.xor.ConnectionState;
import com.rg.nomadvpn.xor.XorParam;
import com.rg.nomadvpn.xor.XorService;

import java.util.Timer;

public final class ConnectionController {
    public boolean isRunning;
    public int lastProgress;
    public Timer timer;
    public TextView statusText;
    public TextView downloadText;
    public TextView uploadText;
    public TextView speedText;
    public TextView timeText;
    public TextView ipText;
    public ButtonConnect buttonConnect;
    public ButtonDisconnect buttonDisconnect;
    public ButtonProfile buttonProfile;
    public ButtonServer buttonServer;
    public GraphView graphView;
    public View rootView;
    public ConfigCallable configLoader;
    /**
     * Carries the status posts and the delayed reconnect task.
     */
    public Handler handler;
    public ConnectionFragment fragment;

    public DataReceiver connectionState;
    public static ConnectionController instance;

    /**
     * Passes the action and parameter to XorService in an intent extra named param_data; param is
     * null for any action other than a fresh connect.
     */
    public static void startService(String action, XorParam param) {
        Intent i = new Intent(AppContextHolder.context, XorService.class);
        i.setAction(action);
        i.putExtra("param_data", param);
        AppContextHolder.context.startService(i);
    }

    public final void setState(String string) {
        // valueOf throws IllegalArgumentException for a string that is not a ConnectionState
        // constant name.
        ConnectionState state = ConnectionState.valueOf(string);
        int progressValue = 0;

        // Progress bar value by ConnectionState ordinal
        switch (state.ordinal()) {
            case 0: // connected
                progressValue = 100;
                break;

            case 1: // connecting
                progressValue = 10;
                break;

            case 4: // loaded
                progressValue = 55;
                break;

            case 5: // iface
                progressValue = 56;
                break;

            case 6: // tunnel
                progressValue = 51;
                break;

            case 7: // no network
                progressValue = 53;
                break;

            case 8: // no dns
                progressValue = 52;
                break;

            case 9: // no response
                progressValue = 54;
                break;

            // Ordinals 2 and 3, and any ordinal above 9, leave the value at 0, so the progress bar
            // is left as it is.
            default: // do nothing
        }

        updateStatusText(state);

        // A new connect calls setState with CONNECTING, so the progress bar moves back to 10.
        if (ConnectionState.RECONNECTING.equals(state))
            this.reconnect();

        // Intermediate values, such as 55 for loaded, update the bar directly, while 0 means no
        // change.
        if (progressValue != 0 && progressValue != 100)
            buttonConnect.updateProgressBar(progressValue);

        // Full progress uses the overload that also takes a ProgressCallback bound to this
        // controller.
        if (progressValue >= 100) {
            this.buttonConnect.updateProgressBar(progressValue, new ProgressCallback(this));
        }
    }

    public final void reconnect() {
        this.connect("");
        // Posts an update task of kind 6 after 250 ms, once the connect request has been issued.
        this.handler.postDelayed(new UpdateTask(this, 6), 250);
    }

    /**
     * The connect and disconnect buttons share ButtonTouchListener and are told apart by kinds 0
     * and 1.
     */
    public final void bindListeners() {
        this.buttonConnect.setOnTouchListener(new ButtonTouchListener(0, this));
        this.buttonDisconnect.setOnTouchListener(new ButtonTouchListener(1, this));
        this.buttonServer.setOnClickListener(new ServerClickListener());
    }

    // Update the VPN status text
    public final void updateStatusText(ConnectionState state) {
        int status = 0;

        switch (state.ordinal()) {
            case 0:
                status = R.string.connected_status;
                break;
            case 1:
                status = R.string.connecting_status;
                break;
            case 2:
                status = R.string.reconnecting_status;
                break;
            case 3:
                status = R.string.disconnected_status;
                break;
            case 4:
                status = R.string.loaded_status;
                break;
            case 5:
                status = R.string.iface_status;
                break;
            case 6:
                status = R.string.tunnel_status;
                break;
            case 7:
                status = R.string.nonetwork_status;
                break;
            case 8:
                status = R.string.nodns_status;
                break;
            case 9:
                status = R.string.noresponse_status;
                break;
            default:
                status = R.string.error_status;
                break;
        }

        // The string is resolved here and handed, with the state, to a StatusPostTask on the
        // handler, so the views change on the handler's thread.
        String status_str = AppContextHolder.context.getResources().getString(status);

        this.handler.post(new StatusPostTask(this, status_str, state, 3));
    }

    public final void connect(String action) {
        // An empty action means a fresh connect; any other action goes straight to the service
        // with no parameter.
        if (action.equals("")) {
            this.setState("CONNECTING");

            ConnectivityManager cm =
                    (ConnectivityManager) AppContextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // With no active network, or one that is neither connected nor connecting, the attempt
            // ends with ERROR_NOINTERNET before any config work.
            if (activeNetwork == null || !activeNetwork.isConnectedOrConnecting()) {
                this.setState("ERROR_NOINTERNET");
                return;
            }

            // Load the config in the background first if it is not there yet
            if (configLoader.param == null || configLoader.param.config == null)
                AppExecutors.executor.execute(
                        new ExecutorTask(configLoader, new ConfigLoadCallback(this, action), 8, false));
            else
                ConnectionController.startService(action, configLoader.param);
        } else {
            // Non-empty actions skip the CONNECTING state and the network check.
            ConnectionController.startService(action, null);
        }
    }


}
