package com.talvotra.service

import android.content.Context

import com.zalderio.flycommons.FlyUtils
import com.zalderio.flycommons.Prefs
import com.zalderio.flycommons.SharedPreferenceManager
import com.zalderio.flycommons.models.Contact
import com.zalderio.xmpp.StanzaResponseListener
import com.zalderio.xmpp.chat.models.Participant
import com.talvotra.CoreUtils
import com.talvotra.FlyDatabaseManager
import com.talvotra.R
import com.talvotra.api.ChatEventsManager
import com.talvotra.api.ChatManager
import com.talvotra.api.FlyMessenger
import com.talvotra.api.contacts.ContactManager
import com.talvotra.api.contacts.ProfileDetails
import com.talvotra.model.Vcard
import com.talvotra.utils.ChatUtils
import com.talvotra.utils.GroupUtils
import com.talvotra.utils.Utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * This object class contains methods for group related operations
 */
object GroupOperations {

    /**
     * Static tag for a class which will be used while logging the details.
     */
    private const val TAG = "GroupOperations"

    private fun canInsertNewParticipantInfo(vcard: Vcard?, notificationMessage: String?): Boolean {
        // A new participant info message is allowed only when the text, the vCard and its nickname
        // are all present.
        return notificationMessage != null && vcard != null && vcard.nickName != null
    }

    /**
     * Used to mark group as participants never synced.
     *
     * @param groupJid The group jid value which is used to change participants sync status
     */
    @JvmStatic
    internal fun disableParticipantsSyncedNeeded(groupJid: String) {
        val roster = FlyDatabaseManager.ROSTER.getRoster(groupJid)
        roster?.let {
            // Marks the group members as synced; a missing roster entry is skipped silently.
            it.setParticipantsSyncNeeded(false)
            it.update()
        }
    }

    /**
     * Checks whether group created info is exists already in the group conversation. If the group
     * created message exists with the given text, its time is updated and true is returned,
     * otherwise returns false.
     *
     * @param to Group JID for which the group created message is checked
     * @param message Group created information message
     * @param groupCreatedTime Group creation time
     * @return true if group created info already exists, false otherwise
     */
    private fun doesGroupCreatedInfoExists(to: String?, message: String?, groupCreatedTime: String?): Boolean {
        // The lookup uses the same "groupcreated" plus JID ID that insertGroupCreatedMessage
        // writes.
        val fetchMessageDetails = FlyDatabaseManager.MESSAGE.getMessage("groupcreated$to")
        if (fetchMessageDetails != null) {
            val msgBody = fetchMessageDetails.msgBody
            // Only an exact text match counts, and on a match the stored time is moved to the
            // given creation time as a side effect.
            if (msgBody != null && msgBody.message == message) {
                fetchMessageDetails.setMsgTime(Utils.getEpochTime(groupCreatedTime))
                FlyDatabaseManager.MESSAGE.updateMessage(fetchMessageDetails)
                return true
            }
        }
        return false
    }

    /**
     * Returns whether the roster needs to sync participant details to local database.
     *
     * @param jid Group JID
     * @return Returns true if the roster needs to sync participant details to local database
     * , false otherwise
     */
    @JvmStatic
    internal fun doesRosterNeedParticipantSync(jid: String): Boolean {
        return FlyDatabaseManager.ROSTER.doesThisRosterNeededParticipantsSync(jid)
    }

    /**
     * Mark that the group participants needs to be updated by the server.
     *
     * @param groupJid The Group JID for which the participants members requires sync
     */
    @JvmStatic
    internal fun enableParticipantsSyncedNeeded(groupJid: String) {
        val roster = FlyDatabaseManager.ROSTER.getRoster(groupJid)
        roster?.let {
            // The flag is stored on the roster row, so nothing changes when the group has no
            // roster entry.
            it.setParticipantsSyncNeeded(true)
            it.update()
        }
    }

