/* Stand-in for the ads SDK, which no registry serves: no ad is ever loaded. */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** Banner view: stays empty, since no ad loads. */
public final class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Loads an ad for the request: none comes. */
    public void loadAd(AdRequest request) {
    }
}
