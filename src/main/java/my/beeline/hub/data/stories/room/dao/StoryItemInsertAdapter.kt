/*
 * Writes one StoryItemEntity into story_item with INSERT OR REPLACE, binding ten columns in list
 * order. The first six are required text; the campaign, flow execution, activity and response
 * activity ids are optional and may be stored as NULL.
 */
package my.beeline.hub.data.stories.room.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import my.beeline.hub.data.stories.room.entity.StoryItemEntity

class StoryItemInsertAdapter : EntityInsertAdapter<StoryItemEntity>() {
  /**
   * A conflicting row is replaced as a whole, so a null optional field overwrites any earlier
   * value with NULL.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `story_item` (`id`,`title`,`content`,`background_image_url`,`foreground_image_url`,`category_id`,`campaign_id`,`flow_execution_id`,`activity_id`,`response_activity_id`) VALUES (?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: StoryItemEntity) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.title)
    statement.bindText(3, entity.content)
    statement.bindText(4, entity.backgroundImageUrl)
    statement.bindText(5, entity.foregroundImageUrl)
    statement.bindText(6, entity.categoryId)
    // A null value binds SQL NULL rather than text; StoryDao_Impl's item fetcher checks isNull on
    // the same columns to read it back as null.
    val _tmpCampaignId: String? = entity.campaignId
    if (_tmpCampaignId == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpCampaignId)
    }
    val _tmpFlowExecutionId: String? = entity.flowExecutionId
    if (_tmpFlowExecutionId == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpFlowExecutionId)
    }
    val _tmpActivityId: String? = entity.activityId
    if (_tmpActivityId == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpActivityId)
    }
    val _tmpResponseActivityId: String? = entity.responseActivityId
    if (_tmpResponseActivityId == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpResponseActivityId)
    }
  }
}
