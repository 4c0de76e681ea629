package com.talvotra.api

import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.zalderio.call.utils.GroupCallUtils
import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.FlyUtils
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.Prefs
import com.zalderio.flycommons.Result
import com.zalderio.flycommons.SingleLiveEvent2
import com.zalderio.flycommons.addData
import com.zalderio.flycommons.addMessage
import com.zalderio.flycommons.addParams
import com.zalderio.flycommons.emptyStringFE
import com.zalderio.flycommons.exception.FlyException
import com.zalderio.flycommons.getData
import com.zalderio.flycommons.returnEmptyListIfNull
import com.zalderio.flynetwork.model.moderation.ReportUser
import com.zalderio.webrtc.api.CallLogManager
import com.zalderio.webrtc.api.CallManager
import com.zalderio.xmpp.FlyXMPP
import com.zalderio.xmpp.chat.models.Profile
import com.talvotra.AppUtils
import com.talvotra.ChatSDK
import com.talvotra.DatabaseUtils
import com.talvotra.FlyDatabase
import com.talvotra.FlyDatabaseManager
import com.talvotra.R
import com.talvotra.api.contacts.ContactManager
import com.talvotra.api.contacts.ProfileDetails
import com.talvotra.api.models.BusyStatus
import com.talvotra.api.models.ChatDataModel
import com.talvotra.api.models.ChatMessage
import com.talvotra.api.models.ProfileStatus
import com.talvotra.api.models.RecentChat
import com.talvotra.api.network.FlyNetwork
import com.talvotra.api.utils.ExportChatUtils
import com.talvotra.dao.RecentDao
import com.talvotra.getPermissionStatus
import com.talvotra.getProfileDetail
import com.talvotra.helpers.ResourceHelper
import com.talvotra.model.Message
import com.talvotra.model.Recent
import com.talvotra.model.Roster
import com.talvotra.model.Status
import com.talvotra.service.ContactSyncService
import com.talvotra.utils.MediaUtils
import java.io.File
import java.io.FileWriter
import java.text.BreakIterator
import java.util.Locale
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray
import org.json.JSONObject
import org.jxmpp.jid.util.JidUtil
import timber.log.Timber

/**
 * The core facade of the chat SDK.
 * It covers profiles, statuses, recent chats, archiving, blocking, reporting, logout and call logs.
 */
object FlyCore {

    /**
     * A supervisor job, so one failed task does not cancel the others on this scope.
     */
    private val job: CompletableJob = SupervisorJob()
    internal val scope = CoroutineScope(Dispatchers.IO + job)
    lateinit var chatSDK: ChatSDK
    const val TAG = "FlyCore"

    /**
     * State of the running contact sync.
     */
    val contactSyncState = SingleLiveEvent2<Result<Boolean>>()

    /** Delete Account
     * @param reason Reason for Delete Account
     * @param feedback Feedback for Delete Account
     * @param flyCallback FlyCallback
     *
     * @return  flyCallback -> <pre>FlyResponse with true or false response</pre>
     */
    fun deleteAccount(
        reason: String,
        feedback: String,
        flyCallback: FlyCallback
    ) {
        LogMessage.d(TAG, "#apicall deleteAccount  reason => $reason feedback =>  $feedback")
        val resultMap: HashMap<String, Any> = HashMap<String, Any>().also {
            // These checks run inside the also block; the return leaves deleteAccount itself, so
            // no network request is sent.
            if (!AppUtils.isNetConnected(ChatManager.applicationContext)) {
                val message = ChatManager.applicationContext.getString(com.zalderio.flycommons.R.string.fly_no_internet_toast_message)
                it.addMessage(message)
                flyCallback.flyResponse(false, FlyException(message, 800), it)
                return
            }
            if (reason.isEmpty()) {
                val message = ChatManager.applicationContext.getString(com.zalderio.flycommons.R.string.fly_arguments_cannot_be_empty_message)
                it.addMessage(message)
                flyCallback.flyResponse(false, FlyException(message, 803), it)
                return
            }
        }
        // Any ongoing audio or video call is ended before the account is deleted, so no call
        // outlives the session.
        disconnectFromCall()
        FlyNetwork.deleteAccount(
            reason = reason, feedback = feedback
        ) { isSuccess: Boolean, throwable: Throwable?, resultMap: HashMap<String, Any> ->
            if (isSuccess) {
                // After the server confirms, the socket is closed first, then preferences, the
                // database and call logs are wiped, in that order, before the caller is told.
                ChatManager.disconnect()
                clearAllPreferenceAndLogoutFromChatSDK()
                FlyDatabaseManager.getDatabaseManager().deleteAll()
                CallLogManager.clearCallLogs()
                flyCallback.flyResponse(true, throwable, resultMap)
                // Logout listeners are notified on the main thread, after the callback.
                scope.launch(
                    Dispatchers.Main.immediate
                ) {
                    LogoutNotifier()()
                }
            } else
                flyCallback.flyResponse(false, throwable, resultMap)
        }
    }

    /** Register the user
     * @param userId userId for register
     * @param fcmToken FCM token for register
     * @param flyCallback FlyCallback
     */
    fun registerUserOld(
        userId: String,
        fcmToken: String,
        flyCallback: FlyCallback
    ) {
        Prefs.save("licenseKey", "YOUR_LICENSE_KEY")
        FlyNetwork.registerUser(userId, "YOUR_LICENSE_KEY", fcmToken, flyCallback)
    }

    /** Delete media messages.
     *
     * @param listOfMessageIds the ids of the media messages
     * @param deleteType the deleteType
     * @param toUsers the users the messages belong to
     * @param clearExceptStarred the clearExceptStarred
     * @param flyCallback the flyCallback
     */
    fun deleteMediaMessages(
        listOfMessageIds: List<String>,
        deleteType: Int,
        toUsers: MutableMap<String, String>,
        clearExceptStarred: Boolean,
        flyCallback: FlyCallback
    ) {
        FlyNetwork.deleteMediaMessage(FlyComposer.buildDeleteMediaRequestData(FlyComposer.getListOfMediaUrlIdFromMessageIds(listOfMessageIds), deleteType,toUsers,clearExceptStarred), flyCallback)
    }

    fun forwardMediaMessage(
        mediaMessageIdList: List<String>,
        toUser: String,
        chatType: String,
        flyCallback: FlyCallback
    ) =
        FlyNetwork.forwardMediaMessages(FlyComposer.buildForwardMediaMessageRequestData(mediaMessageIdList, toUser, chatType), flyCallback)

    /**
     * Get profile status list profile status list.
     *
     * @return the profile status list
     */
    fun getProfileStatusList(): List<ProfileStatus> {
        LogMessage.v(TAG, "#chat #profile getProfileStatusList")
        val statusList = FlyDatabaseManager.STATUS.getStatusList("user_status") ?: emptyList()
        val customStatusList: MutableList<ProfileStatus> = statusList.map {
            // Marks as selected the entry whose text equals the active status in preferences.
            ProfileStatus(it.id, it.status, (Prefs.getString("user_status") == it.status))
        }.toMutableList()
        return try {
            val defaultStatusArray = ChatManager.applicationContext.resources.getStringArray(R.array.default_status_values)
            val defaultStatusList = mutableListOf<ProfileStatus>()
            // Orders the result by the default status array: each default text pulls the first
            // matching custom status to the front, and the labelled return leaves the inner loop
            // right after the removal, before the iterator would see the changed list.
            defaultStatusArray.forEach { status ->
                run loop@{
                    customStatusList.forEach { customStatus ->
                        val defaultStatus = status == customStatus.status
                        if (defaultStatus) {
                            defaultStatusList.add(customStatus)
                            customStatusList.remove(customStatus)
                            return@loop
                        }
                    }
                }
            }
            // Statuses that match no default text keep their stored order and follow the defaults.
            if (customStatusList.isNotEmpty()) {
                customStatusList.forEach {
                    defaultStatusList.add(it)
                }
            }
            defaultStatusList
        } catch (e: Exception) {
            customStatusList
        }
    }

