/*
 * Implements the group chat operations: creating, joining, leaving and deleting groups, changing
 * members and admins, updating group profiles, and reading group data from the local database.
 * Most public methods check their input and local database state, then check network and XMPP
 * connectivity, then send the request through the XMPP controller on a background coroutine.
 * Broken preconditions are often thrown as FlyException, while connectivity and validation
 * failures found later are usually passed to the caller's FlyCallback or ChatActionListener, so
 * callers must handle both. When the device is offline, group creation and group info updates are
 * saved as offline actions in the database. createOfflineGroupInOnline later finds the saved
 * create action and replays it through validateImageFileAndCreateGroup, keeping the same group id.
 */
package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.FlyUtils
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.Prefs
import com.zalderio.flycommons.SharedPreferenceManager
import com.zalderio.flycommons.TAG
import com.zalderio.flycommons.addData
import com.zalderio.flycommons.addMessage
import com.zalderio.flycommons.emptyStringFE
import com.zalderio.flycommons.exception.FlyException
import com.zalderio.flycommons.getData
import com.zalderio.flycommons.models.Contact
import com.zalderio.flycommons.returnEmptyIfNull
import com.zalderio.flycommons.runOnUiThread
import com.zalderio.flynetwork.model.profile.Data
import com.zalderio.xmpp.FlyXMPP
import com.zalderio.xmpp.StanzaResponseListener
import com.zalderio.xmpp.chat.models.CreateGroupModel
import com.zalderio.xmpp.chat.models.Profile
import com.talvotra.AppUtils
import com.talvotra.ChatSDK
import com.talvotra.CoreUtils
import com.talvotra.FlyDatabaseManager
import com.talvotra.R
import com.talvotra.api.contacts.ContactManager
import com.talvotra.api.contacts.ProfileDetails
import com.talvotra.api.network.FlyNetwork
import com.talvotra.api.utils.NameHelper
import com.talvotra.helpers.ResourceHelper
import com.talvotra.model.OfflineAction
import com.talvotra.model.Roster
import com.talvotra.utils.Utils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONException
import timber.log.Timber

/**
 * A Kotlin object, so nameHelper and every method here are shared by all callers in the process.
 */
object GroupManager {

    private const val TAG = "GroupManager"

    /**
     * Holds the helper set through setNameHelper. It stays null until that call is made.
     */
    private var nameHelper: NameHelper? = null

    /**
     * Uses !!, so it throws a NullPointerException if setNameHelper has not been called yet.
     * setNameHelper must run before the first getNameHelper call.
     */
    @JvmStatic
    fun getNameHelper(): NameHelper = nameHelper!!

    @JvmStatic
    fun setNameHelper(helper: NameHelper) {
        nameHelper = helper
    }

    /**
     * Add new [newGroupMembersJidList] in the existing group [groupJid].
     * When adminOnlyAddRemoveAccess is enabled, only an admin can add members.
     * @param groupJid - Group Id
     * @param newGroupMembersJidList - New Group Members Id
     * @param flyCallback - Response of add action
     *
     * @exception FlyException
     */
    @Throws(FlyException::class)
    @JvmStatic
    fun addUsersToGroup(groupJid: String, newGroupMembersJidList: List<String>,
                        flyCallback: FlyCallback) {
        LogMessage.d(TAG, "#group addUsersToGroup groupJid => $groupJid newGroupMembersJidList =>" +
                " $newGroupMembersJidList")

        // Only an empty list is rejected by throwing at this point. Invalid, duplicate or blocked
        // members are reported through flyCallback by validationForAddMembers below.
        if (newGroupMembersJidList.isEmpty()) {
            throw FlyException(ChatManager.applicationContext.getString(R.string.fly_error_group_members_validation_message),
                    803)

        }

        // This map also marks whether validation passed. Every rejecting branch in
        // validationForAddMembers adds a message to it before calling flyCallback. A non-empty map
        // afterwards therefore means the failure has already been reported and nothing more may
        // run.
        val groupActionInfo = HashMap<String, Any>()

        validationForAddMembers(groupJid, newGroupMembersJidList,
            groupActionInfo, flyCallback)
        // Stops here so flyCallback is never called a second time after validation has already
        // reported a failure.
        if (groupActionInfo.isNotEmpty()) return


        // A group with no roster row, or a roster that is not a group chat, is rejected by
        // throwing rather than through the callback.
        val roster = FlyDatabaseManager.ROSTER.getRoster(groupJid) ?: throw FlyException(
            ChatManager.applicationContext.getString(R.string.fly_error_profile_date_not_available),
            807)
        if (!roster.isGroupChat()) throw FlyException(
            ChatManager.applicationContext.getString(R.string.fly_error_not_a_group_jid),
            799
        )

        val loginGroupUser = FlyDatabaseManager.GROUP_USER.getGroupUser(groupJid,
            Prefs.getUserJID())

        // The logged-in user must have a GROUP_USER row for this group to add anyone. A non-member
        // is reported through the callback, not thrown.
        if (loginGroupUser == null) {
            val message = ChatManager.applicationContext.getString(R.string.fly_not_a_group_member)
            groupActionInfo.addMessage(message)
            flyCallback.flyResponse(
                false,
                FlyException(
                    ChatManager.applicationContext.getString(R.string.fly_error_cannot_perform_add_or_remove_action),
                    808
                ),
                groupActionInfo
            )
            return
        }

        val configuration = ChatSDK.groupConfiguration
        // The planned size is the current local member count plus the new JIDs. For example, 8
        // existing members plus 3 new ones gives 11, which throws when maxMembersCount is 10.
        // getMembersCountOfGroup can itself throw for an invalid or unknown group.
        val groupMembersCount = getMembersCountOfGroup(groupJid) + newGroupMembersJidList.size
        if (groupMembersCount > configuration.maxMembersCount) {
            throw FlyException(
                ChatManager.applicationContext.getString(R.string.fly_error_max_participant_reached),
                808
            )
        }
        // Admin rights are checked only when the configuration limits add and remove to admins.
        // Otherwise any member may add people.
        if (configuration.adminOnlyAddRemoveAccess && !loginGroupUser.isAdmin) {
            throw FlyException(
                ChatManager.applicationContext.getString(R.string.fly_error_only_admin_can_perform_this_action),
                808
            )
        }

        // No network connection throws, while a missing XMPP connection just below is reported
        // through the callback. The two connectivity failures reach the caller in different ways.
        if (!AppUtils.isNetConnected(ChatManager.applicationContext)) {
            throw FlyException(
                ChatManager.applicationContext.getString(com.zalderio.flycommons.R.string.fly_no_internet_toast_message),
                800
            )
        }

        if (!ChatManager.checkXmppConnectivity()) {
            val message =
                ChatManager.applicationContext.getString(R.string.fly_chat_server_not_connected)
            groupActionInfo.addMessage(message)
            flyCallback.flyResponse(
                false,
                FlyException(
                        ChatManager.applicationContext.getString(R.string.fly_chat_server_not_connected),
                        900
                ),
                groupActionInfo
            )
            return
        }

        // The request runs on an IO coroutine and this method returns at once. The result reaches
        // flyCallback through AddUsersStanzaListener, which receives the same groupActionInfo map.
        GlobalScope.launch(Dispatchers.IO) {
            val controller = FlyXMPP.getXMPPController()
            // The group's display name is sent together with the member list to addParticipants.
            controller.addParticipants(groupJid, ContactManager.getDisplayName(groupJid), newGroupMembersJidList,
                AddUsersStanzaListener(groupActionInfo, flyCallback))
        }
    }


