/* Stand-in for the ads SDK, which no registry serves: no ad is ever loaded. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Starts the SDK: there is nothing to start, so the listener is never called. */
public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
