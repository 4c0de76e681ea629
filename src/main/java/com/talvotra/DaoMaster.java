/*
 * Sets up the chat SDK's greenDAO database. The static create and drop methods cover the eighteen
 * DAO tables, the constructor registers the same DAO classes under SCHEMA_VERSION, and sessions
 * are opened over those registrations. OpenHelper builds the tables in a new database, and
 * DevOpenHelper's upgrade hands every DAO class to MigrationHelper. The DAO list is repeated in
 * each of these places, so a new table has to be added to all of them in the same way.
 */
package com.talvotra;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.talvotra.dao.BackupDao;
import com.talvotra.dao.CallLogsDao;
import com.talvotra.dao.ContactMessageDao;
import com.talvotra.dao.GroupUserDao;
import com.talvotra.dao.LocationMessageDao;
import com.talvotra.dao.MediaDetailDao;
import com.talvotra.dao.MessageDao;
import com.talvotra.dao.MessageDetailDao;
import com.talvotra.dao.MsgAttributesDao;
import com.talvotra.dao.MsgStatusDao;
import com.talvotra.dao.OfflineActionDao;
import com.talvotra.dao.OfflineReceiptDao;
import com.talvotra.dao.RecentDao;
import com.talvotra.dao.RosterDao;
import com.talvotra.dao.StatusDao;
import com.talvotra.dao.TempMessageDao;
import com.talvotra.dao.VcardDao;
import com.talvotra.dao.WebLoginDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the chat SDK's greenDAO schema: creates and drops the tables of all DAOs and opens
 * {@link DaoSession}s. On a schema upgrade the tables are rebuilt by {@link MigrationHelper},
 * keeping their rows.
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Passed both to AbstractDaoMaster and to the open helpers; raising it is what makes an
     * existing database run onUpgrade with the old and new numbers.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates the tables of all DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, each statement skips a table that is already there; onCreate
        // passes false because the database is new.
        BackupDao.createTable(db, ifNotExists);
        VcardDao.createTable(db, ifNotExists);
        RosterDao.createTable(db, ifNotExists);
        GroupUserDao.createTable(db, ifNotExists);
        StatusDao.createTable(db, ifNotExists);
        MessageDao.createTable(db, ifNotExists);
        MessageDetailDao.createTable(db, ifNotExists);
        LocationMessageDao.createTable(db, ifNotExists);
        ContactMessageDao.createTable(db, ifNotExists);
        MediaDetailDao.createTable(db, ifNotExists);
        MsgStatusDao.createTable(db, ifNotExists);
        MsgAttributesDao.createTable(db, ifNotExists);
        RecentDao.createTable(db, ifNotExists);
        TempMessageDao.createTable(db, ifNotExists);
        OfflineReceiptDao.createTable(db, ifNotExists);
        WebLoginDao.createTable(db, ifNotExists);
        CallLogsDao.createTable(db, ifNotExists);
        OfflineActionDao.createTable(db, ifNotExists);
    }

    /** Drops the tables of all DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, a missing table is not an error; the order matches createAllTables.
        BackupDao.dropTable(db, ifExists);
        VcardDao.dropTable(db, ifExists);
        RosterDao.dropTable(db, ifExists);
        GroupUserDao.dropTable(db, ifExists);
        StatusDao.dropTable(db, ifExists);
        MessageDao.dropTable(db, ifExists);
        MessageDetailDao.dropTable(db, ifExists);
        LocationMessageDao.dropTable(db, ifExists);
        ContactMessageDao.dropTable(db, ifExists);
        MediaDetailDao.dropTable(db, ifExists);
        MsgStatusDao.dropTable(db, ifExists);
        MsgAttributesDao.dropTable(db, ifExists);
        RecentDao.dropTable(db, ifExists);
        TempMessageDao.dropTable(db, ifExists);
        OfflineReceiptDao.dropTable(db, ifExists);
        WebLoginDao.dropTable(db, ifExists);
        CallLogsDao.dropTable(db, ifExists);
        OfflineActionDao.dropTable(db, ifExists);
    }

    /** Drops the tables that a migration rebuilds. */
    public static void dropMigrationNeededTable(Database db, boolean ifExists) {
        // Every table is rebuilt on migration, so the migration's drop step is the full drop.
        dropAllTables(db, ifExists);
    }

    /** Creates the tables that a migration rebuilds. */
    public static void createMigrationNeededTable(Database db, boolean ifNotExists) {
        // Likewise, every table is recreated for the migration.
        createAllTables(db, ifNotExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps a plain SQLiteDatabase in greenDAO's Database interface and continues in the main
        // constructor.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each registerDaoClass builds that DAO's config into daoConfigMap, which newSession hands
        // to every DaoSession it opens.
        super(db, SCHEMA_VERSION);
        registerDaoClass(BackupDao.class);
        registerDaoClass(VcardDao.class);
        registerDaoClass(RosterDao.class);
        registerDaoClass(GroupUserDao.class);
        registerDaoClass(StatusDao.class);
        registerDaoClass(MessageDao.class);
        registerDaoClass(MessageDetailDao.class);
        registerDaoClass(LocationMessageDao.class);
        registerDaoClass(ContactMessageDao.class);
        registerDaoClass(MediaDetailDao.class);
        registerDaoClass(MsgStatusDao.class);
        registerDaoClass(MsgAttributesDao.class);
        registerDaoClass(RecentDao.class);
        registerDaoClass(TempMessageDao.class);
        registerDaoClass(OfflineReceiptDao.class);
        registerDaoClass(WebLoginDao.class);
        registerDaoClass(CallLogsDao.class);
        registerDaoClass(OfflineActionDao.class);
    }

    public DaoSession newSession() {
        // The session identity scope keeps one entity object per key for the session's lifetime,
        // so repeated loads of a row return the same instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the scope, for example IdentityScopeType.None to get fresh objects
        // on every load.
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Opens the database and creates the tables when it is new. */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // The helper is opened at SCHEMA_VERSION, and the platform compares it with the
            // version stored in the file to choose between onCreate and onUpgrade.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false is passed because no table exists yet in a brand-new database, so plain CREATE
            // TABLE statements are used.
            createAllTables(db, false);
        }
    }

    /** Open helper that migrates every table, keeping its rows, when the schema version changes. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // MigrationHelper receives the same eighteen DAO classes as the other lists, in the
            // same order. The version numbers are not passed on, so every upgrade rebuilds all of
            // them.
            MigrationHelper.getInstance().migrate(db,
                BackupDao.class,
                VcardDao.class,
                RosterDao.class,
                GroupUserDao.class,
                StatusDao.class,
                MessageDao.class,
                MessageDetailDao.class,
                LocationMessageDao.class,
                ContactMessageDao.class,
                MediaDetailDao.class,
                MsgStatusDao.class,
                MsgAttributesDao.class,
                RecentDao.class,
                TempMessageDao.class,
                OfflineReceiptDao.class,
                WebLoginDao.class,
                CallLogsDao.class,
                OfflineActionDao.class);
        }
    }
}
