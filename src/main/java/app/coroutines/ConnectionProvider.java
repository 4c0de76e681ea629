package app.coroutines;

/**
 * Implemented by objects that expose the connection they hold.
 */
public interface ConnectionProvider
{
	/**
	 * Returns the underlying connection.
	 */
	O4.a_2 getConnection();
}
