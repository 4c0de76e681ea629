/*
 * Group operations built on the XMPP connection, the local roster and message stores, and queued
 * offline actions. The server reads check network and authentication first: local problems throw
 * FlyException, and a missing connection is reported through the ResultCallback. They then await
 * the server on a GlobalScope IO coroutine, so results reach the callback on a background thread.
 * updateGroupProfile uploads an image and passes the returned file path to updateGroupInfo.
 * updateGroupInfo either sends a group info request or, offline, queues the change and writes a
 * local notification message. getGroupMembers reads only local stores.
 */
package app.chat

import com.talvotra.AppUtils
import com.talvotra.api.ChatManager
import com.zalderio.xmpp.FlyXMPP
import app.contacts2.ContactManager
import com.talvotra.FlyDatabaseManager
import com.talvotra.FlyDatabase
import logging.AppLogger
import com.talvotra.utils.Utils
import app.network.NetworkModule
import com.talvotra.utils.CommonUtils
import app.xmpp.XmppConnections
import com.zalderio.flycommons.CommonMethods
import com.zalderio.flycommons.ResultCallback
import com.zalderio.flycommons.exception.FlyException
import com.zalderio.flycommons.models.Contact
import com.zalderio.flycommons.putErrorMessage
import com.zalderio.flycommons.runOnUiThread
import com.zalderio.xmpp.chat.models.Profile
import com.talvotra.api.contacts.ProfileDetails
import com.talvotra.model.OfflineAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import my.beeline.hub.R
import app.roster.GroupUserStore
import app.roster.MessageStore
import app.roster.OfflineActionStore
import app.roster.RosterManager
import com.zalderio.flycommons.LogMessage

object GroupManager {

    /**
     * Throws FlyException 800 without network. When the connection is not authenticated, it puts
     * the not-connected message in the map, reports false synchronously and returns. Otherwise the
     * server list goes under CommonConstants.DATA. Any exception reports false with an empty map.
     */
    fun getAllGroups(flyCallback: ResultCallback) {
        LogMessage.d("GroupManager", "#group getAllGroups")
        val flyCallbackData: HashMap<String, Any> = HashMap()

        if (!AppUtils.isNetConnected(ChatManager.applicationContext)) {
            throw FlyException(ChatManager.applicationContext.getString(R.string.msg_no_internet), 800)
        }

        if (!FlyXMPP.isConnectedAndAuthenticated()) {
            putErrorMessage(ChatManager.applicationContext.getString(R.string.msg_not_connected), flyCallbackData)
            FlyException(ChatManager.applicationContext.getString(R.string.msg_not_connected), 900)
            flyCallback.onResult(flyCallbackData, false)
            return
        }

        GlobalScope.launch(Dispatchers.IO) {
            try {
                flyCallbackData[CommonConstants.DATA] = ProfileUpdateBroadcaster.updates.getAllGroups().await()
                flyCallback.onResult(flyCallbackData, true)
            } catch (e: Exception) {
                e.printStackTrace()
                flyCallback.onResult(flyCallbackData, false)
            }
        }
    }

    /**
     * A JID is accepted only if it contains '@', contains "mix." (case-sensitive) and passes
     * ContactManager.isValidJid. If that check throws, the reason is logged and false is returned,
     * so callers never see the exception.
     */
    fun isValidGroupJid(groupJid: String): Boolean {
        var isValidJid = false
        try {
            if (groupJid.contains('@') && groupJid.contains("mix.", false) && ContactManager.isValidJid(groupJid)) {
                isValidJid = true
            }
        } catch (exception: Exception) {
            AppLogger.d("Current GroupJID in not valid because ${exception.message}")
        }
        return isValidJid
    }

