/*
 * Implements StoryDao on top of a RoomDatabase. Writes go through five insert adapters, each run
 * on a connection taken by performSuspending, and story views have both a replacing and an
 * ignoring adapter. Reads run SQL directly: getWatchedStories filters story_view by a list of ids,
 * and getStoryCategory loads one category, then its story items, then each item's actions,
 * chaining the two private relation fetchers so each level is filled from a map keyed by its
 * parent's id. addStories and saveStoryCategory wrap StoryDao's default bodies in one transaction.
 */
package my.beeline.hub.data.stories.room.dao

import androidx.collection.ArrayMap
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import my.beeline.hub.data.stories.room.entity.StoryActionEntity
import my.beeline.hub.data.stories.room.entity.StoryCategoryEntity
import my.beeline.hub.data.stories.room.entity.StoryCategoryWithItems
import my.beeline.hub.data.stories.room.entity.StoryItemEntity
import my.beeline.hub.data.stories.room.entity.StoryItemWithActions
import my.beeline.hub.data.stories.room.entity.StoryViewEntity

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "LocalVariableName", "REDUNDANT_NULLABLE")
public class StoryDao_Impl(
  __db: RoomDatabase,
) : StoryDao {
  /**
   * Supplies the connections that every query and insert in this class runs on.
   */
  private val __db: RoomDatabase

  /**
   * Used by insert(StoryViewEntity); replaces a conflicting view row.
   */
  private val __insertAdapterOfStoryViewEntity: EntityInsertAdapter<StoryViewEntity>

  private val __insertAdapterOfStoryCategoryEntity: EntityInsertAdapter<StoryCategoryEntity>

  private val __insertAdapterOfStoryItemEntity: EntityInsertAdapter<StoryItemEntity>

  private val __insertAdapterOfStoryActionEntity: EntityInsertAdapter<StoryActionEntity>

  /**
   * Used by insertIfNotExists; leaves a conflicting view row untouched.
   */
  private val __insertAdapterOfStoryViewEntity_1: EntityInsertAdapter<StoryViewEntity>
  /**
   * Each adapter is created once here and reused for every call on this DAO.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfStoryViewEntity = StoryViewReplaceInsertAdapter()
    this.__insertAdapterOfStoryCategoryEntity = StoryCategoryInsertAdapter()
    this.__insertAdapterOfStoryItemEntity = StoryItemInsertAdapter()
    this.__insertAdapterOfStoryActionEntity = StoryActionInsertAdapter()
    this.__insertAdapterOfStoryViewEntity_1 = StoryViewIgnoreInsertAdapter()
  }

  /**
   * Runs StoryDao's default addStories inside one suspending transaction, so everything it writes
   * through this DAO commits together or is rolled back if it throws.
   */
  public override suspend fun addStories(storiesIds: List<String>): Unit =
      performInTransactionSuspending(__db) {
    super@StoryDao_Impl.addStories(storiesIds)
  }

  /**
   * Matches the argument against category_type, not category_name. Runs blocking, read-only and
   * inside a transaction, so the category, item and action queries all read the same state of the
   * database.
   */
  public override fun getStoryCategory(categoryName: String): StoryCategoryWithItems? {
    val _sql: String = "SELECT * FROM story_category WHERE category_type = ?"
    return performBlocking(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, categoryName)
        // Positions are looked up by name because SELECT * does not fix the column order; a
        // missing column throws here.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "category_name")
        val _columnIndexOfCategoryType: Int = getColumnIndexOrThrow(_stmt, "category_type")
        val _columnIndexOfNameColor: Int = getColumnIndexOrThrow(_stmt, "name_color")
        val _columnIndexOfRefreshIconColor: Int = getColumnIndexOrThrow(_stmt,
            "refresh_icon_color")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
        val _columnIndexOfRedirectUrl: Int = getColumnIndexOrThrow(_stmt, "redirect_url")
        // Maps each category id to the list that the item fetcher fills.
        val _collectionItems: ArrayMap<String, MutableList<StoryItemWithActions>> =
            ArrayMap<String, MutableList<StoryItemWithActions>>()
        // The first pass only gathers keys; containsKey keeps a repeated id from replacing a list
        // already created.
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionItems.containsKey(_tmpKey)) {
            _collectionItems.put(_tmpKey, mutableListOf<StoryItemWithActions>())
          }
        }
        // reset rewinds the statement to before its first row and keeps the bound argument, so the
        // step below rereads the same rows.
        _stmt.reset()
        // Fills each list with the category's items and their actions before any result object is
        // built.
        __fetchRelationshipstoryItemAsmyBeelineHubDataStoriesRoomEntityStoryItemWithActions(_connection,
            _collectionItems)
        val _result: StoryCategoryWithItems?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCategoryName: String
          _tmpCategoryName = _stmt.getText(_columnIndexOfCategoryName)
          val _tmpCategoryType: String
          _tmpCategoryType = _stmt.getText(_columnIndexOfCategoryType)
          val _tmpNameColor: String
          _tmpNameColor = _stmt.getText(_columnIndexOfNameColor)
          val _tmpRefreshIconColor: String
          _tmpRefreshIconColor = _stmt.getText(_columnIndexOfRefreshIconColor)
          val _tmpImageUrl: String
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          val _tmpRedirectUrl: String
          _tmpRedirectUrl = _stmt.getText(_columnIndexOfRedirectUrl)
          val _tmpCategory: StoryCategoryEntity = StoryCategoryEntity(_tmpId, _tmpCategoryName,
              _tmpCategoryType, _tmpNameColor, _tmpRefreshIconColor, _tmpImageUrl, _tmpRedirectUrl)
          val _tmpItemsCollection: MutableList<StoryItemWithActions>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          // getValue finds the key because the first pass added every id this query returns.
          _tmpItemsCollection = _collectionItems.getValue(_tmpKey_1)
          val _tmpItems: MutableList<StoryItemWithActions> = _tmpItemsCollection
          _result = StoryCategoryWithItems(_tmpCategory, _tmpItems)
        } else {
          _result = null
        }
        return@performBlocking _result
      } finally {
        // The statement is closed even when reading or the relation fetch throws.
        _stmt.close()
      }
    }
  }

  /**
   * Builds one placeholder per id, so three ids give "IN (?,?,?)", and binds them in list order.
   * Runs read-only outside a transaction. Ids with no story_view row produce no element, and a
   * repeated id still matches each row once.
   */
  public override suspend fun getWatchedStories(ids: List<String>): List<StoryViewEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM story_view WHERE story_id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in ids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfStoryId: Int = getColumnIndexOrThrow(_stmt, "story_id")
        val _columnIndexOfIsViewed: Int = getColumnIndexOrThrow(_stmt, "is_viewed")
        val _columnIndexOfSentToBackend: Int = getColumnIndexOrThrow(_stmt,
            "sent_to_backend")
        val _result: MutableList<StoryViewEntity> = mutableListOf<StoryViewEntity>()
        while (_stmt.step()) {
          val _item_1: StoryViewEntity
          val _tmpStoryId: String
          _tmpStoryId = _stmt.getText(_columnIndexOfStoryId)
          val _tmpIsViewed: Boolean
          val _tmp: Int
          // Booleans are stored as integers, and any non-zero value reads as true.
          _tmp = _stmt.getLong(_columnIndexOfIsViewed).toInt()
          _tmpIsViewed = _tmp != 0
          val _tmpSentToBackend: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfSentToBackend).toInt()
          _tmpSentToBackend = _tmp_1 != 0
          _item_1 = StoryViewEntity(_tmpStoryId, _tmpIsViewed, _tmpSentToBackend)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Writes through the OR REPLACE adapter, so a row conflicting on a key is overwritten with the
   * new flags.
   */
  public override suspend fun insert(storyView: StoryViewEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfStoryViewEntity.insert(_connection, storyView)
  }

  /**
   * Writes through the OR IGNORE adapter, so a conflicting row keeps its stored flags and this
   * call changes nothing.
   */
  public override suspend fun insertIfNotExists(storyView: StoryViewEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfStoryViewEntity_1.insert(_connection, storyView)
  }

  /**
   * Same transaction wrapping as addStories, around StoryDao's default saveStoryCategory.
   */
  public override suspend fun saveStoryCategory(storyCategory: StoryCategoryWithItems): Unit =
      performInTransactionSuspending(__db) {
    super@StoryDao_Impl.saveStoryCategory(storyCategory)
  }

  /**
   * Each single-entity insert below is a write run through performSuspending inside a transaction,
   * and all three replace a row that conflicts on a key.
   */
  public override suspend fun insert(storyCategory: StoryCategoryEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfStoryCategoryEntity.insert(_connection, storyCategory)
  }

  public override suspend fun insert(storyItem: StoryItemEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfStoryItemEntity.insert(_connection, storyItem)
  }

  /**
   * A zero action id reaches the table as NULL through the adapter's nullif.
   */
  public override suspend fun insert(action: StoryActionEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfStoryActionEntity.insert(_connection, action)
  }

  private
      /**
       * Fills each list in _map with the story_action rows whose story_id equals that list's key;
       * the keys are story item ids handed in by the item fetcher. An empty map returns without
       * running a query.
       */
      fun __fetchRelationshipstoryActionAsmyBeelineHubDataStoriesRoomEntityStoryActionEntity(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<StoryActionEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks to stay within SQLite's bind-argument limit.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipstoryActionAsmyBeelineHubDataStoriesRoomEntityStoryActionEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The explicit column list fixes the positions that the constant indexes below rely on.
    _stringBuilder.append("SELECT `name`,`value`,`url`,`button_style`,`story_id`,`id` FROM `story_action` WHERE `story_id` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in the map's iteration order, and the placeholder count equals the map size,
    // so each key gets exactly one slot.
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "story_id")
      // Without a story_id column no row can be grouped, so every list stays empty.
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfName: Int = 0
      val _columnIndexOfValue: Int = 1
      val _columnIndexOfUrl: Int = 2
      val _columnIndexOfButtonStyle: Int = 3
      val _columnIndexOfStoryId: Int = 4
      val _columnIndexOfId: Int = 5
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // Rows whose key has no list in the map are skipped.
        val _tmpRelation: MutableList<StoryActionEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: StoryActionEntity
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpValue: String
          _tmpValue = _stmt.getText(_columnIndexOfValue)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpButtonStyle: String
          _tmpButtonStyle = _stmt.getText(_columnIndexOfButtonStyle)
          val _tmpStoryId: String
          _tmpStoryId = _stmt.getText(_columnIndexOfStoryId)
          val _tmpId: Int
          // The id comes back as a 64-bit value and is narrowed to Int.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          _item_1 = StoryActionEntity(_tmpName, _tmpValue, _tmpUrl, _tmpButtonStyle, _tmpStoryId,
              _tmpId)
          // Actions are appended in the order the query returns them.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // Closed in finally, so an exception while reading rows still releases the statement.
      _stmt.close()
    }
  }

  private
      /**
       * Fills each list in _map with the story_item rows whose category_id equals its key, each
       * item paired with its actions. The rows are read twice: first to collect item ids, then,
       * after the action fetcher has filled those ids' lists, to build the StoryItemWithActions
       * objects.
       */
      fun __fetchRelationshipstoryItemAsmyBeelineHubDataStoriesRoomEntityStoryItemWithActions(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<StoryItemWithActions>>) {
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks to stay within SQLite's bind-argument limit.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipstoryItemAsmyBeelineHubDataStoriesRoomEntityStoryItemWithActions(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`title`,`content`,`background_image_url`,`foreground_image_url`,`category_id`,`campaign_id`,`flow_execution_id`,`activity_id`,`response_activity_id` FROM `story_item` WHERE `category_id` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // Grouping into _map uses category_id, while the action lookup below uses the item id.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "category_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfTitle: Int = 1
      val _columnIndexOfContent: Int = 2
      val _columnIndexOfBackgroundImageUrl: Int = 3
      val _columnIndexOfForegroundImageUrl: Int = 4
      val _columnIndexOfCategoryId: Int = 5
      val _columnIndexOfCampaignId: Int = 6
      val _columnIndexOfFlowExecutionId: Int = 7
      val _columnIndexOfActivityId: Int = 8
      val _columnIndexOfResponseActivityId: Int = 9
      // Keyed by item id, since story_action rows point at items through their story_id.
      val _collectionActionEntity: ArrayMap<String, MutableList<StoryActionEntity>> =
          ArrayMap<String, MutableList<StoryActionEntity>>()
      while (_stmt.step()) {
        val _tmpKey: String
        // Column 0 is the item id, not the category key.
        _tmpKey = _stmt.getText(_columnIndexOfId)
        if (!_collectionActionEntity.containsKey(_tmpKey)) {
          _collectionActionEntity.put(_tmpKey, mutableListOf<StoryActionEntity>())
        }
      }
      // Rewinds the item rows so the second pass can reread them once the action lists are filled.
      _stmt.reset()
      // With items i1 and i2 and a single action whose story_id is i1, i1 ends up with one action
      // and i2 with an empty list.
      __fetchRelationshipstoryActionAsmyBeelineHubDataStoriesRoomEntityStoryActionEntity(_connection,
          _collectionActionEntity)
      // The second pass builds each item and appends it to its category's list.
      while (_stmt.step()) {
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<StoryItemWithActions>? = _map[_tmpKey_1]
        if (_tmpRelation != null) {
          val _item_1: StoryItemWithActions
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpBackgroundImageUrl: String
          _tmpBackgroundImageUrl = _stmt.getText(_columnIndexOfBackgroundImageUrl)
          val _tmpForegroundImageUrl: String
          _tmpForegroundImageUrl = _stmt.getText(_columnIndexOfForegroundImageUrl)
          val _tmpCategoryId: String
          _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId)
          val _tmpCampaignId: String?
          if (_stmt.isNull(_columnIndexOfCampaignId)) {
            _tmpCampaignId = null
          } else {
            _tmpCampaignId = _stmt.getText(_columnIndexOfCampaignId)
          }
          val _tmpFlowExecutionId: String?
          if (_stmt.isNull(_columnIndexOfFlowExecutionId)) {
            _tmpFlowExecutionId = null
          } else {
            _tmpFlowExecutionId = _stmt.getText(_columnIndexOfFlowExecutionId)
          }
          val _tmpActivityId: String?
          if (_stmt.isNull(_columnIndexOfActivityId)) {
            _tmpActivityId = null
          } else {
            _tmpActivityId = _stmt.getText(_columnIndexOfActivityId)
          }
          val _tmpResponseActivityId: String?
          if (_stmt.isNull(_columnIndexOfResponseActivityId)) {
            _tmpResponseActivityId = null
          } else {
            _tmpResponseActivityId = _stmt.getText(_columnIndexOfResponseActivityId)
          }
          val _tmpItem: StoryItemEntity = StoryItemEntity(_tmpId, _tmpTitle, _tmpContent,
              _tmpBackgroundImageUrl, _tmpForegroundImageUrl, _tmpCategoryId, _tmpCampaignId,
              _tmpFlowExecutionId, _tmpActivityId, _tmpResponseActivityId)
          val _tmpActionsCollection: MutableList<StoryActionEntity>
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfId)
          // getValue finds a list for every item id, because the first pass stepped through the
          // same rows.
          _tmpActionsCollection = _collectionActionEntity.getValue(_tmpKey_2)
          val _tmpActions: MutableList<StoryActionEntity> = _tmpActionsCollection
          _item_1 = StoryItemWithActions(_tmpItem, _tmpActions)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * This DAO needs no type converters, so the list is empty.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
