/*
 * Replays user actions that were stored while offline. Each public method takes one OfflineAction,
 * reads its fields from the stored JSON with getJSONObjectData, and passes them to the XMPP
 * manager, GroupManager, FlyNetwork or the shared DeleteApiUtils revoker. The stored entry is
 * removed in one of two ways: a callback removes it once the work reports back (group info,
 * contact sync, profile save), or it is removed as soon as the work is launched (both revoke
 * methods). Revoke work runs on Dispatchers.Default and goes through one mutex, because it sets
 * fields on the single revoker instance and then uses them.
 */
package app.chat3

import com.zalderio.flynetwork.ApiCalls
import com.talvotra.FlyDatabaseManager
import kotlinx.coroutines.Job
import com.talvotra.utils.DeleteApiUtils
import com.talvotra.api.FlyCore
import app.roster.OfflineActionStore
import app.chat.GroupManager
import app.chat.StatusListener
import app.xmpp.XmppConnections
import com.talvotra.api.network.FlyNetwork
import com.zalderio.flycommons.LogMessage
import android.text.TextUtils
import com.zalderio.flycommons.FlyUtils
import com.zalderio.flycommons.FlyExtensions
import com.zalderio.flycommons.Prefs
import com.zalderio.flycommons.SharedPreferenceManager
import com.zalderio.flycommons.exception.FlyException
import com.zalderio.flynetwork.model.contactsync.ContactSyncRequest
import com.zalderio.xmpp.chat.models.Profile
import com.talvotra.model.OfflineAction
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import org.json.JSONException

