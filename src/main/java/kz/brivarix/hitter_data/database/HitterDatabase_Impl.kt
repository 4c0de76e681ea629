/*
 * Supplies the concrete Room database behind HitterDatabase: it builds the SQLite open helper,
 * creates and checks the schema for two tables, and hands out DAOs that are built on first use.
 * Room calls createOpenHelper with its configuration. The RoomOpenHelper delegate then creates the
 * tables on first open, validates the on-disk schema against the expected one, and on each open
 * stores the database and starts change tracking. The invalidation tracker watches the same two
 * tables that clearAllTables empties, and Migration2To3 is registered for the step to version 3.
 */
package kz.brivarix.hitter_data.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.db.Migration2To3
import di.OfflineListenedDao
import di.OfflineListenedDao_Impl
import di.ProfileDao
import di.ProfileDao_Impl
import java.util.HashMap
import java.util.HashSet

class HitterDatabase_Impl : HitterDatabase() {
  /**
   * Each DAO is created on first access and then reused, so every caller shares one instance bound
   * to this database.
   */
  private val _offlineListenedDao: Lazy<OfflineListenedDao> = lazy {
    OfflineListenedDao_Impl(this)
  }

  private val _profileDao: Lazy<ProfileDao> = lazy {
    ProfileDao_Impl(this)
  }

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(3) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // Together with the unique index below, no two rows may share an mkey; a row inserted
        // without one gets the empty-string default.
        db.execSQL("CREATE TABLE IF NOT EXISTS `offline_listened_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `mkey` TEXT NOT NULL DEFAULT '', `payload` TEXT NOT NULL)")
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_offline_listened_table_mkey` ON `offline_listened_table` (`mkey`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `profile_table` (`id` INTEGER NOT NULL, `payload` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the same identity hash string that is passed to RoomOpenHelper below, so a later
        // open can tell whether the on-disk schema matches this code; changing one without the
        // other makes that check fail.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ea4ca520391fadf73a3a664beb9df70d')")
      }

      // Drops only the two data tables, then calls onDestructiveMigration on every registered
      // callback; mCallbacks is null when none were registered, so the loop is skipped.
      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `offline_listened_table`")
        db.execSQL("DROP TABLE IF EXISTS `profile_table`")
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onDestructiveMigration(db)
          }
        }
      }

      override fun onCreate(db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onCreate(db)
          }
        }
      }

      override fun onOpen(db: SupportSQLiteDatabase) {
        // Stores the opened database in mDatabase, starts change tracking on it, and only then
        // runs the user onOpen callbacks.
        mDatabase = db
        internalInitInvalidationTracker(db)
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onOpen(db)
          }
        }
      }

      override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Removes FTS sync triggers before any migration runs.
        dropFtsSyncTriggers(db)
      }

      override fun onValidateSchema(db: SupportSQLiteDatabase):
          RoomOpenHelper.ValidationResult {
        // Builds the expected shape of offline_listened_table and compares it with what
        // TableInfo.read finds on disk; a mismatch returns a failing result whose message holds
        // both descriptions. In Column the boolean is notNull and the number is the primary-key
        // position, so id is nullable at position 1 and mkey is NOT NULL with default ''.
        val _columnsOfflineListenedTable: MutableMap<String, TableInfo.Column> = HashMap()
        _columnsOfflineListenedTable.put("id", TableInfo.Column(
          "id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY
      ))
        _columnsOfflineListenedTable.put("mkey", TableInfo.Column(
          "mkey", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY
      ))
        _columnsOfflineListenedTable.put("payload", TableInfo.Column(
          "payload", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY
      ))
        val _foreignKeysOfflineListenedTable: MutableSet<TableInfo.ForeignKey> = HashSet()
        val _indicesOfflineListenedTable: MutableSet<TableInfo.Index> = HashSet()
        // Unique ascending index on mkey, matching the CREATE UNIQUE INDEX in createAllTables.
        _indicesOfflineListenedTable.add(TableInfo.Index("index_offline_listened_table_mkey", true,
            listOf("mkey"), listOf("ASC")))
        val _infoOfflineListenedTable: TableInfo = TableInfo("offline_listened_table",
            _columnsOfflineListenedTable, _foreignKeysOfflineListenedTable,
            _indicesOfflineListenedTable)
        val _existingOfflineListenedTable: TableInfo = TableInfo.read(db, "offline_listened_table")
        if (!_infoOfflineListenedTable.equals(_existingOfflineListenedTable)) {
          return RoomOpenHelper.ValidationResult(false,
              """
              |offline_listened_table(kz.brivarix.hitter_domain.entities.OfflineListenedEntity).
              | Expected:
              |""".trimMargin() + _infoOfflineListenedTable + """
              |
              | Found:
              |""".trimMargin() + _existingOfflineListenedTable)
        }
        // Runs the same check for profile_table: id is NOT NULL at primary-key position 1, payload
        // is NOT NULL, and there are no foreign keys or indices.
        val _columnsProfileTable: MutableMap<String, TableInfo.Column> = HashMap()
        _columnsProfileTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfileTable.put("payload", TableInfo.Column("payload", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysProfileTable: MutableSet<TableInfo.ForeignKey> = HashSet()
        val _indicesProfileTable: MutableSet<TableInfo.Index> = HashSet()
        val _infoProfileTable: TableInfo = TableInfo("profile_table", _columnsProfileTable,
            _foreignKeysProfileTable, _indicesProfileTable)
        val _existingProfileTable: TableInfo = TableInfo.read(db, "profile_table")
        if (!_infoProfileTable.equals(_existingProfileTable)) {
          return RoomOpenHelper.ValidationResult(false, """
              |profile_table(kz.brivarix.hitter_domain.entities.ProfileEntity).
              | Expected:
              |""".trimMargin() + _infoProfileTable + """
              |
              | Found:
              |""".trimMargin() + _existingProfileTable)
        }
        // Reached only when both tables match.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    },
        "ea4ca520391fadf73a3a664beb9df70d", "756bd9b387a73a8bab29fe5befcefc8f")
    // Wraps the callback in a SQLite configuration named after the Room config; a null name gives
    // an in-memory database under the SupportSQLiteOpenHelper contract.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty because there are no FTS shadow tables and no views, so the tracker
    // observes just the two data tables.
    val _shadowTablesMap: MutableMap<String, String> = HashMap()
    val _viewTables: MutableMap<String, Set<String>> = HashMap()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "offline_listened_table",
        "profile_table")
  }

  public override fun clearAllTables() {
    // Throws if called on the main thread, because the work below blocks on disk writes.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // Deletes both tables in one transaction; endTransaction in finally rolls back if either
      // delete throws.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `offline_listened_table`")
      _db.execSQL("DELETE FROM `profile_table`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // After the transaction ends, forces a full WAL checkpoint and then runs VACUUM to reclaim
      // the freed space, but only when no outer transaction is still open, since SQLite cannot
      // VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
    // Maps each DAO interface to the converter classes its implementation needs, so Room can check
    // that they were supplied.
    _typeConvertersMap.put(OfflineListenedDao::class.java, OfflineListenedDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ProfileDao::class.java, ProfileDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    // No auto-migration specs are required, so the set is empty.
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    // Registers Migration2To3 for the step from version 2 to 3, the version declared in the
    // delegate.
    _autoMigrations.add(Migration2To3(2, 3))
    return _autoMigrations
  }

  public override fun getOfflineListenedDao(): OfflineListenedDao = _offlineListenedDao.value

  public override fun getProfileDao(): ProfileDao = _profileDao.value
}