    /** logout from chatSDK
     * @param flyCallback flyCallback for logout
     *
     * @return  flyCallback -> <pre>FlyResponse with true or false response</pre>
     */
    fun logoutOfChatSDK(flyCallback: FlyCallback) {
        LogMessage.v(TAG, "#chat #profile logoutOfChatSDK")
        val resultMap: HashMap<String, Any> = hashMapOf()
        if (!AppUtils.isNetConnected(ChatManager.applicationContext)) {
            val errorMessage = ChatManager.applicationContext.getString(com.zalderio.flycommons.R.string.fly_no_internet_toast_message)
            resultMap.addMessage(errorMessage)
            flyCallback.flyResponse(
                false,
                FlyException(errorMessage, 800),
                resultMap
            )
            return
        }
        // Any ongoing call is ended before logout, as in deleteAccount.
        disconnectFromCall()
        // Local data is cleared only when the server logout succeeds; on failure the session stays
        // intact.
        FlyNetwork.logout { isSuccess, throwable, data ->
            if (isSuccess) {
                ChatManager.disconnect()
                clearAllPreferenceAndLogoutFromChatSDK()
                FlyDatabaseManager.getDatabaseManager().deleteAll()
                CallLogManager.clearCallLogs()
                flyCallback.flyResponse(true, throwable, data)
                scope.launch(
                    Dispatchers.Main.immediate
                ) {
                    LogoutNotifier()()
                }
            } else {
                // Assumes the failure always carries a throwable.
                resultMap.addMessage(throwable!!.localizedMessage)
                flyCallback.flyResponse(false, throwable, data)
            }
        }
    }


    /**
     * Sets the LastSeen visibility status of the logged in user with the given status in the server
     *
     * @param hideLastSeen Boolean value to set the LastSeen visibility
     * @param flyCallback Callback to indicate that the operation succeeded or failed.
     */
    fun enableDisableHideLastSeen(
        hideLastSeen: Boolean, flyCallback: FlyCallback
    ) {
        LogMessage.v(TAG, "#chat #profile enableDisableLastSeen")
        val resultMap: HashMap<String, Any> = HashMap<String, Any>()
        if (!AppUtils.isNetConnected(ChatManager.applicationContext)) {
            val message = ChatManager.applicationContext.getString(com.zalderio.flycommons.R.string.fly_no_internet_toast_message)
            resultMap.addMessage(message)
            flyCallback.flyResponse(false, FlyException(message, 803), resultMap)
            return
        }
        // Needs a live chat connection besides network access, since the setting is sent over
        // XMPP.
        if (!FlyXMPP.isConnected()) {
            val errorMessage = "Not connected to chat server"
            resultMap.addMessage(errorMessage)
            flyCallback.flyResponse(false, FlyException(errorMessage, 900), resultMap)
            return
        }
        // The server takes the flag as the string "1" or "0".
        val value = if (hideLastSeen) "1" else "0";
        FlyXMPP.getXMPPController().sendLastSeenStatus(value, EnableDisableHideLastSeenListener(hideLastSeen, resultMap, flyCallback))
    }

    /**
     * Returns the LastSeenStatus of the logged in user from local preference
     *
     * @return Boolean value of the LastSeenStatus
     */
    fun isHideLastSeenEnabled(): Boolean {
        LogMessage.v(TAG, "#chat #profile isHideLastSeenEnabled")
        return Prefs.getBoolean("com.zalderio.flycommons.hide_last_seen")
    }

    /**
     * Updates the mute option of a user or group in the local database.
     *
     * @param jid to denote the jid of the user or group
     * @param muteStatus to denote the mute option true or false
     */
    @Throws(FlyException::class)
    fun updateChatMuteStatus(
        jid: String,
        muteStatus: Boolean
    ) {
        // Accepts either a user jid or a group jid; anything else throws before the database is
        // touched.
        if (!ContactManager.isValidJid(jid) && !GroupManager.isValidGroupJid(jid)) {
            LogMessage.e(TAG, "updateUserMuteStatus() - invalid jid: $jid")
            throw FlyException("Invalid Jid", 799)
        }
        FlyDatabaseManager.ROSTER.updateUserMuteOption(jid, muteStatus)
    }

    fun exportChatConversationToEmail(jid: String, recipientsEmailAddressList: List<String>) {

        LogMessage.v(TAG, "#chat #group #message exportChatConversationToEmail jid => $jid")

        FlyCore.prepareChatConversationToExport(jid) { isSuccess, throwable, resultHashMap ->

            if (isSuccess) {

                val chatDataModel = resultHashMap.getData() as ChatDataModel

                ExportChatUtils.emailChatData(
                    subject = chatDataModel.subject,
                    content = chatDataModel.messageContent,
                    recipientsEmailArrayList = recipientsEmailAddressList.toTypedArray(),
                    attachmentUri = chatDataModel.mediaAttachmentsUri,
                )

            } else {
                throwable!!.printStackTrace()
                LogMessage.e(throwable)
            }
        }
    }

    /** Unblock the user.
     * @param jidToUnblock jid for User who need to be unblocked.
     * @param flyCallback FlyCallback callback to get blocked users
     */
    fun unblockUser(
        jidToUnblock: String,
        flyCallback: FlyCallback
    ) {
        LogMessage.v(TAG, "#profile unblockUser jidToUnblock => $jidToUnblock")
        val resultMap = HashMap<String, Any>()
        resultMap.addParams(jidToUnblock)
        if (!ContactManager.isValidJid(jidToUnblock)) {
            flyCallback.flyResponse(
                false,
                FlyException(
                    ChatManager.applicationContext.getString(R.string.fly_error_invalid_jid), 803
                ),
                resultMap
            )
            return
        }
        // A group or broadcast roster cannot be unblocked; an unknown jid with no roster passes
        // this check.
        val roster = FlyDatabaseManager.ROSTER.getRoster(jidToUnblock)
        if (roster != null && (roster.isGroupChat() || roster.isBroadcast())) {
            flyCallback.flyResponse(
                false,
                FlyException(
                    ChatManager.applicationContext.getString(R.string.fly_error_group_broadcast_jid),
                    799
                ),
                resultMap
            )
            return
        }
        if (!AppUtils.isNetConnected(ChatManager.applicationContext)) {
            flyCallback.flyResponse(
                false,
                FlyException(
                    ChatManager.applicationContext.getString(com.zalderio.flycommons.R.string.fly_no_internet_toast_message),
                    803
                ),
                resultMap
            )
            return
        }
        FlyXMPP.getXMPPController().unBlockContact(jidToUnblock, UnblockUserListener(jidToUnblock, resultMap, flyCallback))
    }

    /** Block the user.
     * @param jidToBlock jid for User who need to be blocked.
     * @param flyCallback FlyCallback callback to get blocked users
     */
    fun blockUser(
        jidToBlock: String,
        flyCallback: FlyCallback
    ) {
        val resultMap = HashMap<String, Any>()
        resultMap.addParams(jidToBlock)
        if (!ContactManager.isValidJid(jidToBlock)) {
            flyCallback.flyResponse(
                false,
                FlyException(
                    ChatManager.applicationContext.getString(R.string.fly_error_invalid_jid), 803
                ), resultMap
            )
            return
        }
        val roster = FlyDatabaseManager.ROSTER.getRoster(jidToBlock)
        // A group or broadcast roster cannot be blocked; a jid with no roster still goes through.
        if (roster != null && (roster.isGroupChat() || roster.isBroadcast())) {
            flyCallback.flyResponse(
                false,
                FlyException(
                    ChatManager.applicationContext.getString(R.string.fly_error_group_broadcast_jid),
                    799
                ),
                resultMap
            )
            return
        }
        FlyXMPP.getXMPPController().blockContact(jidToBlock, BlockUserListener(jidToBlock, resultMap, flyCallback))
    }

