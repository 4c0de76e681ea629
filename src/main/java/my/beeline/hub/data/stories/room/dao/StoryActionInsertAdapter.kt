/*
 * Writes one StoryActionEntity row into story_action with INSERT OR REPLACE, binding the entity's
 * five text fields and its id to the six placeholders in column order.
 */
package my.beeline.hub.data.stories.room.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import my.beeline.hub.data.stories.room.entity.StoryActionEntity

class StoryActionInsertAdapter : EntityInsertAdapter<StoryActionEntity>() {
  /**
   * nullif turns a bound id of 0 into NULL, while any other id, such as 7, is written as given.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `story_action` (`name`,`value`,`url`,`button_style`,`story_id`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))"

  protected override fun bind(statement: SQLiteStatement, entity: StoryActionEntity) {
    statement.bindText(1, entity.name)
    statement.bindText(2, entity.value)
    statement.bindText(3, entity.url)
    statement.bindText(4, entity.buttonStyle)
    statement.bindText(5, entity.storyId)
    statement.bindLong(6, entity.id.toLong())
  }
}
