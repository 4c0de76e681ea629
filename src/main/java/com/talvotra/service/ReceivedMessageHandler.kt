package com.talvotra.service

import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import com.zalderio.flycommons.Constants
import com.zalderio.flycommons.FileLoggerUtil
import com.zalderio.flycommons.FlyExtensions
import com.zalderio.flycommons.FlyUtils
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.SharedPreferenceManager
import com.zalderio.xmpp.FlyXMPP
import com.zalderio.xmpp.chat.ChatContentExtension
import com.zalderio.xmpp.chat.iqresponse.ResponseTimeStamp
import xmpp.util.XmppUtils
import com.talvotra.FlyDatabaseManager
import com.talvotra.R
import com.talvotra.api.ChatEventsManager
import com.talvotra.api.ChatManager
import com.talvotra.api.FlyCore
import com.talvotra.api.FlyMessenger
import com.talvotra.api.GroupManager
import com.talvotra.api.UserBusyStatusHandler
import com.talvotra.api.contacts.ContactManager
import com.talvotra.api.getSenderJid
import com.talvotra.api.isGroupMessage
import com.talvotra.model.ContactMessage
import com.talvotra.model.LocationMessage
import com.talvotra.model.MediaDetail
import com.talvotra.model.Message
import com.talvotra.model.MessageDetail
import com.talvotra.models.MediaDownloadSettingsModel
import com.talvotra.utils.ChatUserUtils
import com.talvotra.utils.ChatUtils
import com.talvotra.utils.MessageLoggingUtils
import com.talvotra.utils.SettingsUtil
import com.talvotra.utils.Utils

/**
 * This object class will contain the implementation which will be used to handle the
 * received messages (Both single chat and group chat). After receiving the message
 * from connection listener these methods will be called to perform multiple operations
 * on that particular message (ie., storing into database, sending acknowledgement etc.,)
 */
object ReceivedMessageHandler {
    private val TAG = ReceivedMessageHandler::class.java.simpleName

    /**
     * Insert status.
     *
     * @param message the message
     * @param chatType the chat type
     */
    private fun insertStatus(message: Message, chatType: String) {
        LogMessage.v(TAG, "#chat#group insertStatus() for message: " + message.mid)
        val messageTime = Utils.getCurrentTime()
        // In single chat, one status row is kept for the peer. In group chat there is one row per
        // member other than the logged-in user. Other chat types store nothing.
        if ("chat" == chatType) {
            FlyDatabaseManager.MESSAGE_STATUS.insertMessageStatus(message.mid,
                    message.chatUser, chatType)
            FlyDatabaseManager.MESSAGE_STATUS.updateIndividualMsgAckStatus(
                    message.mid, "A", messageTime)
        } else if ("groupchat" == chatType) {
            insertGroupMessageStatus(message, chatType)
            FlyDatabaseManager.MESSAGE_STATUS.updateGroupMsgAckStatus(
                    message.mid, "A", messageTime)
        }
    }

    /**
     * Insert group message status of the message.
     *
     * @param message received group message which is need to be acknowledged
     * @param chatType to differentiate single chat and group chat
     */
    private fun insertGroupMessageStatus(message: Message, chatType: String) {
        LogMessage.v(TAG, "#chat#group insertGroupMessageStatus() for message: " + message.mid)
        val groupUsers = FlyDatabaseManager.GROUP_USER.getGroupUsersExcludeLoginUser(message.chatUser)
        for (groupUser in groupUsers) {
            FlyDatabaseManager.MESSAGE_STATUS.insertMessageStatus(message.mid,
                    groupUser.userJid, chatType)
        }
    }

