/* Stand-in for the ads SDK, which no registry serves: no ad is ever loaded. */
package com.google.android.gms.ads.initialization;

/** Initialization status. */
public interface InitializationStatus {
}
