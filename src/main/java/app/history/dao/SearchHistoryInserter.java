package app.history.dao;

import app.history.model.SearchHistory;

import java.util.concurrent.Callable;

/**
 * Inserts or replaces one search history entry within a transaction and returns the long from the insert.
 */
public class SearchHistoryInserter implements Callable {
    public final HistoryDaoImpl historyDao;

    public final SearchHistory searchHistory;


    public SearchHistoryInserter(HistoryDaoImpl historyDao,SearchHistory searchHistory) {
        this.historyDao = historyDao;
        this.searchHistory=searchHistory;
    }


    public Object call() {
        historyDao.__db.beginTransaction();
        try {
            long _result = historyDao.__insertionAdapterOfSearchHistory.insertAndReturnId(searchHistory);
            // Reached only when the insert did not throw. The finally call still runs if it did.
            historyDao.__db.setTransactionSuccessful();
            return _result;
        } finally {
            historyDao.__db.endTransaction();
        }
    }

}
