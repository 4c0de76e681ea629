/*
 * Builds Message rows and their related records, writes them to the local database, and answers a
 * few small queries over messages and call logs. Messages enter through insertMessage. It writes
 * the message row first, then adds status rows according to chat type: one for a single peer, one
 * for each group member except the logged-in user, or, for non-media broadcasts, a new per-member
 * copy with its own id. insertCarbonMessage decrypts an API payload into a MessageDetail and
 * assembles a sent Message from it. Default status lists and notification preferences are seeded
 * only when their rows or keys are absent.
 */
package com.talvotra

import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.annotation.NonNull

import conversion.com.greendao.R

import com.zalderio.flycommons.FlyUtils
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.Prefs
import com.zalderio.flycommons.SharedPreferenceManager
import com.zalderio.flycommons.TAG
import com.zalderio.flycommons.emptyStringFE
import com.zalderio.flycommons.returnEmptyIfNull
import com.zalderio.flycommons.models.ApiMessageData
import com.zalderio.flycommons.models.CallLogDataItem
import com.talvotra.dao.CallLogsDao
import com.talvotra.model.CallLogs
import com.talvotra.model.ContactMessage
import com.talvotra.model.GroupUser
import com.talvotra.model.LocationMessage
import com.talvotra.model.MediaDetail
import com.talvotra.model.Message
import com.talvotra.model.MessageDetail
import com.talvotra.model.OfflineReceipt
import com.talvotra.model.Status

import java.net.URL

import kotlin.NotImplementedError

/**
 * Holds no state of its own. The insert helpers work through the FlyDatabaseManager table handles,
 * and the call-log queries work through FlyDatabase.daoSession.
 */
object DatabaseUtils {

    /**
     * This method is  used to create the broadcast message from single message
     *
     * @param message : [Message]
     * @param messageId : String
     * @param groupUser : [GroupUser]
     * @return Message [Message]
     *
     */
    private fun createBroadcastMessageWithNewMessageId(
        message: Message,
        messageId: String,
        groupUser: GroupUser
    ): Message {
        // Builds a new one-to-one Message rather than changing the broadcast one, so each member
        // gets an independent row keyed by messageId. chatType is forced to chat, and chatUser is
        // the member's jid.
        val msg = Message()
        msg.mid = messageId
        msg.broadcastMid = message.broadcastMid
        msg.chatType = "chat"
        msg.chatUser = groupUser.userJid
        msg.favourite = message.favourite
        msg.groupChatSender = message.groupChatSender
        msg.isCarbon = message.isCarbon
        msg.isDeleted = message.isDeleted
        msg.sender = message.isSender
        msg.messageInfo = message.messageInfo
        msg.msgTime = message.msgTime
        msg.msgType = message.msgType
        msg.recall = message.recall
        msg.replyTo = message.replyTo
        msg.sender = message.sender
        msg.isSkipMediaCheck = message.isSkipMediaCheck
        msg.status = message.status
        msg.translated = message.translated
        msg.translatedString = message.translatedString

        val messageDetail = message.msgBody
        // The body is rebuilt under the new id as well. Any media, contact or location child is
        // also keyed to the copy's id rather than the broadcast's.
        val messageBodyDB = MessageDetail(messageId)
        messageBodyDB.message = messageDetail.message
        messageBodyDB.messageType = messageDetail.messageType
        messageBodyDB.replyTo = messageDetail.replyTo

        val messageType = message.msgType
        // At most one payload kind is copied. Media is tested first, so the contact and location
        // checks only apply to non-media types, and plain text keeps just the text, type and
        // replyTo set above.
        when {
            FlyUtils.isMediaType(messageType) -> {
                val mediaDetailObj = MediaDetail(messageId)
                mediaDetailObj.caption = messageDetail.media.caption
                mediaDetailObj.dataTransferred = messageDetail.media.dataTransferred
                mediaDetailObj.duration = messageDetail.media.duration
                mediaDetailObj.audioType = messageDetail.media.audioType
                mediaDetailObj.fileName = messageDetail.media.fileName
                mediaDetailObj.fileSize = messageDetail.media.fileSize
                mediaDetailObj.fileType = messageDetail.media.fileType
                mediaDetailObj.fileKey = messageDetail.media.fileKey
                mediaDetailObj.fileUrl = messageDetail.media.fileUrl
                mediaDetailObj.mediaDownloadStatus = messageDetail.media.mediaDownloadStatus
                mediaDetailObj.mediaUploadStatus = messageDetail.media.mediaUploadStatus
                mediaDetailObj.webWidth = messageDetail.media.webWidth
                mediaDetailObj.webHeight = messageDetail.media.webHeight
                mediaDetailObj.androidWidth = messageDetail.media.androidWidth
                mediaDetailObj.androidHeight = messageDetail.media.androidHeight
                mediaDetailObj.localPath = messageDetail.media.localPath
                mediaDetailObj.isMultipleShare = messageDetail.media.isMultipleShare
                mediaDetailObj.progressStatus = messageDetail.media.progressStatus
                mediaDetailObj.thumbImage = messageDetail.media.thumbImage
                mediaDetailObj.usersJIDForShare = messageDetail.media.usersJIDForShare
                messageBodyDB.media = mediaDetailObj
            }
            message.msgType == "contact" -> {
                val contactMessage = ContactMessage(messageId)
                contactMessage.name = messageDetail.contact.name
                contactMessage.activeStatus = messageDetail.contact.activeStatus
                contactMessage.phoneNumber = messageDetail.contact.phoneNumber
                messageBodyDB.contact = contactMessage
            }
            message.msgType == "location" -> {
                val locationMessage = LocationMessage(messageId)
                locationMessage.latitude = messageDetail.location.latitude
                locationMessage.longitude = messageDetail.location.longitude
                messageBodyDB.location = locationMessage
            }
        }
        msg.msgBody = messageBodyDB
        return msg
    }