    /**
     * @param groupJid - Jid of the already created group
     * @param groupImageFile - Pass the File Object of the Group image
     * @param flyCallback - Response of create action
     */
    @JvmStatic
    fun createGroup(groupName: String, groupMembersJID: List<String>, groupImageFile: File?, flyCallback: FlyCallback, groupJid: String? = null) {

        LogMessage.d(TAG, "#group createGroup groupName => $groupName groupImageFile => ${groupImageFile?.absolutePath ?: emptyStringFE()}" +
                " groupMembersJID => $groupMembersJID")

        // The name and member checks throw before any connectivity decision, so they apply on both
        // the online path and the offline path.
        if (groupName.isEmpty()) {
            throw FlyException(
                ChatManager.applicationContext.getString(R.string.fly_error_group_name_cannot_be_empty),
                803
            )
        }

        // At least two JIDs are required. For example, a list with a single JID throws.
        if (groupMembersJID.isEmpty() || groupMembersJID.size < 2) {
            throw FlyException(
                ChatManager.applicationContext.getString(R.string.fly_error_invalid_jidList),
                799
            )
        }

        // Online creation needs both a network connection and a live XMPP connection. If either is
        // missing, the group is saved offline in the else branch.
        if (AppUtils.isNetConnected(ChatManager.applicationContext) && ChatManager.checkXmppConnectivity()) {
            if (groupImageFile != null) {
                // The image file must exist only on the online path. The offline branch stores the
                // path without checking it.
                if (!groupImageFile.exists()) {
                    throw FlyException(
                        ChatManager.applicationContext.getString(R.string.fly_file_not_available),
                        799
                    )
                }
                // The image is uploaded first. On success, the returned file token is passed to
                // the String overload of createGroup, which sends the create request with the same
                // groupJid. On failure, the upload's own error and data are forwarded unchanged.
                FlyNetwork.uploadProfilePicture(groupImageFile) { success, error, data ->
                    if (success) {
                        val response = data.getData() as Data
                        createGroup(groupName, groupMembersJID, response.fileToken, flyCallback, groupJid)
                    } else {
                        flyCallback.flyResponse(false, error, data)
                    }
                }
            } else {
                // With no image, the String overload is called with an empty token.
                createGroup(groupName, groupMembersJID, emptyStringFE(), flyCallback, groupJid)
            }
        } else {
            // A given groupJid is kept as the offline group id. Otherwise the id is the current time
            // in milliseconds followed by the id part of the user's own JID. For example, 1000 and
            // "abc" give "1000abc". The same scheme is used when createGroup receives a null groupJid.
            val groupId = groupJid ?: (System.currentTimeMillis().toString() + Utils.getIdFromJid(Prefs.getUserJID()))
            val createGroupModel = CreateGroupModel()
            createGroupModel.groupId = groupId
            // The offline model stores the local absolute path instead of a file token.
            // validateImageFileAndCreateGroup later sees this path and uploads the file before
            // creating the group.
            createGroupModel.groupProfileImage = groupImageFile?.absolutePath ?: emptyStringFE()
            createGroupModel.groupName = groupName
            createGroupModel.groupMembers = groupMembersJID
            createGroupOfflineSave(createGroupModel, flyCallback)
        }
    }

    /**
     * @param groupJid - Pass the group Id for removing specific Group members
     * @param removingGroupMemberJid - Pass the JID of the group member to be removed
     * @param removeMemberCallback - Response of remove action
     */
    @Throws(FlyException::class)
    @JvmStatic
    fun removeMemberFromGroup(groupJid: String, removingGroupMemberJid: String, removeMemberCallback: FlyCallback) {

        LogMessage.d(TAG, "#group removeMemberFromGroup groupJid => $groupJid removingGroupMemberJid" +
                " => $removingGroupMemberJid")

        // Validation throws for a bad group JID, a bad member JID, or an attempt to remove
        // yourself. leaveFromGroup is the method for leaving a group.
        validationForRemoveMember(groupJid, removingGroupMemberJid)

        val roster = FlyDatabaseManager.ROSTER.getRoster(groupJid) ?: throw FlyException(ChatManager.applicationContext.getString(R.string.fly_error_profile_date_not_available),
            807)
        if (!roster.isGroupChat()) throw FlyException(ChatManager.applicationContext.getString(R.string.fly_error_not_a_group_jid), 799)

        val loginUser = FlyDatabaseManager.GROUP_USER.getGroupUser(groupJid, Prefs.getUserJID())
            ?: throw FlyException(ChatManager.applicationContext.getString(R.string.fly_error_cannot_perform_add_or_remove_action),
                808)
        // The member being removed must exist in the local GROUP_USER table, so a stale
        // participant list can make this throw.
        val removingMember = FlyDatabaseManager.GROUP_USER.getGroupUser(groupJid, removingGroupMemberJid)
            ?: throw FlyException(ChatManager.applicationContext.getString(R.string.fly_error_not_a_member_of_the_group),
                808)

        val configuration = ChatSDK.groupConfiguration
        // The XMPP action depends on the role of the member being removed, not on the role of the
        // logged-in user.
        val action = if (removingMember.isAdmin) "admin_remove_admin" else "admin_remove_participant"

        // When only admins may add and remove, any non-admin caller is refused. Otherwise a
        // non-admin may remove ordinary participants but not admins. For example, with the
        // restriction off, a non-admin removing an admin throws, while a non-admin removing a
        // participant goes ahead.
        if (configuration.adminOnlyAddRemoveAccess) {
            if (!loginUser.isAdmin) {
                throw FlyException(ChatManager.applicationContext.getString(R.string.fly_error_only_admin_can_perform_this_action),
                    808)
            }
        } else {
            if (removingMember.isAdmin && !loginUser.isAdmin) {
                throw FlyException(ChatManager.applicationContext.getString(R.string.fly_error_only_admin_can_perform_this_action),
                    808)
            }
        }

        FlyCore.throwNoInternetException()

        val removeMemberCallbackInfo = HashMap<String, Any>()
        // Only the XMPP check reports through the callback. Every earlier failure in this method
        // is thrown.
        if (!ChatManager.checkXmppConnectivity()) {
            val message =
                ChatManager.applicationContext.getString(R.string.fly_chat_server_not_connected)
            removeMemberCallbackInfo.addMessage(message)
            removeMemberCallback.flyResponse(
                false,
                FlyException(
                        ChatManager.applicationContext.getString(R.string.fly_chat_server_not_connected),
                        900
                ),
                removeMemberCallbackInfo
            )
            return
        }
        // The removal is sent on an IO coroutine. RemoveMemberResponseListener delivers the result
        // with removeMemberCallbackInfo.
        GlobalScope.launch(Dispatchers.IO) {
            val controller = FlyXMPP.getXMPPController()
            controller.removeParticipant(groupJid, removingGroupMemberJid, action,
                RemoveMemberResponseListener(removeMemberCallbackInfo, removeMemberCallback))
        }
    }

    @Throws(FlyException::class)
    private fun validationForRemoveMember(groupJid: String, removingGroupMemberJid: String) {
        // Throws for a JID that fails the MIX group format check in isValidGroupJid.
        throwInvalidGroupJid(groupJid)
        // An empty string is rejected before ContactManager.isValidJid is called.
        if (removingGroupMemberJid.isEmpty() || !ContactManager.isValidJid(removingGroupMemberJid)) {
            throw FlyException(ChatManager.applicationContext.getString(R.string.fly_error_invalid_jid),
                803)
        }

        // Comparing with the logged-in JID stops the user from removing themselves.
        if (Prefs.getUserJID() == removingGroupMemberJid)
            throw FlyException(
                ChatManager.applicationContext.getString(R.string.fly_error_cannot_remove_yourself_from_group),
                799
            )
    }

