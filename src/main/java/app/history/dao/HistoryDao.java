package app.history.dao;

/**
 * Declares no methods; HistoryDaoImpl exposes its statements as public fields instead.
 */
public interface HistoryDao{
}
