/*
 * Sits between the app and the chat SDK's storage and transport. Sends go through insertMessage
 * and the recent-chat update before either the media upload or OutgoingMessageHandler. Media
 * results come back through handleMediaOperationCompletion, which sends the message once it is
 * given status 2. Reads pull Message entities from FlyDatabaseManager and convert each one with
 * convertMessageToChatMessageModel, which also looks up the sender's roster and vcard. Every
 * member is @JvmStatic on an object, so Java callers use it without an instance.
 */
package com.talvotra.api

import android.content.Context
import com.zalderio.flycommons.ChatTypeEnum
import com.zalderio.flycommons.FlyCommons
import com.zalderio.flycommons.FlyExtensions
import com.zalderio.flycommons.FlyUtils
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.SharedPreferenceManager
import com.zalderio.flycommons.models.MessageType
import com.talvotra.DatabaseUtils
import com.talvotra.FlyDatabase
import com.talvotra.FlyDatabaseManager
import com.talvotra.api.chat.MessageComposer
import com.talvotra.api.models.ChatMessage
import com.talvotra.api.models.ContactChatMessage
import com.talvotra.api.models.LocationChatMessage
import com.talvotra.api.models.MediaChatMessage
import com.talvotra.api.models.ReplyParentChatMessage
import com.talvotra.dao.RecentDao
import com.talvotra.media.MediaUploadDownloadManager
import com.talvotra.model.ContactMessage
import com.talvotra.model.LocationMessage
import com.talvotra.model.MediaDetail
import com.talvotra.model.Message
import com.talvotra.model.MessageDetail
import com.talvotra.model.Recent
import com.talvotra.service.OutgoingMessageHandler

/**
 * The chat SDK's message entry point: sends and stores messages, runs media completion, and
 * converts the stored [Message] entities into the consumer-facing [ChatMessage].
 */
object FlyMessenger {

    private val TAG = FlyMessenger::class.java.simpleName

    /**
     * This is a getter rather than a stored field, so the context is read from FlyCommons at each
     * use and nothing holds it before the SDK sets it.
     */
    private val context: Context
        get() = FlyCommons.applicationContext

    /** A new message id: a dashless random UUID followed by the epoch seconds. */
    @JvmStatic
    fun generateMessageId(): String = DatabaseUtils.getMessageId()

    /** Composes a text message to [toJid], stores and sends it, and answers [listener]. */
    @JvmStatic
    fun sendTextMessage(toJid: String, message: String, replyMessageId: String, listener: SendMessageListener) {
        // An exception in either composing or sending reaches the listener as onResponse(false,
        // null); on success the listener gets the converted message.
        try {
            val textMessage = MessageComposer.composeTextMessage(toJid, message, replyMessageId)
            sendMessage(textMessage)
            listener.onResponse(true, convertMessageToChatMessageModel(textMessage))
        } catch (e: Exception) {
            LogMessage.e(TAG, e)
            listener.onResponse(false, null)
        }
    }

    /** Stores [message] with its status rows and recent entry, then uploads its media or sends it. */
    @JvmStatic
    fun sendMessage(message: Message) {
        // The message is stored and the recent chat is updated before any network step, so it is
        // in the database while the upload or send is still pending.
        insertMessage(message, message.chatType)
        FlyDatabaseManager.RECENT_CHAT.updateRecentChat(message.mid, message.msgTime, message.chatUser, 0)
        // Media messages upload first unless isSkipMediaCheck is set;
        // handleMediaOperationCompletion sends the message when it is given status 2.
        if (FlyUtils.isMediaType(message.msgBody.messageType) && !message.isSkipMediaCheck) {
            MediaUploadDownloadManager.startUploadMedia(context, message)
        } else {
            sendToServer(message)
        }
    }

    /** Stores and sends a forwarded message, whose media is already on the server. */
    @JvmStatic
    fun sendForwardMessage(context: Context, message: Message, msgType: String) {
        // Unlike sendMessage, the chat type given to insertMessage is the msgType argument, and no
        // media check is made, so media goes straight to sendToServer.
        insertMessage(message, msgType)
        FlyDatabaseManager.RECENT_CHAT.updateRecentChat(message.mid, message.msgTime, message.chatUser, 0)
        sendToServer(message)
    }

