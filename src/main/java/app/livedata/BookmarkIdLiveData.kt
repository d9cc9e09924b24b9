package app.livedata

import androidx.lifecycle.LiveData
import app.history.model.BookMark
import com.landeza.mhtviewer.database.MhtmlDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Inserts the bookmark when first observed and publishes the new row id returned by the DAO.
 */
class BookmarkIdLiveData(private val database: MhtmlDatabase, private val bookmark: BookMark) : LiveData<Long>() {

    // Inserts the bookmark in the background, then posts the new row id on the main thread
    // and completes the shared session job.
    override fun onActive() {
        // With no session set, nothing is inserted and the value stays unset.
        val latch = SessionHolder.session
        latch?.also { latch ->
            CoroutineScope(Dispatchers.IO + latch).launch {
                val value = database.historyDao().insertBookMark(bookmark)
                // setValue must run on the main thread; the session job completes only after the
                // id is posted.
                withContext(Dispatchers.Main) {
                    setValue(value)
                    latch.complete()
                }
            }
        }
    }
}
