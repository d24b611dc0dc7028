package com.rg.nomadvpn;

import android.app.Application;

import com.rg.nomadvpn.db.MyApplicationDatabase;
import com.rg.nomadvpn.service.ServerService;

import unnamed.AppContextHolder;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.context = getApplicationContext();
        // The first start seeds the empty database before any screen reads it.
        if (!MyApplicationDatabase.getInstance().settingDao().exists()) {
            new ServerService();
        }
    }
}
