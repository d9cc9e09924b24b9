package app.listeners;

import android.view.View;
import android.widget.ProgressBar;

import com.landeza.mhtviewer.activities.ViewMHTMLFilesActivity;

import app.ViewIds;

/**
 * Hides the progress bar whatever Throwable it receives, including null.
 */
public final class ProgressErrorHandler extends j.n.c.h_2 implements j.n.b.l<Throwable, j.j_2> {
    public final ViewMHTMLFilesActivity activity;

    public ProgressErrorHandler(ViewMHTMLFilesActivity activity) {
        // The 1 matches the single Throwable argument.
        super(1);
        this.activity = activity;
    }

    @Override
    public j.j_2 e(Throwable throwable) {
        ProgressBar progressBar = (ProgressBar) activity.findCachedViewById(ViewIds.progressBar);
        j.n.c.g_2.b(progressBar, "progressBar");
        progressBar.setVisibility(View.GONE);
        // The returned value carries no result.
        return j.j_2.a;
    }

}
