/*
 * Concrete Room implementation of LocalizationDatabase. It builds its open delegate from
 * LocalizationDatabaseCallback and tracks invalidation over the single "localization" table. It
 * registers the DAO with no type converters, declares no auto-migrations, and hands out one lazily
 * built LocalizationDao_Impl bound to this database.
 */
package my.beeline.hub.localization.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import my.beeline.hub.localization.data.db.dao.LocalizationDao
import my.beeline.hub.localization.data.db.dao.LocalizationDao_Impl
import kotlin.reflect.KClass
import localization.data.LocalizationDatabaseCallback

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class LocalizationDatabase_Impl : LocalizationDatabase() {
  /**
   * The DAO is built on the first localizationDao() call and reused afterwards, so every caller
   * shares one instance tied to this database.
   */
  private val dao: Lazy<LocalizationDao> = lazy { LocalizationDao_Impl(this) }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate = LocalizationDatabaseCallback(this)
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap = LinkedHashMap<String, String>()
    val viewTables = LinkedHashMap<String, Set<String>>()
    // There are no shadow tables or views, so only writes to "localization" notify invalidation
    // observers.
    return InvalidationTracker(this, shadowTablesMap, viewTables, "localization")
  }

  public override fun clearAllTables() {
    // The false argument tells Room the schema has no foreign keys while it empties the
    // "localization" table.
    super.performClear(false, "localization")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap = LinkedHashMap<KClass<*>, List<KClass<*>>>()
    // The DAO is listed with an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(LocalizationDao::class, emptyList<KClass<*>>())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet = LinkedHashSet<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations = ArrayList<Migration>()
    return _autoMigrations
  }

  public override fun localizationDao(): LocalizationDao = dao.value

  /**
   * Lets the open delegate, a class of its own, set up the invalidation tracker on open.
   */
  internal fun initInvalidationTracker(connection: SQLiteConnection) =
      internalInitInvalidationTracker(connection)
}
