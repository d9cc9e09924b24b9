package app.listeners;

import android.view.View;

import com.landeza.mhtviewer.activities.CreateMhtmlFileActivity;
import com.landeza.mhtviewer.database.MhtmlDatabase;

import h.n.p;
import h.u.y;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.history.model.BookMark;
import app.livedata.BookmarkIdLiveData;
import app.livedata.SessionHolder;
import app.viewmodel.BookmarkViewModel;

/**
 * Stores the current page as a bookmark together with the time and date it was saved.
 */
public final class BookmarkClickListener implements View.OnClickListener {
    public final CreateMhtmlFileActivity activity;

    public BookmarkClickListener(CreateMhtmlFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Title and URL must both be non-empty. Otherwise the click does nothing.
        if (activity.pageTitle.length() > 0 && activity.pageUrl.length() > 0) {
            String pageTitle = activity.pageTitle;
            String pageUrl = activity.pageUrl;
            // Time and date are stored as text in the default locale: a twelve-hour time such as
            // 03:45 PM, plus weekday, month name, day and year.
            SimpleDateFormat mDateformat = new SimpleDateFormat("hh:mm a");
            String format = mDateformat.format(new Date());

            j.n.c.g_2.b(format, "formatter.format(Date())");
            SimpleDateFormat mDateformat1 = new SimpleDateFormat("EEEE, MMMM dd,yyyy");
            String date = mDateformat1.format(new Date());

            j.n.c.g_2.b(date, "formatter.format(Date())");
            BookMark bookMark = new BookMark(pageTitle, pageUrl,format, date);
            BookmarkViewModel bookmarkViewModel = activity.viewModel;
            // A missing viewModel throws instead of saving.
            if (bookmarkViewModel == null) {
                j.n.c.g_2.k("viewModel");
                throw null;
            }
            j.n.c.g_2.f(bookMark, "bookMark");
            MhtmlDatabase mhtmlDatabase = bookmarkViewModel.mhtmlDatabase;
            j.n.c.g_2.f(mhtmlDatabase, "mhtmlDatabase");
            j.n.c.g_2.f(bookMark, "bookMark");
            // SessionHolder.job gets a new value on every click, before the observer below is
            // registered.
            SessionHolder.job = j.l.i.d.b(null, 1, null);

            // The observer is tied to the activity's lifecycle. The success message is passed when
            // a value arrives, read as a Long id.
            new BookmarkIdLiveData(mhtmlDatabase, bookMark).d(activity, new p() {
                @Override
                public void a(Object value) {
                    Long id = (Long) value;
                    y.s0(activity, "Page is successfully is bookmarked");
                }
            });
        }

    }
}
