/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications that open
 * MainActivity. handleIntent catches each delivered intent that has extras, copies those extras
 * into a rebuilt RemoteMessage and calls onMessageReceived directly. Intents without extras, or
 * whose rebuild throws, go to the base class. onMessageReceived sends messages that carry data
 * entries to showPayloadNotification, which passes the data map's text to MainActivity as the
 * "payload" extra, and messages that carry only a notification block to showNotification. Both
 * methods post under notification id 0 on channel "0", so each new notification replaces the one
 * shown before.
 */
package com.tortenix.alphabetsnumbers.Common;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.tortenix.alphabetsnumbers.Activities.MainActivity;
import com.tortenix.alphabetsnumbers.R;

import java.util.Map;
import java.util.Objects;

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
public class MyFirebaseMessagingService extends FirebaseMessagingService {


    /**
     * Posts a notification from a plain title and body. On API 26 and up it first registers the
     * channel and uses the platform builder; below that it uses NotificationCompat with a priority
     * and lights. Any exception is logged and the notification is dropped, so a failure here never
     * reaches onMessageReceived.
     */
    private void showNotification(String title, String msgBody) {

        try {
            // The bundle stays empty, so MainActivity opens with no "payload" extra, unlike the
            // data path.
            Bundle bndle = new Bundle();
            Intent intent = new Intent(this, MainActivity.class);

            intent.putExtras(bndle);
            // Both methods build this PendingIntent for MainActivity with request code 0.
            // FLAG_UPDATE_CURRENT therefore makes each new post replace the extras of any earlier
            // pending intent from either method.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
            Resources res = this.getResources();
            Notification.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                // Registering a channel whose id already exists does not throw, so this can run on
                // every message. The id "0" must match the channel id passed to the builder on the
                // next line.
                NotificationChannel mChannel = new NotificationChannel("0", "chatChannel", importance);
                notificationManager.createNotificationChannel(mChannel);
                builder = new Notification.Builder(this, "0");
                builder.setContentIntent(pendingIntent)
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setLargeIcon(BitmapFactory.decodeResource(res, R.drawable.ic_launcher))
                        .setTicker(msgBody)
                        .setWhen(System.currentTimeMillis())
                        .setColor(getResources().getColor(R.color.green))
                        .setAutoCancel(false)
                        .setStyle(new Notification.BigTextStyle().bigText(msgBody))
                        .setContentTitle(title)
                        .setContentText(msgBody);
                Notification notification = builder.getNotification();
                // OR-ing FLAG_AUTO_CANCEL into the built notification makes a tap dismiss it,
                // despite setAutoCancel(false) above. DEFAULT_ALL adds the default sound,
                // vibration and lights.
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                notification.defaults |= Notification.DEFAULT_ALL;
                // Id 0 is shared by every post in this class, so notifications replace each other
                // instead of stacking.
                notificationManager.notify(0, notification);
            } else {
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
                notificationBuilder.setContentIntent(pendingIntent);
                notificationBuilder.setSmallIcon(R.drawable.ic_launcher);
                notificationBuilder.setColor(getResources().getColor(R.color.green));
                notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(res, R.drawable.ic_launcher));
                notificationBuilder.setTicker(msgBody);
                notificationBuilder.setWhen(System.currentTimeMillis());
                notificationBuilder.setAutoCancel(true);
                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                bigTextStyle.bigText(msgBody);
                notificationBuilder.setStyle(bigTextStyle);
                notificationBuilder.setContentTitle(title);
                // The LED is on for 100 ms and off for 2000 ms in each cycle.
                notificationBuilder.setLights(Color.RED, 100, 2000);
                notificationBuilder.setPriority(4);
                notificationBuilder.setContentText(msgBody);
                Notification notification = notificationBuilder.build();
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                notification.defaults |= Notification.DEFAULT_ALL;
                notificationManager.notify(0, notification);
            }
        } catch (Exception ex) {
            Log.e("MyFirebaseMsgService", "Notification_Exception--------" + ex.toString());
        }


    }

    /**
     * Builds the same layout as showNotification, but it attaches the data map's text to the
     * intent. It has no try/catch, so when it runs through handleIntent, an exception here ends in
     * handleIntent's catch, which hands the intent to the base class.
     */
    private void showPayloadNotification(RemoteMessage.Notification notification, Map<String, String> data) {
        // A message with only data entries has no notification block, and so no title or body.
        String title = notification != null ? notification.getTitle() : null;
        String msgBody = notification != null ? notification.getBody() : null;

        Bundle bndle = new Bundle();
        // Map.toString produces text such as "{type=a, id=7}" for entries type→a and id→7.
        // MainActivity receives that single string, not the map.
        bndle.putString("payload", data.toString());

        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtras(bndle);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        Resources res = this.getResources();
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel("0", "chatChannel", importance);
            notificationManager.createNotificationChannel(mChannel);
            builder = new Notification.Builder(this, "0");
            builder.setContentIntent(pendingIntent)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(res, R.drawable.ic_launcher))
                    .setTicker(msgBody)
                    .setWhen(System.currentTimeMillis())
                    .setColor(getResources().getColor(R.color.green))
                    .setAutoCancel(false)
                    .setStyle(new Notification.BigTextStyle().bigText(msgBody))
                    .setContentTitle(title)
                    .setContentText(msgBody);
            Notification payloadNotification = builder.getNotification();
            payloadNotification.flags |= Notification.FLAG_AUTO_CANCEL;
            payloadNotification.defaults |= Notification.DEFAULT_ALL;
            notificationManager.notify(0, payloadNotification);
        } else {
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
            notificationBuilder.setContentIntent(pendingIntent);
            notificationBuilder.setSmallIcon(R.drawable.ic_launcher);
            notificationBuilder.setColor(getResources().getColor(R.color.green));
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(res, R.drawable.ic_launcher));
            notificationBuilder.setTicker(msgBody);
            notificationBuilder.setWhen(System.currentTimeMillis());
            notificationBuilder.setAutoCancel(true);
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(msgBody);
            notificationBuilder.setStyle(bigTextStyle);
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setLights(Color.RED, 100, 2000);
            notificationBuilder.setPriority(4);
            notificationBuilder.setContentText(msgBody);
            // This branch repeats the pre-Oreo setup of showNotification. Changes to one path
            // usually need to be matched in the other.
            Notification payloadNotification = notificationBuilder.build();
            payloadNotification.flags |= Notification.FLAG_AUTO_CANCEL;
            payloadNotification.defaults |= Notification.DEFAULT_ALL;
            // Sharing id 0 with showNotification means a payload notification replaces a plain
            // one, and a plain one replaces a payload notification.
            notificationManager.notify(0, payloadNotification);
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        // Rebuild a message from the intent extras and handle it directly
        try {
            if (intent.getExtras() != null) {
                RemoteMessage.Builder builder = new RemoteMessage.Builder("MyFirebaseMessagingService");
                // Each extra becomes a string data entry. A null extra value makes requireNonNull
                // throw, and the catch then hands the whole intent to super.handleIntent. Below
                // KitKat no entries are added, but a message is still built and handled.
                for (String key : intent.getExtras().keySet()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        builder.addData(key, Objects.requireNonNull(intent.getExtras().get(key)).toString());
                    }
                }
                // onMessageReceived is called on the rebuilt message directly, not through the
                // base class's own dispatch.
                onMessageReceived(builder.build());
            } else {
                super.handleIntent(intent);
            }
        } catch (Exception e) {
            super.handleIntent(intent);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Any data entry routes the message here, even when a notification block is also present.
        // Such a message therefore gets the payload layout, using the notification block's title
        // and body.
        if (remoteMessage.getData().size() > 0) {
            Map<String, String> notificationPayLoad = remoteMessage.getData();
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Throws NullPointerException when remoteMessage.getFrom() returns null, which
                // skips the notification.
                Objects.requireNonNull(remoteMessage.getFrom());
            }
            // notification can be null here, and showPayloadNotification handles that case.
            showPayloadNotification(notification, notificationPayLoad);
        } else if (remoteMessage.getNotification() != null) {
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            String title = notification.getTitle();
            String msgBody = notification.getBody();
            // title or msgBody may be null if the notification block omits them. The builders then
            // leave those fields empty.
            showNotification(title, msgBody);
        }
    }
}
