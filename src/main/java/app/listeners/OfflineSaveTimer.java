/*
 * Countdown whose ticks do nothing. When it runs out, it closes the activity's dialog and tells
 * the user the page was saved for offline use.
 */
package app.listeners;

import android.os.CountDownTimer;

import com.landeza.mhtviewer.activities.CreateMhtmlFileActivity;

import android.widget.Toast;

public final class OfflineSaveTimer extends CountDownTimer {
    public final CreateMhtmlFileActivity activity;
    public final androidx.appcompat.app.AlertDialog dialog;

    public OfflineSaveTimer(CreateMhtmlFileActivity activity, androidx.appcompat.app.AlertDialog dialog, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // Dismissing only while the activity is alive and the dialog is visible avoids touching a
        // window that is already gone.
        if (!activity.isFinishing()) {
            if (dialog.isShowing()) {
                dialog.dismiss();

            }
        }
        // Sits outside both checks, so the toast appears even when the activity is finishing.
        Toast.makeText(activity, "Page is saved successfully for offline use", Toast.LENGTH_SHORT).show();
    }
}