    /** Get recent chat of a user
     * @param jid jid for getting recent chat.
     */
    fun getRecentChatOf(jid: String): RecentChat? {
        // Throws for a string that is not an entity bare jid before the database lookup.
        JidUtil.validateEntityBareJid(jid)
        val chat = FlyDatabaseManager.RECENT_CHAT.getRecentChatOfUser(jid)
        return getRecentModel(chat)
    }

    /** Get recent chat list including the archived chats.
     */
    fun getRecentChatListIncludingArchived(): ArrayList<RecentChat> {
        val recentChatModels: ArrayList<RecentChat> = ArrayList<RecentChat>()
        LogMessage.v(TAG, "#chat #group #recent getRecentChatList")
        val recentChatList = FlyDatabaseManager.RECENT_CHAT.recentChatWithArchivedList ?: emptyList()
        recentChatList.forEach { chatModel ->
            val recentChat = getRecentModel(chatModel)
            recentChatModels.add(recentChat)
        }
        return recentChatModels
    }

    /** Get recent chat list.
     *
     * @param flyCallback FlyCallback callback to get recent chat list.
     */
    fun getRecentChatList(flyCallback: FlyCallback) {
        scope.launch { RecentChatsLoader(flyCallback)() }
    }

    /** Get Archived recent chat list.
     *
     * @param flyCallback FlyCallback callback to get archived recent chat list.
     */
    fun getArchivedChatList(flyCallback: FlyCallback) {
        LogMessage.v(TAG, "#chat #group getArchivedChatList")
        scope.launch { ArchivedChatsLoader(flyCallback)() }
    }

    /** Get archived messages from server.
     */
    fun getArchivedChatsFromServer() {
        if (AppUtils.isNetConnected(ChatManager.applicationContext) && ChatManager.checkXmppConnectivity()) {
            FlyXMPP.getXMPPController().archivedList(ArchivedChatsListResponseListener())
        }
    }

    /** Get archived settings status.
     */
    fun getArchivedSettingsStatusFromServer() {
        if (AppUtils.isNetConnected(ChatManager.applicationContext) && ChatManager.checkXmppConnectivity()) {
            FlyXMPP.getXMPPController().archivedSettingsStatus(ArchivedSettingsStatusResponseListener())
        }
    }

    /** To set archived settings.
     * @param enableArchivedSettings settings state.
     * @param flyCallback FlyCallback callback to update archived settings.
     */
    fun enableDisableArchivedSettings(
        enableArchivedSettings: Boolean,
        flyCallback: FlyCallback
    ) {
        LogMessage.v(TAG, "#ArchivedSettings enableDisableArchivedSettings")
        val resultMap = HashMap<String, Any>()
        if (!AppUtils.isNetConnected(ChatManager.applicationContext)) {
            val message =
                ChatManager.applicationContext.getString(R.string.fly_error_msg_no_internet)
            resultMap.addMessage(message)
            flyCallback.flyResponse(
                false,
                FlyException(message, 800),
                resultMap
            )
            return
        }
        if (!FlyXMPP.isConnectedAndAuthenticated()) {
            val message =
                ChatManager.applicationContext.getString(R.string.fly_chat_server_not_connected)
            resultMap.addMessage(message)
            flyCallback.flyResponse(
                false,
                FlyException(message, 900),
                resultMap
            )
            return
        }
        FlyXMPP.getXMPPController()
            .setArchivedSettings(enableArchivedSettings, EnableDisableArchivedSettingsListener(enableArchivedSettings, flyCallback, resultMap))
    }

    /** Is archived settings enabled or not.
     *
     * @return true or false.
     */
    fun isArchivedSettingsEnabled(): Boolean {
        LogMessage.v(TAG, "#ArchivedSettings isArchivedSettingsEnabled")
        return Prefs.getBoolean("com.zalderio.flycommons.is_archived_settings_enabled")
    }

    /** Archive / un-archive chat.
     *
     * @param userJid jid of the user.
     * @param isArchiveChat boolean to archive chat or un-archive chat.
     * @param flyCallback FlyCallback callback for response.
     */
    fun updateArchiveUnArchiveChat(
        userJid: String,
        isArchiveChat: Boolean,
        flyCallback: FlyCallback
    ) {
        LogMessage.v(TAG, "#chat #ArchiveUnArchiveChat jid => $userJid")
        val resultMap = HashMap<String, Any>()
        if (!ContactManager.isValidJid(userJid) && !GroupManager.isValidGroupJid(userJid)) {
            flyCallback.flyResponse(
                false,
                FlyException(
                    ChatManager.applicationContext.getString(R.string.fly_error_invalid_jid),
                    803
                ),
                resultMap
            )
            return
        }
        // The chat must exist in the recent list, because the response listener needs it.
        val recentChat = FlyDatabaseManager.RECENT_CHAT.getRecentChatOfUser(userJid) ?: run {
            flyCallback.flyResponse(
                false,
                FlyException(
                    ChatManager.applicationContext.getString(R.string.fly_error_recent_chat_not_available),
                    803
                ),
                resultMap
            )
            return
        }
        if (!AppUtils.isNetConnected(ChatManager.applicationContext)) {
            val message = ChatManager.applicationContext.getString(R.string.fly_error_msg_no_internet)
            resultMap.addMessage(message)
            flyCallback.flyResponse(false, FlyException(message, 800), resultMap)
            return
        }
        if (!FlyXMPP.isConnectedAndAuthenticated()) {
            val message = ChatManager.applicationContext.getString(R.string.fly_chat_server_not_connected)
            resultMap.addMessage(message)
            flyCallback.flyResponse(false, FlyException(message, 900), resultMap)
            return
        }
        FlyXMPP.getXMPPController().setArchiveUnArchiveChat(userJid, isArchiveChat,
            ArchiveChatResponseListener(isArchiveChat, recentChat, flyCallback, resultMap))
    }

    /** This API is used to enable / disable busy status.
     * @param enableBusyStatus boolean to enable busy status, or disable.
     */
    fun enableDisableBusyStatus(enableBusyStatus: Boolean) {
        LogMessage.v(TAG, "#chat #profile enableDisableBusyStatus")
        Prefs.save("com.zalderio.flycommons.is_busy_status_enabled", enableBusyStatus)
    }

    /**
    * This API is used to check whether the busy status enabled or not.
    */
    fun isBusyStatusEnabled(): Boolean {
        LogMessage.v(TAG, "#chat #profile isBusyStatusEnabled")
        return Prefs.getBoolean("com.zalderio.flycommons.is_busy_status_enabled")
    }

    /**
     * This API is used to get all the busy status list.
     * @return A <pre>Busy status list</pre>
     */
    fun getBusyStatusList(): List<BusyStatus> {
        LogMessage.v(TAG, "#chat #profile getBusyStatusList")
        val statusList = FlyDatabaseManager.STATUS.getStatusList("user_busy_status") ?: emptyList()
        return statusList.map {
            BusyStatus(it.id, it.status, (Prefs.getString("user_busy_status") == it.status))
        }.toMutableList()
    }

    /**
     * Gets the active busy status of the user.
     *
     * @return the active busy status, or null if it is not stored
     */
    fun getMyBusyStatus(): BusyStatus? {
        LogMessage.v(TAG, "#chat #profile getMyBusyStatus")
        val busyStatusText = Prefs.getString("user_busy_status")
        val status = FlyDatabaseManager.STATUS.getStatus(busyStatusText, "user_busy_status")
        return status?.let { BusyStatus(it.id, it.status, true) }
    }

    /**
     * Sets the busy status of the user and stores it if it is new.
     *
     * @param busyStatusText the busy status text
     */
    @Throws(FlyException::class)
    fun setMyBusyStatus(busyStatusText: String) {
        LogMessage.v(TAG, "#chat #profile setMyBusyStatus")
        if (busyStatusText.isEmpty()) {
            throw FlyException("Busy status message cannot be empty", 803)
        }
        // Counts user-perceived characters, so 140 emojis are allowed.
        if (getLengthWithEmoji(busyStatusText) > 140) {
            throw FlyException("Busy status message cannot be longer that 140 characters", 799)
        }
        Prefs.save("user_busy_status", busyStatusText)
        // The text is saved as active first, and stored in the status list only if it is new.
        if (!FlyDatabaseManager.STATUS.isStatusAvailable(busyStatusText, "user_busy_status")) {
            val status = Status()
            status.type = "user_busy_status"
            status.status = busyStatusText
            FlyDatabaseManager.STATUS.insertStatus(status)
        }
    }

