/*
 * Handles the data payload of incoming push notifications and keeps the push token registered with
 * the server. handleReceivedMessage routes by the payload's "type": call payloads go to
 * processCallNotification, "normal" payloads while the app is in the background go to
 * createNewGroup, and the rest go through sendDelivery and sendingDeliveryStatus into a coroutine
 * running callDeliveryStatusAPI. That response is stored either by insertCarbonMessage for the
 * user's own sends, or by processDeliveryStatusResponse and updateOfflineMessage for received
 * messages, which then update recent chats, unread separators and listener callbacks. Token sync
 * relies on the shared preference flag "is_fcm_token_sync_needed": updateFcmToken sets it,
 * postToken clears it on a "200" reply, and checkAndUpdateFcmToken retries while it stays set.
 */
package com.talvotra.api.notification

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zalderio.flycommons.Constants
import com.zalderio.flycommons.FlyUtils
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.Prefs
import com.zalderio.flycommons.SharedPreferenceManager
import com.zalderio.flycommons.TAG
import com.zalderio.flycommons.emptyStringFE
import com.zalderio.flycommons.exception.FlyException
import com.zalderio.flycommons.getString
import com.zalderio.flycommons.models.ApiMessageData
import com.zalderio.flycommons.models.Contact
import com.zalderio.flycommons.returnEmptyIfNull
import com.zalderio.webrtc.api.FcmCallNotificationHandler
import xmpp.util.XmppUtils
import com.talvotra.AppUtils
import com.talvotra.DatabaseUtils
import com.talvotra.FlyDatabaseManager
import com.talvotra.R
import com.talvotra.api.ChatActionListener
import com.talvotra.api.ChatManager
import com.talvotra.api.FlyCore
import com.talvotra.api.FlyMessenger
import com.talvotra.api.UserBusyStatusHandler
import com.talvotra.api.getSenderJid
import com.talvotra.api.isGroupMessage
import com.talvotra.model.ContactMessage
import com.talvotra.model.LocationMessage
import com.talvotra.model.MediaDetail
import com.talvotra.model.Message
import com.talvotra.model.MessageDetail
import com.talvotra.service.UserOperations
import com.talvotra.utils.ChatUserUtils
import com.talvotra.utils.GroupOperations
import com.talvotra.utils.Utils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONException

/**
 * The public class that expose public methods to handle:
 *
 * 1. FCM Token Management
 * 2. Updating the user status as busy
 * 3. Sending delivery statuses
 * 4. Receiving the new messages
 *
 * @see [checkAndUpdateFcmToken] for FCM Token Management.
 * @see [createNewGroup] for creating a new group action.
 * @see [handleReceivedMessage] & [processCallNotification] for receiving the new messages.
 *
 * @property exceptionHandler the exception handler of the coroutine scope.
 */
object PushNotificationManager {

    /**
     * Installed on every coroutine this object launches (delivery calls and token posts), so an
     * exception thrown inside them is logged rather than propagated.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        LogMessage.e(exception)
    }

    /**
     * Called only from insertCarbonMessage, which always sets isSender to true. In that path the
     * media is downloaded for the four listed types whatever the auto-download preference says.
     * The else branch applies to received messages and needs the preference and
     * FlyUtils.isMediaType to agree.
     */
    private fun autoDownloadMedia(message: Message, messageDetail: MessageDetail) {
        if (message.isSender) {
            if (message.msgBody.messageType == "image" ||
                message.msgBody.messageType == "video" ||
                message.msgBody.messageType == "audio" ||
                message.msgBody.messageType == "file"
            )
                ChatUserUtils.mediaAutoDownload(message)
        } else {
            if (SharedPreferenceManager.instance.getBoolean("com.zalderio.flycommons.media_auto_download")) {
                if (FlyUtils.isMediaType(messageDetail.messageType)) {
                    ChatUserUtils.mediaAutoDownload(message)
                }
            }
        }
    }

    /**
     * Trigger when send delivery status through API.
     *
     * @param type custom notification type string.
     * @param sentFrom Message sender jid
     * @param params Request body.
     * @param notificationEventListener Listener to know if any new messages are received.
     *
     */
    private suspend fun callDeliveryStatusAPI(
        type: String?,
        sentFrom: String,
        params: HashMap<String, String?>,
        notificationEventListener: NotificationEventListener?
    ) {
        // Runs inside the coroutine launched by sendingDeliveryStatus, so the awaited network call
        // never blocks the notification thread.
        LogMessage.d(TAG, "#fcm callDeliveryStatusAPI")
        // with() makes the awaited response the receiver, so isSuccessful and body() below refer
        // to it, and this@PushNotificationManager is needed to reach the object's TAG.
        with(ChatManager.sdkComponent.exposeApiCalls().messageDelivery(params).await()) {
            if (isSuccessful) {
                // Both the HTTP result and the status string inside the body must succeed before
                // anything is stored.
                if ("200" == body()!!.status) {
                    LogMessage.d(this@PushNotificationManager.TAG, "#fcm Deliver API Success")
                    val deliveryResponse: ApiMessageData = body()!!.data
                    // sendingDeliveryStatus passes "" for one-to-one chats, so the server's
                    // sentFrom is kept there. For group chats it passes its messageTo argument,
                    // which replaces the server value.
                    if (sentFrom.isNotBlank()) {
                        deliveryResponse.sentFrom = sentFrom
                    }
                    // Nothing is stored unless the content is non-empty and DatabaseUtils can turn
                    // it into a MessageDetail. The same lookup runs a second time just below to
                    // get the object.
                    if (!TextUtils.isEmpty(deliveryResponse.messageContent)
                        && DatabaseUtils.getMessageDetail(
                            deliveryResponse.messageId,
                            deliveryResponse.messageContent
                        ) != null) {
                        val messageDetailObj = DatabaseUtils.getMessageDetail(
                            deliveryResponse.messageId,
                            deliveryResponse.messageContent
                        )
                        LogMessage.d(this@PushNotificationManager.TAG, "#fcm deliveryResponse status: ${deliveryResponse.status}")
                        // When sender and recipient are the same jid, the message is kept only if
                        // that jid's id part equals the stored "username", and it is then stored
                        // as a carbon of the user's own message. A matching pair that belongs to
                        // another user is dropped.
                        if (deliveryResponse.messageFrom ==
                            deliveryResponse.messageTo) {
                            if (Utils.getIdFromJid(
                                    Utils.returnEmptyStringIfNull(deliveryResponse.messageTo))
                                == SharedPreferenceManager.instance.getString(
                                    "username")) {
                                insertCarbonMessage(deliveryResponse)
                            }
                        } else {
                            // messageDetailObj cannot be null here, because the condition above
                            // already checked the same lookup.
                            processDeliveryStatusResponse(
                                deliveryResponse,
                                messageDetailObj, notificationEventListener
                            )
                        }
                    }
                    // This runs for recall payloads whether or not the block above stored
                    // anything. The chat user is the group (messageFrom) for group chats and the
                    // recipient (messageTo) for one-to-one chats.
                    if (type == "recall") {
                        val chatUser =
                            if (deliveryResponse.chatType != "chat") deliveryResponse.messageFrom
                            else deliveryResponse.messageTo
                        // Looks for a message stored under "M" plus the chat jid, the same key
                        // processNewUnreadMessages checks before adding an unread separator.
                        val recentChatAvailable =
                            FlyDatabaseManager.MESSAGE.getMessage("M" + chatUser) != null
                        // The listener fires only if that row exists, the sender's chat is not
                        // archived and the profile is not blocked by the admin.
                        if (recentChatAvailable &&
                            FlyCore.isUserUnArchived(deliveryResponse.sentFrom)
                            && !FlyCore.getIsProfileBlockedByAdmin()) {
                            notificationEventListener?.onMessageReceived()
                        }
                    }
                } else if ("401" == body()!!.status) {
                    // A 401 status is only logged. The delivery is not retried here.
                    LogMessage.e(this@PushNotificationManager.TAG, "#fcm Token refresh error")
                } else {
                    LogMessage.v(this@PushNotificationManager.TAG, "#fcm Internal Server Error!")
                }
            } else {
                LogMessage.v(this@PushNotificationManager.TAG, "#fcm Internal Server Error!")
            }
        }
    }