    /**
     * Reports every problem through flyCallback instead of throwing. It stops at the first failing
     * group check or member check, so only one problem is ever reported. Each rejecting branch
     * writes a message into resultMap, which addUsersToGroup uses to detect the failure.
     */
    private fun validationForAddMembers(groupJid: String, newGroupMembersJidList: List<String>,
                                        resultMap: HashMap<String, Any>, flyCallback: FlyCallback) {
        if (!isValidGroupJid(groupJid)) {
            val message = ChatManager.applicationContext.getString(R.string.fly_error_invalid_group_jid)
            resultMap.addMessage(message)
            flyCallback.flyResponse(false,
                FlyException(ChatManager.applicationContext.getString(R.string.fly_error_invalid_group_jid),
                    803), resultMap)
            return
        }

        // Each member is checked in order: JID format, not the logged-in user, not already in the
        // group, then not blocked in either direction. The first member that fails decides the
        // error.
        for (memberJid in newGroupMembersJidList) {
            if (!ContactManager.isValidJid(memberJid)) {
                val message = ChatManager.applicationContext.getString(R.string.fly_error_invalid_jid)
                resultMap.addMessage(message)
                flyCallback.flyResponse(false,
                    FlyException(ChatManager.applicationContext.getString(R.string.fly_error_invalid_jid) + " " + memberJid,
                        799), resultMap)
                return
            }

            if (Prefs.getUserJID() == memberJid) {
                val message = ChatManager.applicationContext.getString(R.string.fly_error_cannot_add_yourself_in_group)
                resultMap.addMessage(message)
                flyCallback.flyResponse(false,
                    FlyException(ChatManager.applicationContext.getString(R.string.fly_error_cannot_add_yourself_in_group),
                        808), resultMap)
                return
            }

            // Membership is read from the local GROUP_USER table, so a member missing there passes
            // this check.
            if (FlyDatabaseManager.GROUP_USER.isUserOfGroup(groupJid, memberJid)) {
                val message = ChatManager.applicationContext.getString(R.string.fly_error_already_a_member_in_the_group)
                resultMap.addMessage(message)
                flyCallback.flyResponse(false,
                    FlyException(ChatManager.applicationContext.getString(R.string.fly_error_already_a_member_in_the_group) + " " + memberJid,
                        808), resultMap)
                return
            }

            // A JID with no local profile skips the block check and is accepted.
            val profileDetails = ContactManager.getProfileDetails(memberJid)
            if (profileDetails != null && (profileDetails.isBlocked || profileDetails.blockedMe)) {
                val message = ChatManager.applicationContext.getString(R.string.fly_error_user_is_blocked)
                resultMap.addMessage(message)
                flyCallback.flyResponse(false,
                    FlyException(ChatManager.applicationContext.getString(R.string.fly_error_user_is_blocked) + "user jid => " + memberJid,
                        808), resultMap)
                // break ends the loop the same way the earlier return statements do. The message
                // already added to resultMap still makes addUsersToGroup stop.
                break
            }
        }
    }

    /**
     * Throwing version of isValidGroupJid, used by methods that report bad input as exceptions.
     */
    @Throws(FlyException::class)
    private fun throwInvalidGroupJid(groupJid: String) {
        if (!isValidGroupJid(groupJid)) {
            throw FlyException(ChatManager.applicationContext.getString(R.string.fly_error_invalid_group_jid),
                803)
        }
    }

    /**
     * Throws when the group has no roster row or the roster is not a group chat. A valid JID
     * format alone is not enough.
     */
    @Throws(FlyException::class)
    private fun validateGroupRoster(groupJid: String) {
        val roster = FlyDatabaseManager.ROSTER.getRoster(groupJid) ?: throw FlyException(ChatManager.applicationContext.getString(R.string.fly_error_profile_date_not_available),
            807)
        if (!roster.isGroupChat()) throw FlyException(ChatManager.applicationContext.getString(R.string.fly_error_not_a_group_jid), 799)
    }

    /**
     *
     * @param groupJid - Required to get the Group Info
     * @param groupMembersCallback - Response of getParticipants member
     * @param getDataFromServer - true -> Get data from server and send response via callback,  false -> Get data from DB and send response via callback
     */
    @JvmStatic
    fun getGroupMembersList(getDataFromServer: Boolean, groupJid: String, groupMembersCallback: FlyCallback) {
        LogMessage.d(TAG, "#group getGroupMembersList groupJid => $groupJid")

        val groupMembersCallbackInfo = HashMap<String, Any>()

        // A JID with the wrong format is reported through the callback, while a missing roster
        // just below is thrown.
        if (!isValidGroupJid(groupJid)) {
            val message = ChatManager.applicationContext.getString(R.string.fly_error_invalid_group_jid)
            groupMembersCallbackInfo.addMessage(message)
            groupMembersCallback.flyResponse(false,
                FlyException(ChatManager.applicationContext.getString(R.string.fly_error_invalid_group_jid),
                    803), groupMembersCallbackInfo)
            return
        }
        
        val roster = FlyDatabaseManager.ROSTER.getRoster(groupJid) ?: throw FlyException(ChatManager.applicationContext.getString(R.string.fly_error_profile_date_not_available),
            807)
        if (!roster.isGroupChat()) {
            val message = ChatManager.applicationContext.getString(R.string.fly_error_invalid_group_jid)
            groupMembersCallbackInfo.addMessage(message)
            groupMembersCallback.flyResponse(false,
                FlyException(ChatManager.applicationContext.getString(R.string.fly_error_invalid_group_jid),
                    799), groupMembersCallbackInfo)
            return
        }

        // The server is used only when it was requested and a network connection exists. Otherwise
        // the members are read from the database. For example, getDataFromServer true while
        // offline falls back to the local loader without any error.
        if (AppUtils.isNetConnected(ChatManager.applicationContext) && getDataFromServer) {
            FlyCore.throwNoInternetException()

            // With a network connection but no XMPP connection, the callback gets a failure
            // instead of falling back to the database.
            if (!ChatManager.checkXmppConnectivity()) {
                val message =
                    ChatManager.applicationContext.getString(R.string.fly_chat_server_not_connected)
                groupMembersCallbackInfo.addMessage(message)
                groupMembersCallback.flyResponse(
                    false,
                    FlyException(ChatManager.applicationContext.getString(R.string.fly_chat_server_not_connected),
                        900),
                    groupMembersCallbackInfo
                )
                return
            }

            GlobalScope.launch(Dispatchers.IO) {
                // The trailing () invokes the task object on the IO coroutine right after it is
                // built.
                GroupMembersListTask(groupMembersCallback, groupJid, groupMembersCallbackInfo)()
            }
        } else {
            GlobalScope.launch(Dispatchers.IO){
                // Builds the database loader on an IO coroutine, passing the same callback and
                // result map.
                GroupParticipantsLoader(groupMembersCallback, groupJid, groupMembersCallbackInfo)
            }
        }

    }

    /**
     * Get list of group members who has seen the particular message which are sent in the group.
     * @param messageId - Pass the MessageId
     * @param readListCallback - Response of the query: previously called request parameter
     */
    @JvmStatic
    fun getGroupMessageReadByList(messageId: String, readListCallback: FlyCallback) {
        LogMessage.d(TAG, "#group getGroupMessageReadByList messageId => $messageId")

        val seenStatusCallbackInfo = HashMap<String, Any>()

        // An empty message id is reported through the callback. No JID or membership checks are
        // made here.
        if (messageId.isEmpty()) {
            val message = ChatManager.applicationContext.getString(R.string.fly_error_invalid_message_id)
            seenStatusCallbackInfo.addMessage(message)
            readListCallback.flyResponse(false,
                FlyException(message,
                    803), seenStatusCallbackInfo)
            return
        }

        // GlobalScope.launch without a dispatcher runs on Dispatchers.Default, not on IO as the
        // other requests here do.
        GlobalScope.launch {
            SeenStatusLoader(readListCallback, messageId, seenStatusCallbackInfo)
        }
    }

    /**
     * Get list of group members who has delivered the particular message which are sent in the group.
     * @param messageId - Pass the MessageId
     * @param deliveryListCallback - Response of the query: previously called request parameter
     */
    @JvmStatic
    fun getGroupMessageDeliveredToList(messageId: String, deliveryListCallback: FlyCallback) {
        LogMessage.d(TAG, "#group getGroupMessageReadByList messageId => $messageId")

        val deliveredStatusCallbackInfo = HashMap<String, Any>()

        // Same empty id rule as getGroupMessageReadByList. Any other id is passed on to the loader
        // unchecked.
        if (messageId.isEmpty()) {
            val message = ChatManager.applicationContext.getString(R.string.fly_error_invalid_message_id)
            deliveredStatusCallbackInfo.addMessage(message)
            deliveryListCallback.flyResponse(false,
                FlyException(message,
                    803), deliveredStatusCallbackInfo)
            return
        }

        // Like the read list, this runs on Dispatchers.Default.
        GlobalScope.launch {
            DeliveredStatusLoader(deliveryListCallback, messageId, deliveredStatusCallbackInfo)
        }
    }