    /**
     * Deletes a busy status which is not the active one.
     *
     * @param busyStatus the busy status to delete
     */
    @Throws(FlyException::class)
    fun deleteBusyStatus(busyStatus: BusyStatus) {
        LogMessage.v(TAG, "#chat #profile deleteBusyStatus")
        // The active busy status cannot be deleted; choose another one first.
        if (Prefs.getString("user_busy_status") == busyStatus.status) {
            throw FlyException("Cannot delete active user busy status", 808)
        }
        FlyDatabaseManager.STATUS.deleteUserStatus(busyStatus.id)
    }

    /**
     * Stores the busy status text if it is not stored yet.
     *
     * @param busyStatusText the busy status text
     */
    fun insertMyBusyStatus(busyStatusText: String) {
        if (!FlyDatabaseManager.STATUS.isStatusAvailable(busyStatusText, "user_busy_status")) {
            val status = Status()
            status.type = "user_busy_status"
            status.status = busyStatusText
            FlyDatabaseManager.STATUS.insertStatus(status)
        }
    }

    /**
     * Gets the active profile status of the user.
     *
     * @return the active profile status, or null if it is not stored
     */
    fun getMyProfileStatus(): ProfileStatus? {
        LogMessage.v(TAG, "#chat #profile getMyProfileStatus")
        val statusText = Prefs.getString("user_status")
        val status = FlyDatabaseManager.STATUS.getStatus(statusText, "user_status")
        return status?.let { ProfileStatus(it.id, it.status, true) }
    }

    /**
     * Sets the profile status of the user in the server and stores it locally on success.
     *
     * @param statusText the profile status text
     * @param flyCallback Callback to indicate that the operation succeeded or failed.
     */
    fun setMyProfileStatus(statusText: String, flyCallback: FlyCallback) {
        LogMessage.v(TAG, "#chat #profile setMyProfileStatus")
        val resultMap = HashMap<String, Any>()
        // An empty text is rejected before the length check.
        if (statusText.isEmpty()) {
            resultMap.addMessage("Profile status cannot be empty")
            flyCallback.flyResponse(false, FlyException("Profile status cannot be empty", 803), resultMap)
            return
        }
        if (statusText.isEmpty() || getLengthWithEmoji(statusText) > 140) {
            resultMap.addMessage("Status text cannot be the longer 140 characters")
            flyCallback.flyResponse(false, FlyException("Status text cannot be the longer 140 characters", 799), resultMap)
            return
        }
        // An unchanged status is reported as success without a server call.
        if (statusText == Prefs.getString("user_status")) {
            resultMap.addMessage("Status updated")
            flyCallback.flyResponse(true, null, resultMap)
            return
        }
        val profile: Profile = ContactManager.myProfileFromPreference
        profile.status = statusText
        ContactManager.updateMyProfile(profile) { isSuccess, throwable, data ->
            if (isSuccess) {
                // The status is saved locally only after the server accepts the profile update.
                Prefs.save("user_status", statusText)
                if (!FlyDatabaseManager.STATUS.isStatusAvailable(statusText, "user_status")) {
                    val status = Status()
                    status.type = "user_status"
                    status.status = statusText
                    FlyDatabaseManager.STATUS.insertStatus(status)
                }
                flyCallback.flyResponse(true, null, data)
            } else {
                flyCallback.flyResponse(false, throwable, data)
            }
        }
    }

    /**
     * Deletes a profile status which is not the active one.
     *
     * @param profileStatus the profile status to delete
     */
    @Throws(FlyException::class)
    fun deleteProfileStatus(profileStatus: ProfileStatus) {
        LogMessage.v(TAG, "#chat #profile deleteProfileStatus")
        // The active profile status cannot be deleted.
        if (Prefs.getString("user_status") == profileStatus.status) {
            throw FlyException("Cannot delete active user status", 808)
        }
        FlyDatabaseManager.STATUS.deleteUserStatus(profileStatus.id)
    }

    /**
     * Stores the profile status text if it is not stored yet.
     *
     * @param statusText the profile status text
     */
    fun insertDefaultStatus(statusText: String) {
        if (!FlyDatabaseManager.STATUS.isStatusAvailable(statusText, "user_status")) {
            val status = Status()
            status.type = "user_status"
            status.status = statusText
            FlyDatabaseManager.STATUS.insertStatus(status)
        }
    }

    /**
     * Is replied message sent by me boolean.
     *
     * @param message the message
     * @return the boolean
     */
    fun isReplyMessageOfSender(message: Message): Boolean {
        // Returns false for chats that are archived while archive settings are on.
        if (!FlyCore.isUserUnArchived(message.chatUser)) {
            if (message.chatType == "groupchat" && !message.replyTo.isNullOrEmpty()) {
                val replyMessage = FlyDatabaseManager.MESSAGE.getMessage(message.replyTo)
                // A replied message that is not stored locally is not the user's.
                return replyMessage != null && replyMessage.getSenderJid() == Prefs.getUserJID()
            }
        }
        return false
    }

    /**
     * Is user archived boolean.
     *
     * @param chatUser the chatUser
     * @return the boolean
     */
    fun isUserArchived(chatUser: String?): Boolean {
        if (chatUser != null && chatUser.isNotEmpty()) {
            val isArchive = Prefs.getBoolean("com.zalderio.flycommons.is_archived_settings_enabled")
            val recentChat = FlyDatabaseManager.RECENT_CHAT.getRecentChatOfUser(chatUser)
            // True only when archive settings are off and the chat is marked archived.
            if (!isArchive && recentChat != null && recentChat.isArchive) {
                return true
            }
        }
        return false
    }

    /**
     * Is user un archived boolean.
     *
     * @param chatUser the chatUser
     * @return the boolean
     */
    fun isUserUnArchived(chatUser: String?): Boolean {
        if (chatUser != null && chatUser.isNotEmpty()) {
            val isArchive = Prefs.getBoolean("com.zalderio.flycommons.is_archived_settings_enabled")
            val recentChat = FlyDatabaseManager.RECENT_CHAT.getRecentChatOfUser(chatUser)
            // False only when archive settings are on and the chat is marked archived; a null or
            // empty user counts as unarchived.
            if (isArchive && recentChat != null && recentChat.isArchive) {
                return false
            }
        }
        return true
    }

    /**
     * This API is used to get the local roster
     * @param jid the userJid
     * @return the Roster
     */
    @Throws(FlyException::class)
    fun getRoster(jid: String): Roster = FlyDatabaseManager.ROSTER.getRoster(jid) ?: throw FlyException("Roster not available", 807)

    /** Update pinned sign in recent chat
     * @param jid jid for updating pinned sign.
     * @param pinRecentChat pinned sign to unpin / pin.
     */
    @Throws(FlyException::class)
    fun updateRecentChatPinStatus(jid: String, pinRecentChat: Boolean) {
        val query = FlyDatabase.daoSession.queryBuilder(Recent::class.java).where(RecentDao.Properties.Jid.eq(jid)).list()
        // Refuses to pin once the pinned count reaches the limit; unpinning is always allowed.
        if (pinRecentChat && recentChatPinnedCount() >= ChatSDK.maximumRecentPinChatCount) {
            throw FlyException("Maximum pinning of recent chat is reached", 808)
        }
        // A jid with no recent chat is left unchanged without error.
        if (query.isNotEmpty()) {
            Recent::class.java.cast(query[0]) ?.let {
                it.isPinned = pinRecentChat
                // The pin time is updated on unpin as well.
                it.pinnedTime = FlyUtils.currentTime
                FlyDatabase.daoSession.update(it)
            }
        }
    }

