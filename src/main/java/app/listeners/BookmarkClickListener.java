/*
 * Saves the page open in the activity as a bookmark when clicked. It stamps the title and URL with
 * the current time and date and builds a BookMark. That bookmark goes, together with the view
 * model's database, into a BookmarkIdLiveData, and the first value it emits raises a confirmation
 * toast.
 */
package app.listeners;

import android.view.View;

import com.landeza.mhtviewer.activities.CreateMhtmlFileActivity;
import com.landeza.mhtviewer.database.MhtmlDatabase;

import androidx.lifecycle.Observer;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.history.model.BookMark;
import app.livedata.BookmarkIdLiveData;
import app.livedata.SessionHolder;
import app.viewmodel.BookmarkViewModel;

public final class BookmarkClickListener implements View.OnClickListener {
    public final CreateMhtmlFileActivity activity;

    public BookmarkClickListener(CreateMhtmlFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Both strings must be non-empty, so a click before the page reports its title and URL
        // does nothing and shows no toast.
        if (activity.pageTitle.length() > 0 && activity.pageUrl.length() > 0) {
            String pageTitle = activity.pageTitle;
            String pageUrl = activity.pageUrl;
            // Twelve-hour clock with an AM/PM marker, so 14:05 becomes "02:05 PM" in an English
            // default locale.
            SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");
            String time = timeFormat.format(new Date());

            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(time, "formatter.format(Date())");
            // Full weekday and month names, a two-digit day, and no space between the comma and
            // the four-digit year.
            SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, MMMM dd,yyyy");
            String date = dateFormat.format(new Date());

            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(date, "formatter.format(Date())");
            BookMark bookMark = new BookMark(pageTitle, pageUrl, time, date);
            BookmarkViewModel bookmarkViewModel = activity.viewModel;
            // The view model is assigned later by the activity; a click before that throws an
            // uninitialized-property error naming "viewModel".
            if (bookmarkViewModel == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(bookMark, "bookMark");
            MhtmlDatabase mhtmlDatabase = bookmarkViewModel.mhtmlDatabase;
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(mhtmlDatabase, "mhtmlDatabase");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(bookMark, "bookMark");
            // SessionHolder.session gets a new value on every click, before the observer below is
            // registered.
            SessionHolder.session = kotlinx.coroutines.JobKt.Job(null);

            // The observer is tied to the activity's lifecycle. The success message is passed when
            // a value (the new row id) arrives.
            new BookmarkIdLiveData(mhtmlDatabase, bookMark).observe(activity, new Observer() {
                @Override
                public void onChanged(Object value) {
                    // Runs for each value delivered while the activity is at least started, so a
                    // second emission would show the toast again.
                    Toast.makeText(activity, "Page is successfully is bookmarked", Toast.LENGTH_SHORT).show();
                }
            });
        }

    }
}
