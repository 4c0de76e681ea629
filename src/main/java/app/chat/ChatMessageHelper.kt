/*
 * Converts stored Message rows, with their body, media, contact and location parts, into
 * ChatMessage and ReplyParentChatMessage objects, taking sender names from roster and vcard data,
 * and runs the outgoing send path. validateAndSendMessage2(message) is the entry point: it saves
 * the message and writes per-recipient status rows (or, for non-media broadcasts, per-recipient
 * copies via insertGroupMessageCopies). It then updates the recent chat and hands off to the
 * private overload. That overload either starts a media upload and saves the new status through
 * updateAndNotifyMediaStatus, or calls sendMessage2, which for broadcasts sends each recipient's
 * copy and points replies at that recipient's own copy of the parent. Shared state comes from
 * Prefs (own JID, profile name, setting flags) and the DAO session, and contact conversion can
 * write back to the database.
 */
package app.chat

import com.talvotra.AppUtils
import com.talvotra.api.ChatManager
import com.talvotra.api.MessageStatus
import android.content.Context
import app.chat3.ChatMessageSender
import com.talvotra.FlyDatabaseManager
import logging.AppLogger
import app.groups.GroupJidValidator
import com.talvotra.utils.Utils
import identification.start.ActionDispatcher
import com.zalderio.flycommons.LogMessage
import com.talvotra.media.MediaUploadDownloadManager
import app.roster.MessageStore
import app.roster.RecentStore
import com.talvotra.utils.CommonUtils
import app.tasks.CrashReportingHelper
import com.zalderio.flycommons.ChatTypeEnum
import com.zalderio.flycommons.exception.FlyException
import com.zalderio.flycommons.f_2
import com.zalderio.flycommons.Prefs
import com.zalderio.flycommons.models.MessageType
import com.talvotra.api.models.ChatMessage
import com.talvotra.api.models.ContactChatMessage
import com.talvotra.api.models.LocationChatMessage
import com.talvotra.api.models.MediaChatMessage
import com.talvotra.api.models.ReplyParentChatMessage
import com.talvotra.dao.RecentDao
import com.talvotra.model.ContactMessage
import com.talvotra.model.LocationMessage
import com.talvotra.model.MediaDetail
import com.talvotra.model.Message
import com.talvotra.model.MessageDetail
import com.talvotra.model.Recent
import com.talvotra.model.Roster
import com.talvotra.model.Vcard
import com.google.android.play.core.appupdate.d_2
import org.greenrobot.greendao.AbstractDao
import java.util.UUID
import my.beeline.hub.R
import com.talvotra.FlyDatabase
import app.roster.GroupUserStore
import app.roster.RosterManager
import app.roster.VcardManager
import com.zalderio.flycommons.FlyUtils

/**
 * Utility class for converting between [Message] (DB entity) and
 * [ChatMessage] (consumer-facing model).
 *
 * Also provides helpers used by the message-sending pipeline.
 */
object ChatMessageHelper {

    /**
     * Holds the simple class name, "ChatMessageHelper", used as the tag for most LogMessage calls
     * here; the two send methods copy it into a local of the same name.
     */
    val logTag = ChatMessageHelper::class.java.simpleName

    /**
     * Converts a [ContactMessage] to a [ContactChatMessage].
     */
    fun convertContactMessage(contactMessage: ContactMessage): ContactChatMessage{
        LogMessage.d(logTag, "#chat#group convertContactMessageToContactChatMessage messageId : " + contactMessage.getMid())
        val contactChatMessage = ContactChatMessage()
        // Builds one Boolean per active-status entry, index-aligned with contactPhoneNumbers,
        // marking whether that number belongs to an app user; phone numbers are read at the same
        // index, so the phone list needs at least as many entries as the status list.
        val vcardList = ArrayList<Boolean>()
        contactChatMessage.messageId = contactMessage.getMid()
        contactChatMessage.contactPhoneNumbers = contactMessage.getPhoneNumber()
        for ((index, _) in contactMessage.getActiveStatus().withIndex())
        {

            // A status of "1" is accepted without any lookup; any other value triggers a roster
            // check keyed by the JID derived from the phone number and the stored "countryCode"
            // preference.
            if (contactMessage.getActiveStatus()[index] == "1") {
                vcardList.add(true)
            } else {
                var mobileNumber = contactMessage.getPhoneNumber()[index]
                var countryCode1 = Prefs.getString("countryCode")
                val jid = Utils.getJidFromPhoneNumber(FlyDatabase.context,mobileNumber,countryCode1)
                if (jid != null) {
                    val roster: Roster? = RosterManager.findRoster(jid)
                    // A "live_contact" roster upgrades the entry: its status is set to "1" in the
                    // stored list and the ContactMessage is persisted with insertOrReplace, so
                    // converting a message can write to the database and later conversions of it
                    // take the fast path above.
                    if (roster != null && roster.isActiveType == "live_contact") {
                        vcardList.add(true)
                        contactMessage.getActiveStatus()[index] = "1"
                        FlyDatabase.daoSession.contactMessageDao.insertOrReplace(contactMessage)
                    } else if (jid == Prefs.getUserJID()) {
                        vcardList.add(true)
                    } else {
                        vcardList.add(false)
                    }
                } else {
                    // When no JID can be derived from the number, the entry is false.
                    vcardList.add(false)
                }
            }
        }
        // Example: active statuses ["1","0"], where the second number resolves to the user's own
        // JID, give [true, true]; if it resolved to an unknown JID they would give [true, false].
        contactChatMessage.isChatAppUser = vcardList
        contactChatMessage.contactName = contactMessage.getName()
        return contactChatMessage
    }


