/*
 * Maps Recent objects to rows of the RECENT SQLite table for greenDAO's AbstractDao, each holding
 * a JID, a message id, a message time, an unread count, pin state and time, three flags and a
 * broadcast time. Property ordinal n is bind index n+1 in bindValues and cursor column offset+n in
 * readEntity, so a column added or moved must change createTable, Properties, both bindValues
 * overloads and both readEntity forms together. When the DAO is built with a DaoSession,
 * attachEntity hands that session to every entity AbstractDao attaches.
 */
package com.talvotra.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talvotra.DaoSession;
import com.talvotra.model.Recent;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Dao for table "RECENT", the chat SDK's store of {@link Recent}.
 */
public class RecentDao extends AbstractDao<Recent, Long> {

    public static final String TABLENAME = "RECENT";

    /**
     * Properties of entity Recent.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Jid = new Property(1, String.class, "jid", false, "JID");
        public final static Property Mid = new Property(2, String.class, "mid", false, "MID");
        /**
         * MSG_TIME, like PINNED_TIME and BROADCAST_TIME, is a TEXT column, so SQLite compares and
         * sorts these values as strings, not as numbers.
         */
        public final static Property MsgTime = new Property(3, String.class, "msgTime", false, "MSG_TIME");
        public final static Property UnReadCount = new Property(4, Integer.class, "unReadCount", false, "UN_READ_COUNT");
        public final static Property IsPinned = new Property(5, Boolean.class, "isPinned", false, "IS_PINNED");
        public final static Property PinnedTime = new Property(6, String.class, "pinnedTime", false, "PINNED_TIME");
        public final static Property IsUnread = new Property(7, Boolean.class, "isUnread", false, "IS_UNREAD");
        public final static Property IsArchive = new Property(8, Boolean.class, "isArchive", false, "IS_ARCHIVE");
        public final static Property IsAdminBlocked = new Property(9, Boolean.class, "isAdminBlocked", false, "IS_ADMIN_BLOCKED");
        public final static Property BroadcastTime = new Property(10, String.class, "broadcastTime", false, "BROADCAST_TIME");
    }

    public RecentDao(DaoConfig config) {
        super(config);
    }

    /**
     * Stays null when the one-argument constructor is used, in which case attachEntity gives
     * entities a null session.
     */
    private DaoSession daoSession;

    public RecentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    protected final void attachEntity(Recent entity) {
        // The base hook runs first, then the entity receives the same session this DAO belongs to.
        super.attachEntity(entity);
        entity.setDaoSession(daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Five TEXT columns may be NULL; the unread count and the four flags are INTEGER NOT NULL,
        // so every row carries them.
        db.execSQL("CREATE TABLE " + constraint + "\"RECENT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"JID\" TEXT," +
                "\"MID\" TEXT," +
                "\"MSG_TIME\" TEXT," +
                "\"UN_READ_COUNT\" INTEGER NOT NULL," +
                "\"IS_PINNED\" INTEGER NOT NULL," +
                "\"PINNED_TIME\" TEXT," +
                "\"IS_UNREAD\" INTEGER NOT NULL," +
                "\"IS_ARCHIVE\" INTEGER NOT NULL," +
                "\"IS_ADMIN_BLOCKED\" INTEGER NOT NULL," +
                "\"BROADCAST_TIME\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECENT\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Recent entity) {
        // Clearing first means each column skipped below for a null value is bound as SQL NULL
        // instead of keeping a value from the previous entity.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String jid = entity.getJid();
        if (jid != null) {
            stmt.bindString(2, jid);
        }
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(3, mid);
        }
        String msgTime = entity.getMsgTime();
        if (msgTime != null) {
            stmt.bindString(4, msgTime);
        }
        // The unread count has no null branch, matching its NOT NULL column, and is bound as a
        // long.
        stmt.bindLong(5, entity.getUnReadCount());
        stmt.bindLong(6, entity.getIsPinned() ? 1L : 0L);
        String pinnedTime = entity.getPinnedTime();
        if (pinnedTime != null) {
            stmt.bindString(7, pinnedTime);
        }
        // Positions 8 to 10 take the unread, archive and admin-blocked flags as 1 or 0.
        stmt.bindLong(8, entity.isUnread() ? 1L : 0L);
        stmt.bindLong(9, entity.isArchive() ? 1L : 0L);
        stmt.bindLong(10, entity.isAdminBlocked() ? 1L : 0L);
        String broadcastTime = entity.getBroadcastTime();
        if (broadcastTime != null) {
            stmt.bindString(11, broadcastTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Recent entity) {
        // Same binding as the DatabaseStatement overload, for paths using a plain Android
        // SQLiteStatement; keep the two identical.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String jid = entity.getJid();
        if (jid != null) {
            stmt.bindString(2, jid);
        }
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(3, mid);
        }
        String msgTime = entity.getMsgTime();
        if (msgTime != null) {
            stmt.bindString(4, msgTime);
        }
        stmt.bindLong(5, entity.getUnReadCount());
        stmt.bindLong(6, entity.getIsPinned() ? 1L : 0L);
        String pinnedTime = entity.getPinnedTime();
        if (pinnedTime != null) {
            stmt.bindString(7, pinnedTime);
        }
        stmt.bindLong(8, entity.isUnread() ? 1L : 0L);
        stmt.bindLong(9, entity.isArchive() ? 1L : 0L);
        stmt.bindLong(10, entity.isAdminBlocked() ? 1L : 0L);
        String broadcastTime = entity.getBroadcastTime();
        if (broadcastTime != null) {
            stmt.bindString(11, broadcastTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, 0 for a plain select of
        // RECENT.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Recent readEntity(Cursor cursor, int offset) {
        // Arguments follow column order: for example column offset+4 is read as an int and becomes
        // the fifth argument, the unread count; NOT NULL flag columns skip the isNull check and
        // any nonzero value reads as true.
        return new Recent(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.getInt(offset + 4),
            cursor.getShort(offset + 5) != 0,
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.getShort(offset + 7) != 0,
            cursor.getShort(offset + 8) != 0,
            cursor.getShort(offset + 9) != 0,
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    public void readEntity(Cursor cursor, Recent entity, int offset) {
        // Refills an existing instance in place; setUnread, setArchive and setAdminBlocked receive
        // columns offset+7, offset+8 and offset+9.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setJid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMsgTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUnReadCount(cursor.getInt(offset + 4));
        entity.setIsPinned(cursor.getShort(offset + 5) != 0);
        entity.setPinnedTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUnread(cursor.getShort(offset + 7) != 0);
        entity.setArchive(cursor.getShort(offset + 8) != 0);
        entity.setAdminBlocked(cursor.getShort(offset + 9) != 0);
        entity.setBroadcastTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(Recent entity, long rowId) {
        // Stores back the rowid SQLite assigned, e.g. 1 for the first insert into an empty table,
        // so later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Recent entity) {
        // A null entity gives a null key here, while hasKey below calls getId on its argument and
        // needs a non-null entity.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Recent entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks Recent instances as updatable in place for AbstractDao, which the
        // three-argument readEntity supports through its setters.
        return true;
    }
}
