package chat.db

import androidx.room.F_2
import my.beeline.hub.room.AppDatabase_Impl
import com.google.android.gms.internal.measurement.M2_2
import j3.b_2
import O4.a_2

internal class ChatDatabaseOpenHelper(
  public val database: AppDatabase_Impl,
) : F_2(13, "ed8882695667ef3f9c9c3273aa61d2a6", "1610626fcaa35cbf75b6cdfbc0416db8") {
  public override fun createAllTables(connection: a_2) {
    b_2.c("CREATE TABLE IF NOT EXISTS `chat_author` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `profile_url` TEXT NOT NULL, PRIMARY KEY(`id`))", connection)
    // chat_action rows are deleted with their parent message, because of ON DELETE CASCADE on
    // chat_id.
    b_2.c("CREATE TABLE IF NOT EXISTS `chat_action` (`url` TEXT, `name` TEXT NOT NULL, `schema_id` TEXT NOT NULL, `button_id` TEXT NOT NULL, `step_id` TEXT NOT NULL, `chat_id` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`chat_id`) REFERENCES `chat_messages`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )", connection)
    b_2.c("CREATE INDEX IF NOT EXISTS `index_chat_action_chat_id` ON `chat_action` (`chat_id`)", connection)
    // Deleting an author cascades to that author's messages and, through chat_action, to their
    // actions.
    b_2.c("CREATE TABLE IF NOT EXISTS `chat_messages` (`uuid` TEXT NOT NULL, `account` TEXT NOT NULL, `message` TEXT NOT NULL, `author` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`uuid`), FOREIGN KEY(`author`) REFERENCES `chat_author`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", connection)
    b_2.c("CREATE INDEX IF NOT EXISTS `index_chat_messages_author` ON `chat_messages` (`author`)", connection)
    // Row id 42 holds the schema identity hash that is checked against the expected hash when the
    // database is opened.
    b_2.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", connection)
    b_2.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ed8882695667ef3f9c9c3273aa61d2a6')", connection)
  }

  /**
   * Only the three entity tables are dropped; room_master_table is left for createAllTables to
   * overwrite.
   */
  public override fun dropAllTables(connection: a_2) {
    b_2.c("DROP TABLE IF EXISTS `chat_author`", connection)
    b_2.c("DROP TABLE IF EXISTS `chat_action`", connection)
    b_2.c("DROP TABLE IF EXISTS `chat_messages`", connection)
  }

  public override fun onCreate(connection: a_2) {
  }

  public override fun onOpen(connection: a_2) {
    // SQLite turns foreign keys off by default and the setting lasts only for the connection, so
    // the cascades depend on it being set on every open.
    b_2.c("PRAGMA foreign_keys = ON", connection)
    database.internalInitInvalidationTracker(connection)
  }

  public override fun onPreMigrate(connection: a_2): Unit {
    M2_2.o(connection)
  }

  public override fun onPostMigrate(connection: a_2) {
  }

  /**
   * Tables are checked in the same order they are created. The first mismatch returns false with
   * the expected and found layouts, and later tables are not checked.
   */
  public override fun onValidateSchema(connection: a_2): F_2.a_2 {
    val columns_chat_author: MutableMap<String, K4.l_2.a_2> = LinkedHashMap()
    // The first value is the primary key position, 1 for the key column and 0 otherwise. The last
    // flag is NOT NULL.
    columns_chat_author.put("id", K4.l_2.a_2(1, 1, "id", "TEXT", null, true))
    columns_chat_author.put("name", K4.l_2.a_2(0, 1, "name", "TEXT", null, true))
    columns_chat_author.put("profile_url", K4.l_2.a_2(0, 1, "profile_url", "TEXT", null, true))
    val foreignKeys_chat_author: MutableSet<K4.l_2.c_2> = mutableSetOf<K4.l_2.c_2>()
    val indices_chat_author: MutableSet<K4.l_2.d_2> = mutableSetOf<K4.l_2.d_2>()
    val _info_chat_author: K4.l_2 = K4.l_2("chat_author", columns_chat_author, foreignKeys_chat_author, indices_chat_author)
    val _existing_chat_author: K4.l_2 = K4.l_2.b_2.a("chat_author", connection)
    if (!(_info_chat_author == _existing_chat_author)) {
      return F_2.a_2(false, "chat_author(my.beeline.hub.room.tables.ChatAuthorEntity).\n"
          + " Expected:\n" + _info_chat_author + "\n"
          + " Found:\n" + _existing_chat_author)
    }
    val columns_chat_action: MutableMap<String, K4.l_2.a_2> = LinkedHashMap()
    // url is the only nullable column, matching the CREATE TABLE statement above.
    columns_chat_action.put("url", K4.l_2.a_2(0, 1, "url", "TEXT", null, false))
    columns_chat_action.put("name", K4.l_2.a_2(0, 1, "name", "TEXT", null, true))
    columns_chat_action.put("schema_id", K4.l_2.a_2(0, 1, "schema_id", "TEXT", null, true))
    columns_chat_action.put("button_id", K4.l_2.a_2(0, 1, "button_id", "TEXT", null, true))
    columns_chat_action.put("step_id", K4.l_2.a_2(0, 1, "step_id", "TEXT", null, true))
    columns_chat_action.put("chat_id", K4.l_2.a_2(0, 1, "chat_id", "TEXT", null, true))
    columns_chat_action.put("id", K4.l_2.a_2(1, 1, "id", "INTEGER", null, true))
    val foreignKeys_chat_action: MutableSet<K4.l_2.c_2> = mutableSetOf<K4.l_2.c_2>()
    // The arguments give the parent table, the delete action and the update action, then the child
    // and parent columns. These must match the DDL exactly.
    foreignKeys_chat_action.add(K4.l_2.c_2("chat_messages", "CASCADE", "NO ACTION", M2_2.C("chat_id"), M2_2.C("uuid")))
    val indices_chat_action: MutableSet<K4.l_2.d_2> = mutableSetOf<K4.l_2.d_2>()
    // The index is non-unique and ascending on chat_id, the same as index_chat_action_chat_id in
    // createAllTables.
    indices_chat_action.add(K4.l_2.d_2("index_chat_action_chat_id", false, M2_2.C("chat_id"),
        M2_2.C("ASC")))
    val _info_chat_action: K4.l_2 = K4.l_2("chat_action", columns_chat_action, foreignKeys_chat_action, indices_chat_action)
    val _existing_chat_action: K4.l_2 = K4.l_2.b_2.a("chat_action", connection)
    if (!(_info_chat_action == _existing_chat_action)) {
      return F_2.a_2(false, "chat_action(my.beeline.hub.room.tables.ChatActionEntity).\n"
          + " Expected:\n" + _info_chat_action + "\n"
          + " Found:\n" + _existing_chat_action)
    }
    val columns_chat_messages: MutableMap<String, K4.l_2.a_2> = LinkedHashMap()
    columns_chat_messages.put("uuid", K4.l_2.a_2(1, 1, "uuid", "TEXT", null, true))
    columns_chat_messages.put("account", K4.l_2.a_2(0, 1, "account", "TEXT", null, true))
    columns_chat_messages.put("message", K4.l_2.a_2(0, 1, "message", "TEXT", null, true))
    columns_chat_messages.put("author", K4.l_2.a_2(0, 1, "author", "TEXT", null, true))
    columns_chat_messages.put("timestamp", K4.l_2.a_2(0, 1, "timestamp", "INTEGER", null, true))
    val foreignKeys_chat_messages: MutableSet<K4.l_2.c_2> = mutableSetOf<K4.l_2.c_2>()
    foreignKeys_chat_messages.add(K4.l_2.c_2("chat_author", "CASCADE", "NO ACTION", M2_2.C("author"), M2_2.C("id")))
    val indices_chat_messages: MutableSet<K4.l_2.d_2> = mutableSetOf<K4.l_2.d_2>()
    indices_chat_messages.add(K4.l_2.d_2("index_chat_messages_author", false, M2_2.C("author"),
        M2_2.C("ASC")))
    val _info_chat_messages: K4.l_2 = K4.l_2("chat_messages", columns_chat_messages, foreignKeys_chat_messages, indices_chat_messages)
    val _existing_chat_messages: K4.l_2 = K4.l_2.b_2.a("chat_messages", connection)
    if (!(_info_chat_messages == _existing_chat_messages)) {
      return F_2.a_2(false, "chat_messages(my.beeline.hub.room.tables.ChatMessageEntity).\n"
          + " Expected:\n" + _info_chat_messages + "\n"
          + " Found:\n" + _existing_chat_messages)
    }
    return F_2.a_2(true, null)
  }
}
