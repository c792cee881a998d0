/*
 * Shows the home screen: a three-column grid of home items, an exit confirmation on back, share
 * and web-page entries in the toolbar menu, and an adaptive banner ad. onCreate builds the grid
 * first. It then reads a "payload" string extra from the launch intent and, depending on which
 * markers the string contains, opens a video player, a store listing or a web view. The banner is
 * loaded through a posted call so computeAdSize can read the container's laid-out width.
 * adContainer is assigned only when the banner unit id string is non-empty, and loadAd and
 * computeAdSize rely on that assignment.
 */
package com.tortenix.alphabetsnumbers.Activities;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alphabet.SubHomeMenuAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.tortenix.alphabetsnumbers.R;

import java.util.Arrays;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    /**
     * Created afresh by each loadAd call and placed as the only child of adContainer.
     */
    private AdView adView;
    /**
     * Labels handed to SubHomeMenuAdapter in this order; with three grid columns, these three fill
     * one row.
     */
    String[] homeItems = {"Alphabets", "Numbers", "Trace"};
    private FrameLayout adContainer;


    /**
     * Converts the container width from pixels to density-independent units, which is the unit the
     * adaptive banner API takes. For example, a 1080-pixel-wide container at density 2.75 gives
     * 1080 / 2.75 = 392.7, truncated to 392.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = adContainer.getWidth();

        // Before layout the container reports width 0, so the full display width is used instead.
        if (widthPixels == 0) {
            widthPixels = outMetrics.widthPixels;
        }

        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * RecyclerView lays out nothing until it has both a layout manager and an adapter, so both are
     * set here before the screen is shown.
     */
    private void setupGrid() {
        RecyclerView rv = findViewById(R.id.rvHomeSub);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        SubHomeMenuAdapter adapter = new SubHomeMenuAdapter(this, homeItems);
        rv.setAdapter(adapter);

    }

    /**
     * Replaces the default back behaviour with a confirmation dialog, so back leaves the screen
     * only through the dialog's yes button.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.msg_exit_title);
        builder.setMessage(R.string.msg_exit_content);
        // The yes label is wired to the negative button: it finishes the activity and then ends
        // the process.
        builder.setNegativeButton(R.string.btn_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                try {
                    finish();
                    System.exit(0);

                } catch (Exception e) {

                }
            }
        });
        // A null listener means the no button only dismisses the dialog.
        builder.setPositiveButton(R.string.btn_no, null);
        builder.show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView below; the two flags make the
        // window full screen and keep the screen on while it is shown.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_main);

        Toolbar myToolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(myToolbar);
        // setSupportActionBar on the previous line makes the toolbar the action bar, so its title
        // can be hidden here.
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        setupGrid();

        // Open a link passed in the launch intent
        Bundle extras = getIntent().getExtras();
        // A launch without extras skips link handling entirely.
        if (extras != null && !extras.isEmpty()) {
            String message = extras.getString("payload");

            if (message != null) {
                // The checks run in this order, so a video link is handled here even though it
                // would also match the generic http case. The id is the text after the first "v=",
                // with braces removed: "...watch?v=abc}" gives "abc".
                if (message.contains("www.youtube.com") && message.contains("v=")) {
                    String videoID = message.split("v=")[1];
                    videoID = videoID.replace("}", "");
                    Intent intent = new Intent(MainActivity.this, VideoPlayer.class);
                    intent.putExtra("videoId", videoID);
                    startActivity(intent);

                } else if (message.contains("play.google.com") && message.contains("id=")) {

                    // Same pattern for store links: for "...details?id=pkg.name}" the package name
                    // passed on is "pkg.name".
                    String split = message.split("id=")[1];
                    split = split.replace("}", "");
                    openPlayStore(split); //opening playstore link


                } else if (message.contains("http")) {
                    String WebURL = "http" + message.split("http")[1];
                    WebURL = WebURL.replace("}", "");
                    Intent intent = new Intent(MainActivity.this, WebviewActivity.class);
                    intent.putExtra("Weburl", WebURL);
                    startActivity(intent);

                }
            }

        }

        //admob banner
        String AdAppId = getString(R.string.banner_ad_unit_id);

        // Ads are set up only when the banner unit id resource is non-empty. This same check
        // decides whether adContainer is ever assigned.
        if (!TextUtils.isEmpty(AdAppId)) {
            // Requests from the listed devices are served as test ads; the configuration is
            // applied before any ad request below.
            List<String> testDeviceIds = Arrays.asList("265EF38FD52A6165D84D205F91097D4B", "FED5D449E04B182D9054A25D2AF51780", "5153149D5B6089A77FDA81CFAE64BC59","23620A01C947DE3D27ED34AEE95E3485","02B4B129851E467AD2EA5FD2A24C5661");
            RequestConfiguration.Builder builder = new RequestConfiguration.Builder();
            builder.setTestDeviceIds(testDeviceIds);
            MobileAds.setRequestConfiguration(builder.build());

            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(final InitializationStatus initializationStatus) {
                }
            });
            adContainer = findViewById(R.id.ad_view_container);
            // Posting defers loadAd until after the container has been laid out, so computeAdSize
            // can see its measured width.
            adContainer.post(this::loadAd);
        }
    }


    /**
     * Replaces anything in the container with a new AdView, sizes it from the current width and
     * then requests an ad. Both the unit id and the size are set before loadAd is called on the
     * view.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = computeAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Tries the store app's market: scheme first. If no activity handles it, the same listing is
     * opened through its https address instead.
     */
    public void openPlayStore(String appPackageName) {


        try {


            Intent intnt = new Intent(Intent.ACTION_VIEW);
            intnt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intnt.setData(Uri.parse("market://details?id=" + appPackageName));
            startActivity(intnt);
        } catch (ActivityNotFoundException anfe) {


            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));

        }

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.top_app_bar, menu);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Share sends a plain-text install link, built from this app's own package name, through a
     * chooser. The more item opens a fixed policy page in WebviewActivity; it does not return
     * true, so it falls through to the superclass call.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();


        //noinspection SimplifiableIfStatement
        if (id == R.id.share) {

            final String appPackageName = this.getPackageName();
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String app_url = "https://play.google.com/store/apps/details?id=" + appPackageName;
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Install this cool application:  " + app_url);
            startActivity(Intent.createChooser(shareIntent, "Share link:"));
            return true;


        }
        if (id == R.id.more) {
            String appPackageName = "https://www.vendor.example/privacy-policy.html";
            Intent intent = new Intent(MainActivity.this, WebviewActivity.class);
            intent.putExtra("Weburl",appPackageName);
            startActivity(intent);

        }


        return super.onOptionsItemSelected(item);
    }
}
