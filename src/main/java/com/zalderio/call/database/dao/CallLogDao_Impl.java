/*
 * Maps CallLog objects to and from rows of the CallLog table in a Room database, so callers work
 * with CallLog instances instead of SQL. Writes go through objects built once in the constructor:
 * three entity adapters (an insert that aborts on conflict, an insert that replaces, and an update
 * keyed on rowId) and four shared single-purpose statements. Each write runs inside its own
 * transaction, which rolls back if the statement throws. Reads bind their arguments into a pooled
 * query, look up each column's index by name, and copy every row field by field into a new
 * CallLog. The two user-list columns are turned back into lists through one shared TypeConverter.
 * Each query and write method blocks the calling thread and first asserts that it is not inside a
 * suspending transaction.
 */
package com.zalderio.call.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalderio.call.database.converters.TypeConverter;
import com.zalderio.call.database.model.CallLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements CallLogDao against the RoomDatabase passed to the constructor. Every field is final
 * and set there, so the adapters and statements are tied to that one database for the lifetime of
 * this object.
 */
public final class CallLogDao_Impl implements CallLogDao {

    /**
     * Database that every statement and query runs against; it also supplies the begin,
     * mark-successful and end transaction calls that wrap each write.
     */
    public final RoomDatabase __db;

    /**
     * Insert adapter using INSERT OR ABORT: a row that clashes with an existing unique or primary
     * key makes the statement fail instead of overwriting. Used by insertCallLog and insertAll.
     */
    public final EntityInsertionAdapter<CallLog> __insertAdapterOfCallLog;

    /**
     * Same column list and binding as the abort adapter, but with INSERT OR REPLACE, so a clashing
     * row is deleted and the new one written. Only insertCallLogs uses it.
     */
    public final EntityInsertionAdapter<CallLog> __insertionAdapterOfCallLog_1;

    /**
     * Update adapter that rewrites all 21 columns of the row whose rowId equals the entity's
     * rowId; both entity-based update methods use it.
     */
    public final EntityDeletionOrUpdateAdapter<CallLog> __updateAdapterOfCallLog;

    /**
     * Shared statement deleting every row with a given roomId; it is acquired and released around
     * each deleteCallLog call.
     */
    public final DeleteCallLogStatement __preparedStmtOfDeleteCallLog;

    /**
     * Shared statement with no parameters that empties the CallLog table.
     */
    public final DeleteAllCallLogsStatement __preparedStmtOfDeleteAllCallLogs;

    /**
     * Shared statement that sets callerDevice on the rows of one roomId; it backs the two-string
     * updateCallLog overload.
     */
    public final UpdateCallerDeviceStatement __preparedStmtOfUpdateCallerDevice;

    /**
     * Shared statement that sets callState and startTime together for one roomId; it backs
     * updateCallConnectedStatus.
     */
    public final UpdateCallStateStatement __preparedStmtOfUpdateCallState;

    /**
     * Single converter instance used by every bind and every read to turn the userList and
     * inviteUserList values into a column string and back, so the encoding is the same in both
     * directions.
     */
    public final TypeConverter __typeConverter = new TypeConverter();