    /**
     * This method will convert the SMACK Message into our own message type
     * for single chat
     *
     * @param smackMessage
     * @return the converted message
     */
    fun convertSingleChatSmackMessage(smackMessage: org.jivesoftware.smack.packet.Message, isCarbon: Boolean, isSender: Boolean): Message {
        val timeStampExt =
                smackMessage.getExtensionElement("timestamp", "urn:xmpp:messagetime") as ResponseTimeStamp
        val responseTimeStamp = timeStampExt.timeStamp
        val chatContentExtension =
                smackMessage.getExtensionElement("chatcontent", "urn:xmpp:content") as ChatContentExtension
        val message = Message()
        message.setIsCarbon(isCarbon)
        message.setIsSender(isSender)
        message.isDeleted = false
        message.isTranslated = false
        message.chatType = "chat"
        if (isSender) {
            // If the message was sent by the user, the recipient is the chat user
            message.chatUser = XmppUtils.stripResource(smackMessage.to.toString())
        } else {
            // otherwise the sender is the chat user
            message.chatUser = XmppUtils.stripResource(smackMessage.from.toString())
        }
        val messageId = smackMessage.stanzaId
        message.mid = messageId
        // A missing timestamp value throws here.
        val messageTime = setMessageTimeWithOffsetForReceivedMessage(responseTimeStamp!!)
        message.msgTime = messageTime
        message.broadcastMid = chatContentExtension.broadcastMsgId
        // method to set message detail
        setMessageDetail(smackMessage, message)
        return message
    }

    /**
     * This method will convert the SMACK Message into our own message type
     * for group chat
     *
     * @param smackMessage
     * @return the converted message
     */
    fun convertGroupSmackMessage(messageId: String?, sentFrom: String?,
                                 isCarbon: Boolean, isSender: Boolean, smackMessage: org.jivesoftware.smack.packet.Message): Message {
        val timeStampExt =
                smackMessage.getExtensionElement("timestamp", "urn:xmpp:messagetime") as ResponseTimeStamp
        val responseTimeStamp = timeStampExt.timeStamp
        val message = Message()
        message.setIsCarbon(isCarbon)
        message.setIsSender(isSender)
        message.isDeleted = false
        message.isTranslated = false
        message.setRecall(false)
        message.chatType = "groupchat"
        message.groupChatSender = sentFrom
        // The group jid is taken from the sender address
        message.chatUser = XmppUtils.stripResource(smackMessage.from.toString())
        message.mid = messageId
        val messageTime = setMessageTimeWithOffsetForReceivedMessage(responseTimeStamp!!)
        message.msgTime = messageTime
        // method to set message detail
        setMessageDetail(smackMessage, message)
        return message
    }


