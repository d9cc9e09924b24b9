package app.listeners;

import android.content.Intent;
import android.view.View;

import com.landeza.mhtviewer.activities.BookMarkListActivity;
import com.landeza.mhtviewer.activities.MainActivity;

/**
 * Opens the bookmark list, passing through the interstitial when its check succeeds.
 */
public final class BookmarkListClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public BookmarkListClickListener(MainActivity activity) {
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

            // This path builds the intent here, while the callback calls openBookmarkList. Keep
            // both pointing at the same screen.
            Intent intent = new Intent(activity, BookMarkListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            // Reset then load gives the next click a new ad object.
            MainActivity.resetInterstitialAd(activity);
            activity.loadInterstitialAd();
        }
        if (activity.interstitialAd != null) {
            activity.interstitialAd.c(new i.b.b.a.a.c() {
                @Override
                public void c() {

                    MainActivity.openBookmarkList(activity);
                    MainActivity.resetInterstitialAd(activity);
                    activity.loadInterstitialAd();
                }

            });
        }
    }
}
