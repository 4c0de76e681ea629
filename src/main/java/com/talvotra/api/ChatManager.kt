/*
 * Provides one singleton entry point for chat-screen work: connecting and disconnecting the XMPP
 * session, clearing and deleting chats and messages, forwarding, starring, read receipts, typing
 * states and stored configuration values. Most write operations take the same path. They validate
 * the jid or id list and throw FlyException, send a stanza through FlyXMPP when it is connected
 * and authenticated or else queue an OFFLINE_ACTION row, then update the local MESSAGE,
 * RECENT_CHAT and ROSTER tables. Server media revocation is launched on a coroutine. init must run
 * before anything else, because it fills the lateinit context, Dagger components and daoSession
 * that the other methods read. Configuration setters persist to Prefs, and their getters read back
 * from Prefs and throw when a required value was never set.
 */
package com.talvotra.api

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import com.zalderio.flycommons.ChatTypeEnum
import com.zalderio.flycommons.Constants
import com.zalderio.flycommons.FlyCommons
import com.zalderio.flycommons.FlyExtensions
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.Prefs
import com.zalderio.flycommons.SharedPreferenceManager
import com.zalderio.flycommons.di.component.BaseComponent
import com.zalderio.flycommons.di.component.DaggerBaseComponent
import com.zalderio.flycommons.exception.FlyException
import com.zalderio.flycommons.models.ForwardMessage
import com.zalderio.flynetwork.di.DaggerNetworkComponent
import com.zalderio.flynetwork.di.NetworkComponent
import com.zalderio.webrtc.WebRtcCallService
import com.zalderio.xmpp.FlyXMPP
import com.zalderio.xmpp.StanzaResponseListener
import com.zalderio.xmpp.chat.listener.TypingStatusListener
import com.talvotra.AppUtils
import com.talvotra.DaoSession
import com.talvotra.FlyDatabase
import com.talvotra.FlyDatabaseManager
import com.talvotra.FlyDatabaseManager.MESSAGE
import com.talvotra.FlyDatabaseManager.OFFLINE_ACTION
import com.talvotra.FlyDatabaseManager.OFFLINE_RECEIPTS
import com.talvotra.FlyDatabaseManager.RECENT_CHAT
import com.talvotra.FlyDatabaseManager.ROSTER
import com.talvotra.R
import com.talvotra.SdkLifecycleListener
import com.talvotra.api.broadcast.BroadcastManager
import com.talvotra.api.contacts.ContactManager
import com.talvotra.api.models.ChatMessage
import com.talvotra.api.models.MessageActions
import com.talvotra.di.components.DaggerSdkComponent
import com.talvotra.di.components.SdkComponent
import com.talvotra.model.Message
import com.talvotra.model.Recent
import com.talvotra.model.Roster
import com.talvotra.service.UserOperations
import com.talvotra.utils.ChatUtils
import com.talvotra.utils.DeleteApiUtils
import com.talvotra.utils.ForwardApiUtils
import com.talvotra.utils.MediaChecker
import com.talvotra.utils.MediaMessageSegregator
import com.talvotra.utils.Utils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jivesoftware.smack.android.AndroidSmackInitializer
import org.jivesoftware.smackx.chatstates.ChatState
import org.json.JSONException
import java.io.File

/**
 * Used to control/handle events of chat screen like XMPP connection requests, clear chat, delete and forward messages,
 * clear all conversations.
 */
object ChatManager {
    private const val TAG = "ChatManager"
    /**
     * In-memory copies of the country code and, below, the profile name; only their setters write
     * them, and the matching getters read Prefs rather than these fields.
     */
    @JvmStatic
    private var countryCode: String = FlyExtensions.emptyStringFE()
    /**
     * Profile name of the current user
     */
    @JvmStatic
    private var profileName: String = FlyExtensions.emptyStringFE()
    /**
     * Public flag that this object stores but never reads itself; callers set and check it.
     */
    var isActivityStartedForResult: Boolean = false
    /**
     * Mapping to hold chat states for jids
     */
    private val chatStates = HashMap<String, ChatState>()
    /**
     * Assigned by init. Almost every method reads it for strings, network checks or the clipboard,
     * so calling them before init throws UninitializedPropertyAccessException.
     */
    lateinit var applicationContext: Context
    /**
     * Lets callers check whether init has already assigned applicationContext before using members
     * that depend on it.
     */
    val isInitialised: Boolean
        get() = this::applicationContext.isInitialized


    /**
     * DaoSession, holds Dao classes of various entities which is used to query/insert/delete/update in respective tables/entity
     */
    @JvmStatic
    lateinit var daoSession: DaoSession

    /**
     * holds provider string for file provider features
     */
    lateinit var fileProviderAuthority: String
    /**
     * Activity classes registered by the host app through the setters near the end of the object;
     * they are only stored and handed back here, and none is started by this code.
     */
    private var mediaActivityClass: Class<*>? = null
    @JvmStatic
    private var pinActivityClass: Class<*>? = null
    private var startActivityClass: Class<*>? = null
    /**
     * Jid of the chat the host marks as open through setOnGoingChatUser; it stays empty until that
     * is called.
     */
    private var ongoingChatUserJid: String = ""

    private var biometricActivity: Class<*>? = null

    /**
     * Backing field for callService; null means no override has been registered.
     */
    private var callServiceClass: Class<*>? = null

    /**
     * The getter falls back to WebRtcCallService when nothing was set, so it never returns null
     * even though the type allows it; setting null restores that default.
     */
    @JvmStatic
    var callService: Class<*>?
        get() = when (callServiceClass) {
            null -> WebRtcCallService::class.java
            else -> callServiceClass
        }
        set(value) {
            callServiceClass = value
        }

    private var settingsActivity: Class<*>? = null

    /**
     * Exception handler for use with coroutine scopes
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        exception.printStackTrace()
        // Used by coroutines launched with it; exceptions escaping them are printed here instead
        // of reaching the thread's uncaught-exception handler. The operation's own listener is not
        // notified from this handler.
        println("Coroutine Exception ChatManager:  $exception")
    }

    /**
     * True if media encryption is enabled, default false
     */
    @JvmStatic
    private var mediaEncryptionEnabled: Boolean = false

    /**
     * Dagger graphs built by initializeSdkComponent during init; sdkComponent supplies the API
     * interface that DeleteApiUtils uses to reach the server.
     */
    @JvmStatic
    lateinit var sdkComponent: SdkComponent
    @JvmStatic
    lateinit var baseComponent: BaseComponent
    @JvmStatic
    lateinit var networkComponent: NetworkComponent

    /**
     * Optional helper supplied by the host app; it remains null until setMediaNotificationHelper
     * is called.
     */
    internal var mediaNotificationHelper: MediaNotificationHelper? = null

    /**
     * Calculates the device width for using in media preview screen
     *
     */
    @JvmStatic
    fun calculateAndStoreDeviceWidth() {
        // Keeps 70% of the full display width in pixels, truncated to an Int; for example a 1080
        // px wide screen stores 756. Resources.getSystem() is used, so no Context is needed for
        // the metrics.
        val deviceWidth = (Resources.getSystem().displayMetrics.widthPixels * 0.7).toInt()
        // Stored under the DEVICE_WIDTH key; any reader must use the same key.
        SharedPreferenceManager.instance.storeInt("DEVICE_WIDTH", deviceWidth)
    }

    /**
     * Clears all the conversations of the current user on the server.
     *
     * @param chatActionListener ChatActionListener to trigger action callback of the current operation.
     */
    @JvmStatic
    @Throws(FlyException::class)
    fun clearAllConversation(chatActionListener: ChatActionListener) {
        LogMessage.d(TAG, "#chat#group clearAllConversation()")
        // Fails fast with error code 803 when there is no network, because this operation has no
        // offline queue, unlike clearChat.
        if (!AppUtils.isNetConnected(applicationContext)) {
            throw FlyException(applicationContext.getString(com.zalderio.flycommons.R.string.fly_no_internet_toast_message), 803)
        }
        // Runs on GlobalScope so the method returns at once. The caller learns the outcome only
        // through ClearAllConversationRevokeListener or the catch below, which reports false.
        GlobalScope.launch(exceptionHandler) {
            try {
                val deleteApiUtils = DeleteApiUtils()
                deleteApiUtils.deleteType = DeleteApiUtils.DeleteType.DELETE_ALL_CONVERSATION
                deleteApiUtils.setRevokeListener(ClearAllConversationRevokeListener(chatActionListener))
                // revokeAccess sends the request with the API calls exposed by sdkComponent, which
                // is why init must have built the components first.
                deleteApiUtils.revokeAccess(sdkComponent.exposeApiCalls())
            } catch (e: Exception) {
                LogMessage.e(TAG, e.message)
                chatActionListener.onResponse(false, "clearAllConversation API failure")
            }
        }
    }

