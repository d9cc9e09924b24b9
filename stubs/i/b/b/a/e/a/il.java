/* Stand-in for the ads SDK, which no registry serves: no ad is ever loaded. */
package i.b.b.a.e.a;

import android.os.Handler;
import android.os.Looper;

/** The main thread's handler. */
public final class il {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
