/*
 * Maps every row of a caller-supplied query to a BookMark for HistoryDaoImpl.selectBookMarkList.
 * Column positions are resolved by name once before the loop, and the cursor and query are
 * released in finally whether the mapping returns or throws.
 */
package app.history.dao;

import android.database.Cursor;

import app.history.model.BookMark;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class BookMarkLoader implements Callable {
  public final HistoryDaoImpl historyDao;

  public final RoomSQLiteQuery __statement;

  public BookMarkLoader(HistoryDaoImpl historyDao, RoomSQLiteQuery __statement) {
     this.historyDao = historyDao;
    this.__statement=__statement;
  }

  @Override
  public Object call(){
    final Cursor _cursor = androidx.room.util.DBUtil.query(historyDao.__db, __statement, false, null);
    try {
      // Fails at once if a column is missing instead of reading a wrong index inside the loop.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final List<BookMark> _result = new ArrayList<BookMark>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookMark _item;
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        // A NULL text column arrives as null and makes the constructor throw.
        _item = new BookMark(_tmpTitle,_tmpUrl,_tmpTime,_tmpDate);
        final int _tmpId;
        // The id is not a constructor argument, so it is set after the object is built.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // This returns the query to Room's pool, so one loader must not be called twice.
      __statement.release();
    }
  }
}
