/*
 * Maps MsgStatus objects to rows of MSG_STATUS through greenDAO's AbstractDao. The table has an
 * autoincrementing integer _id and seven TEXT columns that accept NULL. bindValues writes the
 * fields into a statement in Properties order. readKey and the two readEntity methods read them
 * back from a cursor at the same positions, and updateKeyAfterInsert stores SQLite's new row id in
 * the entity. MID is a plain column here, not the key, and has no uniqueness constraint, so
 * several rows may share one MID.
 */
package com.talvotra.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talvotra.DaoSession;
import com.talvotra.model.MsgStatus;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Dao for table "MSG_STATUS", the chat SDK's store of {@link MsgStatus}.
 */
public class MsgStatusDao extends AbstractDao<MsgStatus, Long> {

    public static final String TABLENAME = "MSG_STATUS";

    /**
     * Properties of entity MsgStatus.
     */
    public static class Properties {
        /**
         * The only key property. Ordinals 1 to 7 follow it, each equal to the column's cursor
         * offset and one less than its bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Jid = new Property(1, String.class, "jid", false, "JID");
        public final static Property Mid = new Property(2, String.class, "mid", false, "MID");
        public final static Property BroadcastMsgId = new Property(3, String.class, "broadcastMsgId", false, "BROADCAST_MSG_ID");
        public final static Property ChatType = new Property(4, String.class, "chatType", false, "CHAT_TYPE");
        /**
         * The time fields are Strings stored as TEXT with no conversion, so their format is
         * whatever the entity holds.
         */
        public final static Property AckTime = new Property(5, String.class, "ackTime", false, "ACK_TIME");
        public final static Property ReceivedTime = new Property(6, String.class, "receivedTime", false, "RECEIVED_TIME");
        public final static Property SeenTime = new Property(7, String.class, "seenTime", false, "SEEN_TIME");
    }

    public MsgStatusDao(DaoConfig config) {
        super(config);
    }

    /**
     * Null unless the two-argument constructor ran; attachEntity passes it to each entity either
     * way.
     */
    private DaoSession daoSession;

    public MsgStatusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    protected final void attachEntity(MsgStatus entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only _id is constrained. Every other column accepts NULL, which bindValues relies on
        // when it skips null fields.
        db.execSQL("CREATE TABLE " + constraint + "\"MSG_STATUS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"JID\" TEXT," +
                "\"MID\" TEXT," +
                "\"BROADCAST_MSG_ID\" TEXT," +
                "\"CHAT_TYPE\" TEXT," +
                "\"ACK_TIME\" TEXT," +
                "\"RECEIVED_TIME\" TEXT," +
                "\"SEEN_TIME\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MSG_STATUS\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MsgStatus entity) {
        // Cleared first so a reused statement does not carry the previous entity's values into
        // slots this entity leaves unbound.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays NULL so AUTOINCREMENT picks the key. A set id is inserted as given.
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
        // Example: if broadcastMsgId is null, slot 4 stays NULL after clearBindings and the row
        // stores NULL in BROADCAST_MSG_ID.
        String broadcastMsgId = entity.getBroadcastMsgId();
        if (broadcastMsgId != null) {
            stmt.bindString(4, broadcastMsgId);
        }
        String chatType = entity.getChatType();
        if (chatType != null) {
            stmt.bindString(5, chatType);
        }
        String ackTime = entity.getAckTime();
        if (ackTime != null) {
            stmt.bindString(6, ackTime);
        }
        String receivedTime = entity.getReceivedTime();
        if (receivedTime != null) {
            stmt.bindString(7, receivedTime);
        }
        String seenTime = entity.getSeenTime();
        if (seenTime != null) {
            stmt.bindString(8, seenTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MsgStatus entity) {
        // Mirrors the DatabaseStatement overload with the same eight indexes; an edit to one must
        // be made to both.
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
        String broadcastMsgId = entity.getBroadcastMsgId();
        if (broadcastMsgId != null) {
            stmt.bindString(4, broadcastMsgId);
        }
        String chatType = entity.getChatType();
        if (chatType != null) {
            stmt.bindString(5, chatType);
        }
        String ackTime = entity.getAckTime();
        if (ackTime != null) {
            stmt.bindString(6, ackTime);
        }
        String receivedTime = entity.getReceivedTime();
        if (receivedTime != null) {
            stmt.bindString(7, receivedTime);
        }
        String seenTime = entity.getSeenTime();
        if (seenTime != null) {
            stmt.bindString(8, seenTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; the key is the first of
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MsgStatus readEntity(Cursor cursor, int offset) {
        // Every column is checked for NULL. A row with only _id and MID set yields an entity whose
        // other six fields are null.
        return new MsgStatus(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    public void readEntity(Cursor cursor, MsgStatus entity, int offset) {
        // Refills an existing entity from the row, in the same order and offsets as the
        // constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setJid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBroadcastMsgId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setChatType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAckTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setReceivedTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSeenTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(MsgStatus entity, long rowId) {
        // Example: an insert that SQLite stores as row 12 sets the entity's id to 12 and returns
        // 12 as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MsgStatus entity) {
        // A null entity yields a null key instead of a call on it.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(MsgStatus entity) {
        // Expects a non-null entity; false while the id is unset.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