    /**
     * Gets recent chat pinned count.
     *
     * @return the recent chat pinned count
     */
    fun recentChatPinnedCount(): Int = FlyDatabaseManager.RECENT_CHAT.pinnedCount

    /** Delete the Recent chat of the user.
     *
     * @param jid jid for the user to delete the recent chat.
     */
    @Throws(FlyException::class)
    fun deleteRecentChat(jid: String) {
        if (!ContactManager.isValidJid(jid)) {
            throw FlyException(ResourceHelper.getString(R.string.fly_error_invalid_jid), null, 803)
        }
        val recentChat = FlyDatabaseManager.RECENT_CHAT.getRecentChatOfUser(jid)
        // The recent chat is looked up by jid and is dereferenced directly, so the jid should have
        // a recent chat.
        val roster = FlyDatabaseManager.ROSTER.getRoster(recentChat.jid)
        if (roster != null && roster.isGroupChat()) {
            // A group chat can only be deleted after leaving it.
            if (GroupManager.isMemberOfGroup(recentChat.jid, Prefs.getUserJID())) {
                throw FlyException("Leave the group then try deleting the recent chat", 808)
            }
        }
        // Messages are removed before the recent chat entry that points at them.
        FlyDatabaseManager.MESSAGE.hardDeleteMessagesOfUser(recentChat.jid)
        FlyDatabaseManager.RECENT_CHAT.deleteRecentChat(recentChat.jid)
    }

    /**
     * Marks the conversations as read and starts sending the read receipts.
     *
     * @param jidList the jids of the users or groups
     */
    @Throws(FlyException::class)
    fun markConversationAsRead(jidList: List<String>) {
        LogMessage.v(TAG, "#chat #group markUnreadMessagesAsRead jidList => $jidList")
        if (jidList.isEmpty()) {
            throw FlyException("jidList cannot be empty", 803)
        }
        // Jids are checked one by one, so an invalid jid stops the loop after earlier jids were
        // already marked.
        for (jid in jidList) {
            if (!ContactManager.isValidJid(jid) && !GroupManager.isValidGroupJid(jid)) {
                throw FlyException(ChatManager.applicationContext.getString(R.string.fly_error_invalid_jid), null, 803)
            }
            FlyDatabaseManager.RECENT_CHAT.updateUnreadStatus(jid, false)
            // Read receipts are sent after the local unread flag is cleared.
            ChatManager.markAsRead(jid)
        }
    }

    /**
     * Marks the conversations as unread.
     *
     * @param jidList the jids of the users or groups
     */
    @Throws(FlyException::class)
    fun markConversationAsUnread(jidList: List<String>) {
        LogMessage.v(TAG, "#chat #group markConversationAsUnread jidList => $jidList")
        if (jidList.isEmpty()) {
            throw FlyException("jidList cannot be empty", 803)
        }
        for (jid in jidList) {
            if (!ContactManager.isValidJid(jid) && !GroupManager.isValidGroupJid(jid)) {
                throw FlyException(ChatManager.applicationContext.getString(R.string.fly_error_invalid_jid), null, 803)
            }
            FlyDatabaseManager.RECENT_CHAT.updateUnreadStatus(jid, true)
        }
    }

    /**
     * clear all prefs and logout
     */
    fun clearAllPreferenceAndLogoutFromChatSDK() {
        // Clears credentials, server settings and profile fields, and sets the logged out flags.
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
        // Also empties the message, recent and group user tables.
        FlyDatabaseManager.getDatabaseManager().deleteMessageRecentAndGroupUsersTable()
    }

    /** Update delete profile of a user.
     * @param jid jid for updating the user for deleted profile.
     */
    internal fun updateDeletedProfile(jid: String) {
        if (FlyDatabaseManager.ROSTER.isRosterAvailable(jid)) {
            FlyDatabaseManager.ROSTER.updateDeletedRoster(jid)
            FlyDatabaseManager.VCARD.updateDeletedVCard(jid)
        }
    }

    suspend fun getRecentChatList(): List<RecentChat>? = withContext(Dispatchers.IO) { RecentChatsCollector()() }

    /**
     * Gets users who blocked me.
     *
     * @return the users who blocked me
     */
    fun getUsersWhoBlockedMe(): List<ProfileDetails> {
        val profileDetailsArray = ArrayList<ProfileDetails>()
        val rosterArray = FlyDatabaseManager.ROSTER.rosterListWithBlockedMe()
        rosterArray.forEach {
            // Every roster is expected to have profile details.
            val profileDetails = it.getProfileDetail()!!
            profileDetailsArray.add(profileDetails)
        }
        return profileDetailsArray
    }

    /**
     * Gets users who blocked me, from the server or from the local database.
     *
     * @param serverCall fetches from the server when true
     * @param flyCallback FlyCallback callback to get the users
     */
    fun getUsersWhoBlockedMe(serverCall: Boolean = false, flyCallback: FlyCallback) {
        LogMessage.v(TAG, "#profile getUsersWhoBlockedMe serverCall => $serverCall")
        val resultMap = HashMap<String, Any>()
        val profileDetailsList = ArrayList<ProfileDetails>()
        resultMap.addData(profileDetailsList)
        if (serverCall) {
            if (!AppUtils.isNetConnected(ChatManager.applicationContext)) {
                flyCallback.flyResponse(
                    false,
                    FlyException(
                        ChatManager.applicationContext.getString(com.zalderio.flycommons.R.string.fly_no_internet_toast_message),
                        803
                    ),
                    resultMap
                )
                return
            }
            FlyXMPP.getXMPPController().blockedMeList(UsersWhoBlockedMeListener(profileDetailsList, flyCallback, resultMap))
        } else {
            scope.launch { usersWhoBlockedMeFetched(FlyDatabaseManager.ROSTER.rosterListWithBlockedMe().map { it.jid }, profileDetailsList, flyCallback, resultMap) }
        }
    }

    /**
     * Gets friends list
     *
     *
     * @return the friends list
     */
    fun getFriendsList(): ArrayList<ProfileDetails> {

        val profileDetailsArray = ArrayList<ProfileDetails>()
        val rosterArray = getFriendsListFromDatabase()

        rosterArray.forEach {

            val profileDetails = it.getProfileDetail() ?: return@forEach
            profileDetailsArray.add(profileDetails)
        }
        return profileDetailsArray
    }

    /**
     * Gets friends list, from the server or from the local database.
     *
     * @param fetchFromServer fetches from the server when true
     * @param flyCallback FlyCallback callback to get the friends list
     */
    @Throws(FlyException::class)
    fun getFriendsList(fetchFromServer: Boolean = false, flyCallback: FlyCallback) {
        val resultMap = HashMap<String, Any>()
        if (fetchFromServer) {
            if (!AppUtils.isNetConnected(ChatManager.applicationContext)) {
                // Unlike the other checks, no network here throws instead of answering the
                // callback.
                throw FlyException(ChatManager.applicationContext.getString(com.zalderio.flycommons.R.string.fly_no_internet_toast_message), 800)
            }
            if (!ChatManager.checkXmppConnectivity()) {
                val message = ChatManager.applicationContext.getString(R.string.fly_chat_server_not_connected)
                resultMap.addMessage(message)
                flyCallback.flyResponse(false, FlyException(message, 900), resultMap)
                return
            }
            // This runs on a new scope, not the shared one.
            CoroutineScope(Dispatchers.IO).launch { friendsListFetch(flyCallback, resultMap) }
        } else {
            resultMap.addData(getRosterListAsProfileDetailsList())
            flyCallback.flyResponse(true, null, resultMap)
        }
    }

    /**
     * Gets roster list as profile details list
     *
     * @return a list of profile details for roaster
     */
    internal fun getRosterListAsProfileDetailsList(): ArrayList<ProfileDetails> {

        val profileDetailsArray = ArrayList<ProfileDetails>()
        val rosterArray = getFriendsListFromDatabase()

        rosterArray.forEach {

            val profileDetails = it.getProfileDetail() ?: return@forEach
            profileDetailsArray.add(profileDetails)
        }
        return profileDetailsArray
    }