    /**
     * Insert new user added information message and updates the recent chat for the new user who
     * added in the group.<br></br>
     *
     * @param context
     * Context value (ex. activity context which is used to access the some application services)
     * @param messageId Group info message ID
     * @param groupJid Group JID
     * @param addedNewUser Participant who was added to the group
     * @param timeStamp Group info message time
     * @param sentFrom Jid of who added this user to the group
     * @param sentUserData Contact details of who added this user to the group
     */
    private fun generateAndInsertUserAddedNotification(context: Context, messageId: String?,
                                                       groupJid: String?, addedNewUser: Participant, timeStamp: String?,
                                                       sentFrom: String?, sentUserData: Contact) {

        // An existing message with this ID is never inserted twice, so replayed stanzas produce no
        // duplicate notifications.
        if (!FlyDatabaseManager.MESSAGE.isMessageExist(messageId)) {
            val from: String?
            val sentByContact: ProfileDetails?
            val sentBy = GroupUtils().getGroupOrParticipantName(sentFrom)
            // When the resolved name still contains the sender's id, no display name is known, so
            // a fallback is chosen: live contact nickname, then the sent contact's name or
            // nickname, else a formatted phone number.
            if (sentBy!!.contains(FlyUtils.getIdFromJid(sentFrom!!), true)) {
                val carbonsEnabled = ChatManager.isTrailLicenceKey()
                sentByContact = ContactManager.getProfileDetails(sentFrom)
                if (sentByContact != null && sentByContact.contactType == "live_contact") {
                    from = sentByContact.nickName
                } else {
                    // The name from the sent contact data is used only when the trial licence
                    // check holds; otherwise the phone number derived from the JID is shown.
                    if (carbonsEnabled) {
                        var name = sentUserData.name
                        if (name == null) {
                            name = sentUserData.nickName
                        }
                        from = name
                    } else {
                        from = Utils.getFormattedPhoneNumber(ChatUtils.getUserFromJid(sentFrom))
                    }
                }
            } else {
                from = sentBy
            }
            var userName = GroupUtils().getGroupOrParticipantName(addedNewUser.jid)
            // When the added user is the current user, the name is lowercased so it reads
            // naturally within the sentence, for example "Alex added you".
            if (userName.equals("you", true)) {
                userName = userName!!.lowercase()
            }
            val addUserString = context.getString(R.string.fly_info_group_user_added)
            val notifyMessage = String.format(addUserString, *arrayOf(from, userName))
            val userAddedMessage = Utils.getNotificationMessage(messageId, groupJid, notifyMessage, timeStamp)
            userAddedMessage.setChatType("groupchat")
            userAddedMessage.setStatus("D")
            if (!userName.equals("you", true)) {
                // A notification about another user counts as unread only when someone else added
                // them; if the current user did the adding, the unread count is 0.
                val unreadCount = if (Prefs.getUserJID() == sentFrom) 0 else 1
                FlyDatabaseManager.MESSAGE.insertMessage(userAddedMessage)
                FlyDatabaseManager.RECENT_CHAT.updateRecentChat(userAddedMessage.mid,
                        userAddedMessage.msgTime, groupJid, unreadCount)
            } else { // added user is self
                userAddedMessage.groupChatSender = sentFrom
                FlyDatabaseManager.MESSAGE.insertMessage(userAddedMessage)
                FlyDatabaseManager.RECENT_CHAT.updateRecentChat(userAddedMessage.mid,
                        userAddedMessage.msgTime, groupJid, 1)
            }
            GlobalScope.launch(Dispatchers.Main.immediate) {
                ChatEventsManager.groupEventsListener?.onGroupNotificationMessage(FlyMessenger.convertMessageToChatMessageModel(userAddedMessage))
            }
        }
    }