    /**
     * Converts a [LocationMessage] to a [LocationChatMessage].
     */
    fun convertLocationMessage(locationMessage: LocationMessage): LocationChatMessage{
        LogMessage.d(logTag, "#chat#group convertLocationMessageToLocationChatMessage messageId : " + locationMessage.getMid())
        val locationChatMessage = LocationChatMessage()
        locationChatMessage.messageId = locationMessage.getMid()
        locationChatMessage.latitude = locationMessage.getLatitude()
        locationChatMessage.longitude = locationMessage.getLongitude()
        // The map URL is left empty; only the coordinates are carried over.
        locationChatMessage.mapLocationUrl = ""
        return locationChatMessage
    }

    /**
     * Converts a [MediaDetail] to a [MediaChatMessage].
     */
    fun convertMediaDetail(messageType: MessageType, mediaDetail: MediaDetail): MediaChatMessage{
        LogMessage.d(logTag, "#chat#group convertMediaDetailToMediaChatMessage messageId : " + mediaDetail.getMid())
        val mediaChatMessage = MediaChatMessage()
        mediaChatMessage.messageId = mediaDetail.getMid()
        mediaChatMessage.messageType = messageType
        mediaChatMessage.mediaFileName = mediaDetail.getFileName()
        // Missing numeric fields become 0 and missing strings become "", so size, duration, type,
        // local path, thumbnail, caption and progress are never null here; upload and download
        // status and the dimensions are copied as they are.
        mediaChatMessage.mediaFileSize = (mediaDetail.getFileSize() ?: 0).toLong()
        mediaChatMessage.mediaDuration = (mediaDetail.getDuration() ?: 0).toLong()
        mediaChatMessage.mediaFileType = (mediaDetail.getFileType() ?: "")
        mediaChatMessage.mediaUploadStatus = mediaDetail.getMediaUploadStatus()
        mediaChatMessage.mediaDownloadStatus = mediaDetail.getMediaDownloadStatus()
        mediaChatMessage.mediaLocalStoragePath = (mediaDetail.getLocalPath() ?: "")
        mediaChatMessage.mediaThumbImage = (mediaDetail.getThumbImage() ?: "")
        mediaChatMessage.mediaCaptionText = (mediaDetail.getCaption() ?: "")
        mediaChatMessage.mediaProgressStatus = (mediaDetail.getProgressStatus() ?: 0).toLong()
        mediaChatMessage.mediaFileWidth = mediaDetail.getAndroidWidth()
        mediaChatMessage.mediaFileHeight = mediaDetail.getAndroidHeight()
        // True only when audioType is exactly "recording"; a null type gives false.
        mediaChatMessage.isAudioRecorded = mediaDetail.getAudioType() != null && mediaDetail.getAudioType() == "recording"
        return mediaChatMessage
    }

