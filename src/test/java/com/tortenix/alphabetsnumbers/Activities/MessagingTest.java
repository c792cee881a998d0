/*
 * Robolectric tests for the Firebase messaging service and the video player screen. message builds
 * the bundle behind a RemoteMessage; shown lists the notifications posted to the
 * NotificationManager; tapped reads the Intent saved in a notification's content PendingIntent.
 * The tests follow a message from delivery to notification, from the notification's intent to
 * MainActivity, and on to the video id that screen passes along.
 */
package com.tortenix.alphabetsnumbers.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.tortenix.alphabetsnumbers.Common.MyFirebaseMessagingService;
import com.tortenix.alphabetsnumbers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {

    /**
     * A notification message carries gcm.n.e set to "1" plus a title and body under
     * gcm.notification keys. The link, if given, is a plain data entry.
     */
    private static Bundle message(boolean notification, String link) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "sender");
        if (notification) {
            bundle.putString("gcm.n.e", "1");
            bundle.putString("gcm.notification.title", "Hello");
            bundle.putString("gcm.notification.body", "New letters");
        }
        if (link != null) {
            bundle.putString("link", link);
        }
        return bundle;
    }

    private static List<Notification> shown() {
        Context context = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static MyFirebaseMessagingService service() {
        return Robolectric.setupService(MyFirebaseMessagingService.class);
    }

    private static Intent tapped(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void plainMessageShowsANotificationThatOpensTheHomeScreen() {
        // A notification message with no link must post one auto-cancelling notification, with the
        // launcher icon and green colour, whose tap opens MainActivity.
        service().onMessageReceived(new RemoteMessage(message(true, null)));
        List<Notification> notifications = shown();
        assertEquals(1, notifications.size());
        Notification notification = notifications.get(0);
        assertEquals("Hello", shadowOf(notification).getContentTitle());
        assertEquals("New letters", shadowOf(notification).getContentText());
        assertEquals(R.drawable.ic_launcher, notification.getSmallIcon().getResId());
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.green), notification.color);
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(MainActivity.class.getName(), tapped(notification).getComponent().getClassName());
    }

    @Test
    public void messageWithDataCarriesItsPayloadToTheHomeScreen() {
        // A data-only message without a link posts no notification at all.
        service().onMessageReceived(new RemoteMessage(message(false, null)));
        assertEquals(0, shown().size());
        service().onMessageReceived(new RemoteMessage(message(false, "https://example.com/b")));
        // The data map reaches the home screen as the "payload" extra, in Map.toString form such
        // as {link=...}.
        assertEquals("{link=https://example.com/b}", tapped(shown().get(0)).getStringExtra("payload"));

        service().onMessageReceived(new RemoteMessage(message(true, "https://www.youtube.com/watch?v=abc")));
        Intent intent = tapped(shown().get(0));
        assertEquals("{link=https://www.youtube.com/watch?v=abc}", intent.getStringExtra("payload"));
        // MainActivity must pull the v parameter "abc" from the YouTube link and pass it as the
        // videoId extra of the activity it starts.
        Activity home = HomeTest.open(MainActivity.class, intent);
        assertEquals("abc", HomeTest.started(home).getStringExtra("videoId"));
    }

    @Test
    public void handleIntentShowsTheDeliveredMessage() {
        // Delivers through handleIntent with the C2DM receive action, putting the same bundle in
        // the extras, and must end in the same notification.
        Intent delivered = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtras(message(true, "https://example.com/a"));
        service().handleIntent(delivered);
        List<Notification> notifications = shown();
        assertEquals(1, notifications.size());
        assertEquals("Hello", shadowOf(notifications.get(0)).getContentTitle());
        assertEquals("{link=https://example.com/a}", tapped(notifications.get(0)).getStringExtra("payload"));
    }

    /**
     * The player view shows the cued video's id as text, so the text tells which video was cued.
     */
    private static String playerText(VideoPlayer player) {
        return ((TextView) player.findViewById(R.id.youtubeplayerfragment)).getText().toString();
    }

    @Test
    public void videoPlayerCuesTheGivenVideo() {
        VideoPlayer player = HomeTest.open(VideoPlayer.class, new Intent().putExtra("videoId", "abc"));
        assertEquals("abc", playerText(player));

        // Setting videoId and then returning RESULT_OK for request 1 must cue the new id. The
        // player answers on a later main-loop turn, hence the idle.
        player.videoId = "xyz";
        player.onActivityResult(1, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("xyz", playerText(player));

        // Without a videoId extra the player view keeps empty text.
        assertEquals("", playerText(HomeTest.open(VideoPlayer.class, new Intent())));
    }
}
