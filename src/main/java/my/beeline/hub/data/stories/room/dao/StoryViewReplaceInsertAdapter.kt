/*
 * Writes one StoryViewEntity into story_view with INSERT OR REPLACE, so a row conflicting on a key
 * is overwritten with the new values.
 */
package my.beeline.hub.data.stories.room.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import my.beeline.hub.data.stories.room.entity.StoryViewEntity

class StoryViewReplaceInsertAdapter : EntityInsertAdapter<StoryViewEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `story_view` (`story_id`,`is_viewed`,`sent_to_backend`) VALUES (?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: StoryViewEntity) {
    statement.bindText(1, entity.storyId)
    // true binds 1 and false binds 0, so a viewed story not yet sent stores 1 and 0.
    val _tmp: Int = if (entity.isViewed) 1 else 0
    statement.bindLong(2, _tmp.toLong())
    val _tmp_1: Int = if (entity.sentToBackend) 1 else 0
    statement.bindLong(3, _tmp_1.toLong())
  }
}
