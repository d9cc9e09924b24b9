/*
 * Handles clicks on both toolbar buttons of MHTMLFileBrowseActivity, told apart by mode: 0 closes
 * the viewer, and 1 opens the theme dialog.
 */
package com.landeza.mhtviewer.activities;

import android.content.Intent;
import android.view.View;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int mode;
    public final MHTMLFileBrowseActivity target;

    public ToolbarClickListener(int mode, MHTMLFileBrowseActivity target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                // Any other mode throws a NullPointerException, since throw null raises one.
                throw null;
            }
            MHTMLFileBrowseActivity.showThemeDialog(this.target);
            return;
        }
        Intent intent;

        // Close goes back to the files list when the viewer was opened with view_mhtml_files set,
        // otherwise to the main screen.
        if (target.viewMhtmlFiles) {
            intent = new Intent(target, ViewMHTMLFilesActivity.class);
        } else {
            intent = new Intent(target, MainActivity.class);
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        this.target.startActivity(intent);
        this.target.finish();
    }
}
