/*
 * Dexter callback for the permissions that guard the page-save screen. Once every requested
 * permission is granted, it starts CreateMhtmlFileActivity as a new task with clear-top. If any
 * permission is refused, it does nothing and shows the user no message.
 */
package app.listeners;

import android.content.Intent;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.landeza.mhtviewer.activities.CreateMhtmlFileActivity;
import com.landeza.mhtviewer.activities.MainActivity;

import java.util.List;

public final class CreateFilePermissionListener implements MultiplePermissionsListener {
    public final MainActivity activity;

    public CreateFilePermissionListener(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(token, "token");
        // Continuing at once skips any custom rationale and lets the system permission prompt go
        // ahead.
        token.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {

        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(report, "report");
        // A partial grant counts as a refusal: one denied permission is enough to keep the screen
        // closed.
        if (report.areAllPermissionsGranted()) {


            Intent intent = new Intent(activity, CreateMhtmlFileActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);

        }
    }


}
