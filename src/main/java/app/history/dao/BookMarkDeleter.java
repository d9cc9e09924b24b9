package app.history.dao;

import app.history.model.BookMark;

import h.r.n;
import h.t.a.f.f_2;

import j.j_2;

import java.util.concurrent.Callable;

/**
 * Deletes one bookmark by id within c/l/g and returns j_2.a rather than a row count.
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
    historyDao.__db.c();
    try {
      n deletionAdapter = historyDao.__deletionAdapterOfBookMark;
      f_2 stmt = deletionAdapter.a();
      try {
        stmt.e.bindLong(1, bookMark.id);
        stmt.a();
      } catch (Throwable error) {
        // On failure the statement goes to c before the error is rethrown, so the caller still
        // sees the original error.
        deletionAdapter.c(stmt);
        throw error;
      }
      // release the shared statement so it can be reused
      if (stmt == deletionAdapter.c) {
        deletionAdapter.a.set(false);
      }
      // Reached only after the delete statement ran without throwing.
      historyDao.__db.l();
      return j_2.a;
    } finally {
      historyDao.__db.g();
    }
  }
}