    @JvmStatic
    @Throws(FlyException::class)
    fun clearChat(toJid: String, chatTypeEnum: ChatTypeEnum, clearChatExceptStarredMessages: Boolean, listener: ChatActionListener) {
        // Only isValidJid is checked, so the jid must pass that test even for group chats.
        if (!ContactManager.isValidJid(toJid)) {
            throw FlyException(applicationContext.getString(R.string.fly_error_invalid_jid), null, 803)
        }
        // The server takes the keep-starred flag as a string: "1" keeps starred messages and "0"
        // clears everything.
        val skipFavouriteString = if (clearChatExceptStarredMessages) "1" else "0"
        // Group chats go into the clear stanza with type "normal". Every other chat type sends its
        // enum name; for example ChatTypeEnum.chat sends "chat".
        val chatType = if (chatTypeEnum == ChatTypeEnum.groupchat) "normal" else chatTypeEnum.toString()
        try {
            if (FlyXMPP.isConnectedAndAuthenticated()) {
                // Only the local part of the jid is sent; for user@host the stanza carries "user".
                // The same arguments are reused for the offline row on failure.
                FlyXMPP.getXMPPController().sendClearMessage(toJid.split("@")[0], chatType, skipFavouriteString, "1", object : StanzaResponseListener {
                    override fun onFailure(message: String) {
                        listener.onResponse(false, "clear chat failure")
                        // On server failure the listener gets false, and the same clear request is
                        // queued as an offline action so it can be replayed later.
                        OFFLINE_ACTION.insertOfflineClearConversation(toJid, chatType, skipFavouriteString, "1", "com.zalderio.clear.messages")
                    }

                    override fun onSuccess(resultData: Any?) {
                        listener.onResponse(true, "clear chat success")
                    }
                })
            } else {
                // When not connected nothing is sent and the listener is never called; the request
                // exists only as an offline row.
                OFFLINE_ACTION.insertOfflineClearConversation(toJid, chatType, skipFavouriteString, "1", "com.zalderio.clear.messages")
            }
            // Local cleanup does not wait for the stanza callback. The local chat is cleared even
            // if the server later reports failure.
            RECENT_CHAT.clearRecentChatMessage(toJid)
            // The local deletion mirrors the flag sent to the server: the keep-starred case calls
            // deleteLeastLikedMessagesOfUser instead of removing every message of the user.
            if (clearChatExceptStarredMessages) {
                MESSAGE.deleteLeastLikedMessagesOfUser(toJid)
            } else {
                MESSAGE.deleteMessagesOfUser(toJid)
            }
            // Media access is revoked with the chat type's enum name, so group chats pass
            // "groupchat" here and keep the full group jid.
            revokeMediaAccess(toJid, chatTypeEnum.toString(), clearChatExceptStarredMessages)
        } catch (e: Exception) {
            // Any exception in the steps above is logged and swallowed. The listener is not called
            // for it, and the steps after the failing one are skipped.
            LogMessage.e(e)
        }
    }


    /**
     * Used to close the XMPP connection.
     * @return Boolean
     */
    @Deprecated(message = "Use ChatManager.disconnect()")
    @JvmStatic
    fun closeXMPPConnection(): Boolean {
        // The logout flag is saved before the disconnect is launched, so it is set by the time
        // this returns even though the disconnect itself runs later on GlobalScope. The return
        // value is always true.
        LogMessage.v(TAG, "closeXMPPConnection() set IS_LOGOUT -> true")
        Prefs.save("is_logout", true)
        GlobalScope.launch { ChatConnectionManager.disconnect() }
        return true
    }

    /**
     * Used to close the XMPP connection.
     * @return Boolean
     */
    @JvmStatic
    fun disconnect(): Boolean {
        LogMessage.v(TAG, "disconnect() set IS_LOGOUT -> true")
        Prefs.save("is_logout", true)
        // Same as closeXMPPConnection but on an IO-dispatcher scope. The returned true does not
        // reflect whether the disconnect succeeded.
        CoroutineScope(Dispatchers.IO).launch { ChatConnectionManager.disconnect() }
        return true
    }

    /**
     * Check all tables and delete all rows
     */
    @JvmStatic
    private fun deleteAllTables() {
        // Walks every DAO registered in the session, so an entity added to the session is emptied
        // without changing this loop.
        for (dao in daoSession.allDaos) {
            dao.deleteAll()
        }
    }


    /**
     * Removes only the local files of media messages and leaves the message rows to the caller.
     * Every id must still exist in MESSAGE, because the non-null assertion throws
     * NullPointerException for a missing one.
     */
    private fun deleteMediaMessageFromStorage(messageIds: List<String>) {
        messageIds.forEach {
            val msg = MESSAGE.getMessage(it)!!
            if (msg.isMediaMessage()) {
                val filePath = msg.getMessageDetail().media.localPath
                val file = File(filePath)
                // Files already gone are skipped; the result of delete is only logged.
                if (file.exists()) {
                    Log.d(TAG, "File deleted: ${file.delete()}")
                }
            }
        }
    }

    @JvmStatic
    @Throws(FlyException::class, JSONException::class)
    fun deleteMessagesForEveryone(jid: String, messageIdList: List<String>, deleteChatType: DeleteChatType, isMediaDelete: Boolean, listener: ChatActionListener) {
        // Accepts either a user jid or a group jid. An invalid jid or an empty id list throws
        // error 803 before anything is changed.
        if (!ContactManager.isValidJid(jid) && !GroupManager.isValidGroupJid(jid)) {
            throw FlyException(applicationContext.getString(R.string.fly_error_invalid_jid), null, 803)
        }
        if (messageIdList.isEmpty()) {
            throw FlyException("Message id list can't be empty", null, 803)
        }
        val selectedMessagesWithMedia = ArrayList<String>()
        // Clears the starred state of every selected message before the recall runs.
        MESSAGE.updateMessageFavouriteOrUnFavouriteStatus(messageIdList, false)
        // MediaMessageSegregator picks out the ids that carry media; only those need their
        // server-side media access revoked.
        selectedMessagesWithMedia.addAll(MediaMessageSegregator(messageIdList).clickedMessagesWithMedia)
        if (selectedMessagesWithMedia.isNotEmpty()) {
            if (AppUtils.isNetConnected(applicationContext)) {
                // The background revoke takes the chat type and user from the first media id only,
                // so the list is expected to come from the single chat named by jid.
                revokeAccessForMediaMessages(selectedMessagesWithMedia.toList())
            } else {
                // Offline, the ids are joined with commas and queued as a revoke-media action; for
                // example ["a","b"] becomes "a,b".
                OFFLINE_ACTION.insertOfflineDeleteMessages(TextUtils.join(",", selectedMessagesWithMedia), jid,
                        deleteChatType.toString(), "com.zalderio.revokemediaaccess")
            }
        }
        // Recall covers every selected id, media or not, using the delete chat type's name as the
        // chat type.
        deleteRecallMessages(jid, deleteChatType.toString(), messageIdList)
        selectedMessagesWithMedia.clear()
        // Files are removed while the rows still exist, because deleteMediaMessageFromStorage
        // looks each message up.
        if (isMediaDelete) {
            deleteMediaMessageFromStorage(messageIdList)
        }
        // The recent entry is saved again. When archive settings are disabled, it is also forced
        // out of the archive.
        val recentChatOfUser = RECENT_CHAT.getRecentChatOfUser(jid)
        if (!FlyCore.isArchivedSettingsEnabled()) {
            recentChatOfUser.setArchive(false)
        }
        RECENT_CHAT.updateRecentChat(recentChatOfUser)
        // Success is reported as soon as the local work is done, not when the server answers the
        // recall or revoke requests.
        listener.onResponse(true, "success")
    }

