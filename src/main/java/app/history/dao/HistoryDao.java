package app.history.dao;

import app.history.model.BookMark;
import app.history.model.SearchHistory;

import java.util.List;

/**
 * The bookmark and search history queries; HistoryDaoImpl runs each through its statements.
 */
public interface HistoryDao{
    long insertBookMark(BookMark bookMark);

    List<BookMark> selectBookMarkList();

    void deleteBookMark(BookMark bookMark);

    long insertSearchHistory(SearchHistory searchHistory);

    List<SearchHistory> selectSearchHistoryList();

    void deleteSearchHistory();
}
