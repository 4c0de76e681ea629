/*
 * Writes one StoryCategoryEntity into story_category with INSERT OR REPLACE, binding its seven
 * text fields to placeholders 1 to 7 in the same order as the column list.
 */
package my.beeline.hub.data.stories.room.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import my.beeline.hub.data.stories.room.entity.StoryCategoryEntity

class StoryCategoryInsertAdapter : EntityInsertAdapter<StoryCategoryEntity>() {
  /**
   * With OR REPLACE, a row that clashes on a key is deleted before the new one goes in, so saving
   * a category twice keeps only the latest values.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `story_category` (`id`,`category_name`,`category_type`,`name_color`,`refresh_icon_color`,`image_url`,`redirect_url`) VALUES (?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: StoryCategoryEntity) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.categoryName)
    statement.bindText(3, entity.categoryType)
    statement.bindText(4, entity.nameColor)
    statement.bindText(5, entity.refreshIconColor)
    statement.bindText(6, entity.imageUrl)
    statement.bindText(7, entity.redirectUrl)
  }
}