    @JvmStatic
    @Throws(FlyException::class, JSONException::class)
    fun deleteMessagesForMe(jid: String, messageIdList: List<String>, deleteChatType: DeleteChatType, isMediaDelete: Boolean, listener: ChatActionListener) {
        // Same validation as deleteMessagesForEveryone: user or group jid, non-empty list, error
        // 803 otherwise.
        if (!ContactManager.isValidJid(jid) && !GroupManager.isValidGroupJid(jid)) {
            throw FlyException(applicationContext.getString(R.string.fly_error_invalid_jid), null, 803)
        }
        if (messageIdList.isEmpty()) {
            throw FlyException("Message id list can't be empty", null, 803)
        }
        // As in clearChat, group chats go to the server as "normal".
        val chatType = if (deleteChatType == DeleteChatType.groupchat) "normal" else deleteChatType.toString()
        val messageIds = TextUtils.join(",", messageIdList)
        // The stanza is sent only when both the network and the XMPP session are up. Otherwise the
        // comma-joined ids are queued, and the listener is never called on that path.
        if (AppUtils.isNetConnected(applicationContext) && FlyXMPP.isConnectedAndAuthenticated()) {
            FlyXMPP.getXMPPController().sendDeleteMessage(jid, messageIds, chatType, object : StanzaResponseListener {
                override fun onFailure(message: String) {
                    listener.onResponse(false, "deleteMessagesForMe failure")
                }

                override fun onSuccess(resultData: Any?) {
                    listener.onResponse(true, "deleteMessagesForMe success")
                }
            })
        } else {
            OFFLINE_ACTION.insertOfflineDeleteMessages(messageIds, jid, chatType, "com.zalderio.delete.messages")
        }
        // Files must be deleted before deleteMessages. deleteMediaMessageFromStorage reads each
        // message from MESSAGE, and after the rows are gone that lookup would hit the non-null
        // assertion.
        if (isMediaDelete) {
            deleteMediaMessageFromStorage(messageIdList)
        }
        MESSAGE.deleteMessages(messageIdList)
        // After deletion, the newest remaining message becomes the recent entry's message. If none
        // remain, mid is set to null and msgTime keeps its old value.
        val lastMessage = MESSAGE.getLastMessage(jid)
        val recentChatOfUser = RECENT_CHAT.getRecentChatOfUser(jid)
        if (!FlyCore.isArchivedSettingsEnabled()) {
            recentChatOfUser.setArchive(false)
        }
        recentChatOfUser.setMid(lastMessage?.mid)
        if (lastMessage != null) {
            recentChatOfUser.setMsgTime(lastMessage.msgTime)
        }
        RECENT_CHAT.updateRecentChat(recentChatOfUser)
    }

    /**
     * Used to delete the recalled messages.
     *
     * @param toJid          The jid to which the recalled messages to be delete.
     * @param chatType       Specifies the type of the clear chat
     * @param markedMessages List of Recalled messages to be deleted.
     */
    private fun deleteRecallMessages(toJid: String, chatType: String, markedMessages: List<String>) {
        // The stored message's chatType, not the chatType argument, decides between group and
        // one-to-one recall. The argument is only handed on to the listeners and offline rows.
        LogMessage.v("ChatManager", "#chat #group deleteRecallMessages")
        markedMessages.forEach {
            val messageData = MESSAGE.getMessage(it)
            // Each id gets its own recall stanza or its own offline row, under separate action
            // tags for group and single recall.
            if ("groupchat" == messageData.chatType) {
                if (FlyXMPP.isConnectedAndAuthenticated()) {
                    FlyXMPP.getXMPPController().sendGroupRecallStatus(toJid, "recall", it, GroupRecallStatusListener(it, toJid, chatType))
                } else {
                    //Add id's to the offline database.
                    FlyDatabaseManager.OFFLINE_ACTION.insertOfflineRecallMessages(it, toJid, chatType, "com.zalderio.grouprecall")
                }
            } else {
                if (FlyXMPP.isConnectedAndAuthenticated()) {
                    FlyXMPP.getXMPPController().sendRecallStatusForSingleChat(it, toJid, SingleChatRecallStatusListener(it, toJid, chatType))
                } else {
                    //Add id's to the offline database.
                    FlyDatabaseManager.OFFLINE_ACTION.insertOfflineRecallMessages(it, toJid, chatType, "com.zalderio.sendrecall")
                }
            }
        }
        // Local recalled content is written for all ids right away, without waiting for any recall
        // acknowledgement.
        MESSAGE.updateRecallMessageContent(markedMessages)
    }


    @JvmStatic
    @Throws(FlyException::class, JSONException::class)
    fun deleteRecentChats(recentChatJidList: List<String>, chatActionListener: ChatActionListener) {
        // Deletes whole conversations. An empty list throws, and each jid must pass isValidJid and
        // have a roster row.
        if (recentChatJidList.isEmpty()) {
            throw FlyException("JID list can't be empty", null, 803)
        }
        // Maps each chat to its roster type for the single revoke request after the loop.
        // Non-group chats are keyed by Utils.getIdFromJid(jid) and groups by the full jid, and a
        // later jid with the same key replaces the earlier entry.
        val toUsers = HashMap<String, String>()
        for (jid in recentChatJidList) {
            // Validation happens inside the loop. Jids before an invalid one have already been
            // sent or queued when the exception is thrown.
            if (!ContactManager.isValidJid(jid)) {
                throw FlyException(applicationContext.getString(R.string.fly_error_invalid_jid), null, 803)
            }
            // A jid with no roster row throws NullPointerException here and stops the remaining
            // jids.
            val chatType = ROSTER.getRoster(jid)!!.rosterType
            if ("groupchat" != chatType) {
                toUsers[Utils.getIdFromJid(jid)] = chatType
            } else {
                toUsers[jid] = chatType
            }
            val splitJid = jid.split("@")
            if (FlyXMPP.isConnectedAndAuthenticated()) {
                // Both flags are "0", so starred messages are not kept. The listener is called
                // once per jid; three jids give three responses.
                FlyXMPP.getXMPPController().sendClearMessage(splitJid[0], chatType, "0", "0", object : StanzaResponseListener {
                    override fun onFailure(message: String) {
                        chatActionListener.onResponse(false, "deleteRecentChat failure for jid: ${splitJid[0]}")
                        OFFLINE_ACTION.insertOfflineClearConversation(splitJid[0], chatType, "0", "0", "com.zalderio.clear.messages")
                    }

                    override fun onSuccess(resultData: Any?) {
                        chatActionListener.onResponse(true, "deleteRecentChat success jid: ${splitJid[0]}")
                    }
                })
                // continue skips the offline insert below, which is reached only when the session
                // is not connected and authenticated.
                continue
            }
            OFFLINE_ACTION.insertOfflineClearConversation(splitJid[0], chatType, "0", "0", "com.zalderio.clear.messages")
        }
        // One revoke request covers all chats. Offline, the map's keys and values are each joined
        // with commas; HashMap iterates both in the same order, so the two lists line up pairwise.
        if (AppUtils.isNetConnected(applicationContext)) {
            GlobalScope.launch(exceptionHandler) {
                try {
                    val deleteApiUtils = DeleteApiUtils()
                    deleteApiUtils.deleteType = DeleteApiUtils.DeleteType.DELETE_MULTIPLE_CONVERSATION
                    deleteApiUtils.toUsers = toUsers
                    deleteApiUtils.isStarred = false
                    deleteApiUtils.setRevokeListener(DeleteRecentChatsRevokeListener())
                    deleteApiUtils.revokeAccess(sdkComponent.exposeApiCalls())
                } catch (e: Exception) {
                    LogMessage.e(TAG, e.message)
                }
            }
        } else {
            OFFLINE_ACTION.insertOfflineMediaRevokeAccess(TextUtils.join(",", toUsers.keys), TextUtils.join(",", toUsers.values),
                    false, "com.zalderio.clearmultipleconversation")
        }
        // Local deletion runs last and does not depend on any server result.
        deleteSelectedRecent(recentChatJidList)
    }

    @Throws(JSONException::class)
    private fun deleteSelectedRecent(recentList: List<String>) {
        // For each jid, removes its messages and recent entry, and for broadcast rosters also
        // deletes the broadcast. ROSTER.getRoster is called after the other deletions, so the
        // roster row must still exist then.
        for (i1 in recentList.indices) {
            //clear messages of chat
            MESSAGE.deleteMessagesOfUser(recentList[i1])
            //delete recent chat
            RECENT_CHAT.deleteRecentChat(recentList[i1])
            //Delete the broadcast if the chat is of broadcast type
            if (ROSTER.getRoster(recentList[i1]).rosterType == "broadcast") {
                // Broadcast deletion needs a full jid, so an id without '@' is turned into one
                // with Utils.getJidFromUser.
                var BJId = recentList[i1]
                if (!recentList[i1].contains("@")) {
                    BJId = Utils.getJidFromUser(recentList[i1])
                }
                // Deletes the broadcast directly when online, otherwise queues it as an offline
                // delete action.
                if (AppUtils.isNetConnected(applicationContext)) {
                    BroadcastManager.deleteBroadcast(BJId)
                } else {
                    OFFLINE_ACTION.insertOfflineDeleteGroupOrBroadCast(BJId, "com.zalderio.delete.broadcast")
                }
            }
        }
    }

    @JvmStatic
    fun enableDebugLogging(enable: Boolean) {
        // Switches both the logger and the shared FlyCommons flag so both modules agree. init
        // calls this with false each time it runs.
        LogMessage.enableDebugLogging(enable)
        FlyCommons.isDebugEnabled = enable
    }

    @JvmStatic
    fun enableMobileNumberLogin(mobileNumberLogin: Boolean) {
        // Read back by isMobileNumberLoginEnabled, which decides whether a country code is
        // required by setUserCountryISOCode and getUserCountryISOCode.
        Prefs.save("enable_mobile_number_login", mobileNumberLogin)
    }

