/*
 * Room database for analytics events, built around the single table event_analytic. Opening is
 * handed to EventDatabaseOpenDelegate, while this class tracks and clears only that table and
 * serves one lazily created EventDao_Impl bound to this database. The delegate reaches the
 * protected tracker setup through initInvalidationTracker while the database opens.
 */
package my.beeline.hub.analytics.beeline.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import eventdb.EventDao_Impl
import app.analytics.event.EventDatabaseOpenDelegate
import kotlin.reflect.KClass

class EventDatabase_Impl : EventDatabase() {
  /**
   * A default lazy is synchronized, so concurrent first calls to getEventDao share one DAO
   * instance.
   */
  private val daoLazy: Lazy<EventDao> = lazy {
    EventDao_Impl(this) 
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    return EventDatabaseOpenDelegate(this)
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap = mutableMapOf<String, String>()
    val _viewTables = mutableMapOf<String, MutableSet<String>>()
    // Both maps are empty, so there are no shadow tables or views, and only changes to
    // event_analytic notify observers.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "event_analytic")
  }

  public override fun clearAllTables() {
    super.performClear(false, "event_analytic")
  }

  protected override
      /**
       * EventDao is registered with an empty list, so it needs no type converters.
       */
      fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
      mutableMapOf<KClass<*>, List<KClass<*>>>(EventDao::class
      to emptyList())

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
      mutableSetOf<KClass<out AutoMigrationSpec>>()

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
      ArrayList()

  public override fun getEventDao(): EventDao = daoLazy.value

  /**
   * Lets the open delegate, a class of its own, set up the invalidation tracker on open.
   */
  internal fun initInvalidationTracker(connection: SQLiteConnection) =
      internalInitInvalidationTracker(connection)
}