    /**
     * Converts DB [Message] entity to consumer-facing [ChatMessage] object.
     */
    fun convertMessage(message: Message): ChatMessage {
        // Building this debug string calls getReplyParentMessage, so a reply's parent is looked up
        // once for logging and again further down.
        AppLogger.debug("XmppManager:ChatMessage:Convert:status=" + (message.getStatus()) + ",type=" + (message.getMsgBody().getMessageType()) + ",chatUser=" + (message.getChatUser()) + ",replyTo=" + (message.getMsgBody().getReplyTo()) + ",reply=" + (message.getReplyTo()?.let { getReplyParentMessage(it) }?.messageTextContent) + ", message=" + (message.getMsgBody().getMessage()))
        val mySenderJid = Prefs.getUserJID()
        val chatMessage = ChatMessage()
        val messageDetail = message.getMsgBody()
        // The sender JID's roster and vcard supply the display names and the saved-contact flags
        // below; without a roster the names fall back to "".
        val itemSenderJid = ChatUtilsKt.senderJid(message)
        val roster: Roster? = RosterManager.findRoster(itemSenderJid)
        val vcard: Vcard? = roster?.vcard
        chatMessage.messageId = message.getMid()
        chatMessage.chatUserJid = message.getChatUser()
        chatMessage.senderUserJid = ChatUtilsKt.senderJid(message)
        // toMessageType maps "file" to DOCUMENT and any null or unknown type to TEXT.
        chatMessage.messageType = toMessageType(message.getMsgType())
        // A null or unknown chat type falls back to ChatTypeEnum.chat.
        chatMessage.messageChatType = when (message.getChatType() ?: "") {
            "groupchat" -> ChatTypeEnum.groupchat
            "broadcast" -> ChatTypeEnum.broadcast
            else -> ChatTypeEnum.chat
        }

        chatMessage.senderUserName = run {
            // When the sender is the signed-in user, the name comes from the "profile_name"
            // preference instead of the vcard, and the nickname below is the literal "You".
            when (chatMessage.senderUserJid) 
            {
                mySenderJid -> {
                    Prefs.getString("profile_name")
                }
                else -> { (vcard?.getServerUserName() ?: "") }
            }
        }

        chatMessage.senderNickName = run {
            when (chatMessage.senderUserJid) {
                mySenderJid -> { "You" }
                else -> { (vcard?.getNickName() ?: "")
                }
            }
        }

        // isReply is true when there is no parent id, and the flag stores its negation: a message
        // counts as a reply only when replyTo is non-null and non-empty.
        val isReply = message.getReplyTo() == null || message.getReplyTo().isEmpty()

        chatMessage.isThisAReplyMessage = !isReply

        if (!isReply) {
            // getReplyParentMessage returns null when the parent row is missing, so a reply can
            // carry a null parent.
            chatMessage.replyParentChatMessage = message.getReplyTo()?.let { getReplyParentMessage(it) }
        }

        // The status codes "A", "D", "N" and "S" map as listed; a null or any other code yields
        // RECEIVED.
        chatMessage.messageStatus = when (message.getStatus() ?: "") {
            "A" -> MessageStatus.ACKNOWLEDGED
            "D" ->  MessageStatus.DELIVERED
            "N" ->  MessageStatus.SENT
            "S" ->  MessageStatus.SEEN
            else -> MessageStatus.RECEIVED
        }

        chatMessage.messageSentTime = message.getMsgTime().toLong()
        chatMessage.isMessageSentByMe = message.getIsSender()
        chatMessage.isItCarbonMessage = message.getIsCarbon()
        chatMessage.isMessageStarred = message.getFavourite()
        chatMessage.isMessageDeleted = message.getIsDeleted()
        chatMessage.isMessageRecalled = message.getRecall()

        // The default text is the body message; media types overwrite it with the caption below.
        chatMessage.messageTextContent = messageDetail?.getMessage() ?: ""

        val customField = mutableMapOf<String, String>()
        // Attaches the DAO session before the attribute list is read; greenDAO resolves to-many
        // relations lazily through the session and fails on a detached entity.
        message.__setDaoSession(FlyDatabase.daoSession)
        // Attributes become a key/value map; for a repeated key the later entry's value wins.
        if (message.getMsgAttributesList() != null && message.getMsgAttributesList().isNotEmpty()) {
            for (msgAttr in message.getMsgAttributesList()) {
                customField[msgAttr.getKey()] = msgAttr.getValue()
            }
        }
        chatMessage.setMessageCustomField(customField)
        // Type-specific parts are attached only when the body and the matching sub-object exist;
        // otherwise only the plain-text default set above remains.
        when (chatMessage.messageType) {
            MessageType.DOCUMENT, MessageType.IMAGE, MessageType.AUDIO, MessageType.VIDEO -> {
                if (messageDetail != null) messageDetail.getMedia()?.let {
                    chatMessage.mediaChatMessage = convertMediaDetail(chatMessage.messageType, it)
                    // The text is the caption whenever it is non-null, even if empty; only a null
                    // caption falls back to the body text, then to "".
                    chatMessage.messageTextContent = it.getCaption() ?: messageDetail.getMessage() ?: ""
                }
            }
            MessageType.CONTACT -> {
                if (messageDetail != null) messageDetail.getContact()?.let {
                    chatMessage.contactChatMessage = convertContactMessage(it)
                }
            }
            MessageType.LOCATION -> {
                if (messageDetail != null) messageDetail.getLocation()?.let {
                    chatMessage.locationChatMessage = convertLocationMessage(it)
                }
            }
            else -> {
                chatMessage.messageTextContent = messageDetail?.getMessage() ?: ""
            }
        }

        // A sender whose roster type is "live_contact" is flagged as a saved contact; contactType
        // carries the raw roster type, or "" when there is no roster.
        if (roster != null && roster.getIsActiveType() != null && roster.getIsActiveType() == "live_contact") {
            chatMessage.setItSavedContact(true)
        } else
        {
            chatMessage.setItSavedContact(false)
        }
        chatMessage.setContactType(roster?.getIsActiveType() ?: "")
        return chatMessage
    }

    /**
     * The id is a random UUID with its four dashes removed (32 hex characters) followed by the
     * current Unix time in whole seconds as decimal digits; uniqueness rests on the UUID part.
     */
    fun generateMessageId(): String {
        val uuid = UUID.randomUUID().toString()
        return uuid.replace("-", "") + System.currentTimeMillis() / 1000
    }

    /**
     * Returns null when findByMid finds no row; otherwise it returns the full conversion,
     * including any reply parent and the contact write-back.
     */
    fun getChatMessage(messageId: String): ChatMessage? {
        val item = MessageStore.findByMid(messageId) ?: return null
        return convertMessage(item)
    }