    /**
     * To get the message detail from the encrypted message body.
     *
     * @param messageId   [String].
     * @param messageBody [String].
     * @return [MessageDetail]
     */
    @JvmStatic
    fun getMessageDetail(messageId: String, messageBody: String): MessageDetail? {
        // Decrypts the body with the message id passed as the second argument, UTF-decodes the
        // result, and parses it as JSON into MessageDetail with the shared Gson instance.
        val utfDecodedMessage = FlyUtils.getUtfDecodedText(FlyUtils.decryptString(messageBody, messageId))
        return FlyUtils.getGSONInstance().fromJson(utfDecodedMessage, MessageDetail::class.java)
    }

    /**
     * This method is used to generate the unique message id
     *
     * @return [String]
     */
    @JvmStatic
    fun getMessageId(): String {
        // The random UUID has its dashes replaced by emptyStringFE(), and the current time in
        // whole seconds is appended; for example, 1700000000123 ms contributes the suffix
        // 1700000000.
        return java.util.UUID.randomUUID().toString().replace("-", emptyStringFE()) + System.currentTimeMillis() / 1000
    }

    /**
     * This method is used to get the sender jid of the message
     *
     * @return String [String]
     *
     */
    @JvmStatic
    fun getMessageSenderJid(@NonNull chatMessage: Message): String? {
        val chatType = chatMessage.chatType
        // Group messages are attributed to the member who sent them. Every other chat type falls
        // back to chatUser, which for a one-to-one chat is the peer.
        return if ("groupchat" == chatType) {
            chatMessage.groupChatSender
        } else {
            chatMessage.chatUser
        }
    }

    /**
     * To get notification message.
     *
     * @param messageData [String].
     * @return [Message]
     */
    @JvmStatic
    fun getNotificationMessage(groupJid: String, messageData: String?, msgTime: String?): Message? {
        val message = Message()
        // The id is the current milliseconds followed by the group jid; for example, 1700000000123
        // and g1@x give 1700000000123g1@x. Ids are therefore distinct only per group per
        // millisecond.
        val messageId = System.currentTimeMillis().toString() + groupJid
        message.mid = messageId
        message.isSender = false
        // A time containing ':' is converted with FlyUtils.getEpochTime. Any other string is
        // stored as it is, and null takes FlyUtils.currentTime.
        message.msgTime = if (msgTime != null) {
            if (msgTime.contains(":")) FlyUtils.getEpochTime(msgTime) else msgTime
        } else FlyUtils.currentTime
        message.chatUser = groupJid
        message.msgType = "notification"
        val messageBodyDB = MessageDetail(messageId)
        messageBodyDB.messageType = "notification"
        messageBodyDB.message = messageData
        message.msgBody = messageBodyDB
        return message
    }

