package app.history.dao;

import app.history.model.BookMark;
import app.history.model.SearchHistory;

import h.r.d;
import h.r.e;
import h.r.j_2;
import h.r.n;
import h.t.a.f.f_2;

@SuppressWarnings("unchecked")
public final class HistoryDaoImpl implements HistoryDao {
  public final j_2 __db;

  public final e<BookMark> __insertionAdapterOfBookMark;

  public final e<SearchHistory> __insertionAdapterOfSearchHistory;

  public final d<BookMark> __deletionAdapterOfBookMark;

  public final n __preparedStmtOfClear;

  public HistoryDaoImpl(j_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookMark = new e<BookMark>(__db) {
      @Override
      public String b() {
        // nullif(?, 0) binds NULL instead of an id of 0, so an item whose id is 0 never stores 0.
        // With OR REPLACE, a clashing row is overwritten instead of failing.
        return "INSERT OR REPLACE INTO `BookMark` (`id`,`title`,`url`,`time`,`date`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void d(f_2 stmt, BookMark value) {
        // Placeholders are 1-based and follow the column list above. Each text column binds NULL
        // explicitly when its field is null.
        stmt.e.bindLong(1, value.id);
        if (value.title == null) {
          stmt.e.bindNull(2);
        } else {
          stmt.e.bindString(2, value.title);
        }
        if (value.url == null) {
          stmt.e.bindNull(3);
        } else {
          stmt.e.bindString(3, value.url);
        }
        if (value.time == null) {
          stmt.e.bindNull(4);
        } else {
          stmt.e.bindString(4, value.time);
        }
        if (value.date == null) {
          stmt.e.bindNull(5);
        } else {
          stmt.e.bindString(5, value.date);
        }
      }
    };
    this.__insertionAdapterOfSearchHistory = new e<SearchHistory>(__db) {
      @Override
      public String b() {
        // Same shape and id rule as the BookMark insert, but for the SearchHistory table.
        return "INSERT OR REPLACE INTO `SearchHistory` (`id`,`title`,`url`,`time`,`date`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void d(f_2 stmt, SearchHistory value) {
        stmt.e.bindLong(1, value.id);
        if (value.title == null) {
          stmt.e.bindNull(2);
        } else {
          stmt.e.bindString(2, value.title);
        }
        if (value.url == null) {
          stmt.e.bindNull(3);
        } else {
          stmt.e.bindString(3, value.url);
        }
        if (value.time == null) {
          stmt.e.bindNull(4);
        } else {
          stmt.e.bindString(4, value.time);
        }
        if (value.date == null) {
          stmt.e.bindNull(5);
        } else {
          stmt.e.bindString(5, value.date);
        }
      }
    };
    this.__deletionAdapterOfBookMark = new d<BookMark>(__db) {
      @Override
      public String b() {
        // Matches on id only, so other fields of the passed BookMark play no part.
        return "DELETE FROM `BookMark` WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfClear = new n(__db) {
      @Override
      public String b() {
        // Removes every search history row and leaves bookmarks alone. SQLite table names ignore
        // case, so this matches SearchHistory.
        final String _query = "DELETE FROM searchhistory";
        return _query;
      }
    };
  }
}