    /**
     * Converts the given String to [MessageType].
     */
    fun toMessageType(messageType: String?) = when (messageType ?: "") {
        "file" -> MessageType.DOCUMENT
        "text" -> MessageType.TEXT
        "audio" -> MessageType.AUDIO
        "image" -> MessageType.IMAGE
        "video" -> MessageType.VIDEO
        "notification" -> MessageType.NOTIFICATION
        "contact" -> MessageType.CONTACT
        "location" -> MessageType.LOCATION
        else -> MessageType.TEXT
    }

    /**
     * Return the reply parent chatMessage object if exists
     */
    fun getReplyParentMessage(messageId: String): ReplyParentChatMessage? {
        LogMessage.d(logTag, "#chat#group getReplyParentMessage messageId : " + messageId)
        val replyParentChatMessage = ReplyParentChatMessage()
        // The parent is looked up with findAnyByMid; when that finds nothing the function returns
        // null and the object built above is discarded.
        val replyMessage = MessageStore.findAnyByMid(messageId)
        if (replyMessage != null) {
            val messageDetail = replyMessage.msgBody
            replyParentChatMessage.messageId = replyMessage.mid
            // The parent's JID is the group sender when one is recorded and non-empty, otherwise
            // the chat user; the vcard used for both names is looked up by that same JID, and a
            // missing vcard leaves them "".
            replyParentChatMessage.chatUserJid = if (replyMessage.groupChatSender != null && replyMessage.groupChatSender.isNotEmpty()) {
                replyMessage.groupChatSender
            }else {
                replyMessage.chatUser
            }
            replyParentChatMessage.messageType = toMessageType(replyMessage.getMsgType())
            replyParentChatMessage.isMessageSentByMe = replyMessage.isSender
            replyParentChatMessage.messageSentTime = replyMessage.msgTime.toLong()
            var vcard: Vcard? = VcardManager.findVcard(replyParentChatMessage.chatUserJid)
            replyParentChatMessage.senderUserName = vcard?.getServerUserName() ?: ""
            replyParentChatMessage.senderNickName = vcard?.getNickName() ?: ""
            replyParentChatMessage.isMessageStarred =replyMessage.getFavourite()
            replyParentChatMessage.isMessageDeleted =replyMessage.isDeleted
            replyParentChatMessage.isMessageRecalled =replyMessage.getRecall()

            when (replyParentChatMessage.messageType) {
                MessageType.DOCUMENT, MessageType.IMAGE, MessageType.AUDIO, MessageType.VIDEO -> {
                    messageDetail?.getMedia()?.let {
                        replyParentChatMessage.mediaChatMessage = convertMediaDetail(replyParentChatMessage.messageType, it)
                        // For media parents the text is the caption alone, falling back to ""
                        // rather than to the body text as convertMessage does.
                        replyParentChatMessage.messageTextContent = it.caption ?: ""
                    }
                }
                MessageType.CONTACT -> {
                    messageDetail?.getContact()?.let {
                        replyParentChatMessage.contactChatMessage = convertContactMessage(it)
                    }
                }
                MessageType.LOCATION -> {
                    messageDetail?.getLocation()?.let {
                        replyParentChatMessage.locationChatMessage = convertLocationMessage(it)
                    }
                }
                // TEXT and the default branch both use the body message, or "" when the body is
                // missing.
                MessageType.TEXT -> {
                    replyParentChatMessage.messageTextContent = messageDetail?.getMessage() ?: ""
                }
                else -> {
                    replyParentChatMessage.messageTextContent = messageDetail?.getMessage() ?: ""
                }
            }
        }
        return if (replyMessage != null) replyParentChatMessage else null
    }



    /**
     * Provides count of non-archived recent chats with a non-zero unread count.
     */
    fun getUnreadChatCount(): Int {
        // Counts Recent rows whose unread count is not 0 and that are not archived; greenDAO joins
        // the two where clauses with AND, and a null list counts as 0.
        val recent = ChatManager.daoSession.queryBuilder(Recent::class.java)
            .where(RecentDao.Properties.UnReadCount.notEq(0))
            .where(RecentDao.Properties.IsArchive.eq(false))
            .list()
        return recent?.size ?: 0
    }