    /**
     * Builds the three entity adapters and the four shared statements over the same database. No
     * SQL is executed here; each object only supplies its query text and, for the adapters, how to
     * bind an entity.
     */
    public CallLogDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfCallLog = new EntityInsertionAdapter<CallLog>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Column order here fixes the placeholder indices used in bind: roomId is 1 and
                // rowId is 21. The last placeholder is wrapped in nullif(?, 0), so a rowId of 0 is
                // stored as NULL. If rowId is the table's INTEGER PRIMARY KEY, SQLite then picks
                // the key itself, so an entity whose rowId is still 0 gets a fresh one.
                return "INSERT OR ABORT INTO `CallLog` (`roomId`,`groupId`,`fromUser`,`toUser`,`userList`,`inviteUserList`,`callType`,`callMode`,`callerDevice`,`startTime`,`endTime`,`callTime`,`callState`,`sessionStatus`,`isSync`,`isDisplay`,`nickName`,`profileImage`,`mobileNumber`,`searchKey`,`rowId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            // Copies one entity into the compiled statement before each execution. Every nullable
            // getter is checked first, because bindString and bindLong take no null; null values
            // become SQL NULL instead.
            @Override
            public void bind(
                    @NonNull final SupportSQLiteStatement statement, final CallLog entity) {
                // Index 1 is roomId, the value the delete, update and lookup methods below filter
                // on.
                if (entity.getRoomId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getRoomId());
                }
                if (entity.getGroupId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getGroupId());
                }
                if (entity.getFromUser() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getFromUser());
                }
                if (entity.getToUser() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getToUser());
                }
                // The user list is stored as a single text column. TypeConverter turns the list
                // into a string, and a null string from the converter is written as NULL.
                final String _tmp = __typeConverter.toUserList(entity.getUserList());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp);
                }
                // The invite list goes through the same converter method as userList, so both list
                // columns share one text encoding.
                final String _tmp_1 = __typeConverter.toUserList(entity.getInviteUserList());
                if (_tmp_1 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp_1);
                }
                // Text columns such as callType and callMode are bound exactly as given; no value
                // checking happens here.
                if (entity.getCallType() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getCallType());
                }
                if (entity.getCallMode() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getCallMode());
                }
                if (entity.getCallerDevice() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getCallerDevice());
                }
                // Boxed time values use bindLong only when present, so a missing startTime stays
                // NULL in the row instead of becoming 0.
                if (entity.getStartTime() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getStartTime());
                }
                if (entity.getEndTime() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getEndTime());
                }
                if (entity.getCallTime() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getCallTime());
                }
                // callState is an Integer widened to long for binding; missedCallCount and
                // syncedMissedCallCount later select on its value 0.
                if (entity.getCallState() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, entity.getCallState());
                }
                if (entity.getSessionStatus() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getSessionStatus());
                }
                // SQLite has no boolean column type, so isSync is written as 1 or 0. The read side
                // treats any nonzero value as true.
                final int _tmp_2 = entity.isSync() ? 1 : 0;
                statement.bindLong(15, _tmp_2);
                // isDisplay uses the same 1/0 encoding; getAllCallLogs selects only rows where it
                // equals 1, so storing false hides a row from that list.
                final int _tmp_3 = entity.isDisplay() ? 1 : 0;
                statement.bindLong(16, _tmp_3);
                if (entity.getNickName() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getNickName());
                }
                if (entity.getProfileImage() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getProfileImage());
                }
                if (entity.getMobileNumber() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getMobileNumber());
                }
                // searchKey is stored exactly as the entity holds it; nothing here derives it from
                // the other fields.
                if (entity.getSearchKey() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getSearchKey());
                }
                // rowId is a primitive and is bound with no null check. A 0 passes through the
                // nullif in the query and becomes NULL.
                statement.bindLong(21, entity.getRowId());
            }
        };
        // Binds exactly as the abort adapter does and differs only in the conflict clause of its
        // query. Any change to the column order has to be mirrored in all three binders, since
        // they share the same indices.
        this.__insertionAdapterOfCallLog_1 = new EntityInsertionAdapter<CallLog>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // OR REPLACE: on a unique or primary-key clash, SQLite deletes the existing row
                // and inserts this one, so a re-sent CallLog with the same key overwrites rather
                // than fails. nullif still maps rowId 0 to NULL.
                return "INSERT OR REPLACE INTO `CallLog` (`roomId`,`groupId`,`fromUser`,`toUser`,`userList`,`inviteUserList`,`callType`,`callMode`,`callerDevice`,`startTime`,`endTime`,`callTime`,`callState`,`sessionStatus`,`isSync`,`isDisplay`,`nickName`,`profileImage`,`mobileNumber`,`searchKey`,`rowId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            // Placeholder indices 1 to 21 match the column list of the replace query, in the same
            // order as the abort adapter's binder.
            @Override
            public void bind(
                    @NonNull final SupportSQLiteStatement statement, final CallLog entity) {
                if (entity.getRoomId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getRoomId());
                }
                if (entity.getGroupId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getGroupId());
                }
                if (entity.getFromUser() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getFromUser());
                }
                if (entity.getToUser() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getToUser());
                }
                // Lists are encoded on every insert, so the stored text reflects the list as it is
                // at the moment of the call.
                final String _tmp = __typeConverter.toUserList(entity.getUserList());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp);
                }
                final String _tmp_1 = __typeConverter.toUserList(entity.getInviteUserList());
                if (_tmp_1 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp_1);
                }
                if (entity.getCallType() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getCallType());
                }
                if (entity.getCallMode() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getCallMode());
                }
                if (entity.getCallerDevice() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getCallerDevice());
                }
                if (entity.getStartTime() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getStartTime());
                }
                if (entity.getEndTime() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getEndTime());
                }
                if (entity.getCallTime() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getCallTime());
                }
                if (entity.getCallState() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, entity.getCallState());
                }
                if (entity.getSessionStatus() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getSessionStatus());
                }
                // Same 1/0 encoding as the abort adapter, so rows written through either insert
                // path read back identically.
                final int _tmp_2 = entity.isSync() ? 1 : 0;
                statement.bindLong(15, _tmp_2);
                final int _tmp_3 = entity.isDisplay() ? 1 : 0;
                statement.bindLong(16, _tmp_3);
                if (entity.getNickName() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getNickName());
                }
                if (entity.getProfileImage() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getProfileImage());
                }
                if (entity.getMobileNumber() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getMobileNumber());
                }
                if (entity.getSearchKey() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getSearchKey());
                }
                // Index 21 feeds nullif(?, 0) in the replace query, so rowId 0 inserts a new row
                // and a nonzero rowId can clash with, and replace, the row that already has that
                // key.
                statement.bindLong(21, entity.getRowId());
            }
        };
        // Writes every column, rowId included, back to the row matched by the entity's current
        // rowId.
        this.__updateAdapterOfCallLog = new EntityDeletionOrUpdateAdapter<CallLog>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Twenty-two placeholders: 1 to 21 are the SET values in the insert column order,
                // and 22 is the WHERE key. OR ABORT makes a constraint clash fail the statement.
                // An entity whose rowId matches no row changes nothing and raises no error.
                return "UPDATE OR ABORT `CallLog` SET `roomId` = ?,`groupId` = ?,`fromUser` = ?,`toUser` = ?,`userList` = ?,`inviteUserList` = ?,`callType` = ?,`callMode` = ?,`callerDevice` = ?,`startTime` = ?,`endTime` = ?,`callTime` = ?,`callState` = ?,`sessionStatus` = ?,`isSync` = ?,`isDisplay` = ?,`nickName` = ?,`profileImage` = ?,`mobileNumber` = ?,`searchKey` = ?,`rowId` = ? WHERE `rowId` = ?";
            }

            // Binds the 21 SET values just as the insert binders do, then binds the key a second
            // time for the WHERE clause.
            @Override
            public void bind(
                    @NonNull final SupportSQLiteStatement statement, final CallLog entity) {
                if (entity.getRoomId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getRoomId());
                }
                if (entity.getGroupId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getGroupId());
                }
                if (entity.getFromUser() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getFromUser());
                }
                if (entity.getToUser() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getToUser());
                }
                // The lists are re-encoded on every update even if unchanged, because the
                // statement rewrites all columns, including null ones.
                final String _tmp = __typeConverter.toUserList(entity.getUserList());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp);
                }
                final String _tmp_1 = __typeConverter.toUserList(entity.getInviteUserList());
                if (_tmp_1 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp_1);
                }
                if (entity.getCallType() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getCallType());
                }
                if (entity.getCallMode() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getCallMode());
                }
                if (entity.getCallerDevice() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getCallerDevice());
                }
                if (entity.getStartTime() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getStartTime());
                }
                if (entity.getEndTime() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getEndTime());
                }
                if (entity.getCallTime() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getCallTime());
                }
                if (entity.getCallState() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, entity.getCallState());
                }
                if (entity.getSessionStatus() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getSessionStatus());
                }
                // The booleans are rewritten too, so updating an entity whose isSync is false
                // resets the row to unsynced.
                final int _tmp_2 = entity.isSync() ? 1 : 0;
                statement.bindLong(15, _tmp_2);
                final int _tmp_3 = entity.isDisplay() ? 1 : 0;
                statement.bindLong(16, _tmp_3);
                if (entity.getNickName() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getNickName());
                }
                if (entity.getProfileImage() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getProfileImage());
                }
                if (entity.getMobileNumber() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getMobileNumber());
                }
                if (entity.getSearchKey() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getSearchKey());
                }
                // rowId fills the SET value at index 21 so the row keeps its key; for example,
                // rowId 7 gives SET rowId = 7.
                statement.bindLong(21, entity.getRowId());
                // The same rowId also fills the WHERE key at index 22. Without it that parameter
                // would stay NULL, and rowId = NULL matches no row.
                statement.bindLong(22, entity.getRowId());
            }
        };
        // Each shared statement is created once per DAO and reused across calls through acquire
        // and release.
        this.__preparedStmtOfDeleteCallLog = new DeleteCallLogStatement(__db);
        this.__preparedStmtOfDeleteAllCallLogs = new DeleteAllCallLogsStatement(__db);
        this.__preparedStmtOfUpdateCallerDevice = new UpdateCallerDeviceStatement(__db);
        this.__preparedStmtOfUpdateCallState = new UpdateCallStateStatement(__db);
    }

    /**
     * Inserts any number of entities in one transaction through the abort adapter. If the third of
     * three rows clashes, the exception skips setTransactionSuccessful and endTransaction rolls
     * back the first two as well.
     */
    @Override
    public void insertCallLog(final CallLog... callLog) {
        // Room's check that this blocking method is not running inside a suspending transaction;
        // it throws if it is.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertAdapterOfCallLog.insert(callLog);
            // Must come after the insert and before endTransaction: endTransaction commits only a
            // transaction marked successful and otherwise rolls it back.
            __db.setTransactionSuccessful();
        } finally {
            // In a finally block so the transaction is always closed, whether the insert succeeded
            // or threw.
            __db.endTransaction();
        }
    }

    /**
     * List variant using the replace adapter, so rows that clash with existing ones overwrite them
     * instead of aborting the batch; the whole list still runs as one transaction.
     */
    @Override
    public void insertCallLogs(final List<CallLog> callLog) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // insert walks the list, rebinding and executing the same compiled statement for each
            // element; an empty list executes nothing and commits an empty transaction.
            __insertionAdapterOfCallLog_1.insert(callLog);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Same behaviour as insertCallLog: the abort adapter inside a single transaction, so a clash
     * anywhere leaves none of the given entities stored.
     */
    @Override
    public void insertAll(final CallLog... rs) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertAdapterOfCallLog.insert(rs);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Updates one row found by the entity's rowId. Every other column is overwritten with the
     * entity's values, including null ones.
     */
    @Override
    public void updateCallLog(final CallLog rs) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of changed rows, which is discarded here, so a missing row
            // goes unreported.
            __updateAdapterOfCallLog.handle(rs);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Updates each list element by its rowId inside one transaction; a failure on any element
     * rolls back the earlier updates too.
     */
    @Override
    public void updateCallLogs(final List<CallLog> rs) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple rebinds the shared update statement for each element in list order.
            __updateAdapterOfCallLog.handleMultiple(rs);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes every row whose roomId equals the argument. A null roomId binds NULL, and roomId =
     * NULL matches no row, so nothing is deleted.
     */
    @Override
    public void deleteCallLog(final String roomId) {
        __db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement. It is released in the outer finally so
        // that later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCallLog.acquire();
        int _argIndex = 1;
        if (roomId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, roomId);
        }
        // The inner try decides commit or rollback, and the outer one returns the statement even
        // if the delete throws.
        try {
            __db.beginTransaction();
            try {
                // The number of deleted rows is returned by executeUpdateDelete and ignored, so
                // deleting an unknown room is silent.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteCallLog.release(_stmt);
        }
    }

    /**
     * Deletes the rows of several room ids with one statement. The SQL is built per call because
     * the number of placeholders follows the list size: three ids give "delete from CallLog where
     * roomId in (?,?,?)" with binds 1 to 3.
     */
    @Override
    public void deleteCallLogs(List<String> roomIds) {
        __db.assertNotSuspendingTransaction();
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("delete from CallLog where roomId in (");
        // Appends one "?" per id, separated by commas, so the placeholder count always equals
        // roomIds.size().
        StringUtil.appendPlaceholders(stringBuilder, roomIds.size());
        stringBuilder.append(")");
        String _sql = stringBuilder.toString();
        // A fresh statement is compiled here instead of a shared one, since its text changes with
        // the list length.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Ids are bound in list order starting at index 1. A null id binds NULL, which never
        // equals a roomId, so it removes nothing while the other ids still apply.
        for (String id : roomIds) {
            if (id == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, id);
            }
            // Advances to the next placeholder; after n ids _argIndex is n + 1.
            _argIndex++;
        }
        // The transaction begins only after binding, so the whole IN delete commits or rolls back
        // as one.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Removes every row of CallLog in one transaction, using the parameterless shared statement.
     */
    @Override
    public void deleteAllCallLogs() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCallLogs.acquire();
        try {
            __db.beginTransaction();
            try {
                // Nothing is bound before this call because the delete query has no placeholders.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAllCallLogs.release(_stmt);
        }
    }

    /**
     * Sets callerDevice to deviceId on all rows of the room and leaves the other columns alone. A
     * null deviceId clears the column, while a null roomId matches no row.
     */
    @Override
    public void updateCallLog(final String deviceId, final String roomId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCallerDevice.acquire();
        int _argIndex = 1;
        if (deviceId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, deviceId);
        }
        // Indices follow the SQL: 1 is the new callerDevice and 2 is the roomId in the WHERE
        // clause.
        _argIndex = 2;
        if (roomId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, roomId);
        }
        try {
            __db.beginTransaction();
            try {
                // Every row sharing the roomId is changed, not just the first.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateCallerDevice.release(_stmt);
        }
    }

    /**
     * Writes callStatus into callState and startCallTime into startTime for every row of the room
     * in one statement. For example, (room "r", 1, 5000) sets callState = 1 and startTime = 5000
     * where roomId = "r".
     */
    @Override
    public void updateCallConnectedStatus(final String roomId, final int callStatus,
            final long startCallTime) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCallState.acquire();
        int _argIndex = 1;
        // Both numbers are primitives, so they are bound directly with no null branch; the order
        // 1, 2, 3 matches callState, startTime, roomId in the SQL.
        _stmt.bindLong(_argIndex, callStatus);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, startCallTime);
        _argIndex = 3;
        // A null roomId binds NULL and updates nothing.
        if (roomId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, roomId);
        }
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateCallState.release(_stmt);
        }
    }

    /**
     * Returns the first row whose roomId matches id, or null when none does. The match uses LIKE,
     * so "%" and "_" in id act as wildcards and ASCII letters compare without regard to case. With
     * several matches, only the first row the cursor returns is used.
     */
    @Override
    public CallLog getCallLog(final String id) {
        final String _sql = "SELECT * FROM CallLog WHERE roomId LIKE (?)";
        // Takes a pooled query object sized for one argument; it goes back to the pool in the
        // finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds NULL; LIKE NULL is never true, so the method then returns null.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        __db.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor and without a cancellation signal. The cursor
        // must be closed, which the finally block does.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indices are looked up by name once before reading, so the code does not depend on
            // the column order of SELECT *. A column missing from the table makes
            // getColumnIndexOrThrow throw.
            final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
            final int _cursorIndexOfFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUser");
            final int _cursorIndexOfToUser = CursorUtil.getColumnIndexOrThrow(_cursor, "toUser");
            final int _cursorIndexOfUserList = CursorUtil.getColumnIndexOrThrow(_cursor, "userList");
            final int _cursorIndexOfInviteUserList = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteUserList");
            final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "callType");
            final int _cursorIndexOfCallMode = CursorUtil.getColumnIndexOrThrow(_cursor, "callMode");
            final int _cursorIndexOfCallerDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "callerDevice");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfCallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "callTime");
            final int _cursorIndexOfCallState = CursorUtil.getColumnIndexOrThrow(_cursor, "callState");
            final int _cursorIndexOfSessionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionStatus");
            final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
            final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisplay");
            final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
            final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImage");
            final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
            final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
            final CallLog _result;
            // moveToFirst is false on an empty result, which is the only path to a null return.
            if (_cursor.moveToFirst()) {
                final String _tmpRoomId;
                // Each nullable column is tested with isNull before it is read, so SQL NULL maps
                // to a Java null.
                if (_cursor.isNull(_cursorIndexOfRoomId)) {
                    _tmpRoomId = null;
                } else {
                    _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
                }
                final String _tmpGroupId;
                if (_cursor.isNull(_cursorIndexOfGroupId)) {
                    _tmpGroupId = null;
                } else {
                    _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                }
                final String _tmpFromUser;
                if (_cursor.isNull(_cursorIndexOfFromUser)) {
                    _tmpFromUser = null;
                } else {
                    _tmpFromUser = _cursor.getString(_cursorIndexOfFromUser);
                }
                final String _tmpToUser;
                if (_cursor.isNull(_cursorIndexOfToUser)) {
                    _tmpToUser = null;
                } else {
                    _tmpToUser = _cursor.getString(_cursorIndexOfToUser);
                }
                // The stored text, possibly null, is read first and then handed to the converter
                // used for writing, so reading and writing agree on the encoding.
                final ArrayList<String> _tmpUserList;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfUserList)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfUserList);
                }
                _tmpUserList = __typeConverter.fromUserList(_tmp);
                final ArrayList<String> _tmpInviteUserList;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfInviteUserList)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfInviteUserList);
                }
                _tmpInviteUserList = __typeConverter.fromUserList(_tmp_1);
                final String _tmpCallType;
                if (_cursor.isNull(_cursorIndexOfCallType)) {
                    _tmpCallType = null;
                } else {
                    _tmpCallType = _cursor.getString(_cursorIndexOfCallType);
                }
                final String _tmpCallMode;
                if (_cursor.isNull(_cursorIndexOfCallMode)) {
                    _tmpCallMode = null;
                } else {
                    _tmpCallMode = _cursor.getString(_cursorIndexOfCallMode);
                }
                final String _tmpCallerDevice;
                if (_cursor.isNull(_cursorIndexOfCallerDevice)) {
                    _tmpCallerDevice = null;
                } else {
                    _tmpCallerDevice = _cursor.getString(_cursorIndexOfCallerDevice);
                }
                // getLong on a NULL column does not give a null Long, so the isNull check keeps an
                // absent start time null instead of 0.
                final Long _tmpStartTime;
                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                    _tmpStartTime = null;
                } else {
                    _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                }
                final Long _tmpEndTime;
                if (_cursor.isNull(_cursorIndexOfEndTime)) {
                    _tmpEndTime = null;
                } else {
                    _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                }
                final Long _tmpCallTime;
                if (_cursor.isNull(_cursorIndexOfCallTime)) {
                    _tmpCallTime = null;
                } else {
                    _tmpCallTime = _cursor.getLong(_cursorIndexOfCallTime);
                }
                // callState is read with getInt into an Integer, matching the long that was bound
                // on write.
                final Integer _tmpCallState;
                if (_cursor.isNull(_cursorIndexOfCallState)) {
                    _tmpCallState = null;
                } else {
                    _tmpCallState = _cursor.getInt(_cursorIndexOfCallState);
                }
                final String _tmpSessionStatus;
                if (_cursor.isNull(_cursorIndexOfSessionStatus)) {
                    _tmpSessionStatus = null;
                } else {
                    _tmpSessionStatus = _cursor.getString(_cursorIndexOfSessionStatus);
                }
                // isSync has no isNull check; the stored value is compared with 0, so 1 gives true
                // and 0 gives false.
                final boolean _tmpIsSync;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfSync);
                _tmpIsSync = _tmp_2 != 0;
                final boolean _tmpIsDisplay;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfDisplay);
                _tmpIsDisplay = _tmp_3 != 0;
                final String _tmpNickName;
                if (_cursor.isNull(_cursorIndexOfNickName)) {
                    _tmpNickName = null;
                } else {
                    _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                }
                final String _tmpProfileImage;
                if (_cursor.isNull(_cursorIndexOfProfileImage)) {
                    _tmpProfileImage = null;
                } else {
                    _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
                }
                final String _tmpMobileNumber;
                if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
                    _tmpMobileNumber = null;
                } else {
                    _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
                }
                final String _tmpSearchKey;
                if (_cursor.isNull(_cursorIndexOfSearchKey)) {
                    _tmpSearchKey = null;
                } else {
                    _tmpSearchKey = _cursor.getString(_cursorIndexOfSearchKey);
                }
                // The constructor takes the other 20 columns in table order; rowId is not among
                // them and is set afterwards.
                _result = new CallLog(_tmpRoomId,_tmpGroupId,_tmpFromUser,_tmpToUser,_tmpUserList,_tmpInviteUserList,_tmpCallType,_tmpCallMode,_tmpCallerDevice,_tmpStartTime,_tmpEndTime,_tmpCallTime,_tmpCallState,_tmpSessionStatus,_tmpIsSync,_tmpIsDisplay,_tmpNickName,_tmpProfileImage,_tmpMobileNumber,_tmpSearchKey);
                // rowId is read as a primitive long and set on the object, so a later
                // updateCallLog with this object targets the same row.
                _result.setRowId(_cursor.getLong(_cursorIndexOfRowId));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query happen even when reading throws;
            // the query object must not be used after release.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists the rows marked for display, newest callTime first. Rows with isDisplay 0 are
     * excluded. Rows whose callTime is NULL sort last, because SQLite treats NULL as smaller than
     * any value and the order is descending.
     */
    @Override
    public List<CallLog> getAllCallLogs() {
        final String _sql = "SELECT * FROM CallLog Where isDisplay = 1 ORDER BY callTime DESC";
        // Zero arguments: the filter values are constants in the SQL text.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
            final int _cursorIndexOfFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUser");
            final int _cursorIndexOfToUser = CursorUtil.getColumnIndexOrThrow(_cursor, "toUser");
            final int _cursorIndexOfUserList = CursorUtil.getColumnIndexOrThrow(_cursor, "userList");
            final int _cursorIndexOfInviteUserList = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteUserList");
            final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "callType");
            final int _cursorIndexOfCallMode = CursorUtil.getColumnIndexOrThrow(_cursor, "callMode");
            final int _cursorIndexOfCallerDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "callerDevice");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfCallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "callTime");
            final int _cursorIndexOfCallState = CursorUtil.getColumnIndexOrThrow(_cursor, "callState");
            final int _cursorIndexOfSessionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionStatus");
            final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
            final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisplay");
            final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
            final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImage");
            final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
            final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
            // The list is presized to the row count. An empty result gives an empty list, never
            // null.
            final List<CallLog> _result = new ArrayList<CallLog>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row, including
            // the first, and returns false after the last.
            while (_cursor.moveToNext()) {
                final CallLog _item;
                final String _tmpRoomId;
                if (_cursor.isNull(_cursorIndexOfRoomId)) {
                    _tmpRoomId = null;
                } else {
                    _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
                }
                final String _tmpGroupId;
                if (_cursor.isNull(_cursorIndexOfGroupId)) {
                    _tmpGroupId = null;
                } else {
                    _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                }
                final String _tmpFromUser;
                if (_cursor.isNull(_cursorIndexOfFromUser)) {
                    _tmpFromUser = null;
                } else {
                    _tmpFromUser = _cursor.getString(_cursorIndexOfFromUser);
                }
                final String _tmpToUser;
                if (_cursor.isNull(_cursorIndexOfToUser)) {
                    _tmpToUser = null;
                } else {
                    _tmpToUser = _cursor.getString(_cursorIndexOfToUser);
                }
                final ArrayList<String> _tmpUserList;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfUserList)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfUserList);
                }
                // Each row gets its own decoded list from the converter.
                _tmpUserList = __typeConverter.fromUserList(_tmp);
                final ArrayList<String> _tmpInviteUserList;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfInviteUserList)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfInviteUserList);
                }
                _tmpInviteUserList = __typeConverter.fromUserList(_tmp_1);
                final String _tmpCallType;
                if (_cursor.isNull(_cursorIndexOfCallType)) {
                    _tmpCallType = null;
                } else {
                    _tmpCallType = _cursor.getString(_cursorIndexOfCallType);
                }
                final String _tmpCallMode;
                if (_cursor.isNull(_cursorIndexOfCallMode)) {
                    _tmpCallMode = null;
                } else {
                    _tmpCallMode = _cursor.getString(_cursorIndexOfCallMode);
                }
                final String _tmpCallerDevice;
                if (_cursor.isNull(_cursorIndexOfCallerDevice)) {
                    _tmpCallerDevice = null;
                } else {
                    _tmpCallerDevice = _cursor.getString(_cursorIndexOfCallerDevice);
                }
                final Long _tmpStartTime;
                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                    _tmpStartTime = null;
                } else {
                    _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                }
                final Long _tmpEndTime;
                if (_cursor.isNull(_cursorIndexOfEndTime)) {
                    _tmpEndTime = null;
                } else {
                    _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                }
                final Long _tmpCallTime;
                if (_cursor.isNull(_cursorIndexOfCallTime)) {
                    _tmpCallTime = null;
                } else {
                    _tmpCallTime = _cursor.getLong(_cursorIndexOfCallTime);
                }
                final Integer _tmpCallState;
                if (_cursor.isNull(_cursorIndexOfCallState)) {
                    _tmpCallState = null;
                } else {
                    _tmpCallState = _cursor.getInt(_cursorIndexOfCallState);
                }
                final String _tmpSessionStatus;
                if (_cursor.isNull(_cursorIndexOfSessionStatus)) {
                    _tmpSessionStatus = null;
                } else {
                    _tmpSessionStatus = _cursor.getString(_cursorIndexOfSessionStatus);
                }
                final boolean _tmpIsSync;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfSync);
                _tmpIsSync = _tmp_2 != 0;
                // Given the WHERE clause, each row read here has isDisplay 1, so _tmpIsDisplay
                // comes out true.
                final boolean _tmpIsDisplay;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfDisplay);
                _tmpIsDisplay = _tmp_3 != 0;
                final String _tmpNickName;
                if (_cursor.isNull(_cursorIndexOfNickName)) {
                    _tmpNickName = null;
                } else {
                    _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                }
                final String _tmpProfileImage;
                if (_cursor.isNull(_cursorIndexOfProfileImage)) {
                    _tmpProfileImage = null;
                } else {
                    _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
                }
                final String _tmpMobileNumber;
                if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
                    _tmpMobileNumber = null;
                } else {
                    _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
                }
                final String _tmpSearchKey;
                if (_cursor.isNull(_cursorIndexOfSearchKey)) {
                    _tmpSearchKey = null;
                } else {
                    _tmpSearchKey = _cursor.getString(_cursorIndexOfSearchKey);
                }
                _item = new CallLog(_tmpRoomId,_tmpGroupId,_tmpFromUser,_tmpToUser,_tmpUserList,_tmpInviteUserList,_tmpCallType,_tmpCallMode,_tmpCallerDevice,_tmpStartTime,_tmpEndTime,_tmpCallTime,_tmpCallState,_tmpSessionStatus,_tmpIsSync,_tmpIsDisplay,_tmpNickName,_tmpProfileImage,_tmpMobileNumber,_tmpSearchKey);
                _item.setRowId(_cursor.getLong(_cursorIndexOfRowId));
                // Rows are appended in cursor order, so the list keeps the descending callTime
                // order of the query.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns at most one row, the synced row with the largest callTime, wrapped in a list. A
     * table with no synced row gives an empty list.
     */
    @Override
    public List<CallLog> getSyncedCallLogs() {
        // LIMIT 1 applies after ORDER BY, so the single row is the newest by callTime. For equal
        // callTime values, which row comes first is not fixed by the query.
        final String _sql = "SELECT * FROM CallLog Where isSync =1 ORDER BY callTime DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
            final int _cursorIndexOfFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUser");
            final int _cursorIndexOfToUser = CursorUtil.getColumnIndexOrThrow(_cursor, "toUser");
            final int _cursorIndexOfUserList = CursorUtil.getColumnIndexOrThrow(_cursor, "userList");
            final int _cursorIndexOfInviteUserList = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteUserList");
            final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "callType");
            final int _cursorIndexOfCallMode = CursorUtil.getColumnIndexOrThrow(_cursor, "callMode");
            final int _cursorIndexOfCallerDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "callerDevice");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfCallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "callTime");
            final int _cursorIndexOfCallState = CursorUtil.getColumnIndexOrThrow(_cursor, "callState");
            final int _cursorIndexOfSessionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionStatus");
            final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
            final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisplay");
            final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
            final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImage");
            final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
            final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
            // Capacity is 0 or 1 because of LIMIT 1.
            final List<CallLog> _result = new ArrayList<CallLog>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CallLog _item;
                final String _tmpRoomId;
                if (_cursor.isNull(_cursorIndexOfRoomId)) {
                    _tmpRoomId = null;
                } else {
                    _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
                }
                final String _tmpGroupId;
                if (_cursor.isNull(_cursorIndexOfGroupId)) {
                    _tmpGroupId = null;
                } else {
                    _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                }
                final String _tmpFromUser;
                if (_cursor.isNull(_cursorIndexOfFromUser)) {
                    _tmpFromUser = null;
                } else {
                    _tmpFromUser = _cursor.getString(_cursorIndexOfFromUser);
                }
                final String _tmpToUser;
                if (_cursor.isNull(_cursorIndexOfToUser)) {
                    _tmpToUser = null;
                } else {
                    _tmpToUser = _cursor.getString(_cursorIndexOfToUser);
                }
                final ArrayList<String> _tmpUserList;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfUserList)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfUserList);
                }
                _tmpUserList = __typeConverter.fromUserList(_tmp);
                final ArrayList<String> _tmpInviteUserList;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfInviteUserList)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfInviteUserList);
                }
                _tmpInviteUserList = __typeConverter.fromUserList(_tmp_1);
                final String _tmpCallType;
                if (_cursor.isNull(_cursorIndexOfCallType)) {
                    _tmpCallType = null;
                } else {
                    _tmpCallType = _cursor.getString(_cursorIndexOfCallType);
                }
                final String _tmpCallMode;
                if (_cursor.isNull(_cursorIndexOfCallMode)) {
                    _tmpCallMode = null;
                } else {
                    _tmpCallMode = _cursor.getString(_cursorIndexOfCallMode);
                }
                final String _tmpCallerDevice;
                if (_cursor.isNull(_cursorIndexOfCallerDevice)) {
                    _tmpCallerDevice = null;
                } else {
                    _tmpCallerDevice = _cursor.getString(_cursorIndexOfCallerDevice);
                }
                final Long _tmpStartTime;
                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                    _tmpStartTime = null;
                } else {
                    _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                }
                final Long _tmpEndTime;
                if (_cursor.isNull(_cursorIndexOfEndTime)) {
                    _tmpEndTime = null;
                } else {
                    _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                }
                final Long _tmpCallTime;
                if (_cursor.isNull(_cursorIndexOfCallTime)) {
                    _tmpCallTime = null;
                } else {
                    _tmpCallTime = _cursor.getLong(_cursorIndexOfCallTime);
                }
                final Integer _tmpCallState;
                if (_cursor.isNull(_cursorIndexOfCallState)) {
                    _tmpCallState = null;
                } else {
                    _tmpCallState = _cursor.getInt(_cursorIndexOfCallState);
                }
                final String _tmpSessionStatus;
                if (_cursor.isNull(_cursorIndexOfSessionStatus)) {
                    _tmpSessionStatus = null;
                } else {
                    _tmpSessionStatus = _cursor.getString(_cursorIndexOfSessionStatus);
                }
                // Every row matched here has isSync 1, so this flag reads true.
                final boolean _tmpIsSync;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfSync);
                _tmpIsSync = _tmp_2 != 0;
                final boolean _tmpIsDisplay;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfDisplay);
                _tmpIsDisplay = _tmp_3 != 0;
                final String _tmpNickName;
                if (_cursor.isNull(_cursorIndexOfNickName)) {
                    _tmpNickName = null;
                } else {
                    _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                }
                final String _tmpProfileImage;
                if (_cursor.isNull(_cursorIndexOfProfileImage)) {
                    _tmpProfileImage = null;
                } else {
                    _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
                }
                final String _tmpMobileNumber;
                if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
                    _tmpMobileNumber = null;
                } else {
                    _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
                }
                final String _tmpSearchKey;
                if (_cursor.isNull(_cursorIndexOfSearchKey)) {
                    _tmpSearchKey = null;
                } else {
                    _tmpSearchKey = _cursor.getString(_cursorIndexOfSearchKey);
                }
                _item = new CallLog(_tmpRoomId,_tmpGroupId,_tmpFromUser,_tmpToUser,_tmpUserList,_tmpInviteUserList,_tmpCallType,_tmpCallMode,_tmpCallerDevice,_tmpStartTime,_tmpEndTime,_tmpCallTime,_tmpCallState,_tmpSessionStatus,_tmpIsSync,_tmpIsDisplay,_tmpNickName,_tmpProfileImage,_tmpMobileNumber,_tmpSearchKey);
                _item.setRowId(_cursor.getLong(_cursorIndexOfRowId));
                // With LIMIT 1 this add runs at most once.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row whose isSync is 0, in no guaranteed order, since the query has no ORDER
     * BY.
     */
    @Override
    public List<CallLog> getUnSyncedCallLogs() {
        // Rows with NULL isSync are not matched, because NULL = 0 is not true in SQL; the adapters
        // in this class always write 0 or 1.
        final String _sql = "SELECT * FROM CallLog Where isSync =0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
            final int _cursorIndexOfFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUser");
            final int _cursorIndexOfToUser = CursorUtil.getColumnIndexOrThrow(_cursor, "toUser");
            final int _cursorIndexOfUserList = CursorUtil.getColumnIndexOrThrow(_cursor, "userList");
            final int _cursorIndexOfInviteUserList = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteUserList");
            final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "callType");
            final int _cursorIndexOfCallMode = CursorUtil.getColumnIndexOrThrow(_cursor, "callMode");
            final int _cursorIndexOfCallerDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "callerDevice");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfCallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "callTime");
            final int _cursorIndexOfCallState = CursorUtil.getColumnIndexOrThrow(_cursor, "callState");
            final int _cursorIndexOfSessionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionStatus");
            final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
            final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisplay");
            final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
            final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImage");
            final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
            final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
            final List<CallLog> _result = new ArrayList<CallLog>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CallLog _item;
                final String _tmpRoomId;
                if (_cursor.isNull(_cursorIndexOfRoomId)) {
                    _tmpRoomId = null;
                } else {
                    _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
                }
                final String _tmpGroupId;
                if (_cursor.isNull(_cursorIndexOfGroupId)) {
                    _tmpGroupId = null;
                } else {
                    _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                }
                final String _tmpFromUser;
                if (_cursor.isNull(_cursorIndexOfFromUser)) {
                    _tmpFromUser = null;
                } else {
                    _tmpFromUser = _cursor.getString(_cursorIndexOfFromUser);
                }
                final String _tmpToUser;
                if (_cursor.isNull(_cursorIndexOfToUser)) {
                    _tmpToUser = null;
                } else {
                    _tmpToUser = _cursor.getString(_cursorIndexOfToUser);
                }
                final ArrayList<String> _tmpUserList;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfUserList)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfUserList);
                }
                _tmpUserList = __typeConverter.fromUserList(_tmp);
                final ArrayList<String> _tmpInviteUserList;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfInviteUserList)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfInviteUserList);
                }
                _tmpInviteUserList = __typeConverter.fromUserList(_tmp_1);
                final String _tmpCallType;
                if (_cursor.isNull(_cursorIndexOfCallType)) {
                    _tmpCallType = null;
                } else {
                    _tmpCallType = _cursor.getString(_cursorIndexOfCallType);
                }
                final String _tmpCallMode;
                if (_cursor.isNull(_cursorIndexOfCallMode)) {
                    _tmpCallMode = null;
                } else {
                    _tmpCallMode = _cursor.getString(_cursorIndexOfCallMode);
                }
                final String _tmpCallerDevice;
                if (_cursor.isNull(_cursorIndexOfCallerDevice)) {
                    _tmpCallerDevice = null;
                } else {
                    _tmpCallerDevice = _cursor.getString(_cursorIndexOfCallerDevice);
                }
                final Long _tmpStartTime;
                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                    _tmpStartTime = null;
                } else {
                    _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                }
                final Long _tmpEndTime;
                if (_cursor.isNull(_cursorIndexOfEndTime)) {
                    _tmpEndTime = null;
                } else {
                    _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                }
                final Long _tmpCallTime;
                if (_cursor.isNull(_cursorIndexOfCallTime)) {
                    _tmpCallTime = null;
                } else {
                    _tmpCallTime = _cursor.getLong(_cursorIndexOfCallTime);
                }
                final Integer _tmpCallState;
                if (_cursor.isNull(_cursorIndexOfCallState)) {
                    _tmpCallState = null;
                } else {
                    _tmpCallState = _cursor.getInt(_cursorIndexOfCallState);
                }
                final String _tmpSessionStatus;
                if (_cursor.isNull(_cursorIndexOfSessionStatus)) {
                    _tmpSessionStatus = null;
                } else {
                    _tmpSessionStatus = _cursor.getString(_cursorIndexOfSessionStatus);
                }
                // Each matched row has isSync 0, so this reads false.
                final boolean _tmpIsSync;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfSync);
                _tmpIsSync = _tmp_2 != 0;
                final boolean _tmpIsDisplay;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfDisplay);
                _tmpIsDisplay = _tmp_3 != 0;
                final String _tmpNickName;
                if (_cursor.isNull(_cursorIndexOfNickName)) {
                    _tmpNickName = null;
                } else {
                    _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                }
                final String _tmpProfileImage;
                if (_cursor.isNull(_cursorIndexOfProfileImage)) {
                    _tmpProfileImage = null;
                } else {
                    _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
                }
                final String _tmpMobileNumber;
                if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
                    _tmpMobileNumber = null;
                } else {
                    _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
                }
                final String _tmpSearchKey;
                if (_cursor.isNull(_cursorIndexOfSearchKey)) {
                    _tmpSearchKey = null;
                } else {
                    _tmpSearchKey = _cursor.getString(_cursorIndexOfSearchKey);
                }
                _item = new CallLog(_tmpRoomId,_tmpGroupId,_tmpFromUser,_tmpToUser,_tmpUserList,_tmpInviteUserList,_tmpCallType,_tmpCallMode,_tmpCallerDevice,_tmpStartTime,_tmpEndTime,_tmpCallTime,_tmpCallState,_tmpSessionStatus,_tmpIsSync,_tmpIsDisplay,_tmpNickName,_tmpProfileImage,_tmpMobileNumber,_tmpSearchKey);
                _item.setRowId(_cursor.getLong(_cursorIndexOfRowId));
                // All unsynced rows are collected, so the list can be as large as the table.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the rows whose callState is 0 as a list rather than a number; the count is the size
     * of that list.
     */
    @Override
    public List<CallLog> missedCallCount() {
        // Only callState 0 matches, so rows with NULL callState are excluded.
        // updateCallConnectedStatus moves a row out of this set when it writes a different
        // callState.
        final String _sql = "SELECT * FROM CallLog Where callState =0 ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
            final int _cursorIndexOfFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUser");
            final int _cursorIndexOfToUser = CursorUtil.getColumnIndexOrThrow(_cursor, "toUser");
            final int _cursorIndexOfUserList = CursorUtil.getColumnIndexOrThrow(_cursor, "userList");
            final int _cursorIndexOfInviteUserList = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteUserList");
            final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "callType");
            final int _cursorIndexOfCallMode = CursorUtil.getColumnIndexOrThrow(_cursor, "callMode");
            final int _cursorIndexOfCallerDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "callerDevice");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfCallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "callTime");
            final int _cursorIndexOfCallState = CursorUtil.getColumnIndexOrThrow(_cursor, "callState");
            final int _cursorIndexOfSessionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionStatus");
            final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
            final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisplay");
            final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
            final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImage");
            final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
            final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
            final List<CallLog> _result = new ArrayList<CallLog>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CallLog _item;
                final String _tmpRoomId;
                if (_cursor.isNull(_cursorIndexOfRoomId)) {
                    _tmpRoomId = null;
                } else {
                    _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
                }
                final String _tmpGroupId;
                if (_cursor.isNull(_cursorIndexOfGroupId)) {
                    _tmpGroupId = null;
                } else {
                    _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                }
                final String _tmpFromUser;
                if (_cursor.isNull(_cursorIndexOfFromUser)) {
                    _tmpFromUser = null;
                } else {
                    _tmpFromUser = _cursor.getString(_cursorIndexOfFromUser);
                }
                final String _tmpToUser;
                if (_cursor.isNull(_cursorIndexOfToUser)) {
                    _tmpToUser = null;
                } else {
                    _tmpToUser = _cursor.getString(_cursorIndexOfToUser);
                }
                final ArrayList<String> _tmpUserList;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfUserList)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfUserList);
                }
                _tmpUserList = __typeConverter.fromUserList(_tmp);
                final ArrayList<String> _tmpInviteUserList;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfInviteUserList)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfInviteUserList);
                }
                _tmpInviteUserList = __typeConverter.fromUserList(_tmp_1);
                final String _tmpCallType;
                if (_cursor.isNull(_cursorIndexOfCallType)) {
                    _tmpCallType = null;
                } else {
                    _tmpCallType = _cursor.getString(_cursorIndexOfCallType);
                }
                final String _tmpCallMode;
                if (_cursor.isNull(_cursorIndexOfCallMode)) {
                    _tmpCallMode = null;
                } else {
                    _tmpCallMode = _cursor.getString(_cursorIndexOfCallMode);
                }
                final String _tmpCallerDevice;
                if (_cursor.isNull(_cursorIndexOfCallerDevice)) {
                    _tmpCallerDevice = null;
                } else {
                    _tmpCallerDevice = _cursor.getString(_cursorIndexOfCallerDevice);
                }
                final Long _tmpStartTime;
                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                    _tmpStartTime = null;
                } else {
                    _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                }
                final Long _tmpEndTime;
                if (_cursor.isNull(_cursorIndexOfEndTime)) {
                    _tmpEndTime = null;
                } else {
                    _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                }
                final Long _tmpCallTime;
                if (_cursor.isNull(_cursorIndexOfCallTime)) {
                    _tmpCallTime = null;
                } else {
                    _tmpCallTime = _cursor.getLong(_cursorIndexOfCallTime);
                }
                // Every row matched here has callState 0, so _tmpCallState is 0, never null.
                final Integer _tmpCallState;
                if (_cursor.isNull(_cursorIndexOfCallState)) {
                    _tmpCallState = null;
                } else {
                    _tmpCallState = _cursor.getInt(_cursorIndexOfCallState);
                }
                final String _tmpSessionStatus;
                if (_cursor.isNull(_cursorIndexOfSessionStatus)) {
                    _tmpSessionStatus = null;
                } else {
                    _tmpSessionStatus = _cursor.getString(_cursorIndexOfSessionStatus);
                }
                final boolean _tmpIsSync;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfSync);
                _tmpIsSync = _tmp_2 != 0;
                final boolean _tmpIsDisplay;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfDisplay);
                _tmpIsDisplay = _tmp_3 != 0;
                final String _tmpNickName;
                if (_cursor.isNull(_cursorIndexOfNickName)) {
                    _tmpNickName = null;
                } else {
                    _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                }
                final String _tmpProfileImage;
                if (_cursor.isNull(_cursorIndexOfProfileImage)) {
                    _tmpProfileImage = null;
                } else {
                    _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
                }
                final String _tmpMobileNumber;
                if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
                    _tmpMobileNumber = null;
                } else {
                    _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
                }
                final String _tmpSearchKey;
                if (_cursor.isNull(_cursorIndexOfSearchKey)) {
                    _tmpSearchKey = null;
                } else {
                    _tmpSearchKey = _cursor.getString(_cursorIndexOfSearchKey);
                }
                _item = new CallLog(_tmpRoomId,_tmpGroupId,_tmpFromUser,_tmpToUser,_tmpUserList,_tmpInviteUserList,_tmpCallType,_tmpCallMode,_tmpCallerDevice,_tmpStartTime,_tmpEndTime,_tmpCallTime,_tmpCallState,_tmpSessionStatus,_tmpIsSync,_tmpIsDisplay,_tmpNickName,_tmpProfileImage,_tmpMobileNumber,_tmpSearchKey);
                _item.setRowId(_cursor.getLong(_cursorIndexOfRowId));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same as missedCallCount but also requires isSync = 1; the size of the returned list is the
     * number of such rows.
     */
    @Override
    public List<CallLog> syncedMissedCallCount() {
        // Both conditions must hold: a row with callState 0 and isSync 0 appears in
        // missedCallCount but not here.
        final String _sql = "SELECT * FROM CallLog Where callState =0  and isSync =1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
            final int _cursorIndexOfFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUser");
            final int _cursorIndexOfToUser = CursorUtil.getColumnIndexOrThrow(_cursor, "toUser");
            final int _cursorIndexOfUserList = CursorUtil.getColumnIndexOrThrow(_cursor, "userList");
            final int _cursorIndexOfInviteUserList = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteUserList");
            final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "callType");
            final int _cursorIndexOfCallMode = CursorUtil.getColumnIndexOrThrow(_cursor, "callMode");
            final int _cursorIndexOfCallerDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "callerDevice");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfCallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "callTime");
            final int _cursorIndexOfCallState = CursorUtil.getColumnIndexOrThrow(_cursor, "callState");
            final int _cursorIndexOfSessionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionStatus");
            final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
            final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisplay");
            final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
            final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImage");
            final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
            final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
            final List<CallLog> _result = new ArrayList<CallLog>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CallLog _item;
                final String _tmpRoomId;
                if (_cursor.isNull(_cursorIndexOfRoomId)) {
                    _tmpRoomId = null;
                } else {
                    _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
                }
                final String _tmpGroupId;
                if (_cursor.isNull(_cursorIndexOfGroupId)) {
                    _tmpGroupId = null;
                } else {
                    _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                }
                final String _tmpFromUser;
                if (_cursor.isNull(_cursorIndexOfFromUser)) {
                    _tmpFromUser = null;
                } else {
                    _tmpFromUser = _cursor.getString(_cursorIndexOfFromUser);
                }
                final String _tmpToUser;
                if (_cursor.isNull(_cursorIndexOfToUser)) {
                    _tmpToUser = null;
                } else {
                    _tmpToUser = _cursor.getString(_cursorIndexOfToUser);
                }
                final ArrayList<String> _tmpUserList;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfUserList)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfUserList);
                }
                _tmpUserList = __typeConverter.fromUserList(_tmp);
                final ArrayList<String> _tmpInviteUserList;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfInviteUserList)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfInviteUserList);
                }
                _tmpInviteUserList = __typeConverter.fromUserList(_tmp_1);
                final String _tmpCallType;
                if (_cursor.isNull(_cursorIndexOfCallType)) {
                    _tmpCallType = null;
                } else {
                    _tmpCallType = _cursor.getString(_cursorIndexOfCallType);
                }
                final String _tmpCallMode;
                if (_cursor.isNull(_cursorIndexOfCallMode)) {
                    _tmpCallMode = null;
                } else {
                    _tmpCallMode = _cursor.getString(_cursorIndexOfCallMode);
                }
                final String _tmpCallerDevice;
                if (_cursor.isNull(_cursorIndexOfCallerDevice)) {
                    _tmpCallerDevice = null;
                } else {
                    _tmpCallerDevice = _cursor.getString(_cursorIndexOfCallerDevice);
                }
                final Long _tmpStartTime;
                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                    _tmpStartTime = null;
                } else {
                    _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                }
                final Long _tmpEndTime;
                if (_cursor.isNull(_cursorIndexOfEndTime)) {
                    _tmpEndTime = null;
                } else {
                    _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                }
                final Long _tmpCallTime;
                if (_cursor.isNull(_cursorIndexOfCallTime)) {
                    _tmpCallTime = null;
                } else {
                    _tmpCallTime = _cursor.getLong(_cursorIndexOfCallTime);
                }
                // As in missedCallCount, callState is 0 for every row returned here.
                final Integer _tmpCallState;
                if (_cursor.isNull(_cursorIndexOfCallState)) {
                    _tmpCallState = null;
                } else {
                    _tmpCallState = _cursor.getInt(_cursorIndexOfCallState);
                }
                final String _tmpSessionStatus;
                if (_cursor.isNull(_cursorIndexOfSessionStatus)) {
                    _tmpSessionStatus = null;
                } else {
                    _tmpSessionStatus = _cursor.getString(_cursorIndexOfSessionStatus);
                }
                final boolean _tmpIsSync;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfSync);
                _tmpIsSync = _tmp_2 != 0;
                final boolean _tmpIsDisplay;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfDisplay);
                _tmpIsDisplay = _tmp_3 != 0;
                final String _tmpNickName;
                if (_cursor.isNull(_cursorIndexOfNickName)) {
                    _tmpNickName = null;
                } else {
                    _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                }
                final String _tmpProfileImage;
                if (_cursor.isNull(_cursorIndexOfProfileImage)) {
                    _tmpProfileImage = null;
                } else {
                    _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
                }
                final String _tmpMobileNumber;
                if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
                    _tmpMobileNumber = null;
                } else {
                    _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
                }
                final String _tmpSearchKey;
                if (_cursor.isNull(_cursorIndexOfSearchKey)) {
                    _tmpSearchKey = null;
                } else {
                    _tmpSearchKey = _cursor.getString(_cursorIndexOfSearchKey);
                }
                _item = new CallLog(_tmpRoomId,_tmpGroupId,_tmpFromUser,_tmpToUser,_tmpUserList,_tmpInviteUserList,_tmpCallType,_tmpCallMode,_tmpCallerDevice,_tmpStartTime,_tmpEndTime,_tmpCallTime,_tmpCallState,_tmpSessionStatus,_tmpIsSync,_tmpIsDisplay,_tmpNickName,_tmpProfileImage,_tmpMobileNumber,_tmpSearchKey);
                _item.setRowId(_cursor.getLong(_cursorIndexOfRowId));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns all full rows whose roomId equals roomId exactly. Unlike getCallLog, there is no
     * LIKE matching, so "%" and "_" are taken literally and case matters.
     */
    @Override
    public List<CallLog> getUserList(final String roomId) {
        final String _sql = "SELECT * FROM CallLog Where roomId =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null roomId binds NULL; roomId = NULL matches nothing, so an empty list is returned.
        if (roomId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, roomId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
            final int _cursorIndexOfFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUser");
            final int _cursorIndexOfToUser = CursorUtil.getColumnIndexOrThrow(_cursor, "toUser");
            final int _cursorIndexOfUserList = CursorUtil.getColumnIndexOrThrow(_cursor, "userList");
            final int _cursorIndexOfInviteUserList = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteUserList");
            final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "callType");
            final int _cursorIndexOfCallMode = CursorUtil.getColumnIndexOrThrow(_cursor, "callMode");
            final int _cursorIndexOfCallerDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "callerDevice");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfCallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "callTime");
            final int _cursorIndexOfCallState = CursorUtil.getColumnIndexOrThrow(_cursor, "callState");
            final int _cursorIndexOfSessionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionStatus");
            final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
            final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisplay");
            final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
            final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImage");
            final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
            final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
            final List<CallLog> _result = new ArrayList<CallLog>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CallLog _item;
                final String _tmpRoomId;
                if (_cursor.isNull(_cursorIndexOfRoomId)) {
                    _tmpRoomId = null;
                } else {
                    _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
                }
                final String _tmpGroupId;
                if (_cursor.isNull(_cursorIndexOfGroupId)) {
                    _tmpGroupId = null;
                } else {
                    _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                }
                final String _tmpFromUser;
                if (_cursor.isNull(_cursorIndexOfFromUser)) {
                    _tmpFromUser = null;
                } else {
                    _tmpFromUser = _cursor.getString(_cursorIndexOfFromUser);
                }
                final String _tmpToUser;
                if (_cursor.isNull(_cursorIndexOfToUser)) {
                    _tmpToUser = null;
                } else {
                    _tmpToUser = _cursor.getString(_cursorIndexOfToUser);
                }
                final ArrayList<String> _tmpUserList;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfUserList)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfUserList);
                }
                // The decoded userList of each row ends up in that row's CallLog, together with
                // every other column.
                _tmpUserList = __typeConverter.fromUserList(_tmp);
                final ArrayList<String> _tmpInviteUserList;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfInviteUserList)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfInviteUserList);
                }
                _tmpInviteUserList = __typeConverter.fromUserList(_tmp_1);
                final String _tmpCallType;
                if (_cursor.isNull(_cursorIndexOfCallType)) {
                    _tmpCallType = null;
                } else {
                    _tmpCallType = _cursor.getString(_cursorIndexOfCallType);
                }
                final String _tmpCallMode;
                if (_cursor.isNull(_cursorIndexOfCallMode)) {
                    _tmpCallMode = null;
                } else {
                    _tmpCallMode = _cursor.getString(_cursorIndexOfCallMode);
                }
                final String _tmpCallerDevice;
                if (_cursor.isNull(_cursorIndexOfCallerDevice)) {
                    _tmpCallerDevice = null;
                } else {
                    _tmpCallerDevice = _cursor.getString(_cursorIndexOfCallerDevice);
                }
                final Long _tmpStartTime;
                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                    _tmpStartTime = null;
                } else {
                    _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                }
                final Long _tmpEndTime;
                if (_cursor.isNull(_cursorIndexOfEndTime)) {
                    _tmpEndTime = null;
                } else {
                    _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                }
                final Long _tmpCallTime;
                if (_cursor.isNull(_cursorIndexOfCallTime)) {
                    _tmpCallTime = null;
                } else {
                    _tmpCallTime = _cursor.getLong(_cursorIndexOfCallTime);
                }
                final Integer _tmpCallState;
                if (_cursor.isNull(_cursorIndexOfCallState)) {
                    _tmpCallState = null;
                } else {
                    _tmpCallState = _cursor.getInt(_cursorIndexOfCallState);
                }
                final String _tmpSessionStatus;
                if (_cursor.isNull(_cursorIndexOfSessionStatus)) {
                    _tmpSessionStatus = null;
                } else {
                    _tmpSessionStatus = _cursor.getString(_cursorIndexOfSessionStatus);
                }
                final boolean _tmpIsSync;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfSync);
                _tmpIsSync = _tmp_2 != 0;
                final boolean _tmpIsDisplay;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfDisplay);
                _tmpIsDisplay = _tmp_3 != 0;
                final String _tmpNickName;
                if (_cursor.isNull(_cursorIndexOfNickName)) {
                    _tmpNickName = null;
                } else {
                    _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                }
                final String _tmpProfileImage;
                if (_cursor.isNull(_cursorIndexOfProfileImage)) {
                    _tmpProfileImage = null;
                } else {
                    _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
                }
                final String _tmpMobileNumber;
                if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
                    _tmpMobileNumber = null;
                } else {
                    _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
                }
                final String _tmpSearchKey;
                if (_cursor.isNull(_cursorIndexOfSearchKey)) {
                    _tmpSearchKey = null;
                } else {
                    _tmpSearchKey = _cursor.getString(_cursorIndexOfSearchKey);
                }
                _item = new CallLog(_tmpRoomId,_tmpGroupId,_tmpFromUser,_tmpToUser,_tmpUserList,_tmpInviteUserList,_tmpCallType,_tmpCallMode,_tmpCallerDevice,_tmpStartTime,_tmpEndTime,_tmpCallTime,_tmpCallState,_tmpSessionStatus,_tmpIsSync,_tmpIsDisplay,_tmpNickName,_tmpProfileImage,_tmpMobileNumber,_tmpSearchKey);
                _item.setRowId(_cursor.getLong(_cursorIndexOfRowId));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs the same query as getUserList and returns the same full rows; the invite list is
     * carried in each CallLog's inviteUserList field.
     */
    @Override
    public List<CallLog> getInviteUserList(final String roomId) {
        final String _sql = "SELECT * FROM CallLog Where roomId =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (roomId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, roomId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
            final int _cursorIndexOfFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUser");
            final int _cursorIndexOfToUser = CursorUtil.getColumnIndexOrThrow(_cursor, "toUser");
            final int _cursorIndexOfUserList = CursorUtil.getColumnIndexOrThrow(_cursor, "userList");
            final int _cursorIndexOfInviteUserList = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteUserList");
            final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "callType");
            final int _cursorIndexOfCallMode = CursorUtil.getColumnIndexOrThrow(_cursor, "callMode");
            final int _cursorIndexOfCallerDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "callerDevice");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfCallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "callTime");
            final int _cursorIndexOfCallState = CursorUtil.getColumnIndexOrThrow(_cursor, "callState");
            final int _cursorIndexOfSessionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionStatus");
            final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
            final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisplay");
            final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
            final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImage");
            final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
            final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
            final List<CallLog> _result = new ArrayList<CallLog>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CallLog _item;
                final String _tmpRoomId;
                if (_cursor.isNull(_cursorIndexOfRoomId)) {
                    _tmpRoomId = null;
                } else {
                    _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
                }
                final String _tmpGroupId;
                if (_cursor.isNull(_cursorIndexOfGroupId)) {
                    _tmpGroupId = null;
                } else {
                    _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                }
                final String _tmpFromUser;
                if (_cursor.isNull(_cursorIndexOfFromUser)) {
                    _tmpFromUser = null;
                } else {
                    _tmpFromUser = _cursor.getString(_cursorIndexOfFromUser);
                }
                final String _tmpToUser;
                if (_cursor.isNull(_cursorIndexOfToUser)) {
                    _tmpToUser = null;
                } else {
                    _tmpToUser = _cursor.getString(_cursorIndexOfToUser);
                }
                final ArrayList<String> _tmpUserList;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfUserList)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfUserList);
                }
                _tmpUserList = __typeConverter.fromUserList(_tmp);
                final ArrayList<String> _tmpInviteUserList;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfInviteUserList)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfInviteUserList);
                }
                // inviteUserList is decoded with the same converter method as userList.
                _tmpInviteUserList = __typeConverter.fromUserList(_tmp_1);
                final String _tmpCallType;
                if (_cursor.isNull(_cursorIndexOfCallType)) {
                    _tmpCallType = null;
                } else {
                    _tmpCallType = _cursor.getString(_cursorIndexOfCallType);
                }
                final String _tmpCallMode;
                if (_cursor.isNull(_cursorIndexOfCallMode)) {
                    _tmpCallMode = null;
                } else {
                    _tmpCallMode = _cursor.getString(_cursorIndexOfCallMode);
                }
                final String _tmpCallerDevice;
                if (_cursor.isNull(_cursorIndexOfCallerDevice)) {
                    _tmpCallerDevice = null;
                } else {
                    _tmpCallerDevice = _cursor.getString(_cursorIndexOfCallerDevice);
                }
                final Long _tmpStartTime;
                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                    _tmpStartTime = null;
                } else {
                    _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                }
                final Long _tmpEndTime;
                if (_cursor.isNull(_cursorIndexOfEndTime)) {
                    _tmpEndTime = null;
                } else {
                    _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                }
                final Long _tmpCallTime;
                if (_cursor.isNull(_cursorIndexOfCallTime)) {
                    _tmpCallTime = null;
                } else {
                    _tmpCallTime = _cursor.getLong(_cursorIndexOfCallTime);
                }
                final Integer _tmpCallState;
                if (_cursor.isNull(_cursorIndexOfCallState)) {
                    _tmpCallState = null;
                } else {
                    _tmpCallState = _cursor.getInt(_cursorIndexOfCallState);
                }
                final String _tmpSessionStatus;
                if (_cursor.isNull(_cursorIndexOfSessionStatus)) {
                    _tmpSessionStatus = null;
                } else {
                    _tmpSessionStatus = _cursor.getString(_cursorIndexOfSessionStatus);
                }
                final boolean _tmpIsSync;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfSync);
                _tmpIsSync = _tmp_2 != 0;
                final boolean _tmpIsDisplay;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfDisplay);
                _tmpIsDisplay = _tmp_3 != 0;
                final String _tmpNickName;
                if (_cursor.isNull(_cursorIndexOfNickName)) {
                    _tmpNickName = null;
                } else {
                    _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                }
                final String _tmpProfileImage;
                if (_cursor.isNull(_cursorIndexOfProfileImage)) {
                    _tmpProfileImage = null;
                } else {
                    _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
                }
                final String _tmpMobileNumber;
                if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
                    _tmpMobileNumber = null;
                } else {
                    _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
                }
                final String _tmpSearchKey;
                if (_cursor.isNull(_cursorIndexOfSearchKey)) {
                    _tmpSearchKey = null;
                } else {
                    _tmpSearchKey = _cursor.getString(_cursorIndexOfSearchKey);
                }
                _item = new CallLog(_tmpRoomId,_tmpGroupId,_tmpFromUser,_tmpToUser,_tmpUserList,_tmpInviteUserList,_tmpCallType,_tmpCallMode,_tmpCallerDevice,_tmpStartTime,_tmpEndTime,_tmpCallTime,_tmpCallState,_tmpSessionStatus,_tmpIsSync,_tmpIsDisplay,_tmpNickName,_tmpProfileImage,_tmpMobileNumber,_tmpSearchKey);
                _item.setRowId(_cursor.getLong(_cursorIndexOfRowId));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads only the callTime column of the first row for the room. No matching row returns 0, so
     * callers see 0 both for a missing room and for a stored 0.
     */
    @Override
    public long getCallTime(final String callRoomId) {
        final String _sql = "SELECT callTime FROM CallLog Where roomId =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (callRoomId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, callRoomId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                // Index 0 is the only column selected. A NULL callTime is read through getLong
                // with no isNull check.
                _result = _cursor.getLong(0);
            } else {
                // Default used when the room has no row.
                _result = 0L;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists the converters the database must be given from outside. It is empty because this class
     * creates its own TypeConverter in a field.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
