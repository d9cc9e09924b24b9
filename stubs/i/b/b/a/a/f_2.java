/* Stand-in for the ads SDK, which no registry serves: no ad is ever loaded. */
package i.b.b.a.a;

import android.content.Context;

/** Banner size, width in dp. */
public final class f_2 {
    public final int width;

    private f_2(int width) {
        this.width = width;
    }

    public static f_2 a(Context context, int width) {
        return new f_2(width);
    }
}