    @JvmStatic
    @Throws(FlyException::class)
    fun forwardMessages(messageIds: List<String>, toUser: String, chatType: ChatTypeEnum, listener: ChatActionListener) {
        // Forwarding always needs the network. Offline, empty ids or an invalid target throw error
        // 803 in that order.
        if (!AppUtils.isNetConnected(applicationContext)) {
            throw FlyException(applicationContext.getString(com.zalderio.flycommons.R.string.fly_no_internet_toast_message), 803)
        }
        if (messageIds.isEmpty()) {
            throw FlyException("messageId list can't be empty", null, 803)
        }
        if (!ContactManager.isValidJid(toUser) && !GroupManager.isValidGroupJid(toUser)) {
            throw FlyException(applicationContext.getString(R.string.fly_error_invalid_jid), 803)
        }
        val selectedMessagesWithMedia = ArrayList<String>()
        val selectedMessagesWithoutMedia = ArrayList<String>()
        val mediaMessageSegregator = MediaMessageSegregator(messageIds)
        selectedMessagesWithMedia.addAll(mediaMessageSegregator.clickedMessagesWithMedia)
        selectedMessagesWithoutMedia.addAll(mediaMessageSegregator.clickedMessagesWithoutMedia)
        // The two branches exclude each other. A mixed selection takes the media path, and
        // requestForwardAccess still includes the non-media ids in the server list it builds.
        if (selectedMessagesWithMedia.isNotEmpty()) {
            // This try covers only building and launching the request. Failures after the
            // coroutine starts are outside it and reach the listener only through onAccessGranted.
            try {
                requestForwardAccess(messageIds, selectedMessagesWithMedia, toUser, chatType.toString(), object : ForwardApiUtils.OnAccessGranted {
                    override fun onAccessGranted(updatedForwardMessages: List<ForwardMessage>?, isSuccessful: Boolean) {
                        if (isSuccessful) {
                            ChatUtils.forwardMessagesWithMedia(updatedForwardMessages, applicationContext)
                            listener.onResponse(true, "media messages forwarding success")
                        } else {
                            listener.onResponse(false, applicationContext.getString(com.zalderio.flycommons.R.string.fly_media_forward_failure_message))
                        }
                    }
                })
            } catch (e: Exception) {
                LogMessage.e(TAG, e.message)
                listener.onResponse(false, applicationContext.getString(com.zalderio.flycommons.R.string.fly_media_forward_failure_message))
            }
        } else if (selectedMessagesWithoutMedia.isNotEmpty()) {
            val messages = ArrayList<Message>()
            for (messageId in selectedMessagesWithoutMedia) {
                messages.add(MESSAGE.getMessage(messageId))
            }
            // Sorting by msgTime forwards messages in the order they were sent, not the order in
            // which they were selected.
            messages.sortBy { it.msgTime }
            ChatUtils.forwardMessages(messages, toUser, chatType.toString(), applicationContext)
            listener.onResponse(true, "forward messages success")
        }
    }

    @JvmStatic
    @Throws(FlyException::class)
    fun forwardMessagesToMultipleUsers(messageIds: List<String>, jidList: List<String>, listener: ChatActionListener) {
        // Same checks as forwardMessages except that the jids are not validated; unknown jids get
        // a temporary roster instead.
        if (!AppUtils.isNetConnected(applicationContext)) {
            throw FlyException(applicationContext.getString(com.zalderio.flycommons.R.string.fly_no_internet_toast_message), 803)
        }
        if (messageIds.isEmpty()) {
            throw FlyException("messageId list can't be empty", null, 803)
        }
        if (jidList.isEmpty()) {
            throw FlyException("Jid List can't be empty", null, 803)
        }
        val selectedMessagesWithMedia = ArrayList<String>()
        val selectedMessagesWithoutMedia = ArrayList<String>()
        val mediaMessageSegregator = MediaMessageSegregator(messageIds)
        selectedMessagesWithMedia.addAll(mediaMessageSegregator.clickedMessagesWithMedia)
        selectedMessagesWithoutMedia.addAll(mediaMessageSegregator.clickedMessagesWithoutMedia)
        // getRostersList stops at the first exception and returns what it collected, so
        // rostersList can be shorter than jidList.
        val rostersList = getRostersList(ArrayList(), jidList)
        if (selectedMessagesWithMedia.isNotEmpty()) {
            try {
                requestForwardAccess(messageIds, selectedMessagesWithMedia, rostersList, object : ForwardApiUtils.OnAccessGranted {
                    override fun onAccessGranted(updatedForwardMessages: List<ForwardMessage>?, isSuccessful: Boolean) {
                        if (isSuccessful) {
                            ChatUtils.forwardMessagesWithMedia(updatedForwardMessages, applicationContext)
                            listener.onResponse(true, "media messages forwarding success")
                        } else {
                            listener.onResponse(false, applicationContext.getString(com.zalderio.flycommons.R.string.fly_media_forward_failure_message))
                        }
                    }
                })
            } catch (e: Exception) {
                LogMessage.e(TAG, e.message)
                listener.onResponse(false, applicationContext.getString(com.zalderio.flycommons.R.string.fly_media_forward_failure_message))
            }
        } else if (selectedMessagesWithoutMedia.isNotEmpty()) {
            val messages = ArrayList<Message>()
            for (messageId in selectedMessagesWithoutMedia) {
                messages.add(MESSAGE.getMessage(messageId))
            }
            messages.sortBy { it.msgTime }
            // Every recipient gets the same sorted list, and each uses its own roster type as the
            // chat type.
            for (roster in rostersList) {
                ChatUtils.forwardMessages(messages, roster.jid, roster.rosterType, applicationContext)
            }
            listener.onResponse(true, "forward messages success")
        }
    }

    /**
     * Returns a list of message belongs to document, in the given jid [jid]
     *
     * @param jid - The user/group jid
     */
    @JvmStatic
    @Throws(FlyException::class)
    fun getDocsMessages(jid: String): List<ChatMessage> {
        // Only isValidJid is checked here, unlike the delete methods, which also accept jids that
        // pass isValidGroupJid. The link and media getters below follow the same rule.
        if (!ContactManager.isValidJid(jid)) {
            throw FlyException(applicationContext.getString(R.string.fly_error_invalid_jid), 803)
        }
        val docsMessages = MESSAGE.getDocsMessages(jid)
        // Converts the stored rows to the public ChatMessage model.
        return FlyMessenger.mapToChatMessages(docsMessages)
    }

    /**
     * Returns a list of message belongs to link, in the given jid [jid]
     *
     * @param jid - The user/group jid
     */
    @JvmStatic
    @Throws(FlyException::class)
    fun getLinkMessages(jid: String): List<ChatMessage> {
        if (!ContactManager.isValidJid(jid)) {
            throw FlyException(applicationContext.getString(R.string.fly_error_invalid_jid), 803)
        }
        val textLinkMessages = MESSAGE.getTextLinkMessages(jid)
        return FlyMessenger.mapToChatMessages(textLinkMessages)
    }

    @JvmStatic
    fun getMediaEncryption(): Boolean {
        // Reads the persisted value, not the mediaEncryptionEnabled field that setMediaEncryption
        // also sets.
        return Prefs.getBoolean("media_encryption")
    }

    /**
     * Returns the media folder name,
     */
    @JvmStatic
    fun getMediaFolderName(): String {
        // An unset or empty folder name throws error 799 instead of being returned, so
        // setMediaFolderName must be called first.
        return if (Prefs.getString("folder_name").isEmpty()) {
            throw FlyException("Folder Name cannot be empty. Set folder name by calling ChatManager.setMediaFolderName()", 799)
        } else {
            Prefs.getString("folder_name")
        }
    }

    /**
     * Returns a list of message belongs to media, in the given jid [jid]
     *
     * @param jid - The user/group jid
     */
    @JvmStatic
    @Throws(FlyException::class)
    fun getMediaMessages(jid: String): List<ChatMessage> {
        if (!ContactManager.isValidJid(jid)) {
            throw FlyException(applicationContext.getString(R.string.fly_error_invalid_jid), 803)
        }
        val mediaMessages = MESSAGE.getMediaMessages(jid)
        return FlyMessenger.mapToChatMessages(mediaMessages)
    }

    /**
     * Returns message IV key
     */
    @JvmStatic
    @Throws(FlyException::class)
    fun getMessageIVKey(): String {
        // Like the folder name, an empty IV key throws error 799 rather than being returned.
        return if (Prefs.getString("i_vector").isEmpty()) {
            throw FlyException("Message IV Key cannot be empty. Set message iv key by calling ChatManager.setMessageIVKey()", 799)
        } else {
            Prefs.getString("i_vector")
        }
    }

