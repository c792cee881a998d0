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
import com.google.android.gms.ads.b0.a_2;
import com.google.android.gms.ads.b0.d_2;

public final class ut2 {
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public ut2(Context context) { }

    /** The loaded ad's metadata: none for a blank ad. */
    public Bundle a() {
        return new Bundle();
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean b() {
        return loaded;
    }

    public void c(AdListener adListener) {
        this.adListener = adListener;
    }

    public void d(a_2 appEventListener) { }

    public void e(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void f(boolean immersiveMode) { }

    public void g(d_2 onCustomRenderedAdLoadedListener) { }

    /** Shows the loaded ad; it closes on a later main-loop turn. */
    public void h() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.f();
            }
        });
    }

    public void i(yp2 adClickListener) { }

    public void j(AdRequest request) {
        loaded = adUnitId != null && !adUnitId.isEmpty();
    }

    public void l(boolean value) { }
}
