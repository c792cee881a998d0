// Stand-in for the Google Mobile Ads SDK (not rebuilt here): hears of an ad's events.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** Called when a shown ad closes. */
    public void onAdClosed() { }
}