    /**
     * This method will set the message details to single chat and group chat.
     *
     * @param smackMessage
     * it will set message details according to their types
     */
    private fun setMessageDetail(smackMessage: org.jivesoftware.smack.packet.Message, chatMessage: Message) {
        // The body is decrypted with the message id as the key input, so mid must be set before
        // this is called.
        val encryptedMsgBodyMessage = smackMessage.body
        val decryptedPayload = FlyUtils.decryptString(encryptedMsgBodyMessage, chatMessage.mid)
        // method to unescape message string
        val message = Utils.getUtfDecodedText(decryptedPayload)
        LogMessage.v(TAG, "#chat setMessageDetail: $message messageId: ${chatMessage.mid}")
        val gson = Utils.getGSONInstance()
        // to get message payload
        // A body that fails to decrypt parses to null and is kept as an empty text.
        val messageDetail = gson.fromJson(message, MessageDetail::class.java) ?: MessageDetail(chatMessage.mid, message, "text", null)
        messageDetail.mid = chatMessage.mid
        chatMessage.msgType = messageDetail.messageType
        if (FlyUtils.isMediaType(messageDetail.messageType)) {
            val media = MediaDetail(chatMessage.mid)
            // Media starts with download status 5, nothing transferred and an empty local path.
            // Null text fields become empty strings.
            media.mediaDownloadStatus = 5
            media.setMediaUploadStatus(0)
            media.setDataTransferred(0)
            media.setProgressStatus(0)
            media.setLocalPath("")
            media.setDuration(messageDetail.mediaFromJson.getDuration())
            media.setAudioType(messageDetail.mediaFromJson.getAudioType())
            media.setWebWidth(messageDetail.mediaFromJson.getWebWidth())
            media.setWebHeight(messageDetail.mediaFromJson.getWebHeight())
            media.setAndroidWidth(messageDetail.mediaFromJson.getAndroidWidth())
            media.setAndroidHeight(messageDetail.mediaFromJson.getAndroidHeight())
            media.setCaption(Utils.returnEmptyStringIfNull(messageDetail.mediaFromJson.getCaption()))
            media.setFileName(Utils.returnEmptyStringIfNull(messageDetail.mediaFromJson.getFileName()))
            media.setFileSize(messageDetail.mediaFromJson.getFileSize())
            media.setFileType(Utils.returnEmptyStringIfNull(messageDetail.mediaFromJson.getFileType()))
            media.setFileKey(Utils.returnEmptyStringIfNull(messageDetail.mediaFromJson.getFileKey()))
            media.setFileUrl(Utils.returnEmptyStringIfNull(messageDetail.mediaFromJson.getFileUrl()))
            media.setThumbImage(Utils.returnEmptyStringIfNull(messageDetail.mediaFromJson.getThumbImage()))
            messageDetail.setMedia(media)

        } else if ("contact" == messageDetail.messageType) {
            // Set json object to Contact object
            val contact = ContactMessage(chatMessage.mid)
            contact.setName(messageDetail.contactFromJson.getName())
            contact.setPhoneNumber(messageDetail.contactFromJson.getPhoneNumber())
            contact.setActiveStatus(messageDetail.contactFromJson.getActiveStatus())
            messageDetail.setContact(contact)
            // Contact messages trigger a profile fetch for the first number whose active status is
            // "1".
            processContactMessage(messageDetail.contact)
        } else if ("location" == messageDetail.messageType) {
            // Set json object to Location object
            val location = LocationMessage(chatMessage.mid)
            location.setLatitude(messageDetail.locationFromJson.getLatitude())
            location.setLongitude(messageDetail.locationFromJson.getLongitude())
            messageDetail.setLocation(location)

        }

        chatMessage.msgBody = messageDetail
        // Every converted message starts with status "A", matching the acknowledgement status
        // written by insertStatus.
        chatMessage.status = "A"
        chatMessage.replyTo = Utils.returnEmptyStringIfNull(messageDetail.replyTo)
    }

    /**
     * it will get the user information by using roster request
     *
     * @param contact Contact values
     */
    private fun processContactMessage(contact: ContactMessage) {
        LogMessage.d(TAG, "#chat#group processContactMessage()")
        val active_status = contact.getActiveStatus()
        val PhoneNumber = contact.getPhoneNumber()

        if (active_status != null && !active_status.isEmpty()) {
            // Only the first active number is looked up, because the loop breaks after one.
            // PhoneNumber is assumed to be index-aligned with active_status.
            for (i in active_status.indices) {
                if ("1" == active_status[i]) {
                    val userJid = Utils.getJidFromPhoneNumber(ChatManager.applicationContext, PhoneNumber[i], SharedPreferenceManager.instance.getString("countryCode"))
                    getUserRosterInfo(userJid)
                    break
                }
            }
        }
    }

    /**
     * it will reiceve the chat individual user jid and chat message
     * check weather vcard and user is exists in chat user info based on it will send
     * the roster and vcard request for the particular jid
     *
     * @param userJid
     * receiver the individual user jid
     */
    private fun getUserRosterInfo(userJid: String?) {
        if (userJid != null) {
            val roster = FlyDatabaseManager.ROSTER.getRoster(userJid)
            // A profile is requested only when the roster or its vCard is missing.
            if (roster == null || roster.vcard == null) {
                FlyXMPP.getXMPPController().getProfile(userJid, false, null)
            }
        }
    }

