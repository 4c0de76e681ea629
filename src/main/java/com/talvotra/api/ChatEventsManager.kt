/*
 * Receives roster, profile, message, receipt, group, broadcast, blocking, call and connection
 * events from the XMPP layer, and registers itself with each of those sources in
 * setupChatEventListeners. Most handlers first write the change to the local database through
 * FlyDatabaseManager. They then tell the UI in one of three ways: through the attached
 * GroupEventsListener, MessageEventsListener or ProfileEventsListener, through a ChatEventsManager
 * event object that is invoked, or through a local broadcast intent. UI work moves to the main
 * thread through executeOnMainThread or FlyExtensions.runOnUiThread, and several group handlers
 * run their database work on serviceScope, an IO scope. The object holds shared state: the three
 * listener slots, the isUserBlocked flag that block callbacks set and the blocked-list callback
 * reads, and jidList, which queues chats to mark as read. On each connection, offline receipts,
 * messages and actions are sent before the queued mark-as-read requests.
 */
package com.talvotra.api

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.zalderio.flycommons.Constants
import com.zalderio.flycommons.FlyExtensions
import com.zalderio.flycommons.FlyUtils
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.Prefs
import com.zalderio.flycommons.SharedPreferenceManager
import com.zalderio.flycommons.TypingStatus
import com.zalderio.flycommons.models.Contact
import com.zalderio.xmpp.FlyXMPP
import com.zalderio.xmpp.StanzaResponseListener
import com.zalderio.xmpp.chat.listener.BroadcastListener
import com.zalderio.xmpp.chat.listener.GroupCallListener
import com.zalderio.xmpp.chat.listener.GroupListener
import com.zalderio.xmpp.chat.listener.LoginListener
import com.zalderio.xmpp.chat.listener.MessageListener
import com.zalderio.xmpp.chat.listener.RosterCallbackListener
import com.zalderio.xmpp.chat.listener.TimeOffsetListener
import com.zalderio.xmpp.chat.listener.TypingStatusListener
import com.zalderio.xmpp.chat.models.ArchivedChatsListModel
import com.zalderio.xmpp.chat.models.Broadcast
import com.zalderio.xmpp.chat.models.GroupModel
import com.zalderio.xmpp.chat.models.Participant
import com.zalderio.xmpp.chat.models.Profile
import xmpp.util.XmppUtils
import com.talvotra.FlyDatabaseManager
import com.talvotra.R
import com.talvotra.api.broadcast.BroadcastManager
import com.talvotra.api.chat.GroupEventsListener
import com.talvotra.api.chat.MessageEventsListener
import com.talvotra.api.chat.ProfileEventsListener
import com.talvotra.api.contacts.ContactManager
import com.talvotra.model.GroupUser
import com.talvotra.service.GroupOperations
import com.talvotra.service.OfflineActionServiceHandler
import com.talvotra.service.OutgoingMessageHandler
import com.talvotra.service.ReceivedMessageHandler
import com.talvotra.service.UserOperations
import com.talvotra.utils.BroadcastUtils
import com.talvotra.utils.CommonUtils
import com.talvotra.utils.Utils

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.jivesoftware.smack.packet.Presence
import org.json.JSONException

import timber.log.Timber

/**
 * Receives chat, group, broadcast, call and connection events from the XMPP layer,
 * updates the local database and notifies the attached listeners.
 */
