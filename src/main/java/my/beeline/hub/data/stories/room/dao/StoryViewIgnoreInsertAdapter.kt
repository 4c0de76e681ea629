/*
 * Writes one StoryViewEntity into story_view with INSERT OR IGNORE; when the row conflicts on a
 * key, nothing is written and the stored flags stay as they were.
 */
package my.beeline.hub.data.stories.room.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import my.beeline.hub.data.stories.room.entity.StoryViewEntity

class StoryViewIgnoreInsertAdapter : EntityInsertAdapter<StoryViewEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR IGNORE INTO `story_view` (`story_id`,`is_viewed`,`sent_to_backend`) VALUES (?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: StoryViewEntity) {
    statement.bindText(1, entity.storyId)
    // Booleans go in as 1 or 0, and reads treat any non-zero value as true.
    val _tmp: Int = if (entity.isViewed) 1 else 0
    statement.bindLong(2, _tmp.toLong())
    val _tmp_1: Int = if (entity.sentToBackend) 1 else 0
    statement.bindLong(3, _tmp_1.toLong())
  }
}