    /**
     * Acts only when `from` is the current user, meaning the user has already acted on this chat
     * elsewhere. When the chat has unseen messages, they are all marked seen, the unread count and
     * separator are cleared and the notification is refreshed. An empty list changes nothing.
     */
    private fun checkAndUpdateNotification(
        jid: String, from: String,
        notificationEventListener: NotificationEventListener?) {
        //Stores the unseen messages of the chat user
        if (from == SharedPreferenceManager.instance.getCurrentUserJid()) {
            val messagesList = FlyDatabaseManager.MESSAGE.getUnSeenSentMessages(jid)
            if (messagesList.isNotEmpty()) {
                FlyDatabaseManager.RECENT_CHAT.clearUnseenMsg(jid)
                FlyDatabaseManager.MESSAGE.deleteUnreadMessageSeparator(jid)
                updateMessageSeenStatus(messagesList)
                updateNotification(jid, notificationEventListener)
            }
        }
    }

    /**
     * A busy-status reply goes back to the sender only for one-to-one chats and only while the
     * busy-status preference is on. Group messages never trigger it.
     */
    private fun checkUserStatus(msgSenderId: String, chatType: String) {
        if (SharedPreferenceManager.instance.getBoolean("com.zalderio.flycommons.is_busy_status_enabled") &&
            chatType == "chat") {
            UserBusyStatusHandler().sendUserBusyStatus(msgSenderId, Utils.getCurrentTime())
        }
    }

