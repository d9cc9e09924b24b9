/*
 * Runs one insert for HistoryDaoImpl.insertBookMark on the calling thread, through the DAO's
 * shared database and bookmark insertion adapter.
 */
package app.history.dao;

import app.history.model.BookMark;

import java.util.concurrent.Callable;

/**
 * Inserts or replaces one bookmark within a transaction and returns the long from the insert.
 */
public class BookMarkInserter implements Callable {
    public final HistoryDaoImpl historyDao;

    public final BookMark bookMark;


    public BookMarkInserter(HistoryDaoImpl historyDao, BookMark bookMark) {
        this.historyDao = historyDao;
        this.bookMark=bookMark;
    }


    public Object call() {
        historyDao.__db.beginTransaction();
        try {
            long _result = historyDao.__insertionAdapterOfBookMark.insertAndReturnId(bookMark);
            historyDao.__db.setTransactionSuccessful();
            return _result;
        } finally {
            // If the insert throws, setTransactionSuccessful is skipped, so ending the transaction
            // here rolls the write back.
            historyDao.__db.endTransaction();
        }
    }

}
