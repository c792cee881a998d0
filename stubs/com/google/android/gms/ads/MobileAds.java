// Stand-in for the Google Mobile Ads SDK (not rebuilt here): its set-up calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() { }

    /** Answers on a later main-loop turn, as the SDK does. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onInitializationComplete(new InitializationStatus() { }));
    }

    /** A blank ad needs no settings. */
    public static void setRequestConfiguration(RequestConfiguration configuration) { }
}