    /**
     * This methods will set the message time to arrived at time
     * so that at the receiver side the message will be arranged according
     * to the arrival of messages to the receiver.
     *
     * @param receiverMessageSentTime
     * @return
     */
    private fun setMessageTimeWithOffsetForReceivedMessage(receiverMessageSentTime: String): String {
        // The timestamp string is taken as milliseconds: the offset arithmetic works in whole
        // seconds, so any sub-second part is dropped when the offset branch runs.
        val messageTimeInSecond = receiverMessageSentTime.toLong() / 1000
        // Round-tripping through Long rejects a non-numeric timestamp with NumberFormatException
        // before any offset is applied.
        var messageTime = receiverMessageSentTime.toLong().toString()
        // To get the time offset
        val sharedPreferenceManager = SharedPreferenceManager.instance
        val sign = sharedPreferenceManager.getString("time_offset")
        val currentTimeOffSet = sharedPreferenceManager.getInt("time_offset_value").toLong()
        // The stored offset is applied only when the saved sign string contains "-". Otherwise the
        // server time is kept as is. Example: 1700000000123 ms with offset 300 gives (1700000000 +
        // 300 - 250) * 1000 = 1700000050000.
        if (sign.contains("-")) {
            // Apply the offset in seconds, less 250 seconds
            messageTime = ((messageTimeInSecond + currentTimeOffSet - 250) * 1000).toString() + ""
        }
        LogMessage.d(TAG, "[TIME_OFFSET] inside setMessageTimeWithOffsetForReceivedMessage "
                + sign + " "
                + currentTimeOffSet)
        return messageTime
    }

    /**
     * Acknowledgement was sent for the received message
     *
     * @param message the received message
     */
    private fun sendMessageDeliveredStatus(message: Message) {

        val mid = message.mid
        val chatUser = ChatUtils.getMessageSenderJid(message)

        val offlineReceipt = ChatUserUtils.getOfflineReceipt(mid, false, false, chatUser)

        val chatMessage = FlyMessenger.getMessageOfId(message.mid)

        // Statuses "D" and "S" mean a receipt was already handled, so neither the offline receipt
        // nor the delivered stanza is sent twice. The status is still set to "D" afterwards.
        val status = chatMessage!!.messageStatus.status
        val sharedPreferenceManager = SharedPreferenceManager.instance
        if (sharedPreferenceManager.getBoolean("is_profile_logged")) {
            if (status != "D" && status != "S") {
                FlyDatabaseManager.OFFLINE_RECEIPTS.insertOfflineReceipts(offlineReceipt)
                FlyXMPP.getXMPPController().sendMessageDeliveredReceipt(message.mid, chatUser!!,
                        (if ("groupchat" == message.chatType) Constants.getGroupId(message.chatUser) else "")!!, null)
            }
            FlyDatabaseManager.MESSAGE.updateMessageStatus(message.mid, "D")
        }

        // The recent chat is read before it is updated below, so the archive check further down
        // sees the state from before this message.
        val recent = FlyDatabaseManager.RECENT_CHAT.getRecentChatOfUser(message.chatUser)

        // When the chat is open, the message is marked seen ("S") and the unread count stays 0.
        // Otherwise an unread separator is added and the count is incremented by 1.
        if (ChatManager.getOnGoingChatUser().equals(message.chatUser, true)) {
            processNewUnreadMessages(message)
            FlyDatabaseManager.RECENT_CHAT.updateRecentChat(message.mid, message.msgTime,
                    message.chatUser, 0)
            // The receipt is re-saved with its seen acknowledgement cleared, so that a seen
            // receipt is sent later.
            FlyDatabaseManager.OFFLINE_RECEIPTS.getOfflineReceipt(message.mid).apply {
                doesSeenReceiptAcknowledged = false
                FlyDatabaseManager.OFFLINE_RECEIPTS.insertOfflineReceipts(this)
            }
            FlyDatabaseManager.MESSAGE.updateMessageStatus(message.mid, "S")
        } else {
            FlyDatabaseManager.MESSAGE.insertUnreadMessageSeparator(ChatManager.applicationContext,
                            message.chatUser,
                            message.msgTime, 1
                    )
            FlyDatabaseManager.RECENT_CHAT.updateRecentChat(message.mid, message.msgTime,
                    message.chatUser, 1)

            // Notifications appear only for a logged-in, non-blocked profile whose chat is not
            // archived. In other cases, only the reply-notification listener may be told.
            if (!FlyCore.getIsProfileBlockedByAdmin() && sharedPreferenceManager.getBoolean("is_profile_logged") && FlyCore.isUserUnArchived(message.chatUser)) {
                // If the chat received is enabled for the chat notification then the notification received will be shown
                createNotification(message)
            } else {
                if (FlyCore.isReplyMessageOfSender(message)) {
                    val messageEventListener = ChatEventsManager.messageEventListener
                    messageEventListener?.updateGroupReplyNotificationForArchivedSettingsEnabled()
                }
            }

        }

        // With the archive setting disabled, a new message moves an archived chat back out of the
        // archive.
        if (recent != null && recent.isArchive && !FlyCore.isArchivedSettingsEnabled()) {
            FlyCore.updateArchiveUnArchiveChat(recent.jid, false) { _, _, _ -> }
        }
    }

