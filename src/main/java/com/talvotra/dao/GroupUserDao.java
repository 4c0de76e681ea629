/*
 * Maps GroupUser objects to rows of the GROUP_USER table, keyed by an autoincrementing integer
 * _id, on top of greenDAO's AbstractDao. Entities go in through the two bindValues overloads and
 * come back through readKey and the two readEntity methods. All of these rely on the column order
 * fixed by Properties and createTable. After an insert, updateKeyAfterInsert copies the row id
 * SQLite assigned into the entity. The IS_ADMIN flag is kept as an integer, 0 or 1.
 */
package com.talvotra.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talvotra.DaoSession;
import com.talvotra.model.GroupUser;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Dao for table "GROUP_USER", the chat SDK's store of {@link GroupUser}.
 */
public class GroupUserDao extends AbstractDao<GroupUser, Long> {

    public static final String TABLENAME = "GROUP_USER";

    /**
     * Properties of entity GroupUser.
     */
    public static class Properties {
        /**
         * Maps the Java field id to the _id column. Ordinal 0 is both its cursor offset and, plus
         * one, its bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Jid = new Property(1, String.class, "jid", false, "JID");
        public final static Property UserJid = new Property(2, String.class, "userJid", false, "USER_JID");
        public final static Property ItemId = new Property(3, String.class, "itemId", false, "ITEM_ID");
        public final static Property IsAdmin = new Property(4, Boolean.class, "isAdmin", false, "IS_ADMIN");
    }

    public GroupUserDao(DaoConfig config) {
        super(config);
    }

    /**
     * Null unless the two-argument constructor was used; attachEntity passes whatever is here to
     * the entity.
     */
    private DaoSession daoSession;

    public GroupUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    protected final void attachEntity(GroupUser entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session after the base class has attached it.
        entity.__setDaoSession(daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT lets SQLite pick the key when _id is bound as NULL. IS_ADMIN is NOT NULL,
        // which is why bindValues always binds it.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_USER\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"JID\" TEXT," +
                "\"USER_JID\" TEXT," +
                "\"ITEM_ID\" TEXT," +
                "\"IS_ADMIN\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_USER\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupUser entity) {
        // Clearing matters because a reused statement would otherwise keep the last entity's
        // values in the slots skipped here for null fields.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so SQLite assigns the next key during the insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String jid = entity.getJid();
        if (jid != null) {
            stmt.bindString(2, jid);
        }
        String userJid = entity.getUserJid();
        if (userJid != null) {
            stmt.bindString(3, userJid);
        }
        String itemId = entity.getItemId();
        if (itemId != null) {
            stmt.bindString(4, itemId);
        }
        // Bound unconditionally, as 1 for true and 0 for false, to satisfy the NOT NULL column.
        stmt.bindLong(5, entity.getIsAdmin() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupUser entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String jid = entity.getJid();
        if (jid != null) {
            stmt.bindString(2, jid);
        }
        String userJid = entity.getUserJid();
        if (userJid != null) {
            stmt.bindString(3, userJid);
        }
        String itemId = entity.getItemId();
        if (itemId != null) {
            stmt.bindString(4, itemId);
        }
        // Must stay in step with the DatabaseStatement overload above: same indexes, same 0/1
        // encoding.
        stmt.bindLong(5, entity.getIsAdmin() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GroupUser readEntity(Cursor cursor, int offset) {
        // IS_ADMIN is read with no isNull check. Any nonzero value counts as true, so a stored 2
        // reads as true and 0 as false.
        return new GroupUser(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.getShort(offset + 4) != 0);
    }

    @Override
    public void readEntity(Cursor cursor, GroupUser entity, int offset) {
        // Refills an existing entity field by field, in the same column order as the constructor
        // call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setJid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserJid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setItemId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsAdmin(cursor.getShort(offset + 4) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(GroupUser entity, long rowId) {
        // Example: inserting an entity with a null id that SQLite stores as row 7 sets the
        // entity's id to 7 and returns 7 as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GroupUser entity) {
        // A null entity yields a null key rather than a call on it.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(GroupUser entity) {
        // Expects a non-null entity. Returns false while the id is still null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
