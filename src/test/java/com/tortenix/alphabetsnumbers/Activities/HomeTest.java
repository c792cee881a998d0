/*
 * Drives the app's screens under Robolectric: the launcher's three tiles, its exit dialog, the
 * share and privacy menu items, MainActivity's handling of a payload link, the sub-menu grids,
 * leaving a sub-menu, and each screen's banner. Two helpers are shared. open runs an activity
 * through setup and drains the main looper, so posted work such as the banner load has finished.
 * started reads the next intent an activity launched.
 */
package com.tortenix.alphabetsnumbers.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.tortenix.alphabetsnumbers.Launch;
import com.tortenix.alphabetsnumbers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Intent started(Activity activity) {
        // Each call consumes one intent, so clicks are checked one at a time. It returns null when
        // nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherShowsThreeTilesThatOpenTheirSections() throws Exception {
        Activity home = Launch.start();
        RecyclerView grid = home.findViewById(R.id.rvHomeSub);
        String[] sections = {"Alphabets", "Numbers", "Trace"};
        // The three tiles are clicked in order, and each intent must name SubHomeActivity with its
        // section as the id extra.
        assertEquals(3, grid.getChildCount());
        for (int i = 0; i < 3; i++) {
            grid.getChildAt(i).performClick();
            Intent intent = started(home);
            assertEquals(SubHomeActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(sections[i], intent.getStringExtra("id"));
        }
    }

    @Test
    public void backAsksBeforeExitingAndYesFinishes() throws Exception {
        Activity home = Launch.start();
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.msg_exit_title), shadowOf(dialog).getTitle());
        assertEquals(home.getString(R.string.msg_exit_content), shadowOf(dialog).getMessage());
        // The positive button is labelled No and the negative one Yes, so each button is fetched
        // by its constant, not by its meaning.
        Button no = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("No", no.getText());
        no.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // No only dismisses the dialog, and the activity stays open.
        assertFalse(home.isFinishing());

        home.onBackPressed();
        Button yes = ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Yes", yes.getText());
        // System.exit would end the test JVM: refuse it, as the dialog's own catch expects.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) { }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            yes.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Reset in finally, so later tests run without this manager.
            System.setSecurityManager(null);
        }
        // finish must have been called even though the exit was refused.
        assertTrue(home.isFinishing());
    }

    @Test
    public void shareOffersTheStoreLink() throws Exception {
        Activity home = Launch.start();
        shadowOf(home).clickMenuItem(R.id.share);
        Intent chooser = started(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The SEND intent is carried inside the chooser as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.tortenix.alphabetsnumbers"));
    }

    @Test
    public void moreShowsThePrivacyPage() throws Exception {
        Activity home = Launch.start();
        shadowOf(home).clickMenuItem(R.id.more);
        // The launcher's own intent is passed to open, so the page is built from exactly what the
        // menu sent.
        WebviewActivity page = open(WebviewActivity.class, started(home));
        // WebviewActivity sets a bare WebView as its content, so the WebView is the content
        // frame's only child.
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://www.vendor.example/privacy-policy.html", shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Starts MainActivity with a payload extra and returns the intent it launched, or null if it
     * launched none.
     */
    private static Intent openedByPayload(String payload) {
        return started(open(MainActivity.class, new Intent().putExtra("payload", payload)));
    }

    @Test
    public void launchPayloadOpensItsLink() {
        // A YouTube watch link goes to VideoPlayer, with the v parameter, here abc, as videoId.
        Intent video = openedByPayload("{link=https://www.youtube.com/watch?v=abc}");
        assertEquals(VideoPlayer.class.getName(), video.getComponent().getClassName());
        assertEquals("abc", video.getStringExtra("videoId"));

        Intent store = openedByPayload("{link=https://play.google.com/store/apps/details?id=com.x}");
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.x"), store.getData());

        // Any other link opens in WebviewActivity.
        Intent web = openedByPayload("{link=https://example.com/page}");
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com/page", web.getStringExtra("Weburl"));

        // Without a payload extra nothing is started.
        assertNull(started(open(MainActivity.class, new Intent().putExtra("other", "x"))));

        // A video or store link without its video or app id, and text with no link at all.
        for (String link : new String[] {"https://www.youtube.com/channel/c", "https://play.google.com/store"}) {
            // A link with no video or app id falls back to the web view, and the link is passed on
            // unchanged.
            assertEquals(link, openedByPayload("{link=" + link + "}").getStringExtra("Weburl"));
        }
        assertNull(openedByPayload("{text=hello}"));
    }

    /**
     * Opens the given section, checks its span count and tile count, then clicks each tile in
     * turn. screens and ids are paired by index, and each click must start that screen with that
     * id extra.
     */
    private static void subMenuOpens(String section, int columns, Class<?>[] screens, String... ids) {
        SubHomeActivity menu = open(SubHomeActivity.class, new Intent().putExtra("id", section));
        RecyclerView grid = menu.findViewById(R.id.rvsubmain);
        assertEquals(columns, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(screens.length, grid.getChildCount());
        for (int i = 0; i < screens.length; i++) {
            grid.getChildAt(i).performClick();
            Intent intent = started(menu);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals(ids[i], intent.getStringExtra("id"));
        }
    }

    @Test
    public void subMenusOpenTheirScreens() {
        // The two read tiles open the same activity, and only the id, UpperLetters or
        // LowerLetters, chooses its adapter.
        subMenuOpens("Alphabets", 3, new Class<?>[] {AlphabetLearnActivity.class, AlphabetReadActivity.class,
                AlphabetReadActivity.class}, "2", "UpperLetters", "LowerLetters");
        subMenuOpens("Numbers", 2, new Class<?>[] {NumberLearnActivity.class, NumberTraceActivity.class}, "1", "4");
        // NumberTraceActivity opens from both the Numbers and the Trace sections, with ids 4 and
        // 2.
        subMenuOpens("Trace", 3, new Class<?>[] {AlphabetTraceUpperActivity.class, AlphabetTraceLowerActivity.class,
                NumberTraceActivity.class}, "3", "4", "2");
    }

    @Test
    public void backInASubMenuShowsTheInterstitialAndClosesWithIt() {
        SubHomeActivity menu = open(SubHomeActivity.class, new Intent().putExtra("id", "Numbers"));
        // Back does not finish at once: the activity finishes only after the queued main-thread
        // work has run.
        menu.onBackPressed();
        assertFalse(menu.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void everyScreenWithAnAdContainerShowsABanner() {
        // Gives every media source a 100 ms duration with no preparation delay, so screens that
        // play sounds can load them in the test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        Class<?>[] screens = {MainActivity.class, SubHomeActivity.class, AlphabetReadActivity.class,
                AlphabetLearnActivity.class, NumberLearnActivity.class, NumberTraceActivity.class,
                AlphabetTraceUpperActivity.class, AlphabetTraceLowerActivity.class};
        for (Class<?> screen : screens) {
            @SuppressWarnings("unchecked")
            Activity activity = open((Class<Activity>) screen, new Intent().putExtra("id", "Alphabets"));
            FrameLayout container = activity.findViewById(R.id.ad_view_container);
            // The banner is the container's first child, because loadAd clears the container
            // before adding it.
            AdView banner = (AdView) container.getChildAt(0);
            assertEquals(activity.getString(R.string.banner_ad_unit_id), banner.getAdUnitId());
            assertNotNull(banner.getAdRequest());
            float density = activity.getResources().getDisplayMetrics().density;
            // The banner width must equal the container width in dp, truncated as computeAdSize
            // does it. The screen name labels any failure.
            assertEquals(screen.getName(), (int) (container.getWidth() / density), banner.getAdSize().getWidth());
        }
    }
}