    /**
     * Converts rosters to profile details.
     *
     * @param rosterList the rosters
     * @return the profile details of the rosters
     */
    internal fun convertRostersToProfileDetails(rosterList: List<Roster>): ArrayList<ProfileDetails> {
        val profileDetailsArray = ArrayList<ProfileDetails>()
        rosterList.forEach {
            profileDetailsArray.add(it.getProfileDetail()!!)
        }
        return profileDetailsArray
    }

    /**
     * Gets the contacts who are not chat users. Needs mobile number login.
     *
     * @return the profile details of the non chat users
     */
    @Throws(FlyException::class)
    fun getNonChatUsers(): ArrayList<ProfileDetails> {
        // Needs mobile number login.
        if (!ChatManager.isMobileNumberLoginEnabled()) {
            throw FlyException("Need to enable mobileNumberLogin in ChatSDK Builder to call getNonChatUsers()", 808)
        }
        return convertRostersToProfileDetails(returnEmptyListIfNull(FlyDatabaseManager.ROSTER.getLocalRosters("chat")))
    }

    /**
     * Gets the profiles of the unknown users.
     *
     * @return the list
     */
    fun getUnKnownUserProfiles(): List<ProfileDetails> {
        LogMessage.v(TAG, "#profile getUnKnownUserProfiles")
        val profileDetailsArray = ArrayList<ProfileDetails>()
        returnEmptyListIfNull(FlyDatabaseManager.ROSTER.getRosters("chat", "unknown_contact")).forEach {
            val profileDetails = it.getProfileDetail()!!
            profileDetailsArray.add(profileDetails)
        }
        return profileDetailsArray
    }

    /**
     * Gets the profile of a user if the roster is available.
     *
     * @param jid the jid of the user
     * @return the profile details, or null
     */
    fun getUserProfile(jid: String): ProfileDetails? {
        val isRosterAvailable = FlyDatabaseManager.ROSTER.isRosterAvailable(jid)
        Timber.d("UserProfileLog: isRosterAvailable=$isRosterAvailable")
        val profileDetails = if (isRosterAvailable) ContactManager.getProfileDetails(jid) else null
        Timber.d("UserProfileLog: profile=$profileDetails")
        return profileDetails
    }

    fun syncCallLogs(flyCallback: FlyCallback) {
        // The sync payload and the unsynced logs are both sent in the result map.
        val resultMap = HashMap<String, Any>()
        val unSyncedCallLogs = DatabaseUtils.getUnSyncedCallLogs()
        // With nothing to sync the callback reports success.
        if (!unSyncedCallLogs.isNullOrEmpty()) {
            val body = FlyComposer.buildCallLogSyncRequestData(unSyncedCallLogs)
            resultMap.addParams(body)
            resultMap["unSyncedCallLogs"] = unSyncedCallLogs
            FlyNetwork.syncCallLogs(body, resultMap, flyCallback)
        } else {
            resultMap.addMessage("No unSynced call logs")
            flyCallback.flyResponse(true, null, resultMap)
        }
    }

    /**
     * Gets the call logs from the server since the last synced call log time.
     *
     * @param flyCallback FlyCallback callback to get the call logs
     */
    fun getCallLogs(flyCallback: FlyCallback) {
        // Fetches only logs newer than the last synced time.
        FlyNetwork.getCallLogs(DatabaseUtils.getLastSyncedCallLogTime(), flyCallback)
    }

    /**
     * All profiles list list.
     *
     * @return the list
     */
    fun getAllProfilesList(): List<ProfileDetails> {
        LogMessage.v(TAG, "#profile getUnKnownUserProfiles")
        val profileDetailsArray = ArrayList<ProfileDetails>()
        returnEmptyListIfNull(FlyDatabaseManager.ROSTER.allRosters).forEach {
            val profileDetails = it.getProfileDetail()!!
            profileDetailsArray.add(profileDetails)
        }
        return profileDetailsArray
    }

    /**
     * This API is used to check whether the user profile is blocked by Admin
     */
    fun getIsProfileBlockedByAdmin(): Boolean = Prefs.getBoolean("adminBlocked")

    suspend fun blockUser(jidToBlock: String): Boolean = suspendCancellableCoroutine { cont ->
        val resultMap = HashMap<String, Any>()
        resultMap.addParams(jidToBlock)
        val roster = FlyDatabaseManager.ROSTER.getRoster(jidToBlock)
        if (roster != null && (roster.isGroupChat() || roster.isBroadcast())) {
            // Cancelling does not return, so the block request below is still sent.
            cont.cancel(Throwable("Roaster is null or it's group chat"))
        }
        FlyXMPP.getXMPPController().blockContact(jidToBlock, BlockUserContinuationListener(jidToBlock, resultMap, cont))
    }

    fun getUsersIBlocked(): List<ProfileDetails> {
        val profileDetailsArray = ArrayList<ProfileDetails>()
        val rosterArray = FlyDatabaseManager.ROSTER.blockedRosters()
        rosterArray.forEach {
            val profileDetails = it.getProfileDetail()!!
            profileDetailsArray.add(profileDetails)
        }
        return profileDetailsArray
    }

    /**
     * Gets the users blocked by me, from the server or from the local database.
     *
     * @param serverCall fetches from the server when true
     * @param flyCallback FlyCallback callback to get the users
     */
    fun getUsersIBlocked(serverCall: Boolean = false, flyCallback: FlyCallback) {
        LogMessage.v(TAG, "#profile getUsersIBlocked serverCall => $serverCall")
        val resultMap = HashMap<String, Any>()
        val profileDetailsList = ArrayList<ProfileDetails>()
        resultMap.addData(profileDetailsList)
        if (serverCall) {
            if (!AppUtils.isNetConnected(ChatManager.applicationContext)) {
                flyCallback.flyResponse(
                    false,
                    FlyException(
                        ChatManager.applicationContext.getString(com.zalderio.flycommons.R.string.fly_no_internet_toast_message),
                        803
                    ),
                    resultMap
                )
                return
            }
            if (!ChatManager.checkXmppConnectivity()) {
                val message = ChatManager.applicationContext.getString(R.string.fly_chat_server_not_connected)
                resultMap.addMessage(message)
                flyCallback.flyResponse(false, FlyException(message, 900), resultMap)
                return
            }
            FlyXMPP.getXMPPController().blockedList(UsersIBlockedListener(profileDetailsList, flyCallback, resultMap))
        } else {
            scope.launch { usersIBlockedListFetched(FlyDatabaseManager.ROSTER.getBlockedRosters().map { it.jid }, profileDetailsList, flyCallback, resultMap) }
        }
    }

    /**
     * Gets the profiles blocked by me from the local database.
     *
     * @return the list
     */
    fun getProfilesIBlocked(): List<ProfileDetails> {
        LogMessage.v(TAG, "#profile getProfilesIBlocked")
        val profileDetailsArray = ArrayList<ProfileDetails>()
        returnEmptyListIfNull(FlyDatabaseManager.ROSTER.blockedRosters()).forEach {
            val profileDetails = it.getProfileDetail()!!
            profileDetailsArray.add(profileDetails)
        }
        return profileDetailsArray
    }

    suspend fun unblockUser(jidToUnblock: String): Boolean = suspendCancellableCoroutine { cont ->

        val resultMap = HashMap<String, Any>()
        resultMap.addParams(jidToUnblock)
        val roster = FlyDatabaseManager.ROSTER.getRoster(jidToUnblock)
        if (roster != null && (roster.isGroupChat() || roster.isBroadcast())) {
            // Ends the coroutine with the cancel and sends no unblock request.
            cont.cancel(Throwable("Roaster is null or it's group chat"))
            return@suspendCancellableCoroutine
        }
        FlyXMPP.getXMPPController().unBlockContact(jidToUnblock, UnblockUserContinuationListener(jidToUnblock, resultMap, cont))
    }

