/*
 * Implements the SQLite open-helper interface with bodies that execute throw null. As a result,
 * close, getDatabaseName, getWritableDatabase and setWriteAheadLoggingEnabled each end in a
 * NullPointerException, while a() returns null.
 */
package db.helper;

import sqlite.SupportSQLiteDatabase;
import sqlite.SupportSQLiteOpenHelper;

import androidx.room.i_2;

public final class DatabaseOpenHelper implements SupportSQLiteOpenHelper, i_2, AutoCloseable {
    @Override
    public final SupportSQLiteOpenHelper a() {
        return null;
    }

    @Override
    public final void close() {
        throw null;
    }

    @Override
    public final String getDatabaseName() {
        throw null;
    }

    @Override
    public final SupportSQLiteDatabase getWritableDatabase() {
        throw null;
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean z) {
        throw null;
    }
}
