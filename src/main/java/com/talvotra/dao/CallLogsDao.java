/*
 * Maps CallLogs entities to the CALL_LOGS table for greenDAO, each row keyed by an
 * autoincrementing _id. Writes go through bindValues, which fills statement parameters 1 to 11 in
 * the column order of createTable, and reads go through readEntity, which takes the same columns
 * from cursor offset+0 to offset+10. A new entity is inserted with a null id; SQLite then assigns
 * the row id and updateKeyAfterInsert copies it back onto the entity, so later updates and deletes
 * find the row. Call state and the synced flag are stored in NOT NULL columns and always bound;
 * every other column may be null.
 */
package com.talvotra.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talvotra.DaoSession;
import com.talvotra.model.CallLogs;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Dao for table "CALL_LOGS", the chat SDK's store of {@link CallLogs}.
 */
public class CallLogsDao extends AbstractDao<CallLogs, Long> {

    /**
     * Must match the table name written into the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "CALL_LOGS";

    /**
     * Properties of entity CallLogs.
     */
    public static class Properties {
        /**
         * The key column is "_id" rather than "ID"; queries on this table must use that name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CallId = new Property(1, String.class, "callId", false, "CALL_ID");
        public final static Property FromUser = new Property(2, String.class, "fromUser", false, "FROM_USER");
        public final static Property ToUser = new Property(3, String.class, "toUser", false, "TO_USER");
        public final static Property CallType = new Property(4, String.class, "callType", false, "CALL_TYPE");
        public final static Property CallerDevice = new Property(5, String.class, "callerDevice", false, "CALLER_DEVICE");
        /**
         * Start, end and call times are nullable Long columns, unlike the call state and synced
         * flag that follow.
         */
        public final static Property StartTime = new Property(6, Long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(7, Long.class, "endTime", false, "END_TIME");
        /**
         * Ordinal 8 pairs with parameter 9 in bindValues and cursor column offset+8 in readEntity.
         */
        public final static Property CallState = new Property(8, Integer.class, "callState", false, "CALL_STATE");
        public final static Property CallTime = new Property(9, Long.class, "callTime", false, "CALL_TIME");
        /**
         * Stored as an INTEGER 0 or 1, since SQLite has no boolean column type.
         */
        public final static Property IsSynced = new Property(10, Boolean.class, "isSynced", false, "IS_SYNCED");
    }

    /**
     * With this constructor daoSession stays null, so attachEntity hands entities a null session.
     */
    public CallLogsDao(DaoConfig config) {
        super(config);
    }

    /**
     * Given to every entity this DAO attaches, so the entity can reach the database through it.
     */
    private DaoSession daoSession;

    public CallLogsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    protected final void attachEntity(CallLogs entity) {
        super.attachEntity(entity);
        // Runs after the base class has attached the entity, so each loaded or inserted call log
        // carries this session.
        entity.__setDaoSession(daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists, so it
        // can run on every database open.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CALL_LOGS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"CALL_ID\" TEXT," +
                "\"FROM_USER\" TEXT," +
                "\"TO_USER\" TEXT," +
                "\"CALL_TYPE\" TEXT," +
                "\"CALLER_DEVICE\" TEXT," +
                "\"START_TIME\" INTEGER," +
                "\"END_TIME\" INTEGER," +
                "\"CALL_STATE\" INTEGER NOT NULL," +
                "\"CALL_TIME\" INTEGER," +
                "\"IS_SYNCED\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CALL_LOGS\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CallLogs entity) {
        // Clears values left from the entity bound before, so a null field stays unbound and is
        // written as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id is left unbound, so SQLite assigns a new _id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String callId = entity.getCallId();
        if (callId != null) {
            stmt.bindString(2, callId);
        }
        String fromUser = entity.getFromUser();
        if (fromUser != null) {
            stmt.bindString(3, fromUser);
        }
        String toUser = entity.getToUser();
        if (toUser != null) {
            stmt.bindString(4, toUser);
        }
        String callType = entity.getCallType();
        if (callType != null) {
            stmt.bindString(5, callType);
        }
        String callerDevice = entity.getCallerDevice();
        if (callerDevice != null) {
            stmt.bindString(6, callerDevice);
        }
        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(7, startTime);
        }
        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(8, endTime);
        }
        // Bound with no null check, to match the NOT NULL CALL_STATE column.
        stmt.bindLong(9, entity.getCallState());
        Long callTime = entity.getCallTime();
        if (callTime != null) {
            stmt.bindLong(10, callTime);
        }
        // The flag becomes 1 for true and 0 for false; readEntity turns any non-zero value back
        // into true.
        stmt.bindLong(11, entity.getIsSynced() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CallLogs entity) {
        // Same binding as the DatabaseStatement version for the platform statement type; the two
        // must stay identical.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String callId = entity.getCallId();
        if (callId != null) {
            stmt.bindString(2, callId);
        }
        String fromUser = entity.getFromUser();
        if (fromUser != null) {
            stmt.bindString(3, fromUser);
        }
        String toUser = entity.getToUser();
        if (toUser != null) {
            stmt.bindString(4, toUser);
        }
        String callType = entity.getCallType();
        if (callType != null) {
            stmt.bindString(5, callType);
        }
        String callerDevice = entity.getCallerDevice();
        if (callerDevice != null) {
            stmt.bindString(6, callerDevice);
        }
        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(7, startTime);
        }
        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(8, endTime);
        }
        stmt.bindLong(9, entity.getCallState());
        Long callTime = entity.getCallTime();
        if (callTime != null) {
            stmt.bindLong(10, callTime);
        }
        stmt.bindLong(11, entity.getIsSynced() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the row be read when this entity's columns start partway through a wider
        // cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CallLogs readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order, so the CallLogs constructor must take its eleven
        // values in that order.
        return new CallLogs(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7),
            cursor.getInt(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9),
            cursor.getShort(offset + 10) != 0);
    }

    @Override
    public void readEntity(Cursor cursor, CallLogs entity, int offset) {
        // Refills an existing entity in place instead of creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCallId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFromUser(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setToUser(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCallType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCallerDevice(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStartTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setEndTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setCallState(cursor.getInt(offset + 8));
        entity.setCallTime(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setSynced(cursor.getShort(offset + 10) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(CallLogs entity, long rowId) {
        // Copies the row id SQLite assigned onto the entity, so an entity inserted with a null id
        // ends up holding, say, 42, and later updates and deletes use that key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CallLogs entity) {
        // A null entity gives a null key instead of failing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(CallLogs entity) {
        // False for an entity not yet inserted, since its id is still null until
        // updateKeyAfterInsert sets it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that entities of this type can be changed and written back.
        return true;
    }
}
