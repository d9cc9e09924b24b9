package app.listeners;

import android.view.View;

import com.landeza.mhtviewer.activities.MainActivity;

/**
 * Opens the save screen, passing through the interstitial when its check succeeds.
 */
public final class MainSaveClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainSaveClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A null interstitialAd throws before anything opens.
        if (activity.interstitialAd == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        if (activity.interstitialAd.a()) {

            if (activity.interstitialAd != null) {
                activity.interstitialAd.f();

            }
        } else {

            // Reset then load gives the next click a new ad object. The callback below repeats the
            // same three steps.
            MainActivity.openSaveScreen(activity);
            MainActivity.resetInterstitialAd(activity);
            activity.loadInterstitialAd();
        }
        if (activity.interstitialAd != null) {
            activity.interstitialAd.c(new i.b.b.a.a.c() {
                @Override
                public void c() {

                    MainActivity.openSaveScreen(activity);
                    MainActivity.resetInterstitialAd(activity);
                    activity.loadInterstitialAd();
                }

            });
        }
    }
}