    /**
     * To create an offline receipt.
     *
     * @param messageId message id of the receipt.
     * @param doesReceivedReceiptAcknowledged whether the received receipt is acknowledged.
     * @param doesSeenReceiptAcknowledged whether the seen receipt is acknowledged.
     * @param userJid jid the receipt is sent to.
     * @return [OfflineReceipt]
     */
    @JvmStatic
    fun getOfflineReceipt(
        messageId: String?,
        doesReceivedReceiptAcknowledged: Boolean,
        doesSeenReceiptAcknowledged: Boolean,
        userJid: String?
    ): OfflineReceipt {
        // Only fills the receipt's fields. Nothing is persisted here, so the caller decides
        // whether and when to store it.
        val receipt = OfflineReceipt()
        receipt.setMid(messageId)
        receipt.setDoesReceivedReceiptAcknowledged(doesReceivedReceiptAcknowledged)
        receipt.setDoesSeenReceiptAcknowledged(doesSeenReceiptAcknowledged)
        receipt.setToJid(userJid)
        return receipt
    }

    /**
     * This method is used to insert the status row for broadcast message.
     *
     * @param message  broadcast message.
     * @param chatType broadcast chat type.
     */
    private fun insertBroadcastMessageStatus(message: Message, chatType: String) {
        // Takes every member of the broadcast list, unlike the group path, which excludes the
        // logged-in user.
        val groupUsers =
            FlyDatabaseManager.GROUP_USER.getGroupUsers(message.chatUser)
        // The original broadcast id is kept so that each per-member status row can refer back to
        // it.
        val singleMessageId = message.mid

        // Inserting the status for each message
        for (index in groupUsers.indices) {
            val groupUser = groupUsers[index]
            // A fresh id per member means N members yield N message rows, N status rows and N
            // recent-chat updates. For example, three recipients produce three distinct mids, all
            // linked to singleMessageId.
            val messageId = getMessageId()
            val newBroadcastSingleMessage =
                createBroadcastMessageWithNewMessageId(message, messageId, groupUser)
            FlyDatabaseManager.MESSAGE.insertMessage(
                newBroadcastSingleMessage
            )
            FlyDatabaseManager.MESSAGE_STATUS.insertMessageStatus(
                messageId,
                groupUser.userJid,
                chatType,
                singleMessageId
            )
            FlyDatabaseManager.RECENT_CHAT.updateRecentBroadcastChat(
                messageId,
                message.msgTime,
                groupUser.userJid,
                0
            )
        }
    }

    /**
     * To insert the default busy status.
     *
     * @param mContext [Context].
     */
    @JvmStatic
    private fun insertDefaultBusyStatus(mContext: Context) {
        // Seeding runs only when there are no busy-status rows, so repeated calls do not duplicate
        // the list.
        val statusCount =
            FlyDatabaseManager.STATUS.getStatusCount("user_busy_status")
        if(statusCount==0L) {
            // The default entries come from a resource array and are inserted in array order, each
            // tagged user_busy_status.
            val status = mContext.resources.getStringArray(R.array.fly_default_busy_status_values)
            for (i in status.indices) {
                val statusValue = Status().apply {
                    this.status = status[i]
                    type = "user_busy_status"
                }
                FlyDatabaseManager.STATUS.insertStatus(statusValue)
            }
            // The first array entry is saved as the current busy status. first() throws if the
            // resource array is empty.
            Prefs.save("user_busy_status", status.first())
        }
    }

