/*
 * Maps WebLogin objects to rows of the WEBLOGIN SQLite table through greenDAO's AbstractDao, keyed
 * by a Long _id. createTable and dropTable issue the schema SQL. The two bindValues methods write
 * an entity's five fields into statement parameters 1 to 5, and readKey and the two readEntity
 * methods read them back from a cursor at offset+0 to offset+4. The order id, QR token, browser
 * name, OS version, last time is shared by the CREATE statement, the Properties ordinals, the bind
 * indexes and the cursor offsets, so changing one place means changing all four.
 */
package com.talvotra.dao;

import app.formatting.StringFormatter;


import com.talvotra.DaoSession;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talvotra.model.WebLogin;

import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.database.Database;



import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for WebLogin rows holding QR login data.
 */
public class WebLoginDao extends AbstractDao<WebLogin, Long> {

    /**
     * The CREATE and DROP statements below spell out the same table name literally, so renaming
     * the table means changing all three.
     */
    public static final String TABLENAME = "WEBLOGIN";

    /**
     * Properties of entity WebLogin.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column ordinal, which equals the cursor offset
         * read in readEntity and is one less than the bind index used in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property QrUniqueToken = new Property(1, String.class, "qrUniqueCode", false, "QR_UNIQUE_TOKEN");
        public final static Property BrowserName = new Property(2, String.class, "browserName", false, "BROWSER_NAME");
        public final static Property OsVersion = new Property(3, String.class, "osVersion", false, "OS_VERSION");
        /**
         * Queries through this property filter on the LAST_ACTIVE_TIME column, although the
         * property is named lastLoginTime.
         */
        public final static Property lastLoginTime = new Property(4, String.class, "lastLoginTime", false, "LAST_ACTIVE_TIME");
    }

    public WebLoginDao(DaoConfig config) {
        super(config);
    }

    public WebLoginDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates table for the database.
     * @param db   Database object
     * @param ifNotExists  true/false flag
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS 'WEBLOGIN', so an
        // existing table is left alone. With false the prefix is empty, and an existing table
        // makes execSQL fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, which in SQLite aliases the rowid, so inserting with a null
        // id lets SQLite assign one.
        db.execSQL(String.join("", "CREATE TABLE ", constraint, "'WEBLOGIN' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'QR_UNIQUE_TOKEN' TEXT," + // 1: qrUniqueCode
                "'BROWSER_NAME' TEXT," + // 2: browserName
                "'OS_VERSION' TEXT," + // 3: osVersion
                "'LAST_ACTIVE_TIME' TEXT);")); // 4: lastLoginTime
    }

    /**
     * Drops table for the database.
     * @param db  Database object
     * @param ifExists true/false flag
     */
    public static void dropTable(Database db, boolean ifExists) {
        // The IF EXISTS clause is added only when ifExists is true.
        String sql = StringFormatter.appendAll(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "'WEBLOGIN'");
        db.execSQL(sql);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, WebLogin entity) {
        // A statement can be reused across entities. A field that is null here is skipped below
        // and must bind as SQL NULL, not keep the previous entity's value.
        stmt.clearBindings();

        // A null id leaves parameter 1 unbound, so SQLite picks the row id on insert; for example,
        // a new rowid 7 is then handed to updateKeyAfterInsert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String qrUniqueCode = entity.getQrUniqeToken();
        if (qrUniqueCode != null) {
            stmt.bindString(2, qrUniqueCode);
        }
 
        String browserName = entity.getWebBrowserName();
        if (browserName != null) {
            stmt.bindString(3, browserName);
        }
 
        String osVersion = entity.getOsName();
        if (osVersion != null) {
            stmt.bindString(4, osVersion);
        }
 
        String lastLoginTime = entity.getLastLoginTime();
        if (lastLoginTime != null) {
            stmt.bindString(5, lastLoginTime);
        }
    }

    @Override
    public void bindValues(DatabaseStatement stmt, WebLogin entity) {
        // Binds the same values as the SQLiteStatement overload, but against greenDAO's
        // database-neutral statement type; both must keep the same index order.
        DatabaseStatement statement = stmt;
        statement.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            statement.bindLong(1, id);
        }
 
        String qrUniqueCode = entity.getQrUniqeToken();
        if (qrUniqueCode != null) {
            statement.bindString(2, qrUniqueCode);
        }
 
        String browserName = entity.getWebBrowserName();
        if (browserName != null) {
            statement.bindString(3, browserName);
        }
 
        String osVersion = entity.getOsName();
        if (osVersion != null) {
            statement.bindString(4, osVersion);
        }
 
        String lastLoginTime = entity.getLastLoginTime();
        if (lastLoginTime != null) {
            statement.bindString(5, lastLoginTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks isNull first so a NULL _id comes back as null and not as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    @Override
    public WebLogin readEntity(Cursor cursor, int offset) {
        // Reads the five columns relative to offset, so the entity can sit anywhere in a wider
        // cursor row; each NULL column becomes a null field.
        WebLogin entity = new WebLogin( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // qrUniqueCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // browserName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // osVersion
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // lastLoginTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WebLogin entity, int offset) {
        // Overwrites every field of an existing instance, setting a field to null when its column
        // is NULL, so no stale value survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQrUniqeToken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWebBrowserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOsName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLastLoginTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    public Long updateKeyAfterInsert(WebLogin entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity so it can be found by key afterwards;
        // rowid 7 sets id to 7, and 7 is returned.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WebLogin entity) {
        // Returns null for a null entity, as well as for an entity whose id is unset.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WebLogin entity) {
        // True when the entity has an id set.
        return entity.getId() != null;
    }

    /**
     * Reports false for WebLogin to the greenDAO base class.
     */
    @Override
    public boolean isEntityUpdateable() {
        return false;
    }
    
}
