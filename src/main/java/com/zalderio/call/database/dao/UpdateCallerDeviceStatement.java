/*
 * Holds the SQL that sets callerDevice (index 1) on rows whose roomId equals index 2; the
 * two-string updateCallLog overload uses it.
 */
package com.zalderio.call.database.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateCallerDeviceStatement extends SharedSQLiteStatement {
    public UpdateCallerDeviceStatement(RoomDatabase __db) {
        super(__db);
    }

    @NonNull
    @Override
    public final String createQuery() {
        final String query = "UPDATE CallLog set callerDevice =? Where roomId =?";
        return query;
    }
}
