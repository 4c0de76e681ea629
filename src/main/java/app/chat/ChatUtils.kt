/*
 * Utility object for the chat layer: it wipes stored login preferences and database contents,
 * turns stored recent-chat and roster rows into RecentChat and ProfileDetails models, and answers
 * archive-visibility questions from one shared preference flag. Network-facing calls
 * (fetchRecentChats, toggleArchiveChat) first check connectivity and the XMPP connection. They
 * report failures through the caller's callback as an error map with false, and otherwise hand the
 * callback to an IO coroutine or an XMPP request object. isArchived and isChatVisible read the
 * same flag and recent row but answer opposite cases, and isReplyToOwnMessage relies on
 * isChatVisible.
 */
package app.chat

import com.talvotra.api.ChatManager
import com.zalderio.xmpp.FlyXMPP
import app.callbacks.ChatListCallback
import app.contacts2.ContactManager
import com.talvotra.FlyDatabaseManager
import com.talvotra.FlyDatabase
import logging.AppLogger
import com.zalderio.flycommons.LogMessage
import app.roster.MessageStore
import app.roster.RosterManager
import com.talvotra.utils.CommonUtils
import com.talvotra.AppUtils
import app.xmpp.XmppConnections
import com.zalderio.flycommons.EventWrapper
import com.zalderio.flycommons.putErrorMessage
import com.zalderio.flycommons.ResultCallback
import com.zalderio.flycommons.Prefs
import com.zalderio.flycommons.SharedPreferenceManager
import com.zalderio.flycommons.SingleLiveEvent2
import com.zalderio.flycommons.exception.FlyException
import com.talvotra.api.contacts.ProfileDetails
import com.talvotra.api.models.RecentChat
import com.talvotra.dao.RosterDao
import com.talvotra.model.Message
import com.talvotra.model.Recent
import com.talvotra.model.Roster
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jxmpp.jid.util.JidUtil
import my.beeline.hub.R

object ChatUtils {

    /**
     * Exposed for observers of login state; nothing in this object posts a value to it.
     */
    val loginStateFlow = SingleLiveEvent2<EventWrapper<Boolean>>()

    /**
     * Wipes the stored session: blanks credentials, server settings and profile fields, sets the
     * login flags to logged-out (is_logout true, is_logged_in false, is_profile_logged false),
     * then empties the database.
     */
    fun resetPreferences() {
        Prefs.save("username", "")
        Prefs.save("password", "")
        Prefs.save("xmppDomain", "")
        Prefs.save("xmppHost", "")
        Prefs.save("xmppPort", 0)
        Prefs.save("sender_user_jid", "")
        Prefs.save("is_profile_logged", false)
        Prefs.save("is_logout", true)
        Prefs.save("is_logged_in", false)
        Prefs.save("profile_name", "")
        Prefs.save("mobile_number", "")
        Prefs.save("profile_image", "")
        Prefs.save("user_status", "")
        Prefs.save("email", "")
        Prefs.save("authToken", "")
        Prefs.save("countryCode", "")
        Prefs.save("auto_backup", false)
        FlyDatabaseManager.getDatabaseManager()
        // The DAO session cache is cleared before and after the deletes, so later reads do not get
        // entities cached from before the wipe.
        FlyDatabase.daoSession.clear()
        FlyDatabaseManager.getDatabaseManager().deleteAll()

        FlyDatabase.daoSession.recentDao.deleteAll()
        FlyDatabase.daoSession.clear()
    }

    /**
     * Throws only when the device has no network (code 800). A missing XMPP connection is reported
     * through the callback instead, with the error message in the map and false as the result.
     */
    @Throws(FlyException::class)
    fun fetchRecentChats(callback: ChatListCallback) {
        val responseMap = HashMap<String, Any>()
        if (!AppUtils.isNetConnected(ChatManager.applicationContext))
            throw FlyException(
                ChatManager.applicationContext.getString(R.string.fly_error_network),
                800
            )

        if (!FlyXMPP.isConnected()) {
            putErrorMessage(
                ChatManager.applicationContext.getString(R.string.fly_connect_to_server_label),
                responseMap
            )
            FlyException(
                ChatManager.applicationContext.getString(R.string.fly_connect_to_server_label),
                900
            )
            callback.onResult(responseMap, false)
        } else {
            // When connected, the DeliveryViewModel block runs on the IO dispatcher with the same
            // map and callback, so the result arrives from that background work and not before
            // this call returns.
            CoroutineScope(Dispatchers.IO).launch(block = DeliveryViewModel(responseMap, callback))
        }
    }

    /**
     * Looks up the stored recent row for jid and converts it; the conversion below also accepts a
     * null row.
     */
    fun getRecentChat(
        jid : String
    ):RecentChat{
        JidUtil.b(jid)
        val recent: Recent = FlyDatabaseManager.RECENT_CHAT.getRecentChatOfUser(jid)
        return recent.toRecentChat()
    }

