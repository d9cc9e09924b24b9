/* Stand-in for the ads SDK, which no registry serves: no ad is ever loaded. */
package i.b.b.a.a;

import android.content.Context;
import android.widget.FrameLayout;

/** Banner view: stays empty, since no ad loads. */
public final class h_2 extends FrameLayout {
    private String adUnitId;
    private f_2 adSize;

    public h_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    /** Loads an ad for the request: none comes. */
    public void a(e request) {
    }
}
