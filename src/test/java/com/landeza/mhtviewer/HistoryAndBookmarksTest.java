/*
 * Checks the history DAO directly, then the bookmark list and search history screens over rows
 * inserted before the screen starts. DAO calls go through db on a worker thread. Screen tests wait
 * until the RecyclerView has bound as many rows as its adapter holds before reading them.
 */
package com.landeza.mhtviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landeza.mhtviewer.activities.BookMarkListActivity;
import com.landeza.mhtviewer.activities.CreateMhtmlFileActivity;
import com.landeza.mhtviewer.activities.SearchHistoryActivity;

import org.junit.Test;

import java.util.List;

import app.ViewIds;
import app.history.model.BookMark;
import app.history.model.SearchHistory;

public class HistoryAndBookmarksTest extends AppTestBase {

    private static BookMark bookmark(String title) {
        return new BookMark(title, "https://example.com/" + title, "03:15 PM", "Monday, June 01,2026");
    }

    private static RecyclerView list(android.app.Activity screen, int id) throws InterruptedException {
        RecyclerView list = screen.findViewById(id);
        // Waits until the adapter is set and every item has a bound row. That is only reachable
        // because these short lists fit on screen.
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount());
        return list;
    }

    @Test
    public void insertsReturnRowIdsAndDeletesTouchOnlyTheirRows() throws Exception {
        long first = db(() -> dao().insertBookMark(bookmark("one")));
        long second = db(() -> dao().insertBookMark(bookmark("two")));
        // In a fresh table, AUTOINCREMENT gives consecutive ids, so the second insert returns the
        // first id plus one.
        assertEquals(first + 1, second);
        long history = db(() -> dao().insertSearchHistory(new SearchHistory("t", "https://t.org", "01:00 AM", "d")));
        assertTrue(history > 0);

        List<BookMark> stored = db(() -> dao().selectBookMarkList());
        // The test expects rows oldest first, so the first row carries the first id.
        assertEquals((int) first, stored.get(0).id);
        db(() -> {
            dao().deleteBookMark(stored.get(0));
            // deleteSearchHistory takes no row and empties the whole history table. deleteBookMark
            // removes only the matching row, so bookmark "two" survives.
            dao().deleteSearchHistory();
            return null;
        });
        List<BookMark> left = db(() -> dao().selectBookMarkList());
        assertEquals(1, left.size());
        assertEquals("two", left.get(0).title);
        assertTrue(db(() -> dao().selectSearchHistoryList()).isEmpty());
    }

    @Test
    public void bookmarkListOpensAndUnmarksRowsThenShowsEmptyState() throws Exception {
        db(() -> dao().insertBookMark(bookmark("one")));
        db(() -> dao().insertBookMark(bookmark("two")));
        BookMarkListActivity screen = start(BookMarkListActivity.class);
        RecyclerView rows = list(screen, ViewIds.recyclerViewBookmark);
        assertEquals(2, rows.getChildCount());
        // The empty-state layout stays hidden while rows exist.
        assertFalse(shown(screen, ViewIds.layoutBookmark));

        // Tapping a row's item area opens the browser with that row's url.
        rows.getChildAt(1).findViewById(R.id.layoutBookmarkItems).performClick();
        Intent open = nextIntent(CreateMhtmlFileActivity.class);
        assertEquals("https://example.com/two", open.getStringExtra("url"));

        rows.getChildAt(0).findViewById(R.id.imgUnBookMark).performClick();
        // Removing a row updates the list and the table in the background, so both are waited on.
        waitUntil(() -> rows.getChildCount() == 1);
        waitUntil(() -> {
            try {
                return db(() -> dao().selectBookMarkList()).size() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals("two", ((TextView) rows.getChildAt(0).findViewById(R.id.tvPageTitle)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.imgUnBookMark).performClick();
        // Removing the last row shows the empty state with no wait, which the test checks right
        // after the click.
        assertTrue(shown(screen, ViewIds.layoutBookmark));
        assertFalse(shown(screen, ViewIds.recyclerViewBookmark));
    }

    @Test
    public void noBookmarksShowsTheEmptyState() throws Exception {
        BookMarkListActivity screen = start(BookMarkListActivity.class);
        // With no rows at all, the empty state appears once loading finishes, and the list stays
        // hidden.
        waitUntil(() -> shown(screen, ViewIds.layoutBookmark));
        assertFalse(shown(screen, ViewIds.recyclerViewBookmark));
    }

    @Test
    public void searchHistoryListsOpensAndClearsLeavingBookmarks() throws Exception {
        db(() -> dao().insertSearchHistory(new SearchHistory("News", "https://news.example.org/today?x=1", "09:30 AM", "Friday, May 01,2026")));
        db(() -> dao().insertBookMark(bookmark("kept")));
        SearchHistoryActivity screen = start(SearchHistoryActivity.class);
        RecyclerView rows = list(screen, ViewIds.recyclerViewHistory);
        assertEquals(1, rows.getChildCount());
        // A row shows the title, only the host of the url, then the time and date. The path and
        // query "/today?x=1" are left out.
        assertEquals("[News, news.example.org, 09:30 AM, Friday, May 01,2026]",
                MainScreenTest.texts(rows.getChildAt(0)).toString());

        // The whole row is clickable, and its intent carries both the full url and the title.
        rows.getChildAt(0).performClick();
        Intent open = nextIntent(CreateMhtmlFileActivity.class);
        assertEquals("https://news.example.org/today?x=1", open.getStringExtra("url"));
        assertEquals("News", open.getStringExtra("title"));

        // Clearing history empties only the history table. The bookmark inserted earlier must
        // still be there.
        click(screen, ViewIds.tvClearHistory);
        waitUntil(() -> shown(screen, ViewIds.layoutNoSearchHistory));
        assertFalse(shown(screen, ViewIds.recyclerViewHistory));
        assertTrue(db(() -> dao().selectSearchHistoryList()).isEmpty());
        assertEquals(1, db(() -> dao().selectBookMarkList()).size());
    }
}
