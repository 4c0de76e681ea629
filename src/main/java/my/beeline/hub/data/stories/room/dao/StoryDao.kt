/*
 * Room DAO that stores story categories as a tree (category, items, actions) and tracks story view
 * rows. A category is read back with its items and actions in one transaction and saved top-down
 * in another. View rows are added without overwriting existing ones, and watched rows can be
 * queried by id.
 */
package my.beeline.hub.data.stories.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import my.beeline.hub.data.stories.room.entity.StoryActionEntity
import my.beeline.hub.data.stories.room.entity.StoryCategoryEntity
import my.beeline.hub.data.stories.room.entity.StoryCategoryWithItems
import my.beeline.hub.data.stories.room.entity.StoryItemEntity
import my.beeline.hub.data.stories.room.entity.StoryItemWithActions
import my.beeline.hub.data.stories.room.entity.StoryViewEntity

@Dao
interface StoryDao {

    /**
     * The transaction keeps the category row and its related item and action rows consistent. The
     * method returns null when no category has this name.
     */
    @Transaction
    @Query("SELECT * FROM stories where categoryName = :categoryName")
    fun getStoryCategory(categoryName: String): StoryCategoryWithItems?

    @Transaction
    suspend fun saveStoryCategory(storyCategory: StoryCategoryWithItems) {
        // Each item is inserted before its actions because an action's storyId foreign key must
        // point at an existing item row. The enclosing transaction commits the whole tree or none
        // of it.
        insert(storyCategory.category)
        storyCategory.items.forEach {
            insert(it.item)
            // This inner it is an action and shadows the outer it, which is the item wrapper.
            it.actions.forEach {
                insert(it)
            }
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(storyCategory: StoryCategoryEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(storyItem: StoryItemEntity)

    /**
     * An action passed with id 0 gets a fresh generated key, so REPLACE only overwrites actions
     * that already carry an existing id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(action: StoryActionEntity)

    /**
     * Ids with no view row, or whose row is not watched, are simply missing from the result.
     */
    @Query("""SELECT * FROM story_views WHERE storyId in (:ids) AND isWatched = 1""")
    suspend fun getWatchedStories(ids: List<String>): List<StoryViewEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(storyView: StoryViewEntity)

    /**
     * IGNORE leaves an existing row untouched, so its recorded state survives.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertIfNotExists(storyView: StoryViewEntity)

    /**
     * For example, with ids [a, b] where a already has a watched row, a stays watched and b gets a
     * new row with both flags false.
     */
    suspend fun addStories(storiesIds: List<String>) {
        storiesIds.forEach { id ->
            insertIfNotExists(StoryViewEntity(id, false, false))
        }
    }
}
