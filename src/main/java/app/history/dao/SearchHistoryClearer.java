/*
 * Empties the search history table inside a transaction for HistoryDaoImpl.deleteSearchHistory,
 * returning Unit.INSTANCE.
 */
package app.history.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public class SearchHistoryClearer implements Callable {
  public final HistoryDaoImpl historyDao;

  public SearchHistoryClearer(HistoryDaoImpl historyDao) {
    this.historyDao=historyDao;
  }

  public Object call() {
    final SupportSQLiteStatement _stmt = historyDao.__preparedStmtOfClear.acquire();
    historyDao.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      historyDao.__db.setTransactionSuccessful();
      return  Unit.INSTANCE;
    } finally {
      // Without setTransactionSuccessful, a failed delete is rolled back here; the shared
      // statement is released afterwards on both paths.
      historyDao.__db.endTransaction();
      historyDao.__preparedStmtOfClear.release(_stmt);
    }
  }
}
