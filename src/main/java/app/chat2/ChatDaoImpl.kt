/*
 * Implements ChatDao by hand on a Room database. Every primitive operation goes through
 * performSuspending on a writable connection inside a transaction. The composite ones wrap the
 * shared ChatDaoDefaults bodies in performInTransactionSuspending, so their inserts commit or roll
 * back together. Messages, authors and actions are written through insert adapters that bind
 * entity fields to positional parameters. Two helpers load related rows for a set of keys with one
 * IN query, splitting key sets above 999 into chunks, and fill the caller's ArrayMap in place.
 */
package app.chat2

import androidx.collection.ArrayMap
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import my.beeline.hub.data.models.chat.MessageResponse
import my.beeline.hub.room.tables.ChatActionEntity
import my.beeline.hub.room.tables.ChatAuthorEntity
import my.beeline.hub.room.tables.ChatMessageEntity
import app.callbacks2.ActionLambda
import app.callbacks2.ActionLambda2
import app.callbacks2.ValueCallback2
import app.chat.model.ChatMessageWithItems
import app.ui.handlers.PayDataFunction
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import my.beeline.hub.room.converter.DateConverter
import java.util.Date

class ChatDaoImpl(val database: RoomDatabase) : ChatDao {

    /**
     * Turns a message's sent date into the stored timestamp value; insertAdapter's bind is its
     * only user here.
     */
    val typeConverter = DateConverter()

    /*
    uuid: String,
    account: String,
    message: String,
    author: String,
    timestamp: Long
     */
    val insertAdapter =
        object : EntityInsertAdapter<ChatMessageEntity>() {
            // INSERT OR IGNORE: a message that clashes with a stored row on a unique key is
            // dropped and the stored row kept, so writing the same message twice leaves the first
            // copy.
            override fun createQuery(): String = "INSERT OR IGNORE INTO `chat_messages` (`uuid`,`account`,`message`,`author`,`timestamp`) VALUES (?,?,?,?,?)"

            // Parameter indices 1 to 5 follow the column order of createQuery, so reordering a
            // column in one requires the same change in the other.
            override fun bind(statement: SQLiteStatement, entity: ChatMessageEntity) {
                statement.bindText(1, entity.uuid)
                statement.bindText(2, entity.account)
                statement.bindText(3, entity.message)
                statement.bindText(4, entity.author)
                // The sent date is stored as epoch milliseconds through the date converter; no date binds NULL.
                val _tmp = typeConverter.toTimestamp(entity.sentDate)
                if (_tmp == null) statement.bindNull(5) else statement.bindLong(5, _tmp)
            }
        }
    /*
    id: String,
    name: String,
    profileUrl: String
     */
    val authorInsertAdapter: EntityInsertAdapter<ChatAuthorEntity> = ChatAuthorInsertAdapter()

    //url, name, schemaId, buttonId, stepId, chatId
    val actionInsertAdapter: EntityInsertAdapter<ChatActionEntity> = ChatActionInsertAdapter()

    override suspend fun insertAuthor(chatAuthorEntity: ChatAuthorEntity) {
        // The flags ask for a writable connection (isReadOnly false) inside a transaction
        // (inTransaction true); the work itself is the ActionLambda2 block built from this DAO,
        // the number 2 and the author.
        performSuspending(database, false, true, ActionLambda2(this, 2, chatAuthorEntity))
    }


    override suspend fun insertMessage(chatMessageEntity: ChatMessageEntity) {
        // The lambda receives the connection chosen by performSuspending and hands it to the
        // adapter, which prepares and binds the INSERT for this one message.
        performSuspending(database, false, true) { connection -> insertAdapter.insert(connection, chatMessageEntity) }
    }

    override suspend fun insertActions(actions: ChatActionEntity) {
        performSuspending(database, false, true, ValueCallback2(this, 3, actions))
    }

    override suspend fun insertSystemAuthors() {
        // Runs the shared body in one transaction with this DAO as its target, so the two author
        // inserts succeed or fail together.
        performInTransactionSuspending(database) {
            ChatDao.ChatDaoDefaults.insertSystemAuthors(this)
        }
    }