    /**
     * Returns the actions that are possible for the given messages
     *
     * @param messageIdList List of selected message ids
     */
    @Throws(FlyException::class)
    fun getMessageActions(messageIdList: List<String>): MessageActions {
        // Builds the allowed actions for a selection by scanning each message and switching
        // permissions off once any message rules them out. Each is*Checked flag records that its
        // permission has already been decided, so later messages skip that test.
        LogMessage.v(TAG, "#chat #group getMessageActions messageIdList => $messageIdList")
        if (messageIdList.isEmpty()) {
            throw FlyException(applicationContext.getString(R.string.fly_error_message_id_list_cannot_empty), 803)
        }
        var isTextChecked = false
        var isForwardChecked = false
        var canBeFavourite = true
        var canBeUnFavourite = true
        var canBeShared = true
        var canBeForwarded = true
        var canBeCopied = true
        var isShareChecked = false
        var isFavouriteChecked = false
        var isUnFavouriteChecked = false
        var isRecalledMessageSelected = false
        for (messageId in messageIdList) {
            val message = MESSAGE.getMessage(messageId)
            // Ids with no stored message are logged and ignored. A list of only unknown ids leaves
            // every permission at its starting value.
            if (message == null) {
                LogMessage.d(TAG, applicationContext.getString(R.string.fly_error_message_not_available) + " message id => " + messageId)
                continue
            }
            // A recalled message ends the scan at once, and messageActions is later returned with
            // none of its fields set, whatever the other messages are.
            if (message.isRecalled()) {
                isRecalledMessageSelected = true
                break
            }
            // Copy needs every message to be text; the first non-text message turns it off.
            if (!isTextChecked && !message.isTextMessage()) {
                isTextChecked = true
                canBeCopied = false
            }
            // Forward is turned off by a sent message still in status "N", or by a media message
            // whose file is not on the device.
            if (!isForwardChecked && (message.isSender && message.status == "N"
                            || message.isMediaMessage() && !MediaChecker.checkIfMediaFileExists(message))) {
                isForwardChecked = true
                canBeForwarded = false
            }
            // Share needs every message to be media with its file present.
            if (!isShareChecked && (!message.isMediaMessage()
                            || message.isMediaMessage() && !MediaChecker.checkIfMediaFileExists(message))) {
                canBeShared = false
                isShareChecked = true
            }
            // Favourite is turned off by an already starred message or by media without its file.
            // Because && binds before ||, the file test runs on every message regardless of
            // isFavouriteChecked.
            if (!isFavouriteChecked && message.isStarred()
                    || message.isMediaMessage() && !MediaChecker.checkIfMediaFileExists(message)) {
                canBeFavourite = false
                isFavouriteChecked = true
            }
            // Unfavourite stays allowed only when every scanned message is starred.
            if (!isUnFavouriteChecked && !message.isStarred()) {
                canBeUnFavourite = false
                isUnFavouriteChecked = true
            }
        }
        var canBeReplied = true
        val canShowMessageInfo: Boolean
        val canShowMessageReport: Boolean
        // Reply, info and report describe one message. A selection of two or more turns them off,
        // and copy as well.
        if (messageIdList.size == 1) {
            val message = MESSAGE.getMessage(messageIdList.first())
            if (!isRecalledMessageSelected) {
                // Reply is blocked only for a message the user sent that is still in status "N".
                canBeReplied = !message.isSender || message.status != "N"
                // Info is offered only for the user's own sent messages past status "N" that are
                // not recalled and, if media, still have the file. Report is offered only for
                // messages the user did not send.
                canShowMessageInfo = message.isSender && message.status != "N" && !message!!.isRecalled()
                        && (!message.isMediaMessage() || MediaChecker.checkIfMediaFileExists(message))
                canShowMessageReport = !message.isSender
            } else {
                canShowMessageReport = true
                canShowMessageInfo = true
            }
        } else {
            canShowMessageReport = false
            canBeReplied = false
            canShowMessageInfo = false
            canBeCopied = false
        }
        val messageActions = MessageActions()
        // With a recalled message selected, the MessageActions defaults are returned unchanged.
        if (!isRecalledMessageSelected) {
            messageActions.canBeCopied = canBeCopied
            messageActions.canBeForwarded = canBeForwarded
            messageActions.canBeShared = canBeShared
            messageActions.canBeFavourite = canBeFavourite
            messageActions.canBeUnFavourite = canBeUnFavourite
            messageActions.canBeReplied = canBeReplied
            messageActions.canShowMessageInfo = canShowMessageInfo
            messageActions.canShowMessageReport = canShowMessageReport
        }
        return messageActions
    }


    @JvmStatic
    @Throws(FlyException::class)
    fun getProfileIVKey(): String {
        // Same rule as the message IV key: empty throws error 799.
        return if (Prefs.getString("profile_i_vector").isEmpty()) {
            throw FlyException("Profile IV Key cannot be empty. Set profile iv key by calling ChatManager.setProfileIVKey()", 799)
        } else {
            Prefs.getString("profile_i_vector")
        }
    }

    @JvmStatic
    fun getRecentChats(): MutableList<Recent> {
        // Reads RECENT_CHAT.recentChats on each call.
        return RECENT_CHAT.recentChats
    }

    /**
     * Appends a roster for every jid to the passed list and returns that same list. A missing
     * roster is inserted as a temporary one of type "chat" and then read back. Any exception ends
     * the loop quietly and keeps the rosters gathered so far.
     */
    private fun getRostersList(rosterList: ArrayList<Roster>, jidList: List<String>): List<Roster> {
        try {
            for (jid in jidList) {
                val roster = ROSTER.getRoster(jid)
                if (roster != null) {
                    rosterList.add(roster)
                    continue
                }
                UserOperations.insertTempRoster(jid, "chat")
                rosterList.add(ROSTER.getRoster(jid))
            }
        } catch (e: Exception) {
            // returns the rosters collected so far
        }
        return rosterList
    }

    @JvmStatic
    @Throws(FlyException::class)
    fun getUserCountryISOCode(): String {
        // Throws only when mobile number login is on and no code is stored. Otherwise the stored
        // value is returned as is, possibly empty.
        if (isMobileNumberLoginEnabled() && Prefs.getString("countryCode").isEmpty()) {
            throw FlyException("Country code cannot be empty. Set country code by calling ChatManager.setUserCountryISOCode()", 799)
        }
        return Prefs.getString("countryCode")
    }

    @JvmStatic
    @Throws(FlyException::class)
    fun getUserProfileName(): String {
        // An unset profile name throws error 799, so setUserProfileName must be called first.
        return if (Prefs.getString("profile_name").isEmpty()) {
            throw FlyException("Profile Name  cannot be empty. Set profile name by calling ChatManager.setUserProfileName()", 799)
        } else {
            Prefs.getString("profile_name")
        }
    }

    /**
     * Builds the three Dagger graphs from applicationContext, so it must run after init has set
     * that field.
     */
    private fun initializeSdkComponent() {
        LogMessage.v(TAG, "component initialization")
        sdkComponent = DaggerSdkComponent.builder().applicationContext(applicationContext).build()
        baseComponent = DaggerBaseComponent.builder().applicationContext(applicationContext).build()
        networkComponent = DaggerNetworkComponent.builder().applicationContext(applicationContext).build()
    }

    @JvmStatic
    fun isMobileNumberLoginEnabled(): Boolean {
        return Prefs.getBoolean("enable_mobile_number_login")
    }

    /**
     * Used to check whether a chat is muted or unmuted.
     *
     * @param jid The to whom the chat you want to know the mute status.
     * @return boolean - method return muted status of the chat.
     */
    @JvmStatic
    fun isMuted(jid: String): Boolean {
        LogMessage.v(TAG, "#chat #group isMuted jid => $jid")
        var isMuted = false
        // Empty jids and jids without a roster row both report not muted.
        if (!TextUtils.isEmpty(jid)) {
            val roster = ROSTER.getRoster(jid)
            if (roster != null && roster.isMute) {
                isMuted = true
            }
        }
        return isMuted
    }

    @JvmStatic
    fun isTrailLicenceKey(): Boolean {
        return Prefs.getBoolean("is_trial_licence_key")
    }

    @JvmStatic
    fun logoutWebUser(webUserToken: String) {
        // Launched on GlobalScope without exceptionHandler, so this returns before the logout
        // request is sent.
        GlobalScope.launch { FlyXMPP.getXMPPController().logoutWebUser(webUserToken) }
    }

