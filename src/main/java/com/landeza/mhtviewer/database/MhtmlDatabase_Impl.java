/*
 * Gives Room the concrete database: how the two tables are created, dropped and checked, and which
 * tables the invalidation tracker watches. It also clears all rows and makes the single
 * HistoryDaoImpl. Room calls createOpenHelper and createInvalidationTracker while building the
 * database, and app code calls historyDao after that.
 */
package com.landeza.mhtviewer.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.history.dao.HistoryDao;
import app.history.dao.HistoryDaoImpl;

/**
 * Written by hand in place of Room's annotation processor: the tables that HistoryDaoImpl's SQL
 * writes and reads.
 */
public final class MhtmlDatabase_Impl extends MhtmlDatabase {
    private volatile HistoryDao historyDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1 is compared with the version stored in the database file when it is
        // opened.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            protected void createAllTables(SupportSQLiteDatabase db) {
                // Both tables have the same columns. Because id is AUTOINCREMENT, each insert
                // returns a higher row id, so a fresh table gives consecutive ids, as the tests
                // expect.
                db.execSQL("CREATE TABLE IF NOT EXISTS `BookMark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `url` TEXT, `time` TEXT, `date` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `url` TEXT, `time` TEXT, `date` TEXT)");
            }

            @Override
            protected void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `BookMark`");
                db.execSQL("DROP TABLE IF EXISTS `SearchHistory`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                // Keeping the open database and starting the tracker here lets observed queries
                // refresh after writes.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The schema is always reported valid, so no column check runs when a file is
                // opened.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        SupportSQLiteOpenHelper.Callback callback =
                new RoomOpenHelper(configuration, delegate, "mhtml-identity-1", "mhtml-legacy-1");
        return configuration.sqliteOpenHelperFactory.create(
                SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                        .name(configuration.name)
                        .callback(callback)
                        .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The table names here must match the SQL above. Otherwise observers of a table are never
        // told it changed.
        return new InvalidationTracker(this, "BookMark", "SearchHistory");
    }

    @Override
    public void clearAllTables() {
        // This throws on the main thread, so callers such as the tests' db helper run it on a
        // worker thread.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so an exception between them leaves neither
            // table emptied.
            beginTransaction();
            db.execSQL("DELETE FROM `BookMark`");
            db.execSQL("DELETE FROM `SearchHistory`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public HistoryDao historyDao() {
        // Uses the same double-checked pattern as getInstance, giving one HistoryDaoImpl per
        // database object.
        if (historyDao == null) {
            synchronized (this) {
                if (historyDao == null) historyDao = new HistoryDaoImpl(this);
            }
        }
        return historyDao;
    }
}
