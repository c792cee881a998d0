/*
 * Shows the alphabet as a three-column grid and, when a banner unit id is set, an adaptive banner.
 * onCreate picks the capital or small-letter adapter from the "id" extra, configures the ads SDK,
 * then posts loadAd on the container. computeAdSize turns the container's pixel width into
 * density-independent pixels for the banner size.
 */
package com.tortenix.alphabetsnumbers.Activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alphabet.BigLetterAdapter;
import app.alphabet.SmallLetterAdapter;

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

/** The 26 letters in a grid: capitals for the id "UpperLetters", small ones for "LowerLetters". */
public class AlphabetReadActivity extends AppCompatActivity {
    private AdView adView;
    private FrameLayout adContainer;


    /**
     * Converts the container's width in pixels to dp, the unit the adaptive banner call takes. For
     * example, 1080 px at density 2.625 gives 411.4, which becomes 411 dp.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // This is zero until the container has been laid out; in that case the full screen width
        // is used instead.
        float widthPixels = adContainer.getWidth();

        if (widthPixels == 0) {
            widthPixels = outMetrics.widthPixels;
        }

        float density = outMetrics.density;
        // The cast truncates toward zero.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        // Clearing the container first means a repeated load replaces the banner rather than
        // stacking a second AdView.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = computeAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_submain);

        RecyclerView rv = findViewById(R.id.rvsubmain);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        // Any other value, including a missing extra, selects the small-letter adapter. Calling
        // equals on the literal avoids a null check.
        if ("UpperLetters".equals(getIntent().getStringExtra("id"))) {
            rv.setAdapter(new BigLetterAdapter(this, AlphabetLearnActivity.letters));
        } else {
            rv.setAdapter(new SmallLetterAdapter(this, AlphabetLearnActivity.letters));
        }

        //admob banner
        String AdAppId = getString(R.string.banner_ad_unit_id);
        // With an empty unit id the SDK is not set up and adContainer stays null, so loadAd and
        // computeAdSize never run.
        if (!TextUtils.isEmpty(AdAppId)) {
            // Under RequestConfiguration, requests from devices with these ids are served test
            // ads.
            List<String> testDeviceIds = Arrays.asList("265EF38FD52A6165D84D205F91097D4B", "FED5D449E04B182D9054A25D2AF51780", "5153149D5B6089A77FDA81CFAE64BC59","23620A01C947DE3D27ED34AEE95E3485","02B4B129851E467AD2EA5FD2A24C5661");
            RequestConfiguration.Builder builder = new RequestConfiguration.Builder();
            builder.setTestDeviceIds(testDeviceIds);
            MobileAds.setRequestConfiguration(builder.build());
            // The callback ignores the result, and the banner load below does not wait for it.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(final InitializationStatus initializationStatus) {
                }
            });
            adContainer = findViewById(R.id.ad_view_container);
            // post queues loadAd on the main thread after the current work, which gives layout a
            // chance to set the container's width. If the width is still zero, computeAdSize falls
            // back to the screen width.
            adContainer.post(this::loadAd);
        }
    }
}
