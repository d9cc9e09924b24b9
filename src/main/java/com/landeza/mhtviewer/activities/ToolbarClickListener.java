package com.landeza.mhtviewer.activities;

import android.content.Intent;
import android.view.View;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ToolbarClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                throw null;
            }
            MHTMLFileBrowseActivity.access$showThemeDialog((MHTMLFileBrowseActivity) this.target);
            return;
        }
        Intent intent;

        if (((MHTMLFileBrowseActivity) target).viewMhtmlFiles) {
            intent = new Intent(((MHTMLFileBrowseActivity) target), ViewMHTMLFilesActivity.class);
        } else {
            intent = new Intent(((MHTMLFileBrowseActivity) target), MainActivity.class);
        }

        intent.setFlags(67108864 | 268435456);
        ((MHTMLFileBrowseActivity) this.target).startActivity(intent);
        ((MHTMLFileBrowseActivity) this.target).finish();
    }
}
