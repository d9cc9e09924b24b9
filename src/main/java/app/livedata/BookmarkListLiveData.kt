package app.livedata

import androidx.lifecycle.LiveData
import app.history.model.BookMark
import com.landeza.mhtviewer.database.MhtmlDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BookmarkListLiveData(private val database: MhtmlDatabase) : LiveData<List<BookMark>>() {

    // Loads all bookmarks in the background, then posts them on the main thread
    // and completes the shared session job.
    override fun onActive() {
        val latch = SessionHolder.session
        // Work runs as a child of the session job, so cancelling that job also cancels the query.
        latch?.also { latch ->
            CoroutineScope(Dispatchers.IO + latch).launch {
                val bookMarkList = database.historyDao().selectBookMarkList()
                // Switches to the main thread because setValue requires it.
                withContext(Dispatchers.Main) {
                    value = bookMarkList
                    latch.complete()
                }
            }
        }

    }
}
