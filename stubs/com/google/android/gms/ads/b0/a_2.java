// Stand-in for the Google Mobile Ads SDK (not rebuilt here): a listener for app events.
package com.google.android.gms.ads.b0;

public interface a_2 {
}
