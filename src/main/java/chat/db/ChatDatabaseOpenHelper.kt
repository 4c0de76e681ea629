/*
 * Creates, opens and checks a Room database of chat authors, messages and message actions at
 * schema version 13. createAllTables builds the tables, their indexes and Room's identity row.
 * onOpen turns on foreign keys for each opened connection so the cascade deletes take effect.
 * onValidateSchema rebuilds the expected shape of each table and compares it with what the
 * database holds. The DDL in createAllTables and the expectations in onValidateSchema describe the
 * same schema, so they must change together, along with the identity hash.
 */
package chat.db

import androidx.room.RoomOpenDelegate
import my.beeline.hub.room.AppDatabase_Impl
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class ChatDatabaseOpenHelper(
  public val database: AppDatabase_Impl,
) : RoomOpenDelegate(13, "ed8882695667ef3f9c9c3273aa61d2a6", "162257ef1540a74ddc74d990b5a2fb39") {
  public override fun createAllTables(connection: SQLiteConnection) {
    connection.execSQL("CREATE TABLE IF NOT EXISTS `chat_author` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `profile_url` TEXT NOT NULL, PRIMARY KEY(`id`))")
    // chat_action is created before the chat_messages table it references. This order works
    // because SQLite checks foreign keys only when rows change.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `chat_action` (`url` TEXT, `name` TEXT NOT NULL, `schema_id` TEXT NOT NULL, `button_id` TEXT NOT NULL, `step_id` TEXT NOT NULL, `chat_id` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`chat_id`) REFERENCES `chat_messages`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_action_chat_id` ON `chat_action` (`chat_id`)")
    // Deleting an author row removes that author's messages, and each removed message removes its
    // chat_action rows through the cascade above. This happens only while foreign keys are on.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `chat_messages` (`uuid` TEXT NOT NULL, `account` TEXT NOT NULL, `message` TEXT NOT NULL, `author` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`uuid`), FOREIGN KEY(`author`) REFERENCES `chat_author`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_messages_author` ON `chat_messages` (`author`)")
    connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    // The hash stored here is the same string as the first hash passed to the constructor. Room
    // compares the stored value with it when opening, so the two must stay equal.
    connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ed8882695667ef3f9c9c3273aa61d2a6')")
  }

  /**
   * Drops only the three chat tables; room_master_table is left in place.
   */
  public override fun dropAllTables(connection: SQLiteConnection) {
    connection.execSQL("DROP TABLE IF EXISTS `chat_author`")
    connection.execSQL("DROP TABLE IF EXISTS `chat_action`")
    connection.execSQL("DROP TABLE IF EXISTS `chat_messages`")
  }

  public override fun onCreate(connection: SQLiteConnection) {
  }

  public override fun onOpen(connection: SQLiteConnection) {
    connection.execSQL("PRAGMA foreign_keys = ON")
    database.initInvalidationTracker(connection)
  }

  public override fun onPreMigrate(connection: SQLiteConnection): Unit {
    dropFtsSyncTriggers(connection)
  }

  public override fun onPostMigrate(connection: SQLiteConnection) {
  }

  /**
   * Checks the three tables in turn and returns at the first one whose expected TableInfo differs
   * from the one read from the connection, printing both in the message. The result is valid only
   * when all three tables match.
   */
  public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
    val columns_chat_author: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    // The third value is NOT NULL; the fourth is the primary key position, 1 for the key column and
    // 0 otherwise.
    columns_chat_author.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
    columns_chat_author.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
    columns_chat_author.put("profile_url", TableInfo.Column("profile_url", "TEXT", true, 0, null, 1))
    val foreignKeys_chat_author: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
    val indices_chat_author: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
    val _info_chat_author: TableInfo = TableInfo("chat_author", columns_chat_author, foreignKeys_chat_author, indices_chat_author)
    val _existing_chat_author: TableInfo = TableInfo.read(connection, "chat_author")
    if (!(_info_chat_author == _existing_chat_author)) {
      return RoomOpenDelegate.ValidationResult(false, "chat_author(my.beeline.hub.room.tables.ChatAuthorEntity).\n"
          + " Expected:\n" + _info_chat_author + "\n"
          + " Found:\n" + _existing_chat_author)
    }
    val columns_chat_action: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    // url is the only column built with false for NOT NULL, matching its DDL, which has no NOT
    // NULL.
    columns_chat_action.put("url", TableInfo.Column("url", "TEXT", false, 0, null, 1))
    columns_chat_action.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
    columns_chat_action.put("schema_id", TableInfo.Column("schema_id", "TEXT", true, 0, null, 1))
    columns_chat_action.put("button_id", TableInfo.Column("button_id", "TEXT", true, 0, null, 1))
    columns_chat_action.put("step_id", TableInfo.Column("step_id", "TEXT", true, 0, null, 1))
    columns_chat_action.put("chat_id", TableInfo.Column("chat_id", "TEXT", true, 0, null, 1))
    // id has primary key position 1 because it is the table's sole key column.
    columns_chat_action.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
    val foreignKeys_chat_action: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
    // The arguments are the referenced table, the on-delete action, the on-update action, the
    // local columns and the referenced columns. This mirrors ON DELETE CASCADE ON UPDATE NO ACTION
    // from the DDL.
    foreignKeys_chat_action.add(TableInfo.ForeignKey("chat_messages", "CASCADE", "NO ACTION", listOf("chat_id"), listOf("uuid")))
    val indices_chat_action: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
    // A non-unique ascending index on chat_id, matching the CREATE INDEX statement. Its name must
    // match as well.
    indices_chat_action.add(TableInfo.Index("index_chat_action_chat_id", false, listOf("chat_id"),
        listOf("ASC")))
    val _info_chat_action: TableInfo = TableInfo("chat_action", columns_chat_action, foreignKeys_chat_action, indices_chat_action)
    val _existing_chat_action: TableInfo = TableInfo.read(connection, "chat_action")
    if (!(_info_chat_action == _existing_chat_action)) {
      return RoomOpenDelegate.ValidationResult(false, "chat_action(my.beeline.hub.room.tables.ChatActionEntity).\n"
          + " Expected:\n" + _info_chat_action + "\n"
          + " Found:\n" + _existing_chat_action)
    }
    val columns_chat_messages: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    columns_chat_messages.put("uuid", TableInfo.Column("uuid", "TEXT", true, 1, null, 1))
    columns_chat_messages.put("account", TableInfo.Column("account", "TEXT", true, 0, null, 1))
    columns_chat_messages.put("message", TableInfo.Column("message", "TEXT", true, 0, null, 1))
    columns_chat_messages.put("author", TableInfo.Column("author", "TEXT", true, 0, null, 1))
    columns_chat_messages.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1))
    val foreignKeys_chat_messages: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
    foreignKeys_chat_messages.add(TableInfo.ForeignKey("chat_author", "CASCADE", "NO ACTION", listOf("author"), listOf("id")))
    val indices_chat_messages: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
    indices_chat_messages.add(TableInfo.Index("index_chat_messages_author", false, listOf("author"),
        listOf("ASC")))
    val _info_chat_messages: TableInfo = TableInfo("chat_messages", columns_chat_messages, foreignKeys_chat_messages, indices_chat_messages)
    val _existing_chat_messages: TableInfo = TableInfo.read(connection, "chat_messages")
    if (!(_info_chat_messages == _existing_chat_messages)) {
      return RoomOpenDelegate.ValidationResult(false, "chat_messages(my.beeline.hub.room.tables.ChatMessageEntity).\n"
          + " Expected:\n" + _info_chat_messages + "\n"
          + " Found:\n" + _existing_chat_messages)
    }
    return RoomOpenDelegate.ValidationResult(true, null)
  }
}