    override suspend fun updateDeliveryStatus(uuid: String, date: Date) {
        // Same writable, transactional run as the inserts, with the PayDataFunction block built
        // from this DAO, the date, the number 1 and the uuid.
        performSuspending(database, false, true, PayDataFunction(this, date, 1, uuid))
    }

    override suspend fun addCurrentUserMessage(
        message: String,
        uuid: String,
        account: String,
    ) {
        // If any insert in the shared body throws, the transaction rolls back, so no author or
        // message row written by this call remains.
        performInTransactionSuspending(database) {
            ChatDao.ChatDaoDefaults.addCurrentUserMessage(
                this,
                message,
                uuid,
                account
            )
        }
    }

    override suspend fun addMessage(messageResponse: MessageResponse, uuid: String, account: String) {
        // The message and all its button actions commit together; a failure on any one button
        // rolls back the message as well.
        performInTransactionSuspending(database) {
            ChatDao.ChatDaoDefaults.addMessage(
                this,
                messageResponse,
                uuid,
                account
            )
        }
    }

    override suspend fun getChat(account: String): List<ChatMessageWithItems> =
        performSuspending(database, true, true, ActionLambda(account, 4, this)) as List<ChatMessageWithItems>



    /**
     * Appends to each list in chatActions the chat_action rows whose chat_id equals that key,
     * using one IN query over all keys. Existing list contents and the map's keys are left as they
     * are.
     */
    fun fillActionsByChatId(
        db: SQLiteConnection,
        chatActions: ArrayMap<String, ArrayList<ChatActionEntity>>
    ) {
        val _tmpKeySet = chatActions.keys
        // No keys means nothing to look up, so it returns without touching the database.
        if (_tmpKeySet.isEmpty()) {
            return
        }
        // large key sets are fetched in chunks
        if (chatActions.size > 999) {
            recursiveFetchArrayMap(chatActions, true) { fillActionsByChatId(db, it) }
            return
        }
        // The column order here fixes the indices 0 to 6 read below; for three keys the finished
        // SQL ends in IN (?,?,?), bound 1 to 3 in key-set iteration order.
        val _stringBuilder = StringBuilder("SELECT `url`,`name`,`schema_id`,`button_id`,`step_id`,`chat_id`,`id` FROM `chat_action` WHERE `chat_id` IN (")
        val _inputSize = _tmpKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        val _stmt = db.prepare(_sql)
        var _argIndex = 1
        for (_item: String in _tmpKeySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            // Finds where chat_id sits in the result (index 5 for this SELECT); -1 means the
            // column is absent, and the method returns with every list unchanged while finally
            // still closes the statement.
            val _itemKeyIndex = getColumnIndex(_stmt, "chat_id")
            if (_itemKeyIndex == -1) {
                return
            }
            val _cursorIndexOfUrl = 0
            val _cursorIndexOfName = 1
            val _cursorIndexOfSchemaId = 2
            val _cursorIndexOfButtonId = 3
            val _cursorIndexOfStepId = 4
            val _cursorIndexOfChatId = 5
            val _cursorIndexOfId = 6
            // Each row goes to the list of its chat_id; a row whose key has no entry in the map is
            // skipped.
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                val _tmpRelationTmp: MutableList<ChatActionEntity>? = chatActions[_tmpKey]
                if (_tmpRelationTmp != null) {
                    val _item_1: ChatActionEntity
                    // Only url may be NULL; the other text columns are read as non-null.
                    val _tmpUrl: String? = if (_stmt.isNull(_cursorIndexOfUrl)) null else _stmt.getText(
                        _cursorIndexOfUrl
                    )
                    val _tmpName: String = _stmt.getText(_cursorIndexOfName)
                    val _tmpSchemaId: String = _stmt.getText(_cursorIndexOfSchemaId)
                    val _tmpButtonId: String = _stmt.getText(_cursorIndexOfButtonId)
                    val _tmpStepId: String = _stmt.getText(_cursorIndexOfStepId)
                    val _tmpChatId: String = _stmt.getText(_cursorIndexOfChatId)
                    // The stored id is read as a Long and narrowed to Int, so a value above
                    // Int.MAX_VALUE wraps.
                    val _tmpId: Int = _stmt.getLong(_cursorIndexOfId).toInt()
                    _item_1 = ChatActionEntity(
                        _tmpUrl,
                        _tmpName,
                        _tmpSchemaId,
                        _tmpButtonId,
                        _tmpStepId,
                        _tmpChatId,
                        _tmpId
                    )
                    _tmpRelationTmp.add(_item_1)
                }
            }
        } finally {
            // Closing in finally releases the statement after the early return and after any read
            // error alike.
            _stmt.close()
        }
    }

    /**
     * Replaces the value of each id key in authors with the chat_author row for that id; ids with
     * no row keep their previous value.
     */
    fun fillAuthorsById(
        db: SQLiteConnection,
        authors: ArrayMap<String, ChatAuthorEntity?>
    ) {
        val _tmpKeySet = authors.keys
        if (_tmpKeySet.isEmpty()) {
            return
        }
        // large key sets are fetched in chunks
        if (authors.size > 999) {
            // Passes false to the chunking helper, unlike the action fill, because each key here
            // holds one author rather than a list.
            recursiveFetchArrayMap(authors, false) { fillAuthorsById(db, it) }
            return
        }
        val _stringBuilder = StringBuilder("SELECT `id`,`name`,`profile_url` FROM `chat_author` WHERE `id` IN (")
        val _inputSize = _tmpKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        val _stmt = db.prepare(_sql)
        var _argIndex = 1
        for (_item: String in _tmpKeySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            // The key is the id column itself (index 0 here); -1 ends the method with the map
            // unchanged.
            val _itemKeyIndex = getColumnIndex(_stmt, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            val _cursorIndexOfId = 0
            val _cursorIndexOfName = 1
            val _cursorIndexOfProfileUrl = 2
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                // containsKey is used because a present key may still map to null, which a
                // get-and-check would confuse with an absent key.
                if (authors.containsKey(_tmpKey)) {
                    val _item_1: ChatAuthorEntity
                    val _tmpId: String = _stmt.getText(_cursorIndexOfId)
                    val _tmpName: String = _stmt.getText(_cursorIndexOfName)
                    val _tmpProfileUrl: String = _stmt.getText(_cursorIndexOfProfileUrl)
                    _item_1 = ChatAuthorEntity(_tmpId, _tmpName, _tmpProfileUrl)
                    // put on an existing key only changes its value, so the map's key set and size
                    // stay the same.
                    authors.put(_tmpKey, _item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Writes authors with INSERT OR IGNORE, so an author clashing with a stored row on a unique
     * key keeps the stored name and profile URL.
     */
    class ChatAuthorInsertAdapter : EntityInsertAdapter<ChatAuthorEntity>() {
        override fun createQuery(): String =
            "INSERT OR IGNORE INTO `chat_author` (`id`,`name`,`profile_url`) VALUES (?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: ChatAuthorEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.name)
            statement.bindText(3, entity.profileUrl)
        }
    }

    class ChatActionInsertAdapter : EntityInsertAdapter<ChatActionEntity>() {
        /**
         * INSERT OR REPLACE: a row clashing on a unique key replaces the stored one. nullif turns
         * an id of 0 into NULL and writes any other id as given. An action built with id 0, as
         * ChatDaoDefaults.addMessage builds them, is inserted with id NULL.
         */
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `chat_action` (`url`,`name`,`schema_id`,`button_id`,`step_id`,`chat_id`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))"

        override fun bind(statement: SQLiteStatement, entity: ChatActionEntity) {
            val _tmpUrl: String? = entity.url
            // url is the only nullable field, so it alone needs a bindNull branch.
            if (_tmpUrl == null) {
                statement.bindNull(1)
            } else {
                statement.bindText(1, _tmpUrl)
            }
            statement.bindText(2, entity.name)
            statement.bindText(3, entity.schemaId)
            statement.bindText(4, entity.buttonId)
            statement.bindText(5, entity.stepId)
            statement.bindText(6, entity.chatId)
            // Bound as a Long; the nullif in the query decides whether a 0 reaches the table.
            statement.bindLong(7, entity.id.toLong())
        }
    }

}
