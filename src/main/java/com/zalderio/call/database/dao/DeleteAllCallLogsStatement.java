/*
 * Holds the parameterless SQL that deletes every CallLog row; deleteAllCallLogs acquires and
 * releases it around each run.
 */
package com.zalderio.call.database.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllCallLogsStatement extends SharedSQLiteStatement {
    public DeleteAllCallLogsStatement(RoomDatabase __db) {
        super(__db);
    }

    @NonNull
    @Override
    public final String createQuery() {
        final String query = "delete from CallLog ";
        return query;
    }
}
