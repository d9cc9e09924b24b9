package app.livedata

import androidx.lifecycle.LiveData
import app.history.model.SearchHistory
import com.landeza.mhtviewer.database.MhtmlDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchHistoryLiveData(private val database: MhtmlDatabase) : LiveData<List<SearchHistory>>() {

    // Loads the search history in the background, then posts it on the main thread
    // and completes the shared session job.
    override fun onActive() {
        val latch = SessionHolder.session
        latch?.also { latch ->
            CoroutineScope(Dispatchers.IO + latch).launch {
                // Runs again whenever the observer count rises from zero, re-reading the whole
                // history.
                val searchHistoryList = database.historyDao().selectSearchHistoryList()
                withContext(Dispatchers.Main) {
                    value = searchHistoryList
                    // Completed only after the list is set, on the main thread.
                    latch.complete()
                }
            }
        }
    }
}
