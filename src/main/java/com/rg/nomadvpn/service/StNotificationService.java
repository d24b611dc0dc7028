/*
 * Builds and posts a single VPN status notification, always under id 100 on a low-importance
 * channel. The constructor prepares the shared pieces: the tap intent, the channel, the bold
 * colored title, and a bind to CharonVpnService through StNotificationServiceConnection.
 * showConnectedNotification reads the selected protocol and its server from the database, posts
 * the notification and moves vpnService to the foreground. showDisconnectedNotification replaces
 * that notification under the same id and drops the foreground state.
 */
package com.rg.nomadvpn.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.bumptech.glide.c_2;
import com.rg.nomadvpn.MainActivity;
import com.rg.nomadvpn.db.MyApplicationDatabase;
import com.rg.nomadvpn.model.PoolEntity;

import notifications.NotificationBuilder;

import org.strongswan.android.logic.CharonVpnService;

import servicebase.BaseService;

public class StNotificationService extends BaseService {

    /**
     * These labels are read once, when the class is initialized, so c_2.a must already be set
     * before anything first touches this class.
     */
    public static final String connectingLabel = c_2.a.getString(2132017855);
    public static final String disconnectingLabel = c_2.a.getString(2132017856);
    public static final String connectedLabel = c_2.a.getString(2132017858);
    public static final String errorLabel = c_2.a.getString(2132017857);

    //opens MainActivity when the notification is tapped
    public final PendingIntent contentIntent;
    public final NotificationManager notificationManager;

    /**
     * Holds the most recently built notification; each show method overwrites it.
     */
    public Notification notification;
    public final SpannableString title;
    /**
     * Not assigned in this class. It must be non-null before showConnectedNotification runs, while
     * showDisconnectedNotification skips the foreground step when it is null.
     */
    public CharonVpnService vpnService;


    public StNotificationService() {
        StNotificationServiceConnection serviceConnection = new StNotificationServiceConnection(this);
        Intent mainActivitIntent = new Intent(c_2.a, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward instead of stacking a
        // new one on top.
        mainActivitIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);


        this.contentIntent = PendingIntent.getActivity(c_2.a, 0, mainActivitIntent,
                PendingIntent.FLAG_IMMUTABLE);

        // Registering an existing channel id again does not duplicate it, so every instance can
        // safely call createNotificationChannel.
        NotificationChannel channel = new NotificationChannel("channel_id", "channel_name", NotificationManager.IMPORTANCE_LOW);
        channel.setDescription("channel_description");
        channel.enableLights(false);

        this.notificationManager = (NotificationManager) c_2.a.getSystemService(Context.NOTIFICATION_SERVICE);
        this.notificationManager.createNotificationChannel(channel);

        this.title = new SpannableString("Nomad VPN");
        int titleColor = c_2.a.getResources().getColor(2131100487);
        // Both title spans cover the whole string, from 0 to its length.
        this.title.setSpan(new StyleSpan(Typeface.BOLD), 0, this.title.length(), 33);
        this.title.setSpan(new ForegroundColorSpan(titleColor), 0, this.title.length(), 33);

        // As with any bind using flags 0, this does not start CharonVpnService; the connection
        // fires only once the service exists.
        c_2.a.bindService(new Intent(c_2.a, CharonVpnService.class), serviceConnection, 0);
    }

    public final void showConnectedNotification() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        String stateString = connectedLabel + " ";
        SpannableString stateStringSpan = new SpannableString(stateString);
        int stateStringColor = c_2.a.getResources().getColor(2131100484);
        // Only characters from index 8 onward get the bold and the color, and the first eight keep
        // the default style. The string needs at least eight characters, or setSpan throws.
        stateStringSpan.setSpan(new StyleSpan(Typeface.BOLD), 8, stateString.length(), 33);
        stateStringSpan.setSpan(new ForegroundColorSpan(stateStringColor), 8, stateString.length(), 33);



        // The lookups chain: the selected protocol gives brand, brand gives the stored server id,
        // and both pick the pool whose country ends the text. getSelected and getPool must return
        // rows, because their results are used without checks.
        MyApplicationDatabase myApplicationDatabase = MyApplicationDatabase.getInstance();
        int brand = myApplicationDatabase.protocolDao().getSelected().getProtocol();
        int serverId = myApplicationDatabase.protocolDao().getServerId(brand);
        PoolEntity poolEntity = MyApplicationDatabase.getInstance().poolDao().getPool(serverId, brand);

        String serverLabel = errorLabel + " " + poolEntity.getCountry();
        SpannableString serverLabelSpan = new SpannableString(serverLabel);
        int serverLabelColor = c_2.a.getResources().getColor(2131100485);
        serverLabelSpan.setSpan(new StyleSpan(Typeface.BOLD), 8, serverLabel.length(), 33);
        serverLabelSpan.setSpan(new ForegroundColorSpan(serverLabelColor), 8, serverLabel.length(), 33);

        // The state part, which ends in a space, is followed directly by the server part.
        spannableStringBuilder.append(stateStringSpan);
        spannableStringBuilder.append(serverLabelSpan);


        // The builder setup is identical in showDisconnectedNotification; only contentText
        // differs.
        NotificationBuilder mBuilder = new NotificationBuilder(c_2.a, "channel_id");
        mBuilder.notification.icon = 2131230976;
        mBuilder.channelId = "channel_id";
        mBuilder.category = "service";
        mBuilder.priority = 2;
        mBuilder.setOngoing(false);
        mBuilder.visibility = 1;
        mBuilder.contentIntent = contentIntent;
        mBuilder.contentTitle = NotificationBuilder.limitLength(title);
        mBuilder.contentText = NotificationBuilder.limitLength(spannableStringBuilder);


        // Notifying and then calling startForeground with the same id 100 keeps a single
        // notification entry, which is now tied to the service.
        notification = mBuilder.build();
        notificationManager.notify(100, notification);
        this.vpnService.startForeground(100, notification);
    }

    public final void showDisconnectedNotification() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        String disconnectingString = disconnectingLabel;
        SpannableString disconnectingSpannableString = new SpannableString(disconnectingString);
        int disconnectingColor = c_2.a.getResources().getColor(2131100483);
        // As in the connected text, styling starts at index 8, so the label needs at least eight
        // characters.
        disconnectingSpannableString.setSpan(new StyleSpan(Typeface.BOLD), 8, disconnectingString.length(), 33);
        disconnectingSpannableString.setSpan(new ForegroundColorSpan(disconnectingColor), 8, disconnectingString.length(), 33);

        spannableStringBuilder.append(disconnectingSpannableString);


        NotificationBuilder mBuilder = new NotificationBuilder(c_2.a, "channel_id");
        mBuilder.notification.icon = 2131230976;
        mBuilder.channelId = "channel_id";
        mBuilder.category = "service";
        mBuilder.priority = 2;
        mBuilder.setOngoing(false);
        mBuilder.visibility = 1;
        mBuilder.contentIntent = contentIntent;
        mBuilder.contentTitle = NotificationBuilder.limitLength(title);
        mBuilder.contentText = NotificationBuilder.limitLength(spannableStringBuilder);

        notification = mBuilder.build();
        // Reusing id 100 replaces the connected notification in place.
        notificationManager.notify(100, notification);

        if (vpnService != null) {
            // stopForeground(false) ends the foreground state but leaves the notification that was
            // just posted on screen.
            vpnService.stopForeground(false);
        }
    }

}
