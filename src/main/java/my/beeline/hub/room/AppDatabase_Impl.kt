/*
 * Concrete AppDatabase that wires its parts for Room: ChatDatabaseOpenHelper as the open delegate,
 * an invalidation tracker over the three chat tables, and a ChatDaoImpl made once on first
 * request. It declares no type converters for ChatDao and no auto-migrations.
 */
package my.beeline.hub.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.chat2.ChatDao
import app.chat2.ChatDaoImpl
import chat.db.ChatDatabaseOpenHelper
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass

@Suppress(names = ["ClassName", "UNCHECKED_CAST"])
public class AppDatabase_Impl : AppDatabase() {
  private val _chatDao: Lazy<ChatDao> = lazy {
    ChatDaoImpl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = ChatDatabaseOpenHelper(this)
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // These names must equal each entity's tableName exactly; the tracker reports changes only for
    // tables listed here.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "chat_author", "chat_action", "chat_messages")
  }

  public override fun clearAllTables() {
    // true tells Room the schema has foreign keys (chat_messages references chat_author), so it
    // can defer their checks while deleting.
    super.performClear(true, "chat_author", "chat_action", "chat_messages")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap[Reflection.getOrCreateKotlinClass(ChatDao::class.java)] = emptyList()
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Empty, matching the empty spec set above; at version 1 there is nothing to migrate.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun chatDao(): ChatDao = _chatDao.value

  /**
   * Lets the open delegate, a class of its own, set up the invalidation tracker on open.
   */
  internal fun initInvalidationTracker(connection: SQLiteConnection) =
      internalInitInvalidationTracker(connection)
}
