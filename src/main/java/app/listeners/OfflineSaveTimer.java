package app.listeners;

import android.os.CountDownTimer;

import com.landeza.mhtviewer.activities.CreateMhtmlFileActivity;

import h.u.y;

/**
 * Countdown that closes the saving dialog when time runs out; ticks do nothing.
 */
public final class OfflineSaveTimer extends CountDownTimer {
    public final CreateMhtmlFileActivity activity;
    public final h.b.k.g_2 dialog;

    public OfflineSaveTimer(CreateMhtmlFileActivity activity, h.b.k.g_2 dialog, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // The dialog is dismissed only while the activity is alive and the dialog is showing. The
        // saved message is passed either way.
        if (!activity.isFinishing()) {
            if (dialog.isShowing()) {
                dialog.dismiss();

            }
        }
        y.s0(activity, "Page is saved successfully for offline use");
    }
}
