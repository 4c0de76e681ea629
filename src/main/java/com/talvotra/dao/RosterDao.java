/*
 * Maps Roster entities to and from the ROSTER table through greenDAO, keyed by the text column
 * JID. createTable and dropTable manage the schema. The two bindValues methods write the entity's
 * fields into statement slots 1 to 12 in column order, and the readEntity methods read them back
 * from a cursor starting at an offset. The deep-loading methods build one SELECT that left-joins
 * VCARD on JID, read the Roster columns first and pass the remaining columns to the Vcard DAO, so
 * they need the DaoSession given to the two-argument constructor.
 */
package com.talvotra.dao;

import com.talvotra.DaoSession;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import androidx.annotation.Keep;

import com.talvotra.model.Roster;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

/**
 * Dao for table "ROSTER".
*/
public class RosterDao extends AbstractDao<Roster, String> {

    /**
     * Table name as a constant; the SQL strings below spell 'ROSTER' out literally, so a rename
     * has to change both.
     */
    public static final String TABLENAME = "ROSTER";

    /**
     * Properties of entity Roster.
    */
    @Keep
    public static class Properties {
        /**
         * Each Property's first argument is its column ordinal, which equals the cursor offset
         * used in readEntity and is one less than the bind slot in bindValues; only Jid is marked
         * as the primary key.
         */
        public final static org.greenrobot.greendao.Property RosterType = new org.greenrobot.greendao.Property(0, String.class, "rosterType", false, "ROSTER_TYPE");
        public final static org.greenrobot.greendao.Property CustomTone = new org.greenrobot.greendao.Property(1, String.class, "customTone", false, "CUSTOM_TONE");
        public final static org.greenrobot.greendao.Property IsMute = new org.greenrobot.greendao.Property(2, Boolean.class, "isMute", false, "IS_MUTE");
        public final static org.greenrobot.greendao.Property IsActiveType = new org.greenrobot.greendao.Property(3, String.class, "isActiveType", false, "IS_ACTIVE_TYPE");
        public final static org.greenrobot.greendao.Property Jid = new org.greenrobot.greendao.Property(4, String.class, "jid", true, "JID");
        public final static org.greenrobot.greendao.Property Subscription = new org.greenrobot.greendao.Property(5, String.class, "subscription", false, "SUBSCRIPTION");
        public final static org.greenrobot.greendao.Property IsBlock = new org.greenrobot.greendao.Property(6, Boolean.class, "isBlock", false, "IS_BLOCK");
        public final static org.greenrobot.greendao.Property IsBlockedMe = new org.greenrobot.greendao.Property(7, Boolean.class, "isBlockedMe", false, "IS_BLOCKED_ME");
        public final static org.greenrobot.greendao.Property IsAdminBlocked = new org.greenrobot.greendao.Property(8, Boolean.class, "isAdminBlocked", false, "IS_ADMIN_BLOCKED");
        public final static org.greenrobot.greendao.Property ColourCode = new org.greenrobot.greendao.Property(9, Integer.class, "colourCode", false, "COLOUR_CODE");
        public final static org.greenrobot.greendao.Property isSynNeeded = new org.greenrobot.greendao.Property(10, Boolean.class, "isSyncNeeded", false, "IS_SYNC_NEEDED");
        public final static org.greenrobot.greendao.Property isParticipantsSyncNeeded = new org.greenrobot.greendao.Property(11, Boolean.class, "isParticipantsSyncNeeded", false, "IS_PARTICIPANT_SYNC_NEEDED");
    }

    /**
     * Set only by the two-argument constructor and stays null with the other one; attachEntity,
     * getSelectDeep and loadCurrentDeep all read it.
     */
    private DaoSession daoSession;

    /**
     * Deep SELECT text, built on the first call to getSelectDeep and reused on every later call.
     */
    private String selectDeep;

    public RosterDao(DaoConfig config) {
        super(config);
    }
    
