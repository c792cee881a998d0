/*
 * Lets the user trace over eleven pictures on a drawing canvas, with next, back, erase and voice
 * buttons and a sound for each picture. imageIndex picks the picture and soundIndex picks the
 * sound. Next and back move both indexes by one with wrap-around, call setErase(true) on the
 * canvas and play the new sound. playSound releases any previous MediaPlayer before creating the
 * next one. A banner ad is added after the container has been laid out.
 */
package com.tortenix.alphabetsnumbers.Activities;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.tortenix.alphabetsnumbers.Common.DrawingCanvas;
import com.tortenix.alphabetsnumbers.R;

import java.util.Arrays;
import java.util.List;

public class NumberTraceActivity extends AppCompatActivity implements View.OnClickListener {

    private FrameLayout adContainer;
    private AdView adView;

    ImageView imageView, eraseButton, nextButton, backButton, voiceButton;
    private DrawingCanvas canvas;
    int imageIndex = 0;
    /**
     * numberSounds has the same length and order, so the two indexes select matching entries as
     * they move together.
     */
    int[] numberImages = {R.drawable.numbernum_0, R.drawable.numbernum_1, R.drawable.numbernum_2,
            R.drawable.numbernum_3, R.drawable.numbernum_4, R.drawable.numbernum_5, R.drawable.numbernum_6,
            R.drawable.numbernum_7, R.drawable.numbernum_8, R.drawable.numbernum_9,
            R.drawable.numbernum_10};
    int[] numberSounds = {R.raw.n0, R.raw.n1, R.raw.n2, R.raw.n3, R.raw.n4, R.raw.n5, R.raw.n6,
            R.raw.n7, R.raw.n8, R.raw.n9, R.raw.n10};
    /**
     * Moves in step with imageIndex but is stored separately; the voice button replays the current
     * sound.
     */
    private int soundIndex = 0;
    /**
     * The single MediaPlayer in use: each new sound releases it first, and onDestroy releases the
     * last one.
     */
    MediaPlayer player;


    /**
     * Pixel width of the container, or of the display before layout, divided by density to give
     * the dp width the adaptive banner takes.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = adContainer.getWidth();

        if (widthPixels == 0) {
            widthPixels = outMetrics.widthPixels;
        }

        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * This activity handles all four buttons itself and dispatches on view id in onClick.
     */
    private void initViews() {
        eraseButton = findViewById(R.id.buttonErase);
        backButton = findViewById(R.id.back);
        voiceButton = findViewById(R.id.vioce);
        nextButton = findViewById(R.id.next);
        eraseButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        voiceButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }
    /**
     * Puts a fresh AdView into the container, sizes it from computeAdSize and requests an ad.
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
     * Releasing before creating keeps at most one player alive; create returns a prepared player,
     * so start can follow immediately.
     */
    private void playSound(int index) {
        if (player != null)
            player.release();
        player = MediaPlayer.create(this, numberSounds[index]);
        player.start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next:
                // setErase(true) is called on every picture change as well as by the erase button.
                canvas.setErase(true);
                // Wraps forward: from 10, (10 + 1) % 11 = 0.
                imageIndex = (imageIndex + 1) % numberImages.length;
                imageView.setImageResource(numberImages[imageIndex]);
                // Same wrap as imageIndex, written as a conditional: 10 becomes 0 and any lower
                // value goes up by one.
                soundIndex = soundIndex < numberSounds.length - 1 ? soundIndex + 1 : 0;
                playSound(soundIndex);
                break;

            case R.id.back:
                canvas.setErase(true);
                // Adding the length before the modulo keeps the result non-negative: from 0, (0 -
                // 1 + 11) % 11 = 10.
                imageIndex = (imageIndex - 1 + numberImages.length) % numberImages.length;
                imageView.setImageResource(numberImages[imageIndex]);
                // From 0 this becomes 11 - 1 = 10; any other value steps down by one.
                soundIndex = (soundIndex > 0 ? soundIndex : numberSounds.length) - 1;
                playSound(soundIndex);

                break;
            case R.id.buttonErase:
                canvas.setErase(true);
                break;

            case R.id.vioce:
                playSound(soundIndex);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_trace);

        Bundle extras = getIntent().getExtras();
        String id = extras.getString("id");
        canvas = findViewById(R.id.drawing);
        imageView = findViewById(R.id.img_view);
        initViews();
        player = MediaPlayer.create(NumberTraceActivity.this, numberSounds[soundIndex]);
        imageView.setImageResource(numberImages[imageIndex]);
        player.release();
        // The first picture's sound plays as soon as the screen opens.
        player = MediaPlayer.create(this, numberSounds[soundIndex]);
        player.start();

        //admob banner
        String AdAppId = getString(R.string.banner_ad_unit_id);

        // Ads are set up only when the banner unit id is non-empty, and adContainer is assigned
        // only inside this block.
        if (!TextUtils.isEmpty(AdAppId)) {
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
            adContainer.post(this::loadAd);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees whichever player playSound or onCreate left behind.
        if (player != null)
            player.release();
    }
}
