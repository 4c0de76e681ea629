/*
 * Persists chat messages and their bodies and answers queries over them, all through the shared
 * database session. Most reads exclude rows flagged deleted, since deleting a chat only sets that
 * flag. Saving writes the message row, then its detail row, then a contact, location or media
 * record chosen by the body's type. Incoming messages are inserted only when their mid is new, and
 * a per-user placeholder notification message keeps a running count of messages in its text.
 */
package app.roster

import android.content.Context
import com.talvotra.FlyDatabase
import com.talvotra.FlyDatabaseManager
import com.zalderio.flycommons.FileLoggerUtil
import com.zalderio.flycommons.FlyUtils
import com.zalderio.flycommons.LogMessage
import com.talvotra.dao.MessageDao
import com.talvotra.model.Message
import com.talvotra.model.MessageDetail
import my.beeline.hub.R

object MessageStore {

    /**
     * Oldest non-deleted message in the chat, since rows are sorted by time ascending; null when
     * the chat has none.
     */
    fun findFirstByChatUser(chatJid: String): Message? {
        val messages = FlyDatabase.daoSession.queryBuilder(Message::class.java)
            .orderAsc(MessageDao.Properties.MsgTime)
            .where(MessageDao.Properties.ChatUser.eq(chatJid))
            .where(MessageDao.Properties.IsDeleted.notEq(true))
            .list()
        return if (messages != null && messages.isNotEmpty()) messages[0] else null
    }

    fun findByMid(mid: String): Message? {
        val messages = FlyDatabase.daoSession.queryBuilder(Message::class.java)
            .where(MessageDao.Properties.Mid.eq(mid))
            .where(MessageDao.Properties.IsDeleted.notEq(true))
            .list()
        return if (messages != null && messages.isNotEmpty()) messages[0] else null
    }

    /**
     * Unlike findByMid, also returns rows flagged deleted.
     */
    fun findAnyByMid(mid: String): Message? {
        val messages = FlyDatabase.daoSession.queryBuilder(Message::class.java)
            .where(MessageDao.Properties.Mid.eq(mid))
            .list()
        return if (messages != null && messages.isNotEmpty()) messages[0] else null
    }

    fun listUndeletedByChatUser(chatJid: String): List<Message> {
        return FlyDatabase.daoSession.messageDao.queryBuilder()
            .where(MessageDao.Properties.IsDeleted.eq(false))
            .orderAsc(MessageDao.Properties.MsgTime)
            .where(MessageDao.Properties.ChatUser.eq(chatJid))
            .list()
    }

    /**
     * Outgoing messages still in status "N" and not deleted, across all chats.
     */
    fun listNewSentMessages(): List<Message> {
        return FlyDatabase.daoSession.queryBuilder(Message::class.java)
            .where(MessageDao.Properties.IsSender.eq(true))
            .where(MessageDao.Properties.Status.eq("N"))
            .where(MessageDao.Properties.IsDeleted.notEq(true))
            .list()
    }

    /**
     * Received messages in this chat with status "D" or "A", not deleted, oldest first; the
     * or-condition and the other two conditions are combined with AND.
     */
    fun listPendingIncomingMessages(chatJid: String): List<Message> {
        val queryBuilder = FlyDatabase.daoSession.messageDao.queryBuilder()
        return queryBuilder
            .where(
                queryBuilder.or(
                    MessageDao.Properties.Status.eq("D"),
                    MessageDao.Properties.Status.eq("A")
                ),
                MessageDao.Properties.IsSender.eq(false),
                MessageDao.Properties.ChatUser.eq(chatJid)
            )
            .where(MessageDao.Properties.IsDeleted.notEq(true))
            .orderAsc(MessageDao.Properties.MsgTime)
            .list()
    }

    /**
     * True when any row, deleted or not, has this mid; a null id gives false without a query.
     */
    fun hasMessage(messageId: String?): Boolean {
        return messageId?.let {
            FlyDatabase.daoSession.queryBuilder(Message::class.java)
                .where(MessageDao.Properties.Mid.eq(messageId))
                .list()
        }.isNullOrEmpty().not()
    }

