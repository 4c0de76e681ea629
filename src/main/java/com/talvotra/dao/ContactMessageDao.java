/*
 * Maps ContactMessage objects to and from rows of a four-column SQLite table keyed by the text
 * column MID, on top of greenDAO's AbstractDao. createTable and dropTable manage the schema. The
 * two bindValues overloads write an entity's fields into a prepared statement, and readKey and the
 * two readEntity methods pull them back out of a cursor. Column position is the shared contract:
 * the Properties ordinals, the CREATE TABLE order, the bind indexes and the cursor offsets must
 * all agree. The two list fields pass through ListToStringConverter instances, so each is stored
 * as one TEXT value.
 */
package com.talvotra.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talvotra.DaoSession;
import com.talvotra.ListToStringConverter;
import com.talvotra.model.ContactMessage;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Dao for table "CONTACT_MESSAGE", the chat SDK's store of {@link ContactMessage}.
 */
public class ContactMessageDao extends AbstractDao<ContactMessage, String> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "CONTACT_MESSAGE";

    /**
     * Properties of entity ContactMessage.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks MID as the primary key. Each ordinal is the column's
         * cursor offset from the entity's first column and one less than its bind index.
         */
        public final static Property Mid = new Property(0, String.class, "mid", true, "MID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property PhoneNumber = new Property(2, List.class, "phone_number", false, "PHONE_NUMBER");
        public final static Property ActiveStatus = new Property(3, List.class, "active_status", false, "ACTIVE_STATUS");
    }

    /**
     * One converter per list column. The same instance turns the list into the bound TEXT on write
     * and turns that TEXT back into a list on read.
     */
    private final ListToStringConverter phone_numberConverter = new ListToStringConverter();
    private final ListToStringConverter active_statusConverter = new ListToStringConverter();

    public ContactMessageDao(DaoConfig config) {
        super(config);
    }

    /**
     * Set only by the two-argument constructor. After the one-argument constructor it stays null,
     * and attachEntity passes that null on.
     */
    private DaoSession daoSession;

    public ContactMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    protected final void attachEntity(ContactMessage entity) {
        // Runs the base attach first, then hands this DAO's session to the entity.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS "CONTACT_MESSAGE"
        // (...), so a second call on an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACT_MESSAGE\" (" +
                "\"MID\" TEXT PRIMARY KEY NOT NULL," +
                "\"NAME\" TEXT," +
                "\"PHONE_NUMBER\" TEXT," +
                "\"ACTIVE_STATUS\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACT_MESSAGE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContactMessage entity) {
        // Cleared first because a statement can be reused. A null field is then left unbound and
        // stored as NULL, instead of keeping the previous entity's value. A null mid meets the NOT
        // NULL key constraint.
        stmt.clearBindings();
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(1, mid);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        List<String> phone_number = entity.getPhoneNumber();
        if (phone_number != null) {
            // A null list is skipped and stored as NULL. A non-null list, even an empty one, goes
            // through the converter.
            stmt.bindString(3, phone_numberConverter.convertToDatabaseValue(phone_number));
        }
        List<String> active_status = entity.getActiveStatus();
        if (active_status != null) {
            stmt.bindString(4, active_statusConverter.convertToDatabaseValue(active_status));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ContactMessage entity) {
        // Same bindings as the DatabaseStatement overload, for Android's own statement type; both
        // must keep the same indexes.
        stmt.clearBindings();
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(1, mid);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        List<String> phone_number = entity.getPhoneNumber();
        if (phone_number != null) {
            stmt.bindString(3, phone_numberConverter.convertToDatabaseValue(phone_number));
        }
        List<String> active_status = entity.getActiveStatus();
        if (active_status != null) {
            stmt.bindString(4, active_statusConverter.convertToDatabaseValue(active_status));
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row, so the key sits at
        // offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ContactMessage readEntity(Cursor cursor, int offset) {
        // Checks isNull on every column, so a NULL column gives a null field and never reaches a
        // converter.
        return new ContactMessage(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : phone_numberConverter.convertToEntityProperty(cursor.getString(offset + 2)),
            cursor.isNull(offset + 3) ? null : active_statusConverter.convertToEntityProperty(cursor.getString(offset + 3)));
    }

    @Override
    public void readEntity(Cursor cursor, ContactMessage entity, int offset) {
        // Overwrites every field of an existing entity from the row, in the same column order as
        // the constructor call above.
        entity.setMid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhoneNumber(cursor.isNull(offset + 2) ? null : phone_numberConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setActiveStatus(cursor.isNull(offset + 3) ? null : active_statusConverter.convertToEntityProperty(cursor.getString(offset + 3)));
    }

    @Override
    protected final String updateKeyAfterInsert(ContactMessage entity, long rowId) {
        // The key is the text MID the caller supplied, so SQLite's rowId is ignored and nothing is
        // written back.
        return entity.getMid();
    }

    @Override
    public String getKey(ContactMessage entity) {
        return entity != null ? entity.getMid() : null;
    }

    @Override
    public boolean hasKey(ContactMessage entity) {
        // Expects a non-null entity; true once a MID has been set.
        return entity.getMid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