    /**
     * Builds a local group from a "normal" payload. It ensures the creator has a roster entry,
     * stores the group as a "groupchat" roster, and on the first notification for a group the user
     * is not yet in, adds participants and inserts the group-created entries. It always ends by
     * broadcasting the group jid.
     */
    private fun createNewGroup(
        context: Context,
        notificationData: Map<String, String>,
        notificationEventListener: NotificationEventListener?
    ) {

        // Missing payload keys become empty strings, so every value below is non-null even when
        // the payload lacks it.
        val groupName = Utils.returnEmptyStringIfNull(notificationData["title"])
        val notifyName = Utils.returnEmptyStringIfNull(notificationData["message_content"])
        var groupJid = Utils.returnEmptyStringIfNull(notificationData["group_id"])
        val msg = Utils.returnEmptyStringIfNull(notificationData["group_vcard"])
        val groupCreator = Utils.returnEmptyStringIfNull(notificationData["sent_from"])
        val groupCreatorWithoutResource = Utils.returnEmptyStringIfNull(notificationData["sent_from"])

        // Participant and roster lookups below use the creator jid with any resource part removed.
        val groupCreatorModified = XmppUtils.stripResource(groupCreator)

        val notificationId: String = Utils.returnEmptyStringIfNull(notificationData["notify_id"])
        val msgTime: String = Utils.returnEmptyStringIfNull(notificationData["message_time"])
        val chatUserForTempRoster: String = emptyStringFE()
        // True when the creator already has a roster entry. It later decides whether the group's
        // recent-chat time is reused.
        val isTemporaryChatUser = FlyDatabaseManager.ROSTER.isRosterAvailable(groupCreatorModified)

        if (!isTemporaryChatUser) {
            LogMessage.i(TAG, "#fcm#group Temp Roster inserted for unknown group user: $groupCreatorModified")
            UserOperations.insertTempRoster(groupCreatorModified, groupCreatorWithoutResource, "chat")
        }

        // A bare id gets the group domain appended. For example, "team1" becomes "team1@mix."
        // followed by Constants.getDomain().
        if (!groupJid.contains("@"))
            groupJid = groupJid + "@mix." + Constants.getDomain()
        val groupOperations = GroupOperations()

        // Takes the text between the <image> tags in group_vcard; 7 is the length of "<image>".
        // For "<image>pic.jpg</image>", startIndex is 0 and substring(7, 14) gives "pic.jpg".
        // Without the opening tag the image stays "".
        val startIndex = msg.indexOf("<image>")
        var groupImage = ""
        if (startIndex != -1)
            groupImage = msg.substring(startIndex + 7, msg.indexOf("</image>"))

        val chatUser = Contact()
        chatUser.jid = groupJid
        chatUser.name = groupName
        chatUser.nickName = groupName
        chatUser.image = groupImage
        chatUser.status =  ChatManager.applicationContext.getString(R.string.fly_live)

        // The group roster is written before the membership check, so name and image are refreshed
        // even when the user is already a member.
        FlyDatabaseManager.ROSTER.insertOrUpdateRoster(chatUser, "groupchat")
        com.talvotra.service.GroupOperations.enableParticipantsSyncedNeeded(groupJid)

        val myUserId = Prefs.getUserJID()
        // Everything in this block runs only if the current user is not yet recorded as a member
        // of the group, which keeps repeated notifications from re-adding participants.
        val isGroupUser =
            FlyDatabaseManager.GROUP_USER.isUserOfGroup(groupJid, myUserId)
        if (!isGroupUser) {
            val groupAllUsers = groupOperations.getParticipants(groupCreatorModified)
            groupOperations.addGroupParticipants(groupAllUsers, groupJid)

            // When the creator was already known and the group has a recent chat, that chat's time
            // is reused. Otherwise the payload's message_time is used.
            var messageSentTime: String? = null
            if (isTemporaryChatUser) {
                val recentChat = FlyDatabaseManager.RECENT_CHAT.getRecentChatOfUser(groupJid)
                if (recentChat != null) {
                    messageSentTime = recentChat.msgTime
                }
            }

            if (messageSentTime == null) {
                messageSentTime = msgTime
            }

            // If the group already has messages, its recent chat points at the latest one with an
            // unread count of 0.
            val lastMessage = FlyDatabaseManager.MESSAGE.getLastMessage(groupJid)
            if (lastMessage != null) {
                FlyDatabaseManager.RECENT_CHAT.updateRecentChat(
                    lastMessage.mid, lastMessage.getMsgTime(), groupJid, 0
                )
            }

            // notify_id doubles as the id checked here, so the group-created and participant
            // entries are inserted once per notification.
            val messageExistWithId = FlyDatabaseManager.MESSAGE.isMessageExist(notificationId)
            if (!messageExistWithId) {
                // The first participant returned is used as the comparison point. If the creator
                // differs from it, a created message flagged false plus a participant-added action
                // are inserted. Otherwise a created message flagged true is inserted, and that
                // participant is stored with "o".
                val groupAdminUser = groupAllUsers[0]
                if (groupCreatorModified != groupAdminUser.jid) {
                    com.talvotra.service.GroupOperations.insertGroupCreatedMessage(
                        groupJid,
                        messageSentTime,
                        false,
                        groupCreatorModified
                    )
                    groupOperations.processParticipantAddedAction(
                        context,
                        notificationId,
                        groupJid,
                        groupAdminUser,
                        messageSentTime,
                        groupCreatorModified
                    )
                } else {
                    com.talvotra.service.GroupOperations.insertGroupCreatedMessage(groupJid, messageSentTime, true, groupCreatorModified)
                    FlyDatabaseManager.GROUP_USER.insertOrUpdateGroupUsers(
                        groupJid, groupAllUsers[0].jid,
                        "o", groupAdminUser.id
                    )
                }

                // Notifies at most once. The loop stops at the current user's entry when the
                // creator is someone else, and the listener fires only if the creator has a roster
                // entry and a listener was given.
                val size = groupAllUsers.size
                for (i in 0 until size) {
                    val groupUser = groupAllUsers[i]
                    if ((groupCreatorModified != myUserId) && (groupUser.jid == myUserId)) {
                        //Send notification
                        val user = FlyDatabaseManager.ROSTER.getRoster(groupCreatorModified)
                        if (user != null && notificationEventListener != null) {
                            notificationEventListener.onGroupNotification(
                                groupJid,
                                groupName,
                                notifyName
                            )
                        }
                        break
                    }
                }
            }
        }

        // This broadcast is sent on every path, including when the user was already a member, and
        // carries the group jid after the domain was appended.
        val intent = Intent("com.zalderio.create.group.callback")
        intent.putExtra("group_id", groupJid)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * Trigger when there is new message coming from firebase.
     *
     * @param notificationData Notification data
     * @exception FlyException Throwable exception.
     */
    @JvmStatic
    @Throws(FlyException::class)
    fun handleReceivedMessage(
        notificationData: Map<String, String>,
        notificationEventListener: NotificationEventListener?
    ) {
        // The whole payload map is written to the debug log before routing.
        LogMessage.d(TAG, "#fcm handleReceivedMessage: $notificationData")

        // "title" and "sent_from" are read here because sendDelivery receives them as its message
        // and groupChatUser arguments.
        val notificationType = notificationData["type"]
        val msgBody = Utils.returnEmptyStringIfNull(notificationData["title"])
        val msgSenderId = Utils.returnEmptyStringIfNull(notificationData["sent_from"])

        // A missing or empty type is rejected with FlyException code 803, before any other
        // handling.
        if (notificationType == null || notificationType.isEmpty()) {
            throw FlyException(
                getString(R.string.fly_error_empty_type_value_in_notification_payload),
                803
            )
        } else if ("mediacall" == notificationType) {
            processCallNotification(notificationData)
        } else if ("normal" == notificationType &&
            !AppUtils.isApplicationVisible()) {
            // A "normal" payload goes to group creation only while the app is not visible. When
            // the app is visible it falls through to sendDelivery, which also skips visible-app
            // payloads.
            createNewGroup(
                ChatManager.applicationContext,
                notificationData,
                notificationEventListener
            )
        } else {
            sendDelivery(msgBody, msgSenderId, notificationData, notificationEventListener)
        }
    }

    /**
     * Stores a copy of a message the current user sent from elsewhere. It marks the copy as a sent
     * carbon with status "A", fills in media, contact or location details from the JSON body,
     * writes the message, updates the recent chat and starts auto-download.
     */
    private fun insertCarbonMessage(apiMessageData: ApiMessageData) {
        val messageDetailObj: MessageDetail?
        val messageDetail = DatabaseUtils.getMessageDetail(
            apiMessageData.messageId,
            apiMessageData.messageContent
        )
        // Without a parsable MessageDetail nothing is stored.
        if (messageDetail != null) {
            messageDetailObj = messageDetail
        } else {
            return
        }
        val message = Message()
        // Deleted rows count as existing, so a late carbon cannot re-create a message the user
        // removed. For an existing row only the time is refreshed, and only when it already had
        // one.
        if (FlyDatabaseManager.MESSAGE.isMessageExistWithDeleteIncluded(apiMessageData.messageId)) {
            val currentMessage =
                FlyDatabaseManager.MESSAGE.getMessage(apiMessageData.messageId)
            if (currentMessage != null && !currentMessage.getMsgTime().isNullOrEmpty()) {
                currentMessage.setMsgTime(apiMessageData.messageTime)
                FlyDatabaseManager.MESSAGE.updateMessage(currentMessage)
            }
            return
        }
        // For group chats the chat user is the group (messageFrom) and the group sender is
        // sentFrom. For one-to-one chats the chat user is the recipient (messageTo).
        if (apiMessageData.chatType != "chat") {
            message.chatType = "groupchat"
            message.chatUser = apiMessageData.messageFrom
            message.groupChatSender = apiMessageData.sentFrom
        } else {
            message.chatType = "chat"
            message.chatUser = apiMessageData.messageTo
        }
        message.mid = apiMessageData.messageId
        messageDetailObj.mid = apiMessageData.messageId
        message.msgType = messageDetailObj.messageType
        message.setMsgTime(apiMessageData.messageTime)
        message.isRecall = false
        message.isFavourite = false
        message.isTranslated = false
        message.status = "A"
        message.isSender = true
        message.isCarbon = true
        message.isDeleted = false
        message.replyTo =
            Utils.returnEmptyStringIfNull(messageDetailObj.replyTo)
        if (FlyUtils.isMediaType(messageDetailObj.messageType)) {
            val mediaImageVideo = MediaDetail(apiMessageData.messageId)
            // Media starts with download status 5 and upload, transferred bytes and progress all
            // at 0. The remaining fields are copied from the detail's JSON media, with null
            // strings turned into "".
            mediaImageVideo.setMediaDownloadStatus(5)
            mediaImageVideo.setMediaUploadStatus(0)
            mediaImageVideo.setDataTransferred(0)
            mediaImageVideo.setProgressStatus(0)
            mediaImageVideo.setDuration(messageDetailObj.getMediaFromJson().getDuration())
            mediaImageVideo.setAudioType(messageDetailObj.getMediaFromJson().audioType)
            mediaImageVideo.setWebWidth(messageDetailObj.getMediaFromJson().getWebWidth())
            mediaImageVideo.setWebHeight(messageDetailObj.getMediaFromJson().getWebHeight())
            mediaImageVideo.setAndroidWidth(messageDetailObj.getMediaFromJson().getAndroidWidth())
            mediaImageVideo.setAndroidHeight(messageDetailObj.getMediaFromJson().getAndroidHeight())
            mediaImageVideo.setCaption(
                Utils.returnEmptyStringIfNull(
                    messageDetailObj.getMediaFromJson().getCaption()
                )
            )
            mediaImageVideo.setFileName(
                Utils.returnEmptyStringIfNull(
                    messageDetailObj.getMediaFromJson().getFileName()
                )
            )
            mediaImageVideo.setFileSize(messageDetailObj.getMediaFromJson().getFileSize())
            mediaImageVideo.setFileType(
                Utils.returnEmptyStringIfNull(
                    messageDetailObj.getMediaFromJson().getFileType()
                )
            )
            mediaImageVideo.setFileKey(
                Utils.returnEmptyStringIfNull(messageDetailObj.getMediaFromJson().getFileKey())
            )
            mediaImageVideo.setFileUrl(
                Utils.returnEmptyStringIfNull(
                    messageDetailObj.getMediaFromJson().getFileUrl()
                )
            )
            mediaImageVideo.setThumbImage(
                Utils.returnEmptyStringIfNull(messageDetailObj.getMediaFromJson().getThumbImage())
            )
            messageDetailObj.setMedia(mediaImageVideo)
        } else if (messageDetailObj.messageType == "contact") {
            val contactMessage = ContactMessage(apiMessageData.messageId)
            contactMessage.setName(messageDetailObj.getContactFromJson().name)
            contactMessage.setPhoneNumber(messageDetailObj.getContactFromJson().getPhoneNumber())
            contactMessage.setActiveStatus(messageDetailObj.getContactFromJson().getActiveStatus())
            messageDetailObj.setContact(contactMessage)
        } else if (messageDetailObj.messageType == "location") {
            val locationMessage = LocationMessage(apiMessageData.messageId)
            locationMessage.setLatitude(messageDetailObj.getLocationFromJson().getLatitude())
            locationMessage.setLongitude(messageDetailObj.getLocationFromJson().getLongitude())
            messageDetailObj.setLocation(locationMessage)
        }
        message.setMsgBody(messageDetailObj)
        // Stores the sent message in Message table
        FlyDatabaseManager.MESSAGE.insertMessage(message)
        // The message is written to the Message table first and then passed to FlyMessenger with
        // its chat type.
        FlyMessenger.insertMessage(message, message.chatType)
        // The recent chat is keyed by the group for group chats and by the recipient otherwise.
        // Its unread count is 0 because the user sent the message.
        if (apiMessageData.chatType != "chat") {
            //Stores the group info in Recent chat table
            FlyDatabaseManager.RECENT_CHAT.updateRecentChat(
                apiMessageData.messageId,
                apiMessageData.messageTime,
                apiMessageData.messageFrom, 0
            )
        } else {
            //Stores the chat info in Recent chat table
            FlyDatabaseManager.RECENT_CHAT.updateRecentChat(
                apiMessageData.messageId,
                apiMessageData.messageTime,
                apiMessageData.messageTo, 0
            )
        }
        // Because isSender is true, the first branch of autoDownloadMedia runs here, whatever the
        // preference says.
        autoDownloadMedia(message, messageDetailObj)
    }

    /**
     * Trigger when post the FCM Token through API.
     *
     * @param params Request body.
     * @param chatActionListener to check the response from network api call.
     *
     */
    private suspend fun postToken(
        params: HashMap<String, String>,
        chatActionListener: ChatActionListener
    ) {
        // Every path below reports to chatActionListener exactly once.
        LogMessage.d(TAG, "#fcm postToken()")
        val apiCalls = ChatManager.sdkComponent.exposeApiCalls()
        with(apiCalls.updateFirebaseToken(params)) {
            if (isSuccessful) {
                try {
                    // Only a "200" status clears "is_fcm_token_sync_needed". Any failure leaves it
                    // true, so checkAndUpdateFcmToken sends the token again later.
                    when ("${body()!!.status}") {
                        "200" -> {
                            LogMessage.i(this@PushNotificationManager.TAG, "Token updated successfully")
                            SharedPreferenceManager.instance.storeBoolean("is_fcm_token_sync_needed", false)
                            chatActionListener.onResponse(true, "success")
                        }
                        "401" -> {
                            chatActionListener.onResponse(false,
                                "Server error, kindly try again later")
                            LogMessage.e(this@PushNotificationManager.TAG, "Token refresh error")
                        }
                        else -> {
                            chatActionListener.onResponse(false,
                                "Server error, kindly try again later")
                            LogMessage.d(this@PushNotificationManager.TAG, "Server error, kindly try again later")
                        }
                    }
                } catch (e: JSONException) {
                    // A JSONException is reported to the listener with its text as the message.
                    chatActionListener.onResponse(false, e.toString())
                    LogMessage.e(this@PushNotificationManager.TAG, e.toString())
                }
            } else {
                chatActionListener.onResponse(false, "Server error, kindly try again later")
                LogMessage.e(this@PushNotificationManager.TAG, "Server error, kindly try again later")
            }
        }
    }

    /**
     * Ensures the caller and every listed participant have a roster entry before
     * FcmCallNotificationHandler handles the call. Nothing is done while the profile is blocked by
     * the admin.
     */
    private fun processCallNotification(notificationData: Map<String, String>) {
        if (FlyCore.getIsProfileBlockedByAdmin())
            return
        // A missing key is treated as an empty string, so the split below yields no entries.
        val users = returnEmptyIfNull(notificationData["users"])
        LogMessage.d(TAG, "#fcm RemoteMessage users:$users")
        // Both lists are comma-separated. Empty entries, such as the one an empty field splits
        // into, are skipped.
        var usersArray: ArrayList<String?> = ArrayList(users.split(",".toRegex()).filter { it.isNotEmpty() })
        val inviteUsers = returnEmptyIfNull(notificationData["inviteusers"])
        LogMessage.d(TAG, "#fcm RemoteMessage inviteUsers:$inviteUsers")
        // Invited users are appended after the call's users. For "a,b" and "c" the list is ["a",
        // "b", "c"].
        usersArray.addAll(inviteUsers.split(",".toRegex()).filter { it.isNotEmpty() })
        val callerJid = returnEmptyIfNull(notificationData["caller_id"])
        // Unknown jids get a temporary "chat" roster entry. A jid listed twice is checked twice,
        // but the second check finds the entry just inserted.
        if (!FlyDatabaseManager.ROSTER.isRosterAvailable(callerJid)) {
            LogMessage.d(TAG, "#fcm processCallNotification: roster not available $callerJid")
            UserOperations.insertTempRoster(callerJid, "chat")
        }
        var i = 0
        while (i < usersArray.size) {
            if (!FlyDatabaseManager.ROSTER.isRosterAvailable(usersArray[i]!!)) {
                LogMessage.d(
                    TAG,
                    "#fcm processCallNotification: roster not available" + usersArray[i]
                )
                UserOperations.insertTempRoster(usersArray[i]!!, "chat")
            }
            ++i
        }
        // The raw payload is passed on unchanged after the roster entries exist.
        FcmCallNotificationHandler.processCallNotification(ChatManager.applicationContext, notificationData)
    }

    /**
     * Carbon responses first settle unseen state for the chat and then store the message as the
     * user's own. Non-carbon responses are stored as received offline messages, unless
     * getMessageForReply already finds that message id.
     */
    private fun processDeliveryStatusResponse(
        apiMessageData: ApiMessageData,
        messageDetail: MessageDetail?,
        notificationEventListener: NotificationEventListener?
    ) {
        LogMessage.d(TAG, "#fcm processDeliveryStatusResponse")
        // For groups the chat is messageFrom and the acting user is sentFrom. For one-to-one chats
        // the chat is messageTo and the acting user is messageFrom.
        if (apiMessageData.carbon) {
            if (apiMessageData.chatType != "chat") {
                checkAndUpdateNotification(
                    apiMessageData.messageFrom,
                    apiMessageData.sentFrom,
                    notificationEventListener
                )
            } else {
                checkAndUpdateNotification(
                    apiMessageData.messageTo,
                    apiMessageData.messageFrom,
                    notificationEventListener
                )
            }
            insertCarbonMessage(apiMessageData)
        } else {
            // A non-null result means the message id is already known locally, so nothing is
            // stored and no busy status is sent.
            val reply = FlyDatabaseManager.MESSAGE.getMessageForReply(apiMessageData.messageId)
            if (reply == null) {
                if (apiMessageData.chatType != "chat") {
                    // For groups, sentFrom becomes the chat user and messageFrom the group sender
                    // argument. The !! holds because callDeliveryStatusAPI calls this method only
                    // after getMessageDetail returned non-null.
                    updateOfflineMessage(
                        apiMessageData.messageId, apiMessageData.messageTime, apiMessageData.sentFrom,
                        apiMessageData.messageFrom, apiMessageData.status, messageDetail!!,
                        notificationEventListener
                    )
                } else {
                    updateOfflineMessage(
                        apiMessageData.messageId, apiMessageData.messageTime, apiMessageData.messageFrom,
                        null, apiMessageData.status, messageDetail!!, notificationEventListener
                    )
                }
                // The sender gets the busy reply after the message is stored, and checkUserStatus
                // only sends it for "chat".
                checkUserStatus(apiMessageData.messageFrom, apiMessageData.chatType)
            }
        }
    }

    /**
     * Invoked when a new message is received in the ongoing chat.
     * Inserts the unread message separator for the chat user
     * if a message with the separator id already exists.
     *
     * @param context       Context of the application.
     * @param messageObject The new message object.
     */
    private fun processNewUnreadMessages(
        context: Context, messageObject: Message) {
        // For chat user "x@d" the key is "Mx@d".
        val chatUser = "M" + messageObject.chatUser
        if (FlyDatabaseManager.MESSAGE.getMessage(chatUser) != null) {
            FlyDatabaseManager.MESSAGE.insertUnreadMessageSeparator(
                context, messageObject.chatUser,
                messageObject.msgTime, 1
            )
        }
    }

    /**
     * Sending the delivery status of the incoming message.
     *
     * @param message Message body.
     * @param groupChatUser Name of the group user.
     * @param notificationData Notification payload sent from the firebase notification.
     * @param notificationEventListener Listener for the incoming notification.
     */
    private fun sendDelivery(
        message: String,
        groupChatUser: String?,
        notificationData: Map<String, String>,
        notificationEventListener: NotificationEventListener?
    ) {
        // The !! holds because handleReceivedMessage has already rejected a null or empty type.
        val notificationType = notificationData["type"]!!
        var messageId = notificationData["message_id"]
        var chatType: String? = notificationData["chat_type"]
        var msgSenderId = Utils.returnEmptyStringIfNull(notificationData["user_jid"])
        var messageToId = Utils.returnEmptyStringIfNull(notificationData["to_jid"])
        val myJid: String = SharedPreferenceManager.instance.getCurrentUserJid()
        // The message is loaded only for recall payloads. Other types leave messageObject null and
        // use the payload fields as they are.
        val messageObject: Message? = if (notificationType == "recall") {
            FlyDatabaseManager.MESSAGE.getMessage(messageId)
        } else null
        var sentFrom = groupChatUser
        // A recalled message is flagged and saved at once. Its stored data then replaces the
        // payload values: group messages become "normal", the sender becomes its chat user, and an
        // empty to_jid falls back to the current user's jid.
        if (messageObject != null) {
            messageObject.isRecall = true
            messageObject.update()
            chatType = if (messageObject.isGroupMessage())
                "normal" else messageObject.chatType
            messageToId = if (messageToId.isNullOrEmpty()) myJid else messageToId
            msgSenderId = messageObject.chatUser
            sentFrom = messageObject.getSenderJid()
        }

        // Nothing is sent when the title is empty or the app is visible.
        if (message.isNotEmpty() && !AppUtils.isApplicationVisible()) {
            when {
                "normal" == chatType -> {
                    if (sentFrom == myJid) {
                        sendingDeliveryStatus(
                            notificationType, messageId, myJid, msgSenderId,
                            sentFrom, chatType, true, notificationEventListener
                        )
                    } else {
                        sendingDeliveryStatus(
                            notificationType, messageId, myJid, msgSenderId,
                            sentFrom, chatType, false, notificationEventListener
                        )
                    }
                }
                "seen" == chatType -> {
                    // "seen" payloads only update local seen state. No delivery call is made.
                    updateCarbonSeenStatus(messageId, notificationEventListener)
                }
                // A one-to-one message the current user sent elsewhere: messageFrom is the
                // recipient from to_jid, messageTo is the current user, and carbon is true.
                msgSenderId == myJid -> {
                    sendingDeliveryStatus(
                        notificationType, messageId, messageToId, myJid,
                        sentFrom, chatType, true,
                        notificationEventListener
                    )
                }
                else -> {
                    // An ordinary incoming one-to-one message: messageFrom is the sender,
                    // messageTo is the current user, and carbon is false.
                    sendingDeliveryStatus(
                        notificationType, messageId, msgSenderId, myJid,
                        sentFrom, chatType, false,
                        notificationEventListener
                    )
                }
            }
        }
    }

    /**
     * Send the delivery status to the server.
     *
     * @param type Custom notification type.
     * @param messageId MessageId.
     * @param messageFrom Sender of the message.
     * @param messageTo Receiver of the message.
     * @param groupChatUser Group user whenever message in group chat.
     * @param chatType Type of chat. Ex single chat or group chat.
     * @param isDeliveryStatus True/False if delivery status true else false.
     * @param notificationEventListener Listener for the notifying new chats.
     */
    @Synchronized
    private fun sendingDeliveryStatus(
        type: String?,
        messageId: String?,
        messageFrom: String?,
        messageTo: String?,
        groupChatUser: String?,
        chatType: String?,
        isDeliveryStatus: Boolean,
        notificationEventListener: NotificationEventListener?
        ) {

        LogMessage.d(TAG, "#fcm sendingDeliveryStatus: messageId$messageId" +
            "messageFrom$messageFrom" +
            "messageTo$messageTo" +
            "groupChatUser$groupChatUser")

        // A null chat type sends nothing.
        if (chatType != null) {
            val params = HashMap<String, String?>()
            // "offline" is always "false" here, and "carbon" carries isDeliveryStatus.
            params["messageId"] = messageId!!
            params["chatType"] = chatType
            params["offline"] = "false".toString()
            params["carbon"] = isDeliveryStatus.toString()
            var sentFrom: String? = ""
            // For one-to-one chats the two jids are swapped in the request. The else branch of
            // sendDelivery passes (alice, me), which sends messageTo=alice and messageFrom=me.
            if ("chat" == chatType) {
                params["messageTo"] = messageFrom
                params["messageFrom"] = messageTo
            } else {
                // Group requests send the group sender as messageTo, add a groupId derived from
                // messageTo, and pass messageTo on as sentFrom for callDeliveryStatusAPI.
                params["messageTo"] = groupChatUser
                params["messageFrom"] = messageFrom
                val groupId = Constants.getGroupId(messageTo)
                params["groupId"] = groupId
                sentFrom = messageTo
            }
            // The request runs in a GlobalScope coroutine, so this synchronized method returns
            // before the response arrives.
            GlobalScope.launch(exceptionHandler) {
                callDeliveryStatusAPI(type, sentFrom!!, params, notificationEventListener)
            }
        }
    }

    /**
     * Set document, video, audio and image file for auto download
     * if media auto download is enabled.
     *
     * @param messageDetail message detail object of type {@link MessageDetail }.
     * @param message       message object to download the media of.
     */
    private fun setMediaAutoDownload(messageDetail: MessageDetail, message: Message) {

        // Unlike autoDownloadMedia, this always requires the preference and checks four fixed type
        // names instead of FlyUtils.isMediaType.
        if (SharedPreferenceManager.instance.getBoolean("com.zalderio.flycommons.media_auto_download")
            && (messageDetail.messageType == "image" ||
                messageDetail.messageType == "video" ||
                messageDetail.messageType == "file" ||
                messageDetail.messageType == "audio")
        ) {
            ChatUserUtils.mediaAutoDownload(message)
        }
    }

    /**
     * Update the carbon message seen status.
     *
     * @param messageId Message id.
     * @param notificationEventListener The listener for incoming message notifications.
     */
    private fun updateCarbonSeenStatus(
        messageId: String?,
        notificationEventListener: NotificationEventListener?
    ) {
        "#fcm updateCarbonSeenStatus messageId: $messageId".let { LogMessage.d(TAG, it) }
        // A null id or an unknown message does nothing. A message the current user sent also
        // returns early, so only received messages are marked seen.
        if (messageId != null) {
            val message = FlyDatabaseManager.MESSAGE.getMessage(messageId)
            if (message != null) {
                if (message.isSender) return
                // One-to-one messages get status "S" directly. Group messages are updated through
                // MESSAGE_STATUS.
                if (message.chatType == "chat") {
                    FlyDatabaseManager.MESSAGE.updateMessageStatus(
                        messageId,
                        "S"
                    )
                } else {
                    FlyDatabaseManager.MESSAGE_STATUS.updateGroupMessage(message)
                }
                // Every other unseen message of the same chat is marked seen as well, and the
                // unread count and separator are cleared in both branches.
                val chatMessage =
                    FlyDatabaseManager.MESSAGE.getUnSeenSentMessages(message.getChatUser())
                if (chatMessage.isEmpty()) {
                    FlyDatabaseManager.RECENT_CHAT.clearUnseenMsg(message.getChatUser())
                    FlyDatabaseManager.MESSAGE.deleteUnreadMessageSeparator(message.getChatUser())
                } else {
                    updateMessageSeenStatus(chatMessage)
                    FlyDatabaseManager.RECENT_CHAT.clearUnseenMsg(message.getChatUser())
                    FlyDatabaseManager.MESSAGE.deleteUnreadMessageSeparator(message.getChatUser())
                }
                // The notification is refreshed even when no other unseen messages remained.
                updateNotification(message.getChatUser(), notificationEventListener)
            }
        }
    }

    private fun updateFcmToken(fcmToken: String, chatActionListener: ChatActionListener) {
        LogMessage.d(TAG, "#fcm updateFcmToken()")
        // An empty token returns without calling the listener.
        if (fcmToken.isEmpty()) return
        // The token is saved and flagged as unsynced before any network check, so an offline or
        // failed attempt is retried by checkAndUpdateFcmToken.
        SharedPreferenceManager.instance.storeString("firebase_token", fcmToken)
        SharedPreferenceManager.instance.storeBoolean("is_fcm_token_sync_needed", true)
        if (AppUtils.isNetConnected(ChatManager.applicationContext)) {
            // The post also needs a stored "sender_user_jid". Without one, or without a network,
            // the listener gets a failure message taken from string resources.
            if (SharedPreferenceManager.instance.getString("sender_user_jid").isNotEmpty()) {
                val params = HashMap<String, String>()
                params["deviceToken"] = fcmToken
                params["deviceType"] = "android"
                GlobalScope.launch(exceptionHandler) {
                    postToken(params, chatActionListener)
                }
            } else {
                chatActionListener.onResponse(false,
                    getString(R.string.fly_error_user_name_not_found))
            }
        } else {
            chatActionListener.onResponse(false,
                getString(com.zalderio.flycommons.R.string.fly_no_internet_toast_message))
        }
    }

    /**
     * Update seen status in Message History
     */
    private fun updateMessageSeenStatus(messagesList: List<Message>) {
        // Each message first gets an offline receipt queued. Then sent group messages are updated
        // through MESSAGE_STATUS and all others are set to "S".
        for (message in messagesList) {
            FlyDatabaseManager.OFFLINE_RECEIPTS.insertOfflineReceipt(message)

            //Update the message status
            if (message.isSender && message.chatType != "chat") {
                FlyDatabaseManager.MESSAGE_STATUS.updateGroupMessage(message)
            } else {
                FlyDatabaseManager.MESSAGE.updateMessageStatus(
                    message.mid,
                    "S"
                )
            }
        }
    }

    /**
     * Update notification based on the seen messages.
     *
     * @param jid Jid of the last seen message.
     * @param notificationEventListener Listener for incoming offline messages.
     */
    private fun updateNotification(jid: String, notificationEventListener: NotificationEventListener?) {
        // The check covers unseen messages of all users, not just jid. With none left the
        // notification is cancelled. Otherwise jid is used only to decide whether
        // onMessageReceived fires.
        val unReadMessages = FlyDatabaseManager.MESSAGE.allUnseenMessagesOfUser
        if (unReadMessages.isEmpty()) {
            notificationEventListener?.onCancelNotification()
        } else {
            //Check the chat user is available and Notify the incoming offline message
            if (FlyCore.isUserUnArchived(jid) && !FlyCore.getIsProfileBlockedByAdmin()) {
                notificationEventListener?.onMessageReceived()
            }
        }
    }

    /**
     * Updating the offline chat messages.<br></br>
     * Offline acknowledgement will be sent to the server.
     *
     * @param messageId       Message Id.
     * @param msgTime         Time of the message.
     * @param msgSenderId     Sender jid of the message.
     * @param groupChatUser   Name of the group user.
     * @param status          Status of the message.
     * @param messageDetailObj message Object {@link MessageDetail}
     * @param notificationEventListener Listener for the notification of new messages.
     */
    private fun updateOfflineMessage(
        messageId: String?,
        msgTime: String?,
        msgSenderId: String?, groupChatUser: String?, status: String?,
        messageDetailObj: MessageDetail, notificationEventListener: NotificationEventListener?) {
        // Builds a received message from the delivery response. It stores the message, adds a
        // temporary roster entry for an unknown chat user and an offline receipt, updates the
        // unread count and separator according to whether the chat is open or already seen, queues
        // an unarchive when needed and starts media auto-download.
        var chatType: String
        var chatUserJid = msgSenderId
        val message = Message()
        message.isSender = false
        message.mid = messageId
        messageDetailObj.mid = messageId
        // An empty or null groupChatUser means a one-to-one chat. For example, (msgSenderId
        // "bob@d", groupChatUser null) gives chatType "chat" and chat user "bob@d".
        val groupChatUserId = Utils.returnEmptyStringIfNull(groupChatUser)
        chatType = if (groupChatUserId.isEmpty()) "chat" else "groupchat"
        if (Utils.returnEmptyStringIfNull(groupChatUser).isEmpty()) {
            message.chatType = "chat"
            message.setChatUser(chatUserJid)
        } else {
            // For groups the chat user is msgSenderId and the group sender is groupChatUser, and
            // chatUserJid switches to groupChatUser for the offline receipt below.
            message.chatType = "groupchat"
            message.setChatUser(chatUserJid)
            chatUserJid = groupChatUser
            message.setGroupChatSender(groupChatUser)
        }
        message.setMsgTime(msgTime)
        message.replyTo = Utils.returnEmptyStringIfNull(
            messageDetailObj.replyTo
        )

        //ChatMessage
        message.setMsgType(messageDetailObj.messageType)
        // The media, contact and location details are rebuilt here the same way as in
        // insertCarbonMessage, with media download status 5 and zero transfer counters.
        if (FlyUtils.isMediaType(messageDetailObj.messageType)) {
            val mediaImageVideo =
                MediaDetail(messageId)
            mediaImageVideo.setMediaDownloadStatus(
                5
            )
            mediaImageVideo.setMediaUploadStatus(0)
            mediaImageVideo.setDataTransferred(0)
            mediaImageVideo.setProgressStatus(0)
            mediaImageVideo.setDuration(messageDetailObj.getMediaFromJson().getDuration())
            mediaImageVideo.setAudioType(messageDetailObj.getMediaFromJson().audioType)
            mediaImageVideo.setWebWidth(messageDetailObj.getMediaFromJson().getWebWidth())
            mediaImageVideo.setWebHeight(messageDetailObj.getMediaFromJson().getWebHeight())
            mediaImageVideo.setAndroidWidth(messageDetailObj.getMediaFromJson().getAndroidWidth())
            mediaImageVideo.setAndroidHeight(messageDetailObj.getMediaFromJson().getAndroidHeight())
            mediaImageVideo.setCaption(
                Utils.returnEmptyStringIfNull(
                    messageDetailObj.getMediaFromJson().getCaption()
                )
            )
            mediaImageVideo.setFileName(
                Utils.returnEmptyStringIfNull(
                    messageDetailObj.getMediaFromJson().getFileName()
                )
            )
            mediaImageVideo.setFileSize(messageDetailObj.getMediaFromJson().getFileSize())
            mediaImageVideo.setFileType(
                Utils.returnEmptyStringIfNull(
                    messageDetailObj.getMediaFromJson().getFileType()
                )
            )
            mediaImageVideo.setFileKey(
                Utils.returnEmptyStringIfNull(
                    messageDetailObj.getMediaFromJson().getFileKey()
                )
            )
            mediaImageVideo.setFileUrl(
                Utils.returnEmptyStringIfNull(
                    messageDetailObj.getMediaFromJson().getFileUrl()
                )
            )
            mediaImageVideo.setThumbImage(
                Utils.returnEmptyStringIfNull(
                    messageDetailObj.getMediaFromJson().getThumbImage()
                )
            )
            messageDetailObj.setMedia(mediaImageVideo)
        } else if (messageDetailObj.messageType == "contact") {
            val contactPerson =
                ContactMessage(messageId)
            contactPerson.setName(messageDetailObj.getContactFromJson().name)
            contactPerson.setPhoneNumber(
                messageDetailObj.getContactFromJson().phoneNumber
            )
            contactPerson.setActiveStatus(
                messageDetailObj.getContactFromJson().activeStatus
            )
            messageDetailObj.setContact(contactPerson)
        } else if (messageDetailObj.messageType == "location") {
            val messageLocation =
                LocationMessage(messageId)
            messageLocation.setLatitude(
                messageDetailObj.getLocationFromJson().latitude
            )
            messageLocation.setLongitude(
                messageDetailObj.getLocationFromJson().longitude
            )
            messageDetailObj.setLocation(messageLocation)
        }
        message.setMsgBody(messageDetailObj)
        //Status "2" marks the message as seen, otherwise delivered.
        message.status = if ("2" == status) "S" else "D"
        message.isDeleted = false
        message.isTranslated = false
        // Stores the sent message in Message table
        FlyDatabaseManager.MESSAGE.insertMessage(message)
        // For an unknown chat user, the nickname is decrypted for one-to-one chats and used as it
        // is for groups. A non-empty server user name from the vcard replaces it, and a null name
        // becomes "".
        if (!FlyDatabaseManager.ROSTER.isRosterAvailable(message.getChatUser())) {
            LogMessage.i(TAG, "#fcm Temp Roster inserted for unknown user: ${message.getChatUser()}")
            var nickName: String? = if (chatType == "chat") FlyUtils.decryptProfileString(
                messageDetailObj.nickName,
                message.getChatUser()
            ) else messageDetailObj.nickName
            val vcard =
                FlyDatabaseManager.VCARD.getVcard(message.getChatUser())
            if (vcard != null && vcard.getServerUserName() != null && vcard.getServerUserName().isNotEmpty()) {
                nickName = vcard.getServerUserName()
            }
            UserOperations.insertTempRoster(
                message.getChatUser(),
                nickName.orEmpty(),
                chatType
            )
        }
        // The offline receipt is recorded under chatUserJid, which is the group sender argument
        // for group chats.
        val offlineReceipts =
            ChatUserUtils.getOfflineReceipt(messageId, true, false, chatUserJid)
        FlyDatabaseManager.OFFLINE_RECEIPTS.insertOfflineReceipts(offlineReceipts)
        // The recent chat is read before the updates below, so the archive check at the end sees
        // the state from before this message.
        val recentChat =
            FlyDatabaseManager.RECENT_CHAT.getRecentChatOfUser(message.getChatUser())
        // When this chat is open (compared ignoring case), the unread count stays 0, a separator
        // is added only if the "M" key exists, and the receipt is saved again with its seen
        // acknowledgement set to false.
        if (ChatManager.getOnGoingChatUser().equals(
                message.getChatUser(),
                ignoreCase = true
            )
        ) {
            FlyDatabaseManager.RECENT_CHAT.updateRecentChat(message.mid, message.getMsgTime(), message.getChatUser(),0)
            processNewUnreadMessages(ChatManager.applicationContext, message)
            val receipt =
                FlyDatabaseManager.OFFLINE_RECEIPTS.getOfflineReceipt(message.mid)
            receipt.setDoesSeenReceiptAcknowledged(false)
            FlyDatabaseManager.OFFLINE_RECEIPTS.insertOfflineReceipts(receipt)
        } else {
            // An unseen message sets the unread count to 1, adds a separator and notifies when the
            // profile is not blocked and the chat is unarchived or the message replies to the
            // user's own message. An already-seen message keeps the count at 0 and removes the
            // separator.
            if (message.status != "S") {
                FlyDatabaseManager.RECENT_CHAT.updateRecentChat(
                    message.mid,
                    message.getMsgTime(),
                    message.getChatUser(),
                    1
                )
                FlyDatabaseManager.MESSAGE.insertUnreadMessageSeparator(
                    ChatManager.applicationContext, message.getChatUser(), message.getMsgTime(), 1
                )
                if (!FlyCore.getIsProfileBlockedByAdmin() && (FlyCore.isUserUnArchived(
                        message.getChatUser()
                    ) ||
                            FlyCore.isReplyMessageOfSender(message)) && notificationEventListener != null
                ) notificationEventListener.onMessageReceived()
            } else {
                FlyDatabaseManager.RECENT_CHAT.updateRecentChat(message.mid, message.getMsgTime(), message.getChatUser(), 0)
                FlyDatabaseManager.MESSAGE.deleteUnreadMessageSeparator(message.getChatUser())
            }
        }
        // An archived chat is queued for unarchiving only while the archive setting is off.
        if (recentChat != null && recentChat.isArchive && !FlyCore.isArchivedSettingsEnabled()) {
            FlyDatabaseManager.OFFLINE_ACTION.insertOfflineUnArchiveChats(
                recentChat.jid,
                "com.zalderio.unarchive.chats"
            )
        }

        setMediaAutoDownload(messageDetailObj, message)
    }

    /**
     * A public entry point that resends the stored token only while "is_fcm_token_sync_needed" is
     * true. The listener only logs the outcome, so a failure waits for the next call.
     */
    fun checkAndUpdateFcmToken() {
        LogMessage.d(TAG, "#fcm checkAndUpdateFcmToken()")
        if (SharedPreferenceManager.instance.getBoolean("is_fcm_token_sync_needed")) {
            updateFcmToken(SharedPreferenceManager.instance.getString("firebase_token"),
                object : ChatActionListener {
                    override fun onResponse(isSuccess: Boolean, message: String) {
                        LogMessage.d(TAG, "#fcm checkAndUpdateFcmToken: isSuccess :$isSuccess")
                    }
                })
        } else {
            LogMessage.i(TAG, "#fcm checkAndUpdateFcmToken: token update not needed")
        }
    }
}
