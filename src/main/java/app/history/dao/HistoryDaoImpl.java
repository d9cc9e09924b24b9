/*
 * Implements HistoryDao over one RoomDatabase. The constructor prepares the SQL holders for
 * bookmark insert and delete, search history insert, and clearing all search history. Each
 * interface method then builds a one-shot Callable worker from this package and runs it at once on
 * the calling thread. The workers reach back into the public fields below, so these fields are the
 * state that every query shares.
 */
package app.history.dao;

import app.history.model.BookMark;
import app.history.model.SearchHistory;

import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class HistoryDaoImpl implements HistoryDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<BookMark> __insertionAdapterOfBookMark;

  public final EntityInsertionAdapter<SearchHistory> __insertionAdapterOfSearchHistory;

  public final EntityDeletionOrUpdateAdapter<BookMark> __deletionAdapterOfBookMark;

  public final SharedSQLiteStatement __preparedStmtOfClear;

  public HistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookMark = new EntityInsertionAdapter<BookMark>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a row whose key conflicts, and nullif(?, 0) sends an id of
        // 0 as NULL so the table can assign the key: id 0 inserts a new row, while id 7 replaces
        // any row that conflicts with id 7.
        return "INSERT OR REPLACE INTO `BookMark` (`id`,`title`,`url`,`time`,`date`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookMark value) {
        // Parameter numbers 1 to 5 follow the column order in createQuery; null fields are bound
        // as NULL because bindString does not take null.
        stmt.bindLong(1, value.id);
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.url == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.url);
        }
        if (value.time == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.time);
        }
        if (value.date == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.date);
        }
      }
    };
    this.__insertionAdapterOfSearchHistory = new EntityInsertionAdapter<SearchHistory>(__db) {
      @Override
      public String createQuery() {
        // Same insert-or-replace and zero-id rule as the bookmark adapter, applied to the
        // SearchHistory table.
        return "INSERT OR REPLACE INTO `SearchHistory` (`id`,`title`,`url`,`time`,`date`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
        stmt.bindLong(1, value.id);
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.url == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.url);
        }
        if (value.time == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.time);
        }
        if (value.date == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.date);
        }
      }
    };
    this.__deletionAdapterOfBookMark = new EntityDeletionOrUpdateAdapter<BookMark>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `BookMark` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookMark value) {
        // Only the id is bound, so a BookMark with a matching id but different fields still
        // deletes that row.
        stmt.bindLong(1, value.id);
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every search history row; there are no parameters to bind.
        final String _query = "DELETE FROM searchhistory";
        return _query;
      }
    };
  }

  @Override
  public long insertBookMark(BookMark bookMark) {
    // call returns an Object holding a boxed long, which is unboxed here; the worker's transaction
    // has already ended by then.
    return (Long) new BookMarkInserter(this, bookMark).call();
  }

  @Override
  @SuppressWarnings("unchecked")
  public List<BookMark> selectBookMarkList() {
    // The query takes no arguments; the loader releases it, so a fresh one is acquired on each
    // call.
    return (List<BookMark>) new BookMarkLoader(this, RoomSQLiteQuery.acquire("SELECT * FROM BookMark", 0)).call();
  }

  @Override
  public void deleteBookMark(BookMark bookMark) {
    new BookMarkDeleter(this, bookMark).call();
  }

  @Override
  public long insertSearchHistory(SearchHistory searchHistory) {
    return (Long) new SearchHistoryInserter(this, searchHistory).call();
  }

  @Override
  @SuppressWarnings("unchecked")
  public List<SearchHistory> selectSearchHistoryList() {
    return (List<SearchHistory>) new SearchHistoryLoader(this, RoomSQLiteQuery.acquire("SELECT * FROM SearchHistory", 0)).call();
  }

  @Override
  public void deleteSearchHistory() {
    new SearchHistoryClearer(this).call();
  }
}
