package com.rg.nomadvpn.service;

import com.rg.nomadvpn.db.MyApplicationDatabase;
import com.rg.nomadvpn.locator.ServiceBase;
import com.rg.nomadvpn.model.DnsEntity;
import com.rg.nomadvpn.model.PoolEntity;
import com.rg.nomadvpn.model.ServerEntity;
import com.rg.nomadvpn.model.SettingEntity;
import com.rg.nomadvpn.xor.XorParam;

import java.util.function.Consumer;

/**
 * Builds the connection parameters of the chosen pool from the database: the settings row's pool
 * and DNS entry, the pool's least loaded server and the apps switched on in the app filter.
 */
public class ConfigCallable extends ServiceBase {

    /** Set until the connection screen has dropped the connection and reloaded the config. */
    public static boolean reloadPending = true;

    public XorParam xorParam;
    public ServerEntity currentServer;

    public void loadConfig() {
        MyApplicationDatabase database = MyApplicationDatabase.getInstance();
        SettingEntity settings = database.settingDao().getSettings();
        // Pools and DNS entries are looked up by the sortId stored in settings, not by row id.
        PoolEntity pool = database.poolDao().getPool(settings.getPool());
        DnsEntity dns = database.dnsDao().getDns(settings.getDns());
        currentServer = pool == null ? null : database.poolDao().getServer(pool.getId());

        XorParam param = new XorParam();
        param.allowedApps.addAll(database.applicationDao().getPackageNames(true));
        // Without both a server and a DNS entry, only allowedApps is filled and the other fields
        // keep XorParam's defaults.
        if (currentServer != null && dns != null) {
            param.serverHost = currentServer.getIp();
            param.dnsServer = dns.getDnsOne();
            param.config = currentServer.getFile();
        }
        // Assigned last, so xorParam changes only when the whole load succeeds.
        xorParam = param;
    }

    /** Loads the config and hands it on; null when it could not be loaded. */
    public void requestConfig(Consumer<XorParam> callback) {
        XorParam param = null;
        try {
            loadConfig();
            param = xorParam;
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // Runs on the caller's thread and receives null after any runtime failure, such as a
        // missing settings row.
        callback.accept(param);
    }
}