    /**
     * To insert the default status.
     *
     * @param mContext [Context].
     */
    private fun insertDefaultStatus(mContext: Context) {
        // Same guard as the busy list: the defaults are inserted only while no user_status rows
        // exist.
        val statusCount =
            FlyDatabaseManager.STATUS.getStatusCount("user_status")
        if(statusCount==0L) {
            val status = mContext.resources.getStringArray(R.array.fly_default_status_values)
            for (i in status.indices) {
                val statusValue = Status().apply {
                    this.status = status[i]
                    type = "user_status"
                }
                FlyDatabaseManager.STATUS.insertStatus(statusValue)
            }
            // The first default is saved as the current status; first() throws if the resource
            // array is empty.
            Prefs.save("user_status", status.first())
        }
    }

    /**
     * This method is used to insert the status row for group message.
     *
     * @param message      group message.
     * @param messageType: my message type.
     */
    private fun insertGroupMessageStatus(message: Message, messageType: String) {
        // Produces one status row per other member, all under the group message's own id. For
        // example, a four-member group including the logged-in user yields three rows.
        val groupUsers = FlyDatabaseManager.GROUP_USER.getGroupUsersExcludeLoginUser(message.chatUser)

        for (index in groupUsers.indices) {
            val groupUser = groupUsers[index]
            FlyDatabaseManager.MESSAGE_STATUS.insertMessageStatus(
                message.mid,
                groupUser.userJid,
                messageType
            )
        }
    }

    /**
     * This method is used to check whether the given message has any link
     *
     * @param msgType : String
     * @param messageDetail : Message
     * @return [Boolean]
     *
     */
    @JvmStatic
    fun isMessageContainLink(msgType: String, messageDetail: MessageDetail): Boolean {
        // Only text bodies and image or video captions are scanned. Every other type returns
        // false.
        var hasLink = false
        when {
            msgType == "text" -> {
                val messageText = messageDetail.message
                hasLink = isTextContainLink(messageText)
            }
            // An empty caption skips the scan, and the result stays false.
            msgType == "image" || msgType == "video" -> if (messageDetail.media.caption.length > 0) {
                val caption = messageDetail.media.caption
                hasLink = isTextContainLink(caption)
            }
        }
        return hasLink
    }

    /**
     * This method is used to check whether the given text has any link
     *
     * @param text : Message text
     * @return [Boolean]
     *
     */
    @JvmStatic
    fun isTextContainLink(text: String): Boolean {
        val regex = "\\s+".toRegex()
        LogMessage.d(TAG, "isTextContainLink text: $text")
        val splitString = text.split(regex)

        // any stops at the first token that parses, so tokens after a match are neither logged nor
        // tried.
        return splitString.any {
            LogMessage.d(TAG, "isTextContainLink splitString: $it")
            try {
                URL(it)
                true
            } catch (exception: Exception) {
                false
            }
        }
    }

    /**
     * To validate and insert the message.
     *
     * @param message      [Message]
     * @param messageType: my message type.
     */
    private fun validateAndInsertMessage(message: Message, messageType: String) {
        LogMessage.d("Insertingmessage", "AppUtils validateAndInsertMessage -> ")
        // messageType!! throws if the body has no type.
        val messageBody = message.msgBody
        // Media broadcast messages are not inserted here
        if (!FlyUtils.isMediaType(messageBody.messageType!!)) {
            insertBroadcastMessageStatus(message, messageType)
        }
    }

