/*
 * Deletes the one bookmark it was given through the history DAO, when called from a coroutine.
 */
package app.livedata

import app.history.model.BookMark
import com.landeza.mhtviewer.database.MhtmlDatabase

class DeleteBookmarkCoroutine(val database: MhtmlDatabase, val bookmark: BookMark) {

    suspend fun delete() {
        database.historyDao().deleteBookMark(bookmark)
    }
}
