/*
 * Maps OfflineAction objects to rows of OFFLINE_ACTION through greenDAO's AbstractDao. The table
 * has an autoincrementing integer _id and two TEXT columns. Properties, createTable, the
 * bindValues overloads and the readEntity methods all use the same order: _id, ACTION_TYPE,
 * ACTION_PARAMS. An insert with a null id lets SQLite choose the key, which updateKeyAfterInsert
 * then writes back into the entity. Both text fields are stored exactly as given, with no parsing
 * here.
 */
package com.talvotra.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talvotra.DaoSession;
import com.talvotra.model.OfflineAction;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Dao for table "OFFLINE_ACTION", the chat SDK's store of {@link OfflineAction}.
 */
public class OfflineActionDao extends AbstractDao<OfflineAction, Long> {

    public static final String TABLENAME = "OFFLINE_ACTION";

    /**
     * Properties of entity OfflineAction.
     */
    public static class Properties {
        /**
         * Key property at ordinal 0; ACTION_TYPE and ACTION_PARAMS follow at 1 and 2, which are
         * also their cursor offsets.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ActionType = new Property(1, String.class, "actionType", false, "ACTION_TYPE");
        public final static Property ActionParams = new Property(2, String.class, "actionParams", false, "ACTION_PARAMS");
    }

    public OfflineActionDao(DaoConfig config) {
        super(config);
    }

    /**
     * Null unless this DAO came from the two-argument constructor; attachEntity hands it to every
     * attached entity.
     */
    private DaoSession daoSession;

    public OfflineActionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    protected final void attachEntity(OfflineAction entity) {
        // The base attach runs before the session is set on the entity.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Besides the key, both columns accept NULL, so an action with no type or no params is
        // stored with NULL there.
        db.execSQL("CREATE TABLE " + constraint + "\"OFFLINE_ACTION\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"ACTION_TYPE\" TEXT," +
                "\"ACTION_PARAMS\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OFFLINE_ACTION\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OfflineAction entity) {
        // Cleared so a reused statement does not keep the last entity's values in slots skipped
        // for null fields.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so SQLite assigns the next key during the insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String actionType = entity.getActionType();
        if (actionType != null) {
            stmt.bindString(2, actionType);
        }
        // actionParams is bound as one string; any structure inside it is up to whoever builds and
        // reads it.
        String actionParams = entity.getActionParams();
        if (actionParams != null) {
            stmt.bindString(3, actionParams);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OfflineAction entity) {
        // Same three indexes as the DatabaseStatement overload; the two must stay in step.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String actionType = entity.getActionType();
        if (actionType != null) {
            stmt.bindString(2, actionType);
        }
        String actionParams = entity.getActionParams();
        if (actionParams != null) {
            stmt.bindString(3, actionParams);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks this entity's first column in the cursor row, so the key is read at offset
        // + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OfflineAction readEntity(Cursor cursor, int offset) {
        // Each column is checked for NULL, so a stored NULL becomes a null field rather than a
        // read error.
        return new OfflineAction(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    public void readEntity(Cursor cursor, OfflineAction entity, int offset) {
        // Overwrites all three fields of an existing entity, in the same order as the constructor
        // call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setActionType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setActionParams(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(OfflineAction entity, long rowId) {
        // Example: inserting an action with a null id that SQLite stores as row 3 sets the
        // entity's id to 3 and returns 3.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OfflineAction entity) {
        // A null entity yields a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(OfflineAction entity) {
        // Expects a non-null entity; false while its id is still null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