    /**
     * Copies only the text, type and replyTo into a new MessageDetail with no id, and a null type
     * becomes "text". The caller must set mid and attach any media, contact or location child. An
     * instance is always returned despite the nullable type.
     */
    fun convertDBMessageDetails(messageDetailObj : MessageDetail):MessageDetail?{

        val messageBodyDB = MessageDetail()
        messageBodyDB.message = messageDetailObj.message
        messageBodyDB.messageType = if (messageDetailObj.messageType!=null) messageDetailObj.messageType else "text"
        messageBodyDB.replyTo = messageDetailObj.replyTo

        return messageBodyDB
    }
    /**
     * Turns an API message into a Message marked as sent by this user and as a carbon, with status
     * "A". If the decoded detail is null, nothing is built or written.
     */
    fun insertCarbonMessage(apiMessageData : ApiMessageData) {
        val messageBody = apiMessageData.messageContent
        val messageId = apiMessageData.messageId
        val messageDetail = getMessageDetail(messageId, messageBody)

        if(messageDetail!=null) {
            val message = Message()

            // Any chatType other than "chat" is stored as a group chat, with the group
            // (messageFrom) in chatUser and the member (sentFrom) in groupChatSender. For "chat",
            // chatUser is the recipient, messageTo.
            if(!apiMessageData.chatType.equals("chat")){
                message.chatType = "groupchat"
                message.chatUser = apiMessageData.messageFrom
                message.groupChatSender = apiMessageData.sentFrom
            }else {
                message.chatType = "chat"
                message.chatUser = apiMessageData.messageTo
            }

            message.mid = apiMessageData.messageId
            // The !! cannot fire, because convertDBMessageDetails always returns an instance; its
            // mid is set on the next line.
            val messageBodyDB = convertDBMessageDetails(messageDetail)!!
            messageBodyDB.mid = apiMessageData.messageId
            // msgType keeps the decrypted type even when it is null. The contact and location
            // checks below read the converted body, where a null type has already become "text".
            message.msgType = messageDetail.messageType
            message.msgTime = apiMessageData.messageTime
            message.recall = false
            message.favourite = false
            message.translated = false
            message.status = "A"

            message.isSender = true
            message.isCarbon = true
            message.isDeleted = false
            message.replyTo = messageDetail.replyTo.returnEmptyIfNull()
            val messageType = messageDetail.messageType
            when {
                FlyUtils.isMediaType(messageType) -> {
                    val mediaDetail = MediaDetail(apiMessageData.messageId)
                    // Only remote metadata is copied. The upload, transfer and progress counters
                    // start at zero, and null string fields become empty strings through
                    // returnEmptyStringIfNull.
                    mediaDetail.mediaDownloadStatus = 5
                    mediaDetail.mediaUploadStatus = 0
                    mediaDetail.dataTransferred = 0
                    mediaDetail.progressStatus = 0
                    mediaDetail.duration = messageDetail.media.duration
                    mediaDetail.audioType = messageDetail.media.audioType
                    mediaDetail.webWidth = messageDetail.media.webWidth
                    mediaDetail.webHeight = messageDetail.media.webHeight
                    mediaDetail.androidWidth = messageDetail.media.androidWidth
                    mediaDetail.androidHeight = messageDetail.media.androidHeight
                    mediaDetail.caption = FlyUtils.returnEmptyStringIfNull(messageDetail.media.caption)
                    mediaDetail.fileName = FlyUtils.returnEmptyStringIfNull(messageDetail.media.fileName)
                    mediaDetail.fileSize = messageDetail.media.fileSize
                    mediaDetail.fileType = FlyUtils.returnEmptyStringIfNull(messageDetail.media.fileType)
                    mediaDetail.fileKey = FlyUtils.returnEmptyStringIfNull(messageDetail.media.fileKey)
                    mediaDetail.fileUrl = FlyUtils.returnEmptyStringIfNull(messageDetail.media.fileUrl)
                    mediaDetail.thumbImage = FlyUtils.returnEmptyStringIfNull(messageDetail.media.thumbImage)
                    messageBodyDB.media = mediaDetail
                }
                messageBodyDB.messageType == "contact" -> {
                    val contactMessage = ContactMessage(apiMessageData.messageId)
                    contactMessage.name = messageDetail.contact.name
                    contactMessage.phoneNumber = messageDetail.contact.phoneNumber
                    contactMessage.activeStatus = messageDetail.contact.activeStatus
                    messageBodyDB.contact = contactMessage
                }
                messageBodyDB.messageType == "location" -> {
                    val locationMessage = LocationMessage(apiMessageData.messageId)
                    locationMessage.latitude = messageDetail.location.latitude
                    locationMessage.longitude = messageDetail.location.longitude
                    messageBodyDB.location = locationMessage
                }
                else -> {
                    // Only types with no media, contact or location payload are attached and
                    // stored here. insertMessage then adds the status rows that match chatType.
                    message.msgBody = messageBodyDB
                    FlyDatabaseManager.MESSAGE.insertMessage(message)
                    insertMessage(message, message.chatType)
                }
            }
            // The recent-chat entry is keyed by the group for group messages and by the recipient
            // for one-to-one messages, matching the chatUser chosen above.
            if(!apiMessageData.chatType.equals("chat")){
                FlyDatabaseManager.RECENT_CHAT.updateRecentChat(apiMessageData.messageId, apiMessageData.messageTime, apiMessageData.messageFrom, 0)
            } else {
                FlyDatabaseManager.RECENT_CHAT.updateRecentChat(apiMessageData.messageId, apiMessageData.messageTime, apiMessageData.messageTo, 0)
            }

            throw NotImplementedError("An operation is not implemented: will be uncommented once media download is done")
        }
    }


