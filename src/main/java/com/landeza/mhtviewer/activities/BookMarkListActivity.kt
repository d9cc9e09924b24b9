/*
 * Shows the saved bookmarks from the database in a vertical list, or an empty-state layout when
 * there are none. The view model, built from the shared database, supplies that database to a live
 * data that emits the whole bookmark list. Each emission rebuilds the adapter. The adapter calls
 * back here: opening a bookmark starts CreateMhtmlFileActivity with its url, and unmarking deletes
 * it in the background while removing it from the shown list at once. Both the list load and each
 * delete first replace SessionHolder.session with a new Job.
 */
package com.landeza.mhtviewer.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landeza.mhtviewer.R
import app.ViewIds
import app.ui.adapters.BookmarkAdapter
import com.landeza.mhtviewer.database.MhtmlDatabase
import app.history.model.BookMark
import app.viewmodel.HistoryViewModelFactory
import app.livedata.BookmarkListLiveData
import app.livedata.DeleteBookmarkCoroutine
import app.livedata.SessionHolder
import app.util.AdsHelper
import app.viewmodel.BookmarkViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.ArrayList

class BookMarkListActivity : AppCompatActivity(),
    BookmarkAdapter.BookmarkListener {
    lateinit var viewModel: BookmarkViewModel
    /**
     * Stays null until the first non-empty emission, which is why onBookmarkUnmark reaches it with
     * a safe call.
     */
    var bookMarkAdapter: BookmarkAdapter? = null
    /**
     * Empty until the live data first emits; every emission then replaces it.
     */
    var bookMarks =
        ArrayList<BookMark>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_book_mark_list)
        // Fixed size lets the RecyclerView skip relayout of itself when only the adapter contents
        // change.
        findViewById<RecyclerView>(ViewIds.recyclerViewBookmark).setHasFixedSize(true)
        findViewById<RecyclerView>(ViewIds.recyclerViewBookmark)
            .setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))


        val db = MhtmlDatabase.getInstance(this)


        val factory = HistoryViewModelFactory(
            db
        )
        // ViewModelProvider returns the same BookmarkViewModel for this activity across
        // configuration changes, so the factory only runs when none exists yet.
        viewModel = ViewModelProvider(
            this, factory
        ).get(BookmarkViewModel::class.java)

        // Replaces the shared job in SessionHolder; CreateMhtmlFileActivity.onDestroy cancels
        // whichever job is stored there at that moment.
        SessionHolder.session = Job()
        BookmarkListLiveData(
            viewModel.mhtmlDatabase
        ).observe(this, object :
            Observer<Any?> {
            override fun onChanged(t: Any?) {
                // The cast assumes the live data always emits an ArrayList of BookMark; any other
                // value throws ClassCastException here.
                // Each emission replaces the list and builds a new adapter over it, so the adapter
                // and bookMarks share one list instance that onBookmarkUnmark edits.
                bookMarks = t as ArrayList<BookMark>

                // A non-empty list hides the empty-state layout and shows the RecyclerView; an
                // empty list does the reverse.
                if (bookMarks?.isEmpty() == false) {
                    findViewById<LinearLayout>(ViewIds.layoutBookmark)
                        .setVisibility(
                            View.GONE
                        )
                    findViewById<RecyclerView>(ViewIds.recyclerViewBookmark)
                        .setVisibility(View.VISIBLE)

                    bookMarkAdapter = BookmarkAdapter(
                        bookMarks,
                        this@BookMarkListActivity
                    )
                    findViewById<RecyclerView>(ViewIds.recyclerViewBookmark)
                        .setAdapter(bookMarkAdapter)

                } else {
                    findViewById<LinearLayout>(ViewIds.layoutBookmark)
                        .setVisibility(
                            View.VISIBLE
                        )
                    findViewById<RecyclerView>(ViewIds.recyclerViewBookmark)
                        .setVisibility(View.GONE)

                }
            }
        })
        // Loads a banner ad into the container layout; this is independent of the bookmark list.
        AdsHelper.loadAdBanner(
            this, findViewById<LinearLayout>(
                ViewIds.layoutAdContainer
            )
        )

    }

    /**
     * Both extras carry the bookmark url, so the target screen loads that url and also shows it in
     * its search field. NEW_TASK with CLEAR_TOP finishes any activities above an existing
     * CreateMhtmlFileActivity in the task.
     */
    override fun onBookmarkOpen(bookMark: BookMark) {

        var intent = Intent(this, CreateMhtmlFileActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP;
        intent.putExtra("url", bookMark.url)
        intent.putExtra("title", bookMark.url)
        startActivity(intent)
    }

    override fun onBookmarkUnmark(bookMark: BookMark) {
        SessionHolder.session = Job()
        // The bookmark is handed to DeleteBookmarkCoroutine in the background; the list below is
        // changed at once, without waiting for that work to finish.
        CoroutineScope(
            Dispatchers.IO
                .plus(SessionHolder.session!!)
        ).launch {
            DeleteBookmarkCoroutine(
                viewModel.mhtmlDatabase,
                bookMark
            ).delete()
        }
        // remove drops the first element equal to the given bookmark, and the adapter sees this
        // because it holds the same list.
        bookMarks.remove(bookMark)
        // Redraws every row, since the exact removed position is not tracked.
        bookMarkAdapter?.notifyDataSetChanged()
        // After removing the last bookmark, switches to the empty-state layout.
        if (bookMarks?.isEmpty() == true) {
            findViewById<LinearLayout>(ViewIds.layoutBookmark)
                .setVisibility(
                    View.VISIBLE
                )

            findViewById<RecyclerView>(ViewIds.recyclerViewBookmark)
                .setVisibility(View.GONE)
        }

    }
}
