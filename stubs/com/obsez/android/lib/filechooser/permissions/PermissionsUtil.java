/* Stand-in for the file chooser library, which no registry serves: a small working chooser dialog. */
package com.obsez.android.lib.filechooser.permissions;

import android.content.Context;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;

/** Asks for the permissions (through Dexter) and runs the listener once all are granted. */
public final class PermissionsUtil {
    private PermissionsUtil() {
    }

    public static void checkPermissions(Context context, OnPermissionListener listener, String[] permissions) {
        Dexter.withContext(context).withPermissions(permissions).withListener(new BaseMultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    listener.onPermissionGranted();
                }
            }
        }).check();
    }

    /** Told when every permission asked for is granted. */
    public interface OnPermissionListener {
        void onPermissionGranted();
    }
}
