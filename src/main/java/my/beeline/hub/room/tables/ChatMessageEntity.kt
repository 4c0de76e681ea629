/*
 * Room row for one chat message in chat_messages, keyed by uuid and tied to its author in
 * chat_author; sentDate may be null and is stored through DateConverter.
 */
package my.beeline.hub.room.tables

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

/**
 * CASCADE deletes an author's messages along with the author and rewrites their author column if
 * the author id changes. The index on that column keeps those lookups from scanning the whole
 * table.
 */
@Entity(
  tableName = "chat_messages",
  indices = [
    Index(
      value = arrayOf("chat_msg_author_id"),
    ),
  ],
  foreignKeys = [
    ForeignKey(
      entity = ChatAuthorEntity::class,
      parentColumns = arrayOf("chat_author_id"),
      childColumns = arrayOf("chat_msg_author_id"),
      onDelete = ForeignKey.CASCADE,
      onUpdate = ForeignKey.CASCADE,
    ),
  ],
)
public class ChatMessageEntity(
  @PrimaryKey
  @ColumnInfo(name = "chat_msg_uuid")
  public val uuid: String,
  @ColumnInfo(name = "chat_msg_account_id")
  public val account: String,
  @ColumnInfo(name = "chat_msg_text")
  public val message: String,
  @ColumnInfo(name = "chat_msg_author_id")
  public val author: String,
  @ColumnInfo(name = "chat_msg_sent_date")
  public val sentDate: Date?,
)
