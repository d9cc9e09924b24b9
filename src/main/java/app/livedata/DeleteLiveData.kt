package app.livedata

import androidx.lifecycle.LiveData
import com.landeza.mhtviewer.database.MhtmlDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeleteLiveData(val database: MhtmlDatabase) : LiveData<Long>() {

    // Clears the search history in the background; the value 1 signals that it is done.
    override fun onActive() {
        // Repeats whenever the observer count rises from zero; with no session set, nothing is
        // deleted.
        val latch = SessionHolder.session
        latch?.also { latch ->
            CoroutineScope(Dispatchers.IO + latch).launch {
                database.historyDao().deleteSearchHistory()
                // The value may only be set on the main thread.
                withContext(Dispatchers.Main) {
                    value = 1L
                }
            }
        }
    }
}
