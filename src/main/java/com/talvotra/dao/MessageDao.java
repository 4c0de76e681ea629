/*
 * Maps Message objects to rows of the MESSAGE table through greenDAO's AbstractDao, keyed by the
 * text column MID. createTable and dropTable run the schema SQL. Both bindValues overloads copy an
 * entity's fields into the 1-based parameters of a prepared statement. The two readEntity methods
 * copy a cursor row back, either into a new Message or into an existing one. All of these rely on
 * one column order, the ordinals 0 to 16 in Properties, so adding or moving a column means
 * changing the SQL, both binders, both readers and readKey together.
 */
package com.talvotra.dao;

import app.formatting.StringFormatter;


import com.talvotra.DaoSession;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import com.talvotra.model.Message;

import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.database.Database;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The DAO class to perform DB operations for MESSAGE table.
 */
@SuppressWarnings({"ALL", "unused"})
public class MessageDao extends AbstractDao<Message, String> {

    public static final String TABLENAME = "MESSAGE";

    /**
     * Properties of the Message entity.
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds the ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal equals the column's position in createTable and its cursor offset, and
         * is one less than its bind index: MsgTime at 7 is read at offset + 7 and bound at index
         * 8.
         */
        public final static Property GroupChatSender = new Property(0, String.class, "groupChatSender", false, "GROUP_CHAT_SENDER");
        public final static Property ChatUser = new Property(1, String.class, "chatUser", false, "CHAT_USER");
        public final static Property MsgBody = new Property(2, String.class, "msgBody", false, "MSG_BODY");
        /**
         * The only property flagged as primary key; its ordinal 3 is why readKey and the key bind
         * use offset + 3 and index 4.
         */
        public final static Property Mid = new Property(3, String.class, "mid", true, "MID");
        public final static Property MsgType = new Property(4, String.class, "msgType", false, "MSG_TYPE");
        public final static Property ChatType = new Property(5, String.class, "chatType", false, "CHAT_TYPE");
        public final static Property IsSender = new Property(6, Boolean.class, "isSender", false, "IS_SENDER");
        public final static Property MsgTime = new Property(7, Long.class, "msgTime", false, "MSG_TIME");
        public final static Property Status = new Property(8, String.class, "status", false, "STATUS");
        public final static Property IsCarbon = new Property(9, Boolean.class, "isCarbon", false, "IS_CARBON");
        public final static Property IsFavourite = new Property(10, Boolean.class, "isFavourite", false, "IS_FAVOURITE");
        public final static Property ReplyTo = new Property(11, String.class, "replyTo", false, "REPLY_TO");
        public final static Property IsDeleted = new Property(12, Boolean.class, "isDeleted", false, "IS_DELETED");
        public final static Property IsRecall = new Property(13, Boolean.class, "isRecall", false, "IS_RECALL");
        public final static Property IsTranslated = new Property(14, Boolean.class, "isTranslated", false, "IS_TRANSLATED");
        public final static Property TranslatedString = new Property(15, String.class, "translatedString", false, "TRANSLATED_STRING");
        /**
         * The field name broadcastMessageId differs from the column name BROADCAST_MID; queries
         * built from this Property use the column name.
         */
        public final static Property BroadcastMid = new Property(16, String.class, "broadcastMessageId", false, "BROADCAST_MID");
    }

    // Set only by the two-argument constructor and null after the one-argument one; attachEntity
    // hands whatever is stored here to each entity it attaches.
    private DaoSession daoSession;

    public MessageDao(DaoConfig config) {
        super(config);
    }

    public MessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS 'MESSAGE', so
        // running it against an existing table is a no-op instead of an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns are listed in ordinal order: MID is the primary key, CHAT_USER is NOT NULL, and
        // the flag columns are INTEGER with DEFAULT(0), matching the 1 and 0 values that
        // bindValues writes.
        db.execSQL(String.join("", "CREATE TABLE ", constraint, "'MESSAGE' (" +
                "'GROUP_CHAT_SENDER' TEXT," + // 0: groupChatSender
                "'CHAT_USER' TEXT NOT NULL ," + // 1: chatUser
                "'MSG_BODY' TEXT," + // 2: msgBody
                "'MID' TEXT PRIMARY KEY NOT NULL ," + // 3: mid
                "'MSG_TYPE' TEXT," + // 4: msgType
                "'CHAT_TYPE' TEXT," + // 5: chatType
                "'IS_SENDER' INTEGER DEFAULT(0)," + // 6: isSender
                "'MSG_TIME' LONG," + // 7: msgTime
                "'STATUS' TEXT," + // 8: status
                "'IS_CARBON' INTEGER DEFAULT(0)," + // 9: isCarbon
                "'IS_FAVOURITE' INTEGER DEFAULT(0)," + // 10: isFavourite
                "'REPLY_TO' TEXT," + // 11: replyTo
                "'IS_DELETED' INTEGER DEFAULT(0)," + // 12: isDeleted
                "'IS_RECALL' INTEGER DEFAULT(0)," + // 13: isRecall
                "'IS_TRANSLATED' INTEGER DEFAULT(0)," + // 14: isTranslated
                "'TRANSLATED_STRING' TEXT," + // 15: translatedString
                "'BROADCAST_MID' TEXT " + // 16: broadcastMid
        ");"));
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // The pieces given to StringFormatter.concat are the DROP TABLE keyword, the optional IF
        // EXISTS clause and the quoted table name.
        String sql = StringFormatter.concat(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "'MESSAGE'");
        db.execSQL(sql);
    }

    @Override
    public boolean hasKey(Message entity) {
        // Because this answers false for every entity, AbstractDao.save takes its insert path
        // rather than its update path.
        return false;
    }

    @Override
    public void attachEntity(Message entity) {
        super.attachEntity(entity);
        // The entity is registered by the base class first and then gets the stored session, which
        // is null if the one-argument constructor built this DAO.
        entity.__setDaoSession(daoSession);
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(Message entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getMid();
        }
        return null;
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key sits at ordinal 3, so with offset 0 column 3 is read, and when the entity's
        // columns start at offset 5 of a wider cursor, column 8 is read.
        return cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
    }

    /** @inheritdoc */
    @Override
    public String updateKeyAfterInsert(Message entity, long rowId) {
        // The key is the MID text already held by the entity, so the SQLite row id is not used as
        // the key.
        return entity.getMid();
    }

    @Override
    public void bindValues(SQLiteStatement stmt, Message entity) {
        // Null fields below are skipped rather than bound, so clearing first keeps a value left
        // from the previous entity bound on this reused statement from landing in a NULL column.
        stmt.clearBindings();

        String groupChatSender = entity.getGroupChatSender();
        if (groupChatSender != null) {
            // Skipping a null leaves parameter 1 unbound, which SQLite stores as NULL.
            stmt.bindString(1, groupChatSender);
        }
        // Bound without a null check; CHAT_USER is declared NOT NULL in createTable.
        stmt.bindString(2, entity.getChatUser());

        // The MSG_BODY column takes the entity's string form of the body from getMsgBodyString,
        // and readEntity restores it through setMsgBodyString.
        String msgBody = entity.getMsgBodyString();
        if (msgBody != null) {
            stmt.bindString(3, msgBody);
        }

        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(4, mid);
        }

        String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(5, msgType);
        }

        String chatType = entity.getChatType();
        if (chatType != null) {
            stmt.bindString(6, chatType);
        }

        // Flags are always bound, true as 1 and false as 0, so rows written here never hold NULL
        // in these columns.
        long isSender = entity.getIsSender() ? 1L : 0L;
        stmt.bindLong(7, isSender);

        String msgTime = entity.getMsgTime();
        if (msgTime != null) {
            stmt.bindString(8, msgTime);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(9, status);
        }

        long isCarbon = entity.getIsCarbon() ? 1L : 0L;
        stmt.bindLong(10, isCarbon);

        long isFavourite = entity.getFavourite() ? 1L : 0L;
        stmt.bindLong(11, isFavourite);

        String replyTo = entity.getReplyTo();
        if (replyTo != null) {
            stmt.bindString(12, replyTo);
        }

        long isDeleted = entity.getIsDeleted() ? 1L : 0L;
        stmt.bindLong(13, isDeleted);

        long isRecall = entity.getRecall() ? 1L : 0L;
        stmt.bindLong(14, isRecall);

        long isTranslated = entity.getTranslated() ? 1L : 0L;
        stmt.bindLong(15, isTranslated);

        String translatedString = entity.getTranslatedString();
        if (translatedString != null) {
            stmt.bindString(16, translatedString);
        }

        String broadcastMid = entity.getBroadcastMid();
        if (broadcastMid != null) {
            stmt.bindString(17, broadcastMid);
        }
    }

    /** @inheritdoc */
    @Override
    public Message readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow ordinals 0 to 16. A NULL text column becomes null, and a
        // flag column becomes null when NULL, otherwise true for any non-zero value, so 1 gives
        // true and 0 gives false.
        return new Message(
                cursor.isNull(offset) ? null : cursor.getString(offset),
                cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0,
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9) != 0,
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10) != 0,
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
                cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0,
                cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0,
                cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0,
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15),
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16)
        );
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Message entity, int offset) {
        // Refills an existing instance from the row in the same ordinal order as the constructor
        // form, so identical offsets must be kept in both readers.
        entity.setGroupChatSender(cursor.isNull(offset) ? null : cursor.getString(offset));
        // CHAT_USER is read without a null test because the column is NOT NULL.
        entity.setChatUser(cursor.getString(offset + 1));
        entity.setMsgBodyString(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMsgType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setChatType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsSender(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setMsgTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStatus(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsCarbon(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setFavourite(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setReplyTo(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIsDeleted(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setRecall(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setTranslated(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setTranslatedString(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setBroadcastMid(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
    }

    @Override
    public void bindValues(DatabaseStatement stmt, Message entity) {
        // Does the same as the SQLiteStatement overload through greenDAO's DatabaseStatement
        // wrapper; a change to one overload has to be copied to the other, or the two write paths
        // store different rows.
        DatabaseStatement holder = stmt;
        // Clears leftovers for the same reason as the other overload, since null fields below are
        // skipped.
        holder.clearBindings();

        String groupChatSender = entity.getGroupChatSender();
        if (groupChatSender != null) {
            holder.bindString(1, groupChatSender);
        }
        holder.bindString(2, entity.getChatUser());

        String msgBody = entity.getMsgBodyString();
        if (msgBody != null) {
            holder.bindString(3, msgBody);
        }

        String mid = entity.getMid();
        if (mid != null) {
            holder.bindString(4, mid);
        }

        String msgType = entity.getMsgType();
        if (msgType != null) {
            holder.bindString(5, msgType);
        }

        String chatType = entity.getChatType();
        if (chatType != null) {
            holder.bindString(6, chatType);
        }

        long isSender = entity.getIsSender() ? 1L : 0L;
        holder.bindLong(7, isSender);

        String msgTime = entity.getMsgTime();
        if (msgTime != null) {
            holder.bindString(8, msgTime);
        }

        String status = entity.getStatus();
        if (status != null) {
            holder.bindString(9, status);
        }

        long isCarbon = entity.getIsCarbon() ? 1L : 0L;
        holder.bindLong(10, isCarbon);

        long isFavourite = entity.getFavourite() ? 1L : 0L;
        holder.bindLong(11, isFavourite);

        String replyTo = entity.getReplyTo();
        if (replyTo != null) {
            holder.bindString(12, replyTo);
        }

        long isDeleted = entity.getIsDeleted() ? 1L : 0L;
        holder.bindLong(13, isDeleted);
        long isRecall = entity.getRecall() ? 1L : 0L;
        holder.bindLong(14, isRecall);
        long isTranslated = entity.getTranslated() ? 1L : 0L;
        holder.bindLong(15, isTranslated);
        String translatedString = entity.getTranslatedString();
        if (translatedString != null) {
            holder.bindString(16, translatedString);
        }
        String broadcastMid = entity.getBroadcastMid();
        if (broadcastMid != null) {
            // BROADCAST_MID is the last column, ordinal 16, bound at index 17.
            holder.bindString(17, broadcastMid);
        }
    }

    @Override
    public boolean isEntityUpdateable() {
        // Returns true so the base class treats Message rows as updatable rather than read-only.
        return true;
    }

}