    /**
     * @param groupJid - Pass the group Id of the group to leave
     * @param flyCallback - Response of the leave action
     */
    @JvmStatic
    @Throws(FlyException::class)
    fun leaveFromGroup(groupJid: String, flyCallback: FlyCallback) {
        LogMessage.d(TAG, "#group leaveFromGroup groupJid => $groupJid")

        // Only emptiness is checked here, not the MIX format. validateGroupRoster then requires an
        // existing group roster.
        if (groupJid.isEmpty())
            throw FlyException(ChatManager.applicationContext.getString(R.string.fly_error_invalid_group_jid),
                803)

        validateGroupRoster(groupJid)

        val groupUser = FlyDatabaseManager.GROUP_USER.getGroupUser(groupJid, Prefs.getUserJID())

        // The logged-in user must still be a local group member to leave.
        if (groupUser == null) {
            throw FlyException(
                ChatManager.applicationContext.getString(R.string.fly_error_not_a_member_of_the_group),
                808
            )
        }

        // A missing network connection throws, while a missing XMPP connection is reported through
        // flyCallback.
        if (!AppUtils.isNetConnected(ChatManager.applicationContext)) {
            throw FlyException(ChatManager.applicationContext.getString(com.zalderio.flycommons.R.string.fly_no_internet_toast_message),
                800)
        }

        val exitFromGroupCallbackInfo = HashMap<String, Any>()

        if (!ChatManager.checkXmppConnectivity()) {
            val message =
                ChatManager.applicationContext.getString(R.string.fly_chat_server_not_connected)
            exitFromGroupCallbackInfo.addMessage(message)
            flyCallback.flyResponse(
                false,
                FlyException(ChatManager.applicationContext.getString(R.string.fly_chat_server_not_connected),
                    900),
                exitFromGroupCallbackInfo
            )
            return
        }

        // The exit type depends on whether the leaving user is an admin of the group.
        val exitType = if (groupUser.isAdmin) "admin_exit_group" else "user_exit_group"
        GlobalScope.launch(Dispatchers.IO) {
            val controller = FlyXMPP.getXMPPController()
            // LeaveGroupResponseListener also receives groupJid along with the callback and result
            // map.
            controller.exitParticipantFromGroup(
                groupJid,
                exitType, LeaveGroupResponseListener(
                            exitFromGroupCallbackInfo, groupJid, flyCallback))
        }
    }

    /**
     * @param groupJid - Pass the deleting group Id
     * @param deleteCallback - Response of the already called request parameter
     */
    @Throws(FlyException::class)
    @JvmStatic
    fun deleteGroup(groupJid: String, deleteCallback: FlyCallback) {
        LogMessage.d(TAG, "#group deleteGroup groupJid => $groupJid")
        if (!isValidGroupJid(groupJid)) throw FlyException(ChatManager.applicationContext.getString(R.string.fly_error_invalid_group_jid), 803)
        validateGroupRoster(groupJid)

        // A user who is still a member cannot delete the group and must leave it first with
        // leaveFromGroup.
        if (FlyDatabaseManager.GROUP_USER.isUserOfGroup(groupJid, Prefs.getUserJID())) {
            throw FlyException(
                ChatManager.applicationContext.getString(R.string.fly_error_leave_then_delete),
                808
            )
        }

        val deleteGroupCallbackInfo = HashMap<String, Any>()

        // Unlike leaveFromGroup, a missing network connection here goes through the callback and
        // is not thrown.
        if (!AppUtils.isNetConnected(ChatManager.applicationContext)) {
            val message =
                ChatManager.applicationContext.getString(com.zalderio.flycommons.R.string.fly_no_internet_toast_message)
            deleteGroupCallbackInfo.addMessage(message)
            deleteCallback.flyResponse(
                false,
                FlyException(ChatManager.applicationContext.getString(com.zalderio.flycommons.R.string.fly_no_internet_toast_message),
                    800), deleteGroupCallbackInfo
            )
            return
        }

        if (!ChatManager.checkXmppConnectivity()) {
            val message =
                ChatManager.applicationContext.getString(R.string.fly_chat_server_not_connected)
            deleteGroupCallbackInfo.addMessage(message)
            deleteCallback.flyResponse(false, FlyException(message, 900), deleteGroupCallbackInfo)
            return
        }

        GlobalScope.launch(Dispatchers.IO) {
            // Builds the delete coroutine object on an IO coroutine with the callback and result
            // map.
            DeleteGroupCoroutine(deleteCallback, groupJid, deleteGroupCallbackInfo)
        }
    }

    /**
     * @param getGroupCallback - Response of the query: previously called request parameter
     */
    @JvmStatic
    fun getAllGroups(getDataFromServer: Boolean = false, getGroupCallback: FlyCallback) {
        LogMessage.d(TAG, "#group getAllGroups")
        val getAllGroupsInfo = HashMap<String, Any>()
        // By default the groups come from the local database. The server path needs the XMPP
        // connection checked below.
        if (getDataFromServer) {
            FlyCore.throwNoInternetException()
            if (!ChatManager.checkXmppConnectivity()) {
                val message =
                    ChatManager.applicationContext.getString(R.string.fly_chat_server_not_connected)
                getAllGroupsInfo.addMessage(message)
                getGroupCallback.flyResponse(
                    false,
                    FlyException(ChatManager.applicationContext.getString(R.string.fly_chat_server_not_connected),
                        900),
                    getAllGroupsInfo
                )
                return
            }

            GlobalScope.launch(Dispatchers.IO) {
                // The trailing () invokes the task right after it is built.
                GetAllGroupsTask(getGroupCallback, getAllGroupsInfo)()
            }
        } else {
            GlobalScope.launch(Dispatchers.IO) {
                GroupProfilesLoader(getGroupCallback, getAllGroupsInfo)
            }
        }

    }

    /**
     * <code>getMembersCountOfGroup</code>
     * [method] is used to get the members count of the group
     *
     * @param groupJid Group Jid
     * @return The number of group members in the provided group Jid
     * @throws FlyException if the group Jid is not valid
     */
    @Throws(FlyException::class)
    @JvmStatic
    fun getMembersCountOfGroup(groupJid: String): Int {
        LogMessage.d(TAG, "#group getMembersCountOfGroup groupJid => $groupJid")
        // Format and roster checks both throw before anything is counted.
        throwInvalidGroupJid(groupJid)

        validateGroupRoster(groupJid)

        val roster = FlyDatabaseManager.ROSTER.getRoster(groupJid)
        // A pending participant sync is only logged. The count below still comes from the local
        // table and may not match the server.
        if (roster.isParticipantsSyncNeeded)
            LogMessage.e(
                TAG,
                "${ChatManager.applicationContext.getString(R.string.fly_error_participant_sync_pending)} for group $groupJid"
            )

        // Counts the GROUP_USER rows for this group, including the logged-in user's row if
        // present.
        return FlyDatabaseManager.GROUP_USER.getGroupUsersCount(groupJid)
    }

    /**
     * <code>isAdmin</code>
     * [method] the purpose of this method is to check whether the user is an admin in the given group
     *
     * @param groupJid Group Jid
     * @param userJid Participants user Jid
     * @return Returns true if the user is an admin of the group else false
     */
    @JvmStatic
    fun isAdmin(groupJid: String, userJid: String): Boolean {
        val groupUsers = FlyDatabaseManager.GROUP_USER.getGroupUser(groupJid, userJid)
        // A user with no GROUP_USER row counts as not an admin instead of causing an error.
        return groupUsers != null && groupUsers.isAdmin
    }

