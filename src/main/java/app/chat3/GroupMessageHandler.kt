/*
 * Turns incoming XMPP stanzas into stored chat messages and runs the bookkeeping that follows.
 * fromChatStanza and fromGroupStanza build a Message from a Smack stanza: they shift the server
 * timestamp through toMessageTimeWithOffset and fill the body through setMessageDetail, which
 * decrypts, URL-decodes and parses the payload into media, contact or location detail.
 * handleReceivedMessage2 and handleReceivedCarbonMessage2 then ignore any mid that is already
 * stored, save new messages, make sure a roster entry exists and record delivery or
 * acknowledgement status. The normal receive path continues into processNewUnreadMessages2 for
 * receipts, notifications and recent-chat rows, and may start media downloads or queue an
 * automatic busy reply.
 */
package app.chat3

import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.barcode.codec.AnnotationMapper
import app.barcode.codec.MessageTypes
import app.callbacks2.SwitchAction
import app.camera2.AppInfoHandler
import com.talvotra.api.ChatEventsManager
import com.talvotra.api.getSenderJid
import com.talvotra.api.ChatManager
import app.chat.ChatMessageHelper
import app.chat.ChatUtils
import app.chat.GroupManager
import app.contacts2.ContactManager
import app.roster.GroupUserStore
import app.roster.MessageStore
import app.roster.RosterManager
import app.roster.VcardManager
import app.xmpp.XmppConnections
import com.talvotra.utils.CommonUtils
import com.zalderio.flycommons.CryptLib
import com.zalderio.flycommons.JidUtils
import com.zalderio.flycommons.LogTags
import com.zalderio.flycommons.FileLoggerUtil
import com.zalderio.flycommons.SharedPreferenceManager
import com.zalderio.flycommons.Prefs
import com.zalderio.xmpp.chat.iqresponse.ResponseTimeStamp
import com.talvotra.dao.MsgStatusDao
import com.talvotra.model.ContactMessage
import com.talvotra.model.GroupUser
import com.talvotra.model.LocationMessage
import com.talvotra.model.MediaDetail
import com.talvotra.model.Message
import com.talvotra.model.MessageDetail
import com.talvotra.model.MsgStatus
import com.talvotra.model.OfflineReceipt
import com.google.gson.Gson
import core.AppComponents
import com.talvotra.DatabaseUtils
import com.talvotra.FlyDatabaseManager
import core.DatabaseManager
import logging.AppLogger
import dispatch.DelayedSend
import com.talvotra.utils.MessageLoggingUtils
import groups.GroupListCallback
import com.talvotra.utils.Utils
import helpers.MediaDownloader
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import com.zalderio.flycommons.LogMessage
import packets.ChatContentPacket
import strings.StringParts
import my.beeline.hub.utils.StringUtils
import com.zalderio.xmpp.chat.models.ConnectionSettings
import xmpp.util.XmppUtils
import org.jivesoftware.smack.packet.Message as SmackMessage
import my.beeline.hub.R
import com.zalderio.flycommons.FlyUtils

object GroupMessageHandler {
    @JvmField
    val TAG: String = GroupMessageHandler::class.java.simpleName

