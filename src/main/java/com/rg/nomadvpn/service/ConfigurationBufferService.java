/*
 * Prepares an OpenVPN profile in the background so it is ready before a connection is requested.
 * preload starts a thread that picks a server, collects the package names of the stored apps,
 * reads that server's configuration from the app assets and builds the profile from all three. The
 * steps must run in that order because later ones read the fields that earlier ones set. Callers
 * read the result through getPreloadProfile.
 */
package com.rg.nomadvpn.service;

import android.os.RemoteException;

import com.rg.nomadvpn.db.AppHolder;
import com.rg.nomadvpn.db.CurrentHolder;
import com.rg.nomadvpn.db.ServerHolder;
import com.rg.nomadvpn.locator.ServiceBase;
import com.rg.nomadvpn.model.AppInfoModel;
import com.rg.nomadvpn.model.PoolModel;
import com.rg.nomadvpn.model.ServerModelBase;
import com.rg.nomadvpn.utils.MyApplicationContext;

import de.blinkt.openvpn.OpenVpnApi;
import de.blinkt.openvpn.VpnProfile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.stream.Collectors;

public class ConfigurationBufferService extends ServiceBase {

    private String config = null;
    private VpnProfile vpnProfile = null;
    private ServerModelBase serverModel = null;
    private List<String> disallowedApps = null;

    public ConfigurationBufferService() {
    }

    public void preload() {

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                preloadServer();
                preloadDisallowedApps();
                preloadConfiguration();
                preloadProfile();
            }
        });
        thread.start();
    }

    /**
     * The current server id is used as an index into the pool list, and the pool then chooses
     * which of its servers to use.
     */
    private void preloadServer() {

        PoolModel poolModel = (PoolModel) ServerHolder.getInstance().getPoolList().get(CurrentHolder.getServerId());
        int serverIndex = poolModel.getFreeServerIndex();
        serverModel = (ServerModelBase) poolModel.getServerList().get(serverIndex);
    }

    /**
     * Joins the asset's lines, each followed by a newline, so lines "a" and "b" give "a\nb\n".
     * Returns null if the asset cannot be opened or read.
     */
    private String readConfiguration(String fileName) {

        try {
            InputStream inputStream = MyApplicationContext.getAppContext().getAssets().open(fileName);
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader reader = new BufferedReader(inputStreamReader);
            String line;
            String result = "";
            while ((line = reader.readLine()) != null) {
                result += line + "\n";
            }
            line = reader.readLine();
            reader.close();
            return result;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * If no apps are stored, the previous list is kept, which is null before the first successful
     * load.
     */
    private void preloadDisallowedApps() {

        List<AppInfoModel> apps = AppHolder.getAll();
        if (apps != null) {
            disallowedApps = apps.stream().map(AppInfoModel::getPackageName).collect(Collectors.toList());
        }
    }

    private void preloadConfiguration() {

        String data = readConfiguration(serverModel.getFileName());
        config = new String(data);
    }

    private void preloadProfile() {

        try {
            vpnProfile = OpenVpnApi.createVpnProfile(MyApplicationContext.getAppContext(), config, serverModel.getCountry(),
                serverModel.getUser(), serverModel.getPassword(), disallowedApps);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null until a preload has stored a profile. A later preload replaces the stored profile when
     * it completes.
     */
    public VpnProfile getPreloadProfile() {

        if (vpnProfile != null) {
            return vpnProfile;
        }
        else {
            return null;
        }
    }
}