    /**
     * <code>isMemberOfGroup</code>
     * [method] the purpose of this method is to check whether the user is a member in the given group
     *
     * @param groupJid Group Jid
     * @param participantJid Participants user Jid
     * @return Returns true if the user is a member of the group else false
     */
    @JvmStatic
    fun isMemberOfGroup(groupJid: String, participantJid: String): Boolean {
        return FlyDatabaseManager.GROUP_USER.isUserOfGroup(groupJid, participantJid)
    }

    /**
     * <code>getGroupProfile</code>
     * [method] the purpose of this method is to get the given group Profile
     *
     * @param groupJid Group Jid
     * @param fetchFromServer True if we need to get the details from query else get the data from local DB.
     * @param groupProfileCallback Once we get the data from the DB / query {response Map<String, Any> } received in callback params
     */
    @JvmStatic
    fun getGroupProfile(
        groupJid: String,
        fetchFromServer: Boolean,
        groupProfileCallback: FlyCallback
    ) {
        LogMessage.d(TAG, "#group getGroupProfile groupJid => $groupJid")

        val groupProfileCallbackInfo = HashMap<String, Any>()

        // An invalid JID throws before either path runs, even on the local path.
        throwInvalidGroupJid(groupJid)

        if (fetchFromServer) {
            // On the server path, a missing network connection throws, while a missing XMPP
            // connection goes through the callback.
            if (!AppUtils.isNetConnected(ChatManager.applicationContext)) {
                throw FlyException(ChatManager.applicationContext.getString(com.zalderio.flycommons.R.string.fly_no_internet_toast_message),
                    800)
            }

            if (!ChatManager.checkXmppConnectivity()) {
                val message =
                    ChatManager.applicationContext.getString(R.string.fly_chat_server_not_connected)
                groupProfileCallbackInfo.addMessage(message)
                groupProfileCallback.flyResponse(
                    false,
                    FlyException(ChatManager.applicationContext.getString(R.string.fly_chat_server_not_connected),
                        900),
                    groupProfileCallbackInfo
                )
                return
            }

            GlobalScope.launch(Dispatchers.IO) {
                GroupProfileRequest(groupProfileCallback, groupJid, groupProfileCallbackInfo)
            }
        } else {
            // The local path runs synchronously on the caller's thread, and the callback fires
            // before this method returns.
            val groupProfile = ContactManager.getProfileDetails(groupJid)

            if (groupProfile == null) {
                val message = ChatManager.applicationContext.getString(R.string.fly_error_profile_date_not_available)
                groupProfileCallbackInfo.addMessage(message)
                groupProfileCallback.flyResponse(false,
                    FlyException(message,
                        807), groupProfileCallbackInfo)
            } else {
                groupProfileCallbackInfo.addData(groupProfile)
                groupProfileCallback.flyResponse(true, null, groupProfileCallbackInfo)
            }
        }

    }

    /**
     * <code>makeAdmin</code>
     * [method] the purpose of this method is to make admin to the given group member
     *
     * @param groupJid Group Jid
     * @param userJid Participants user Jid
     * @param listener Listener updates the corresponding return values
     */
    @JvmStatic
    @Throws(FlyException::class)
    fun makeAdmin(groupJid: String, userJid: String, listener: ChatActionListener) {
        LogMessage.d(TAG, "#group#admin makeAdmin groupJid: $groupJid")

        // Checks run in order: group JID format, user JID format, user is a member, caller is an
        // admin. Each failure throws.
        if (!isValidGroupJid(groupJid)) {
            throw FlyException(ResourceHelper.getString(R.string.fly_error_invalid_group_id), null,
                                        799)
        }

        if (!ContactManager.isValidJid(userJid)) {
            throw FlyException(ResourceHelper.getString(R.string.fly_error_invalid_jid), null, 799)
        }

        if (!FlyDatabaseManager.GROUP_USER.isUserOfGroup(groupJid, userJid)) {
            throw FlyException(ResourceHelper.getString(R.string.fly_error_not_a_member_of_the_group), null,
                                        808)
        }

        // The logged-in user must be an admin of the group to promote anyone.
        if (!isAdmin(groupJid, Prefs.getUserJID())) {
            throw FlyException(ResourceHelper.getString(R.string.fly_error_only_admin_can_perform_this_action), null, 808)
        }

        FlyXMPP.getXMPPController()
            .makeAdmin(groupJid, userJid, object : StanzaResponseListener {
                override fun onSuccess(resultData: Any?) {
                    // The success result is turned into text with toString. A null resultData
                    // reaches the listener as the text "null".
                    listener.onResponse(true, resultData.toString())
                }

                override fun onFailure(message: String) {
                    listener.onResponse(false, message)
                }
            })
    }

    /**
     * <code>createGroup</code>
     * [method] the purpose of this method is to create group
     *
     * @param groupName name of the created group -> Requires Name as parameter to create group
     * @param groupMembersJID JID of the members associated with the created group --> Requires JIDList
     * @param groupImageId File token of the group image generated by FlyNetwork
     * @param flyCallback A listener that handles the success and error callback that returns a map.
     * @param groupJid Jid of the already created group, a new id is generated when null
     */
    @JvmStatic
    fun createGroup(
        groupName: String,
        groupMembersJID: List<String>,
        groupImageId: String,
        flyCallback: FlyCallback,
        groupJid: String? = null
    ) {
        LogMessage.d(
            TAG, "#group createGroup groupName => " +
                    "$groupName groupImageId => $groupImageId" +
                " groupMembersJID => $groupMembersJID"
        )

        if (groupName.isEmpty()) {
            throw FlyException(
                ChatManager.applicationContext.getString(R.string.fly_error_group_name_cannot_be_empty),
                803
            )
        }

        // At least two JIDs are required here too, since this overload can be called directly with
        // a file token.
        if (groupMembersJID.isEmpty() || groupMembersJID.size < 2) {
            throw FlyException(
                ChatManager.applicationContext.getString(R.string.fly_error_invalid_jidList),
                799
            )
        }

        val createGroupModel = CreateGroupModel()
        // A supplied groupJid is used as it is. This keeps the id of a group first saved offline
        // when validateImageFileAndCreateGroup replays it.
        if(groupJid == null) {
            createGroupModel.groupId =
                System.currentTimeMillis().toString() + Utils.getIdFromJid(Prefs.getUserJID())
        }else{
            createGroupModel.groupId = groupJid
        }
        createGroupModel.groupName = groupName
        createGroupModel.groupProfileImage = groupImageId
        createGroupModel.groupMembers = groupMembersJID

        // Both connections must be up to send the request now. Otherwise the model is saved as an
        // offline action and the same id is kept.
        if (AppUtils.isNetConnected(ChatManager.applicationContext) && ChatManager.checkXmppConnectivity()) {
            createGroupIQCall(createGroupModel, flyCallback)
        } else {
            createGroupOfflineSave(createGroupModel, flyCallback)
        }
    }

    //----------------------------------CreateGroup online---------------------------------------------//

    /**
     * @param createGroupModel passes create group via params
     * @param callback For online users, send IQ request to create group and return the result via callback
     */
    private fun createGroupIQCall(
        createGroupModel: CreateGroupModel,
        callback: FlyCallback
    ) {
        val createGroupCallbackInfo = HashMap<String, Any>()
        // Connectivity is checked again because validateImageFileAndCreateGroup calls this method
        // directly, without the check in createGroup.
        if (!AppUtils.isNetConnected(ChatManager.applicationContext) || !ChatManager.checkXmppConnectivity()) {
            val message = ChatManager.applicationContext.getString(R.string.fly_chat_server_not_connected)
            createGroupCallbackInfo.addMessage(message)
            callback.flyResponse(
                false,
                FlyException(ChatManager.applicationContext.getString(R.string.fly_chat_server_not_connected),
                    900),
                createGroupCallbackInfo
            )
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            // Builds the create coroutine on an IO coroutine with the model, result map and
            // callback.
            CreateGroupCoroutine(createGroupModel, createGroupCallbackInfo, callback)
        }
    }

