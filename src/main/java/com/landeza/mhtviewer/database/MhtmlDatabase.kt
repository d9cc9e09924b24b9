/*
 * Declares the app's Room database with its one DAO. The companion builds it at most once, from
 * the application context, so no activity is kept alive by it.
 */
package com.landeza.mhtviewer.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.history.dao.HistoryDao

/**
 * The app's Room database: the BookMark and SearchHistory tables, one instance per process.
 */
abstract class MhtmlDatabase : RoomDatabase() {

    abstract fun historyDao(): HistoryDao

    companion object {
        @Volatile
        private var instance: MhtmlDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): MhtmlDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    MhtmlDatabase::class.java,
                    "mhtml_database"
                ).build().also { instance = it }
            }
    }
}