    /**
     * Insert message to each and every user of the broadcast
     *
     * @param message input message.
     * @param mid     chat type stored with each recipient's status entry.
     */
    fun insertGroupMessageCopies(message: Message, mid: String) {
        // One copy is made for each entry GroupUserStore.listByJid returns for the broadcast's
        // chat user; an empty list writes nothing.
        val groupUsers = GroupUserStore.listByJid(message.getChatUser())
        val broadcastMsgId = message.getMid()
        for (user in groupUsers) {
            // Each copy gets a fresh id, used for the message, its body and any media, location or
            // contact part, so all of them share one key.
            val msgId =  ChatMessageHelper.generateMessageId()
            val messageStore: MessageStore = MessageStore
            val userMessage = Message()
            userMessage.setMid(msgId)
            userMessage.setChatUser(user.userJid)
            userMessage.setBroadcastMid(message.getBroadcastMid())
            userMessage.setFavourite(message.getFavourite())
            userMessage.setMsgTime(message.getMsgTime())
            userMessage.setGroupChatSender(message.getGroupChatSender())
            userMessage.setMessageInfo(message.getMessageInfo())
            userMessage.setMsgType(message.getMsgType())
            userMessage.setIsCarbon(message.getIsCarbon())
            userMessage.setIsSender(message.getIsSender())
            userMessage.setSender(message.getSender())
            userMessage.setIsDeleted(message.getIsDeleted())
            userMessage.setSkipMediaCheck(message.isSkipMediaCheck())
            userMessage.setTranslated(message.getTranslated())
            userMessage.setRecall(message.getRecall())
            userMessage.setReplyTo(message.getReplyTo())
            userMessage.setTranslatedString(message.getTranslatedString())
            userMessage.setStatus(message.getStatus())
            // The copy is stored as a one-to-one "chat" message to that user, while broadcastMid,
            // sender flags, reply id and status are carried over from the original.
            userMessage.setChatType("chat")
            val messageDetail = message.getMsgBody()
            val body: MessageDetail = MessageDetail(msgId)
            body.setMessageType(messageDetail.getMessageType())
            body.setMessage(messageDetail.getMessage())
            body.setReplyTo(messageDetail.getReplyTo())
            // The media branch reads getMedia() for every field, so a media-type message must have
            // a media part; the location and contact branches likewise need their sub-objects.
            if(FlyUtils.isMediaType(message.getMsgType())) {
                val media = MediaDetail(msgId)
                media.setDataTransferred(messageDetail.getMedia().getDataTransferred())
                media.setFileUrl(messageDetail.getMedia().getFileUrl())
                media.setDuration(messageDetail.getMedia().getDuration())
                media.setAudioType(messageDetail.getMedia().getAudioType())
                media.setFileSize(messageDetail.getMedia().getFileSize())
                media.setCaption(messageDetail.getMedia().getCaption())
                media.setFileName(messageDetail.getMedia().getFileName())
                media.setFileType(messageDetail.getMedia().getFileType())
                media.setFileKey(messageDetail.getMedia().getFileKey())
                media.setMediaDownloadStatus(messageDetail.getMedia().getMediaDownloadStatus())
                media.setMediaUploadStatus(messageDetail.getMedia().getMediaUploadStatus())
                media.setWebWidth(messageDetail.getMedia().getWebWidth())
                media.setWebHeight(messageDetail.getMedia().getWebHeight())
                media.setAndroidWidth(messageDetail.getMedia().getAndroidWidth())
                media.setAndroidHeight(messageDetail.getMedia().getAndroidHeight())
                media.setLocalPath(messageDetail.getMedia().getLocalPath())
                media.setUsersJIDForShare(messageDetail.getMedia().getUsersJIDForShare())
                media.setProgressStatus(messageDetail.getMedia().getProgressStatus())
                media.setMultipleShare(messageDetail.getMedia().isMultipleShare())
                media.setThumbImage(messageDetail.getMedia().getThumbImage())
                body.setMedia(media)
            } else if (message.getMsgType() == "location") {
                val detail: LocationMessage = LocationMessage(msgId)
                detail.setLatitude(messageDetail.getLocation().getLatitude())
                detail.setLongitude(messageDetail.getLocation().getLongitude())
                body.setLocation(detail)
            } else if (message.getMsgType() == "contact") {
                val contact: ContactMessage = ContactMessage(msgId)
                contact.setName(messageDetail.getContact().getName())
                contact.setActiveStatus(messageDetail.getContact().getActiveStatus())
                contact.setPhoneNumber(messageDetail.getContact().getPhoneNumber())
                body.setContact(contact)
            }
            userMessage.setMsgBody(body)
            messageStore.saveIncomingMessage(userMessage)
            // The status row ties the copy id and recipient to mid (the chat type the caller
            // passes) and to the original broadcast id, keeping each copy linked to the broadcast
            // message.
            FlyDatabaseManager.MESSAGE_STATUS.insertMessageStatus(msgId, user.userJid, mid, broadcastMsgId)
            val recentStore = FlyDatabaseManager.RECENT_CHAT
            // The recent lookup and insert run while holding the RECENT_CHAT object's monitor, so
            // this check-then-insert cannot interleave with other blocks synchronized on that same
            // object.
            synchronized(recentStore) {
                val db = ChatManager.daoSession
                val existingList = db.queryBuilder(Recent::class.java)
                    .where(RecentDao.Properties.Jid.eq(user.userJid)).list()
                val isArchivedChatsPreferenceEnabled = Prefs.getBoolean("com.zalderio.flycommons.is_archived_settings_enabled")
                // When several Recent rows share the JID, only the first is updated.
                if (!existingList.isEmpty()) {
                    val recent = existingList[0]
                    // An existing entry now points at the new copy, takes the broadcast time, is
                    // marked read and keeps its unread count; its plain msgTime is unchanged, and
                    // it is unarchived only when the archived-chats setting is off.
                    recent.mid = msgId
                    recent.setBroadcastTime(message.getMsgTime())
                    recent.setUnReadCount(recent.getUnReadCount())
                    recent.setUnread(false)
                    if (!isArchivedChatsPreferenceEnabled) {
                        recent.isArchive = false
                    }
                    val recentDao = db.getDao(recent.javaClass) as AbstractDao<Recent, *>
                    recentDao.insertOrReplace(recent)
                } else {
                    // With no entry yet, a new one starts with zero unread, not archived, and both
                    // times taken from the broadcast message.
                    val recent = Recent()
                    recent.setJid(user.userJid)
                    recent.setMid(msgId)
                    recent.setMsgTime(message.getMsgTime())
                    recent.setBroadcastTime(message.getMsgTime())
                    recent.setUnReadCount(0)
                    recent.setUnread(false)
                    recent.setArchive(false)
                    db.insert(recent)
                }
            }
        }
    }

