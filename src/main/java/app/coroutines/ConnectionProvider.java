package app.coroutines;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Implemented by objects that expose the connection they hold.
 */
public interface ConnectionProvider
{
	/**
	 * Returns the underlying connection.
	 */
	SupportSQLiteDatabase getConnection();
}
