package my.beeline.hub.room.tables

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id defaults to 0 so a new instance can be inserted; Room treats 0 in an autoGenerate key as
 * unset and assigns the next row id.
 */
@Entity(tableName = "chat_action")
public class ChatActionEntity(
  @ColumnInfo(name = "action_url")
  public val url: String?,
  @ColumnInfo(name = "action_name")
  public val name: String,
  @ColumnInfo(name = "action_schema_id")
  public val schemaId: String,
  @ColumnInfo(name = "action_button_id")
  public val buttonId: String,
  @ColumnInfo(name = "action_step_id")
  public val stepId: String,
  @ColumnInfo(name = "action_chat_id")
  public val chatId: String,
  @PrimaryKey(autoGenerate = true)
  public val id: Int = 0,
) {
  public override fun toString(): String =
      "ChatActionEntity(url=${url}, name=${name}, schemaId=${schemaId}, buttonId=${buttonId}, stepId=${stepId}, chatId=${chatId}, id=${id})"

  /**
   * Because id is compared, an action built before insert (id 0) does not equal the stored row
   * Room reads back.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChatActionEntity) return false

    if (url != other.url) return false
    if (name != other.name) return false
    if (schemaId != other.schemaId) return false
    if (buttonId != other.buttonId) return false
    if (stepId != other.stepId) return false
    if (chatId != other.chatId) return false
    if (id != other.id) return false

    return true
  }

  public override fun hashCode(): Int {
    // A null url contributes 0. Each later field folds in as 31 * result + hash, so result 2
    // followed by a field hash of 5 gives 67.
    var result = url?.hashCode() ?: 0
    result = 31 * result + name.hashCode()
    result = 31 * result + schemaId.hashCode()
    result = 31 * result + buttonId.hashCode()
    result = 31 * result + stepId.hashCode()
    result = 31 * result + chatId.hashCode()
    result = 31 * result + id
    return result
  }
}