    internal fun getRecentModel(recent: Recent?): RecentChat {
        val roster = recent?.roster
        val vCard = roster?.vcard
        val messageDao = FlyDatabaseManager.MESSAGE
        return RecentChat().apply {
            jid = recent?.jid
            nickName = vCard?.nickName
            profileName = vCard?.serverUserName
            isGroup = roster?.isGroupChat() == true
            isBroadCast = roster?.isBroadcast() == true
            profileImage = vCard?.image
            lastMessageId = recent?.mid ?: ""
            // Last message fields stay at their defaults when the recent chat has no message id or
            // the message is gone.
            if (lastMessageId?.isNotEmpty() == true) {
                val lastMessage = messageDao.getMessage(lastMessageId)
                lastMessage?.let {
                    isLastMessageSentByMe = it.isSender
                    isLastMessageRecalledByUser = it.recall
                    lastMessageTime = it.msgTime.toLong()
                    // A received message always shows status "R".
                    lastMessageStatus = if (isLastMessageSentByMe) it.status else "R"
                    lastMessageType = it.msgType
                    lastMessageContent = when {
                        it.isMediaMessage() -> it.msgBody?.media?.caption ?: emptyStringFE()
                        else -> it.msgBody?.message ?: emptyStringFE()
                    }
                }
            }
            isMuted = roster?.isMute == true
            isBlocked = roster?.isBlocked() == true
            isBlockedMe = roster?.blockedMe == true
            isAdminBlocked = roster?.isAdminBlocked == true
            isChatPinned = recent?.isPinned == true
            isChatArchived = recent?.isArchive == true
            unreadMessageCount = recent?.unReadCount ?: 0
            isConversationUnRead = recent?.isUnread == true
            // True only when a roster exists and is not an unknown contact; a null roster gives
            // false.
            isItSavedContact = roster?.isUnknownContact() == false || false
            contactType = roster?.isActiveType
            if (roster?.isGroupChat() == true) {
                // A group counts as in offline mode when its vCard status equals the offline text.
                val offlineMode = vCard?.status == ResourceHelper.getString(R.string.fly_offline)
                isGroupInOfflineMode = offlineMode
            }
        }
    }

    internal fun getMessageIncludingDeletedForId(messageId: String): Message? {
        LogMessage.v(TAG, "#chat #group #message getMessageForId messageId => $messageId")
        return FlyDatabaseManager.MESSAGE.getMessageIncludingDeleted(messageId)
    }

    /**
     * Counts the user-perceived characters, so that an emoji counts as one.
     */
    fun getLengthWithEmoji(name: String): Int {

        // Counts grapheme clusters rather than UTF-16 chars, so a flag or a skin-toned emoji made
        // of several code points counts as one; "a😀" gives 2, not 3. Locale.ROOT keeps the count
        // the same on every device.
        val bi = BreakIterator.getCharacterInstance(Locale.ROOT)
        bi.setText(name)
        var count = 0
        // The iterator starts at the first boundary; each later boundary closes one character, so
        // an empty string gives 0.
        bi.first()
        while (bi.next() != BreakIterator.DONE) {
            count++
        }
        return count
    }

    private fun getFriendsListFromDatabase(): List<Roster> = returnEmptyListIfNull(FlyDatabaseManager.ROSTER.getRosters("chat", "live_contact"))

    /** report User Or Messages.
     * @param userJid userJid for the user to report.
     * @param chatType chat type to report.
     * @param messagesId messagesId to report.
     * @param flyCallback chat type to report.
     */
    fun reportUserOrMessages(
        userJid: String, chatType: String, messagesId: String = ""
        , flyCallback: FlyCallback
    ) {
        val resultMap: HashMap<String, Any> = HashMap<String, Any>()
        if (!AppUtils.isNetConnected(ChatManager.applicationContext)) {
            val errorMessage = ChatManager.applicationContext.getString(R.string.fly_error_msg_no_internet_connection)
            resultMap.addMessage(errorMessage)
            flyCallback.flyResponse(false, FlyException(errorMessage, 900), resultMap)
            return
        }
        // Sends at most 5 messages: around the given message ids, or the last 5 of the chat.
        val messages: List<Message>? = if (messagesId.isNotEmpty()) FlyDatabaseManager.MESSAGE.getReportMessages(userJid, 5, messagesId)
        else FlyDatabaseManager.MESSAGE.getLast5Messages(userJid, 5)
        if (!messages.isNullOrEmpty()) {
            // Casts the list to ArrayList.
            sendReportUserOrMessages(userJid, chatType, messages as ArrayList<Message>,
                flyCallback, resultMap)
        } else {
            resultMap.addMessage("There are no messages available")
            flyCallback.flyResponse(false, null, resultMap)
        }
    }

    private fun sendReportUserOrMessages(userJid: String, chatType: String, finalizedReportMessagesList: ArrayList<Message>,
                                         flyCallback: FlyCallback, resultMap: HashMap<String, Any>) {
        LogMessage.d(TAG, "Report Messages API Call")
        try {
            val reportUser = ReportUser()
            val data = JSONArray()
            for (message in finalizedReportMessagesList) {
                val eachObject = JSONObject()
                val messageType: String? = message.msgType
                var caption = ""
                var fileName = ""
                caption = when (messageType) {
                    "audio", "image", "video", "document" -> {
                        fileName = message.msgBody?.media?.fileName ?: ""
                        message.msgBody?.media?.caption ?: ""
                    }
                    "text" -> message!!.msgBody.message
                    "contact" -> messageType
                    "location" -> messageType
                    else -> ""
                }
                eachObject.put("message", caption)
                eachObject.put("filename", fileName)
                eachObject.put("msgId", message.mid)
                eachObject.put("msgType", messageType)
                eachObject.put("timestamp", message.msgTime.getMsgTimeStamp())
                eachObject.put("publisherId", message.getPublisherId(userJid))
                data.put(eachObject)
            }
            reportUser.chatType = chatType
            reportUser.from = Prefs.getUserJID()
            reportUser.to = userJid
            reportUser.data = data.toString()
            FlyNetwork.reportUserOrGroup(reportUser, flyCallback)
        } catch (e: Exception) {
            e.message?.let { resultMap.addMessage(it) }
            flyCallback.flyResponse(false, null, resultMap)
        }
    }

    /**
     * Cuts the timestamp to at most 13 digits (milliseconds).
     */
    private fun String.getMsgTimeStamp(): String {
        // Keeps only the first 13 digits so that a timestamp stored in microseconds or nanoseconds
        // is sent as milliseconds; "1700000000000123" becomes "1700000000000".
        return if (length > 13) substring(0, 13) else this
    }

    /**
     * The sender of a group message, myself for a sent single chat message, else the given user.
     */
    private fun Message.getPublisherId(userJid: String): String {
        // Defaults to the reported user, which holds for a received single chat message.
        var publisherId = userJid
        if (chatType == "groupchat") {
            publisherId = getSenderJid()
        } else if (isSender && chatType == "chat") {
            publisherId = Prefs.getUserJID()
        }
        return publisherId
    }

    /**
     * Searches the messages for the search term, in one conversation or in all of them.
     *
     * @param searchTerm the text to search
     * @param jidForSearch the jid of the conversation to search in
     * @param globalSearch searches in all conversations when true
     * @param flyCallback FlyCallback callback to get the messages found
     */
    fun searchConversation(
        searchTerm: String,
        jidForSearch: String,
        globalSearch: Boolean = false,
        flyCallback: FlyCallback
    ) {
        LogMessage.v(TAG, "#chat #group #message searchConversation searchTerm => $searchTerm")
        val resultMap = HashMap<String, Any>()
        val searchedMessages = ArrayList<ChatMessage>()
        resultMap["searchTerm"] = searchTerm
        resultMap["jidToSearch"] = jidForSearch
        resultMap.addData(searchedMessages)
        // A search term is always needed; a jid is needed unless the search is global.
        if (searchTerm.isEmpty() || (jidForSearch.isEmpty() && !globalSearch)) {
            flyCallback.flyResponse(false, FlyException("Invalid Arguments", 803), resultMap)
            return
        }
        if (!globalSearch && !ContactManager.isValidJid(jidForSearch)) {
            flyCallback.flyResponse(
                false,
                FlyException(ChatManager.applicationContext.getString(R.string.fly_error_invalid_jid), 799),
                resultMap
            )
            return
        }
        scope.launch { runSearchMessages(searchTerm, globalSearch, searchedMessages, jidForSearch, flyCallback, resultMap) }
    }