    /**
     * Sends the message; for broadcast replies a copy with the matching reply id
     * is stored and sent for each recipient.
     *
     * @param context Context.
     * @param message input message.
     */
    fun sendMessage2(context: Context, message: Message) {
        LogMessage.i(logTag, "#chat#group sendMessage(context, message)")
        // Non-broadcast messages are sent directly when the network is up; offline, this method
        // sends nothing.
        if ("broadcast" == message.getChatType()) {
            // Each status row found for the broadcast id stands for one recipient, and its message
            // is that recipient's stored copy.
            val msgStatusList = FlyDatabaseManager.MESSAGE_STATUS.getBroadcastMsgStatuses(message.getMid())
            for (msgStatus in msgStatusList) {
                // The reply check reads the broadcast message, so either every recipient copy is
                // rebuilt as a reply or none is.
                if (message.getReplyTo() != null && message.getReplyTo().isNotEmpty()) {
                    // findReplyMessage
                    val brdcstMsg = msgStatus.message
                    // The rebuilt message reuses the recipient copy's id, so saveMessageAndBody
                    // below overwrites that copy; header fields come from the stored copy, while
                    // body text and media come from the broadcast message.
                    val uuid = msgStatus.mid
                    val messageDetail = message.getMsgBody()
                    val newMessages = Message()
                    newMessages.setMid(uuid)
                    newMessages.setBroadcastMid(brdcstMsg.getBroadcastMid())
                    newMessages.setChatType(brdcstMsg.getChatType())
                    newMessages.setChatUser(brdcstMsg.getChatUser())
                    newMessages.setFavourite(brdcstMsg.getFavourite())
                    newMessages.setSkipMediaCheck(brdcstMsg.isSkipMediaCheck())
                    newMessages.setGroupChatSender(brdcstMsg.getGroupChatSender())
                    newMessages.setIsCarbon(brdcstMsg.getIsCarbon())
                    newMessages.setIsDeleted(brdcstMsg.getIsDeleted())
                    newMessages.setIsSender(brdcstMsg.getIsSender())
                    newMessages.setMessageInfo(brdcstMsg.getMessageInfo())
                    newMessages.setMsgTime(brdcstMsg.getMsgTime())
                    newMessages.setMsgType(brdcstMsg.getMsgType())
                    newMessages.setReplyTo(brdcstMsg.getReplyTo())
                    newMessages.setSender(brdcstMsg.getSender())
                    newMessages.setStatus(brdcstMsg.getStatus())
                    newMessages.setTranslated(brdcstMsg.getTranslated())
                    newMessages.setRecall(brdcstMsg.getRecall())
                    newMessages.setTranslatedString(brdcstMsg.getTranslatedString())
                    val body: MessageDetail = MessageDetail(uuid)
                    body.setMessage(messageDetail.getMessage())
                    body.setMessageType(messageDetail.getMessageType())
                    body.setReplyTo(messageDetail.getReplyTo())
                     if (FlyUtils.isMediaType(brdcstMsg.getMsgType())) {
                         val detail: MediaDetail = MediaDetail(uuid)
                         detail.setCaption(messageDetail.getMedia().getCaption())
                         detail.setDataTransferred(messageDetail.getMedia().getDataTransferred())
                         detail.setDuration(messageDetail.getMedia().getDuration())
                         detail.setAudioType(messageDetail.getMedia().getAudioType())
                         detail.setFileName(messageDetail.getMedia().getFileName())
                         detail.setFileSize(messageDetail.getMedia().getFileSize())
                         detail.setFileType(messageDetail.getMedia().getFileType())
                         detail.setFileKey(messageDetail.getMedia().getFileKey())
                         detail.setFileUrl(messageDetail.getMedia().getFileUrl())
                         detail.setMediaDownloadStatus(messageDetail.getMedia().getMediaDownloadStatus())
                         detail.setMediaUploadStatus(messageDetail.getMedia().getMediaUploadStatus())
                         detail.setWebWidth(messageDetail.getMedia().getWebWidth())
                         detail.setWebHeight(messageDetail.getMedia().getWebHeight())
                         detail.setAndroidWidth(messageDetail.getMedia().getAndroidWidth())
                         detail.setAndroidHeight(messageDetail.getMedia().getAndroidHeight())
                         detail.setLocalPath(messageDetail.getMedia().getLocalPath())
                         detail.setMultipleShare(messageDetail.getMedia().isMultipleShare())
                         detail.setProgressStatus(messageDetail.getMedia().getProgressStatus())
                         detail.setThumbImage(messageDetail.getMedia().getThumbImage())
                         detail.setUsersJIDForShare(messageDetail.getMedia().getUsersJIDForShare())
                         body.setMedia(detail)
                     } else if ((brdcstMsg.getMsgType() == "contact")) {
                         val contact: ContactMessage = ContactMessage(uuid)
                         contact.setActiveStatus(messageDetail.getContact().getActiveStatus())
                         contact.setName(messageDetail.getContact().getName())
                         contact.setPhoneNumber(messageDetail.getContact().getPhoneNumber())
                         body.setContact(contact)
                     } else if ((brdcstMsg.getMsgType() == "location")) {
                         val detail: LocationMessage = LocationMessage(uuid)
                         detail.setLongitude(messageDetail.getLocation().getLongitude())
                         detail.setLatitude(messageDetail.getLocation().getLatitude())
                         body.setLocation(detail)
                     }
                    newMessages.setMsgBody(body)
                    // The stored copy's replyTo holds the parent's broadcast-level id; that
                    // parent's status rows are scanned for this recipient's JID. Example: parent P
                    // has copies P1 for jidA and P2 for jidB, so the rebuilt copy for jidB gets
                    // replyTo P2. If no row matches, the header keeps the copied value and the
                    // body keeps the broadcast body's reply id.
                    val statuses = FlyDatabaseManager.MESSAGE_STATUS.getBroadcastMsgStatuses(brdcstMsg.getReplyTo())
                    for (status in statuses) {
                        if (status.jid == msgStatus.jid) {
                            newMessages.setReplyTo(status.mid)
                            newMessages.getMsgBody().setReplyTo(status.mid)
                            break
                        }
                    }
                    // The copy is saved before sending, so the remapped reply id is stored even
                    // when offline.
                    MessageStore.saveMessageAndBody(newMessages)

                    if (AppUtils.isNetConnected(context)) {
                        ChatMessageSender.sendUserMessage(newMessages)
                    }
                } else {
                    // Non-reply broadcasts send each stored copy unchanged.
                    val userMessage = msgStatus.message
                    if (AppUtils.isNetConnected(context)) {
                        ChatMessageSender.sendUserMessage(userMessage)
                    }
                }
            }
        } else {
            if (AppUtils.isNetConnected(context)) {
                ChatMessageSender.sendUserMessage(message)
            }
        }
    }

