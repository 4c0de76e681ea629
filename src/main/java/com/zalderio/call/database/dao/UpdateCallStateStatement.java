/*
 * Holds the SQL that sets callState (index 1) and startTime (index 2) on rows matching roomId
 * (index 3); updateCallConnectedStatus uses it.
 */
package com.zalderio.call.database.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateCallStateStatement extends SharedSQLiteStatement {
    public UpdateCallStateStatement(RoomDatabase __db) {
        super(__db);
    }

    @NonNull
    @Override
    public final String createQuery() {
        final String query = "UPDATE CallLog set callState =? ,startTime =? Where roomId =?";
        return query;
    }
}
