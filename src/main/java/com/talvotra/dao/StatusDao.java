/*
 * Maps Status entities to and from the STATUS table through greenDAO, keyed by the integer _id
 * column. createTable and dropTable manage the three-column schema. bindValues writes id, type and
 * status into statement slots 1 to 3, and readEntity reads them back from a cursor starting at an
 * offset. After an insert, updateKeyAfterInsert copies the generated row id into the entity so it
 * carries its new key.
 */
package com.talvotra.dao;

import com.talvotra.DaoSession;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talvotra.model.Status;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Dao for table "STATUS".
*/
public class StatusDao extends AbstractDao<Status, Long> {

    public static final String TABLENAME = "STATUS";

    /**
     * Properties of entity Status.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 2 equal the cursor offsets in readEntity and are one less than the bind
         * slots in bindValues; _id is the only key column.
         */
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
        public final static org.greenrobot.greendao.Property Type = new org.greenrobot.greendao.Property(1, String.class, "type", false, "TYPE");
        public final static org.greenrobot.greendao.Property Status = new org.greenrobot.greendao.Property(2, String.class, "status", false, "STATUS");
    }


    public StatusDao(DaoConfig config) {
        super(config);
    }
    
    public StatusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite an INTEGER PRIMARY KEY column is the row id, so an insert that leaves _id NULL
        // gets an id assigned by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "'STATUS' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'TYPE' TEXT," + // 1: type
                "'STATUS' TEXT);"); // 2: status
    }
    
    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'STATUS'";
        db.execSQL(sql);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, Status entity) {
        // Clearing stops a null field from reusing the previous entity's bound value; for a new
        // entity whose id is null, slot 1 stays NULL and SQLite chooses the id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(3, status);
        }
    }

    @Override
    public void bindValues(DatabaseStatement stmt, Status entity) {
        // Same slot layout as the SQLiteStatement overload; both have to change together when the
        // columns do.
        DatabaseStatement sqliteStmt = stmt;
        sqliteStmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            sqliteStmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            sqliteStmt.bindString(2, type);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            sqliteStmt.bindString(3, status);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0, boxed as a Long so that a NULL _id yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Status readEntity(Cursor cursor, int offset) {
        Status entity = new Status( //
            cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // status
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Status entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStatus(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Status entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public Long updateKeyAfterInsert(Status entity, long rowId) {
        // The SQLite row id becomes the entity's id and is also returned; for rowId 7 the entity's
        // id is set to 7L and 7 is returned.
        entity.setId(Long.valueOf(rowId));
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public boolean hasKey(Status entity) {
        // True when the entity has an id, so the framework updates it instead of inserting it.
        return entity.getId() != null;
    }

    @Override
    public boolean isEntityUpdateable() {
        return true;
    }
    
}