    /**
     * The name is sent or queued exactly as given, even when only the image changes, so callers
     * keep the current name by passing it back in, as updateGroupProfile does.
     */
    fun updateGroupInfo(groupJid: String, groupName: String, imageUrl: String, groupInfoCallback: GroupInfoCallback) {
        LogMessage.d("GroupManager", "#group updateGroupInfo groupJid: $groupJid groupName: $groupName")

        // Online, the group info IQ is sent and its reply reaches the callback; offline, the
        // change is queued and applied locally before reporting success on the UI thread.
        if (AppUtils.isNetConnected(ChatManager.applicationContext)) {
            // The group name travels in the nickName field and the image URL in the image field of
            // the group info request.
            val requestIQ = Profile().apply {
                jid = groupJid
                nickName = groupName
                image = imageUrl
            }
            XmppConnections.instance.sendProfileStatus(requestIQ, groupInfoCallback)
        } else {
            // Offline: queue the update as an offline action and show the change locally
            val owner = FlyDatabaseManager.ROSTER.getRoster(groupJid)
            // The Image flag is false only for paths under the device's external storage. A server
            // URL gives true, and a local file path gives false.
            val isGroupImageFile = !imageUrl.startsWith("/storage/emulated/")
            // A queued update for this group is reused only if its stored Image flag is true. A
            // queued entry holding a local-file image is not matched, so a new entry is inserted
            // beside it.
            val offlineAction = OfflineActionStore.getOfflineActions("com.zalderio.group.info.update")
                .firstOrNull {
                    it.getJSONObjectData("group_id", String::class.java) == groupJid &&
                        it.getJSONObjectData("Image", Boolean::class.javaObjectType)
                }
            val jsonObject = JSONObject().apply {
                put("group_id", groupJid)
                put("group_name", groupName)
                put("group_profile", imageUrl)
                put("Image", isGroupImageFile)
            }
            // An existing action keeps its row and has its parameters overwritten, so the latest
            // name and image win.
            if (offlineAction == null) {
                val action = OfflineAction().apply {
                    actionType = "com.zalderio.group.info.update"
                    actionParams = jsonObject.toString()
                }
                AppInstance.database.insertOfflineAction(action)
            } else {
                offlineAction.actionParams = jsonObject.toString()
                FlyDatabase.daoSession.offlineActionDao.insertOrReplace(offlineAction)
            }

            // Only one change is announced, and a name change wins. If both name and image change,
            // only the name message is written. Example: stored nickName "Team" and groupName
            // "Team " trim to equal values, so the image branch decides.
            val profileChangeMessage = when {
                // Without a roster entry or vcard there is nothing to compare, so no notification
                // is written.
                owner == null || owner.vcard == null -> {
                    ""
                }
                groupName.trim() != Utils.returnEmptyStringIfNull(owner.vcard.nickName) -> {
                    val userName = "You"
                    String.format(ChatManager.applicationContext.getString(R.string.msg_group_name_change), userName, owner.vcard.nickName, groupName)
                }
                else -> {
                    val userName = "You"
                    // A non-empty URL that differs from the stored image gives icon-changed. An
                    // empty URL against a stored image gives icon-removed: stored "a.png" with
                    // imageUrl "" is removed. Equal values give no message.
                    if (imageUrl.length > 0) {
                        if (imageUrl.trim() != Utils.returnEmptyStringIfNull(owner.vcard.image)){
                            String.format(ChatManager.applicationContext.getString(R.string.msg_group_icon_change), userName)
                        }else ""
                    }else{
                        if (imageUrl.trim() != Utils.returnEmptyStringIfNull(owner.vcard.image)){
                            String.format(ChatManager.applicationContext.getString(R.string.msg_group_icon_removed), userName)
                        }else ""
                    }
                }
            }
            // The roster contact, notification message and recent chat entry are updated only when
            // a message was produced. With no roster entry, or with nothing changed, the local
            // roster keeps its old name and image.
            if (profileChangeMessage.isNotEmpty()) {
                val chatMessage = Utils.getNotificationMessage(groupJid, profileChangeMessage, Utils.getCurrentTime())
                val contact = Contact().apply {
                    jid = groupJid
                    nickName = groupName
                    image = imageUrl
                }
                RosterManager.updateContact(contact, "groupchat")
                MessageStore.saveIncomingMessage(chatMessage)
                FlyDatabaseManager.RECENT_CHAT.updateRecentChat(chatMessage.mid, chatMessage.msgTime, groupJid, 0)
            }
            runOnUiThread { groupInfoCallback.onStatusChanged(CommonConstants.SUCCESS, true) }
        }
    }

    /**
     * No network call is made. An unknown or empty group yields an empty list. Members without
     * stored contact details are left out, so the list can be shorter than the participant count.
     */
    fun getGroupMembers(groupJid: String?): ArrayList<ProfileDetails> {
        val participantsList = ArrayList<ProfileDetails>()
        val groupParticipants = GroupUserStore.listByJid(groupJid)

        groupParticipants.forEach { user ->
            if (user.userJid == CommonMethods.getCurrentUserJid()) {
                val ownProfile = ContactManager.getOwnProfile()
                val details = ProfileDetails().apply {
                    jid = user.userJid
                    // The own entry takes its name and nickName from the profile name fields and
                    // its status from the profile status.
                    name = ownProfile.name
                    status = ownProfile.status
                    nickName = ownProfile.nickName
                    isAdmin = user.isAdmin
                }
                participantsList.add(details)
            } else {
                ContactManager.getContactDetails(user.userJid)?.apply {
                    isAdmin = user.isAdmin
                    participantsList.add(this)
                }
            }
        }
        return participantsList
    }