    /**
     * Revokes the synced contact details. Needs mobile number login and no trial licence key.
     *
     * @param flyCallback FlyCallback callback for response.
     */
    @Throws(FlyException::class)
    fun revokeContactSync(flyCallback: FlyCallback) {
        LogMessage.v(TAG, "#profile revokeContactDetails")
        if (!ChatManager.isMobileNumberLoginEnabled()) {
            throw FlyException("Revoke Contact Details will be allowed only if enableMobileNumberLogin() is set to true in ChadSDK builder", 808)
        }
        // Trial licence keys cannot revoke the contact sync.
        if (Prefs.getBoolean("is_trial_licence_key")) {
            throw FlyException("Revoke Contact Details will be allowed only if setIsTrialLicenceKey() is set to false in ChadSDK builder", 808)
        }
        scope.launch { runContactSync(flyCallback) }
    }

    private fun doContactSyncService(isFirstTime: Boolean, flyCallback: FlyCallback) {
        // Only one sync runs at a time; a second call while InProgress is ignored and its callback
        // is never answered.
        if (contactSyncState.value != Result.InProgress) {
            // The state is set before the permission check, so both error paths below must reset
            // it to Error or later syncs stay blocked.
            contactSyncState.setValue(Result.InProgress)
            val resultMap = HashMap<String, Any>()
            // Contact sync needs the read contacts permission.
            if (getPermissionStatus("android.permission.READ_CONTACTS")) {
                try {
                    // On success the callback is not answered here; the outcome is left to the
                    // service and contactSyncState.
                    ContactSyncService.start(isFirstTime)
                } catch (e: Exception) {
                    flyCallback.flyResponse(false, FlyException(e.localizedMessage, 806), resultMap)
                    contactSyncState.setValue(Result.Error(e))
                }
            } else {
                resultMap.addMessage("Contact Read Permission is not allowed")
                val exception = FlyException("Contact Read Permission is not allowed", 806)
                flyCallback.flyResponse(false, exception, resultMap)
                contactSyncState.setValue(Result.Error(exception))
            }
        }
    }

    /**
     * Fetches the profiles and group participants of the rosters that need a sync.
     */
    internal fun startProfileAndParticipantsSync() {
        LogMessage.v(TAG, "#chat #group #profile startProfileAndParticipantsSync")
        for (roster in FlyDatabaseManager.ROSTER.allRosters) {
            if (roster.isSyncNeeded) {
                if (roster.isGroupChat()) {
                    GroupManager.getGroupProfile(roster.jid, true) { _, _, _ -> }
                } else {
                    ContactManager.getUserProfile(roster.jid, true, roster.isLiveContact()) { _, _, _ -> }
                }
            }
            if (roster.isGroupChat() && roster.isParticipantsSyncNeeded) {
                GroupManager.getGroupMembersList(true, roster.jid) { _, _, _ -> }
            }
        }
    }

    internal fun disconnectFromCall() {
        LogMessage.v(TAG, "#avcall disconnectFromCall")
        // The call is ended only when an audio or video call is ongoing.
        if (GroupCallUtils.isOnGoingAudioCall() || GroupCallUtils.isOnGoingVideoCall()) {
            CallManager.disconnectCall()
        }
    }

    @Throws(FlyException::class)
    internal fun throwInvalidJid(userJid: String) {
        if (!ContactManager.isValidJid(userJid)) {
            throw FlyException("${ChatManager.applicationContext.getString(R.string.fly_error_invalid_jid)} $userJid", 799)
        }
    }

    internal fun throwNoInternetException() {
        if (!AppUtils.isNetConnected(ChatManager.applicationContext)) {
            throw FlyException(ChatManager.applicationContext.getString(com.zalderio.flycommons.R.string.fly_no_internet_toast_message), 800)
        }
    }

    internal fun processChatData(chatHistory: List<Message>, attachmentUri: ArrayList<Uri>, emailDataString: StringBuilder) {

        chatHistory.forEach { message ->

            val utils = ExportChatUtils

            val dateOfMessage = utils.getMessageDateTime(ChatManager.applicationContext, message.msgTime.toLong())
            val senderName = utils.getMessageSenderName(message)

            val messageContent = when {

                /* Recalled Message Content */
                message.isRecalled() -> when {
                    message.isSender -> ChatManager.applicationContext.resources.getString(R.string.single_chat_sender_recall)
                    else -> ChatManager.applicationContext.resources.getString(R.string.single_chat_receiver_recall)
                }
                /* Notification Message Content */
                message.isNotificationMessage() -> (message.msgBody.message + " (Notification)")

                /* Media Message Content */
                message.isMediaMessage() -> utils.prepareMediaContent(message).apply {
                    // A media message adds its file uri to the attachments when one is available.
                    second?.let {
                        attachmentUri.add(it)
                    }
                }.first

                /* Contact Message Content */
                message.isContactMessage() -> ("Contact (Contact Message) \n " + message.msgBody.contact.name + " - " + message.msgBody.contact.phoneNumber).trim()

                /* Location Message Content */
                message.isLocationMessage() -> " Location (Location Message) \n${utils.getGoogleMapsUrlForLocationMessage(message.msgBody.location.latitude, message.msgBody.location.longitude)}"

                else -> {
                    val messageText = message.msgBody.message
                    when {

                        /* Main Text Message Content */
                        !(utils.doesStringContainsOnlyEmoji(messageText)) -> (messageText + " (Text Message)")
                        /* Message Content with Emoji */
                        else -> (messageText + " (Emoji)")
                    }
                }
            }

            // Each message is one line: date, sender and content.
            val messageData = "$dateOfMessage - $senderName $messageContent\n"
            emailDataString.append(messageData)
        }
    }

    fun prepareChatConversationToExport(jid: String, flyCallback: FlyCallback) {

        LogMessage.v(TAG, "#chat #group #message prepareChatConversationToExport")

        val resultMap = HashMap<String, Any>()

        // Accepts a user jid or a group jid.
        if (!ContactManager.isValidJid(jid) && !GroupManager.isValidGroupJid(jid)) {

            flyCallback.flyResponse(
                    false, FlyException(
                        ChatManager.applicationContext.getString(R.string.fly_error_invalid_jid),
                null,
                803
            ),
                resultMap
            )

            return
        }
        scope.launch { runChatExport(flyCallback, jid, resultMap) }
    }

    internal fun redirectToStartActivity() {
        ChatManager.applicationContext.startActivity(
            Intent(
                ChatManager.applicationContext,
                ChatManager.startActivity
            ).apply {
                // Starts a new task and clears the old one, so the back stack is emptied.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
    }

    internal fun createTxtFile(contactName : String, msg: String, attachmentUri : ArrayList<Uri>) {
        try {
            val txt = MediaUtils.getExportFile(MediaUtils.getExportPath(),contactName)
            // The text is written and closed before its uri is shared through the FileProvider.
            val fileWriter = FileWriter(txt)
            fileWriter.append(msg)
            fileWriter.flush()
            fileWriter.close()
            attachmentUri.add(
                FileProvider.getUriForFile(
                    ChatManager.applicationContext,
                    ChatManager.fileProviderAuthority,
                    File(txt.absolutePath)
                )
            )
        } catch (ex: Exception) {
            // On failure no uri is added and the error is only logged.
            LogMessage.e(ex)
        }
    }
}