    /**
     * it will insert the unread messages separator when one already exists for the user
     *
     * @param message incoming Message
     */

    private fun processNewUnreadMessages(message: Message) {
        LogMessage.d(TAG, "#chat#group processNewUnreadMessages() user: " + message.chatUser)
        // An existing row with id "M" + chatUser marks an unread separator already present for
        // this chat. A new one is inserted only in that case.
        val formattedMsgId = "M" + message.chatUser
        if (FlyDatabaseManager.MESSAGE.getMessage(formattedMsgId) != null) {
            FlyDatabaseManager.MESSAGE.insertUnreadMessageSeparator(
                    ChatManager.applicationContext,
                    message.chatUser, message.msgTime, 1
            )

        }
    }

    /**
     * Show notification message.
     *
     * @param message the message
     */
    // to show notification
    fun createNotification(message: Message) {
        // If roster or vCard data is missing, the profile or participants are requested instead of
        // notifying now. No notification is raised from this call in that branch.
        if (!FlyDatabaseManager.ROSTER.isRosterAvailable(message.chatUser) || !FlyDatabaseManager.VCARD.isVcardAvailable(message.chatUser)) {
            if ("groupchat" == message.chatType) {
                FlyXMPP.getXMPPController().getParticipants(message.chatUser)
            } else {
                FlyXMPP.getXMPPController().getProfile(message.chatUser, false, null)
            }
        } else {
            // The listener is called on the UI thread because it updates notifications.
            FlyExtensions.runOnUiThread {
                ChatEventsManager.messageEventListener?.showOrUpdateOrCancelNotification(message.chatUser)
            }
        }
    }

    /**
     * Inserts the group created info or a temporary roster when the chat user is unknown.
     *
     * @param chatMessage the chat message.
     */
    private fun checkRosterAvailable(chatMessage: Message) {
            var roster = FlyDatabaseManager.ROSTER.getRoster(chatMessage.chatUser)

        // An unknown group gets a one-time "group created" info row and a refresh of rosters,
        // groups and participants. An unknown single user gets a temporary roster entry.
        if ("groupchat" == chatMessage.chatType && null == roster) {

                val groupCreatedText = ChatManager.applicationContext.resources.getString(R.string.fly_info_group_created)
                val isMessageExists = doesGroupCreatedInfoExists(chatMessage.chatUser, groupCreatedText)

                if (!isMessageExists) {
                    FlyDatabaseManager.MESSAGE.insertMessage(Utils.getNotificationMessage(chatMessage.mid, chatMessage.chatUser, groupCreatedText, chatMessage.msgTime))
                }

                ContactManager.getRoster()
                if (FlyXMPP.isConnected()) {
                    GroupManager.getAllGroups(true) { _, _, _ -> }
                }
                FlyXMPP.getXMPPController().getParticipants(chatMessage.chatUser)
            } else {
                if (null == roster || null == roster.vcard) {
                    LogMessage.i(TAG, "#chat Temp Roster inserted for unknown user: ${chatMessage.chatUser}")
                    val nickName = if ("chat" == chatMessage.chatType)
                        // Single-chat nicknames arrive encrypted, keyed by the chat user without
                        // its first character. Group nicknames are used as they are.
                        FlyUtils.decryptProfileString(chatMessage.msgBody.nickName, chatMessage.chatUser.drop(1)) else chatMessage.msgBody.nickName
                    UserOperations.insertTempRoster(chatMessage.chatUser, nickName, chatMessage.chatType)
                    if (FlyXMPP.isConnected()) {
                        FlyXMPP.getXMPPController().getProfile(chatMessage.chatUser, false, null)
                    }
                }
            }

    }