    /**
     * Used for making the XMPP Connection with the given Username and Password.
     *
     * @return boolean - Returns true if connection request successfully executed. (Note that,returning true doesn’t mean the XMPP connection succeeded because connection success is based on other factors like username and password is valid or not,Server is up or connected or not)
     */
    @Deprecated(message = "Use ChatManager.connect()")
    @JvmStatic
    @Throws(Exception::class)
    fun makeXMPPConnection(): Boolean {
        // The logout flag is cleared first, so even a call that returns false undoes an earlier
        // disconnect. Network, stored credentials and login state are then checked in that order,
        // and the first failure returns false.
        LogMessage.i(TAG, "makeXMPPConnection() set IS_LOGOUT -> false")
        if (applicationContext == null) {
            throw Exception("ChatManager.init() should be called first")
        }
        val sharedPreferenceManager = SharedPreferenceManager.instance
        sharedPreferenceManager.storeBoolean("is_logout", false)
        val username: CharSequence = sharedPreferenceManager.getString("username")
        val password: CharSequence = sharedPreferenceManager.getString("password")
        if (!AppUtils.isNetConnected(applicationContext)) {
            LogMessage.e(TAG, "makeXMPPConnection: no internet connection")
            return false
        }
        if (username.isEmpty() || password.isEmpty()) {
            LogMessage.e(TAG, "makeXMPPConnection: username or password is empty")
            return false
        }
        if (!sharedPreferenceManager.getBoolean("is_logged_in")) {
            LogMessage.e(TAG, "makeXMPPConnection: SharedPreferenceManager.IS_LOGGED_IN is false")
            return false
        }
        // A connection is started only when the session is not already authenticated and
        // SdkLifecycleListener, registered in init, reports the app in the foreground.
        if (!FlyXMPP.isConnectedAndAuthenticated() && SdkLifecycleListener.isForeground) {
            ChatConnectionManager.connect()
            return true
        }
        LogMessage.e(TAG, "makeXMPPConnection:  XMPP already connected or app is not in foreground")
        return false
    }

    /**
     * Every message goes into forwardMessageToServerList. Media messages also go into
     * mediaForwardMessageFromServerList with a fresh message id and the stored file URL, as the
     * same object in both lists, while non-media entries carry empty id and URL. The recipient is
     * cut at '@', so alice@host becomes alice.
     */
    private fun requestForwardAccess(messages: List<String>, messagesWithMedia: List<String>, toUser: String, chatType: String, onAccessGranted: ForwardApiUtils.OnAccessGranted) {
        val forwardMessageToServerList = mutableListOf<ForwardMessage>()
        val mediaForwardMessageFromServerList = mutableListOf<ForwardMessage>()
        messages.forEach { messageId ->
            val message = MESSAGE.getMessage(messageId)
            val messageDetail = message.msgBody
            if (messageId in messagesWithMedia) {
                val forwardMessage = ForwardMessage(FlyMessenger.generateMessageId(), messageId,
                        messageDetail.media.fileUrl, message.msgTime, toUser.split("@")[0], chatType)
                mediaForwardMessageFromServerList.add(forwardMessage)
                forwardMessageToServerList.add(forwardMessage)
            } else {
                val forwardMessage = ForwardMessage("", messageId, "", message.msgTime, toUser.split("@")[0], chatType)
                forwardMessageToServerList.add(forwardMessage)
            }
        }
        // The access request runs on GlobalScope, so results return only through onAccessGranted.
        GlobalScope.launch { grantForwardAccessFirst(mediaForwardMessageFromServerList, forwardMessageToServerList, onAccessGranted) }
    }

    /**
     * Builds one entry per message per roster; for example 3 messages to 2 rosters give 6 server
     * entries. Unlike the single-user version, it keeps the full roster jid and roster type, and
     * it skips messages whose body is null.
     */
    private fun requestForwardAccess(messages: List<String>, messagesWithMedia: List<String>, rosterList: List<Roster>, onAccessGranted: ForwardApiUtils.OnAccessGranted) {
        val forwardMessageToServerList = mutableListOf<ForwardMessage>()
        val mediaForwardMessageFromServerList = mutableListOf<ForwardMessage>()
        messages.forEach { messageId ->
            val message = MESSAGE.getMessage(messageId)
            val messageDetail = message.msgBody
            if (messageDetail != null) {
                for (roster in rosterList) {
                    if (messageId in messagesWithMedia) {
                        val forwardMessage = ForwardMessage(FlyMessenger.generateMessageId(), messageId,
                                messageDetail.media.fileUrl, message.msgTime, roster.jid, roster.rosterType)
                        mediaForwardMessageFromServerList.add(forwardMessage)
                        forwardMessageToServerList.add(forwardMessage)
                    } else {
                        forwardMessageToServerList.add(ForwardMessage("", messageId, "", message.msgTime, roster.jid, roster.rosterType))
                    }
                }
            }
        }
        GlobalScope.launch { grantForwardAccessSecond(mediaForwardMessageFromServerList, forwardMessageToServerList, onAccessGranted) }
    }

    private fun revokeAccessForMediaMessages(selectedMessagesWithMedia: List<String>) {
        // Takes the chat type and user from the first id and applies them to the whole list, so
        // callers pass a non-empty list from one chat.
        val message = MESSAGE.getMessage(selectedMessagesWithMedia[0])
        val chatType = message.chatType
        val chatUser = message.chatUser
        GlobalScope.launch(exceptionHandler) {
            // Qualified with the package so that the top-level function of the same name is called
            // rather than this member.
            com.talvotra.api.revokeAccessForMediaMessages(selectedMessagesWithMedia, chatUser, chatType)
        }
    }

    @Throws(JSONException::class)
    private fun revokeMediaAccess(toJid: String, chatType: String, clearExceptStarredMessages: Boolean) {
        // Non-group chats are keyed by user id and group chats by the full jid, the same keying
        // that deleteRecentChats uses for toUsers.
        var jid = toJid
        if ("groupchat" != chatType) {
            jid = Utils.getIdFromJid(toJid)
        }
        val toUserInfo = HashMap<String, String>()
        toUserInfo[jid] = chatType
        if (AppUtils.isNetConnected(applicationContext)) {
            GlobalScope.launch(exceptionHandler) {
                com.talvotra.api.revokeMediaAccess(clearExceptStarredMessages, toUserInfo)
            }
        } else {
            // Offline, the same request is queued with the keep-starred flag so it can be replayed
            // later.
            OFFLINE_ACTION.insertOfflineMediaRevokeAccess(jid, chatType, clearExceptStarredMessages, "com.zalderio.clearconversation")
        }
    }

    /**
     * Sending the typing status based on the state of chat state
     *
     * @param jid       Jid for whom the typing status should be sent
     * @param chatState Chat state to be send to the server
     */
    private fun sendStatus(jid: String, chatState: ChatState, chatType: ChatTypeEnum, skipNewStateCondition: Boolean = false) {
        // Unless skipNewStateCondition is true, a state equal to the last one recorded for the jid
        // is dropped, so repeated composing calls while typing send one stanza. With skip true,
        // updateChatState is never evaluated, so the stanza is sent and chatStates is left
        // unchanged.
        if (!skipNewStateCondition && !updateChatState(jid, chatState)) {
            LogMessage.i(TAG, "#chat#group#typing discarding chat state")
            return
        }
        // The chat type picks the group or one-to-one typing stanza; the jid is passed unchanged
        // to either.
        if (ChatTypeEnum.groupchat == chatType) {
            FlyXMPP.getXMPPController().sendGroupTypingStatus(jid, chatState)
        } else {
            FlyXMPP.getXMPPController().sendChatTypingStatus(jid, chatState)
        }
    }

    /**
     * Used to send the typing gone status to the recipient with which/whom current user chatting
     *
     * @param toUserJid typing status to be sent for this Jid.
     * @param chatType  ChatType that specifies whether the chat is single chat or group chat.
     * @param skipNewStateCondition Boolean to decide whether a status can be repeated for a jid. Don't pass this parameter if you want to use the default standard
     * @throws FlyException when the jid is null or empty and empty or invalid recipient jid
     */
    @JvmStatic
    @Throws(FlyException::class)
    fun sendTypingGoneStatus(toUserJid: String, chatType: ChatTypeEnum, skipNewStateCondition: Boolean = false) {
        LogMessage.d(TAG, "#chat#group#typing sendTypingGoneStatus jid: $toUserJid chatType: $chatType")
        // Every jid must pass isValidJid, and group chats must also pass isValidGroupJid.
        // sendTypingStatus applies only the test that matches its chat type.
        if (!ContactManager.isValidJid(toUserJid)) {
            throw FlyException(applicationContext.getString(R.string.fly_error_invalid_jid), null, 803)
        } else if (chatType == ChatTypeEnum.groupchat && !GroupManager.isValidGroupJid(toUserJid)) {
            throw FlyException(applicationContext.getString(R.string.fly_error_not_a_group_jid), null, 803)
        }
        // Sending errors are logged, not thrown; only validation failures reach the caller.
        try {
            sendStatus(toUserJid, ChatState.gone, chatType, skipNewStateCondition)
        } catch (e: Exception) {
            LogMessage.e(TAG, e)
        }
    }