    /**
     * Checks run in order: an invalid JID throws 803, no network throws 800, and an
     * unauthenticated connection reports false before any coroutine starts. The network is checked
     * again inside the coroutine, so a drop between the two checks reports 800 through the
     * callback.
     */
    fun getGroupProfile(groupJid: String, flyCallback: ResultCallback) {
        LogMessage.d("GroupManager", "#group getGroupProfile groupJid => $groupJid")
        val flyCallbackData: HashMap<String, Any> = HashMap()

        if (!isValidGroupJid(groupJid)) {
            val errorMessage = ChatManager.applicationContext.getString(R.string.msg_invalid_group_jid)
            throw FlyException(errorMessage, 803)
        }

        if (!AppUtils.isNetConnected(ChatManager.applicationContext)) {
            val errorMessage = ChatManager.applicationContext.getString(R.string.msg_no_internet)
            throw FlyException(errorMessage, 800)
        }

        if (!FlyXMPP.isConnectedAndAuthenticated()) {
            putErrorMessage(ChatManager.applicationContext.getString(R.string.msg_not_connected), flyCallbackData)
            val errorMessage = ChatManager.applicationContext.getString(R.string.msg_not_connected)
            FlyException(errorMessage, 900)
            flyCallback.onResult(flyCallbackData, false)
            return
        }

        GlobalScope.launch(Dispatchers.IO) {
            try {
                val groupProfiles = ProfileUpdateBroadcaster.updates
                if (AppUtils.isNetConnected(ChatManager.applicationContext)) {
                    val groupDetails = groupProfiles.getGroupProfile(groupJid).await()
                    if (groupDetails.isSuccess) {
                        val responseIq = groupDetails.responseIq.data
                        val groupData = GroupCreationAck().apply {
                            fromJson(responseIq.response)
                            stable = responseIq.stable
                        }
                        val groupName = groupData.response.vcard.nickName
                        val groupIcon = groupData.response.vcard.image
                        // The roster contact is refreshed with the server name and icon only for a
                        // stable reply. An unstable reply is still returned under DATA.
                        if (groupData.stable) {
                            RosterManager.updateContact(Contact().apply {
                                jid = groupJid
                                nickName = groupName
                                image = groupIcon
                            }, "groupchat")
                        }
                        flyCallbackData[CommonConstants.DATA] = groupData.response
                        flyCallback.onResult(flyCallbackData, true)
                    } else {
                        // On a failed reply, the server message goes under the error key, and the
                        // FlyException built from its code is only printed.
                        val groupResponse = groupDetails.responseIq.data
                        putErrorMessage(groupResponse.response.message, flyCallbackData)
                        val errorException = FlyException(groupResponse.response.message, groupResponse.response.code)
                        errorException.printStackTrace()
                        flyCallback.onResult(flyCallbackData, false)
                    }
                } else {
                    putErrorMessage(ChatManager.applicationContext.getString(R.string.msg_no_internet), flyCallbackData)
                    val errorException = FlyException(ChatManager.applicationContext.getString(R.string.msg_no_internet), 800)
                    errorException.printStackTrace()
                    flyCallback.onResult(flyCallbackData, false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                flyCallbackData[CommonConstants.EXCEPTION] = e
                flyCallback.onResult(flyCallbackData, false)

            }
        }
    }

    /**
     * An invalid JID throws 803 and a missing file throws 799. A group absent from the roster, or
     * whose vcard status equals the deleted-group text, is rejected through the callback. Online,
     * the file is uploaded first and the returned path becomes the image. Offline, the local
     * absolute path goes straight to updateGroupInfo.
     */
    fun updateGroupProfile(groupJid: String, profileImageUrl: File, groupInfoCallback: GroupInfoCallback) {
        LogMessage.d("GroupManager", "#group updateGroupProfile groupJid: $groupJid profile image url: ${profileImageUrl.absolutePath}")
        if (!isValidGroupJid(groupJid)) {
            throw FlyException(ChatManager.applicationContext.getString(R.string.msg_invalid_group_id), 803, 0)
        }
        if (!profileImageUrl.exists()) {
            throw FlyException(ChatManager.applicationContext.getString(R.string.msg_no_such_file), 799, 0)
        }
        val roster = FlyDatabaseManager.ROSTER.getRoster(groupJid)
        if (roster == null) {
            groupInfoCallback.onStatusChanged(ChatManager.applicationContext.getString(R.string.msg_not_participated), false)
            return
        }
        var status = roster.vcard.status
        if (status == ChatManager.applicationContext.getString(R.string.group_deleted_string)) {
            groupInfoCallback.onStatusChanged(ChatManager.applicationContext.getString(R.string.msg_group_deleted_change_icon), false)
            return
        }
        if (AppUtils.isNetConnected(ChatManager.applicationContext)) {
            val flyCallback = object : ResultCallback {
                override fun onResult(data: HashMap<Any?, Any?>, isSuccess: Boolean) {
                    if (isSuccess) {
                        // The upload result must be a map under DATA with the stored path under
                        // "filePath". The roster's current nickName is passed so the name stays
                        // unchanged.
                        val dataMap = data[CommonConstants.DATA] as HashMap<String, Any>
                        val imageFilePath = dataMap["filePath"] as String
                        updateGroupInfo(groupJid, roster.vcard.nickName, imageFilePath, groupInfoCallback)
                    } else {
                        // A failed upload is expected to carry a FlyException under
                        // CommonConstants.EXCEPTION, and its message is forwarded.
                        val flyException = data[CommonConstants.EXCEPTION] as FlyException
                        groupInfoCallback.onStatusChanged(flyException.errorMessage, false)
                        flyException.printStackTrace()
                    }
                }
            }
            NetworkModule.flyNetwork.uploadProfilePicture(profileImageUrl, flyCallback)
        } else {
            updateGroupInfo(groupJid, roster.vcard.nickName, profileImageUrl.absolutePath, groupInfoCallback)
        }
    }
}
