// Stand-in for the Google Mobile Ads SDK (not rebuilt here): hears of a rewarded video ad's events.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
}
