/*
 * Opens the load screen from the main activity and shows the interstitial first when one is
 * loaded, opening the screen only after the ad closes. With no ad ready, the screen opens
 * directly, followed by an ad reset and a fresh load. The close listener is then set on whichever
 * ad object the activity holds, whichever path ran.
 */
package app.listeners;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.landeza.mhtviewer.activities.MainActivity;

public final class MainLoadClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainLoadClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Throws when the activity has no ad object yet.
        if (activity.interstitialAd == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        if (activity.interstitialAd.isLoaded()) {

            if (activity.interstitialAd != null) {
                activity.interstitialAd.show();

            }
        } else {
            MainActivity.openLoadScreen(activity);
            MainActivity.resetInterstitialAd(activity);
            activity.loadInterstitialAd();
        }
        if (activity.interstitialAd != null) {
            activity.interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                    MainActivity.openLoadScreen(activity);
                    MainActivity.resetInterstitialAd(activity);
                    activity.loadInterstitialAd();
                }

            });
        }
    }
}