    /**
     * This method used to get group profile updated message.
     *
     * @param context Context
     * @param groupJid Message Sent To
     * @param changedById Group Updated By User ID
     * @param groupVCard vCard value of group
     * @return String
     */
    private fun getGroupProfileUpdateNotificationText(context: Context, groupJid: String?,
                                                      changedById: String?, groupVCard: Contact): String {
        val groupData = FlyDatabaseManager.ROSTER.getRoster(groupJid)
        var notificationMessage: String = ""
        val fromUserJid: String? = GroupUtils().getGroupOrParticipantName(changedById)
        // Only the first matching change is reported: a name change wins over an icon change, so
        // one notification covers an update that changes both.
        when {
            groupData.vcard != null && groupData.vcard.nickName != groupVCard.nickName -> {
                val groupIconUpdatedString = context.getString(R.string.fly_info_group_name_change)
                notificationMessage = String.format(groupIconUpdatedString, *arrayOf(fromUserJid, groupData.vcard.nickName,
                        groupVCard.nickName))
            }
            groupData.vcard != null && !groupVCard.image.isNullOrEmpty() && CoreUtils.isDataModified(groupVCard.image,
                    groupData.vcard.image) -> {
                val groupIconUpdated = context.getString(R.string.fly_info_group_icon_change)
                notificationMessage = String.format(groupIconUpdated, *arrayOf(fromUserJid))
            }
            // A new empty image that differs from the stored one is reported as icon removal,
            // while a non-empty differing image is reported as icon change.
            groupData.vcard != null && groupVCard.image.isNullOrEmpty() && CoreUtils.isDataModified(groupVCard.image,
                    groupData.vcard.image) -> {
                val groupIconUpdated = context.getString(R.string.fly_info_group_icon_remove)
                notificationMessage = String.format(groupIconUpdated, *arrayOf(fromUserJid))
            }
        }
        // An empty string means no reportable change, and the caller then inserts nothing.
        return notificationMessage
    }

    /**
     * Insert the group created notification message into local storage
     *
     * @param groupId Group JID
     * @param groupCreateTime Group creation time
     * @param isFromGroupCreation Whether the message is inserted while creating the group
     * @param sentFromJid Jid of the user who created the group
     */
    @JvmStatic
    @Synchronized
    fun insertGroupCreatedMessage(groupId: String, groupCreateTime: String? = null, isFromGroupCreation: Boolean, sentFromJid: String? = null) {
        // The JID is rebuilt from its id part so the message ID "groupcreated" plus JID has one
        // form regardless of how the caller passed the group JID.
        val to = FlyUtils.getGroupJid(FlyUtils.getIdFromJid(groupId))
        val groupCreatedMsgId = "groupcreated$to"
        val chatMessage = FlyDatabaseManager.MESSAGE.getFirstMessage(groupId)
        val groupCreatedString : String
        // The "you created this group" text is used only when the creator is the current user and
        // the call comes from group creation.
        if ((sentFromJid == Prefs.getUserJID() && isFromGroupCreation)){
            groupCreatedString = ChatManager.applicationContext.getString(R.string.fly_info_you_created_this_group)
        }else {
            groupCreatedString = ChatManager.applicationContext.getString(R.string.fly_info_group_created)
        }
        // Only one group-created message is ever stored per group; later calls with other text or
        // time are ignored here.
        if (!FlyDatabaseManager.MESSAGE.isMessageExist(groupCreatedMsgId)) {
            var groupCreatedTimeTemp = groupCreateTime

            // If group created time is not provided, use the time of the first message
            if (groupCreatedTimeTemp == null) {
                groupCreatedTimeTemp = if (chatMessage != null) chatMessage.msgTime else null
            }
            val groupCreatedNotification = Utils.getNotificationMessage(groupCreatedMsgId, to, groupCreatedString, groupCreatedTimeTemp)
            // During creation the message is marked with status "D", sender and group chat type;
            // otherwise only status "S" is set.
            if (isFromGroupCreation) {
                groupCreatedNotification.setStatus("D")
                groupCreatedNotification.groupChatSender = sentFromJid
                groupCreatedNotification.setSender(sentFromJid == Prefs.getUserJID())
                groupCreatedNotification.setChatType("groupchat")
            } else {
                groupCreatedNotification.setStatus("S")
            }
            FlyDatabaseManager.MESSAGE.insertMessage(groupCreatedNotification)
            // The recent chat is updated with an unread count of 0, so a group-created message
            // never adds an unread badge.
            FlyDatabaseManager.RECENT_CHAT.updateRecentChat(groupCreatedNotification.mid, groupCreatedNotification.msgTime, groupId, 0)
        }
    }

