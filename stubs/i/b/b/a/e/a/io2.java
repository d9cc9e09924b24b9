/* Stand-in for the ads SDK, which no registry serves: no ad is ever loaded. */
package i.b.b.a.e.a;

import android.content.Context;

/** Initialization task. */
public final class io2 {
    public io2(fo2 manager, Context context) {
    }
}
