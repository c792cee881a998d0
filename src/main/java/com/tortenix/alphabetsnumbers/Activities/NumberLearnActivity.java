/*
 * Runs a number slideshow over eleven names. Each name has a main image shown on the left, a run
 * of numbered page images shown on the right, and a sound played when the name changes. index
 * selects the name and page selects the page within it. showNextImage and showPreviousImage move
 * page first and fall over to the neighbouring name when no drawable exists for the new page;
 * updateImages then redraws. A CountDownTimer advances the slides every six seconds while autoPlay
 * is set, and the next and previous buttons switch it off. Sounds are loaded into a SoundPool up
 * front, and a banner ad is added once its container is laid out.
 */
package com.tortenix.alphabetsnumbers.Activities;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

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

public class NumberLearnActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Starts true so the slideshow runs on open; updatePlayState reads it to pick the button icon
     * and to start or stop the timer.
     */
    boolean autoPlay = true;
    /**
     * Null whenever no timer is held. updatePlayState and onPause reset it to null after
     * cancelling, and onResume checks for null before starting one.
     */
    CountDownTimer timer;
    ImageView leftImage, rightImage;
    SoundPool soundPool;

    ImageButton playButton;

    /**
     * Drawable base names: "numN" is the left image and "numN_1", "numN_2" and so on are its
     * pages, looked up by name at runtime.
     */
    public static final String[] imageNames = new String[]{
            "num0",
            "num1",
            "num2",
            "num3",
            "num4",
            "num5",
            "num6",
            "num7",
            "num8",
            "num9",
            "num10"
    };
    private FrameLayout adContainer;
    private AdView adView;

    /**
     * One raw sound per name, in the same order as imageNames, so a single index selects both.
     */
    static final int[] soundResIds = new int[11];

    static {
        soundResIds[0] = R.raw.zero;
        soundResIds[1] = R.raw.one;
        soundResIds[2] = R.raw.two;
        soundResIds[3] = R.raw.three;
        soundResIds[4] = R.raw.four;
        soundResIds[5] = R.raw.five;
        soundResIds[6] = R.raw.six;
        soundResIds[7] = R.raw.seven;
        soundResIds[8] = R.raw.eight;
        soundResIds[9] = R.raw.nine;
        soundResIds[10] = R.raw.ten;
    }

    // The slideshow's images and sounds; AlphabetLearnActivity puts the letters in their place.
    String[] names = imageNames;
    int[] sounds = soundResIds;

    /**
     * SoundPool sample ids returned by load, parallel to sounds; play takes these ids, not raw
     * resource ids.
     */
    int[] soundIds = new int[11];

    /**
     * The index whose left image and sound were last shown. Starting at -1 makes the first
     * updateImages call treat index 0 as new.
     */
    int lastPlayed = -1;

    int index = 0;

    /**
     * 1-based page within the current name, matching the "_1" suffix of the first page drawable.
     */
    int page = 1;


    /**
     * Converts the container's pixel width, or the display width when the container is not laid
     * out yet, into dp for the adaptive banner; 720 px at density 2.0 gives 360.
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
     * Puts a fresh AdView into the container, sizes it and requests an ad; it runs from a posted
     * call so the container width is known.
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
     * Advances one page. When name_page does not exist, getIdentifier returns 0 and the slideshow
     * moves to page 1 of the next name, wrapping from the last name to the first. For example, if
     * num3 has pages _1 and _2, moving on from page 2 fails to find num3_3, so index becomes 4 and
     * page becomes 1.
     */
    private void showNextImage() {
        page++;

        int resPageId = getResources().getIdentifier(names[index] + "_" + page, "drawable", getPackageName());

        if (resPageId == 0) {
            page = 1;
            index = (index + 1) % names.length; // increment index
        }

        updateImages();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Steps back one page. When that page is missing, it moves to the previous name and lands on
     * that name's last page, as counted by countImages. From page 1 of index 0, page 0 is missing
     * and (0 - 1) % 11 is -1 in Java, so index becomes 10.
     */
    private void showPreviousImage() {
        page--;
        int resPageId = getResources().getIdentifier(names[index] + "_" + page, "drawable", getPackageName());
        if (resPageId == 0) {
            index = (index - 1) % names.length; // decrement index

            if (index < 0) {
                index = names.length - 1;
            }
            page = countImages(names[index]);
        }

        updateImages();
    }

    /**
     * Keeps the play button icon and the timer in line with autoPlay: a pause icon and a new timer
     * when on, a play icon and a cancelled timer when off.
     */
    private void updatePlayState() {
        if (autoPlay) {
            playButton.setImageResource(R.drawable.slide_pause);
            startSlideTimer();
        } else {
            playButton.setImageResource(R.drawable.slide_play);
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }

    /**
     * The interval equals the total 6000 ms, so onTick does nothing and each run ends in a single
     * onFinish.
     */
    private void startSlideTimer() {
        timer = new CountDownTimer(2000 * 3, 2000 * 3) {
            @Override
            public void onTick(long p) {

            }

            @Override
            public void onFinish() {
                cancel();
                // The timer restarts itself only while autoPlay holds, so clearing the flag ends
                // the loop at the next finish.
                if (autoPlay) {
                    showNextImage();

                    start();
                }
            }
        }.start();
    }


    /**
     * Counts consecutive pages prefix_1, prefix_2 and so on up to the first missing one, so a gap
     * ends the count. With num2_1 and num2_2 present and num2_3 absent it returns 2; if prefix_1
     * is absent it returns 0.
     */
    public int countImages(String prefix) {
        int counter = 0;
        while (true) {
            int resPageId = getResources().getIdentifier(prefix + "_" + (counter + 1), "drawable", getPackageName());
            if (resPageId > 0) {
                counter++;
            } else {
                break;
            }
        }
        return counter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.layout_slide_show_screen);

        leftImage = findViewById(R.id.left_image);
        rightImage = findViewById(R.id.right_image);

        ImageView bt_next = findViewById(R.id.next);
        ImageView bt_previous = findViewById(R.id.prev);

        playButton = findViewById(R.id.slide);

        // Allows up to 10 sounds to play at the same time on the music stream.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

        // Every sound is loaded up front; loading finishes asynchronously and is reported through
        // the listener below.
        for (int i = 0; i < sounds.length; i++) {
            soundIds[i] = soundPool.load(this, sounds[i], 1);
        }

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // The shown slide's sound, asked for before it had loaded, plays once it has.
                if (status == 0 && sampleId == soundIds[index]) {
                    playSound(index);
                }
            }
        });

        leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(index);
            }
        });

        rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(index); // play sound
            }
        });

        bt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Manual navigation stops auto-play first, so the timer does not advance again
                // right after the user's own step.
                if (autoPlay) {
                    autoPlay = false;
                    updatePlayState();
                }

                showNextImage();

            }
        });

        bt_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (autoPlay) {
                    autoPlay = false;
                    updatePlayState();
                }
                showPreviousImage();
            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips between playing and paused.
                autoPlay = !autoPlay;
                updatePlayState();
            }
        });


        // updateImages plays index 0's sound and shows its images; updatePlayState then starts the
        // first timer.
        updateImages(); // display first slide
        updatePlayState(); // start slide show

        //admob banner
        String AdAppId = getString(R.string.banner_ad_unit_id);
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

    /**
     * Plays at the music stream's current level scaled to 0–1 for both channels: level 7 of a
     * maximum of 15 gives 0.467. Priority is 1, with no loop and normal rate.
     */
    public void playSound(int index) { //Sound Effects
        AudioManager mgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
        streamVolumeCurrent = streamVolumeCurrent / streamVolumeMax;
        soundPool.play(soundIds[index], streamVolumeCurrent, streamVolumeCurrent, 1, 0, 1f);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back releases the sound pool and finishes the activity before the default key handling
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            soundPool.release();
            finish();

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stops the timer while the screen is not visible; onResume restarts it only if autoPlay is
     * still on and no timer is held.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (autoPlay && timer == null) {
            startSlideTimer();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        soundPool.release();
    }

    /**
     * The left image and its sound change only when index differs from lastPlayed, so paging
     * within one name does not replay the sound. The right image is looked up as name_page, for
     * example "num5_2", and is left unchanged when that drawable does not exist.
     */
    public void updateImages() {
        if (index != lastPlayed) {
            playSound(index); // play sound
            int resId = getResources().getIdentifier(names[index], "drawable", getPackageName());
            leftImage.setImageResource(resId);
            lastPlayed = index;
        }

        int resId = getResources().getIdentifier(String.format("%s_%d", names[index], page), "drawable", getPackageName());
        if (resId != 0) {
            rightImage.setImageResource(resId);
        }
    }
}
