/* Stand-in for the ads SDK, which no registry serves: no ad is ever loaded. */
package com.google.android.gms.ads;

import android.content.Context;

/** Banner size, width in dp. */
public final class AdSize {
    public final int width;

    private AdSize(int width) {
        this.width = width;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width);
    }
}