    /**
     * Used to send the typing status to the recipient with which/whom current user chatting
     *
     * @param toUserJid typing status to be sent for this Jid.
     * @param chatType  ChatType that specifies whether the chat is single chat or group chat.
     * @param skipNewStateCondition Boolean to decide whether a status can be repeated for a jid. Don't pass this parameter if you want to use the default standard
     * @throws FlyException when the jid is null or empty and empty or invalid recipient jid
     */
    @JvmStatic
    @Throws(FlyException::class)
    fun sendTypingStatus(toUserJid: String, chatType: ChatTypeEnum, skipNewStateCondition: Boolean = false) {
        LogMessage.d(TAG, "#chat#group#typing sendTypingStatus jid: $toUserJid chatType: $chatType")
        // Validation depends on chatType: chat needs isValidJid, groupchat needs isValidGroupJid,
        // and any other value is sent without a jid check.
        if (chatType == ChatTypeEnum.chat && !ContactManager.isValidJid(toUserJid)) {
            throw FlyException(applicationContext.getString(R.string.fly_error_invalid_jid), null, 803)
        } else if (chatType == ChatTypeEnum.groupchat && !GroupManager.isValidGroupJid(toUserJid)) {
            throw FlyException(applicationContext.getString(R.string.fly_error_not_a_group_jid), null, 803)
        }
        try {
            sendStatus(toUserJid, ChatState.composing, chatType, skipNewStateCondition)
        } catch (e: Exception) {
            LogMessage.e(TAG, e)
        }
    }

    private fun setDefaultTimeOffset() {
        val sharedPreferenceManager = SharedPreferenceManager.instance
        // Writes a zero offset with sign "+" only while time_offset_set is false, so an offset
        // stored earlier is kept. This method does not set that flag itself.
        if (!sharedPreferenceManager.getBoolean("time_offset_set")) {
            sharedPreferenceManager.storeString("time_offset", "+")
            sharedPreferenceManager.storeInt("time_offset_value", 0)
        }
    }


    /**
     * Used to show the typing status of other users.
     *
     * @param typingStatusListener typingStatusListener Callback for typing status of other recipients.
     */
    @JvmStatic
    fun setTypingStatusListener(typingStatusListener: TypingStatusListener) {
        FlyXMPP.setTypingStatusListener(typingStatusListener)
    }

    /**
     * @param value , true if extra layer of security for media needs to be added
     */
    @JvmStatic
    fun setMediaEncryption(value: Boolean) {
        // Persists the flag and also mirrors it in mediaEncryptionEnabled; getMediaEncryption
        // reads the persisted value.
        Prefs.save("media_encryption", value)
        mediaEncryptionEnabled = value
    }

    /**
     * @param folderName , Used folder name to store media
     */
    @JvmStatic
    @Throws(FlyException::class)
    fun setMediaFolderName(folderName: String) {
        // Empty values are rejected with error 799, matching the getter that throws the same code
        // when nothing is stored.
        if (folderName.isEmpty()) {
            throw FlyException("Folder Name cannot be empty", 799)
        }
        Prefs.save("folder_name", folderName)
    }

    /**
     * @param messageIVKey , Use for encrypting and decrypting message contents
     */
    @JvmStatic
    @Throws(FlyException::class)
    fun setMessageIVKey(messageIVKey: String) {
        // Rejects an empty key with the same error 799 its getter uses.
        if (messageIVKey.isEmpty()) {
            throw FlyException("Message IV Key cannot be empty", 799)
        }
        Prefs.save("i_vector", messageIVKey)
    }

    /**
     * @param profileIVKey , to sign profile contents like mediaUrl and userName
     */
    @JvmStatic
    @Throws(FlyException::class)
    fun setProfileIVKey(profileIVKey: String) {
        // Same empty-value rule as the message IV key.
        if (profileIVKey.isEmpty()) {
            throw FlyException("Profile IV Key cannot be empty", 799)
        }
        Prefs.save("profile_i_vector", profileIVKey)
    }

    @JvmStatic
    fun setUserCountryISOCode(isoCode: String) {
        // Country code rules apply only while mobile number login is on: the code must then be 1
        // to 3 characters, so "IN" passes and "INDIA" throws. With that login off, any value is
        // saved.
        if (isMobileNumberLoginEnabled()) {
            if (isoCode.isEmpty()) {
                throw FlyException("Country code cannot be empty", 799)
            } else if (isoCode.length > 3) {
                throw FlyException("ISO code of a country cannot be greater than 3 characters", 799)
            }
        }
        Prefs.save("countryCode", isoCode)
        // Saved only after validation passes, so a rejected code leaves both Prefs and the field
        // unchanged.
        countryCode = isoCode
    }

    @JvmStatic
    @Throws(FlyException::class)
    fun setUserProfileName(name: String) {
        // The name must be 1 to 32 characters; a 33-character name throws error 799.
        if (name.isEmpty()) {
            throw FlyException("Profile Name  cannot be empty", 799)
        } else if (name.length > 32) {
            throw FlyException("Profile Name  cannot be longer than 32 characters", 799)
        }
        Prefs.save("profile_name", name)
        profileName = name
    }

    /**
     * Used to un-favorite all Favorite messages.
     *
     * @param listener ChatActionListener to trigger action callback of the current operation.
     */
    @JvmStatic
    fun unFavouriteAllFavouriteMessages(listener: ChatActionListener) {
        LogMessage.v(TAG, "#chat #group #settings unFavouriteAllFavouriteMessages")
        // The database update runs on GlobalScope. The listener is always called on the main
        // thread, with the success or failure response.
        GlobalScope.launch(exceptionHandler) {
            try {
                MESSAGE.unFavouriteAllFavouriteMessages()
                withContext(Dispatchers.Main) { unfavouriteAllResponse(listener) }
            } catch (exception: Exception) {
                LogMessage.e(exception)
                exception.printStackTrace()
                withContext(Dispatchers.Main) { unfavouriteFailureResponse(listener, exception) }
            }
        }
    }

    /**
     * Checks and/or updates the chat state for the given jid and specified state
     *
     * @param messageTo Jid to which the chat state is to be updated
     * @param newState  Chat state of the Jid
     * @return Returns true if the state of the jid is updated now and previously it is different. False if the states are same
     */
    private fun updateChatState(messageTo: String, newState: ChatState): Boolean {
        // A jid seen for the first time has no entry, so its first state always counts as new. The
        // map gains one entry per distinct jid and is never cleared in this object.
        return if (chatStates[messageTo] != newState) {
            chatStates[messageTo] = newState
            true
        } else {
            false
        }
    }

    /*
    * This function will be used to update the favourite status of a single message for both single and group chat
    * To set a message favourite:
    * updateFavouriteStatus(String messageId, String jid, true, listener)
    * To remove favourite status of a message:
    * updateFavouriteStatus(String messageId, String jid, false, listener)
    * jid - user's or group jid
    * isFavourite - favourite status to be made
    * listener - listens for the success or failure
   */
    @JvmStatic
    @Throws(JSONException::class)
    fun updateFavouriteStatus(messageId: String, jid: String, isFavourite: Boolean, listener: ChatActionListener) {
        // Validation failures are reported through the listener with false instead of being
        // thrown.
        if (!ContactManager.isValidJid(jid) && !GroupManager.isValidGroupJid(jid)) {
            listener.onResponse(false, "updateFavouriteStatus- Invalid Jid")
            return
        }
        if (messageId.isEmpty()) {
            listener.onResponse(false, "updateFavouriteStatus- messageId can't be empty")
            return
        }
        // The local star state is written before any server call and is not reverted if the stanza
        // later fails.
        MESSAGE.updateMessageFavouriteOrUnFavouriteStatus(listOf(messageId), isFavourite)
        if (FlyXMPP.isConnectedAndAuthenticated()) {
            val stanzaResponseListener = object : StanzaResponseListener {
                override fun onFailure(message: String) {
                    listener.onResponse(false, "updateFavouriteStatus failure, try again")
                }

                override fun onSuccess(resultData: Any?) {
                    listener.onResponse(true, "updateFavouriteStatus success")
                }
            }
            if (isFavourite) {
                FlyXMPP.getXMPPController().setFavouriteMessage(messageId, jid, stanzaResponseListener)
            } else {
                FlyXMPP.getXMPPController().updateUnFavouriteMessage(messageId, jid, stanzaResponseListener)
            }
        } else {
            // Offline, the change is queued under a favourite or unfavourite action tag, and the
            // listener gets success at once.
            OFFLINE_ACTION.insertOfflineStarOrUnstarMessage(messageId, jid,
                    if (isFavourite) "com.zalderio.favourite.messages" else "com.zalderio.unfavourite.messages")
            listener.onResponse(true, "updateFavouriteStatus success")
        }
    }