object ChatEventsManager : RosterCallbackListener, MessageListener, GroupListener, BroadcastListener,
        LoginListener, TimeOffsetListener, TypingStatusListener,
        ChatConnectionListener, GroupCallListener {

    /**
     * Log tag for every LogMessage call here. It is internal, so other classes in the module can
     * log under the same tag.
     */
    internal const val TAG = "ChatEventsManager"

    /**
     * A successful onBlockContact sets this to true and a successful onUnBlockContact sets it to
     * false. onBlockedUsersListCallback copies it into the is_blocked extra, so receivers see the
     * result of the latest successful block action. It starts false and is held in memory only.
     */
    private var isUserBlocked: Boolean = false

    /**
     * A single slot, not a list: attaching replaces any listener already held. Every read is
     * null-safe, so events that arrive while no listener is attached are dropped without error.
     */
    var groupEventsListener: GroupEventsListener? = null
        private set

    /**
     * Set only through setupMessageEventListener, which also accepts null. Message, status,
     * deletion and archive events find it null until then and are skipped.
     */
    var messageEventListener: MessageEventsListener? = null
        private set

    /**
     * Receives onLoggedOut when the own profile is deleted or when a logout request matches this
     * device's old resource. Attaching and detaching follow the same class-matching rule as the
     * group listener.
     */
    var profileEventsListener: ProfileEventsListener? = null
        private set

    /**
     * Member variable to store an application context.
     */
    internal var context: Context = ChatManager.applicationContext

    /**
     * Member variable to assign an instance of OfflineActionServiceHandler class to perform
     * offline operations.
     */
    val offlineActionServiceHandler: OfflineActionServiceHandler =
        ChatManager.sdkComponent.getOfflineActionServiceHandler()

    /**
     * Label prefix joined into the receipt log lines of the delivery and seen handlers. MESSAGE_ID
     * and TIMESTAMP below are used the same way.
     */
    private const val JABBER_ID = "JabberId: "
    /**
     * Intent extra keys that the two call handlers put when they start the call service. They are
     * public, so code outside this object can read the extras under the same names.
     */
    const val EXTRA_USER_JID = "caller_id"
    const val EXTRA_USERS = "call_users"
    const val EXTRA_INVITE_USERS = "call_invite_users"
    const val EXTRA_GROUP_ID = "group_id"
    const val EXTRA_ROOM_ID = "room_id"
    const val EXTRA_CALL_MODE = "call_mode"
    const val EXTRA_CALL_TIME = "call_time"
    const val EXTRA_CALL_STATUS_MESSAGE = "call_status_message"
    const val EXTRA_CALL_TYPE = "extra_call_type"
    const val EXTRA_SOCKET_ID = "socket_id"
    private const val MESSAGE_ID = "MessageId: "
    const val EXTRA_ACTION = "extra_action"
    const val EXTRA_CALL_DIRECTION = "extra_call_direction"
    const val EXTRA_SESSION_STATUS = "extra_session_status"
    const val EXTRA_CALLER_DEVICE = "caller_device"
    const val EXTRA_CALL_ID = "call_id"
    const val EXTRA_IS_CARBON = "is_carbon"
    /**
     * Values for EXTRA_ACTION that separate a call message started by onCallMessageReceived from a
     * call invite started by onCallInviteMessageReceived.
     */
    const val ACTION_MEDIA_CALL_MESSAGE_RECEIVED = "MEDIA_CALL_MESSAGE_RECEIVED"
    const val ACTION_INVITE_CALL_MESSAGE_RECEIVED = "ACTION_INVITE_CALL_MESSAGE_RECEIVED"
    private const val TIMESTAMP = "Timestamp: "

    /**
     * SupervisorJob parent of serviceScope, so one failing child coroutine does not cancel its
     * siblings or the scope. Cancelling this job stops every coroutine still running in the scope,
     * including UI blocks posted through executeOnMainThread.
     */
    val job: CompletableJob = SupervisorJob()
    /**
     * The default dispatcher is IO, so a plain launch (new admin, group profile, participants,
     * member removal, group deletion) runs off the main thread. Launches that name
     * Dispatchers.Main.immediate reach the UI instead.
     */
    internal val serviceScope = CoroutineScope(Dispatchers.IO + job)

    /**
     * Jids waiting to be marked as read. setMarkAsReadForUsers drains this list after each
     * successful connection and then clears it. It is public and mutable, so callers add to it
     * directly.
     */
    var jidList: MutableList<String> = ArrayList()

    /**
     * Runs block on the main thread through serviceScope. Main.immediate runs it at once when the
     * caller is already on the main thread and queues it otherwise. Because it launches in
     * serviceScope, it is not run if job has been cancelled.
     */
    internal fun executeOnMainThread(block: () -> Unit) {
        serviceScope.launch(Dispatchers.Main.immediate) {
            block.invoke()
        }
    }

    /**
     * Marks the group user whose jid starts with the given admin user name as admin of the group.
     *
     * @param groupUsers The users of the group.
     * @param adminUser  The user name (jid without domain) of the new admin.
     * @param groupId    The id of the group.
     */
    fun makeParticipantAsAdmin(groupUsers: List<GroupUser>, adminUser: String, groupId: String) {
        for (groupUser in groupUsers) {
            // Only the part before '@' is compared, so the domain of the stored jid plays no part.
            // For example, adminUser "u42" matches "u42@host". getUserJid is split again for every
            // user until a match is found.
            if (groupUser.getUserJid().split("@")[0] == adminUser) {
                FlyDatabaseManager.GROUP_USER.makeParticipantAsAdmin(groupId, groupUser.getUserJid(), "o")
                // Stops at the first match, so at most one group user row is changed, even when
                // two users share the same local part.
                break
            }
        }
    }

    /**
     * Sends the ALL_MESSAGES constant instead of a single id, for favourite events that arrive
     * without a message id.
     */
    private fun notifiyUnStarAllMessages() {
        FlyExtensions.runOnUiThread {
            messageEventListener?.onMessageStatusUpdated(Constants.ALL_MESSAGES)
        }
    }

    /**
     * Shared by the delivery, seen, acknowledgement, recall and favourite handlers. It always
     * moves to the UI thread before calling the message listener.
     */
    private fun notifyMessageStatusListener(messageId: String) {
        FlyExtensions.runOnUiThread {
            messageEventListener?.onMessageStatusUpdated(messageId)
        }
    }

    /**
     * Stores a fetched profile, switches off the sync flag on its roster row, acknowledges the
     * caller and finally posts the profile-fetched event.
     */
    override fun onProfileCallback(profile: Profile, isLiveUser: Boolean, listener: StanzaResponseListener?) {
        LogMessage.v(TAG, "#profile onProfileCallback for: " + profile.jid + " isLiveUser: " + isLiveUser)
        val jidWithDomain = Utils.returnEmptyStringIfNull(profile.jid)
        // A profile whose jid contains "@mix." skips the blocked-list request. Every other profile
        // sends a fresh blocked-list query with no callback. A null jid becomes an empty string
        // here and so also sends the query.
        if (!jidWithDomain.contains("@mix.")) {
            FlyXMPP.getXMPPController().blockedList(null)
        }
        UserOperations.updateUserProfile(context, profile, isLiveUser)
        FlyDatabaseManager.ROSTER.disableSyncForThisRoster(profile.jid)

        // The caller's listener is acknowledged on the current thread, after the database writes
        // and before the UI event is posted.
        if (listener != null) {
            listener.onSuccess()
        }

        executeOnMainThread {
            ChatEventsManagerUserProfileFetched(profile).invoke()
        }
    }

    /**
     * Deletes every stored message through the database manager, then fires the chats-cleared
     * event on the UI thread. No listener slot is called directly.
     */
    override fun onAllMessagesCleared() {
        LogMessage.v(TAG, "#chat #group onAllMessagesCleared")
        FlyDatabaseManager.getDatabaseManager().deleteAllMessages()
        FlyExtensions.runOnUiThread {
            ChatEventsManagerChatsCleared.INSTANCE.invoke()
        }
    }

    /**
     * UserOperations writes the roster rows before the success callback, so a caller waiting on
     * listener already sees the updated roster when it is told.
     */
    override fun onRosterCallback(contacts: List<Contact>, listener: StanzaResponseListener?) {
        LogMessage.v(TAG, "#chat #profile onRosterCallback listSize => " + contacts.size)
        UserOperations.handleRosterCallback(context, contacts)
        if (listener != null) {
            listener.onSuccess()
        }

        executeOnMainThread {
            ChatEventsManagerUsersProfilesFetched.INSTANCE.invoke()
        }
    }

    override fun onMessagesCleared(jid: String, timestamp: String) {
        LogMessage.v(TAG, "#chat #group onMessagesCleared jid  => " + jid)
        // Decides how to read jid. If the message lookup for its user form returns a non-empty
        // result, that form is the chat. Otherwise the jid is mapped through getJidFromGroupUser.
        val jidExist = FlyDatabaseManager.MESSAGE.isJidExist(Utils.getJidFromUser(jid))
        val chatUser = if (jidExist != null && !jidExist.isEmpty()) Utils.getJidFromUser(jid) else Utils.getJidFromGroupUser(jid, context)

        // An empty timestamp clears the whole chat: every message is deleted and the recent-chat
        // preview is emptied.
        if (timestamp.isEmpty()) {
            FlyDatabaseManager.MESSAGE.deleteMessagesOfUser(chatUser)
            FlyDatabaseManager.RECENT_CHAT.clearRecentChatMessage(chatUser)
        } else {
            val recentChat = FlyCore.getRecentChatOf(chatUser)
            // With a timestamp, the preview is cleared only when the chat has a last message id
            // and that message's time is at or before the timestamp. Example: lastMessageTime 1000
            // with "1500" compares to -1 and clears it, while 2000 keeps it. parseLong throws on a
            // non-numeric timestamp.
            if (recentChat != null && recentChat.lastMessageId != null && java.lang.Long.compare(recentChat.lastMessageTime, java.lang.Long.parseLong(timestamp)) <= 0) {
                FlyDatabaseManager.RECENT_CHAT.clearRecentChatMessage(chatUser)
            }

            // Messages before the timestamp are deleted whether or not the preview was cleared.
            FlyDatabaseManager.MESSAGE.deleteMessagesBeforeTime(timestamp, chatUser)
        }
        FlyExtensions.runOnUiThread {
            // Called with an empty id list in both branches, so the listener receives only the
            // chat user whose messages changed.
            messageEventListener?.onMessagesClearedOrDeleted(ArrayList(), chatUser)
        }
    }

    override fun onMessagesDeleted(messageIds: String, lastMessageId: String) {
        LogMessage.v(TAG, "#chat #group onMessagesDeleted onMessagesDeleted => " + messageIds)

        val messageIdList = ArrayList<String>()
        // messageIds is a comma-separated list whose items may carry single quotes. Each id is
        // stripped of quotes before it is deleted, so "'a1','b2'" deletes a1 and b2.
        if (messageIds.isNotEmpty()) {
            val ids = TextUtils.split(messageIds, ",")

            // The chat user comes from ids[0] only, and is looked up before the loop below deletes
            // the rows.
            val tempMessage = FlyDatabaseManager.MESSAGE.getMessage(ids[0])
            val messageByChatUser = if (tempMessage != null) tempMessage.getChatUser() else null

            val chatUser = messageByChatUser ?: FlyExtensions.emptyStringFE()

            for (messageId in ids) {
                val id = messageId.replace("'", "")
                FlyDatabaseManager.MESSAGE.deleteMessage(id)
                messageIdList.add(id)
            }

            // When no chat user is found, the recent chat is left unchanged and the method returns
            // before the UI event, so listeners get no notice of these deletions.
            if (chatUser.isEmpty()) return

            // lastMessageId names the chat's last remaining message. When it is empty, or no such
            // message is stored, the recent chat's message id becomes null and its time is kept.
            val lastMessageAfterDelete = if (lastMessageId.isEmpty()) null else FlyDatabaseManager.MESSAGE.getMessage(lastMessageId)
            val recentChat = FlyDatabaseManager.RECENT_CHAT.getRecentChatOfUser(chatUser)
            if (recentChat != null) {
                // When the archived-chat setting is off, any deletion un-archives the chat. When
                // the setting is on, the archive state is kept.
                if (!FlyCore.isArchivedSettingsEnabled())
                    recentChat.setArchive(false)
                recentChat.setMid(lastMessageAfterDelete?.getMid())
                if (lastMessageAfterDelete != null) {
                    recentChat.setMsgTime(lastMessageAfterDelete.getMsgTime())
                }
                FlyDatabaseManager.RECENT_CHAT.updateRecentChat(recentChat)
            }
        }
        // Also fires when messageIds is empty; the list passed is then empty.
        FlyExtensions.runOnUiThread {
            ChatEventsManagerMessagesDeleted(messageIdList).invoke()
        }
    }

    override fun onRosterPresenceChanged(presence: Presence) {
        // Removes the resource, so "user@host/res" becomes "user@host" before it reaches the
        // event. Nothing is stored for presence.
        val cleanedJid = XmppUtils.stripResource(presence.getFrom().toString())
        executeOnMainThread {
            ChatEventsManagerPresenceChanged(presence, cleanedJid).invoke()
        }
    }

    override fun onArchiveOrUnArchiveChat(toUser: String?, archiveStatus: String?, statusType: String?) {
        LogMessage.v(TAG, "#chat #ArchiveUnArchiveChat jid => $toUser")

        // Only the exact string "1" archives the chat; null, "0" or any other value un-archives
        // it.
        val isUpdateToInitialState = archiveStatus == "1"

        val recentChat = FlyDatabaseManager.RECENT_CHAT.getRecentChatOfUser(toUser)
        if (recentChat != null) {
            if (isUpdateToInitialState) {
                // Archiving also unpins the chat. Un-archiving leaves the pin state as it was.
                recentChat.isArchive = true
                recentChat.isPinned = false
            } else {
                recentChat.isArchive = false
            }
            recentChat.update()
            FlyExtensions.runOnUiThread {
                messageEventListener?.updateArchiveUnArchiveChats(toUser, isUpdateToInitialState)
            }
        } else {
            // Without a recent chat, a jid that has a roster gets updateAllArchivedChats with the
            // current time and the listener is told. A jid with no roster is ignored and no
            // listener is called.
            val roster = FlyDatabaseManager.ROSTER.isRosterAvailable(toUser)
            if (roster) {
                FlyDatabaseManager.RECENT_CHAT.updateAllArchivedChats(toUser, Utils.getCurrentTime())
                FlyExtensions.runOnUiThread {
                    messageEventListener?.updateArchiveUnArchiveChats(toUser, isUpdateToInitialState)
                }
            }
        }
    }

    override fun onCallInviteMessageReceived(roomId: String, groupId: String, callMode: String, callTime: String, callType: String, callStatus: String, sessionStatus: String?, callerJid: String, isCarbon: Boolean, users: ArrayList<String>, inviteUsers: ArrayList<String>) {
        LogMessage.d(TAG, "onCallInviteMessageReceived called")
        // An own profile blocked by the admin ignores incoming call invites completely.
        if (FlyCore.getIsProfileBlockedByAdmin()) {
            return
        }
        // Adds temporary chat rosters for the caller and each invited user who is not yet known,
        // before the call service is started.
        if (!FlyDatabaseManager.ROSTER.isRosterAvailable(callerJid)) {
            LogMessage.d(TAG, "onCallInviteMessageReceived: roster not available$callerJid")
            UserOperations.insertTempRoster(callerJid, "chat")
        }
        for (user in inviteUsers) {
            if (!FlyDatabaseManager.ROSTER.isRosterAvailable(user)) {
                LogMessage.d(TAG, "onCallInviteMessageReceived: roster not available$user")
                UserOperations.insertTempRoster(user, "chat")
            }
        }
        // The service class comes from ChatManager.callService. Only room, group, mode, type,
        // caller, carbon flag and invite list are put into the intent.
        val intent = Intent(this.context, ChatManager.callService)
        intent.putExtra(EXTRA_ACTION, ACTION_INVITE_CALL_MESSAGE_RECEIVED)
        intent.putExtra(EXTRA_ROOM_ID, roomId)
        intent.putExtra(EXTRA_GROUP_ID, groupId)
        intent.putExtra(EXTRA_CALL_MODE, callMode)
        intent.putExtra(EXTRA_CALL_TYPE, callType)
        intent.putExtra(EXTRA_USER_JID, callerJid)
        intent.putExtra(EXTRA_IS_CARBON, isCarbon)
        intent.putExtra(EXTRA_INVITE_USERS, inviteUsers)
        this.context.startService(intent)
    }

    override fun onCallMessageReceived(roomId: String, groupId: String, callMode: String, callTime: String, callType: String, callStatus: String, sessionStatus: String?, callerJid: String, isCarbon: Boolean, users: ArrayList<String>, invitedUsers: ArrayList<String>) {
        // As for invites, call messages are dropped while the own profile is blocked by the admin.
        if (FlyCore.getIsProfileBlockedByAdmin()) {
            return
        }
        if (!FlyDatabaseManager.ROSTER.isRosterAvailable(callerJid)) {
            LogMessage.d(TAG, "onCallMessageReceived: roster not available$callerJid")
            UserOperations.insertTempRoster(callerJid, "chat")
        }
        // Adds the invited users to users in place, which changes the caller's list. The intent's
        // EXTRA_USERS then carries both groups; users [a] and invited [b] give [a, b], and a jid
        // in both lists appears twice.
        users.addAll(invitedUsers)
        for (addedUser in users) {
            if (!FlyDatabaseManager.ROSTER.isRosterAvailable(addedUser)) {
                LogMessage.d(TAG, "onCallMessageReceived: roster not available$addedUser")
                UserOperations.insertTempRoster(addedUser, "chat")
            }
        }

        LogMessage.d(TAG, "onCallMessageReceived called")
        val intent = Intent(this.context, ChatManager.callService)
        intent.putExtra(EXTRA_ACTION, ACTION_MEDIA_CALL_MESSAGE_RECEIVED)
        intent.putExtra(EXTRA_CALL_STATUS_MESSAGE, callStatus)
        intent.putExtra(EXTRA_ROOM_ID, roomId)
        intent.putExtra(EXTRA_GROUP_ID, groupId)
        intent.putExtra(EXTRA_CALL_MODE, callMode)
        intent.putExtra(EXTRA_CALL_TIME, callTime)
        intent.putExtra(EXTRA_CALL_TYPE, callType)
        intent.putExtra(EXTRA_USER_JID, callerJid)
        intent.putExtra(EXTRA_SESSION_STATUS, sessionStatus)
        // The direction is fixed to incoming for every call message handled here, carbon copies
        // included.
        intent.putExtra(EXTRA_CALL_DIRECTION, "incoming_call")

        intent.putExtra(EXTRA_IS_CARBON, isCarbon)
        intent.putExtra(EXTRA_USERS, users)
        this.context.startService(intent)
    }

    /**
     * Only logs both times; no offset is computed or stored here.
     */
    override fun onTimeOffsetCallback(serverTime: String, deviceTime: String) {
        LogMessage.d(TAG, "TIME_OFFSET: serverTime: $serverTime deviceTime: $deviceTime")
    }

    /**
     * Decrypts the profile fields of the updated contact and stores them when the update
     * is not for the current user.
     *
     * @param userName jid of the updated user.
     * @param contact  the updated contact details.
     */
    override fun onProfileUpdated(userName: String, contact: Contact) {
        Timber.d("XmppManager: onProfileUpdated for: $userName")
        val userJid: String = Prefs.getUserJID()
        Timber.d("XmppManager: onProfileUpdated currentUserJid $userJid")
        // The name is decrypted with its own key argument, made of a fixed prefix plus the jid.
        // The nickname, mobile number and email are decrypted with the bare jid. The contact
        // object passed in is changed in place.
        contact.setName(FlyUtils.decryptProfileString(contact.getName(), "7" + contact.getJid()))
        contact.setNickName(FlyUtils.decryptProfileString(contact.getNickName(), contact.getJid()))
        contact.setMobileNumber(FlyUtils.decryptProfileString(contact.getMobileNumber(), contact.getJid()))
        contact.setEmail(FlyUtils.decryptProfileString(contact.getEmail(), contact.getJid()))
        // userName is compared with the stored own jid as exact strings. The own update is
        // decrypted and forwarded but not written to the vCard table.
        if (userName != userJid) {
            FlyDatabaseManager.VCARD.insertVCard(contact, "chat")
            UserOperations.disableRosterSync(contact.getJid())
        }

        // The event receives the own jid as well as the updated jid, together with the decrypted
        // contact.
        executeOnMainThread {
            ChatEventsManagerUserUpdatedProfile(userJid, userName, contact).invoke()
        }
    }

    /**
     * It deletes an user profile.
     *
     * @param jid         jid of the user.
     */
    override fun onProfileDeleted(jid: String) {
        LogMessage.v(TAG, "#profile onProfileDeleted for jid: $jid")

        // Deleting the own profile ends the session in this order: leave any call, stop automatic
        // reconnection, drop the connection, clear web-login data, clear preferences and log out,
        // then tell the profile listener on the main thread.
        if (jid == Prefs.getUserJID()) {
            FlyCore.disconnectFromCall()
            FlyXMPP.disableAutomaticReconnection()
            FlyXMPP.clearConnection()
            LogMessage.v(TAG, "#profile own profile deleted")
            WebLoginDataManager.webLoginDetailsCleared()
            FlyCore.clearAllPreferenceAndLogoutFromChatSDK()
            executeOnMainThread {
                profileEventsListener?.onLoggedOut()
            }
        } else {
            // Another user's deletion is recorded through FlyCore and then posted as a
            // profile-deleted event.
            FlyCore.updateDeletedProfile(jid)
            executeOnMainThread {
                ChatEventsManagerUserDeletedProfile(jid).invoke()
            }
        }
    }

    override fun onArchivedChatsListCallback(archivedChatsListModel: MutableList<ArchivedChatsListModel>) {
        LogMessage.v(TAG, "#profile onArchivedChatsListCallback listSize  => " + archivedChatsListModel.size)
        // An empty list returns at once. In either case no listener is told about archived chats.
        if (archivedChatsListModel.isEmpty()) return
        for (model in archivedChatsListModel) {
            val jid = model.getArchivedJid()

            // Builds full jids from bare ids. The type "normal" gets the "@mix." domain and any
            // other type the plain domain, so "x1" with type "normal" becomes "x1@mix." followed
            // by the domain.
            val chatType = if ("normal" == model.getArchivedChatType()) {
                jid + "@mix." + Constants.getDomain()
            } else {
                jid + "@" + Constants.getDomain()
            }

            FlyDatabaseManager.RECENT_CHAT.updateAllArchivedChats(chatType, Utils.getCurrentTime())
        }
    }

    /**
     * Sends the flag twice: as a local broadcast under the "profile" extra, and as an event object
     * on the main thread.
     */
    override fun onProfileListener(profile: Boolean) {
        LogMessage.v(TAG, "#profile onProfileListener")
        val intent = Intent("com.zalderio.profile.callback")
        intent.putExtra("profile", profile)
        sendBroadcastIntent(intent)
        executeOnMainThread {
            ChatEventsManagerMyProfileUpdated(profile).invoke()
        }
    }

    override fun onBlockContact(isError: Boolean, jid: String) {
        LogMessage.v(TAG, "#profile onBlockContact jid => $jid")
        // On success, asks the server for the blocked list again and sets isUserBlocked. On error,
        // only a block-list broadcast with error = true is sent; the flag and the event are left
        // unchanged.
        if (!isError) {
            FlyXMPP.getXMPPController().blockedList(null)
            isUserBlocked = true
            executeOnMainThread {
                ChatEventsManagerBlockedThisUser(jid).invoke()
            }
        } else {
            val intent = Intent("com.zalderio.block.contact.list.callback")
            intent.putExtra("error", true)
            sendBroadcastIntent(intent)
        }
    }

    override fun onUnBlockContact(isError: Boolean, jid: String) {
        LogMessage.v(TAG, "#profile onUnBlockContact jid => $jid")

        // Mirrors onBlockContact. On failure it sends the same block-list action with error =
        // true, so the action alone does not tell a failed unblock from a failed block.
        if (!isError) {
            FlyXMPP.getXMPPController().blockedList(null)
            isUserBlocked = false
            executeOnMainThread {
                ChatEventsManagerUnblockedThisUser(jid).invoke()
            }
        } else {
            val intent = Intent("com.zalderio.block.contact.list.callback")
            intent.putExtra("error", true)
            sendBroadcastIntent(intent)
        }
    }

    override fun onBlockedContactListCallback(blockedContacts: MutableList<String>) {
        LogMessage.v(TAG, "#profile onBlockedContactListCallback listSize  => " + blockedContacts.size)
        // Each reported jid is passed through CommonUtils.getJidFromUser before it is stored and
        // broadcast.
        val blockContactList = ArrayList<String>()
        blockedContacts.forEach { blockContactList.add(CommonUtils.getJidFromUser(it)) }
        // Resetting before updating replaces the stored set. A jid missing from this list loses
        // its flag, and an empty list clears every flag.
        FlyDatabaseManager.ROSTER.resetBlockUserContactList()
        FlyDatabaseManager.ROSTER.updateBlockingUsersContactList(blockContactList)
        val intent = Intent("com.zalderio.blocking.contact.list.callback")
        // Receivers get the normalised jids joined by commas, such as "a@host,b@host". The event
        // object gets the list exactly as received.
        intent.putExtra("blockedMe", TextUtils.join(",", blockContactList))
        sendBroadcastIntent(intent)
        executeOnMainThread {
            ChatEventsManagerUsersWhoBlockedMeFetched(blockedContacts).invoke()
        }
    }

    override fun onBlockedUsersListCallback(blockedUsersJid: MutableList<String>) {
        LogMessage.v(TAG, "#profile onBlockedUsersListCallback listSize  => ${blockedUsersJid.size}")
        // The same reset-then-update replacement for the second blocked list, stored as received
        // without normalising. The broadcast also carries the isUserBlocked flag set by the last
        // successful block or unblock.
        FlyDatabaseManager.ROSTER.resetBlockedContactList()
        FlyDatabaseManager.ROSTER.updateBlockedContactList(blockedUsersJid)
        val intent = Intent("com.zalderio.block.contact.list.callback")
        intent.putExtra("error", false)
        intent.putExtra("is_blocked", isUserBlocked)
        sendBroadcastIntent(intent)
        executeOnMainThread {
            ChatEventsManagerUsersIBlockedFetched(blockedUsersJid).invoke()
        }
    }

    override fun onAdminBlockedStatus(status: String?, jid: String?, type: String?) {
        LogMessage.v(TAG, "#onAdminBlockedStatus Jid => $jid Status => $status type => $type")
        // A null or empty jid is dropped. Only status "1" means blocked.
        if (jid == null || jid.isEmpty()) return

        val isBlockedStatus = "1" == status
        // For the own jid the flag is saved in preferences under "adminBlocked". For any other jid
        // the recent chat and roster rows are updated before the UI event.
        if (Prefs.getUserJID() == jid) {
            Prefs.save("adminBlocked", isBlockedStatus)
            FlyExtensions.runOnUiThread {
                ChatEventsManagerAdminBlockedUser(jid, isBlockedStatus).invoke()
            }
        } else {
            updateAdminBlockedStatusInDB(jid, type, isBlockedStatus)
            FlyExtensions.runOnUiThread {
                ChatEventsManagerAdminBlockedOtherUser(jid, type, isBlockedStatus).invoke()
            }
        }
    }

    /**
     * The recent chat is updated only when one exists, while the roster update always runs. type
     * is only logged.
     */
    private fun updateAdminBlockedStatusInDB(jid: String, type: String?, adminBlockedStatus: Boolean) {
        LogMessage.v(TAG, "#onAdminBlockedStatusDBUpdate Jid => $jid Status => $adminBlockedStatus type => $type")
        val recentChat = FlyDatabaseManager.RECENT_CHAT.getRecentChatOfUser(jid)
        if (recentChat != null) {
            recentChat.setAdminBlocked(adminBlockedStatus)
            recentChat.update()
        }
        FlyDatabaseManager.ROSTER.updateAdminBlockedUsers(jid, adminBlockedStatus)
    }

    override fun onArchivedSettings(archivedSettingsStatus: String, type: String) {
        LogMessage.v(TAG, "#ArchivedSettings  type => $type , Status => $archivedSettingsStatus")

        // Only "1" enables the setting. The value is saved in preferences before the UI event is
        // posted.
        val isArchivedChatSettingEnabled = "1" == archivedSettingsStatus
        Prefs.save("com.zalderio.flycommons.is_archived_settings_enabled", isArchivedChatSettingEnabled)
        FlyExtensions.runOnUiThread {
            ChatEventsManagerArchivedSettingsUpdated(isArchivedChatSettingEnabled).invoke()
        }
    }

    /**
     * Only logs; no database row or listener is changed.
     */
    override fun onGroupUserExit(groupJid: String, successMessage: String) {
        LogMessage.v(TAG, "#group onGroupUserExit groupJid => $groupJid")
    }

    /**
     * Only logs; participant removals are handled in onGroupRemoveUser.
     */
    override fun onGroupParticipantRemoved(groupJid: String, successMessage: String) {
        LogMessage.v(TAG, "#group onGroupParticipantRemoved groupJid => $groupJid")
    }

    /**
     * Only logs; participant additions are handled in onGroupNewUser.
     */
    override fun onGroupParticipantAdded(groupJid: String, successMessage: String) {
        LogMessage.v(TAG, "#group onGroupParticipantAdded groupJid => $groupJid")
    }

    override fun onGroupTypingStatus(groupJid: String, groupUserJid: String, status: TypingStatus) {
        // Uses the same compose-result action as onChatTypingStatus. Here "username" carries the
        // group jid and "group_id" carries the typing member's jid. One-to-one typing sends an
        // empty "group_id", so a non-empty value marks a group event.
        val intent = Intent("com.zalderio.compose.result")
        intent.putExtra("username", groupJid)
        intent.putExtra("group_id", groupUserJid)
        intent.putExtra("Composing", status.toString())
        sendBroadcastIntent(intent)
    }

    override fun onGroupUpdated(isError: Boolean, jid: String, successMessage: String) {
        LogMessage.v(TAG, "#group onGroupUpdated groupJId => $jid")
        // The value saved under "group_creating" is compared with the updated jid. An empty jid
        // never matches.
        val groupCreating = SharedPreferenceManager.instance.getString("group_creating")
        // The recent chat is refreshed only when both conditions hold and the group has a message.
        if (!TextUtils.isEmpty(jid) && jid == groupCreating) {
            val latestMessage = FlyDatabaseManager.MESSAGE.getLastMessage(jid)
            // Refreshes the recent chat from the group's last stored message. If the group has no
            // messages yet, the recent chat is left alone.
            if (latestMessage != null) FlyDatabaseManager.RECENT_CHAT.updateRecentChat(latestMessage.getMid(), latestMessage.getMsgTime(), jid, 0)
        }

        val intent = Intent("com.zalderio.update.group.callback")
        intent.putExtra("group_id", jid)
        intent.putExtra("error", isError)
        intent.putExtra("message", successMessage)
        sendBroadcastIntent(intent)
        // The outcome goes to the offline action handler after the broadcast has been sent.
        offlineActionServiceHandler.onGroupUpdated(isError, jid)
    }

    @Synchronized
    override fun onGroupNewUser(stanzaId: String, groupJid: String, participants: List<Participant>, timestamp: String, sentFrom: String, contact: Contact?) {
        // The log line calls first(), and the code below indexes 0 and 1, so participants must
        // hold at least two entries. Index 0 supplies groupJidNew and index 1 supplies
        // groupJidUser.
        LogMessage.v(TAG, "#group onGroupNewUser() groupJId => " + groupJid
                + "SentFrom => " + sentFrom + " Participant Added => " + participants.first().jid)

        // For a group whose roster still needs sync, a missing roster is created as a temporary
        // group roster, named from the first participant's group name, and flagged for participant
        // sync. The group profile is then requested and a group-created message is inserted.
        if (UserOperations.doesRosterNeedSync(groupJid)) {
            val isRosterAvailable = FlyDatabaseManager.ROSTER.getRoster(groupJid)
            if (isRosterAvailable == null) {
                UserOperations.insertTempRoster(groupJid, participants.first().groupName, "groupchat")
                GroupOperations.enableParticipantsSyncedNeeded(groupJid)
            }

            // The profile fetch is started with an empty callback, so its result is not used here.
            GroupManager.getGroupProfile(groupJid, true) { _, _, _ -> }
            GroupOperations.insertGroupCreatedMessage(groupJid, timestamp, true, sentFrom)
        }
        val currentUserId = Prefs.getUserJID()
        // The stanza id prevents duplicates. When a message with this id is already stored,
        // nothing below runs, so a repeated event changes no rows and fires no listener.
        if (!FlyDatabaseManager.MESSAGE.isMessageExist(stanzaId)) {

            // Read before onNewUserAddProcessing runs, so it gives the membership as it stood when
            // the event arrived.
            val userPresent = FlyDatabaseManager.GROUP_USER.isUserOfGroup(groupJid, currentUserId)
            val participantResult1 = participants[0]
            val groupJidNew = participantResult1.jid
            val participantResult2 = participants[1]
            val groupJidUser = participantResult2.jid
            GroupOperations.onNewUserAddProcessing(groupJid, participantResult1, participantResult2,
                    stanzaId, timestamp, sentFrom)

            // Neither jid is the own user: the listener gets a new-member event. The own jid is
            // groupJidNew, groupJidUser is someone else, and the own user was not a member before:
            // onNewGroupCreated fires. Example: own jid at index 0, another user at index 1, no
            // row before, gives only onNewGroupCreated.
            if (groupJidUser != currentUserId && groupJidNew != currentUserId) {
                serviceScope.launch(Dispatchers.Main.immediate) {
                    groupEventsListener?.onNewMemberAddedToGroup(groupJid, groupJidNew, groupJidUser)
                }
            }

            if (groupJidUser != currentUserId && groupJidNew == currentUserId && !userPresent) {
                serviceScope.launch(Dispatchers.Main.immediate) {
                    groupEventsListener?.onNewGroupCreated(groupJid)
                }
            }
            // The full member list is requested only when connected, the group still needs
            // participant sync and the own user is groupJidNew.
            if (FlyXMPP.isConnected() && GroupOperations.doesRosterNeedParticipantSync(groupJid)
                    && groupJidNew == currentUserId) {
                FlyXMPP.getXMPPController().getParticipants(groupJid)
            }
        }
    }

    /**
     * The lock covers only the launch. The handler runs later on IO, outside the lock, so handlers
     * for different events may overlap.
     */
    @Synchronized
    override fun onGroupNewAdmin(stanzaId: String, groupJid: String, doneBy: String, newAdmin: Participant, timestamp: String) {
        LogMessage.v(TAG, "#group onGroupNewAdmin::$groupJid")
        serviceScope.launch {
            memberMadeAdminHandler(stanzaId, groupJid, newAdmin, timestamp, doneBy)
        }
    }

    @Synchronized
    override fun onGroupProfileUpdated(stanzaId: String, groupId: String, updatedBy: String, timestamp: String, groupInfo: Contact) {
        LogMessage.v(TAG, "#group onGroupProfileUpdated  groupJid => $groupId")
        serviceScope.launch {
            // GroupOperations applies the profile change on the IO scope; this object calls no
            // listener for it.
            GroupOperations.handleGroupProfileUpdate(context, stanzaId, groupId, updatedBy, groupInfo, timestamp)
        }
    }

    @Synchronized
    override fun onGroupGetParticipants(groupJid: String, participants: List<Participant>, groupDetails: Contact?, stanzaResponseListener: StanzaResponseListener?) {
        LogMessage.v(TAG, "#group onGroupGetParticipants groupJid => " + groupJid + " membersListSize => " + participants.size)
        // Stores the group roster and every participant, clears the participant-sync flag, and
        // only then reports success on the main thread, so the caller sees complete data.
        serviceScope.launch {
            if (groupDetails != null) {
                FlyDatabaseManager.ROSTER.insertOrUpdateRoster(groupDetails, "groupchat")
            }
            // No rows are deleted here, so a member missing from this list keeps any row it
            // already had.
            for (participant in participants) {
                FlyDatabaseManager.GROUP_USER.insertOrUpdateGroupUsers(groupJid, participant.jid,
                        participant.affiliation, participant.id)
            }
            GroupOperations.disableParticipantsSyncedNeeded(groupJid)
            withContext(Dispatchers.Main.immediate) {
                stanzaResponseListener?.onSuccess()
            }
        }
    }

    @Synchronized
    override fun onGroupRemoveUser(stanzaId: String, groupId: String, participants: List<Participant>, timestamp: String, sentFrom: String, adminUser: String?) {
        LogMessage.v(TAG, "#group onGroupRemoveUser groupjid  => $groupId")
        serviceScope.launch {
            // A null adminUser is passed as an empty string. The removal runs on the IO scope,
            // outside the lock.
            GroupParticipantRemover(stanzaId, participants, groupId, adminUser ?: "", sentFrom, timestamp).run()
        }
    }

    @Synchronized
    override fun onGroupGetGroupsCallback(stanzaId: String, groupModels: MutableList<GroupModel>, stanzaResponseListener: StanzaResponseListener) {
        LogMessage.d(TAG, "#group onGroupGetGroupsCallback groupsListSize => " + groupModels.size)
        for (group in groupModels) {
            // Turns each id into its group jid in place, so the models counted below, and anything
            // else that holds them, carry the full jid.
            group.setGroupId(FlyUtils.getGroupJid(group.getGroupId()))
            // Only groups whose roster still needs sync are stored. Groups already synced are not
            // touched, even if their name or image changed.
            if (UserOperations.doesRosterNeedSync(group.getGroupId())) {
                val contact = Contact()
                contact.setNickName(group.getGroupName())
                contact.setName(group.getGroupName())
                contact.setImage(group.getGroupImage())
                contact.setCreated_at(group.getGroupCreatedTime())
                contact.setJid(group.getGroupId())
                contact.setIsAdminBlocked(group.getIsAdminBlocked())
                // New group rosters get the localized fly_live string as their status.
                contact.setStatus(ChatManager.applicationContext.getString(R.string.fly_live))
                FlyDatabaseManager.ROSTER.insertOrUpdateRoster(contact, "groupchat")
                GroupOperations.insertGroupCreatedMessage(group.getGroupId(), group.getGroupCreatedTime(), false)
                // Sync is switched off right after insertion, so a repeated callback skips this
                // group.
                FlyDatabaseManager.ROSTER.disableSyncForThisRoster(group.getGroupId())
                // A null or empty affiliation marks participant sync as done. Otherwise the own
                // user is stored with that affiliation and item id, participant sync is flagged,
                // and the member list is requested.
                if (group.getGroupAffiliation() == null || group.getGroupAffiliation().isEmpty()) {
                    GroupOperations.disableParticipantsSyncedNeeded(group.getGroupId())
                } else {
                    FlyDatabaseManager.GROUP_USER.insertOrUpdateGroupUsers(group.getGroupId(),
                            Prefs.getUserJID(), group.getGroupAffiliation(), group.getGroupItemId())
                    GroupOperations.enableParticipantsSyncedNeeded(group.getGroupId())
                    FlyXMPP.getXMPPController().getParticipants(group.getGroupId())
                }
            }
        }

        // Runs on the main thread after the loop. The count is every group received, whether or
        // not it needed sync.
        serviceScope.launch(Dispatchers.Main.immediate) {
            stanzaResponseListener.onSuccess()
            groupEventsListener?.onFetchingGroupListCompleted(groupModels.size)
        }
    }

    override fun onDeleteAllConversation() {
        LogMessage.v(TAG, "#chat #group #settings onDeleteAllConversation")
        // Wipes the whole database, then asks again for the admin user's profile, the roster, all
        // groups (only while connected) and broadcasts, before firing the chats-cleared event.
        FlyDatabaseManager.getDatabaseManager().deleteAll()
        val adminUserJid = SharedPreferenceManager.instance.getString("adminUser")
        ContactManager.getUnknownProfile(adminUserJid)
        ContactManager.getRoster()
        if (FlyXMPP.isConnected()) {
            GroupManager.getAllGroups(true) { _, _, _ -> }
        }
        BroadcastManager.getBroadcasts()
        FlyExtensions.runOnUiThread {
            ChatEventsManagerChatsCleared.INSTANCE.invoke()
        }
    }

    override fun onMsgAcknowledgementReceived(msgId: String, type: String, sendTo: String, receivedFrom: String?, chatType: String) {
        LogMessage.v(TAG, "#chat#group onMsgAcknowledgementReceived() messageId: $msgId type: $type")

        // type selects the handling. For delivered and seen, an acknowledgement whose receivedFrom
        // contains the own jid as a substring is ignored, and so is a null receivedFrom. Seen
        // deletes the stored offline receipt. Acknowledge records status "A", notifies, and may
        // resend the offline queue. Any other type is only logged as an error.
        when (type) {
            "delivered" -> {
                if (receivedFrom != null && !receivedFrom.contains(SharedPreferenceManager.instance.getCurrentUserJid())) {
                    sendReceivedReceiptAcknowledgedSeenReceipt(msgId, sendTo)
                }
            }
            "seen" -> {
                if (receivedFrom != null && !receivedFrom.contains(SharedPreferenceManager.instance.getCurrentUserJid())) {
                    FlyDatabaseManager.OFFLINE_RECEIPTS.deleteOfflineReceiptEntry(msgId)
                }
            }
            "acknowledge" -> {
                // The status is stored before the listener is told, so it reads the new value. The
                // offline queue step runs last.
                updateMessageAcknowledgementStatus(sendTo, msgId, chatType)
                notifyMessageStatusListener(msgId)
                sendPendingOfflineMessages(msgId)
            }

            else -> LogMessage.e(TAG, "#chat#group onMsgAcknowledgementReceived - Unknown type")
        }
    }

    private fun updateMessageAcknowledgementStatus(jId: String, messageId: String, chatType: String) {
        LogMessage.d(TAG, "#chat#group updateMessageAcknowledgementStatus() jId = $jId messageId = $messageId chatType = $chatType")
        val currentTime = Utils.getCurrentTime()
        // A "chat" chat type updates the status for the jid and message pair. Every other chat
        // type uses the group acknowledgement update, which takes no jid.
        if ("chat" == chatType) {
            FlyDatabaseManager.MESSAGE_STATUS.updateMessageStatus(jId, messageId, "A", currentTime)
        } else {
            FlyDatabaseManager.MESSAGE_STATUS.updateGroupMsgAckStatus(messageId, "A", currentTime)
        }
    }

    override fun onMsgDeliveryReceived(jId: String, msgId: String, timestamp: String, stanzaId: String) {
        LogMessage.v(TAG, "#chat#group Delivery Receipt#$JABBER_ID$jId$MESSAGE_ID$msgId$TIMESTAMP$timestamp")
        // Stores "D" with the server timestamp, notifies the listener, then acknowledges the
        // receipt stanza, passing both the trimmed number and the full jid.
        FlyDatabaseManager.MESSAGE_STATUS.updateMessageStatus(jId, msgId, "D", timestamp)
        notifyMessageStatusListener(msgId)
        FlyXMPP.getXMPPController().sendAckForMessageReceipt(stanzaId, Utils.getTrimmedPhoneNumber(jId), "delivered", timestamp, jId)
    }

    override fun onMsgSeenReceived(jId: String, msgId: String, timestamp: String, stanzaId: String) {
        LogMessage.v(TAG, "#chat#group Seen Receipt#$JABBER_ID$jId$MESSAGE_ID$msgId$TIMESTAMP$timestamp")
        // The same sequence as the delivery receipt, with status "S" and the receipt type "seen".
        FlyDatabaseManager.MESSAGE_STATUS.updateMessageStatus(jId, msgId, "S", timestamp)
        notifyMessageStatusListener(msgId)
        FlyXMPP.getXMPPController().sendAckForMessageReceipt(stanzaId, Utils.getTrimmedPhoneNumber(jId), "seen", timestamp, jId)
    }

    override fun onMsgDeliveryOnWeb(jId: String, msgId: String, timestamp: String) {
        LogMessage.v(TAG, "#chat#group Delivery Receipt from web#$JABBER_ID$jId$MESSAGE_ID$msgId$TIMESTAMP$timestamp")
        // A delivery reported from the web updates the status and notifies, but sends no
        // acknowledgement stanza.
        FlyDatabaseManager.MESSAGE_STATUS.updateMessageStatus(jId, msgId, "D", timestamp)
        notifyMessageStatusListener(msgId)
    }

    /**
     * activeNotifications on NotificationManager, read below, needs API 23.
     */
    @RequiresApi(23)
    override fun onMsgSeenOnWeb(jId: String, msgId: String, timestamp: String) {
        LogMessage.d(TAG, "#chat#Message Seen On Web#$JABBER_ID$jId$MESSAGE_ID$msgId")
        // The chat comes from the stored message when one exists and from jId otherwise. A message
        // that is not stored also counts as not sent by this user.
        val recentChatJabberId = FlyDatabaseManager.MESSAGE.getMessage(msgId)?.getChatUser() ?: jId
        val isSender = FlyDatabaseManager.MESSAGE.getMessage(msgId)?.getSender() ?: false

        // Only messages received from others clear the unread state: the unseen count, the unread
        // separator, status "S", and the chat's notification, whose id is the hashCode of the chat
        // jid.
        if (recentChatJabberId.isNotEmpty() && !isSender) {
            FlyDatabaseManager.RECENT_CHAT.clearUnseenMsg(recentChatJabberId)
            FlyDatabaseManager.MESSAGE.deleteUnreadMessageSeparator(recentChatJabberId)
            FlyDatabaseManager.MESSAGE_STATUS.updateMessageStatus(recentChatJabberId, msgId, "S", timestamp)
            notifyMessageStatusListener(msgId)
            NotificationManagerCompat.from(context).cancel(recentChatJabberId.hashCode())
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val statusBarNotifications = notificationManager.activeNotifications
            // The notification with id 0 is cancelled when it is the only active one, or when no
            // unread messages remain. && binds before ||, so two active notifications with an
            // unread count of 0 still cancel it.
            if (statusBarNotifications.size == 1 && statusBarNotifications[0].id == 0 || FlyMessenger.getUnreadMessagesCount() <= 0) NotificationManagerCompat.from(context).cancel(0)
        }
    }

    override fun onFavouriteMessageListReceived(isError: Boolean, messageIds: String) {

    }

    override fun onMsgRecall(fromUser: String, msgId: String) {
        LogMessage.v(TAG, "#chat#group On recall::$msgId")

        // msgId may list several ids separated by commas, each possibly in single quotes, which
        // are removed as in onMessagesDeleted.
        val msgIds = TextUtils.split(msgId, ",")
        for (recalledId in msgIds) {
            val messageId = recalledId.replace("'", "")

            val message = FlyDatabaseManager.MESSAGE.getMessage(messageId)
            // Unknown or already recalled ids skip the update, but the status listener is still
            // told about every id.
            if (message != null && !message.getRecall()) {
                // Any upload or download for the message is cancelled before its content is
                // replaced by the recall.
                FlyMessenger.cancelMediaUploadOrDownload(messageId)
                val messageIDs = ArrayList<String>()
                messageIDs.add(messageId)
                FlyDatabaseManager.MESSAGE.updateRecallMessageContent(messageIDs)

                // Notification and archive handling run only for recalls by another user while a
                // profile is logged in.
                if (fromUser != Prefs.getUserJID() && SharedPreferenceManager.instance.getBoolean("is_profile_logged")) {
                    LogMessage.d(TAG, "#chat#group recall notification: ")
                    val recalledMessage = FlyDatabaseManager.MESSAGE.getMessage(messageId)
                    // Looks up the row keyed "M" plus the chat user. When its time is not after
                    // the recalled message's time, a notification is created for the recalled
                    // message; equal times, such as 500 and 500, notify.
                    val lastMessage = FlyDatabaseManager.MESSAGE.getMessage("M" + message.getChatUser())
                    if (lastMessage != null) {
                        val updatedTime = lastMessage.getMsgTime()
                        val recalledTime = message.getMsgTime()

                        if (updatedTime <= recalledTime) {
                            ReceivedMessageHandler.createNotification(recalledMessage!!)
                        }
                    }

                    // A recall from another user in an archived chat un-archives that chat. The
                    // callback result is ignored.
                    if (FlyCore.isUserArchived(message.getChatUser())) {
                        FlyCore.updateArchiveUnArchiveChat(message.getChatUser(), false) { _, _, _ -> }
                    }
                }
            }
            notifyMessageStatusListener(messageId)
        }
    }

    override fun onUserBlockedOrUnblocked(jid: String, type: String) {
        LogMessage.v(TAG, "#chat #profile onUserBlockedOrUnblocked jid => $jid")
        // The jid is normalised before storing and broadcasting. Only "block_user", in any letter
        // case, means blocked; every other type means unblocked.
        val userJid = CommonUtils.getJidFromUser(jid)
        val isBlocked = type.equals("block_user", true)
        FlyDatabaseManager.ROSTER.updateUserBlockedOrUnblockedMeStatus(userJid, isBlocked)
        val intent = Intent("com.zalderio.user.blocked.or.unblocked")
        intent.putExtra("user_jid", userJid)
        intent.putExtra("type", isBlocked)
        sendBroadcastIntent(intent)
        executeOnMainThread {
            ChatEventsManagerBlockedMeChanged(isBlocked, userJid).invoke()
        }
    }

    override fun onSetOrUpdateFavouriteMessage(fromUser: String, msgId: String?, favouriteType: String) {
        LogMessage.v(TAG, "#chat #group onSetOrUpdateFavouriteMessage fromUserJid => $fromUser messageId => $msgId favouriteType => $favouriteType")
        val xmppMessageIds = ArrayList<String>()
        if (msgId != null && msgId.isNotEmpty()) xmppMessageIds.add(msgId)
        // set_favourite_message stars the id and update_favourite_message unstars it; with no id,
        // both pass an empty list. delete_favourite_message unstars every message. Any other type
        // changes nothing but still notifies.
        when (favouriteType) {
            "set_favourite_message" -> FlyDatabaseManager.MESSAGE.updateMessageFavouriteOrUnFavouriteStatus(xmppMessageIds, true)
            "update_favourite_message" -> FlyDatabaseManager.MESSAGE.updateMessageFavouriteOrUnFavouriteStatus(xmppMessageIds, false)
            "delete_favourite_message" -> FlyDatabaseManager.MESSAGE.unStarAllMessage()
        }

        // The notice depends on the id, not the type. A non-empty id refreshes that one message;
        // otherwise every message is refreshed. So a delete that arrives with an id refreshes only
        // that id.
        if (msgId != null && msgId.isNotEmpty()) {
            notifyMessageStatusListener(msgId)
        } else {
            notifiyUnStarAllMessages()
        }
    }

    fun setupChatEventListeners() {
        LogMessage.d(TAG, "#chat#group setupChatEventListeners")
        // Typing status is registered through ChatManager and connection changes through
        // ChatConnectionManager; the other sources go through FlyXMPP. Calling this again
        // registers the same object again.
        FlyXMPP.setRosterListener(this)
        FlyXMPP.setMessageListener(this)
        ChatManager.setTypingStatusListener(this)
        FlyXMPP.setGroupListener(this)
        FlyXMPP.setBroadcastListener(this)
        FlyXMPP.setLoginListener(this)
        FlyXMPP.setTimeOffsetListener(this)
        FlyXMPP.setGroupCallListener(this)
        ChatConnectionManager.addChatConnectionListener(this)
    }

    override fun onConnected() {
        // In order: the login broadcast, then offline receipts, messages and actions, then the
        // queued mark-as-read requests.
        sendBroadcastIntent(Intent("com.zalderio.login.callback"))
        sendOffline()
        setMarkAsReadForUsers()
    }

    override fun onConnectionNotAuthorized() {

    }

    /**
     * Declares JSONException for Java callers of this handler.
     */
    @Throws(JSONException::class)
    override fun onCreateBroadcastResponse(isError: Boolean, jid: String, successMessage: String) {
        LogMessage.v(TAG, "#broadcast broadcast created::$jid")
        // The broadcast jid goes under "group_id", in the same result format as the group update
        // callback.
        sendBroadcastIntent(Intent("com.zalderio.create.broadcast.callback"), isError, jid, successMessage)
        offlineActionServiceHandler.onCreateBroadcastResponse(isError, jid)
    }

    @Throws(JSONException::class)
    override fun onBroadcastDeleteResponse(isError: Boolean, jid: String, successMessage: String) {
        LogMessage.v("broadcast deleted", "::$jid")
        sendBroadcastIntent(Intent("com.zalderio.delete.broadcast.callback"), isError, jid, successMessage)
        offlineActionServiceHandler.onBroadcastDeleteResponse(isError, jid)
    }

    /**
     * Unlike create, delete and update, adding and removing users is not passed to the offline
     * action handler.
     */
    override fun onBroadcastUsersAddResponse(isError: Boolean, jid: String, successMessage: String) {
        LogMessage.v("#broadcast broadcast user added", "::$jid")
        sendBroadcastIntent(Intent("com.zalderio.add.users.callback"), isError, jid, successMessage)
    }

    override fun onBroadcastUsersRemoveResponse(isError: Boolean, jid: String, successMessage: String) {
        LogMessage.v("#broadcast broadcast user removed", "::$jid")
        sendBroadcastIntent(Intent("com.zalderio.remove.users.callback"), isError, jid, successMessage)
    }

    @Throws(JSONException::class)
    override fun onBroadcastUpdateResponse(isError: Boolean, jid: String, successMessage: String) {
        LogMessage.v("#broadcast broadcast updated", "::$jid")
        sendBroadcastIntent(Intent("com.zalderio.update.broadcast.name.callback"), isError, jid, successMessage)
        offlineActionServiceHandler.onBroadcastUpdateResponse(isError, jid)
    }

    override fun onGetBroadcastResponse(isError: Boolean, broadcasts: List<Broadcast>) {
        LogMessage.v(TAG, "#broadcast broadcasts list::$broadcasts")
        // Inserts only named broadcasts that have no roster yet. A broadcast that already has a
        // roster is not updated with a new name or new participants.
        for (i in broadcasts.indices) {
            val broadcast = broadcasts[i]
            if (!TextUtils.isEmpty(broadcast.name) && !FlyDatabaseManager.ROSTER.isRosterAvailable(broadcast.jid)) {
                BroadcastUtils.insertBroadcast(context, broadcast.jid, broadcast.name, broadcast.participants)
            }
        }
    }

    override fun onGroupMessageReceived(messageId: String, sentFrom: String, chatMessage: org.jivesoftware.smack.packet.Message) {
        LogMessage.v(TAG, "#group onGroupMessageReceived")
        // Converted as a group message with both carbon flags false. The listener is told only
        // when handleReceivedMessage returns true.
        val message = ReceivedMessageHandler.convertGroupSmackMessage(messageId, sentFrom, false, false, chatMessage)
        if (ReceivedMessageHandler.handleReceivedMessage(message)) {
            FlyExtensions.runOnUiThread {
                messageEventListener?.onMessageReceived(FlyMessenger.convertMessageToChatMessageModel(message))
            }
        }
    }

    override fun onMessageReceived(chatMessage: org.jivesoftware.smack.packet.Message) {
        LogMessage.v(TAG, "#chat onMessageReceived")
        val messageReceived = ReceivedMessageHandler.convertSingleChatSmackMessage(chatMessage, false, false)
        // Unlike the group and carbon paths, the listener is called on the current thread.
        if (ReceivedMessageHandler.handleReceivedMessage(messageReceived)) {
            messageEventListener?.onMessageReceived(FlyMessenger.convertMessageToChatMessageModel(messageReceived))
        }
    }

    override fun onCarbonMessageReceived(chatMessage: org.jivesoftware.smack.packet.Message, isSender: Boolean, broadcastMessageId: String?, broadcastId: String?) {
        LogMessage.v(TAG, "#chat onCarbonMessageReceived")
        // A carbon of a message sent by this account goes through carbon handling, with the
        // broadcast ids. Any other carbon is handled as an ordinary incoming message.
        if (isSender) {
            val messageReceived = ReceivedMessageHandler.convertSingleChatSmackMessage(chatMessage, true, isSender)
            if (ReceivedMessageHandler.handleReceivedCarbonMessage(messageReceived, broadcastMessageId, broadcastId)) {
                FlyExtensions.runOnUiThread {
                    messageEventListener?.onMessageReceived(FlyMessenger.convertMessageToChatMessageModel(messageReceived))
                }
            }
        } else {
            onMessageReceived(chatMessage)
        }
    }

    override fun onCarbonGroupMessageReceived(messageId: String, sentFrom: String, chatMessage: org.jivesoftware.smack.packet.Message) {
        LogMessage.v(TAG, "#group onCarbonGroupMessageReceived")
        val groupsController = ReceivedMessageHandler
        // Group carbons are converted with both carbon flags set and handled without broadcast
        // ids.
        val groupMessage = groupsController.convertGroupSmackMessage(messageId, sentFrom, true, true, chatMessage)
        if (groupsController.handleReceivedCarbonMessage(groupMessage, null, null)) {
            FlyExtensions.runOnUiThread {
                messageEventListener?.onMessageReceived(FlyMessenger.convertMessageToChatMessageModel(groupMessage))
            }
        }
    }

    override fun onChatTypingStatus(fromUserJid: String, status: TypingStatus) {
        val intent = Intent("com.zalderio.compose.result")
        intent.putExtra("username", fromUserJid)
        intent.putExtra("Composing", status.toString())
        // An empty "group_id" marks one-to-one typing in the shared compose-result action.
        intent.putExtra("group_id", "")
        sendBroadcastIntent(intent)
    }

    override fun onClearUnseenMessage(toUser: String?) {
        LogMessage.v(TAG, "#onClearUnseenMessage toUser => $toUser")
        // Clears the unseen count for toUser, then calls onGroupProfileFetched on the group
        // listener for any chat, not only groups. A null toUser does nothing.
        toUser?.let { FlyDatabaseManager.RECENT_CHAT.clearUnseenMsg(it)
        FlyExtensions.runOnUiThread { groupEventsListener?.onGroupProfileFetched(it) } }

    }

    override fun onDisconnected() {

    }

    override fun onNotifyUserRegister(fromUser: String) {
        val roster = FlyDatabaseManager.ROSTER.getRoster(fromUser)
        // The second argument is true when the user has no roster, or when the roster is not an
        // unknown contact.
        FlyXMPP.getXMPPController().getProfile(fromUser, roster == null || !roster.isUnknownContact(), null)
    }

    override fun onRecentChatDeleted(jid: String) {
        LogMessage.v(TAG, "#chat #group onRecentChatDeleted jid  => $jid")
        var userJid = jid
        val domain = Constants.getDomain()
        // Adds "@" and the domain when jid does not contain the domain text, so "u1" becomes "u1@"
        // followed by the domain.
        if (!jid.contains(domain)) {
            userJid = userJid + "@" + Constants.getDomain()
        }
        // Only an existing recent chat leads to unstarring its messages, deleting the row and
        // telling the listener.
        if (FlyCore.getRecentChatOf(userJid) != null) {
            FlyDatabaseManager.MESSAGE.unFavouriteAllMessagesOfUser(userJid)
            FlyDatabaseManager.RECENT_CHAT.deleteRecentChat(userJid)
            FlyExtensions.runOnUiThread {
                messageEventListener?.onMessagesClearedOrDeleted(ArrayList(), userJid)
            }
        }
    }

    private fun sendOffline() {
        LogMessage.d(TAG, "#chat#group sendOffline() is called from connected()")

        // Sends pending receipts first, then queued messages, then the other offline actions.
        UserOperations.sendOfflineReceipts()

        OutgoingMessageHandler.sendOfflineMessages()

        offlineActionServiceHandler.sendOfflineActions()
    }

    private fun sendPendingOfflineMessages(messageId: String) {
        LogMessage.v(TAG, "#chat#group Inside sendPendingOfflineMessages()")
        val preferenceManager = SharedPreferenceManager.instance
        val userJid = preferenceManager.getString("com.zalderio.flycommons.offline_message_id")
        // The preference value is compared with the acknowledged message id. On a match while
        // connected and authenticated, that offline row is deleted, the stored id is cleared, and
        // the offline queue is sent again.
        if (userJid == messageId && FlyXMPP.isConnectedAndAuthenticated()) {
            FlyDatabaseManager.MESSAGE.deleteOfflineMessage(messageId)
            preferenceManager.storeString("com.zalderio.flycommons.offline_message_id", null)

            LogMessage.d(TAG, " #chat#group sendOfflineMessages() is called from sendPendingOfflineMessages()")
            OutgoingMessageHandler.sendOfflineMessages()
        }
    }

    private fun sendReceivedReceiptAcknowledgedSeenReceipt(messageId: String,
                                                           jid: String) {
        val offlineReceipts = FlyDatabaseManager.OFFLINE_RECEIPTS.getOfflineReceipt(messageId)
        val message = FlyDatabaseManager.MESSAGE.getMessage(messageId)
        // Runs for delivery acknowledgements from another party. When the stored message already
        // has status "S" and its seen receipt is not yet acknowledged, the received flag is set
        // and saved, and a read receipt is sent.
        if (message != null && "S" == message.getStatus() && !offlineReceipts!!.getDoesSeenReceiptAcknowledged()) {
            offlineReceipts.setDoesReceivedReceiptAcknowledged(true)
            FlyDatabaseManager.OFFLINE_RECEIPTS.insertOfflineReceipts(offlineReceipts)
            val xmppController = FlyXMPP.getXMPPController()
            // Group messages pass the group id taken from the chat user; one-to-one messages pass
            // an empty string.
            val groupJid = if ("groupchat" == message.getChatType()) Constants.getGroupId(message.getChatUser()) else ""
            xmppController.sendMessageReadReceipt(messageId, jid, groupJid, null)
        }
    }

    private fun sendBroadcastIntent(intent: Intent) {
        // Every broadcast here goes through LocalBroadcastManager, so it stays inside the app
        // process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * Adds the usual result extras (error flag, jid under "group_id", message) for group and
     * broadcast responses.
     */
    private fun sendBroadcastIntent(intent: Intent, isError: Boolean, jid: String, successMessage: String) {
        intent.putExtra("error", isError)
        intent.putExtra("group_id", jid)
        intent.putExtra("message", successMessage)
        sendBroadcastIntent(intent)
    }

    fun attachGroupEventsListener(listener: GroupEventsListener) {
        // Replaces any listener already held, without a check.
        groupEventsListener = listener
        LogMessage.d(TAG, "attachGroupEventsListener called from class ${listener.javaClass.name}")
    }

    fun detachGroupEventsListener(listener: GroupEventsListener) {
        if (this.groupEventsListener != null) {
            val dataClass = this.groupEventsListener!!.javaClass
            // Matches by class, not by instance: a different instance of the same class also
            // clears the slot. A caller of another class leaves it in place and only logs an
            // error.
            if (dataClass == listener.javaClass) {
                this.groupEventsListener = null
                LogMessage.d(TAG, "detachGroupEventsListener called from class " + dataClass.name)
            } else {
                LogMessage.e(TAG, "detachGroupEventsListener called from class which doesn't call attachProfileEventsListener")
            }
        } else {
            LogMessage.e(TAG, "listener for detachGroupEventsListener is already null")
        }
    }

    private fun setMarkAsReadForUsers() {
        // Marks every queued jid through ChatManager, then empties the list, so each queued jid is
        // marked once per connection.
        if (jidList.isNotEmpty()) {
            jidList.forEach {
                ChatManager.markAsRead(it)
            }

            jidList.clear()
        }
    }

    fun attachProfileEventsListener(listener: ProfileEventsListener) {
        profileEventsListener = listener
        LogMessage.d(TAG, "attachProfileEventsListener called from class ${listener.javaClass.name}")
    }

    /**
     * Uses the same class-based rule as detachGroupEventsListener.
     */
    fun detachProfileEventsListener(listener: ProfileEventsListener) {
        if (this.profileEventsListener != null) {
            val dataClass = this.profileEventsListener!!.javaClass
            if (dataClass == listener.javaClass) {
                this.profileEventsListener = null
                LogMessage.d(TAG, "detachProfileEventsListener called from class " + dataClass.name)
            } else {
                LogMessage.e(TAG, "detachProfileEventsListener called from class which doesn't call attachProfileEventsListener")
            }
        } else {
            LogMessage.e(TAG, "listener for RosterEventsListener is already null")
        }
    }

    fun setupMessageEventListener(listener: MessageEventsListener?) {
        // Unlike the other two slots there is no class check; passing null detaches whatever
        // listener is held.
        messageEventListener = listener
    }

    override fun onLogOutCalled(socketId: String?, to: String?) {
        // Acts only when "to" ends with the stored old resource. A null "to", or one aimed at
        // another resource, is ignored.
        if (to == null || !to.endsWith(SharedPreferenceManager.instance.getString("resource_old"))) {
            return
        }
        // An empty socketId logs this device out completely, in the same order as deleting the own
        // profile. A socket id clears only the web-login data and broadcasts the web page update.
        if (TextUtils.isEmpty(socketId)) {
            FlyCore.disconnectFromCall()
            FlyXMPP.disableAutomaticReconnection()
            FlyXMPP.clearConnection()
            LogMessage.v(TAG, "#settings onLogOutCalled")

            WebLoginDataManager.webLoginDetailsCleared()
            FlyCore.clearAllPreferenceAndLogoutFromChatSDK()

            executeOnMainThread {
                profileEventsListener?.onLoggedOut()
            }

        } else {
            WebLoginDataManager.webLoginDetailsCleared()
            val intent = Intent("Update_webPage")
            LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent)
        }
    }

    override fun onUserSessionExists() {
        // Forwards the event as a local broadcast only; nothing is stored.
        sendBroadcastIntent(Intent("jabber:iq:user_activities"))
    }

    override fun onWebPasswordChanged(isError: Boolean) {
        // Broadcasts the result of the web password change as the "error" flag.
        val intent = Intent("com.zalderio.change_web_chat_key.callback")
        intent.putExtra("error", isError)
        sendBroadcastIntent(intent)
    }

    override fun onUserDeleteGroup(stanzaId: String?, deletedGroupJid: String?) {
        serviceScope.launch {
            // On the IO scope, deletes the recent chat and member rows only when the group has a
            // roster. The roster and messages are left in place, and no listener is called.
            if (!TextUtils.isEmpty(deletedGroupJid) && FlyDatabaseManager.ROSTER.isRosterAvailable(deletedGroupJid!!)) {
                FlyDatabaseManager.RECENT_CHAT.deleteRecentChat(deletedGroupJid)
                FlyDatabaseManager.GROUP_USER.deleteGroupUsers(deletedGroupJid)
            }
        }
    }

}
