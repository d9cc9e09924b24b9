/* Stand-in for the ads SDK, which no registry serves: no ad is ever loaded. */
package i.b.b.a.e.a;

import android.content.Context;

/** Mediation setup. */
public final class hb {
    public static hb b;

    public void a(Context context, String appId) {
    }
}
