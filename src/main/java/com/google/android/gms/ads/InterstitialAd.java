package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.ut2;
import com.google.android.gms.internal.ads.yp2;

public final class InterstitialAd {
  private final ut2 a;
  
  public InterstitialAd(final Context context) {
    this.a = new ut2(context);
    Preconditions.checkNotNull(context, "Context cannot be null");
  }
  
  public final Bundle a() {
    return this.a.a();
  }
  
  public final boolean b() {
    return this.a.b();
  }
  
  public final void loadAd(final AdRequest request) {
    this.a.j(request.a());
  }
  
  /**
   * cc always goes to a.c. It also goes to a.i when it is a yp2, and a.i gets null when cc is
   * null. Any other type leaves a.i uncalled.
   */
  public final void setAdListener(final AdListener cc) {
    this.a.c(cc);
    if (cc != null && cc instanceof yp2) {
      this.a.i((yp2)cc);
      return;
    }
    if (cc == null) {
      this.a.i(null);
    }
  }
  
  public final void e(final com.google.android.gms.ads.b0.a_2 listener) {
    this.a.d(listener);
  }
  
  public final void setAdUnitId(final String adUnitId) {
    this.a.e(adUnitId);
  }
  
  public final void g(final boolean value) {
    this.a.f(value);
  }
  
  public final void j(final boolean b) {
    this.a.l(b);
  }
  
  public final void h(final com.google.android.gms.ads.b0.d_2 callback) {
    this.a.g(callback);
  }
  
  public final void i() {
    this.a.h();
  }
}