    /**
     * This will check for the same group created message in db before insertion
     *
     * @param jid the group jid to which this is related
     * @param msg the group created message to check for
     * @return whether the message exists in db or not
     */
    private fun doesGroupCreatedInfoExists(jid: String, msg: String): Boolean {
        val messages = FlyDatabaseManager.MESSAGE.getMessagesForUser(jid)
        // Messages without a body are skipped. The check is an exact text match against msg.
        return messages.filter { message -> message!!.msgBody != null }
                .any { message -> message.msgBody.message == msg }
    }

    // To check the type of message (image, video, file or audio)
    // If the type matches and auto download is enabled for the network then the media will be downloaded
    private fun downloadMediaTypeMessage(message: Message) {
        val connMgr = ChatManager.applicationContext
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connMgr.activeNetworkInfo
        // Nothing is downloaded without an active or connecting network. Mobile and Wi-Fi have
        // separate settings, and any non-mobile network uses the Wi-Fi setting.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
            val msgBody = message.msgBody
            val settingsUtil = SettingsUtil()
            val userSettings: MediaDownloadSettingsModel
            userSettings = if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                settingsUtil.getMediaSetting("com.zalderio.flycommons.connection_type_mobile")!!
            } else {
                settingsUtil.getMediaSetting("com.zalderio.flycommons.connection_type_wifi")!!
            }
            if ("image" == msgBody.messageType) {
                val shouldAutoDownloadPhotos = userSettings.isShouldAutoDownloadPhotos
                if (shouldAutoDownloadPhotos) ChatUserUtils.mediaAutoDownload(message)
            }
            if ("video" == msgBody.messageType) {
                val shouldDownloadVideos = userSettings.isShouldAutoDownloadVideos
                if (shouldDownloadVideos) ChatUserUtils.mediaAutoDownload(message)
            }
            if ("file" == msgBody.messageType) {
                val shouldDownloadDocuments = userSettings.isShouldAutoDownloadDocuments
                if (shouldDownloadDocuments) ChatUserUtils.mediaAutoDownload(message)
            }
            if ("audio" == msgBody.messageType) {
                val shouldAutoDownloadAudios = userSettings.isShouldAutoDownloadAudios
                if (shouldAutoDownloadAudios) ChatUserUtils.mediaAutoDownload(message)
            }
        }
    }

    // Sends the busy status reply to the chat user
    private fun sendAutomatedMessage(chatJid: String, messageTimeStamp: String) {
        UserBusyStatusHandler().sendUserBusyStatus(chatJid, messageTimeStamp)

    }

    @Synchronized
    fun handleReceivedCarbonMessage(message: Message, broadcastMessageId: String?, broadcastId: String?): Boolean {
        LogMessage.d(TAG, "#chat#group handleReceivedCarbonMessage() message: " + Utils.getGSONInstance().toJson(message))
        FileLoggerUtil.write(MessageLoggingUtils.prepareLog(message,
                "handleReceivedCarbonMessage begin to Process Message] "))
        // Deleted messages count as existing here too, so a carbon copy of a deleted message takes
        // the time-update path and is never re-inserted.
        if (!FlyDatabaseManager.MESSAGE.isMessageExistWithDeleteIncluded(message.mid)) {
            // Roster and group checks are skipped for broadcast copies, whose chat user is the
            // individual recipient.
            if (TextUtils.isEmpty(broadcastId)) {
                checkRosterAvailable(message)
            }
            FlyDatabaseManager.MESSAGE.insertMessage(message)
            insertStatus(message, message.chatType)
            // Without a broadcast id the recent chat is updated with an unread count of 0, because
            // a carbon is the user's own activity.
            if (broadcastMessageId == null) {
                FlyDatabaseManager.RECENT_CHAT.updateRecentChat(message.mid, message.msgTime,
                        message.chatUser, 0)
            }
            if (broadcastMessageId != null) {
                FlyDatabaseManager.MESSAGE_STATUS.insertMessageStatus(message.mid, message.chatUser,
                        "broadcast", broadcastMessageId)
            }
            // Store a copy of the message under the broadcast list when it is not there yet
            if (broadcastMessageId != null && !FlyDatabaseManager.MESSAGE.isMessageExist(broadcastMessageId)) {
                message.chatUser = broadcastId + "@" + Constants.getDomain()
                message.mid = broadcastMessageId
                message.chatType = "broadcast"
                FlyDatabaseManager.MESSAGE.insertMessage(message)
                FlyDatabaseManager.RECENT_CHAT.updateRecentChat(message.mid, message.msgTime,
                        broadcastId + "@" + Constants.getDomain(), 0)
                FlyDatabaseManager.MESSAGE_STATUS.updateGroupMsgAckStatus(broadcastMessageId, "A",
                        Utils.getCurrentTime())
            }
            // Carbon media is downloaded regardless of the auto-download settings that
            // handleReceivedMessage checks.
            if ("image" == message.msgBody.messageType || "video" == message.msgBody.messageType
                    || "audio" == message.msgBody.messageType
                    || "file" == message.msgBody.messageType) {
                ChatUserUtils.mediaAutoDownload(message)
            }
            return true
        }
        // The message already exists, so only its time is updated
        val existingMessage = FlyDatabaseManager.MESSAGE.getMessage(message.mid)
        if (existingMessage != null) {
            val existingTime: CharSequence? = existingMessage.msgTime
            if (!existingTime.isNullOrEmpty()) {
                existingMessage.msgTime = message.msgTime
                FlyDatabaseManager.MESSAGE.updateMessage(existingMessage)
            }
        }
        return false
    }

    @Synchronized
    fun handleReceivedMessage(message: Message): Boolean {
        LogMessage.d(TAG, "#chat#group handleReceivedMessage() message: " + Utils.getGSONInstance().toJson(message))
        FileLoggerUtil.write(MessageLoggingUtils.prepareLog(message,
                "handleReceivedMessage begin to Process Message] "))
        var isInserted = false

        // The duplicate check includes deleted messages, so a redelivered stanza for a message the
        // user deleted is not stored again. Nothing below runs for a duplicate, and false is
        // returned.
        if (!FlyDatabaseManager.MESSAGE.isMessageExistWithDeleteIncluded(message.mid)) {
            // To check the all roster and vcard available, if not send the request to the server
            // To insert the group created info message in UI
            checkRosterAvailable(message)
            val isReceiverMsgAvailable = !message.isGroupMessage()
            // An auto_text reply is placed 100 ms after the last stored message for the sender, so
            // it sorts directly after it. For example, a last msgTime of 5000 becomes 5100. With
            // no stored message the received time is kept.
            if (isReceiverMsgAvailable && message.msgType.equals("auto_text")) {
                val list = FlyDatabaseManager.MESSAGE.getMessagesForUser(message.getSenderJid())
                val time = list!!.lastOrNull()?.msgTime
                if (time != null) message.setMsgTime((time.toLong() + 100).toString())
            }
            //Inserts message into our local database
            FlyDatabaseManager.MESSAGE.insertMessage(message)
            //send seen and delivered acknowledgement once received the message
            sendMessageDeliveredStatus(message)
            val sharedPreferenceManager = SharedPreferenceManager.instance
            // If media download settings are enabled then the media will be send to download
            if (sharedPreferenceManager.getBoolean("com.zalderio.flycommons.media_auto_download")
                    && ("image" == message.msgBody.messageType || "video" == message.msgBody.messageType
                            || "audio" == message.msgBody.messageType
                            || "file" == message.msgBody.messageType)) {
                downloadMediaTypeMessage(message)
            }
            // To check the busy status is enabled and received a message, the message will be send automatically
            // if enabled
            if (sharedPreferenceManager.getBoolean("com.zalderio.flycommons.is_busy_status_enabled")
                    && "chat" == message.chatType) {
                sendAutomatedMessage(message.chatUser, message.msgTime)
            }
            isInserted = true
        }
        return isInserted
    }

}
