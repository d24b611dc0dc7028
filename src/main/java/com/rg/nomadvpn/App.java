package com.rg.nomadvpn;

import android.app.Application;

import com.rg.nomadvpn.service.ServerService;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because the database builder in MyApplicationDatabase.getInstance reads this
        // context.
        AppContextHolder.context = getApplicationContext();
        // Every start seeds the database before any screen reads it.
        new ServerService();
    }
}