    /**
     * Builds a RecentChat from a stored Recent and its roster. A null receiver or roster leaves
     * identity fields null and the flags false, with an empty lastMessageId and an unread count of
     * 0.
     */
    fun Recent?.toRecentChat(): RecentChat {
        return RecentChat().apply {
            jid = this@toRecentChat?.jid
            val roster = this@toRecentChat?.roster
            nickName = roster?.vcard?.nickName
            profileName = roster?.vcard?.serverUserName
            isGroup = roster != null && (roster.rosterType == "groupchat")
            isBroadCast = roster != null && (roster.rosterType == "broadcast")
            profileImage = roster?.vcard?.image
            lastMessageId = this@toRecentChat?.mid ?: ""
            // The message is fetched only when an id exists, so an empty mid leaves every
            // lastMessage field at its default.
            val message = if (lastMessageId?.isNotEmpty() == true) {
                MessageStore.getMessage(lastMessageId)
            } else null
            if (message != null) {
                isLastMessageSentByMe = message.isSender
                isLastMessageRecalledByUser = message.recall
                lastMessageTime = message.msgTime.toLong()
                // For messages the user did not send, the status is reported as "R" whatever
                // status is stored.
                lastMessageStatus = if (isLastMessageSentByMe) message.status else "R"
                lastMessageType = message.msgType
                // Media messages show their caption and others their text; either falls back to an
                // empty string.
                lastMessageContent = if (message.isMediaMessage()) message.msgBody?.media?.caption ?: ""
                else message.msgBody?.message ?: ""
            }
            isMuted = roster?.isMute == true
            isBlocked = roster?.isBlock == true
            isBlockedMe = roster?.blockedMe == true
            isAdminBlocked = roster?.isAdminBlocked == true
            isChatPinned = this@toRecentChat?.isPinned ?: false
            isChatArchived = this@toRecentChat?.isArchive ?: false
            unreadMessageCount = this@toRecentChat?.unReadCount ?: 0
            isConversationUnRead = this@toRecentChat?.isUnread ?: false
            isItSavedContact = roster != null && !roster.isUnsavedContact()
            contactType = roster?.isActiveType
            // A group counts as offline only when its vcard status equals the localized
            // no-connectivity label; for other rosters the field is left unset.
            if (roster != null && roster.rosterType == "groupchat") {
                isGroupInOfflineMode = roster.vcard?.status == ChatManager.applicationContext.getString(
                    R.string.fly_no_internet_connectivity_label
                )
            }
        }
    }

    /**
     * Returns profiles for rosters whose type is "chat" and whose active type is "live_contact".
     * Rosters without a vcard are skipped, so an empty list means none matched or none had a
     * vcard.
     */
    fun getLiveContacts(): ArrayList<ProfileDetails> {

        val contactList = ArrayList<ProfileDetails>()
        val queryBuilder = FlyDatabase.daoSession.rosterDao.queryBuilder()
        queryBuilder.a.a(RosterDao.Properties.RosterType.a("chat"))
        queryBuilder.a.a(RosterDao.Properties.IsActiveType.a("live_contact"))
        val rosters = queryBuilder.e()
        // Clears the session cache after the query, so later queries reload rows instead of
        // reusing these cached entities.
        FlyDatabase.daoSession.clear()
        if (rosters!= null &&  rosters.isNotEmpty()) {
                for (user in rosters)
                    user.toProfileDetails()?.let { contactList.add(it) }
        }
        return contactList
    }

    /**
     * Returns null when the roster has no vcard; otherwise it copies the image, the names (blank
     * when null), the mobile number, the mute and block flags, the group and saved-contact state
     * and the contact type.
     */
    private fun Roster.toProfileDetails(): ProfileDetails? {
        val roster = this
        val vcard = roster.vcard ?: return null
        return ProfileDetails().apply {
            vcard.jid
            image = vcard.image
            vcard.imagePrivacyFlag
            nickName = vcard.nickName.orEmpty()
            name = vcard.serverUserName.orEmpty()
            vcard.email
            vcard.lastSeenPrivacyFlag
            mobileNumber = vcard.mobileNo
            vcard.mobileNumberPrivacyFlag
            isMuted = roster.isMute
            isBlocked = roster.isBlock
            isBlockedMe = roster.blockedMe
            isAdminBlocked = roster.isAdminBlocked
            isGroupProfile = roster.rosterType == "groupchat"
            isItSavedContact = !roster.isUnsavedContact()
            contactType = roster.isActiveType
            vcard.createdAt
            if (roster.rosterType == "groupchat") {
                vcard.status == ChatManager.applicationContext.getString(R.string.fly_no_internet_connectivity_label)
            } else {
                vcard.status
            }
        }
    }

    /**
     * Asks ContactManager only when RosterManager reports the jid, otherwise returns null; either
     * result is logged.
     */
    fun getProfileDetails(jid: String): ProfileDetails? {
        val contactExists = RosterManager.isRosterAvailable(jid)
        AppLogger.debug("UserProfileLog: isRosterAvailable=$contactExists")
        return (if (contactExists) {
            ContactManager.getProfileDetails(jid)
        } else null).apply {
            AppLogger.debug("UserProfileLog: profile=$this")
        }
    }

