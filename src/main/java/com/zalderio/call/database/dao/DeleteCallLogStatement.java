/*
 * Holds the single-parameter SQL that deletes the CallLog rows of one roomId; deleteCallLog binds
 * that id at index 1 before each use.
 */
package com.zalderio.call.database.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteCallLogStatement extends SharedSQLiteStatement {
    public DeleteCallLogStatement(RoomDatabase __db) {
        super(__db);
    }

    @NonNull
    @Override
    public final String createQuery() {
        final String query = "DELETE FROM CallLog WHERE roomId = ?";
        return query;
    }
}
