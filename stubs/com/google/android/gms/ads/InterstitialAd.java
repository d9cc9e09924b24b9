/* Stand-in for the ads SDK, which no registry serves: no ad is ever loaded. */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
    }

    /** Whether an ad has loaded: never. */
    public boolean isLoaded() {
        return false;
    }

    /** Shows the loaded ad: there is none. */
    public void show() {
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }
}
