// Stand-in for the Google Mobile Ads SDK (not rebuilt here): the state behind an InterstitialAd.
// A load with an ad unit id set gives a loaded blank ad; showing it consumes it, and the ad
// closes on a later main-loop turn, telling the AdListener.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.AdMetadataListener;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public final class InterstitialAdDelegate {
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAdDelegate(Context context) { }

    /** The loaded ad's metadata: none for a blank ad. */
    public Bundle getAdMetadata() {
        return new Bundle();
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean isLoaded() {
        return loaded;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setAdMetadataListener(AdMetadataListener adMetadataListener) { }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setImmersiveMode(boolean immersiveMode) { }

    public void setRewardedVideoAdListener(RewardedVideoAdListener rewardedVideoAdListener) { }

    /** Shows the loaded ad; it closes on a later main-loop turn. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdClosed();
            }
        });
    }

    public void setAdClickListener(AdClickListener adClickListener) { }

    public void loadAd(AdRequest request) {
        loaded = adUnitId != null && !adUnitId.isEmpty();
    }

    public void l(boolean value) { }
}
