/*
 * Maps TempMessage objects to rows of the TEMP_MESSAGE SQLite table for greenDAO's AbstractDao,
 * which does the actual insert, query and update work and calls these methods to convert between
 * objects and rows. createTable and dropTable manage the schema. Its column order must match three
 * things: the Properties ordinals, the 1-based statement slots in both bindValues overloads, and
 * the cursor offsets in readKey and readEntity. On insert, bindValues fills a statement from an
 * entity and updateKeyAfterInsert copies the new row id back into it. On load, readEntity builds
 * or refills an entity from a cursor row. The two bindValues overloads have identical bodies, so a
 * column change must be made in both.
 */
package com.talvotra.dao;

import com.talvotra.DaoSession;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import com.talvotra.model.TempMessage;

import org.greenrobot.greendao.database.Database;

import org.greenrobot.greendao.database.DatabaseStatement;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * <p>
 * DB operation class for the table TempMessage.
 * this class provides the methods for create table ,bind values to tables.
 * </p>
 */
public class TempMessageDao extends AbstractDao<TempMessage, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, which repeat it as literals.
     */
    public static final String TABLENAME = "TEMP_MESSAGE";

    /**
     * Properties of entity TempMessage.
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal N here is cursor offset N in readEntity and statement slot N+1 in bindValues;
         * for example, MsgTime at ordinal 10 is read at offset+10 and bound at slot 11.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property From = new Property(1, String.class, "from", false, "FROM");
        public final static Property To = new Property(2, String.class, "to", false, "TO");
        public final static Property MsgBody = new Property(3, String.class, "msgBody", false, "MSG_BODY");
        public final static Property Mid = new Property(4, String.class, "mid", false, "MID");
        public final static Property MsgType = new Property(5, String.class, "msgType", false, "MSG_TYPE");
        public final static Property ChatType = new Property(6, String.class, "chatType", false, "CHAT_TYPE");
        /**
         * These three flags are boxed Integers, so a NULL column comes back as null rather than 0.
         */
        public final static Property MediaStatus = new Property(7, Integer.class, "mediaStatus", false, "MEDIA_STATUS");
        public final static Property IsSeenSent = new Property(8, Integer.class, "isSeenSent", false, "IS_SEEN_SENT");
        public final static Property IsSender = new Property(9, Integer.class, "isSender", false, "IS_SENDER");
        public final static Property MsgTime = new Property(10, String.class, "msgTime", false, "MSG_TIME");
    }

    /**
     * For Construction.
     *
     */
    public TempMessageDao(final DaoConfig config) {
        super(config);
    }

    /**
     * For Construction.
     *
     */

    public TempMessageDao(final DaoConfig config, final DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * create message table if not exists.
     *
     */
    public static void createTable(final Database db, final boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS 'TEMP_MESSAGE' (...),
        // so running it against an existing schema is not an error.
        final String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, which SQLite treats as the rowid, so a row inserted with a
        // NULL id gets a generated value. FROM, TO and MID reject NULL.
        db.execSQL("CREATE TABLE " + constraint + "'TEMP_MESSAGE' ('_id'"
                + " INTEGER PRIMARY KEY ,"
                + "'FROM' TEXT NOT NULL ,"
                + "'TO' TEXT NOT NULL ,"
                + "'MSG_BODY' TEXT,"
                + "'MID' TEXT NOT NULL ,"
                + "'MSG_TYPE' TEXT,"
                + "'CHAT_TYPE' TEXT,"
                + "'MEDIA_STATUS' INTEGER DEFAULT(0),"
                + "'IS_SEEN_SENT' INTEGER DEFAULT(0),"
                + "'IS_SENDER' INTEGER DEFAULT(0),"
                + "'MSG_TIME' TEXT);");
    }

    /**
     * drop message table.
     *
     */
    public static void dropTable(final Database db, final boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error instead of
        // being skipped.
        final String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TEMP_MESSAGE'";
        db.execSQL(sql);
    }

    /**
     * An entity counts as keyed only once its id is set, for example after updateKeyAfterInsert
     * has stored the row id.
     */
    @Override
    public boolean hasKey(final TempMessage entity) {
        return entity.getId() != null;
    }

    /**
     * @inheritDoc
     */
    @Override
    public void bindValues(final SQLiteStatement stmt, final TempMessage entity) {
        // Bindings persist on a reused statement, so clearing first resets every slot to NULL.
        // Without it, a field skipped below because it is null would keep the previous entity's
        // value.
        stmt.clearBindings();

        // A null id leaves slot 1 NULL, which lets SQLite assign the rowid on insert.
        final Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // from, to and mid are bound without a null check, matching their NOT NULL columns.
        // SQLiteStatement.bindString throws IllegalArgumentException on null, so all three must be
        // set before writing.
        stmt.bindString(2, entity.getFrom());
        stmt.bindString(3, entity.getTo());

        final String msgBody = entity.getMsgBody();
        if (msgBody != null) {
            stmt.bindString(4, msgBody);
        }
        stmt.bindString(5, entity.getMid());

        final String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(6, msgType);
        }

        final String chatType = entity.getChatType();
        if (chatType != null) {
            stmt.bindString(7, chatType);
        }

        // The Integer is widened to long for bindLong; a null leaves slot 8 NULL.
        final Integer mediaStatus = entity.getMediaStatus();
        if (mediaStatus != null) {
            stmt.bindLong(8, mediaStatus);
        }

        final Integer isSeenSent = entity.getIsSeenSent();
        if (isSeenSent != null) {
            stmt.bindLong(9, isSeenSent);
        }

        final Integer isSender = entity.getIsSender();
        if (isSender != null) {
            stmt.bindLong(10, isSender);
        }

        final String msgTime = entity.getMsgTime();
        if (msgTime != null) {
            stmt.bindString(11, msgTime);
        }
    }

    /**
     * @inheritDoc
     */
    @Override
    public void bindValues(final DatabaseStatement databaseStatement, final TempMessage entity) {
        final DatabaseStatement stmt = databaseStatement;
        stmt.clearBindings();

        final Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // As in the other overload, from, to and mid are passed on unchecked, so they must be
        // non-null here too.
        stmt.bindString(2, entity.getFrom());
        stmt.bindString(3, entity.getTo());

        final String msgBody = entity.getMsgBody();
        if (msgBody != null) {
            stmt.bindString(4, msgBody);
        }
        stmt.bindString(5, entity.getMid());

        final String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(6, msgType);
        }

        final String chatType = entity.getChatType();
        if (chatType != null) {
            stmt.bindString(7, chatType);
        }

        final Integer mediaStatus = entity.getMediaStatus();
        if (mediaStatus != null) {
            stmt.bindLong(8, mediaStatus);
        }

        final Integer isSeenSent = entity.getIsSeenSent();
        if (isSeenSent != null) {
            stmt.bindLong(9, isSeenSent);
        }

        final Integer isSender = entity.getIsSender();
        if (isSender != null) {
            stmt.bindLong(10, isSender);
        }

        final String msgTime = entity.getMsgTime();
        if (msgTime != null) {
            stmt.bindString(11, msgTime);
        }
    }

    /**
     * Reads only the key from the first column of this entity's block. It returns null for a NULL
     * _id rather than the 0 that getLong would give.
     */
    @Override
    public Long readKey(final Cursor cursor, final int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritDoc
     */
    @Override
    public TempMessage readEntity(final Cursor cursor, final int offset) {
        // offset is where this entity's eleven columns begin in the row. With offset 0, id comes
        // from column 0 and msgTime from column 10; with offset 4, they come from columns 4 and
        // 14. The NOT NULL columns from, to and mid are read without a null check.
        return new TempMessage(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.getString(offset + 1),
                cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10)
        );
    }

    /**
     * @inheritDoc
     */
    @Override
    public void readEntity(final Cursor cursor, final TempMessage entity, final int offset) {
        // Refills an existing instance in place, overwriting every field with the same offsets and
        // null handling as the constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFrom(cursor.getString(offset + 1));
        entity.setTo(cursor.getString(offset + 2));
        entity.setMsgBody(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMid(cursor.getString(offset + 4));
        entity.setMsgType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setChatType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMediaStatus(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setIsSeenSent(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setIsSender(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setMsgTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    /**
     * @inheritDoc
     */
    @Override
    public Long updateKeyAfterInsert(final TempMessage entity, final long rowId) {
        // rowId is the value SQLite assigned on insert, and since _id is the rowid it is also the
        // primary key. It is stored on the entity and returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritDoc
     */
    @Override
    public Long getKey(final TempMessage entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Declares TempMessage rows as updatable to the base DAO.
     */
    @Override
    public boolean isEntityUpdateable() {
        return true;
    }
}
