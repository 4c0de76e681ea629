/*
 * Implements MusicDatabase for Room by building the SQLite open helper whose delegate creates,
 * validates and opens track_table at version 6, and by wiring the invalidation tracker, table
 * clearing and DAO creation. On open, the delegate stores the database and starts the invalidation
 * tracker before any callbacks run. The CREATE statement, the expected columns in onValidateSchema
 * and the identity hash written to room_master_table must all describe the same table, or opening
 * an existing file fails validation. The DAO is built on first request and then shared.
 */
@file:Suppress("DEPRECATION_ERROR")

package kz.brivarix.hitter_domain.data_storage.room

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.domain.storage.MusicDao_Impl
import app.domain.storage.AnalyticsTracker
import java.util.Arrays
import java.util.Collections

class MusicDatabase_Impl : MusicDatabase() {
    @Volatile
    private var musicDao: MusicDao_Impl? = null

    override fun createOpenHelper(databaseConfiguration: DatabaseConfiguration): SupportSQLiteOpenHelper {
        return databaseConfiguration.sqliteOpenHelperFactory!!.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(RoomOpenHelper(databaseConfiguration, object : RoomOpenHelper.Delegate(6) {
            // Runs after creation or migration: it builds the expected layout of track_table and
            // compares it with what SQLite reports, so any differing column type, nullability or
            // key makes the open fail with both layouts in the message.
            override fun onValidateSchema(supportSQLiteDatabase: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val hashMap = HashMap<String, TableInfo.Column>(22)
                // Column arguments are name, SQL type, not-null, primary-key position, default
                // value and origin; only id has key position 1, every other column 0.
                hashMap.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                hashMap.put("added", TableInfo.Column("added", "INTEGER", true, 0, null, 1))
                hashMap.put("artist", TableInfo.Column("artist", "TEXT", true, 0, null, 1))
                hashMap.put("color", TableInfo.Column("color", "TEXT", true, 0, null, 1))
                hashMap.put("composers", TableInfo.Column("composers", "TEXT", true, 0, null, 1))
                hashMap.put("cover", TableInfo.Column("cover", "TEXT", true, 0, null, 1))
                hashMap.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, 1))
                hashMap.put("description", TableInfo.Column("description", "TEXT", true, 0, null, 1))
                hashMap.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, 1))
                hashMap.put("isrc", TableInfo.Column("isrc", "TEXT", true, 0, null, 1))
                hashMap.put("label", TableInfo.Column("label", "TEXT", true, 0, null, 1))
                hashMap.put("liked", TableInfo.Column("liked", "INTEGER", true, 0, null, 1))
                hashMap.put("lyricists", TableInfo.Column("lyricists", "TEXT", true, 0, null, 1))
                hashMap.put("premium", TableInfo.Column("premium", "INTEGER", true, 0, null, 1))
                hashMap.put("publisher", TableInfo.Column("publisher", "TEXT", true, 0, null, 1))
                hashMap.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
                hashMap.put("weight", TableInfo.Column("weight", "INTEGER", true, 0, null, 1))
                hashMap.put("streamUrl", TableInfo.Column("streamUrl", "TEXT", true, 0, null, 1))
                hashMap.put("isDisabled", TableInfo.Column("isDisabled", "INTEGER", true, 0, null, 1))
                // These last three columns are the only nullable ones, matching the optional types
                // in Track and the plain TEXT column that MIGRATION_5_6 adds.
                hashMap.put("ad", TableInfo.Column("ad", "TEXT", false, 0, null, 1))
                hashMap.put("downloadAttachedToPlaylistId", TableInfo.Column("downloadAttachedToPlaylistId", "TEXT", false, 0, null, 1))
                hashMap.put("userUuid", TableInfo.Column("userUuid", "TEXT", false, 0, null, 1))
                // The empty sets mean the table is expected to have no foreign keys and no
                // indices.
                val tableInfo = TableInfo("track_table", hashMap, HashSet(0), HashSet(0))
                val tableInfoRead = TableInfo.read(supportSQLiteDatabase, "track_table")
                if (tableInfo.equals(tableInfoRead)) {
                    return RoomOpenHelper.ValidationResult(true, null)
                }
                return RoomOpenHelper.ValidationResult(false, "track_table(kz.brivarix.hitter_domain.entities.Track).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead)
            }

            override fun createAllTables(supportSQLiteDatabase: SupportSQLiteDatabase) {
                // Lists such as composers are stored as TEXT and booleans as INTEGER; this
                // statement must list the same columns as onValidateSchema.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `track_table` (`id` TEXT NOT NULL, `added` INTEGER NOT NULL, `artist` TEXT NOT NULL, `color` TEXT NOT NULL, `composers` TEXT NOT NULL, `cover` TEXT NOT NULL, `deleted` INTEGER NOT NULL, `description` TEXT NOT NULL, `duration` INTEGER NOT NULL, `isrc` TEXT NOT NULL, `label` TEXT NOT NULL, `liked` INTEGER NOT NULL, `lyricists` TEXT NOT NULL, `premium` INTEGER NOT NULL, `publisher` TEXT NOT NULL, `title` TEXT NOT NULL, `weight` INTEGER NOT NULL, `streamUrl` TEXT NOT NULL, `isDisabled` INTEGER NOT NULL, `ad` TEXT, `downloadAttachedToPlaylistId` TEXT, `userUuid` TEXT, PRIMARY KEY(`id`))")
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Records the same identity hash that is passed to RoomOpenHelper below, so later
                // opens can tell whether the file matches this schema.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c1ddc516184d442fc1b82a7d9ad0dec1')")
            }

            override fun dropAllTables(supportSQLiteDatabase: SupportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `track_table`")
                if (this@MusicDatabase_Impl.mCallbacks != null) {
                    val size = this@MusicDatabase_Impl.mCallbacks!!.size
                    for (i in 0 until size) {
                        this@MusicDatabase_Impl.mCallbacks!![i].javaClass
                    }
                }
            }

            override fun onCreate(supportSQLiteDatabase: SupportSQLiteDatabase) {
                if (this@MusicDatabase_Impl.mCallbacks != null) {
                    val size = this@MusicDatabase_Impl.mCallbacks!!.size
                    for (i in 0 until size) {
                        this@MusicDatabase_Impl.mCallbacks!![i].javaClass
                    }
                }
            }

            override fun onOpen(supportSQLiteDatabase: SupportSQLiteDatabase) {
                // The database is stored and the invalidation tracker initialised before callbacks
                // run, so observers of track_table see changes from the first query.
                this@MusicDatabase_Impl.mDatabase = supportSQLiteDatabase
                this@MusicDatabase_Impl.internalInitInvalidationTracker(supportSQLiteDatabase)
                if (this@MusicDatabase_Impl.mCallbacks != null) {
                    val size = this@MusicDatabase_Impl.mCallbacks!!.size
                    for (i in 0 until size) {
                        this@MusicDatabase_Impl.mCallbacks!![i].onOpen(supportSQLiteDatabase)
                    }
                }
            }

            // Removes any FTS sync triggers Room may have left before migrations alter tables.
            override fun onPreMigrate(supportSQLiteDatabase: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(supportSQLiteDatabase)
            }
        }, "c1ddc516184d442fc1b82a7d9ad0dec1", "2b2f31d6bc1532c8bc697a7a0df8dd24")).build())
    }

    /**
     * Only track_table is observed; the empty maps mean no shadow tables and no views.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        return InvalidationTracker(this, HashMap(0), HashMap(0), "track_table")
    }

    /**
     * Must run off the main thread; the delete runs in a transaction, so either all rows go or
     * none do.
     */
    override fun clearAllTables() {
        super.assertNotMainThread()
        val supportSQLiteDatabaseWritableDatabase = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            supportSQLiteDatabaseWritableDatabase.execSQL("DELETE FROM `track_table`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // After the transaction ends, a full WAL checkpoint writes the changes into the main
            // file, and VACUUM runs only outside any enclosing transaction, because SQLite rejects
            // VACUUM inside one.
            supportSQLiteDatabaseWritableDatabase.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!supportSQLiteDatabaseWritableDatabase.inTransaction()) {
                supportSQLiteDatabaseWritableDatabase.execSQL("VACUUM")
            }
        }
    }

    /**
     * Declares that the DAO needs no type converters supplied at build time.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val map = HashMap<Class<*>, List<Class<*>>>()
        map.put(AnalyticsTracker::class.java, Collections.emptyList())
        return map
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet()
    }

    /**
     * There are no auto-migrations, so upgrades rely only on the manual migration registered in
     * MusicDatabase.
     */
    override fun getAutoMigrations(map: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return Arrays.asList()
    }

    override fun getMusicDao(): AnalyticsTracker {
        val musicDaoImpl: MusicDao_Impl?
        if (this.musicDao != null) {
            return this.musicDao!!
        }
        // The volatile field is first read without a lock, then set under the database's monitor,
        // so concurrent callers share one MusicDao_Impl.
        synchronized(this) {
            if (this.musicDao == null) {
                this.musicDao = MusicDao_Impl(this)
            }
            musicDaoImpl = this.musicDao
        }
        return musicDaoImpl!!
    }
}
