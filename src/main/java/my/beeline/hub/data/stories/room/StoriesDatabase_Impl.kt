/*
 * Implements the story database on Room: a version 2 open delegate creates four tables, switches
 * on foreign keys whenever a connection opens and checks the live schema against the expected one.
 * story_category rows own story_item rows, which own story_action rows, and each link deletes
 * children on cascade, while story_view stands alone keyed by story id. The invalidation tracker
 * and clearAllTables both name the same four tables. The DAO is built lazily from this instance on
 * the first request.
 */
package my.beeline.hub.data.stories.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass
import my.beeline.hub.data.stories.room.dao.StoryDao
import my.beeline.hub.data.stories.room.dao.StoryDao_Impl

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class StoriesDatabase_Impl : StoriesDatabase() {
  /**
   * Built once on the first storyDao() call and then shared; Kotlin's default lazy is
   * synchronized, so concurrent first callers get the same instance.
   */
  private val _storyDao: Lazy<StoryDao> = lazy {
    StoryDao_Impl(this)
  }

  override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 2 plus two hashes; the first is the identity hash that createAllTables writes into
    // room_master_table, which Room compares with the stored value when the file is opened.
    val _delegate: RoomOpenDelegate = object : RoomOpenDelegate(2,
        "d56b6f20dd0faa4fc1100c9332ffcd90", "30375d28cf83753ca972290218f521f1") {
      // Every statement uses IF NOT EXISTS, so running this against a file that already holds
      // these tables leaves them unchanged.
      override fun createAllTables(connection: SQLiteConnection) {
        // View state per story id; there is no foreign key, so a row here outlives deletion of the
        // matching story_item.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `story_view` (`story_id` TEXT NOT NULL, `is_viewed` INTEGER NOT NULL, `sent_to_backend` INTEGER NOT NULL, PRIMARY KEY(`story_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `story_category` (`id` TEXT NOT NULL, `category_name` TEXT NOT NULL, `category_type` TEXT NOT NULL, `name_color` TEXT NOT NULL, `refresh_icon_color` TEXT NOT NULL, `image_url` TEXT NOT NULL, `redirect_url` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Unique index: two categories with different ids but the same category_name cannot both
        // be stored.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_story_category_category_name` ON `story_category` (`category_name`)")
        // The campaign, flow execution, activity and response activity ids are the only nullable
        // columns in the schema; deleting a category removes its items through ON DELETE CASCADE.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `story_item` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `background_image_url` TEXT NOT NULL, `foreground_image_url` TEXT NOT NULL, `category_id` TEXT NOT NULL, `campaign_id` TEXT, `flow_execution_id` TEXT, `activity_id` TEXT, `response_activity_id` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`category_id`) REFERENCES `story_category`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Indexes the child key so cascades and per-category lookups avoid a full scan of
        // story_item.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_story_item_category_id` ON `story_item` (`category_id`)")
        // Actions get an autoincrement integer id and cascade away with their story, so deleting
        // one category removes its items and then those items' actions.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `story_action` (`name` TEXT NOT NULL, `value` TEXT NOT NULL, `url` TEXT NOT NULL, `button_style` TEXT NOT NULL, `story_id` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`story_id`) REFERENCES `story_item`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_story_action_story_id` ON `story_action` (`story_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Fixed row 42 holds the identity hash; OR REPLACE overwrites that row instead of adding a
        // second one.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd56b6f20dd0faa4fc1100c9332ffcd90')")
      }

      // Drops the four entity tables but leaves room_master_table in place.
      override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `story_view`")
        connection.execSQL("DROP TABLE IF EXISTS `story_category`")
        connection.execSQL("DROP TABLE IF EXISTS `story_item`")
        connection.execSQL("DROP TABLE IF EXISTS `story_action`")
      }

      // No extra work is done after tables are first created.
      override fun onCreate(connection: SQLiteConnection) {
      }

      override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        // Prepares change tracking on this connection so the invalidation tracker sees later
        // writes.
        internalInitInvalidationTracker(connection)
      }

      override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes any full-text-search sync triggers before migration steps run.
        dropFtsSyncTriggers(connection)
      }

      // No extra work is done once migrations finish.
      override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Reads each table's live layout and compares it with the expected columns, foreign keys and
      // indices in the order story_view, story_category, story_item, story_action, returning at
      // the first mismatch.
      override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // Each column gives name, type, not-null flag and primary-key position, where 1 marks the
        // single key column and 0 every other column.
        val _columnsStoryView: MutableMap<String, TableInfo.Column> = mutableMapOf("story_id" to TableInfo.Column("story_id", "TEXT", true, 1, null, 1), "is_viewed" to TableInfo.Column("is_viewed", "INTEGER", true, 0, null, 1), "sent_to_backend" to TableInfo.Column("sent_to_backend", "INTEGER", true, 0, null, 1))
        val _foreignKeysStoryView: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStoryView: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoStoryView: TableInfo = TableInfo("story_view", _columnsStoryView, _foreignKeysStoryView, _indicesStoryView)
        val _existingStoryView: TableInfo = TableInfo.read(connection, "story_view")
        // Any difference fails validation with a message giving both layouts; for example, a
        // story_view table without sent_to_backend fails here before the other three tables are
        // read.
        if (!_infoStoryView.equals(_existingStoryView)) {
          return ValidationResult(false, "story_view(my.beeline.hub.data.stories.room.entity.StoryViewEntity).\n Expected:\n" +
              _infoStoryView + "\n Found:\n" + _existingStoryView)
        }
        val _columnsStoryCategory: MutableMap<String, TableInfo.Column> = mutableMapOf("id" to TableInfo.Column("id", "TEXT", true, 1, null, 1), "category_name" to TableInfo.Column("category_name", "TEXT", true, 0, null, 1), "category_type" to TableInfo.Column("category_type", "TEXT", true, 0, null, 1), "name_color" to TableInfo.Column("name_color", "TEXT", true, 0, null, 1), "refresh_icon_color" to TableInfo.Column("refresh_icon_color", "TEXT", true, 0, null, 1), "image_url" to TableInfo.Column("image_url", "TEXT", true, 0, null, 1), "redirect_url" to TableInfo.Column("redirect_url", "TEXT", true, 0, null, 1))
        val _foreignKeysStoryCategory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStoryCategory: MutableSet<TableInfo.Index> = mutableSetOf()
        // Expected unique, ascending index on category_name, matching the CREATE UNIQUE INDEX
        // statement.
        _indicesStoryCategory.add(TableInfo.Index("index_story_category_category_name", true, listOf("category_name"), listOf("ASC")))
        val _infoStoryCategory: TableInfo = TableInfo("story_category", _columnsStoryCategory, _foreignKeysStoryCategory, _indicesStoryCategory)
        val _existingStoryCategory: TableInfo = TableInfo.read(connection, "story_category")
        if (!_infoStoryCategory.equals(_existingStoryCategory)) {
          return ValidationResult(false, "story_category(my.beeline.hub.data.stories.room.entity.StoryCategoryEntity).\n Expected:\n" +
              _infoStoryCategory + "\n Found:\n" + _existingStoryCategory)
        }
        val _columnsStoryItem: MutableMap<String, TableInfo.Column> = mutableMapOf("id" to TableInfo.Column("id", "TEXT", true, 1, null, 1), "title" to TableInfo.Column("title", "TEXT", true, 0, null, 1), "content" to TableInfo.Column("content", "TEXT", true, 0, null, 1), "background_image_url" to TableInfo.Column("background_image_url", "TEXT", true, 0, null, 1), "foreground_image_url" to TableInfo.Column("foreground_image_url", "TEXT", true, 0, null, 1), "category_id" to TableInfo.Column("category_id", "TEXT", true, 0, null, 1), "campaign_id" to TableInfo.Column("campaign_id", "TEXT", false, 0, null, 1), "flow_execution_id" to TableInfo.Column("flow_execution_id", "TEXT", false, 0, null, 1), "activity_id" to TableInfo.Column("activity_id", "TEXT", false, 0, null, 1), "response_activity_id" to TableInfo.Column("response_activity_id", "TEXT", false, 0, null, 1))
        val _foreignKeysStoryItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Arguments are the parent table, the on-delete action, the on-update action, then child
        // and parent columns, matching the CASCADE and NO ACTION clauses in createAllTables.
        _foreignKeysStoryItem.add(TableInfo.ForeignKey("story_category", "CASCADE", "NO ACTION",
            listOf("category_id"), listOf("id")))
        val _indicesStoryItem: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesStoryItem.add(TableInfo.Index("index_story_item_category_id", false, listOf("category_id"), listOf("ASC")))
        val _infoStoryItem: TableInfo = TableInfo("story_item", _columnsStoryItem, _foreignKeysStoryItem, _indicesStoryItem)
        val _existingStoryItem: TableInfo = TableInfo.read(connection, "story_item")
        if (!_infoStoryItem.equals(_existingStoryItem)) {
          return ValidationResult(false, "story_item(my.beeline.hub.data.stories.room.entity.StoryItemEntity).\n Expected:\n" +
              _infoStoryItem + "\n Found:\n" + _existingStoryItem)
        }
        // Key position 1 goes to id even though it is declared last in the table.
        val _columnsStoryAction: MutableMap<String, TableInfo.Column> = mutableMapOf("name" to TableInfo.Column("name", "TEXT", true, 0, null, 1), "value" to TableInfo.Column("value", "TEXT", true, 0, null, 1), "url" to TableInfo.Column("url", "TEXT", true, 0, null, 1), "button_style" to TableInfo.Column("button_style", "TEXT", true, 0, null, 1), "story_id" to TableInfo.Column("story_id", "TEXT", true, 0, null, 1), "id" to TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        val _foreignKeysStoryAction: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysStoryAction.add(TableInfo.ForeignKey("story_item", "CASCADE", "NO ACTION",
            listOf("story_id"), listOf("id")))
        val _indicesStoryAction: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesStoryAction.add(TableInfo.Index("index_story_action_story_id", false, listOf("story_id"), listOf("ASC")))
        val _infoStoryAction: TableInfo = TableInfo("story_action", _columnsStoryAction, _foreignKeysStoryAction, _indicesStoryAction)
        val _existingStoryAction: TableInfo = TableInfo.read(connection, "story_action")
        if (!_infoStoryAction.equals(_existingStoryAction)) {
          return ValidationResult(false, "story_action(my.beeline.hub.data.stories.room.entity.StoryActionEntity).\n Expected:\n" +
              _infoStoryAction + "\n Found:\n" + _existingStoryAction)
        }
        // Reached only when all four tables match.
        return ValidationResult(true, null)
      }
    }
    return _delegate
  }

  /**
   * There are no FTS shadow tables or views, so only the four named tables are watched for
   * changes.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "story_view", "story_category", "story_item", "story_action")
  }

  override fun clearAllTables() {
    // The true flag tells Room the schema has foreign keys, so their checks are deferred while the
    // rows of all four tables are deleted.
    performClear(true, "story_view", "story_category", "story_item", "story_action")
  }

  /**
   * Registers whatever converters StoryDao_Impl reports against StoryDao, so Room can check that
   * those converter instances are supplied.
   */
  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(StoryDao::class, StoryDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are declared.
   */
  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns no auto-migrations, so the supplied spec map is never consulted.
   */
  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Every call returns the same lazily built DAO.
   */
  public override fun storyDao(): StoryDao = _storyDao.value
}