    private fun sendToServer(message: Message) {
        // Offline, the message stays stored with status "N" and goes out with the offline messages.
        try {
            // Failures are only logged, so callers of sendMessage never see a send error.
            OutgoingMessageHandler.sendUserMessageToServer(message)
        } catch (e: Exception) {
            LogMessage.e(TAG, e)
        }
    }

    /** Stores [message] and its status rows for the given chat type. */
    @JvmStatic
    fun insertMessage(message: Message, chatType: String) = DatabaseUtils.insertMessage(message, chatType)

    /**
     * Null when no stored message has this id.
     */
    @JvmStatic
    fun getMessageOfId(messageId: String): ChatMessage? =
        FlyDatabaseManager.MESSAGE.getMessage(messageId)?.let { convertMessageToChatMessageModel(it) }

    /**
     * Every stored message of the chat with jid, converted one by one.
     */
    @JvmStatic
    fun getMessagesOfJid(jid: String): List<ChatMessage> =
        mapToChatMessages(FlyDatabaseManager.MESSAGE.getMessagesForUser(jid))

    @JvmStatic
    fun mapToChatMessages(messages: List<Message>): List<ChatMessage> =
        messages.map { convertMessageToChatMessageModel(it) }

    /** Unread messages of the chats that are not archived. */
    @JvmStatic
    fun getUnreadMessagesCount(): Int = FlyDatabase.daoSession.queryBuilder(Recent::class.java)
        .where(RecentDao.Properties.UnReadCount.notEq(0))
        .where(RecentDao.Properties.IsArchive.eq(false))
        .list().sumOf { it.unReadCount }

    /** A network loss pauses the media operations in progress. */
    @JvmStatic
    fun isNetworkDisconnected(isDisconnected: Boolean) {
        // false does nothing; operations are paused on a loss but not resumed here.
        if (isDisconnected) {
            // The keys are copied into a list first, so the loop does not walk the live map while
            // cancelMediaOperation runs.
            for (messageId in MediaUploadDownloadManager.getMediaOperationsMap().keys.toList()) {
                MediaUploadDownloadManager.cancelMediaOperation(messageId, true)
            }
        }
    }

    @JvmStatic
    fun cancelMediaUploadOrDownload(messageId: String) =
        MediaUploadDownloadManager.cancelMediaOperation(messageId, false)

    @JvmStatic
    fun downloadMedia(messageId: String) {
        // An unknown id does nothing.
        FlyDatabaseManager.MESSAGE.getMessage(messageId)?.let { MediaUploadDownloadManager.downloadMedia(context, it) }
    }

    /**
     * Records the end of an upload or download: upload states are 0 (not uploaded), 1, 2
     * (uploaded); 3 and up are download states, 4 (downloaded) also marks the upload done. An
     * uploaded message is then sent.
     */
    @JvmStatic
    fun handleMediaOperationCompletion(message: Message, messageDetail: MessageDetail, status: Int) {
        val mediaDetail = messageDetail.media
        // For example, status 4 sets upload 2 and download 4, status 3 or 5 sets only the download
        // state, and status 1 sets only the upload state.
        if (4 == status) {
            mediaDetail.mediaUploadStatus = 2
            mediaDetail.mediaDownloadStatus = 4
        } else if (3 <= status) {
            mediaDetail.mediaDownloadStatus = status
        } else {
            mediaDetail.mediaUploadStatus = status
        }
        // The media row is written before listeners are told, so a listener that reloads the
        // message sees the new states.
        FlyDatabaseManager.MESSAGE_DETAIL.updateMediaDetails(mediaDetail)
        messageDetail.media = mediaDetail
        updateAndNotifyMediaStatus(message, messageDetail)
        // Only status 2 sends; status 4 also marks the upload done but does not send.
        if (2 == status) sendToServer(message)
    }

    /** Attaches [messageDetail] to [message] and tells the message listener of its media state. */
    @JvmStatic
    fun updateAndNotifyMediaStatus(message: Message, messageDetail: MessageDetail?) {
        // msgBody is replaced on the passed message itself, so the caller's object carries the new
        // media state.
        message.msgBody = messageDetail
        // Listeners are notified on the UI thread through MediaStatusNotifier.
        FlyExtensions.runOnUiThread(MediaStatusNotifier(message))
    }

