/*
 * Prints the current page, but shows the interstitial first when it is ready and prints only after
 * the ad closes. With no ready ad it prints directly, or shows a wait message if the page has not
 * finished loading. The close callback clears the ad and its request, starts a new load, and
 * repeats the same loaded-page check.
 */
package app.listeners;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.landeza.mhtviewer.activities.CreateMhtmlFileActivity;

import android.widget.Toast;

/**
 * Print button handler that may pass through the interstitial before printing the page.
 */
public final class PrintClickListener implements View.OnClickListener {
    public final CreateMhtmlFileActivity activity;

    public PrintClickListener(CreateMhtmlFileActivity activity) {

        this.activity = activity;

    }

    @Override
    public final void onClick(View view) {

        // A missing ad object throws before anything else, so the ad must be created before a
        // print click.
        if (activity.interstitialAd == null) {

            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        } else {
            // Show the ad if it is ready, otherwise print right away
            if (activity.interstitialAd.isLoaded()) {

                if (activity.interstitialAd == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                }
                activity.interstitialAd.show();
            } else {

                // pageLoaded gates printing on both paths; an early click prints nothing and has
                // to be repeated.
                if (activity.pageLoaded) {
                    CreateMhtmlFileActivity.printPage(activity);
                } else {
                    Toast.makeText(activity, "Please wait while the page completely load", Toast.LENGTH_SHORT).show();
                }
            }
        }
        if (activity.interstitialAd != null) {
            activity.interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                    // The ad and its request are cleared before a new load starts; a later click
                    // needs interstitialAd set again, since the check above throws on null.
                    activity.interstitialAd = null;
                    activity.adRequest = null;
                    activity.loadInterstitialAd();
                    if (activity.pageLoaded) {
                        CreateMhtmlFileActivity.printPage(activity);
                    } else {
                        Toast.makeText(activity, "Please wait while the page completely load", Toast.LENGTH_SHORT).show();
                    }
                }

            });
        }
    }
}
