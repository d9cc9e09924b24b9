/*
 * Click listener that dismisses the AlertDialog it was built with, whichever view is clicked; the
 * rename dialog's cancel button uses it.
 */
package com.landeza.mhtviewer.activities;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class CancelButtonListener implements View.OnClickListener {
    public final AlertDialog dialog;

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
    }

    public CancelButtonListener(AlertDialog dialog) {
        this.dialog = dialog;
    }
}