    /**
     * Two separate cases. A group chat with no roster entry gets a placeholder message, a
     * group-list refresh and a mute-status request, then returns early. Any other chat whose
     * roster entry or vcard is missing gets a temporary entry and, when connected, a sendPrivacy
     * request for that user.
     */
    @JvmStatic
    fun insertTempRoster(message: Message) {
        val roster = RosterManager.findRoster(message.chatUser)
        if ("groupchat" == message.chatType && roster == null) {
            val string: String = ChatManager.applicationContext.resources.getString(R.string.fly_message_not_available)
            // The placeholder reuses the incoming mid, so a mid the user already deleted is not
            // brought back as a placeholder.
            if (!MessageStore.hasDeletedMessage(message.mid)) {
                val tempMessage = Utils.getNotificationMessage(message.mid, message.chatUser, string, message.msgTime)
                MessageStore.saveIncomingMessage(tempMessage)
            }
            LogMessage.i(LogTags.tagFor(ContactManager.TAG), "#chat getRoster()")
            XmppConnections.manager.listener = null
            // The group list is only requested while connected; offline, only the placeholder and
            // the mute-status call happen.
            if (XmppConnections.isConnected()) {
                GroupManager.getAllGroups(GroupListCallback(6))
            }
            val chatService = XmppConnections.manager
            chatService.sendMuteStatus(message.chatUser, null)
            return
        }
        if (roster == null || (roster.vcard == null)) {
            val logText = "#chat Temp Roster inserted for unknown user: " + message.chatUser
            LogMessage.w(TAG, logText)
            // For one-to-one chats the nickname goes through CommonUtils.formatName with segment 1
            // of the chat user as a second input. For other chat types the sender's nickname is
            // used as sent.
            val nickName: String? = if (message.chatType == "chat") {
                CommonUtils.formatName(message.msgBody.nickName, StringParts.segment(1, message.chatUser))
            } else {
                message.msgBody.nickName
            }
            com.google.android.play.core.appupdate.d_2.f(message.chatUser, nickName, message.chatType)
            if (XmppConnections.isConnected()) {
                val chatService2 = XmppConnections.manager
                chatService2.sendPrivacy(message.chatUser, false, null)
            }
        }
    }

    /**
     * Requires a timestamp extension of type ResponseTimeStamp with a non-null value; otherwise
     * the cast or the !! throws. chatUser is the group JID taken from the from address with its
     * resource stripped, while the member who sent it is passed separately as groupChatSender.
     */
    @JvmStatic
    fun fromGroupStanza(mid: String?, groupChatSender: String?, isCarbon: Boolean, isSender: Boolean, message: SmackMessage): Message {
        val extensionElement = message.getExtensionElement("timestamp", "urn:xmpp:messagetime")
        val attrTimeStamp = (extensionElement as ResponseTimeStamp).timeStamp

        return Message().also { msg ->
            msg.setIsCarbon(isCarbon)
            msg.setIsSender(isSender)
            msg.setIsDeleted(false)
            msg.setTranslated(false)
            msg.setRecall(false)
            msg.setChatType("groupchat")
            msg.setGroupChatSender(groupChatSender)
            msg.setChatUser(XmppUtils.stripResource(message.from.toString()))
            msg.setMid(mid)
            // Mid must be set before setMessageDetail, because the decryption key is derived from
            // message.getMid(); with the calls in the other order the key would come from a null
            // mid.
            msg.setMsgTime(toMessageTimeWithOffset(attrTimeStamp!!))
            setMessageDetail(message, msg)
        }
    }

    /**
     * Builds a one-to-one message. chatUser is always the other party: the to address when
     * isSender is true (our own message echoed back), otherwise the from address.
     */
    @JvmStatic
    fun fromChatStanza(smackMessage: SmackMessage, isCarbon: Boolean, isSender: Boolean): Message {
        var broadcastMid: String? = null
        val extensionElement = smackMessage.getExtensionElement("timestamp", "urn:xmpp:messagetime")
        val attrTimeStamp = (extensionElement as ResponseTimeStamp).timeStamp
        val extensionElement2 = smackMessage.getExtensionElement("chatcontent", "urn:xmpp:content")
        val contentPacket: ChatContentPacket?
        if (extensionElement2 is ChatContentPacket) {
            contentPacket = extensionElement2
        } else {
            contentPacket = null
        }

        return Message().also { msg ->
            msg.setIsCarbon(isCarbon)
            msg.setIsSender(isSender)
            msg.setIsDeleted(false)
            msg.setTranslated(false)
            msg.setChatType("chat")
            if (isSender) {
                msg.setChatUser(XmppUtils.stripResource(smackMessage.to.toString()))
            } else {
                msg.setChatUser(XmppUtils.stripResource(smackMessage.from.toString()))
            }
            // The stanza id becomes the mid, and the mid is later used for deduplication and as
            // the key source for decryption.
            msg.setMid(smackMessage.stanzaId)
            msg.setMsgTime(toMessageTimeWithOffset(attrTimeStamp!!))
            if (contentPacket != null) {
                broadcastMid = contentPacket.broadcastMid
            }
            msg.setBroadcastMid(broadcastMid)
            setMessageDetail(smackMessage, msg)
        }
    }

