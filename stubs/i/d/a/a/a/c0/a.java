/* Stand-in for the file chooser library, which no registry serves: a small working chooser dialog. */
package i.d.a.a.a.c0;

import android.content.Context;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;

import i.d.a.a.a.o;

/** Asks for the permissions (through Dexter) and runs the listener once all are granted. */
public final class a {
    private a() {
    }

    public static void a(Context context, o listener, String[] permissions) {
        Dexter.withContext(context).withPermissions(permissions).withListener(new BaseMultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    listener.a();
                }
            }
        }).check();
    }
}
