package app.history.dao;

import h.t.a.f.f_2;

import j.j_2;

import java.util.concurrent.Callable;

public class SearchHistoryClearer implements Callable {
  public final HistoryDaoImpl historyDao;

  public SearchHistoryClearer(HistoryDaoImpl historyDao) {
    this.historyDao=historyDao;
  }

  public Object call() {
    // The statement is taken before the transaction starts and handed back only after the
    // transaction ends, on every path.
    final f_2 _stmt = historyDao.__preparedStmtOfClear.a();
    historyDao.__db.c();
    try {
      _stmt.a();
      historyDao.__db.l();
      return  j_2.a;
    } finally {
      historyDao.__db.g();
      historyDao.__preparedStmtOfClear.c(_stmt);
    }
  }
}
