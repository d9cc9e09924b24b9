/* Stand-in for the ads SDK, which no registry serves: no ad is ever loaded. */
package com.google.android.gms.ads;

/** Ad listener; onAdClosed() is called when an ad is closed. */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
