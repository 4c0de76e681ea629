/*
 * Maps MessageAttributes objects, KEY and VALUE text pairs tied to a MID, to the MSG_ATTRIBUTES
 * table, whose key is a numeric _id rather than text. bindValues leaves _id unbound when the
 * entity has no id, so SQLite assigns one, and updateKeyAfterInsert then copies that row id back
 * into the entity. readKey and the two readEntity overloads read columns in the Properties order,
 * 0 to 3. Nothing in the schema makes MID unique, so many attribute rows can share one MID.
 */
package com.talvotra.dao;

import app.formatting.StringFormatter;


import com.talvotra.DaoSession;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import com.talvotra.model.MessageAttributes;

import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.database.Database;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * <p>
 *  The DAO class to perform DB operations for MSG_ATTRIBUTES table in database.
 * </p>
 */
public class MsgAttributesDao extends AbstractDao<MessageAttributes, Long> {

    public static final String TABLENAME = "MSG_ATTRIBUTES";

    /**
     * <p>
     *  Properties of the MessageAttributes entity.
     *  Can be used for QueryBuilder and for referencing column names
     * </p>
     */
    public static class Properties {
        /**
         * The Long primary key stored in _id. As an INTEGER PRIMARY KEY it is SQLite's row id,
         * which is why the insert row id can serve as the entity's id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Not a key, so several rows may carry the same MID. It is bound without a null check, and
         * the column is NOT NULL.
         */
        public final static Property Mid = new Property(1, String.class, "mid", false, "MID");
        public final static Property Key = new Property(2, String.class, "key", false, "KEY");
        public final static Property Value = new Property(3, String.class, "value", false, "VALUE");
    }

    /**
     * Null unless the two-argument constructor is used; attachEntity gives it to each entity.
     */
    private DaoSession daoSession;

    public MsgAttributesDao(DaoConfig config) {
        super(config);
    }

    public MsgAttributesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, so SQLite fills it when no value is bound; MID is NOT NULL,
        // and KEY and VALUE are nullable.
        db.execSQL(String.join("", "CREATE TABLE ", constraint, "'MSG_ATTRIBUTES' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: Id
                "'MID' TEXT NOT NULL ," + // 1: mid
                "'KEY' TEXT," + // 2: key
                "'VALUE' TEXT);")); // 3: value
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = StringFormatter.concat(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "'MSG_ATTRIBUTES'");
        db.execSQL(sql);
    }

    @Override
    public boolean hasKey(MessageAttributes entity) {
        // Answering false for every entity sends AbstractDao.save down its insert path, even when
        // the entity already has an id.
        return false;
    }

    @Override
    public void attachEntity(MessageAttributes entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(MessageAttributes entity) {
        if (entity != null) {
            return entity.getId();
        }
        return null;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id yields null; otherwise the column is read as a long at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long updateKeyAfterInsert(MessageAttributes entity, long rowId) {
        // Writes the assigned row id into the entity and returns it as the key. If an entity
        // inserted with a null id gets row 42, getId() returns 42 afterwards.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void bindValues(SQLiteStatement stmt, MessageAttributes entity) {
        // Clears leftovers from the reused statement, since a null id, key or value below is
        // skipped rather than bound.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Only a non-null id is bound; leaving index 1 unbound lets SQLite choose the row id.
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getMid());

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(3, key);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(4, value);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public MessageAttributes readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow ordinals 0 to 3. MID at offset + 1 is read without a null
        // test because of its NOT NULL column.
        return new MessageAttributes(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, MessageAttributes entity, int offset) {
        // Refills an existing instance in the same order, including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMid(cursor.getString(offset + 1));
        entity.setKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setValue(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    public void bindValues(DatabaseStatement stmt, MessageAttributes entity) {
        // Does the same as the SQLiteStatement overload through greenDAO's DatabaseStatement, so
        // both must change together.
        DatabaseStatement holder = stmt;
        holder.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            holder.bindLong(1, id);
        }
        holder.bindString(2, entity.getMid());

        String key = entity.getKey();
        if (key != null) {
            holder.bindString(3, key);
        }

        String value = entity.getValue();
        if (value != null) {
            holder.bindString(4, value);
        }
    }

    @Override
    public boolean isEntityUpdateable() {
        // Returns true so the base class treats these entities as updatable.
        return true;
    }

}
