/*
 * Maps OfflineReceipt objects to rows of the OFFLINE_RECEIPT SQLite table for greenDAO's
 * AbstractDao, which calls the bind and read methods here when it writes and loads rows. Each row
 * holds a message id, a JID string and two acknowledgement flags. Every column has one fixed
 * position: Property ordinal n is bind index n+1 in bindValues and cursor column offset+n in
 * readEntity. A column added or moved must therefore change createTable, Properties, both
 * bindValues overloads and both readEntity forms in step.
 */
package com.talvotra.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talvotra.DaoSession;
import com.talvotra.model.OfflineReceipt;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Dao for table "OFFLINE_RECEIPT", the chat SDK's store of {@link OfflineReceipt}.
 */
public class OfflineReceiptDao extends AbstractDao<OfflineReceipt, Long> {

    public static final String TABLENAME = "OFFLINE_RECEIPT";

    /**
     * Properties of entity OfflineReceipt.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key, which makes _id the key that readKey, getKey
         * and updateKeyAfterInsert deal with.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mid = new Property(1, String.class, "mid", false, "MID");
        public final static Property DoesReceivedReceiptAcknowledged = new Property(2, Boolean.class, "doesReceivedReceiptAcknowledged", false, "DOES_RECEIVED_RECEIPT_ACKNOWLEDGED");
        public final static Property DoesSeenReceiptAcknowledged = new Property(3, Boolean.class, "doesSeenReceiptAcknowledged", false, "DOES_SEEN_RECEIPT_ACKNOWLEDGED");
        public final static Property ToJid = new Property(4, String.class, "toJid", false, "TO_JID");
    }

    public OfflineReceiptDao(DaoConfig config) {
        super(config);
    }

    public OfflineReceiptDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // When an insert leaves _id NULL, SQLite picks the next rowid for it; the two flag columns
        // are NOT NULL integers holding 1 or 0, while MID and TO_JID may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"OFFLINE_RECEIPT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"MID\" TEXT," +
                "\"DOES_RECEIVED_RECEIPT_ACKNOWLEDGED\" INTEGER NOT NULL," +
                "\"DOES_SEEN_RECEIPT_ACKNOWLEDGED\" INTEGER NOT NULL," +
                "\"TO_JID\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OFFLINE_RECEIPT\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OfflineReceipt entity) {
        // Clearing first means a column skipped below for a null value goes in as SQL NULL, not as
        // a value left over from the previous entity bound to this statement.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(2, mid);
        }
        // Flags are written as 1 or 0 with no null branch, to match the NOT NULL columns.
        stmt.bindLong(3, entity.getDoesReceivedReceiptAcknowledged() ? 1L : 0L);
        stmt.bindLong(4, entity.getDoesSeenReceiptAcknowledged() ? 1L : 0L);
        String toJid = entity.getToJid();
        if (toJid != null) {
            stmt.bindString(5, toJid);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for paths that use a plain Android
     * SQLiteStatement; the two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OfflineReceipt entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(2, mid);
        }
        stmt.bindLong(3, entity.getDoesReceivedReceiptAcknowledged() ? 1L : 0L);
        stmt.bindLong(4, entity.getDoesSeenReceiptAcknowledged() ? 1L : 0L);
        String toJid = entity.getToJid();
        if (toJid != null) {
            stmt.bindString(5, toJid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, 0 for a plain select of this
        // table.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OfflineReceipt readEntity(Cursor cursor, int offset) {
        // Arguments follow column order; flags are read without an isNull check because their
        // columns are NOT NULL, and any nonzero value reads as true.
        return new OfflineReceipt(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.getShort(offset + 2) != 0,
            cursor.getShort(offset + 3) != 0,
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    public void readEntity(Cursor cursor, OfflineReceipt entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDoesReceivedReceiptAcknowledged(cursor.getShort(offset + 2) != 0);
        entity.setDoesSeenReceiptAcknowledged(cursor.getShort(offset + 3) != 0);
        entity.setToJid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(OfflineReceipt entity, long rowId) {
        // Stores back the rowid SQLite chose, for example 1 for the first insert into an empty
        // table, so later updates and deletes address that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OfflineReceipt entity) {
        // A null entity gives a null key here, whereas hasKey below dereferences its argument and
        // needs a non-null entity.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(OfflineReceipt entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
