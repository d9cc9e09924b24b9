/*
 * Opens the bookmark list from the main screen, passing through the activity's interstitial ad
 * when one is loaded. With a ready ad, the ad is shown and the list opens only from onAdClosed.
 * Without one, the list opens at once, the ad is reset and a new load starts. The close listener
 * is attached after either branch, on whatever ad object the activity holds at that point.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.landeza.mhtviewer.activities.BookMarkListActivity;
import com.landeza.mhtviewer.activities.MainActivity;

public final class BookmarkListClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public BookmarkListClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A null ad object throws NullPointerException, so the activity must create it before this
        // button is usable.
        if (activity.interstitialAd == null) {

            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        if (activity.interstitialAd.isLoaded()) {

            if (activity.interstitialAd != null) {
                activity.interstitialAd.show();

            }
        } else {

            Intent intent = new Intent(activity, BookMarkListActivity.class);
            // Clear-top reuses a bookmark list already in the task instead of stacking another
            // copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            MainActivity.resetInterstitialAd(activity);
            activity.loadInterstitialAd();
        }
        if (activity.interstitialAd != null) {
            activity.interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                    MainActivity.openBookmarkList(activity);
                    MainActivity.resetInterstitialAd(activity);
                    activity.loadInterstitialAd();
                }

            });
        }
    }
}