    /** Converts the stored [message] into the [ChatMessage] that the app's listeners get. */
    @JvmStatic
    fun convertMessageToChatMessageModel(message: Message): ChatMessage {
        // The current user's jid decides whether the sender is shown with the profile name and the
        // nickname "You".
        val myJid = SharedPreferenceManager.instance.getCurrentUserJid()
        val chatMessage = ChatMessage()
        val messageDetail: MessageDetail? = message.msgBody
        val senderJid = DatabaseUtils.getMessageSenderJid(message)
        // With no roster for the sender, vcard is null and the other sender's names below become
        // empty strings.
        val roster = senderJid?.let { FlyDatabaseManager.ROSTER.getRoster(it) }
        val vcard = roster?.vcard
        chatMessage.messageId = message.mid
        chatMessage.chatUserJid = message.chatUser
        chatMessage.senderUserJid = senderJid
        chatMessage.messageType = toMessageType(message.msgType)
        // A missing chat type, like any value other than groupchat or broadcast, maps to a
        // one-to-one chat.
        chatMessage.messageChatType = when (message.chatType ?: "") {
            "groupchat" -> ChatTypeEnum.groupchat
            "broadcast" -> ChatTypeEnum.broadcast
            else -> ChatTypeEnum.chat
        }
        chatMessage.senderUserName = if (senderJid == myJid) {
            SharedPreferenceManager.instance.getString("profile_name")
        } else vcard?.serverUserName ?: ""
        // Own messages get the fixed nickname "You", whatever the vcard holds.
        chatMessage.senderNickName = if (senderJid == myJid) "You" else vcard?.nickName ?: ""
        val isReply = !message.replyTo.isNullOrEmpty()
        chatMessage.isThisAReplyMessage = isReply
        // A parent that is not stored leaves replyParentChatMessage null while isThisAReplyMessage
        // stays true.
        if (isReply) chatMessage.replyParentChatMessage = getReplyParentMessage(message.replyTo)
        // Unknown or missing status codes count as received.
        chatMessage.messageStatus = when (message.status ?: "") {
            "A" -> MessageStatus.ACKNOWLEDGED
            "D" -> MessageStatus.DELIVERED
            "N" -> MessageStatus.SENT
            "S" -> MessageStatus.SEEN
            else -> MessageStatus.RECEIVED
        }
        chatMessage.messageSentTime = message.msgTime.toLong()
        chatMessage.isMessageSentByMe = message.isSender
        chatMessage.isItCarbonMessage = message.isCarbon
        chatMessage.isMessageStarred = message.favourite
        chatMessage.isMessageDeleted = message.isDeleted
        chatMessage.isMessageRecalled = message.recall
        chatMessage.messageTextContent = messageDetail?.message ?: ""
        val customField = mutableMapOf<String, String>()
        // The session is attached first so that the lazily loaded attribute list can resolve.
        message.__setDaoSession(FlyDatabase.daoSession)
        // Attributes with the same key collapse into one entry, and the last one wins.
        message.msgAttributesList?.forEach { customField[it.key] = it.value }
        chatMessage.messageCustomField = customField
        when (chatMessage.messageType) {
            // For media, the caption replaces the text; with no caption the plain text is kept,
            // and with neither the content is empty.
            MessageType.DOCUMENT, MessageType.IMAGE, MessageType.AUDIO, MessageType.VIDEO -> messageDetail?.media?.let {
                chatMessage.mediaChatMessage = convertMediaDetail(chatMessage.messageType, it)
                chatMessage.messageTextContent = it.caption ?: messageDetail.message ?: ""
            }
            MessageType.CONTACT -> messageDetail?.contact?.let { chatMessage.contactChatMessage = convertContactMessage(it) }
            MessageType.LOCATION -> messageDetail?.location?.let { chatMessage.locationChatMessage = convertLocationMessage(it) }
            else -> Unit
        }
        // Only the roster type "live_contact" counts as a saved contact; with no roster this gives
        // false and an empty contactType.
        chatMessage.isItSavedContact = roster?.isActiveType == "live_contact"
        chatMessage.contactType = roster?.isActiveType ?: ""
        return chatMessage
    }

    /**
     * Null or unknown types become TEXT, so a new server type shows as text.
     */
    private fun toMessageType(messageType: String?) = when (messageType ?: "") {
        "file" -> MessageType.DOCUMENT
        "audio" -> MessageType.AUDIO
        "image" -> MessageType.IMAGE
        "video" -> MessageType.VIDEO
        "notification" -> MessageType.NOTIFICATION
        "contact" -> MessageType.CONTACT
        "location" -> MessageType.LOCATION
        else -> MessageType.TEXT
    }

