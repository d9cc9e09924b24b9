/*
 * Creates an adaptive banner at runtime and puts it into a caller-supplied container. It
 * initialises the ads SDK, adds a new AdView, gives it the unit id from string resources, sizes it
 * to the container width in dp, then requests an ad. Each call adds another AdView to the
 * container.
 */
package app.util;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.landeza.mhtviewer.R;

import kotlin.jvm.internal.Intrinsics;

public final class AdsHelper {


    public static final void loadAdBanner(Activity activity, LinearLayout layoutAdContainer) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(layoutAdContainer, "layoutAdContainer");
        // initialise the ads SDK once; later calls only register the listener
        NoOpAdListener listener = NoOpAdListener.instance;
        MobileAds.initialize(activity, listener);
        final AdView adView = new AdView(activity);
        layoutAdContainer.addView(adView);

        adView.setAdUnitId(activity.getString(R.string.banner_ad));
        WindowManager windowManager = activity.getWindowManager();
        Intrinsics.checkExpressionValueIsNotNull(windowManager, "activity.windowManager");
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = layoutAdContainer.getWidth();
        // A container that has not been laid out yet reports width 0, so the screen width is used
        // instead.
        if (adWidthPixels == 0.0F) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Pixels are divided by density to get dp, then truncated: 1080 px at density 2.75 gives
        // 392.
        int adWidth = (int) (adWidthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
        Intrinsics.checkExpressionValueIsNotNull(adSize, "AdSize.getCurrentOrienta\u2026AdSize(activity, adWidth)");
        adView.setAdSize(adSize);
        // Loading is asynchronous; this method returns before any ad appears.
        adView.loadAd(new AdRequest.Builder().build());
    }
}
