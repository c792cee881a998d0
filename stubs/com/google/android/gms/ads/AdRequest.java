// Stand-in for the Google Mobile Ads SDK (not rebuilt here): a request for an ad.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() { }

    /** The request as the SDK's internal loader takes it. */
    public AdRequest a() {
        return this;
    }

    public static final class Builder {
        /** Builds the request. */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
