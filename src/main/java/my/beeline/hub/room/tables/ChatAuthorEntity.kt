/*
 * Room row for a chat author, keyed by its string id and stored in chat_author; chat_messages rows
 * point to it through their author column.
 */
package my.beeline.hub.room.tables

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "chat_author")
public class ChatAuthorEntity(
  @PrimaryKey
  @ColumnInfo(name = "chat_author_id")
  public val id: String,
  @ColumnInfo(name = "chat_author_name")
  public val name: String,
  @ColumnInfo(name = "chat_author_profile_url")
  public val profileUrl: String,
)
