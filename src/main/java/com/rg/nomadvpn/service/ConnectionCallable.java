/*
 * Sends a GET request to endpointUrl asking for JSON and reads the whole body. It parses the body
 * with Gson into the static connectionModel that other code reads. Callers set endpointUrl and
 * then call call(), which blocks on network I/O and so must run off the Android main thread.
 */
package com.rg.nomadvpn.service;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.rg.nomadvpn.locator.ServiceBase;
import com.rg.nomadvpn.model.ConnectionModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/** Fetches the connection model once a connection is up (VpnConnector submits it). */
public class ConnectionCallable extends ServiceBase {

    /**
     * Shared result of the latest call. It is left unchanged when the request fails or the body
     * does not start with '{', and becomes an empty ConnectionModel when parsing fails.
     */
    public static ConnectionModel connectionModel;
    /**
     * Must be set before call(). A null or malformed URL raises MalformedURLException, an
     * IOException, which is caught below.
     */
    public String endpointUrl;

    public void call() {
        ConnectionModel connectionModel = null;
        HttpURLConnection requestConnection = null;
        StringBuffer responseBuffer = new StringBuffer();
        String response = null;
        try {
            requestConnection = (HttpURLConnection) new URL(this.endpointUrl).openConnection();
            requestConnection.setRequestMethod("GET");
            // Applies to the connect and to each read separately, so a slow body can take longer
            // than 15 seconds in total.
            requestConnection.setConnectTimeout(15000);
            requestConnection.setReadTimeout(15000);
            requestConnection.setDoInput(true);
            requestConnection.setRequestProperty("Accept", "application/json");
            requestConnection.connect();
            // Only a 200 response is read. Any other code leaves response null, and the static
            // field is not touched.
            if (requestConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                BufferedReader responseReader = new BufferedReader(new InputStreamReader(requestConnection.getInputStream()));
                while (true) {
                    // readLine drops line breaks, so the lines are joined without newlines, which
                    // leaves JSON valid.
                    String responseLine = responseReader.readLine();
                    if (responseLine == null) {
                        break;
                    }
                    responseBuffer.append(responseLine);
                }
                response = responseBuffer.toString();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Only bodies that look like an object go on. For example, an array "[...]" or an HTML
        // error page is skipped.
        if (response != null && response.trim().startsWith("{")) {
            try {
                // Checks that the whole text is one JSON object. Malformed text throws inside this
                // try, leaving the local model null.
                if (JsonParser.parseString(response.trim()) instanceof JsonObject) {
                    connectionModel = new Gson().fromJson(response, TypeToken.get(ConnectionModel.class));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // After any 200 body that starts with '{', the field ends non-null: the parsed model
            // when parsing worked, otherwise the empty model set below.
            ConnectionCallable.connectionModel = connectionModel;
            if (connectionModel == null) {
                ConnectionCallable.connectionModel = new ConnectionModel();
            }
        }
    }
}