    /**
     * True only when a row with this mid exists and is not flagged deleted; a null id gives false
     * without a query.
     */
    fun hasDeletedMessage(messageId: String?): Boolean {
        return messageId?.let {
            FlyDatabase.daoSession.queryBuilder(Message::class.java)
                .where(MessageDao.Properties.Mid.eq(messageId))
                .where(MessageDao.Properties.IsDeleted.notEq(true))
                .list()
        }.isNullOrEmpty().not()
    }

    /**
     * Ids with no stored row are skipped; each found row, deleted or not, gets the flag and is
     * written back, with one query per id.
     */
    fun setFavourite(
        favouriteMessageIds: ArrayList<String>,
        isFavourite: Boolean,
    ) {
        for (mid in favouriteMessageIds) {
            val appInstance = FlyDatabase
            val messages = appInstance.daoSession.queryBuilder(Message::class.java)
                .where(MessageDao.Properties.Mid.eq(mid))
                .list()
            if (messages.isNotEmpty()) {
                val message = messages[0]
                message.setFavourite(isFavourite)
                appInstance.daoSession.messageDao.insertOrReplace(message)
            }
        }
    }

    /**
     * Soft delete: every row of the chat stays in the table with its deleted flag set, which the
     * other queries here filter on.
     */
    fun markChatDeleted(chatJid: String) {
        for (message in FlyDatabase.daoSession
            .queryBuilder(Message::class.java)
            .where(MessageDao.Properties.ChatUser.eq(chatJid))
            .list()) {
            message.setIsDeleted(true)
            FlyDatabase.daoSession.messageDao.insertOrReplace(message)
        }
    }

    fun saveMessageAndBody(message: Message) {
        FlyDatabase.daoSession.messageDao.insertOrReplace(message)
        val msgBody: MessageDetail = message.msgBody
        FlyDatabase.daoSession.messageDetailDao.insertOrReplace(msgBody)
        // Any type other than the listed ones, media included, stores the body's media detail;
        // text, auto_text and notification need only the detail row written above.
        when (FlyUtils.returnEmptyStringIfNull(msgBody.messageType)) {
            "text" -> {
                // Message detail is already stored above
            }
            "auto_text" -> {
                // Message detail is already stored above
            }
            "contact" -> {
                val contactMessage = msgBody.contact
                FlyDatabase.daoSession.contactMessageDao.insertOrReplace(contactMessage)
            }
            "location" -> {
                val locationMessage = msgBody.location
                FlyDatabase.daoSession.locationMessageDao.insertOrReplace(locationMessage)
            }
            "notification" -> {
                // Message detail is already stored above
            }
            else -> {
                // Media message
                val mediaDetail = msgBody.media
                FlyDatabase.daoSession.mediaDetailDao.insertOrReplace(mediaDetail)
            }
        }
    }

    /**
     * Calls are serialized on this object so concurrent status updates do not interleave; the
     * first row with this mid is updated even if flagged deleted, and an unknown mid is only
     * logged.
     */
    @Synchronized
    fun updateMessageStatus(mId: String, msgStatus: String) {
        val appInstance = FlyDatabase
        val daoSession = appInstance.daoSession
        val messages = daoSession.queryBuilder(Message::class.java)
            .where(MessageDao.Properties.Mid.eq(mId))
            .list()
        if (messages.isNotEmpty()) {
            val mMessage = messages[0]
            mMessage.status = msgStatus
            daoSession.messageDao.insertOrReplace(mMessage)
            LogMessage.d("d", "Message status updated for messageID: $mId#msgstatus:$msgStatus#message: ${messages[0].msgBody}")
        } else {
            LogMessage.d("d", "Cannot update the message status. Message is not found.")
        }
    }