    /** The parent of a reply, or null when it is not stored. */
    private fun getReplyParentMessage(messageId: String): ReplyParentChatMessage? {
        // Deleted parents are still found, so a reply to a deleted message keeps its quote with
        // isMessageDeleted set.
        val replyMessage = FlyDatabaseManager.MESSAGE.getMessageIncludingDeleted(messageId) ?: return null
        val messageDetail: MessageDetail? = replyMessage.msgBody
        val parent = ReplyParentChatMessage()
        parent.messageId = replyMessage.mid
        // In groups the parent's sender is the group member who wrote it.
        parent.chatUserJid = if (!replyMessage.groupChatSender.isNullOrEmpty()) replyMessage.groupChatSender else replyMessage.chatUser
        parent.messageType = toMessageType(replyMessage.msgType)
        parent.isMessageSentByMe = replyMessage.isSender
        parent.messageSentTime = replyMessage.msgTime.toLong()
        // The vcard comes from the jid chosen above, so group replies name the member rather than
        // the group.
        val vcard = FlyDatabaseManager.VCARD.getVcard(parent.chatUserJid)
        parent.senderUserName = vcard?.serverUserName ?: ""
        parent.senderNickName = vcard?.nickName ?: ""
        parent.isMessageStarred = replyMessage.favourite
        parent.isMessageDeleted = replyMessage.isDeleted
        parent.isMessageRecalled = replyMessage.recall
        parent.messageTextContent = messageDetail?.message ?: ""
        when (parent.messageType) {
            MessageType.DOCUMENT, MessageType.IMAGE, MessageType.AUDIO, MessageType.VIDEO -> messageDetail?.media?.let {
                parent.mediaChatMessage = convertMediaDetail(parent.messageType, it)
                // Unlike the main conversion, a media parent with no caption shows empty text, not
                // its plain message.
                parent.messageTextContent = it.caption ?: ""
            }
            MessageType.CONTACT -> messageDetail?.contact?.let { parent.contactChatMessage = convertContactMessage(it) }
            MessageType.LOCATION -> messageDetail?.location?.let { parent.locationChatMessage = convertLocationMessage(it) }
            else -> Unit
        }
        return parent
    }

    private fun convertMediaDetail(messageType: MessageType, mediaDetail: MediaDetail) = MediaChatMessage().apply {
        messageId = mediaDetail.mid
        this.messageType = messageType
        mediaFileName = mediaDetail.fileName
        // Missing size, duration and progress become 0.
        mediaFileSize = (mediaDetail.fileSize ?: 0).toLong()
        mediaDuration = (mediaDetail.duration ?: 0).toLong()
        mediaFileType = mediaDetail.fileType ?: ""
        mediaUploadStatus = mediaDetail.mediaUploadStatus
        mediaDownloadStatus = mediaDetail.mediaDownloadStatus
        mediaLocalStoragePath = mediaDetail.localPath ?: ""
        mediaThumbImage = mediaDetail.thumbImage ?: ""
        mediaCaptionText = mediaDetail.caption ?: ""
        mediaProgressStatus = (mediaDetail.progressStatus ?: 0).toLong()
        mediaFileWidth = mediaDetail.androidWidth
        mediaFileHeight = mediaDetail.androidHeight
        // Only audio tagged "recording" counts as recorded audio.
        isAudioRecorded = mediaDetail.audioType == "recording"
    }

    private fun convertLocationMessage(locationMessage: LocationMessage) = LocationChatMessage().apply {
        messageId = locationMessage.mid
        latitude = locationMessage.latitude
        longitude = locationMessage.longitude
        // The map URL is always left empty here.
        mapLocationUrl = ""
    }

    /** A number counts as a chat user when its active status is "1". */
    private fun convertContactMessage(contactMessage: ContactMessage) = ContactChatMessage().apply {
        messageId = contactMessage.mid
        contactPhoneNumbers = contactMessage.phoneNumber
        // One flag per activeStatus entry, in the same order.
        isChatAppUser = contactMessage.activeStatus.map { it == "1" }
        contactName = contactMessage.name
    }
}
