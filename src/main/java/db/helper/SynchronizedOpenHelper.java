/*
 * Has the same shape as DatabaseOpenHelper but with a synchronized close. Every body, including
 * the constructor, executes throw null, so creating an instance ends in a NullPointerException;
 * a() alone returns null.
 */
package db.helper;

import sqlite.SupportSQLiteDatabase;
import sqlite.SupportSQLiteOpenHelper;

import androidx.room.i_2;

public final class SynchronizedOpenHelper implements SupportSQLiteOpenHelper, i_2, AutoCloseable {
    @Override
    public final SupportSQLiteOpenHelper a() {
        return null;
    }

    @Override
    public final synchronized void close() {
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

    public SynchronizedOpenHelper() {
        throw null;
    }
}
