/* Stand-in for the ads SDK, which no registry serves: no ad is ever loaded. */
package i.b.b.a.e.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The SDK's settings manager, one per process. */
public final class fo2 {
    private static final fo2 instance = new fo2();

    public final Object b = new Object();
    public boolean d;
    public boolean e;
    public final List<i.b.b.a.a.x.c> a_4 = new ArrayList<>();
    public zm2 c;
    public final i.b.b.a.a.p g = new i.b.b.a.a.p();
    public ko2 h_3;

    public static fo2 e() {
        return instance;
    }

    /** Reports the finished initialization to the waiting listeners. */
    public void a() {
    }

    /** Connects the client. */
    public void d(Context context) {
        if (c == null) {
            c = new zm2();
        }
    }

    /** The SDK version. */
    public String b() {
        return "0";
    }

    /** Initialization listener handed to the client. */
    public final class a {
        public a(Object unused) {
        }
    }
}