    /**
     * To insert the message.
     *
     * @param message         instance.
     * @param chatType: my chat type.
     */
    fun insertMessage(message: Message, chatType: String) {
        // The message row is written first for every chat type. Status rows then depend on
        // chatType, and any other value, such as "notification", gets none.
        FlyDatabaseManager.MESSAGE.insertMessage(message)
        when (chatType) {
            "chat" -> {
                // Exactly one status row, addressed to the single peer in chatUser.
                FlyDatabaseManager.MESSAGE_STATUS.insertMessageStatus(
                    message.mid,
                    message.chatUser,
                    chatType
                )
            }
            "groupchat" -> {
                // A group produces one row per member other than the logged-in user, all sharing
                // message.mid.
                insertGroupMessageStatus(message, chatType)
            }
            "broadcast" -> {
                // Broadcasts create per-member copies and status rows, but only for non-media
                // bodies.
                validateAndInsertMessage(message, chatType)
            }
        }
    }

    /**
     * To insert the default user and busy statuses.
     *
     * @param context [Context].
     */
    fun insertUserAndBusyDefaultStatuses(context : Context){

        // Each seeder checks its own row count, so calling this on every start inserts only into
        // an empty table.
        insertDefaultStatus(context)
        insertDefaultBusyStatus(context)
      
    }

    fun setDefaultValues(context : Context) {
        // The notification-sound key acts as a first-run marker. Once it exists nothing here runs
        // again, so stored choices are left alone.
        if (!SharedPreferenceManager.instance.hasKey("com.zalderio.flycommons.notification_sound")) {
            SharedPreferenceManager.instance.apply {
                storeBoolean("com.zalderio.flycommons.notification_sound", true)
                // Vibration and the change flag are written only when vibration has no value yet;
                // both start false.
                if (!hasKey("com.zalderio.flycommons.vibration")) {
                    storeBoolean("com.zalderio.flycommons.vibration", false)
                    storeBoolean("com.zalderio.flycommons.change.flag", false)
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                }
            }
        }
    }

    fun processCallLogs(callLogDataItems: List<CallLogDataItem>) {
    }

    fun getLastSyncedCallLogTime(): Long {
        // Synced logs are ordered newest first, so element 0 holds the latest call time. With no
        // synced logs, the result is 0.
        val callLogsList : List<CallLogs> = FlyDatabase.daoSession.queryBuilder(CallLogs::class.java).where(CallLogsDao.Properties.IsSynced.eq(true))
            .orderDesc(CallLogsDao.Properties.CallTime)
            .list()
        if (callLogsList!=null && !callLogsList.isEmpty()) {
            // The !! throws if that row's callTime is null.
            return callLogsList.get(0).callTime!!.toLong()
        }
        return 0
    }

    fun getUnSyncedCallLogs(): List<CallLogs>? {
        // Unsynced logs, newest call first. Callers get the query result as it is, with no
        // filtering or conversion.
        val callLogsList = FlyDatabase.daoSession.queryBuilder(CallLogs::class.java).where(CallLogsDao.Properties.IsSynced.eq(false))
            .orderDesc(CallLogsDao.Properties.CallTime)
            .list()

        return callLogsList
    }
}