class OfflineActionHandler(
    private val repository: ApiCalls,
    private val revoker   : DeleteApiUtils
) : CoroutineScope, DeleteApiUtils.OnRevoke {

    // A fresh job is combined with the dispatcher on every access.
    override val coroutineContext get() = Dispatchers.Default + Job()

    /**
     * Passed to both revoke launches, so that an exception thrown inside them is printed with this
     * handler's tag.
     */
    private val exceptionHandler = ExceptionHandler()

    /**
     * Both revoke methods set deleteType, toUsers or fileIds on the same revoker and then call
     * revokeAccess. Holding this lock stops a second launch from overwriting those fields before
     * the first launch's revokeAccess call returns.
     */
    private val revokeMutex = Mutex()

    /**
     * Removes the stored action only when the group update succeeds. On failure it logs the
     * message and leaves the entry in the offline table.
     */
    private class GroupInfoCallback(private val action: OfflineAction) : StatusListener {
        override fun onStatusChanged(message: String?, isSuccess: Boolean) {
            if (isSuccess) {
                FlyDatabaseManager.OFFLINE_ACTION.deleteOfflineActionEntry(action)
            } else {
                // Here getTAG(this) receives the callback instance, not the handler.
                LogMessage.w(FlyExtensions.getTAG(this), "#offline setGroupInfo failure: $message")
            }
        }
    }

    /**
     * Declared as an inner class so it can build its tag from the enclosing handler instead of
     * from itself.
     */
    private inner class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val tag = FlyExtensions.getTAG(this@OfflineActionHandler)
            exception.printStackTrace()
            println("Coroutine Exception $tag:  $exception")
        }
    }

    /**
     * The revoke result is only logged. Both revoke methods have already deleted their stored
     * action by the time this runs.
     */
    override fun isRevokeSuccessful(isSuccessful: Boolean) {
        LogMessage.d(FlyExtensions.getTAG(this), if (isSuccessful) "Revoke Successful" else "Server error, kindly try again later")
    }

    /**
     * On a JSONException the stack trace is printed and nothing else happens, so the stored entry
     * is not removed. DeleteMessagesCallback keeps a reference to the action.
     */
    fun sendOfflineDeleteMessages(action: OfflineAction) {
        LogMessage.d(FlyExtensions.getTAG(this), "sendOfflineDeleteMessages")
        try {
            XmppConnections.manager.sendDeleteMessage(
                action.getJSONObjectData("username", String::class.java),
                action.getJSONObjectData("messages_to_delete", String::class.java),
                action.getJSONObjectData("chat_type", String::class.java),
                DeleteMessagesCallback(action))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @Throws(FlyException::class)
    fun sendOfflineGroupInfoUpdate(action: OfflineAction) {
        LogMessage.d(FlyExtensions.getTAG(this), "sendOfflineGroupInfoUpdate")
        try {
            val profile = Profile()
            val roomJid = action.getJSONObjectData("group_id", String::class.java)
            profile.jid = roomJid
            profile.image = action.getJSONObjectData("group_profile", String::class.java)
            profile.nickName = action.getJSONObjectData("group_name", String::class.java)
            // The "Image" flag picks the path. When it is true, the info is sent with the stored
            // image string unchanged. When it is false, a local file at that path is uploaded if
            // it exists.
            val group: Boolean = action.getJSONObjectData("Image", Boolean::class.javaObjectType)
            // When there is no connection nothing is sent and the entry stays stored.
            if (XmppConnections.isConnected()) {
                if (group) {
                    updateGroupInfo(profile, action)
                } else {
                    // Stored paths can contain JSON-escaped slashes, so "\/sdcard\/a.jpg" becomes
                    // "/sdcard/a.jpg" before the file check.
                    val image = profile.image.replace("\\/", "/")
                    val file = File(image)
                    if (file.exists()) {
                        // The file upload and the plain info update both end in GroupInfoCallback,
                        // so both delete the entry the same way.
                        GroupManager.updateGroupProfile(roomJid, file, GroupInfoCallback(action))
                    } else {
                        updateGroupInfo(profile, action)
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun sendOfflineFavouriteMessage(action: OfflineAction) {
        LogMessage.d(FlyExtensions.getTAG(this), "#chat#group sendOfflineFavouriteMessage")
        try {
            XmppConnections.manager.sendFavourite(
                action.getJSONObjectData("messageId", String::class.java),
                action.getJSONObjectData("username", String::class.java),
                FavouriteMessageCallback(action))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun sendOfflineUnFavouriteMessage(action: OfflineAction)
    {
        LogMessage.d(FlyExtensions.getTAG(this), "#chat#group sendOfflineUnFavouriteMessage")
        try {
            XmppConnections.manager.sendFavouriteStatus(
                action.getJSONObjectData("messageId", String::class.java),
                action.getJSONObjectData("username", String::class.java),
                UnFavouriteMessageCallback(action)
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun sendOfflineCreateBroadcast(action: OfflineAction) {
        LogMessage.d(FlyExtensions.getTAG(this), "sendOfflineCreateBroadcast")
        try {
            val manager = XmppConnections.manager
            val broadcastJid = action.getJSONObjectData("group_id", String::class.java)
            val groupSubject = action.getJSONObjectData("group_name", String::class.java)
            val membersString = action.getJSONObjectData("user_list", String::class.java)
            // The stored list is comma-separated, so "a,b,c" gives three members.
            val membersList = TextUtils.split(membersString, ",")
            manager.sendMembersList(broadcastJid, groupSubject, membersList.toList())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * A null image is sent as an empty string.
     */
    private fun updateGroupInfo(profile: Profile, action: OfflineAction) {
        GroupManager.updateGroupInfo(
                profile.jid, profile.nickName, profile.image ?: "",
                GroupInfoCallback(action))
    }

    /**
     * JSON errors here go to LogMessage.e instead of to the stack trace, and the entry stays
     * stored.
     */
    fun sendOfflineClearMessages(action: OfflineAction) {
        LogMessage.d(FlyExtensions.getTAG(this), "sendOfflineClearMessages")
        try {
            XmppConnections.manager.sendClearMessage(
                action.getJSONObjectData("roster_jid", String::class.java),
                action.getJSONObjectData("chat_type", String::class.java),
                action.getJSONObjectData("message_favourite", String::class.java),
                action.getJSONObjectData("delete_type", String::class.java),
                ClearMessagesCallback(action))
        } catch (e: JSONException) {
            LogMessage.e(e)
        }
    }

    /**
     * Builds a map from jid to chat type by matching positions in two comma-separated lists. For
     * example, roster_jid "a,b" and chat_type "chat,groupchat" give {a=chat, b=groupchat}.
     * chat_type needs at least as many entries as roster_jid, and a repeated jid keeps the chat
     * type of its last position.
     */
    @Throws(JSONException::class)
    fun revokeMediaAccess(offlineAction: OfflineAction) {
        LogMessage.d(FlyExtensions.getTAG(this), "requestRevokeMediaAccess")
        val isMessageFavourite: Boolean = offlineAction.getJSONObjectData("message_favourite", Boolean::class.javaObjectType)
        val chatTypeMap = hashMapOf<String, String>()
        val jidList = TextUtils.split(offlineAction.getJSONObjectData("roster_jid", String::class.java), ",")
        val chatTypeList = TextUtils.split(offlineAction.getJSONObjectData("chat_type", String::class.java), ",")
        for ((i,jid) in jidList.withIndex()) {
            chatTypeMap[jid] = chatTypeList[i]
        }
        launch(exceptionHandler) { revokeMutex.withLock {
            // An action type of "com.zalderio.clearconversation" selects CLEAR_CONVERSATION. Any
            // other type is treated as deleting several conversations.
            revoker.deleteType = if (offlineAction.actionType == "com.zalderio.clearconversation") {
                DeleteApiUtils.DeleteType.CLEAR_CONVERSATION
            } else {
                DeleteApiUtils.DeleteType.DELETE_MULTIPLE_CONVERSATION
            }
            revoker.isStarred = isMessageFavourite
            revoker.toUsers = chatTypeMap
            revoker.setRevokeListener(this@OfflineActionHandler)
            revoker.revokeAccess(repository) }
        }
        // The stored action is deleted as soon as the revoke coroutine is launched, without
        // waiting for the revoke to finish or for isRevokeSuccessful.
        FlyDatabaseManager.OFFLINE_ACTION.deleteOfflineActionEntry(offlineAction)
    }

    /**
     * Revokes "delete for me" access to the media of the listed message ids. The message lookup
     * runs inside the locked coroutine, not on the calling thread.
     */
    @Throws(JSONException::class)
    fun revokeMediaAccessMessages(offlineAction: OfflineAction) {
        LogMessage.d(FlyExtensions.getTAG(this), "requestRevokeMediaAccess")
        val messageIdList = TextUtils.split(offlineAction.getJSONObjectData("messages_to_delete", String::class.java), ",")
        val jid = offlineAction.getJSONObjectData("username", String::class.java)
        val chatType = offlineAction.getJSONObjectData("chat_type", String::class.java)
        launch(exceptionHandler) { revokeMutex.withLock {
            revoker.deleteType = DeleteApiUtils.DeleteType.DELETE_FOR_ME
            // Collect the media urls of the locally stored messages.
            val mediaUrls = ArrayList<String>()
            // An id with no local message, or a message without a fileUrl, is skipped. With ids
            // "m1,m2" where only m1 has media, fileIds holds one url.
            for (messageId in messageIdList.asList()) {
                val message = FlyDatabaseManager.MESSAGE.getMessage(messageId)
                if (message != null) {
                    val fileUrl = message.msgBody.media.fileUrl
                    if (fileUrl != null) {
                        mediaUrls.add(fileUrl)
                    }
                }
            }
            revoker.fileIds = mediaUrls
            revoker.setRevokeListener(this@OfflineActionHandler)
            revoker.revokeAccess(repository) }
        }
        // As in revokeMediaAccess, the entry is deleted right after the launch, whatever the
        // revoke outcome.
        FlyDatabaseManager.OFFLINE_ACTION.deleteOfflineActionEntry(offlineAction)
    }

    fun sendOfflineRecallMessages(action: OfflineAction) {
        LogMessage.d(FlyExtensions.getTAG(this), "sendOfflineRecallMessages")
        try {
            // Group recalls pass (jid, messageId) while one-to-one recalls pass (messageId, jid).
            // Keep each order when editing these calls.
            if ("groupchat" == action.getJSONObjectData("chat_type", String::class.java)) {
                val manager = XmppConnections.manager
                val jid = action.getJSONObjectData("username", String::class.java)
                val messageId = action.getJSONObjectData("messageId", String::class.java)
                manager.sendGroupRecallStatus(jid, messageId, RecallMessagesCallback(action))
            } else {
                val manager = XmppConnections.manager
                val messageId = action.getJSONObjectData("messageId", String::class.java)
                val jid = action.getJSONObjectData("username", String::class.java)
                manager.sendRecallStatus(messageId, jid, RecallMessageCallback(action))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            LogMessage.e(e)
        }
    }

    /**
     * Sends a contact sync request with empty lists. The lambda ignores all three of its arguments
     * and deletes the entry whenever the callback runs.
     */
    fun syncContacts(action: OfflineAction) {
        val request = ContactSyncRequest(listOf(), true, false, listOf())
        FlyNetwork.contactSync(request, true, FlyCore.contactSyncState) { _, _, _ ->
            FlyDatabaseManager.OFFLINE_ACTION.deleteOfflineActionEntry(action)
        }
    }

    /**
     * Builds a Profile from the stored fields and sends it only when XMPP is connected and
     * authenticated. Otherwise the entry stays stored. The update call is launched on the main
     * dispatcher.
     */
    @Throws(JSONException::class)
    fun updateUserProfile(action: OfflineAction) {
        val profileName = action.getJSONObjectData("profile_name", String::class.java)
        val username = action.getJSONObjectData("username", String::class.java)
        val status = action.getJSONObjectData("user_status", String::class.java)
        val image = action.getJSONObjectData("image", String::class.java)
        val mobileNumber = action.getJSONObjectData("mobileNumber", String::class.java)
        val email = action.getJSONObjectData("email", String::class.java)
        val profile = Profile()
        // A null profile name becomes "". The nickname then uses username if present, otherwise
        // this same fallback.
        profile.name = profileName ?: ""
        // The nickname falls back to the profile name when no username is stored.
        profile.nickName = username ?: (profileName ?: "")
        profile.status = FlyUtils.returnEmptyStringIfNull(status)
        profile.image = FlyUtils.returnEmptyStringIfNull(image)
        profile.mobileNumber = FlyUtils.returnEmptyStringIfNull(mobileNumber)
        profile.email = FlyUtils.returnEmptyStringIfNull(email)
        if (XmppConnections.isConnectedAndAuthenticated()) {
            CoroutineScope(Dispatchers.Main).launch {
                XmppConnections.manager.updateProfile(profile, ProfileSaveCallback(profile, action))
            }
        }
    }

}

/**
 * Holds the profile that was sent so that saveProfileToPrefs can write it to preferences once the
 * update is done. The name, mobile number and email are each passed through encryptProfileString,
 * keyed with the stored "username" preference. Status and image are saved as they are. Finally
 * "is_profile_logged" is set and the action is removed from both the database table and
 * OfflineActionStore. The obj argument is not read.
 */
class ProfileSaveCallback(private val profile: Profile, private val action: OfflineAction){
    fun saveProfileToPrefs(obj: Any?) {
        val profileName = FlyUtils.encryptProfileString(profile.name, SharedPreferenceManager.instance.getString("username"))
        Prefs.save("profile_name", profileName)
        Prefs.save("user_status", profile.status)
        val mobileNumber = FlyUtils.encryptProfileString(profile.mobileNumber, SharedPreferenceManager.instance.getString("username"))
        Prefs.save("mobile_number", mobileNumber)
        Prefs.save("profile_image", profile.image)
        val email = FlyUtils.encryptProfileString(profile.email, SharedPreferenceManager.instance.getString("username"))
        Prefs.save("email", email)
        Prefs.save("is_profile_logged", true)
        FlyDatabaseManager.OFFLINE_ACTION.deleteOfflineActionEntry(action)
        OfflineActionStore.deleteOfflineAction(action)
    }
}

/**
 * Logs which roster jid failed to clear. Reading that jid from the action can itself throw
 * JSONException, which is declared on onFailure.
 */
class ClearMessagesCallback(val action: OfflineAction){
    @Throws(JSONException::class)
    fun onFailure(s: String) {
        LogMessage.w(FlyExtensions.getTAG(this), "#chat#group sendOfflineClearMessages() failure for jid: ${action.getJSONObjectData("roster_jid", String::class.java)}")
    }
}

/**
 * Carries the stored action alongside sendDeleteMessage, and holds no other state.
 */
class DeleteMessagesCallback(val action: OfflineAction)


/**
 * Carries the stored action alongside sendFavourite.
 */
class FavouriteMessageCallback(val action: OfflineAction)

/**
 * Carries the stored action alongside sendFavouriteStatus.
 */
class UnFavouriteMessageCallback(val action: OfflineAction)
/**
 * Used for one-to-one recalls through sendRecallStatus.
 */
class RecallMessageCallback(val action: OfflineAction)

/**
 * Used for group recalls through sendGroupRecallStatus.
 */
class RecallMessagesCallback(val action: OfflineAction)
