/*
 * Function of one Throwable that hides the progress bar on the files screen and returns Unit. The
 * throwable is never read, so every input gives the same result.
 */
package app.listeners;

import android.view.View;
import android.widget.ProgressBar;

import com.landeza.mhtviewer.activities.ViewMHTMLFilesActivity;

import app.ViewIds;

public final class ProgressErrorHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> {
    public final ViewMHTMLFilesActivity activity;

    public ProgressErrorHandler(ViewMHTMLFilesActivity activity) {
        // The 1 given to the Lambda base is the function's arity.
        super(1);
        this.activity = activity;
    }

    @Override
    public kotlin.Unit invoke(Throwable throwable) {
        // Looked up through the activity's cached-view lookup; the Kotlin check throws if no view
        // comes back.
        ProgressBar progressBar = (ProgressBar) activity.findCachedViewById(ViewIds.progressBar);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
        progressBar.setVisibility(View.GONE);
        return kotlin.Unit.INSTANCE;
    }

}