    fun saveIncomingMessage(message: Message) {
        logInsert(message, false)
        val messageHandler = FlyDatabaseManager.MESSAGE_DETAIL
        val msgBody: MessageDetail = message.msgBody
        val appInstance = FlyDatabase
        val daoSession = appInstance.daoSession

        // The detail store looks the MessageDetail up on the async executor and inserts it when absent
        messageHandler.insertMessageDetail(msgBody)

        // Insert only when no row has this mid, so a repeated delivery leaves the stored message,
        // including its flags, untouched.
        val messages = daoSession.queryBuilder(Message::class.java)
            .where(MessageDao.Properties.Mid.eq(message.mid))
            .list()

        if (messages.isNullOrEmpty()) {
            // A new row always starts undeleted and not recalled, whatever the incoming object
            // carried.
            message.setIsDeleted(false)
            message.setRecall(false)
            try {
                daoSession.insert(message)
            } catch (e: Exception) {
                // A failed insert is logged and written again to the file log with the crash tag,
                // not rethrown.
                LogMessage.e("d", e)
                logInsert(message, true)
            }
        }
    }

    /**
     * Keeps one placeholder message per user, with mid "M" plus the user jid, whose text starts
     * with a count. Synchronized so two arrivals cannot both read the same count.
     */
    @Synchronized
    fun addOrIncrementNotification(context: Context, userJid: String, messageTime: String) {
        val messageId = "M$userJid"
        if (findByMid(messageId) != null) {
            val message = findByMid(messageId)!!
            val messageBody = message.msgBody
            // The count is the first whitespace-separated token; for "3 messages" it becomes 4. A
            // text not starting with a number makes toInt throw.
            val body = messageBody.message.split("\\s".toRegex()).toTypedArray()
            var messageCount = body[0].toInt() + 1
            // The time is pulled back by 100 and only replaces the stored time when earlier, so
            // the placeholder keeps its earliest time: stored 4800 with a new time of 5000 gives
            // 4900, which is later, so 4800 stays.
            var msgTime = messageTime.toLong() - 100
            if (msgTime < message.msgTime.toLong()) {
                message.msgTime = msgTime.toString()
            }
            messageBody.message = messageCount.toString() + " " + context.resources.getString(R.string.message_txt)
            messageBody.messageType = "notification"
            message.msgBody = messageBody
            message.msgType = "notification"
            // An existing placeholder is rewritten with insertOrReplace; a new one below goes
            // through saveIncomingMessage, which inserts only when the mid is absent.
            saveMessageAndBody(message)
        } else {
            val message = Message()
            message.chatUser = userJid
            message.mid = messageId
            var msgTime = messageTime.toLong() - 100
            message.msgTime = msgTime.toString()
            val messageBody = MessageDetail(messageId)
            messageBody.message = "1 " + context.resources.getString(R.string.message_text)
            messageBody.messageType = "notification"
            message.setMsgBody(messageBody)
            message.msgType = "notification"
            saveIncomingMessage(message)
        }
    }

    /**
     * Builds one line of the message's key fields and body text for the file log; message must be
     * non-null, as the first !! throws otherwise, while a null body is written as a note.
     */
    fun logInsert(message: Message?, isCrash: Boolean) {
        val logInsert = StringBuilder()
        if (!isCrash) logInsert.append("[MESSAGE_TABLE insert] ") else logInsert.append("[MESSAGE_TABLE insert CRASH] ")
        logInsert.append("GroupChatSender=")
        logInsert.append(message!!.groupChatSender).append(", ")
        logInsert.append("ChatUser=").append(message!!.chatUser).append(", ")
        logInsert.append("Mid=").append(message!!.mid).append(", ")
        logInsert.append("MsgType=").append(message!!.msgType).append(", ")
        logInsert.append("ChatType=").append(message!!.chatType).append(", ")
        logInsert.append("MsgTime=").append(message!!.msgTime).append(", ")
        logInsert.append("Status=").append(message!!.status).append(", ")
        logInsert.append("ReplyTo=").append(message!!.replyTo).append(", ")
        logInsert.append("Message=")
        val messageDetail = message!!.msgBody
        if (messageDetail != null) {
            logInsert.append(messageDetail.message)
        } else {
            logInsert.append("MessageDetail is NULL")
        }
        FileLoggerUtil.write(logInsert.toString())
    }
}