    /**
     *
     * Stores the given [message], records its delivery status and recent entry and sends it to the server.
     */
    fun validateAndSendMessage2(message: Message) {
        val logTag = ChatMessageHelper.logTag
        LogMessage.i(logTag, "#chat#group sendMessage() ")
        val chatType = message.getChatType()
        // The message is saved first, before any status rows, copies or recent data are written.
        MessageStore.saveIncomingMessage(message)
        // Status rows depend on the chat type: "chat" gets one row for the chat user, "groupchat"
        // gets one per member other than the user, broadcasts get per-recipient copies, and any
        // other type gets none.
        when {
            "chat" == chatType -> {
                FlyDatabaseManager.MESSAGE_STATUS.insertMessageStatus(message.getMid(), message.getChatUser(), chatType, null)
            }
            "groupchat" == chatType -> {
                val groupUsers = GroupUserStore.listOtherUsersByJid(message.getChatUser())
                for (groupUser in groupUsers) {
                    FlyDatabaseManager.MESSAGE_STATUS.insertMessageStatus(message.getMid(), groupUser.userJid, chatType, null)
                }
            }
            "broadcast" == chatType -> {
                LogMessage.i("Insertingmessage", "FlyMessenger validateAndInsertMessage -> ")
                // Media broadcasts skip the copies here and take the upload path in the private
                // overload.
                if (!FlyUtils.isMediaType(message.getMsgBody().getMessageType())) {
                    insertGroupMessageCopies(message, chatType)
                }
            }
        }
        // The recent entry is read before updateRecentChat, so its archive flag reflects the state
        // before this send.
        val recent = FlyDatabaseManager.RECENT_CHAT.getRecentChatOfUser(message.getChatUser())
        FlyDatabaseManager.RECENT_CHAT.updateRecentChat(message.getMid(), message.getMsgTime(), message.getChatUser(), 0)
        // Sending happens only after all the database writes above.
        validateAndSendMessage2(FlyDatabase.context, message)
        // If the chat was archived and the archived-chats setting is off, toggleArchiveChat is
        // called for that JID after sending.
        if (recent != null && recent.isArchive && !ProfileUpdateBroadcaster.isArchivedSettingsEnabled()) {
            ProfileUpdateBroadcaster.toggleArchiveChat(recent.jid, CrashReportingHelper())
        }
    }

