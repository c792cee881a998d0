// Stand-in for the Google Mobile Ads SDK (not rebuilt here): a listener for custom-rendered ads.
package com.google.android.gms.ads.b0;

public interface d_2 {
}
