/*
 * Declares a database facade: exclusive and non-exclusive transactions with success marking,
 * compiled SqlStatement objects, SQL execution, Cursor queries from raw text or from a
 * BindableQuery (optionally with a CancellationSignal), updates from ContentValues, and checks on
 * open, transaction and lock state; it is Closeable.
 */
package app.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.os.CancellationSignal;

import java.io.Closeable;

public interface SqliteDatabaseCompat extends Closeable {
    void beginTransaction();

    void beginTransactionNonExclusive();

    SqlStatement compileStatement(String sql);

    void endTransaction();

    void execSql(String sql) throws SQLException;

    void execSqlWithArgs(Object[] bindArgs) throws SQLException;

    boolean isDbLockedByCurrentThread();

    boolean isOpen();

    Cursor query(BindableQuery bindableQuery);

    Cursor queryWithCancellation(BindableQuery bindableQuery, CancellationSignal cancellationSignal);

    Cursor rawQuery(String sql);

    void releaseConnection();

    void setTransactionSuccessful();

    int update(ContentValues contentValues, Object[] bindArgs);

    boolean inTransaction();
}