    /**
     * No notification is raised until both a roster entry and a ready vcard exist. Otherwise the
     * matching profile request is sent (mute status for groups, privacy for chats) and the method
     * returns. A later call after the data arrives can then notify.
     */
    @JvmStatic
    fun notifyNewMessage(message: Message) {
        val chatUser = message.chatUser
        if ((!RosterManager.rosterExists(chatUser)) || (!VcardManager.isVcardReady(message.chatUser))) {
            if (("groupchat" == message.chatType)) {
                XmppConnections.manager.sendMuteStatus(message.chatUser, null)
            } else {
                XmppConnections.manager.sendPrivacy(message.chatUser, false, null)
            }
            return
        }
        // Dispatches the message through SwitchAction with action code 8.
        val switchAction = SwitchAction(8, message)
        LogTags.runAction(switchAction)
    }

    /**
     * Does nothing when there is no active network or it is not connected or connecting. Mobile
     * networks read the mobile settings key and every other network type reads the wifi key. An
     * empty stored value leaves a default ConnectionSettings.
     */
    @JvmStatic
    fun autoDownloadMedia(message: Message) {
        val systemService = ChatManager.applicationContext.getSystemService("connectivity")
        val connectivityManager = systemService as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
            val body = message.msgBody
            val gson = Gson()
            var settings: ConnectionSettings
            val networkType = activeNetworkInfo.type
            if (networkType == ConnectivityManager.TYPE_MOBILE) {
                val string = Prefs.getString("com.zalderio.flycommons.connection_type_mobile")
                settings = ConnectionSettings()
                if (!TextUtils.isEmpty(string)) {
                    settings = gson.b(ConnectionSettings::class.java, string) as ConnectionSettings
                }
            } else {
                val string2 = Prefs.getString("com.zalderio.flycommons.connection_type_wifi")
                settings = ConnectionSettings()
                if (!TextUtils.isEmpty(string2)) {
                    settings = gson.b(ConnectionSettings::class.java, string2) as ConnectionSettings
                }
            }
            // The media type checks are evaluated but their results are not used
            val isImage = "image" == body.messageType
            val isVideo = "video" == body.messageType
            val isFile = "file" == body.messageType
            val isAudio = "audio" == body.messageType
        }
    }

    /**
     * Records status rows for a newly saved message. The timestamp is taken once, so every row
     * touched here gets the same ack time. Any chat type other than "chat" and "groupchat" records
     * nothing.
     */
    @JvmStatic
    fun insertStatus2(message: Message, chatType: String) {
        LogMessage.i(TAG, "#chat#group insertStatus() for message: " + message.mid)
        val currentTimestamp: String? = Utils.getCurrentTime()
        if (("chat" == chatType)) {
            val msgStatusStore = AppComponents.msgStatusStore
            // One-to-one: a single status row for the chat user, after which every row with this
            // mid gets the ack time.
            FlyDatabaseManager.MESSAGE_STATUS.insertMessageStatus(message.mid, message.chatUser, chatType, null)
            val mid = message.mid
            // The query, edit and batch update run while holding msgStatusStore's monitor. The
            // message is marked "A" inside the same block.
            synchronized(msgStatusStore) {
                val queryBuilder = DatabaseManager.daoSession.c(MsgStatus::class.java)
                queryBuilder.a.a(MsgStatusDao.Properties.Mid.a(mid))
                val statuses = queryBuilder.e()
                // hasItems skips the update when the query finds no rows.
                if (CommonUtils.hasItems(statuses)) {
                    for (index in 0 until statuses.size) {
                        (statuses[index] as MsgStatus).setAckTime(currentTimestamp)
                    }
                    DatabaseManager.daoSession.msgStatusDao.updateInTx(statuses)
                }
                MessageStore.updateMessageStatus(mid, "A")
            }
            return
        } else if (("groupchat" == chatType)) {
            LogMessage.i(TAG, "#chat#group insertGroupMessageStatus() for message: " + message.mid)
            // Group: one status row per other member of the group, then the shared ack time is
            // written for the mid through the store.
            val listOtherUsersByJid = GroupUserStore.listOtherUsersByJid(message.chatUser)
            val size = listOtherUsersByJid.size
            for (index in 0 until size) {
                val user = listOtherUsersByJid[index] as GroupUser
                FlyDatabaseManager.MESSAGE_STATUS.insertMessageStatus(message.mid, user.userJid, chatType, null)
            }
            AppComponents.msgStatusStore.updateAckTime(message.mid, currentTimestamp)
        }
    }

    /**
     * Builds an outgoing auto_text reply whose text is the stored busy status. Its time is the
     * incoming msgTime plus 100, so it sorts just after the message it answers; for example "5000"
     * becomes "5100". A null or non-numeric msgTime makes parseLong throw.
     */
    @JvmStatic
    fun sendBusyStatusReply(userJid: String?, msgTime: String?) {
        val string = Prefs.getString("user_busy_status")
        val message = Message().apply {
            setChatUser(userJid)
            setMid(ChatMessageHelper.generateMessageId())
            setMsgType("auto_text")
            setMsgTime((java.lang.Long.parseLong(msgTime) + 100).toString())
            setChatType("chat")
            setIsSender(true)
            setStatus("N")
        }
        val messageDetail = MessageDetail(message.mid).apply {
            setMessageType("auto_text")
            setMessage(string)
        }
        message.setMsgBody(messageDetail)
        // Sending is posted to the main looper with a 500 ms delay, wrapped in DelayedSend with
        // code 3. It is not sent on the calling thread.
        Handler(Looper.getMainLooper()).postDelayed(DelayedSend(3, message), 500L)
    }

    /**
     * Handles receipts, notification counts and the recent-chat row for a message that has just
     * been stored. The !! on getChatMessage requires the mid to be saved already;
     * handleReceivedMessage2 saves it first.
     */
    @JvmStatic
    fun processNewUnreadMessages2(message: Message) {
        // Receipts go to the member who sent the message in a group, or to the chat partner in a
        // one-to-one chat.
        val groupChatSender: String?
        if ("groupchat" == message.chatType) {
            groupChatSender = message.groupChatSender
        } else {
            groupChatSender = message.chatUser
        }
        val mid = message.mid
        val offlineReceipt = OfflineReceipt().apply {
            setMid(mid)
            setDoesReceivedReceiptAcknowledged(false)
            setDoesSeenReceiptAcknowledged(false)
            setToJid(groupChatSender)
        }
        val chatMessage = ChatMessageHelper.getChatMessage(message.mid)!!
        val status = chatMessage.messageStatus.status
        // Only while the profile flag is set: if the stored status is neither "D" nor "S", an
        // offline receipt is saved and sent via sendTypingStatus. The group id has its mix domain
        // stripped and is empty for chats. The status is then set to "D" whenever the flag is set,
        // even if no receipt was sent.
        if (Prefs.getBoolean("is_profile_logged")) {
            if (!status.equals("D") && !status.equals("S")) {
                FlyDatabaseManager.OFFLINE_RECEIPTS.insertOfflineReceipts(offlineReceipt)
                val manager = XmppConnections.manager
                val string: String? = message.mid
                val chatUser = if (("groupchat" == message.chatType)) JidUtils.stripMixDomain(message.chatUser) else ""
                manager.sendTypingStatus(string, groupChatSender!!, chatUser!!)
            }
            MessageStore.updateMessageStatus(message.mid, "D")
        }
        val recentChatStore = FlyDatabaseManager.RECENT_CHAT
        // Looked up before this message updates the recent chat, so the archive check at the end
        // sees the state from before this message.
        val findRecent = recentChatStore.getRecentChatOfUser(message.chatUser)
        // Non-empty chatUser path: increment the notification count, update the recent chat with a
        // count of 1, and notify only when the admin block flag is off and the chat is visible.
        if (!"".equals(message.chatUser, ignoreCase = true)) {
            MessageStore.addOrIncrementNotification(ChatManager.applicationContext, message.chatUser, message.getMsgTime())
            recentChatStore.updateRecentChat(message.mid, message.getMsgTime(), message.chatUser, 1)
            val blocked = Prefs.getBoolean("adminBlocked")
            if (!blocked && ChatUtils.isChatVisible(message.getChatUser())) {
                notifyNewMessage(message)
            } else {
                // A hidden or blocked chat that is a reply to the user's own message only produces
                // a log entry, and only when an events listener is registered.
                if (ChatUtils.isReplyToOwnMessage(message)) {
                    if (ChatEventsManager.listener != null) {
                        AppLogger.log("updateGroupReplyNotificationForArchivedSettingsEnabled")
                    }
                }
            }
        } else {
            LogMessage.d(TAG, "#chat#group processNewUnreadMessages() user: " + message.chatUser)
            // With an empty chatUser, the notification counter is incremented only if a message
            // with mid "M" plus chatUser already exists.
            val notificationMid = "M" + message.chatUser
            val messageStore = AppComponents.messageStore
            if (MessageStore.findByMid(notificationMid) != null) {
                messageStore.addOrIncrementNotification(ChatManager.applicationContext, message.chatUser, message.getMsgTime())
            }
            recentChatStore.updateRecentChat(message.mid, message.getMsgTime(), message.chatUser, 0)
            val offlineReceiptStore = FlyDatabaseManager.OFFLINE_RECEIPTS
            // Reuses the stored offline receipt or builds a new one for the sender. It is marked
            // seen-unacknowledged, stored again, and the message status becomes "S".
            val seenReceipt = offlineReceiptStore.getOfflineReceipt(message.mid)
                ?: DatabaseUtils.getOfflineReceipt(message.mid, true, false, DatabaseUtils.getMessageSenderJid(message))
            seenReceipt.setDoesSeenReceiptAcknowledged(false)
            offlineReceiptStore.insertOfflineReceipts(seenReceipt)
            messageStore.updateMessageStatus(message.mid, "S")
        }
        // A chat that was archived is toggled out of its archived state when the archived-chats
        // setting is off.
        if (((findRecent != null) && findRecent.isArchive) && !ChatUtils.isArchivedSettingsEnabled()) {
            val n = 3
            ChatUtils.toggleArchiveChat(findRecent.jid, AnnotationMapper(n))
        }
    }

    /**
     * Fills message.msgBody from the stanza payload. The AES key is the SHA-256 hash of the mid
     * and the IV comes from the "i_vector" preference. A decryption failure is logged and leaves
     * an empty body rather than throwing.
     */
    @JvmStatic
    fun setMessageDetail(stanza: SmackMessage, message: Message) {
        var decryptedBody: String
        var decodedBody: String?
        val messageId: String?
        val body = org.jivesoftware.smack.packet.d_2.b(stanza)
        val msgId = message.getMid()
        try {
            val cryptLib = CryptLib()
            val hashSha256 = CryptLib.hashSha256(msgId)
            val string = Prefs.getString("i_vector")
            val cryptMode = CryptLib.CryptMode.DECRYPT
            decryptedBody = cryptLib.crypt(body, hashSha256, cryptMode, string)
        } catch (e: Exception) {
            LogMessage.e(e)
            decryptedBody = ""
        }
        try {
            // URL-decoding the decrypted text gives the JSON. If the encoding is unsupported,
            // decodedBody becomes null.
            decodedBody = URLDecoder.decode(decryptedBody, "UTF-8")
        } catch (e2: UnsupportedEncodingException) {
            LogMessage.e(e2)
            decodedBody = null
        }
        messageId = message.getMid()
        val str = "#chat setMessageDetail: "
        val concat = AppInfoHandler.concatStrings(str, decodedBody, " messageId: ", messageId)
        LogMessage.i(TAG, concat)
        val gson = FlyUtils.getGSONInstance()
        val cl = MessageDetail::class.java
        // A payload that does not parse to a MessageDetail falls back to an empty MessageDetail.
        // The mid is then always overwritten, so the body and the message share the same id.
        val messageDetail = gson.b(cl, decodedBody) as? MessageDetail ?: MessageDetail(message.getMid())
        messageDetail.mid = message.getMid()
        message.setMsgType(messageDetail.messageType)
        // Media starts with download status 5, upload status 0, zero progress and an empty local
        // path. Nullable text fields become empty strings.
        if (MessageTypes.isMediaType(messageDetail.messageType)) {
            val messageMedia = MediaDetail(message.mid)
            messageMedia.setMediaDownloadStatus(5)
            messageMedia.setMediaUploadStatus(0)
            messageMedia.setDataTransferred(0L)
            messageMedia.setProgressStatus(0L)
            messageMedia.setLocalPath("")
            messageMedia.setDuration(messageDetail.mediaFromJson.duration)
            messageMedia.setAudioType(messageDetail.mediaFromJson.audioType)
            messageMedia.setWebWidth(messageDetail.getMediaFromJson().getWebWidth())
            messageMedia.setWebHeight(messageDetail.getMediaFromJson().getWebHeight())
            messageMedia.setAndroidWidth(messageDetail.getMediaFromJson().getAndroidWidth())
            messageMedia.setAndroidHeight(messageDetail.getMediaFromJson().getAndroidHeight())
            messageMedia.setCaption(Utils.returnEmptyStringIfNull(messageDetail.getMediaFromJson().getCaption()))
            messageMedia.setFileName(Utils.returnEmptyStringIfNull(messageDetail.getMediaFromJson().getFileName()))
            messageMedia.setFileSize(messageDetail.getMediaFromJson().getFileSize())
            messageMedia.setFileType(Utils.returnEmptyStringIfNull(messageDetail.getMediaFromJson().getFileType()))
            messageMedia.setFileKey(Utils.returnEmptyStringIfNull(messageDetail.getMediaFromJson().getFileKey()))
            messageMedia.setFileUrl(Utils.returnEmptyStringIfNull(messageDetail.getMediaFromJson().getFileUrl()))
            messageMedia.setThumbImage(Utils.returnEmptyStringIfNull(messageDetail.getMediaFromJson().getThumbImage()))
            messageDetail.media = messageMedia
        } else if ("contact" == messageDetail.messageType) {
            val messageContact = ContactMessage(message.getMid())
            messageContact.setName(messageDetail.getContactFromJson().getName())
            messageContact.setPhoneNumber(messageDetail.getContactFromJson().getPhoneNumber())
            messageContact.setActiveStatus(messageDetail.getContactFromJson().getActiveStatus())
            messageDetail.contact = messageContact
            val contact = messageDetail.contact
            LogMessage.d(TAG, "#chat#group processContactMessage()")
            // Scans activeStatus for the first "1" and looks up a JID for the phone number at the
            // same index, using the stored country code. The loop stops at that first "1" whatever
            // the lookup gives. For example, ["0","1","1"] only checks index 1. phoneNumber must
            // be at least as long as that index.
            if ((contact.activeStatus != null) && !contact.activeStatus.isEmpty()) {
                val size = contact.activeStatus.size
                var i1 = 0
                while (i1 < size) {
                    if ("1" == contact.activeStatus[i1]) {
                        val context = ChatManager.applicationContext
                        val phoneNumber = contact.phoneNumber[i1]
                        val string = Prefs.getString("countryCode")
                        val id = Utils.getJidFromPhoneNumber(context, phoneNumber, string)
                        if (id != null) {
                            val roster = RosterManager.findRoster(id)
                            // A contact who already has a roster entry and vcard needs no request.
                            // Otherwise sendPrivacy is sent for the resolved JID.
                            if (roster != null && roster.vcard != null) break
                            XmppConnections.manager.sendPrivacy(id, false, null)
                        }
                        break
                    }
                    i1++
                }
            }
        } else if ("location" == messageDetail.messageType) {
            val location = LocationMessage(message.mid)
            location.setLatitude(messageDetail.getLocationFromJson().getLatitude())
            location.setLongitude(messageDetail.getLocationFromJson().getLongitude())
            messageDetail.location = location
        }
        // Every parsed message is marked "A" here, and a null replyTo becomes an empty string.
        message.setMsgBody(messageDetail)
        message.setStatus("A")
        message.setReplyTo(Utils.returnEmptyStringIfNull(messageDetail.replyTo))
    }

    /**
     * Parses the timestamp, and a non-numeric value throws. When the offset is applied, the value
     * is divided by 1000 with truncation, the stored offset value is added, 250 is subtracted and
     * the result is multiplied by 1000. For example, "1700000000123" with offset value 30 gives
     * "1699999780000". Any other offset text returns the input unchanged.
     */
    @JvmStatic
    fun toMessageTimeWithOffset(attrTimeStamp: String): String {
        val timeParse = java.lang.Long.parseLong(attrTimeStamp) / 1000
        var messageTime = java.lang.Long.parseLong(attrTimeStamp)
        val timeOffset = Prefs.getString("time_offset")
        val time_offset_value = SharedPreferenceManager.instance.getInt("time_offset_value").toLong()
        // The stored offset is applied only when the offset text is negative
        val hasNegativeOffset = timeOffset.startsWith("-", false)
        if (hasNegativeOffset) {
            val j2 = timeParse + time_offset_value - 250
            messageTime = j2 * 1000
        }
        LogMessage.d(TAG, "[TIME_OFFSET] inside setMessageTimeWithOffsetForReceivedMessage $timeOffset $time_offset_value")
        return messageTime.toString()
    }

    /**
     * Stores a carbon copy and returns true. If the mid is already stored it returns false, only
     * replacing the stored time with the incoming one when the stored time is non-empty.
     */
    @Synchronized
    fun handleReceivedCarbonMessage2(message: Message, broadcastMessageId: String?, senderChatUser: String?): Boolean {
        LogMessage.d(TAG, "#chat#group handleReceivedCarbonMessage() message: " + FlyUtils.getGSONInstance().toJson(message))
        FileLoggerUtil.write(MessageLoggingUtils.prepareLog(message, "handleReceivedCarbonMessage begin to Process Message] "))
        val msgId = message.mid
        if (MessageStore.hasMessage(msgId)) {
            val storedMessage = MessageStore.findByMid(message.mid)
            if ((storedMessage != null) && (storedMessage.msgTime != null) && storedMessage.msgTime.isNotEmpty()) {
                storedMessage.setMsgTime(message.msgTime)
                MessageStore.saveMessageAndBody(storedMessage)
            }
            return false
        }

        // A roster check runs only when no sender chat user is given.
        if (TextUtils.isEmpty(senderChatUser)) {
            insertTempRoster(message)
        }

        MessageStore.saveIncomingMessage(message)
        insertStatus2(message, message.chatType)
        // Without a broadcast id the recent chat is updated for the conversation. With one, a
        // "broadcast" status row links this mid to the broadcast id.
        if (broadcastMessageId == null) {
            FlyDatabaseManager.RECENT_CHAT.updateRecentChat(message.mid, message.msgTime, message.chatUser, 0)
        }
        if (broadcastMessageId != null) {
            FlyDatabaseManager.MESSAGE_STATUS.insertMessageStatus(message.mid, message.chatUser, "broadcast", broadcastMessageId)
        }
        // The same Message object is turned into the broadcast copy after the first save, so the
        // first row keeps the original mid and chat user. From here on the caller's object holds
        // the broadcast JID, the broadcast id and the "broadcast" type. A broadcast id that was
        // deleted skips this copy.
        if (broadcastMessageId != null && !MessageStore.hasDeletedMessage(broadcastMessageId)) {
            message.setChatUser(senderChatUser + "@" + JidUtils.getXmppDomain())
            message.setMid(broadcastMessageId)
            message.setChatType("broadcast")
            MessageStore.saveIncomingMessage(message)
            FlyDatabaseManager.RECENT_CHAT.updateRecentChat(message.mid, message.msgTime, senderChatUser + "@" + JidUtils.getXmppDomain(), 0)
            AppComponents.msgStatusStore.updateAckTime(broadcastMessageId, Utils.getCurrentTime())
        }
        // Media types are downloaded here without checking the auto-download preference. In the
        // broadcast case the download gets the changed copy.
        if (message.msgBody.messageType == "image" || message.msgBody.messageType == "video" || message.msgBody.messageType == "audio" || message.msgBody.messageType == "file") {
            MediaDownloader.download(message)
        }
        return true
    }

    /**
     * Returns false and does nothing when the mid is already stored; otherwise saves and processes
     * the message and returns true.
     */
    @Synchronized
    fun handleReceivedMessage2(message: Message): Boolean {
        LogMessage.d(TAG, "#chat#group handleReceivedMessage() message: " + FlyUtils.getGSONInstance().toJson(message))
        FileLoggerUtil.write(MessageLoggingUtils.prepareLog(message, "handleReceivedMessage begin to Process Message] "))
        val messageId = message.mid
        if (!MessageStore.hasMessage(messageId)) {
            insertTempRoster(message)
            // An auto_text message in a non-group chat gets its time moved to the last undeleted
            // message of that sender plus 100, so it sorts after it. The !! requires the store to
            // return a list, and an empty list leaves the time as received.
            if (message.chatType != "groupchat" && message.msgType == "auto_text") {
                val undeletedList = MessageStore.listUndeletedByChatUser(message.getSenderJid())!!
                val lastMsg = undeletedList.lastOrNull() as Message?
                if (lastMsg != null) {
                    message.setMsgTime((java.lang.Long.parseLong(lastMsg.msgTime) + 100).toString())
                }
            }
            // Saving must come before processNewUnreadMessages2, which reads the stored message
            // back by mid.
            MessageStore.saveIncomingMessage(message)
            processNewUnreadMessages2(message)
            if (Prefs.getBoolean("com.zalderio.flycommons.media_auto_download")) {
                val messageType: String? = message.msgBody.messageType
                if (messageType == "image" || messageType == "video" || messageType == "audio" || messageType == "file") {
                    autoDownloadMedia(message)
                }
            }
            // A busy reply goes out only for one-to-one chats while the busy-status preference is
            // on. It uses the incoming message's time, which may have been changed above.
            if (Prefs.getBoolean("com.zalderio.flycommons.is_busy_status_enabled") && message.chatType == "chat") {
                sendBusyStatusReply(message.getChatUser(), message.getMsgTime())
            }
            return true
        }
        return false
    }
}