    //----------------------------------CreateGroup offline---------------------------------------------//

    private fun createGroupOfflineSave(
        createGroupModel: CreateGroupModel,
        callback: FlyCallback
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            // The offline job runs on an IO coroutine with the model and callback. execute() is
            // called right after it is built.
            OfflineGroupCreateJob(createGroupModel, callback).execute()
        }
    }

    /**
     * Creates the group with its local image file when the saved image path still exists,
     * otherwise sends the create group request as it is.
     */
    internal fun validateImageFileAndCreateGroup(createGroupModel: CreateGroupModel, flyCallback: FlyCallback) {
        // Only values starting with the local storage prefix are treated as files. For example,
        // "/storage/emulated/0/a.jpg" is treated as a file, while a file token from an earlier
        // upload goes straight to createGroupIQCall.
        if (createGroupModel.groupProfileImage.startsWith("/storage/emulated/")) {
            val file = File(createGroupModel.groupProfileImage)
            if (file.exists()) {
                // Goes through the File overload so the image is uploaded first. Passing groupId
                // keeps the same id, and if the device is offline again, the group is saved
                // offline under that same id.
                createGroup(createGroupModel.groupName, createGroupModel.groupMembers, file, flyCallback,
                    createGroupModel.groupId)
                return
            }
        }
        // Reached when the image is a token or empty, or when the saved local file no longer
        // exists. In the last case the local path is sent as the image value.
        createGroupIQCall(createGroupModel, flyCallback)
    }

    //----------------------------------Update Online Group from Offline Group---------------------------------------------//

    /**
     * @param groupJid pass the group jid for creating group online
     * @param flyCallback send the missing response via callback
     */
    @Throws(FlyException::class)
    @JvmStatic
    fun createOfflineGroupInOnline(groupJid: String, flyCallback: FlyCallback) {
        LogMessage.d(TAG, "#group createOfflineGroupInOnline groupJid: $groupJid")
        // The JID check runs on the caller's thread, so an invalid JID throws before any
        // background work starts.
        throwInvalidGroupJid(groupJid)
        GlobalScope.launch(Dispatchers.IO) {
            val callbackInfo = HashMap<String, Any>()
            var offlineAction: OfflineAction? = null

            // All pending create group actions are loaded and searched for the one belonging to
            // this group.
            val actionList = FlyDatabaseManager.OFFLINE_ACTION.getOfflineActionByActionType(
                "com.zalderio.create.group"
            )

            for (action in actionList) {
                try {
                    val gson = FlyUtils.getGSONInstance().fromJson(action.actionParams, CreateGroupModel::class.java)
                    // The stored groupId is compared with the id that FlyUtils.getIdFromJid
                    // extracts from groupJid. The first match wins.
                    if (gson.groupId == FlyUtils.getIdFromJid(groupJid)) {
                        offlineAction = action
                        break
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // With no matching saved action, the missing-group response is sent on the main
            // thread, and return@launch ends the IO coroutine.
            if (offlineAction == null) {
                GlobalScope.launch(Dispatchers.Main.immediate) {
                    OfflineGroupMissingResponse(flyCallback, groupJid, callbackInfo)
                }
                return@launch
            }

            // FlyXMPP.isConnected decides whether to replay the action now. The network is not
            // checked separately here.
            if (FlyXMPP.isConnected()) {
                val action = FlyUtils.getGSONInstance().fromJson(offlineAction.actionParams,
                    CreateGroupModel::class.java)
                // The saved action is parsed again and replayed with its own id. The wrapping
                // callback hands the result, groupJid and the matched action (inside an ObjectRef
                // holder) to OfflineGroupSyncResponse, and the caller's flyCallback is passed on
                // to it.
                validateImageFileAndCreateGroup(action, FlyCallback { isSuccess, throwable, data ->
                    OfflineGroupSyncResponse(isSuccess, groupJid, kotlin.jvm.internal.Ref.ObjectRef<OfflineAction>().apply { element = offlineAction },
                        callbackInfo, flyCallback, throwable, data).execute() })
            } else {
                // When XMPP is not connected, the caller is told on the main thread and the saved
                // action stays in place.
                GlobalScope.launch(Dispatchers.Main.immediate) {
                    ServerNotConnectedResponse(flyCallback, callbackInfo)
                }
            }
        }
    }

    /**
     * <code>deleteOfflineGroup</code>
     * [method] delete offline group from local DB.
     *
     * @param groupJid Group Jid
     */
    @Throws(FlyException::class)
    @JvmStatic
    fun deleteOfflineGroup(groupJid: String) {
        LogMessage.d(TAG, "#group deleteOfflineGroup groupJid: $groupJid")
        throwInvalidGroupJid(groupJid)

        GlobalScope.launch(Dispatchers.IO) {
            // First deletes the pending message that CoreUtils.getGroupCreationPendingMessageID
            // derives from this groupJid.
            FlyDatabaseManager.MESSAGE.deleteMessage(CoreUtils.getGroupCreationPendingMessageID(groupJid))

            val actionList = FlyDatabaseManager.OFFLINE_ACTION.getOfflineActionByActionType(
                "com.zalderio.create.group"
            )

            // Only the first create action whose groupId matches the id part of groupJid is
            // deleted.
            for (offlineAction in actionList) {
                try {
                    val createGroupModel = FlyUtils.getGSONInstance().fromJson(offlineAction.actionParams,
                        CreateGroupModel::class.java)
                    if (createGroupModel.groupId == FlyUtils.getIdFromJid(groupJid)) {
                        FlyDatabaseManager.OFFLINE_ACTION.deleteOfflineActionEntry(offlineAction)
                        break
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }
    //-------------------------------------------------------------------------------------------------

    /**
     * <code>removeGroupProfileImage</code>
     * [method] the purpose of this method is to remove the group image
     * Note: Pass valid GroupJID, Pass the Action listener, to receive response.
     * @param groupJid Group Jid whose image is removed
     * @param listener ChatAction listener
     */
    @Throws(FlyException::class)
    @JvmStatic
    fun removeGroupProfileImage(groupJid: String, listener: ChatActionListener) {
        LogMessage.d(TAG, "#group removeGroupProfileImage groupJid: $groupJid")

        if (!isValidGroupJid(groupJid)) {
            throw FlyException(
                ResourceHelper.getString(R.string.fly_error_invalid_group_id), null,
                803
            )
        }

        // groupUpdateValidation reports a missing or offline-created group to the listener, and
        // the method then stops.
        val existingGroupProfile = FlyDatabaseManager.ROSTER.getRoster(groupJid)

        if (!groupUpdateValidation(existingGroupProfile, listener))
            return

        val groupName = existingGroupProfile.vcard.nickName
        // An empty image value keeps the current name. processGroupUpdate treats it as removing
        // the group icon.
        updateGroupInfo(groupJid, groupName, emptyStringFE(), listener)
    }

    /**
     * Updates the mute status of the given group.
     * @param jid Group Jid
     * @param muteStatus true to mute the group, false to unmute
     */
    @Throws(FlyException::class)
    @JvmStatic
    fun updateGroupMuteStatus(jid: String, muteStatus: Boolean) {
        if (!isValidGroupJid(jid)) {
            LogMessage.e(TAG, "updateGroupMuteStatus - invalid group jid: $jid")
            throw FlyException(ResourceHelper.getString(R.string.fly_error_not_a_group_jid), 799)
        }
        // Only the local roster mute flag changes. No request is sent to the server here.
        FlyDatabaseManager.ROSTER.updateUserMuteOption(jid, muteStatus)
    }

    /**
     * <code>updateGroupName</code>
     * [method] the purpose of this method is to update the group name
     * Note: Pass valid GroupJID, Pass valid GroupName, Pass the Action listener, to receive response.
     * @param groupJid Group Jid to update the name
     * @param groupName Name to update for the group
     * @param listener ChatAction listener
     */
    @Throws(FlyException::class)
    @JvmStatic
    fun updateGroupName(groupJid: String, groupName: String, listener: ChatActionListener) {
        LogMessage.d(TAG, "#group updateGroupName groupJid: $groupJid groupName: $groupName")

        if (!isValidGroupJid(groupJid)) {
            throw FlyException(
                ResourceHelper.getString(R.string.fly_error_invalid_group_id), null,
                803
            )
        }

        // An empty name throws. The current image token is kept unchanged when the name is
        // updated.
        if (groupName.isEmpty()) {
            throw FlyException(ResourceHelper.getString(R.string.fly_error_empty_profile_name), null,
                803)
        }

        val existingGroupProfile = FlyDatabaseManager.ROSTER.getRoster(groupJid)

        if (!groupUpdateValidation(existingGroupProfile, listener))
            return

        // A null image on the current vcard is sent as an empty string.
        val groupImageFileToken = existingGroupProfile.vcard.image ?: emptyStringFE()

        updateGroupInfo(groupJid, groupName, groupImageFileToken, listener)
    }

    /**
     * <code>updateGroupProfileImage</code>
     * [method] the purpose of this method is to update the group profile Image with an already uploaded image
     * @param groupJid Group Jid to update the image
     * @param groupProfileImageUrl Image url to update
     * @param listener ChatAction listener
     */
    @Throws(FlyException::class)
    @JvmStatic
    fun updateGroupProfileImage(
        groupJid: String,
        groupProfileImageUrl: String,
        listener: ChatActionListener
    ) {
        LogMessage.d(
            TAG,
            "#group updateGroupProfile groupJid: $groupJid profile image url: $groupProfileImageUrl"
        )

        if (!isValidGroupJid(groupJid)) {
            throw FlyException(
                ResourceHelper.getString(R.string.fly_error_invalid_group_id), null,
                803
            )
        }

        // The URL is used as it is. Unlike the File overload, nothing is uploaded here.
        if (groupProfileImageUrl.isEmpty())
            throw FlyException(ResourceHelper.getString(R.string.fly_error_empty_profile_image), null,
                803)

        val existingGroupProfile = FlyDatabaseManager.ROSTER.getRoster(groupJid)

        if (!groupUpdateValidation(existingGroupProfile, listener))
            return

        // The current group name is sent unchanged with the new image.
        val groupName = existingGroupProfile.vcard.nickName

        updateGroupInfo(groupJid, groupName, groupProfileImageUrl, listener)
    }

    /**
     * <code>updateGroupProfileImage</code>
     * [method] the purpose of this method is to update the group profile Image
     * Note: Pass valid GroupJID, Pass the image File, Pass the Action listener, to receive response.
     * @param groupJid Group Jid to update the image
     * @param groupProfileImageFile File of the image to update
     * @param listener ChatAction listener
     */
    @JvmStatic
    fun updateGroupProfileImage(
        groupJid: String,
        groupProfileImageFile: File,
        listener: ChatActionListener
    ) {
        LogMessage.d(
            TAG,
            "#group updateGroupProfile groupJid: $groupJid profile image url: ${groupProfileImageFile.absolutePath}"
        )

        if (!isValidGroupJid(groupJid)) {
            throw FlyException(
                ResourceHelper.getString(R.string.fly_error_invalid_group_id), null,
                803
            )
        }

        // A missing file throws before the roster is read.
        if (!groupProfileImageFile.exists())
            throw FlyException(ResourceHelper.getString(R.string.fly_error_group_profile_image_not_found), null,
                799)

        val existingGroupProfile = FlyDatabaseManager.ROSTER.getRoster(groupJid)

        if (!groupUpdateValidation(existingGroupProfile, listener))
            return

        // Only with a network connection is the image uploaded, and its file token then replaces
        // the local path.
        if (AppUtils.isNetConnected(ChatManager.applicationContext)) {
            FlyNetwork.uploadProfilePicture(groupProfileImageFile) { success, response, params ->
                if (success) {
                    val data = params.getData() as Data
                    val groupName = existingGroupProfile.vcard.nickName

                    updateGroupInfo(groupJid, groupName, data.fileToken, listener)
                } else {
                    // An upload failure reaches the listener as a generic upload error message,
                    // and the group info is not updated.
                    val message = ResourceHelper.getString(R.string.fly_error_profile_upload_api_failure)
                    listener.onResponse(false, message)
                }
            }
        } else {
            val groupName = existingGroupProfile.vcard.nickName

            // Offline, the local absolute path is passed on. updateGroupInfo saves it with the
            // flag that marks it as not yet uploaded.
            updateGroupInfo(groupJid, groupName, groupProfileImageFile.absolutePath, listener)
        }

    }

    /**
     * <code>updateGroupInfo</code>
     * [method] the purpose of this method is to update the group profile information
     * [when any group information gets modified it will be updated]
     * [This method performs checking the connection and updates the database]
     *
     * @param groupJid Group Jid to be updated
     * @param groupName Name of the Group
     * @param imgUrl Image Url of the group to be updated
     * @param listener ChatAction listener
     */
    internal fun updateGroupInfo(groupJid: String, groupName: String,
                                imgUrl: String, listener: ChatActionListener) {

        LogMessage.d(TAG, "#group updateGroupInfo groupJid: $groupJid groupName: $groupName")

        // Only the network connection decides the path. The XMPP connection is not checked before
        // setGroupInfo.
        if (AppUtils.isNetConnected(ChatManager.applicationContext)) {
            val profile = Profile()
            profile.jid = groupJid
            profile.nickName = groupName
            profile.image = imgUrl
            val controller = FlyXMPP.getXMPPController()
            // UpdateGroupInfoResponseListener delivers the server result to the listener.
            controller.setGroupInfo(profile, UpdateGroupInfoResponseListener(listener))
        } else {
            // The roster is read before processGroupUpdate writes the new values, so the change
            // messages compare the new name and image against the old ones.
            val existingGroupProfile = FlyDatabaseManager.ROSTER.getRoster(groupJid)

            // The boolean is false exactly when imgUrl is a local path under /storage/emulated/.
            // For example, "/storage/emulated/0/g.png" gives false, while a file token or an empty
            // string gives true.
            FlyDatabaseManager.OFFLINE_ACTION.insertOfflineUpdateGroupInfo(
                groupJid,
                groupName.returnEmptyIfNull(),
                imgUrl.returnEmptyIfNull(),
                !imgUrl.startsWith("/storage/emulated/"),
                "com.zalderio.group.info.update"
            )

            val localImgUrl = imgUrl.returnEmptyIfNull()

            processGroupUpdate(groupJid, groupName, localImgUrl, existingGroupProfile)

            // Offline success is reported on the UI thread once the local changes have been saved.
            runOnUiThread(LocalSaveSuccessCallback(listener))
        }

    }

    /**
     * Builds at most one local notification text, choosing in this order: name change, new icon,
     * removed icon. For example, if both the name and the image change, only the name change
     * message is created. A null vcard produces no message.
     */
    private fun processGroupUpdate(groupJid: String, groupName: String, imgUrl: String, existingGroupProfile: Roster) {
        var groupMessage = ""
        existingGroupProfile.vcard?.let {

            if (CoreUtils.isDataModified(groupName, existingGroupProfile.vcard.nickName)) {
                val message = ResourceHelper.getString(R.string.fly_info_group_name_change)
                // The name change template is filled with "You", the old name and the new name.
                groupMessage = message.format(
                    "You",
                    existingGroupProfile.vcard.nickName,
                    groupName
                )
            } else if (imgUrl.isNotEmpty() && CoreUtils.isDataModified(imgUrl, existingGroupProfile.vcard.image)) {
                val message = ResourceHelper.getString(R.string.fly_info_group_icon_change)
                groupMessage = message.format("You")
            } else if (imgUrl.isEmpty() && CoreUtils.isDataModified(imgUrl, existingGroupProfile.vcard.image)) {
                val message = ResourceHelper.getString(R.string.fly_info_group_icon_remove)
                groupMessage = message.format("You")
            }
        }

        // The roster, message and recent chat rows are written only when a notification text was
        // produced. If nothing changed, the database is not touched.
        if (groupMessage.isNotEmpty()) {
            val notificationMessage =
                Utils.getNotificationMessage(groupJid, groupMessage, Utils.getCurrentTime())
            val contact = Contact()
            contact.jid = groupJid
            contact.nickName = groupName
            contact.image = imgUrl
            // Stores the updated name and image locally as a group chat roster entry.
            FlyDatabaseManager.ROSTER.insertOrUpdateRoster(contact, "groupchat")
            FlyDatabaseManager.MESSAGE.insertMessage(notificationMessage)
            // The recent chat row is moved to the notification message, and 0 is passed as its
            // last argument.
            FlyDatabaseManager.RECENT_CHAT.updateRecentChat(
                notificationMessage.mid,
                notificationMessage.msgTime, groupJid, 0
            )
            // The group events listener is notified only if one is registered.
            ChatEventsManager.groupEventsListener?.onGroupNotificationMessage(
                FlyMessenger.convertMessageToChatMessageModel(
                    notificationMessage
                )
            )
        }
    }

    /**
     * Returns false after telling the listener, so the caller must stop when false is returned.
     * Fails for a missing roster, and for a group whose vcard status equals the localized offline
     * marker, meaning it was created offline and not yet synced.
     */
    private fun groupUpdateValidation(existingGroupProfile: Roster?,
                                      chatActionListener: ChatActionListener): Boolean {

        if (existingGroupProfile == null) {
            val message = ResourceHelper.getString(R.string.fly_error_group_info_not_found)
            chatActionListener.onResponse(false, message)
            return false
        }

        if (existingGroupProfile.vcard.status == ChatManager.applicationContext.getString(R.string.fly_offline)) {
            val message = ResourceHelper.getString(R.string.fly_error_offline_group)
            chatActionListener.onResponse(false, message)
            return false
        }

        return true
    }

    @Throws(FlyException::class)
    fun getUsersListToAddMembersInOldGroup(groupJid: String): List<ProfileDetails> {

        LogMessage.d(ChatManager.TAG, "#group getUsersListToAddMembersInOldGroup: groupJid =>  $groupJid")

        throwInvalidGroupJid(groupJid)

        // The group must exist locally as a group chat roster, or this throws.
        val roster = FlyDatabaseManager.ROSTER.getRoster(groupJid) ?: throw FlyException(ChatManager.applicationContext.getString(R.string.fly_error_profile_date_not_available),
            807)
        if (!roster.isGroupChat()) throw FlyException(ChatManager.applicationContext.getString(R.string.fly_error_not_a_group_jid), 799)

        val notMemberUsersProfileDetailsList = ArrayList<ProfileDetails>()

        val groupMembersList = getGroupParticipantsProfile(groupJid)

        // Returns roster contacts that are not yet members. Only contacts who blocked the user are
        // skipped here. Contacts the user has blocked stay in the list, unlike
        // getUsersListToAddMembersInNewGroup.
        FlyCore.getRosterListAsProfileDetailsList().forEach { currentUserProfile ->
            if (currentUserProfile.blockedMe) return@forEach
            // Membership is matched by JID against the locally known participant profiles.
            val isGroupMember = groupMembersList.any { it.jid == currentUserProfile.jid }

            if (!isGroupMember)
                notMemberUsersProfileDetailsList.add(currentUserProfile)
        }

        return notMemberUsersProfileDetailsList

    }

    /**
     * Method to get the user list to add the members in the new group
     */
    fun getUsersListToAddMembersInNewGroup(): List<ProfileDetails> {
        LogMessage.d(ChatManager.TAG, "#group getUsersListToAddMembersInNewGroup")

        val friendsJIDList = FlyCore.getRosterListAsProfileDetailsList()

        val usersList = ArrayList<ProfileDetails>()
        friendsJIDList.forEach {
            // Excludes contacts in either block direction: those the user blocked and those who
            // blocked the user.
            if(!it.isBlocked && !it.blockedMe) {
                usersList.add(it)
            }
        }

        return usersList
    }

    /**
     * @param groupJid Pass valid group jid to check whether the participants sync is pending
     */
    @Throws(FlyException::class)
    @JvmStatic
    fun doesFetchingMembersListFromServedRequired(groupJid: String): Boolean {
        LogMessage.d(TAG, "#group doesFetchingMembersListFromServedRequired groupJid => $groupJid")

        // Format and roster checks throw before the sync flag is read.
        throwInvalidGroupJid(groupJid)

        val roster = FlyDatabaseManager.ROSTER.getRoster(groupJid) ?: throw FlyException(ChatManager.applicationContext.getString(R.string.fly_error_profile_date_not_available),
            807)
        if (!roster.isGroupChat()) throw FlyException(ChatManager.applicationContext.getString(R.string.fly_error_invalid_group_jid), 799)

        // True means the local member list may be stale and should be fetched from the server.
        return roster.isParticipantsSyncNeeded
    }

    /**
     * Method to validate group/MIX JIDs
     * @param groupJid
     * Returns whether the input is a valid MIX JID.
     */
    fun isValidGroupJid(groupJid: String): Boolean {
        return try {
            groupJid.contains('@') && groupJid.contains("mix.") && ContactManager.isValidJid(groupJid)
        } catch (exception: Exception) {
            Timber.e("Current GroupJID in not valid because ${exception.message}")
            false
        }
    }

    internal fun getGroupParticipantsProfile(groupJid: String): List<ProfileDetails> {

        val participantList = ArrayList<ProfileDetails>()

        val groupParticipantsList = FlyDatabaseManager.GROUP_USER.getGroupUsers(groupJid)

        groupParticipantsList.forEach {
            // The logged-in user's entry is built from the profile stored in preferences, with its
            // admin flag taken from the group row.
            if (it.userJid == Prefs.getUserJID()) {
                val currentUserProfile = ContactManager.myProfileFromPreference
                val profileDetails = ProfileDetails()
                profileDetails.jid = it.userJid
                profileDetails.image = currentUserProfile.image
                profileDetails.nickName = currentUserProfile.nickName
                profileDetails.name = currentUserProfile.nickName
                profileDetails.email = currentUserProfile.email
                profileDetails.status = currentUserProfile.status
                profileDetails.isAdmin = it.isAdmin
                participantList.add(profileDetails)
            } else {
                // Other members use their stored profile, with isAdmin set from the group row.
                // Members without a local profile are left out of the result.
                val profileDetails = ContactManager.getProfileDetails(it.userJid)?.run {
                    isAdmin = it.isAdmin
                    this
                }
                if (profileDetails != null) participantList.add(profileDetails)
            }
        }
        return participantList
    }

    internal fun getGroupsProfilesFromDB(): List<ProfileDetails> {

            val groupsProfileArrayList = ArrayList<ProfileDetails>()

            FlyDatabaseManager.ROSTER.groupRosters.forEach {
                // Uses !!, so any group roster without profile details throws a
                // NullPointerException and no list is returned.
                groupsProfileArrayList.add(ContactManager.getProfileDetails(it.jid)!!)
            }

            return groupsProfileArrayList

    }

    @JvmStatic
    fun getGroupUsersNames(groupJid: String): String {
        // Takes at most the first 10 group users in table order and shows the logged-in user as
        // "You", matching the JID case-insensitively. Names are joined by a comma with no space.
        // For example, the user and Bob give "You,Bob".
        return FlyDatabaseManager.GROUP_USER.getGroupUsers(groupJid)
            .take(10)
            .map {
                when {
                    it.userJid.equals(SharedPreferenceManager.instance.getCurrentUserJid(), ignoreCase = true) -> {
                        "You"
                    }
                    else -> {
                        ContactManager.getDisplayName(it.userJid)
                    }
                }
            }.joinToString(",")
    }
}
