/*
 * Gives a small public face to InterstitialAdDelegate. The constructor builds one delegate from
 * the context, and each method forwards to that delegate, so loading, the state checks and showing
 * all act on the same object. setAdListener is the only method with its own logic: it keeps the
 * delegate's click listener in step with the ad listener.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.reward.AdMetadataListener;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.AdClickListener;
import com.google.android.gms.internal.ads.InterstitialAdDelegate;

public final class InterstitialAd {
  private final InterstitialAdDelegate delegate;
  
  public InterstitialAd(final Context context) {
    this.delegate = new InterstitialAdDelegate(context);
    Preconditions.checkNotNull(context, "Context cannot be null");
  }
  
  public final Bundle getAdMetadata() {
    return this.delegate.getAdMetadata();
  }
  
  public final boolean isLoaded() {
    return this.delegate.isLoaded();
  }
  
  public final void loadAd(final AdRequest request) {
    // A null request throws NullPointerException here, before the delegate is reached.
    this.delegate.loadAd(request.a());
  }
  
  /**
   * The listener always goes to the delegate. It is also its click listener when it is an
   * AdClickListener, and null clears that. Any other type leaves the click listener as it was.
   */
  public final void setAdListener(final AdListener adListener) {
    this.delegate.setAdListener(adListener);
    if (adListener != null && adListener instanceof AdClickListener) {
      this.delegate.setAdClickListener((AdClickListener)adListener);
      return;
    }
    if (adListener == null) {
      this.delegate.setAdClickListener(null);
    }
  }
  
  public final void setAdMetadataListener(final AdMetadataListener listener) {
    this.delegate.setAdMetadataListener(listener);
  }
  
  public final void setAdUnitId(final String adUnitId) {
    this.delegate.setAdUnitId(adUnitId);
  }
  
  public final void setImmersiveMode(final boolean value) {
    this.delegate.setImmersiveMode(value);
  }
  
  public final void j(final boolean b) {
    this.delegate.l(b);
  }
  
  public final void setRewardedVideoAdListener(final RewardedVideoAdListener callback) {
    this.delegate.setRewardedVideoAdListener(callback);
  }
  
  /**
   * This method does not check isLoaded itself.
   */
  public final void show() {
    this.delegate.show();
  }
}
