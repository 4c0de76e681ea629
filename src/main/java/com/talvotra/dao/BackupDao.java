/*
 * Maps Backup entities to the BACKUP table for greenDAO, with a text primary key ID and four
 * nullable text columns. createTable fixes the column order. bindValues writes an entity's fields
 * into statement parameters 1 to 5 in that order, and both readEntity methods read them back from
 * cursor columns offset+0 to offset+4, so the Properties ordinals, the SQL and these methods must
 * change together. The key is the entity's own id rather than a generated row id, so a Backup
 * needs its id set before it is inserted.
 */
package com.talvotra.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talvotra.DaoSession;
import com.talvotra.model.Backup;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Dao for table "BACKUP", the chat SDK's store of {@link Backup}.
 */
public class BackupDao extends AbstractDao<Backup, String> {

    /**
     * Must match the table name written into the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "BACKUP";

    /**
     * Properties of entity Backup.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position: bindValues binds it at ordinal+1 and readEntity
         * reads it at offset+ordinal, so BackupSize (3) is parameter 4 and cursor column offset+3.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property BackupType = new Property(1, String.class, "backupType", false, "BACKUP_TYPE");
        public final static Property BackupTime = new Property(2, String.class, "backupTime", false, "BACKUP_TIME");
        public final static Property BackupSize = new Property(3, String.class, "backupSize", false, "BACKUP_SIZE");
        public final static Property BackupDownloadedSize = new Property(4, String.class, "backupDownloadedSize", false, "BACKUP_DOWNLOADED_SIZE");
    }

    /**
     * With this constructor daoSession stays null, so attachEntity hands entities a null session.
     */
    public BackupDao(DaoConfig config) {
        super(config);
    }

    /**
     * Given to every entity this DAO attaches, so the entity can reach the database through it.
     */
    private DaoSession daoSession;

    public BackupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    protected final void attachEntity(Backup entity) {
        super.attachEntity(entity);
        // Runs after the base class has attached the entity, so an entity loaded or inserted
        // through this DAO always carries this session.
        entity.__setDaoSession(daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists, so it
        // can run on every database open.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BACKUP\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL," +
                "\"BACKUP_TYPE\" TEXT," +
                "\"BACKUP_TIME\" TEXT," +
                "\"BACKUP_SIZE\" TEXT," +
                "\"BACKUP_DOWNLOADED_SIZE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BACKUP\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Backup entity) {
        // Clears values left from the entity bound before, since a statement may be reused; a null
        // field is then left unbound and is written as NULL.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String backupType = entity.getBackupType();
        if (backupType != null) {
            stmt.bindString(2, backupType);
        }
        String backupTime = entity.getBackupTime();
        if (backupTime != null) {
            stmt.bindString(3, backupTime);
        }
        String backupSize = entity.getBackupSize();
        if (backupSize != null) {
            stmt.bindString(4, backupSize);
        }
        String backupDownloadedSize = entity.getBackupDownloadedSize();
        if (backupDownloadedSize != null) {
            stmt.bindString(5, backupDownloadedSize);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Backup entity) {
        // Same binding as the DatabaseStatement version for the platform statement type; the two
        // must stay identical.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String backupType = entity.getBackupType();
        if (backupType != null) {
            stmt.bindString(2, backupType);
        }
        String backupTime = entity.getBackupTime();
        if (backupTime != null) {
            stmt.bindString(3, backupTime);
        }
        String backupSize = entity.getBackupSize();
        if (backupSize != null) {
            stmt.bindString(4, backupSize);
        }
        String backupDownloadedSize = entity.getBackupDownloadedSize();
        if (backupDownloadedSize != null) {
            stmt.bindString(5, backupDownloadedSize);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset lets the row be read when this entity's columns start partway through a wider
        // cursor, as in a joined query.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public Backup readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order, so the Backup constructor must take id, type, time,
        // size and downloaded size in that order.
        return new Backup(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    public void readEntity(Cursor cursor, Backup entity, int offset) {
        // Refills an existing entity in place instead of creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBackupType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBackupTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBackupSize(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBackupDownloadedSize(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final String updateKeyAfterInsert(Backup entity, long rowId) {
        // A text key is not produced by SQLite, so rowId is ignored and the id already on the
        // entity is returned as the key.
        return entity.getId();
    }

    @Override
    public String getKey(Backup entity) {
        // A null entity gives a null key instead of failing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Backup entity) {
        // Unlike getKey, this reads the id without checking the entity for null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that entities of this type can be changed and written back.
        return true;
    }
}
