/*
 * Fetches a version code over HTTPS at most once per ten hours and stores it in the version_name
 * preferences. call() checks the stored time, downloads and parses the JSON into a VersionModel,
 * saves its code and only then records the time, so a failed or empty fetch is retried on the next
 * call.
 */
package com.rg.nomadvpn.service;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.k_2;
import com.rg.nomadvpn.model.VersionModel;

import d7.a_2;

import j4.c_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.URL;
import java.util.Date;
import java.util.concurrent.Callable;

import javax.net.ssl.HttpsURLConnection;

public class VersionRunnable implements Callable<Integer> {

    private static final String SERVER_URL = "https://vpn-service.example/api/version/code";

    @Override
    public Integer call() {
        if(isTimeToShow()) {
            VersionModel model = update();
            if (model != null) {
                addToHolder(model);

                long last = new Date().getTime();
                SharedPreferences preferences = c_2.b.getSharedPreferences("version_name",0);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putLong("version_time", last);
                editor.apply();
                Log.d("Logname", "Version added");
            }
        }
        // Always null; the work is only the preference writes.
        return null;
    }

    private void addToHolder(VersionModel model) {
        // A non-numeric or null code throws NumberFormatException out of call, before the time is
        // saved.
        int code = Integer.parseInt(model.getVersionCode());
        SharedPreferences preferences = c_2.b.getSharedPreferences("version_name",0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("version_code", code);
        editor.apply();
    }

    private VersionModel jsonMapping(String s) {
        k_2 gson = new k_2();
        Type type = new a_2<VersionModel>(){}.getType();
        return gson.b(s,type);
    }

    private VersionModel update() {
        StringBuffer responseGet = new StringBuffer();
        HttpsURLConnection connection = null;
        BufferedReader bufferedReader = null;
        try {
            URL obj = new URL(SERVER_URL);
            connection = (HttpsURLConnection) obj.openConnection();
            connection.setConnectTimeout(2000);
            String line = "";
            bufferedReader = new BufferedReader(
                    new InputStreamReader(connection.getInputStream()));
            // Lines are joined without separators, which JSON parsing tolerates.
            while ((line = bufferedReader.readLine()) != null) {
                responseGet.append(line);
            }
        } catch (IOException e) {
            // On failure the partial or empty buffer still flows to the check below.
            e.printStackTrace();
        } finally {
            // Disconnect runs whenever the connection was opened, also when getInputStream
            // failed before the reader existed.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }

        Log.d("Logname", responseGet.toString());
        VersionModel model = null;
        // An empty response skips parsing and yields null, which call treats as no update.
        if(!responseGet.toString().isEmpty()) {
            model = jsonMapping(responseGet.toString());
        }
        return model;
    }

    public boolean isTimeToShow() {
        SharedPreferences preferences = c_2.b.getSharedPreferences("version_name",0);
        // Default 0 makes the first check pass; otherwise the gap must exceed 36,000,000 ms, so a
        // check nine hours later (32,400,000) returns false.
        long lastTime = preferences.getLong("version_time", 0);
        long now = new Date().getTime();
        // Check at most once every ten hours
        return (now - lastTime) > 10 * 3_600_000L;
    }
}
