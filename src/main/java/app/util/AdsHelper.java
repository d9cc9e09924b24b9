package app.util;

import android.app.Activity;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.landeza.mhtviewer.R;

import android.util.Log;

import i.b.b.a.a.f_2;
import i.b.b.a.a.h_2;
import i.b.b.a.a.p;
import i.b.b.a.e.a.d0;
import i.b.b.a.e.a.fo2;
import i.b.b.a.e.a.hb;
import i.b.b.a.e.a.ho2;
import i.b.b.a.e.a.il;
import i.b.b.a.e.a.io2;
import i.b.b.a.e.a.ko2;
import i.b.b.a.e.a.nb;
import i.b.b.a.e.a.vl2;
import i.b.b.a.e.a.zm2;

import kotlin.jvm.internal.Intrinsics;

public final class AdsHelper {


    /**
     * Adds a new banner view to layoutAdContainer on each call, so calling twice adds two banners.
     */
    public static final void loadAdBanner(Activity activity, LinearLayout layoutAdContainer) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(layoutAdContainer, "layoutAdContainer");
        // initialise the ads SDK once; later calls only register the listener
        NoOpAdListener listener = NoOpAdListener.instance;
        fo2 settingManager = fo2.e();
        synchronized (settingManager.b) {
            // d is set before setup begins, so any later call only adds its listener.
            if (settingManager.d) {
                fo2.e().a_4.add(listener);
            } else if (settingManager.e) {
                settingManager.a();
            } else {
                settingManager.d = true;
                fo2.e().a_4.add(listener);
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // hb.b is created once and reused by later setup runs.
                    if (hb.b == null) {
                        hb.b = new hb();
                    }
                    hb.b.a(activity, null);
                    settingManager.d(activity);
                    settingManager.c.I1(settingManager.new a(null));
                    settingManager.c.s5(new nb());
                    settingManager.c.O0();
                    zm2 client = settingManager.c;
                    io2 initTask = new io2(settingManager, activity);
                    client.P7(null, new i.b.b.a.c.b<>(initTask));
                    if (settingManager.g.a != -1 || settingManager.g.b != -1) {
                        p requestConfiguration = settingManager.g;
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            settingManager.c.B1(new i.b.b.a.e.a.e(requestConfiguration));
                        } catch (RemoteException e) {
                            Log.e("Ads", "Unable to set request configuration parcel.", e);
                        }
                    }
                    d0.a(activity);
                    i.b.b.a.e.a.p<Boolean> initFlag = d0.G2;
                    // The logged message marks this branch. Initialization is unavailable for the
                    // session, yet the banner below is still requested.
                    if (!vl2.j.f.a(initFlag).booleanValue() && !settingManager.b().endsWith("0")) {
                        Log.w("Ads", "Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.h_3 = new ko2(settingManager);
                        il.b.post(new ho2(settingManager, listener));
                    }
                } catch (RemoteException e) {
                    Log.e("Ads", "MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        final h_2 adView = new h_2(activity);
        layoutAdContainer.addView(adView);

        adView.setAdUnitId(activity.getString(R.string.banner_ad));
        WindowManager windowManager = activity.getWindowManager();
        Intrinsics.checkExpressionValueIsNotNull(windowManager, "activity.windowManager");
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // getWidth is 0 before the container has been laid out, so the full screen width is used
        // instead.
        float adWidthPixels = layoutAdContainer.getWidth();
        if (adWidthPixels == 0.0F) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Pixels to dp, truncated. For example, 1080 px at density 2.625 gives 411 dp.
        int adWidth = (int) (adWidthPixels / density);
        f_2 adSize = f_2.a(activity, adWidth);
        Intrinsics.checkExpressionValueIsNotNull(adSize, "AdSize.getCurrentOrienta\u2026AdSize(activity, adWidth)");
        adView.setAdSize(adSize);
        // The request is sent only after the unit id and size are set.
        adView.a(new i.b.b.a.a.e.a().a());
    }
}
