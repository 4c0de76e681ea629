/*
 * Maps MessageDetail objects to the four-column MESSAGE_DETAIL table, keyed by the text column MID
 * at ordinal 0. Schema SQL lives in createTable and dropTable, field-to-parameter copying in the
 * two bindValues overloads, and row-to-object copying in the two readEntity overloads. All of
 * these are tied to the ordinals 0 to 3 in Properties. Because the key is the first column,
 * readKey reads at the cursor offset itself.
 */
package com.talvotra.dao;

import app.formatting.StringFormatter;


import com.talvotra.DaoSession;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import com.talvotra.model.MessageDetail;

import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.database.Database;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * <p> The DAO class to perform DB operations for MESSAGE_DETAIL table in database.</p>
 */
@SuppressWarnings({"ALL", "unused"})
public class MessageDetailDao extends AbstractDao<MessageDetail, String> {

    public static final String TABLENAME = "MESSAGE_DETAIL";

    /**
     * Properties of the MessageDetail entity.
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary key at ordinal 0, so it is read at offset + 0 and bound at index 1.
         */
        public final static Property MId = new Property(0, String.class, "mid", true, "MID");
        public final static Property Message = new Property(1, String.class, "message", false, "MESSAGE");
        /**
         * The field name message_type differs from the column name MESSAGE_TYPE; queries use the
         * column name.
         */
        public final static Property MessageType = new Property(2, String.class, "message_type", false, "MESSAGE_TYPE");
        public final static Property ReplyTo = new Property(3, String.class, "replyTo", false, "REPLY_TO");

        /**
         * The private constructor stops the constant holder from being instantiated.
         */
        private Properties() {}
    }

    // Stays null unless the two-argument constructor is used; attachEntity passes it on to each
    // entity.
    private DaoSession daoSession;

    public MessageDetailDao(DaoConfig config) {
        super(config);
    }

    public MessageDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // MID is TEXT PRIMARY KEY NOT NULL, and the other three columns are nullable TEXT. With
        // ifNotExists true an existing table is left as it is.
        db.execSQL(String.join("", "CREATE TABLE ", constraint, "'MESSAGE_DETAIL' (" +
                "'MID' TEXT PRIMARY KEY NOT NULL ," + // 0: MId
                "'MESSAGE' TEXT," + // 1: message
                "'MESSAGE_TYPE' TEXT," + // 2: message_type
                "'REPLY_TO' TEXT );")); // 3: replyTo
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = StringFormatter.concat(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "'MESSAGE_DETAIL'");
        db.execSQL(sql);
    }

    @Override
    public boolean hasKey(MessageDetail entity) {
        // Answering false for every entity makes AbstractDao.save always insert rather than
        // update.
        return false;
    }

    @Override
    public void attachEntity(MessageDetail entity) {
        super.attachEntity(entity);
        // The base class registers the entity first, then the entity receives the stored session.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String getKey(MessageDetail entity) {
        if (entity != null) {
            return entity.getMid();
        }
        return null;
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key column is first, so offset 0 reads column 0 and offset 4 in a joined cursor
        // reads column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public String updateKeyAfterInsert(MessageDetail entity, long rowId) {
        // The key is the entity's own MID text, so the SQLite row id is not used.
        return entity.getMid();
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, MessageDetail entity) {
        // Cleared first because null fields below are skipped, and a value left from the previous
        // entity would otherwise be written in their place.
        stmt.clearBindings();

        String mid = entity.getMid();
        if (mid != null) {
            // A null MID leaves parameter 1 unbound, that is NULL, which the NOT NULL key column
            // rejects.
            stmt.bindString(1, mid);
        }

        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(2, message);
        }

        String messageType = entity.getMessageType();
        if (messageType != null) {
            stmt.bindString(3, messageType);
        }

        String replyTo = entity.getReplyTo();
        if (replyTo != null) {
            stmt.bindString(4, replyTo);
        }
    }

    /** @inheritdoc */
    @Override
    public MessageDetail readEntity(Cursor cursor, int offset) {
        // MID is read without a null test since the column is NOT NULL; the other three columns
        // map NULL to null.
        return new MessageDetail(cursor.getString(offset + 0), // MId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Message
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Messagetype
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // replyTo
        );
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MessageDetail entity, int offset) {
        // Fills an existing instance in the same column order as the constructor form above.
        entity.setMid(cursor.getString(offset + 0));
        entity.setMessage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1)); // Message
        entity.setMessageType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2)); // messageType
        entity.setReplyTo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)); // replyTo
    }

    @Override
    public void bindValues(DatabaseStatement stmt, MessageDetail entity) {
        // Does the same as the SQLiteStatement overload through greenDAO's DatabaseStatement; the
        // two must stay in step.
        DatabaseStatement holder = stmt;
        holder.clearBindings();

        String mid = entity.getMid();
        if (mid != null) {
            holder.bindString(1, mid);
        }

        String message = entity.getMessage();
        if (message != null) {
            holder.bindString(2, message);
        }

        String messageType = entity.getMessageType();
        if (messageType != null) {
            holder.bindString(3, messageType);
        }

        String replyTo = entity.getReplyTo();
        if (replyTo != null) {
            holder.bindString(4, replyTo);
        }
    }

    @Override
    public boolean isEntityUpdateable() {
        // Returns true so the base class treats these entities as updatable.
        return true;
    }

}
