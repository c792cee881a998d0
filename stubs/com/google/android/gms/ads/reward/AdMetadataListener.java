// Stand-in for the Google Mobile Ads SDK (not rebuilt here): hears of a loaded ad's metadata.
package com.google.android.gms.ads.reward;

public interface AdMetadataListener {
}
