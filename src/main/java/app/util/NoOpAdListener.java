/*
 * Supplies one shared listener for ads SDK initialization that does nothing when initialization
 * ends; the private constructor keeps the static instance the only one.
 */
package app.util;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class NoOpAdListener implements OnInitializationCompleteListener {

    private NoOpAdListener() {

    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {

    }

    public static final NoOpAdListener instance = new NoOpAdListener();
}