    /**
     *
     * Starts the media upload for media messages, otherwise sends the [message] to the server.
     */
    private fun validateAndSendMessage2(context: Context, message: Message) {
        val logTag = ChatMessageHelper.logTag
        LogMessage.i(logTag, "#chat#group validateAndSendMessage()")
        val messageDetail = message.getMsgBody()
        val uploadStatus: Int
        // The upload path is taken only for media body types not flagged skipMediaCheck; all other
        // messages, including flagged media, go through sendMessage2.
        if (FlyUtils.isMediaType(messageDetail.getMessageType())
            && !message.isSkipMediaCheck()) {
            uploadStatus = if (AppUtils.isNetConnected(context)) {
                LogMessage.i(
                    logTag, "uploadMedia Message obj json = "
                            + FlyUtils.getGSONInstance().toJson(message)
                )
                // Only one upload is started directly. If any upload is active, this one is
                // retried after 1000 ms, so concurrent uploads are not started from here.
                MediaUploadDownloadManager.startUploadMedia(context, message)
                1
            } else {
                0
            }

            // Traced: online gives 1 after startUploadMedia is called, offline gives 0 with no
            // upload started; both are below 3, so either value is written as the media upload
            // status and the download status is left as it was.
            val mediaDetail = messageDetail.getMedia()
            if (4 == uploadStatus) {
                mediaDetail.setMediaUploadStatus(2)
                mediaDetail.setMediaDownloadStatus(4)
            } else if (3 <= uploadStatus) {
                mediaDetail.setMediaDownloadStatus(uploadStatus)
            } else {
                mediaDetail.setMediaUploadStatus(uploadStatus)
            }
            // The status is saved and announced in both cases, so an offline media message is
            // stored with upload status 0.
            ChatMessageHelper.updateAndNotifyMediaStatus(message, messageDetail)
        } else {
            sendMessage2(context, message)
        }
    }

    /**
     * Updates the message in the database and dispatches a change notification.
     *
     * @param message       a single message object.
     * @param messageDetail message contains body.
     */
    fun updateAndNotifyMediaStatus(
        message: Message,
        messageDetail: MessageDetail?
    ) {
        LogMessage.i(
            logTag, "#chat#group#media updateAndNotifyMediaStatus messageId: " + message
                .getMid()
        )
        // The body is reattached before saving, so the updated media part is included when
        // saveMessageAndBody stores the message.
        message.setMsgBody(messageDetail)
        MessageStore.saveMessageAndBody(message)
        // The dispatch of the ActionDispatcher built from 6 and the message comes only after the
        // save.
        f_2.f(ActionDispatcher(6, message))
    }

    /**
     *
     * Validates the recipient before sending a message.
     */
    @Throws(FlyException::class)
    fun validateRecipient(recipient: String?) {
        // No lookup is made for a null recipient; when no roster is found, d_2.e is called with
        // the recipient and the roster is looked up again.
        var roster = recipient?.let { RosterManager.findRoster(it) }
        roster ?: run {
            LogMessage.w(logTag, "#chat#contact inserting temp roster for : $recipient")
            d_2.e(recipient)
            roster = RosterManager.findRoster(recipient as String)
        }
        // Checks run in order and the first failure throws: blocked contact (801), busy status for
        // one-to-one rosters (801), then for groups the signed-in user's membership (801), the JID
        // shape (801) and an inactive vcard (808).
        roster!!.apply {
            if (isBlock) {
                throw FlyException(FlyDatabase.context.getString(R.string.err_chat_blocked_contact_message), 801, 0)
            }
            // The busy-status preference blocks only rosters of type "chat"; groups are not
            // affected by it.
            if (rosterType == "chat" && Prefs.getBoolean(
                    "com.zalderio.flycommons.is_busy_status_enabled")) {
                throw FlyException(FlyDatabase.context.getString(R.string.err_busy_status_message), 801, 0)
            }
            if (rosterType == "groupchat") {
                val myJid = Prefs.getUserJID()
                if (GroupUserStore.findByJidAndUserJid(recipient, myJid) == null) {
                    throw FlyException(FlyDatabase.context.getString(R.string.err_chat_not_group_member_message), 801, 0)
                }
            }
            if (rosterType == "groupchat") {
                var isValidGroupJid = false
                try {
                    // A group JID must contain '@' and "mix." and pass GroupJidValidator; an
                    // exception from these checks is logged and leaves the JID treated as invalid.
                    isValidGroupJid = recipient!!.contains('@') && recipient.contains("mix.")
                            && GroupJidValidator.isValidGroupJid(recipient)
                } catch (e: Exception) {
                    AppLogger.error("Current GroupJID in not valid because ${e.message}")
                }
                if (!isValidGroupJid) {
                    throw FlyException(FlyDatabase.context.getString(R.string.err_group_jid_invalid_message), 801, 0)
                }
            }
            if(rosterType == "groupchat") {
                // The vcard status is compared with the localized inactive-status string, so the
                // stored status must match that resource text exactly.
                if(vcard.getStatus() == FlyDatabase.context.getString(R.string.flycommons_status_inactive)){
                    throw FlyException(FlyDatabase.context.getString(R.string.err_group_inactive_message), 808)
                }
            }
        }

    }
}