    /**
     * Reads the same preference key that isArchived and isChatVisible consult.
     */
    fun isArchivedSettingsEnabled(): Boolean {
        LogMessage.l("FlyCore", "#ArchivedSettings isArchivedSettingsEnabled")
        return SharedPreferenceManager.instance.getBoolean(
            "com.zalderio.flycommons.is_archived_settings_enabled"
        )
    }

    /**
     * True only for a reply in a group chat hidden by the archive setting, when the quoted message
     * is stored and its sender is the current user. For example, a group reply in a visible chat
     * returns false without looking up the quoted message.
     */
    fun isReplyToOwnMessage(message: Message): Boolean {
        val replyToOwnMessage =
            !message.replyTo.isNullOrEmpty() && (message.chatType == "groupchat" && !isChatVisible(
                message.chatUser
            ))
        if (replyToOwnMessage) {
            val replyMessageInfo = MessageStore.getMessage(message.replyTo) ?: return false
            return replyMessageInfo.senderJid() == SharedPreferenceManager.instance.getCurrentUserJid()
        }
        return false
    }

    /**
     * True only when the archive setting is off and the recent row is archived; a null or empty
     * jid, or no recent row, gives false.
     */
    fun isArchived(userJid: String?): Boolean {
        var isArchived = false
        if (!userJid.isNullOrEmpty()) {
            val isArchivedSettingsEnabled = SharedPreferenceManager.instance.getBoolean(
                "com.zalderio.flycommons.is_archived_settings_enabled"
            )
            val recent = FlyDatabaseManager.RECENT_CHAT.getRecentChatOfUser(userJid)
            if (!isArchivedSettingsEnabled && recent?.isArchive == true) {
                isArchived = true
            }
        }
        return isArchived
    }

    /**
     * To check whether the user conversation is visible based on their archived settings
     *
     * @param userJid user jid
     * @return true if conversation can be visible otherwise false
     */
    fun isChatVisible(userJid: String?): Boolean {
        var isVisible = true
        if (!userJid.isNullOrEmpty()) {
            val isArchivedSettingsEnabled = SharedPreferenceManager.instance.getBoolean(
                "com.zalderio.flycommons.is_archived_settings_enabled"
            )
            val recent = FlyDatabaseManager.RECENT_CHAT.getRecentChatOfUser(userJid)
            // Hidden only when the archive setting is on and the row is archived; with the setting
            // off, archived chats stay visible and isArchived reports them instead.
            if (isArchivedSettingsEnabled && recent?.isArchive == true) {
                isVisible = false
            }
        }
        return isVisible
    }

    /**
     * Validates the jid, then requires a stored recent row, network and an XMPP connection,
     * reporting the first failure through the callback. Only when all pass is the archive status
     * sent, and ArchiveChatRequest carries the recent row, callback and map for the reply.
     */
    fun toggleArchiveChat(userJid: String, callback: ResultCallback) {
        LogMessage.l("FlyCore", "#chat #ArchiveUnArchiveChat jid => $userJid")
        val responseMap = java.util.HashMap<String, Any>()
        var errorMessage: String
        // A jid that fails the plain check is still accepted as a group jid on a "mix." service
        if (!ContactManager.isValidJid(userJid) && !(try {
                // Any exception while checking is logged and treated as an invalid jid.
                userJid.contains('@') && userJid.contains("mix.", false) && ContactManager.isValidJid(userJid)
            } catch (e: Exception) {
                AppLogger.error("Current GroupJID in not valid because ${e.message}")
                false
            })
        ) {
            errorMessage = ChatManager.applicationContext.getString(R.string.fly_unable_to_archive)
            putErrorMessage(errorMessage, responseMap)
            FlyException(errorMessage, 803)
            callback.onResult(responseMap, false)
        } else {
            val recent: Recent? = FlyDatabaseManager.RECENT_CHAT.getRecentChatOfUser(userJid)
            // A missing recent row fails with an empty map, while the other failure branches put
            // an error message in it first.
            if (recent == null) {
                errorMessage = ChatManager.applicationContext.getString(R.string.fly_some_thing_went_wrong)
                FlyException(errorMessage, 803)
                callback.onResult(responseMap, false)
            } else {
                if (!AppUtils.isNetConnected(ChatManager.applicationContext)) {
                    putErrorMessage(
                        ChatManager.applicationContext.getString(R.string.fly_error_no_internet),
                        responseMap
                    )
                    errorMessage = ChatManager.applicationContext.getString(R.string.fly_error_no_internet)
                    FlyException(errorMessage, 800)
                    callback.onResult(responseMap, false)
                } else if (!XmppConnections.isConnected()) {
                    putErrorMessage(
                        ChatManager.applicationContext.getString(R.string.fly_connect_to_server_label),
                        responseMap
                    )
                    errorMessage = ChatManager.applicationContext.getString(R.string.fly_connect_to_server_label)
                    FlyException(errorMessage, 900)
                    callback.onResult(responseMap, false)
                } else {
                    val archiveChatRequest = ArchiveChatRequest(recent, callback, responseMap)
                    XmppConnections.manager.sendArchiveStatus(userJid, archiveChatRequest)
                }
            }
        }
    }

}