    public RosterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS 'ROSTER' (...), so
        // running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Flags are stored as INTEGER 0 or 1; every flag column defaults to 0 except
        // IS_PARTICIPANT_SYNC_NEEDED, which defaults to 1, and JID is the only NOT NULL column.
        db.execSQL("CREATE TABLE " + constraint + "'ROSTER' (" + //
                "'ROSTER_TYPE' TEXT," + // 0: rosterType
                "'CUSTOM_TONE' TEXT," + // 1: customTone
                "'IS_MUTE' INTEGER DEFAULT(0)," + // 2: isMute
                "'IS_ACTIVE_TYPE' TEXT," + // 3: isActiveType
                "'JID' TEXT PRIMARY KEY NOT NULL ," + // 4: jid
                "'SUBSCRIPTION' TEXT," + // 5: subscription
                "'IS_BLOCK' INTEGER DEFAULT(0)," + // 6: isBlock
                "'IS_BLOCKED_ME' INTEGER DEFAULT(0)," + // 7: isBlockedMe
                "'IS_ADMIN_BLOCKED' INTEGER DEFAULT(0)," + // 8: isAdminBlocked
                "'COLOUR_CODE' INTEGER," + // 9: colourCode
                "'IS_SYNC_NEEDED' INTEGER DEFAULT(0)," + // 10: isSyncNeeded
                "'IS_PARTICIPANT_SYNC_NEEDED' INTEGER DEFAULT(1));"); // 11: isParticipantsSyncNeeded
    }
    
    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ROSTER'";
        db.execSQL(sql);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, Roster entity) {
        // The statement is reused across entities, and a null field skips its bind; clearing first
        // makes that slot SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        String rosterType = entity.getRosterType();
        if (rosterType != null) {
            stmt.bindString(1, rosterType);
        }
 
        String customTone = entity.getCustomTone();
        if (customTone != null) {
            stmt.bindString(2, customTone);
        }

        // Slot numbers are ordinal plus one: IS_MUTE has ordinal 2, so it binds to slot 3, and the
        // flag is stored as 1 or 0.
        stmt.bindLong(3, entity.getIsMute() ? 1L: 0L);
 
        String isActiveType = entity.getIsActiveType();
        if (isActiveType != null) {
            stmt.bindString(4, isActiveType);
        }
 
        String jid = entity.getJid();
        if (jid != null) {
            stmt.bindString(5, jid);
        }
 
        String subscription = entity.getSubscription();
        if (subscription != null) {
            stmt.bindString(6, subscription);
        }

        stmt.bindLong(7, entity.getIsBlock() ? 1L: 0L);

        stmt.bindLong(8, entity.getBlockedMe() ? 1L: 0L);

        stmt.bindLong(9, entity.getIsAdminBlocked() ? 1L: 0L);
 
        // A null colour code leaves slot 10 as NULL; otherwise the unboxed int is widened to a
        // long by bindLong.
        Integer colourCode = entity.getColourCode();
        if (colourCode != null) {
            stmt.bindLong(10, colourCode);
        }

        stmt.bindLong(11, entity.isSyncNeeded() ? 1L: 0L);

        stmt.bindLong(12, entity.isParticipantsSyncNeeded() ? 1L: 0L);
    }

    @Override
    public void bindValues(DatabaseStatement stmt, Roster entity) {
        // Same slot layout as the SQLiteStatement overload, applied through greenDAO's statement
        // wrapper; both overloads have to change together when a column is added or moved.
        DatabaseStatement sqliteStmt = stmt;
        sqliteStmt.clearBindings();
 
        String rosterType = entity.getRosterType();
        if (rosterType != null) {
            sqliteStmt.bindString(1, rosterType);
        }
 
        String customTone = entity.getCustomTone();
        if (customTone != null) {
            sqliteStmt.bindString(2, customTone);
        }

        sqliteStmt.bindLong(3, entity.getIsMute() ? 1L: 0L);
 
        String isActiveType = entity.getIsActiveType();
        if (isActiveType != null) {
            sqliteStmt.bindString(4, isActiveType);
        }
 
        String jid = entity.getJid();
        if (jid != null) {
            sqliteStmt.bindString(5, jid);
        }
 
        String subscription = entity.getSubscription();
        if (subscription != null) {
            sqliteStmt.bindString(6, subscription);
        }

        sqliteStmt.bindLong(7, entity.getIsBlock() ? 1L: 0L);

        sqliteStmt.bindLong(8, entity.getBlockedMe() ? 1L: 0L);

        sqliteStmt.bindLong(9, entity.getIsAdminBlocked() ? 1L: 0L);
 
        Integer colourCode = entity.getColourCode();
        if (colourCode != null) {
            sqliteStmt.bindLong(10, colourCode);
        }

        sqliteStmt.bindLong(11, entity.isSyncNeeded() ? 1L: 0L);

        sqliteStmt.bindLong(12, entity.isParticipantsSyncNeeded() ? 1L: 0L);
    }

    @Override
    public void attachEntity(Roster entity) {
        super.attachEntity(entity);
        // After the base class registers the entity, it also receives this DAO's session.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is JID at ordinal 4, so it is read from offset + 4 rather than from the first
        // column.
        return cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
    }

    /** @inheritdoc */
    @Override    
    public Roster readEntity(Cursor cursor, int offset) {
        // The offset lets this read one block of columns inside a wider row, as the deep join
        // does. A boolean column becomes true for any non-zero value, and a NULL colour code
        // becomes -1 rather than null.
        Roster entity = new Roster( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // rosterType
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // customTone
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // isMute
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // isActiveType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // jid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // subscription
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // isBlock
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // isBlockedMe
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // isAdminBlocked
            cursor.isNull(offset + 9) ? -1 : cursor.getInt(offset + 9), // colourCode
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // isSyncNeeded
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0 // isParticipantsSyncNeeded
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Roster entity, int offset) {
        entity.setRosterType(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCustomTone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsMute(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setIsActiveType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setJid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSubscription(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsBlock(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setIsBlockedMe(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setIsAdminBlocked(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        // Same -1 default for a NULL colour code as the constructor path above.
        entity.setColourCode(cursor.isNull(offset + 9) ? -1 : cursor.getInt(offset + 9));
        // Unlike the constructor path, which passes null, NULL values in the two sync columns
        // become false here.
        entity.setSyncNeeded(cursor.isNull(offset + 10) ? false : cursor.getShort(offset + 10) != 0);
        entity.setParticipantsSyncNeeded(cursor.isNull(offset + 11) ? false : cursor.getShort(offset + 11) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public String getKey(Roster entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getJid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public String updateKeyAfterInsert(Roster entity, long rowId) {
        // The key is the JID the entity already holds, so the SQLite rowId is ignored and nothing
        // is written back to the entity.
        return entity.getJid();
    }
    
    /** @inheritdoc */
    @Override
    public boolean hasKey(Roster entity) {
        // A Roster is keyed once its jid is set.
        return entity.getJid() != null;
    }

    @Override
    public boolean isEntityUpdateable() {
        return true;
    }
    
    public String getSelectDeep() {
        if (selectDeep == null) {
            // Produces SELECT T.<roster columns>,T0.<vcard columns> FROM ROSTER T LEFT JOIN VCARD
            // T0 ON T.'JID'=T0.'JID' followed by a space.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getVcardDao().getAllColumns());
            builder.append(" FROM ROSTER T");
            // The LEFT JOIN keeps rosters that have no VCARD row; their VCARD columns come back
            // NULL.
            builder.append(" LEFT JOIN VCARD T0 ON T.'JID'=T0.'JID'");
            // The trailing space lets callers append WHERE or other clauses directly, as loadDeep
            // and queryDeep do.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }

    public List<Roster> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<Roster> list = new ArrayList<Roster>(count);
        
        // An empty cursor returns the empty list without touching the identity scope.
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole loop and given room for count
            // entries, which is why each row below is loaded with lock false.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // The finally releases the lock even when loading a row throws.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }

    public Roster loadCurrentDeep(Cursor cursor, boolean lock) {
        Roster entity = loadCurrent(cursor, 0, lock);
        // The Roster columns come first in the deep SELECT, so the VCARD block starts at their
        // count; with 12 Roster columns it begins at offset 12.
        int offset = getAllColumns().length;

        // The joined VCARD columns are read through the Vcard DAO and the result is attached to
        // the Roster.
        entity.setVcard(loadCurrentOther(daoSession.getVcardDao(), cursor, offset));

        return entity;    
    }
 
    public Roster loadDeep(Long key) {
        // Requires a single primary-key column, which JID is, because the WHERE clause built below
        // binds exactly one value.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Adds an equality test with a ? placeholder for each key column, which here is only T's
        // JID.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is bound as its decimal string, so for key 42 the single argument is "42" and is
        // compared against the JID text.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row returns null, and more than one row throws IllegalStateException carrying the
            // row count; the cursor is closed in every case by the finally.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Lock true because, unlike the list loader, nothing here already holds the
            // identity-scope lock.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor, closes it and returns a list of Roster objects. */
    public List<Roster> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<Roster> queryDeep(String where, String... selectionArg) {
        // The where text is appended to the deep SELECT verbatim, so it must begin with its own
        // keyword such as WHERE and refer to columns as T. or T0.; selectionArg fills its ?
        // placeholders, and the cursor is closed once all rows are read.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

}
