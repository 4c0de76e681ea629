/*
 * Supplies the concrete MirrorFlyDatabase that Room creates. Its open delegate creates the
 * ZalderioContact table in a fresh file. On every open it checks the stored table against the
 * expected column list, so that list must stay in step with ZalderioContact and with the migration
 * in MirrorFlyDatabase. The invalidation tracker watches that one table, and contactDao hands out
 * a single ContactResolver_Impl bound to this database.
 */
package com.misarel.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.db.contacts.ContactResolver
import app.db.contacts.ContactResolver_Impl
import kotlin.reflect.KClass

class MirrorFlyDatabase_Impl : MirrorFlyDatabase() {
  /**
   * Built on the first contactDao() call and reused afterwards; Kotlin's default lazy is
   * synchronized, so concurrent first calls still produce one instance.
   */
  private val contactDaoLazy: Lazy<ContactResolver> = lazy {
    ContactResolver_Impl(this)
  }

  override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 2 must equal the @Database version; Room uses the two identity values to tell
    // whether an existing file matches this schema.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2, "1f6d873d9d061418db5d2f27b4aaf1a5", "c7e2acc3fcfecbe8e4eef4d4b270171d") {
      override fun createAllTables(connection: SQLiteConnection) {
        // jid is the only NOT NULL column and is the primary key, matching the lateinit jid
        // property; every other column accepts NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ZalderioContact` (`jid` TEXT NOT NULL, `name` TEXT, `image` TEXT, `mobileNumber` TEXT, `status` TEXT, `email` TEXT, `isMuted` INTEGER, `isBlocked` INTEGER, `isBlockedMe` INTEGER, `isAdminBlocked` INTEGER, PRIMARY KEY(`jid`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Records the schema identity in a single fixed row, which is replaced rather than
        // duplicated on repeated runs.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1f6d873d9d061418db5d2f27b4aaf1a5')")
      }

      override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `ZalderioContact`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Runs on every open, so foreign-key enforcement applies to each connection, even though
        // this table declares no foreign keys.
        connection.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Each TableInfo.Column gives the name, SQL type, not-null flag and primary-key position:
        // jid is 1 and the rest are 0, meaning they are not part of the key. The comparison with
        // read() fails if, for example, a version 1 file lacks isAdminBlocked; the failure result
        // then carries both the expected and the found descriptions.
        val _columnsZalderioContact: MutableMap<String, TableInfo.Column> = mutableMapOf("jid" to TableInfo.Column("jid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY), "name" to TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY), "image" to TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY), "mobileNumber" to TableInfo.Column("mobileNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY), "status" to TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY), "email" to TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY), "isMuted" to TableInfo.Column("isMuted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY), "isBlocked" to TableInfo.Column("isBlocked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY), "isBlockedMe" to TableInfo.Column("isBlockedMe", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY), "isAdminBlocked" to TableInfo.Column("isAdminBlocked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysZalderioContact: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesZalderioContact: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoZalderioContact: TableInfo = TableInfo("ZalderioContact", _columnsZalderioContact, _foreignKeysZalderioContact, _indicesZalderioContact)
        val _existingZalderioContact: TableInfo = read(connection, "ZalderioContact")
        if (!_infoZalderioContact.equals(_existingZalderioContact)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |ZalderioContact(com.misarel.database.model.ZalderioContact).
              | Expected:
              |""".trimMargin() + _infoZalderioContact + """
              |
              | Found:
              |""".trimMargin() + _existingZalderioContact)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // ZalderioContact is the only observed table; no shadow or view tables map onto it.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "ZalderioContact")
  }

  public override fun clearAllTables() {
    // Removes all contact rows while leaving the schema in place.
    performClear(false, "ZalderioContact")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Keyed by the DAO class, this tells Room which converter classes ContactResolver_Impl expects
    // to be supplied.
    _typeConvertersMap.put(ContactResolver::class, ContactResolver_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Empty because the schema change from 1 to 2 is handled by the hand-written migration, not by
   * an auto-migration.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun contactDao(): ContactResolver = contactDaoLazy.value
}
