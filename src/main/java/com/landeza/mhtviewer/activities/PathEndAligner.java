/*
 * Sets the file chooser's path TextView to END gravity so the tail of a long path stays visible;
 * one shared instance serves every chooser.
 */
package com.landeza.mhtviewer.activities;

import android.view.Gravity;
import android.widget.TextView;

import com.obsez.android.lib.filechooser.ChooserDialog;

public final class PathEndAligner implements ChooserDialog.CustomizePathView {
    public static final PathEndAligner instance;

    @Override
    public final void customize(TextView pathView) {
        pathView.setGravity(Gravity.END);
    }

    static {
        instance = new PathEndAligner();
    }
}
