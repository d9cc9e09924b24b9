package com.landeza.mhtviewer.activities;

import android.widget.TextView;

import i.d.a.a.a.p;

/**
 * Aligns path text to the end, so the tail of a long path stays visible.
 */
public final class PathEndAligner implements p.e {
    public static final PathEndAligner instance;

    @Override
    public final void a(TextView pathView) {
        // 8388613 is Gravity.END.
        pathView.setGravity(8388613);
    }

    static {
        PathEndAligner icons = new PathEndAligner();
        instance = icons;
    }
}
