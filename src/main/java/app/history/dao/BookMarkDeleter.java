package app.history.dao;

import app.history.model.BookMark;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Deletes one bookmark by id within a transaction and returns Unit.INSTANCE rather than a row count.
 */
public class BookMarkDeleter implements Callable {
  public final HistoryDaoImpl historyDao;
  public final BookMark bookMark;

  public BookMarkDeleter( HistoryDaoImpl historyDao,BookMark bookMark) {
    this.historyDao=historyDao;
    this.bookMark=bookMark;
  }

  @Override
  public Object call() {
    historyDao.__db.beginTransaction();
    try {
      SharedSQLiteStatement deletionAdapter = historyDao.__deletionAdapterOfBookMark;
      SupportSQLiteStatement stmt = deletionAdapter.acquire();
      try {
        stmt.bindLong(1, bookMark.id);
        stmt.executeUpdateDelete();
      } catch (Throwable error) {
        // On failure the statement is released before the error is rethrown, so the caller still
        // sees the original error.
        deletionAdapter.release(stmt);
        throw error;
      }
      // release the shared statement so it can be reused
      deletionAdapter.release(stmt);
      // Reached only after the delete statement ran without throwing.
      historyDao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      historyDao.__db.endTransaction();
    }
  }
}
