// Stand-in for the Google Mobile Ads SDK (not rebuilt here): a listener for ad clicks.
package com.google.android.gms.internal.ads;

public interface AdClickListener {
}
