/*
 * Inserts one search history row when the LiveData first gets an active observer. The insert runs
 * on the IO dispatcher, and the new row id is published on the main thread.
 */
package app.livedata

import androidx.lifecycle.LiveData
import app.history.model.SearchHistory
import com.landeza.mhtviewer.database.MhtmlDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Inserts the search history entry when first observed and publishes the new row id.
 */
class SaveHistoryTask(private val database: MhtmlDatabase, private val history: SearchHistory) : LiveData<Long>() {

    override fun onActive() {
        // With no session held, onActive does nothing and the LiveData never receives a value.
        val latch = SessionHolder.session
        latch?.also { latch ->
            CoroutineScope(Dispatchers.IO + latch).launch {
                val value = database.historyDao().insertSearchHistory(history)
                withContext(Dispatchers.Main) {
                    // setValue must run on the main thread, which is why the result switches to
                    // Dispatchers.Main. The session is completed only after the value is set.
                    setValue(value)
                    latch.complete()
                }
            }
        }
    }
}
