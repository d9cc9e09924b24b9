/* Stand-in for the ads SDK, which no registry serves: no ad is ever loaded. */
package i.b.b.a.e.a;

import android.content.Context;

/** The SDK's flags. */
public final class d0 {
    /** Initialization available: yes, so the fallback path is never taken. */
    public static final p<Boolean> G2 = new p<>(Boolean.TRUE);

    public static void a(Context context) {
    }
}