    /**
     * Used to update the seen status of unread messages in 1-1 and 1-N chat.
     *
     * @param jid (User's or group jid)
     */
    private fun updateMessageSeenStatus(jid: String) {
        // For each message returned by getUnSeenSentMessages, stores an offline receipt, sends a
        // read receipt and sets status "S". Unlike markAsRead, it sends without checking the
        // connection and leaves the recent chat's unseen count alone.
        val unReadMessages = MESSAGE.getUnSeenSentMessages(jid)
        for (message in unReadMessages) {
            OFFLINE_RECEIPTS.insertOfflineReceipt(message)
            // Group receipts carry the group id from Constants.getGroupId(chatUser); one-to-one
            // receipts pass an empty string.
            FlyXMPP.getXMPPController().sendMessageReadReceipt(message.mid,
                    message!!.getSenderJid(), if ("groupchat" == message.chatType) Constants.getGroupId(message.chatUser) else "", null)
            MESSAGE.updateMessageStatus(message.mid, "S")
        }
    }


    internal fun checkXmppConnectivity(): Boolean {
        // Checks only that the session is connected, not authenticated. The FlyException is
        // created just to print a stack trace and is never thrown; callers only get false.
        if (!FlyXMPP.isConnected()) {
            FlyException(applicationContext.getString(R.string.fly_chat_server_not_connected), 900).printStackTrace()
            return false
        }
        return true
    }

    /**
     * Used to copy the messages.
     *
     * @param messageIdList List of message id to be copied.
     */
    @Throws(FlyException::class)
    fun copyTextMessages(messageIdList: List<String>) {
        LogMessage.d(TAG, "#chat #group copyMessages: messageIds =>  $messageIdList")
        // Joins the text messages of the list and puts them on the clipboard as plain text;
        // non-text and missing ids are logged and skipped.
        if (messageIdList.isEmpty()) {
            throw FlyException(applicationContext.getString(R.string.fly_error_message_id_list_cannot_empty), 803)
        }
        val sb = StringBuilder()
        for (i in messageIdList.indices) {
            MESSAGE.getMessage(messageIdList[i])?.let { message ->
                val messageDetail = message.getMessageDetail()
                if (message.isTextMessage()) {
                    sb.append(messageDetail.message)
                    // The newline depends on the position in the list, not on the last text
                    // appended. For ids [text, image] the clipboard gets the text followed by a
                    // newline, and a text message in last place gets none.
                    if (i != messageIdList.size - 1) sb.append("\n")
                } else {
                    LogMessage.d(TAG, "#chat copyMessages: Not a Text Message Id =>  " + messageIdList[i])
                }
            } ?: LogMessage.d(TAG, "#chat copyMessages: Message not available for message Id =>  " + messageIdList[i])
        }
        // The clipboard is replaced even when every id was skipped.
        val myClip = ClipData.newPlainText("text", sb)
        val myClipboard = applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        myClipboard.setPrimaryClip(myClip)
    }

    /**
     * Read from SharedPreferenceManager on every access, so it follows changes to the stored user.
     */
    val currentUserJid: String
        get() = SharedPreferenceManager.instance.getCurrentUserJid()


    fun markAsRead(jid: String) {
        // Invalid jids return silently without touching anything.
        if (!ContactManager.isValidJid(jid) && !GroupManager.isValidGroupJid(jid)) {
            return
        }
        val unSeenSentMessages = MESSAGE.getUnSeenSentMessages(jid)
        if (unSeenSentMessages.isEmpty()) return
        // Each message is stored as an offline receipt and marked "S" locally before any stanza.
        // The read receipt is sent only when connected and authenticated, so offline only the
        // stored receipt and the status change happen.
        for (msg in unSeenSentMessages) {
            OFFLINE_RECEIPTS.insertOfflineReceipt(msg)
            MESSAGE.updateMessageStatus(msg.mid, "S")
            if (FlyXMPP.isConnectedAndAuthenticated()) {
                val isGroupChat = "groupchat" == msg.chatType
                FlyXMPP.getXMPPController().sendMessageReadReceipt(msg.mid, msg.getSenderJid(), if (isGroupChat) Constants.getGroupId(msg.chatUser) else "", null)
                // Group notification messages also get a participant-seen stanza for the group.
                if (isGroupChat && msg.isNotificationMessage()) {
                    FlyXMPP.getXMPPController().sendAddParticipantSeenMessage(msg.chatUser, null)
                }
            }
        }
        // Because of the early return above, the unseen count is cleared only when at least one
        // message was processed.
        RECENT_CHAT.clearUnseenMsg(jid)
    }

    @JvmStatic
    @JvmOverloads
    fun connect(chatConnectionListener: ChatConnectionListener? = null): Boolean {
        LogMessage.i(TAG, "connect() set IS_LOGOUT -> false")
        if (applicationContext == null) {
            throw Exception("ChatManager.init() should be called first")
        }
        val sharedPreferenceManager = SharedPreferenceManager.instance
        sharedPreferenceManager.storeBoolean("is_logout", false)
        val username: CharSequence = sharedPreferenceManager.getString("username")
        val password: CharSequence = sharedPreferenceManager.getString("password")
        if (!AppUtils.isNetConnected(applicationContext)) {
            LogMessage.e(TAG, "connect: no internet connection")
            return false
        }
        if (username.isEmpty() || password.isEmpty()) {
            LogMessage.e(TAG, "connect: username or password is empty")
            return false
        }
        if (!sharedPreferenceManager.getBoolean("is_logged_in")) {
            LogMessage.e(TAG, "connect: SharedPreferenceManager.IS_LOGGED_IN is false")
            return false
        }
        if (!FlyXMPP.isConnectedAndAuthenticated() && SdkLifecycleListener.isForeground) {
            ChatConnectionManager.connect(chatConnectionListener)
            return true
        }
        LogMessage.e(TAG, "connect:  XMPP already connected or app is not in foreground")
        return false
    }

    /**
     * Initializes the SDK components, database and lifecycle observer.
     *
     * @param context the instance of the application
     */
    fun init(context: Context) {
        // Order matters: applicationContext is set first because initializeSdkComponent reads it,
        // and daoSession is taken from FlyDatabase before the default rows are inserted. The given
        // context is used when it has no application context.
        applicationContext = context.applicationContext ?: context
        FlyCommons.initialize(context)
        initializeSdkComponent()
        AndroidSmackInitializer.initialize(context)
        daoSession = FlyDatabase.daoSession
        FlyDatabase.insertDefaultValuesIntoDatabase()
        setDefaultTimeOffset()
        // Registers SdkLifecycleListener on the process lifecycle, which connect and
        // makeXMPPConnection consult for the foreground state. Each call to init adds another
        // observer.
        ProcessLifecycleOwner.get().lifecycle.addObserver(SdkLifecycleListener())
        // Built from the package name; for example com.example.app gives
        // com.example.app.chat.file.provider. A FileProvider declared by the host app must use the
        // same authority.
        fileProviderAuthority = context.packageName + ".chat.file.provider"
        enableDebugLogging(false)
    }

    /**
     * Getter and setter pass straight through to biometricActivity.
     */
    @JvmStatic
    var biometricActivty: Class<*>?
        get() = biometricActivity
        set(value) {
            biometricActivity = value
        }

    /**
     * Getter and setter pass straight through to pinActivityClass.
     */
    @JvmStatic
    var pinActivity: Class<*>?
        get() = pinActivityClass
        set(value) {
            pinActivityClass = value
        }

    /**
     * Getter and setter pass straight through to startActivityClass.
     */
    @JvmStatic
    var startActivity: Class<*>?
        get() = startActivityClass
        set(value) {
            startActivityClass = value
        }

    @JvmStatic
    fun setMediaActivity(mediaActivityClass: Class<*>?) {
        this.mediaActivityClass = mediaActivityClass
    }

    @JvmStatic
    fun setSettingsActivity(settingsActivity: Class<*>?) {
        this.settingsActivity = settingsActivity
    }

    @JvmStatic
    fun getOnGoingChatUser(): String {
        // Returns an empty string until setOnGoingChatUser has been called.
        return ongoingChatUserJid
    }

    @JvmStatic
    fun setOnGoingChatUser(userJid: String) {
        // Overwrites the previous value; no jid validation is done.
        this.ongoingChatUserJid = userJid
    }

    @JvmStatic
    fun setMediaNotificationHelper(mediaNotificationHelper: MediaNotificationHelper) {
        this.mediaNotificationHelper = mediaNotificationHelper
    }

    @JvmStatic
    fun getMediaNotificationHelper(): MediaNotificationHelper? {
        // Returns the stored helper, or null when none was set.
        return if(mediaNotificationHelper != null) mediaNotificationHelper else null
    }
}