    /**
     * Checks whether the group updated profile information is an offline update.
     *
     * @param groupJID group's JID
     * @return true if offline group update transaction contains the group's JID else returns false.
     */
    private fun isOfflineGroupUpdate(groupJID: String?): Boolean {
        // Any pending offline info-update action for this group marks the incoming profile update
        // as offline, whatever the other fields hold.
        val offlineContactList = FlyDatabaseManager.OFFLINE_ACTION.getOfflineActionByActionType("com.zalderio.group.info.update")
        if (offlineContactList.isNotEmpty()) {
            for (offlineAction in offlineContactList) {
                val offlineJSONObject = offlineAction.getJSONObjectData("group_id", String::class.java)
                if (offlineJSONObject == groupJID) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * It will create a text message for user exit from group and insert into conversation.
     *
     * @param context   Context
     * @param stanzaId  Message ID
     * @param groupId   Group ID
     * @param participant Participant who left or was removed
     * @param sentFrom  Jid of who removed the participant
     * @param timestamp Message Time
     */
    fun generateAndInsertUserRemovedNotification(context: Context?, stanzaId: String?, groupId: String?,
                                                 participant: Participant, sentFrom: String?, timestamp: String?) {
        // The exit text depends on both the leaving participant and the remover, so a self-exit
        // and a removal read differently.
        val userExitString = GroupUtils().getParticipantExitInfo(context, participant.jid, sentFrom)
        val userExitMessage = Utils.getNotificationMessage(stanzaId, groupId, userExitString, timestamp)
        // The exit notice counts as unread only when someone other than the current user caused
        // it.
        val unreadCount = if (Prefs.getUserJID() == sentFrom) 0 else 1
        FlyDatabaseManager.MESSAGE.insertMessage(userExitMessage)
        FlyDatabaseManager.RECENT_CHAT.updateRecentChat(userExitMessage.mid, userExitMessage.msgTime, groupId, unreadCount)
        GlobalScope.launch(Dispatchers.Main.immediate) {
            ChatEventsManager.groupEventsListener?.onGroupNotificationMessage(FlyMessenger.convertMessageToChatMessageModel(userExitMessage))
        }
    }

    /**
     * Handles get group participants and it's information and store into the local storage.
     *
     * @param groupJid group's JID
     * @param participants participant list
     * @param groupDetails group details
     * @param stanzaResponseListener response listener
     */
    @Synchronized
    fun handleGetGroupParticipantsResponse(groupJid: String, participants: List<Participant>,
                                           groupDetails: Contact?, stanzaResponseListener: StanzaResponseListener?) {
        // A null group details value skips the whole update, including the participant list and
        // the sync flag, and the listener is not called.
        groupDetails?.let { it ->
            it.jid = groupJid
            FlyDatabaseManager.ROSTER.insertOrUpdateRoster(it, "groupchat")
            UserOperations.disableRosterSync(groupJid)
            // Existing group-user rows are cleared only when the fresh list has entries, so an
            // empty response keeps the stored members instead of wiping the group.
            if (participants.isNotEmpty()) { // Removing all participants before inserting fresh participant details.
                FlyDatabaseManager.GROUP_USER.deleteGroupUsers(groupJid)
            }
            val userJid = Prefs.getUserJID()
            for (participant: Participant in participants) {
                // Profile details are written only for participants whose roster is marked for
                // sync, and never for the current user, so the user's own roster entry is not
                // overwritten by group data.
                if (UserOperations.doesRosterNeedSync(participant.jid) && userJid != participant.jid) {
                    participant.contact.jid = participant.jid
                    // Profile strings arrive encrypted per participant and are decrypted with that
                    // participant's JID before storage, so the same JID must be passed for every
                    // field.
                    participant.contact.name = FlyUtils.decryptProfileString(participant.contact.name, participant.jid)
                    participant.contact.nickName = FlyUtils.decryptProfileString(participant.contact.nickName, participant.jid)
                    participant.contact.mobileNumber = FlyUtils.decryptProfileString(participant.contact.mobileNumber, participant.jid)
                    participant.contact.email = FlyUtils.decryptProfileString(participant.contact.email, participant.jid)
                    participant.contact.setIsAdminBlocked(participant.isAdminBlocked)
                    FlyDatabaseManager.ROSTER.insertOrUpdateRoster(participant.contact, "chat")
                    UserOperations.disableRosterSync(participant.jid)
                }

                // Add participant to the group
                FlyDatabaseManager.GROUP_USER.insertOrUpdateGroupUsers(groupJid, participant.jid, participant.affiliation, participant.id)
            }
            // At end, participants data synced
            disableParticipantsSyncedNeeded(groupJid)
            // The listener and the response callback run on the main thread after all database
            // writes, so callers see the group members already stored when notified.
            GlobalScope.launch(Dispatchers.Main.immediate) {
                ChatEventsManager.groupEventsListener?.onFetchingGroupMembersCompleted(groupJid)
                stanzaResponseListener?.onSuccess()
            }
        }
    }

    /**
     * Handles group profile information updated. Add or remove the group profile photo, name and description.
     *
     * @param context   - Context value (ex. activity context which is used to access the some application services)
     * @param stanzaId  - group updated message ID
     * @param groupId   - group jid
     * @param updatedBy - changed by jid
     * @param groupInfo - vcard contains group profile information such as group photo, name and description
     * @param timestamp - group updated message time stamp
     */
    fun handleGroupProfileUpdate(context: Context, stanzaId: String?, groupId: String?,
                                 updatedBy: String?, groupInfo: Contact, timestamp: String?) {

        // No notification is inserted while a group is being created or for offline group updates
        val prefs = SharedPreferenceManager.instance
        val groupCreateJid = prefs.getString("group_creating")
        val isOfflineGroupUpdated = isOfflineGroupUpdate(groupId)
        // Notifications are produced only when the group vCard is already stored and no group is
        // being created, so the first profile received for a new group creates no update message.
        if (FlyDatabaseManager.VCARD.isVcardAvailable(groupId) && groupCreateJid.isEmpty()) {
            val notificationText = getGroupProfileUpdateNotificationText(context, groupId, updatedBy, groupInfo)
            if (notificationText.isNotEmpty()) {
                val notificationMessage = Utils.getNotificationMessage(stanzaId, groupId, notificationText, timestamp)
                // Offline group updates store the new profile but add no message, and a message ID
                // already stored is not inserted again.
                if (!FlyDatabaseManager.MESSAGE.isMessageExist(stanzaId) && !isOfflineGroupUpdated) {
                    val unreadCount = if (Prefs.getUserJID() == updatedBy) 0 else 1
                    FlyDatabaseManager.MESSAGE.insertMessage(notificationMessage)
                    FlyDatabaseManager.RECENT_CHAT.updateRecentChat(notificationMessage.mid, notificationMessage.msgTime, groupId, unreadCount)
                    GlobalScope.launch(Dispatchers.Main.immediate) {
                        ChatEventsManager.groupEventsListener?.onGroupNotificationMessage(FlyMessenger.convertMessageToChatMessageModel(notificationMessage))
                    }
                }
            }
        }
        // The roster takes every profile update, after the change text was read from the old one.
        FlyDatabaseManager.ROSTER.insertOrUpdateRoster(groupInfo, "groupchat")
    }

    /**
     * Main processing regarding new user add into group.
     * Need to handle in group user table, messages and messagedstatus etc.
     *
     * @param groupJid group id
     * @param newUserParticipantData participant details of the group
     * @param sentUserParticipantData participant details of the sender
     * @param stanzaId new stanza id
     * @param updatedTimeStamp time when group was updated
     * @param sentFrom node from where group was updated
     */
    internal fun onNewUserAddProcessing(groupJid: String, newUserParticipantData: Participant,
                                        sentUserParticipantData: Participant, stanzaId: String,
                                        updatedTimeStamp: String, sentFrom: String) {
        val userJid = newUserParticipantData.jid
        val sentUserJid = sentUserParticipantData.jid
        val currentUserJid = Prefs.getUserJID()

        // Participants details sync
        // Store the profile details of the newly added participant if its roster needs sync.
        if (userJid != currentUserJid && UserOperations.doesRosterNeedSync(userJid)) {
            newUserParticipantData.contact.name = FlyUtils.decryptProfileString(newUserParticipantData.contact.name, userJid)
            newUserParticipantData.contact.nickName = FlyUtils.decryptProfileString(newUserParticipantData.contact.nickName, userJid)
            newUserParticipantData.contact.mobileNumber = FlyUtils.decryptProfileString(newUserParticipantData.contact.mobileNumber, userJid)
            newUserParticipantData.contact.email = FlyUtils.decryptProfileString(newUserParticipantData.contact.email, userJid)
            FlyDatabaseManager.ROSTER.insertOrUpdateRoster(newUserParticipantData.contact, "chat")
        }
        // Store the profile details of the user who added the new user if its roster needs sync.
        if (sentUserJid != currentUserJid && UserOperations.doesRosterNeedSync(sentUserJid)) {
            sentUserParticipantData.contact.name = FlyUtils.decryptProfileString(sentUserParticipantData.contact.name, sentUserJid)
            sentUserParticipantData.contact.nickName = FlyUtils.decryptProfileString(sentUserParticipantData.contact.nickName, sentUserJid)
            sentUserParticipantData.contact.mobileNumber = FlyUtils.decryptProfileString(sentUserParticipantData.contact.mobileNumber, sentUserJid)
            sentUserParticipantData.contact.email = FlyUtils.decryptProfileString(sentUserParticipantData.contact.email, sentUserJid)
            FlyDatabaseManager.ROSTER.insertOrUpdateRoster(sentUserParticipantData.contact, "chat")
        }
        /**
         * If the sender is the added user itself, the participant is added as owner
         * without inserting a notification message or updating the recent chat.
         */
        if (sentUserJid == userJid) {
            // A participant who added themselves is stored with affiliation "o", with no
            // notification message and no recent chat change.
            FlyDatabaseManager.GROUP_USER.insertOrUpdateGroupUsers(groupJid, sentUserJid, "o", sentUserParticipantData.id)
        } else {
            // Any other added participant is stored with affiliation "n" and gets a user-added
            // notification.
            FlyDatabaseManager.GROUP_USER.insertOrUpdateGroupUsers(groupJid, userJid, "n", newUserParticipantData.id)
            generateAndInsertUserAddedNotification(ChatManager.applicationContext, stanzaId, groupJid,
                    newUserParticipantData, updatedTimeStamp, sentFrom, sentUserParticipantData.contact)
            /**
             * Adds a message status entry for the new user to every non notification message
             * sent in the group after the update time.
             */
            val recentChatMessages = FlyDatabaseManager.MESSAGE.getSentMessagesAfter(groupJid, updatedTimeStamp)
            for (recentChatMessage in recentChatMessages) {
                // Notification entries are skipped because they carry no per-participant status.
                if (recentChatMessage.msgType != "notification") {
                    FlyDatabaseManager.MESSAGE_STATUS.insertMessageStatus(recentChatMessage.mid, userJid, "groupchat")
                }
            }
        }
    }
}
