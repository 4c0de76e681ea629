package com.talvotra.utils

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.zalderio.flycommons.SharedPreferenceManager
import com.zalderio.xmpp.chat.models.Participant
import com.talvotra.FlyDatabaseManager
import com.talvotra.R

class GroupOperations {

    /**
     * Adding participants to the group, which is passed as @param.
     * @param participants represents the participants info which is to be added.
     */
    fun addGroupParticipants(participants: List<Participant>, msgGroupId: String?) {
        // Each participant is written with the same group id; re-sending a participant updates its
        // row rather than adding a second one, given the insert-or-update call.
        for (groupParticipants in participants) {
            FlyDatabaseManager.GROUP_USER.insertOrUpdateGroupUsers(msgGroupId, groupParticipants.jid,
                    groupParticipants.affiliation, groupParticipants.id)
        }
    }

    /**
     * Retrieves participants info of a group and also with current user info.
     * @param groupUserId, the group user jid.
     */
    fun getParticipants(groupUserId: String?): List<Participant> {
        // The result always holds exactly two entries: the group itself first with affiliation
        // "o", then the current user with "n", both with an empty id.
        val participants = ArrayList<Participant>()
        val participant = Participant()
        participant.jid = groupUserId
        participant.affiliation = "o"
        participant.id = ""
        participants.add(participant)
        val currentUser = Participant()
        currentUser.jid = SharedPreferenceManager.instance.getCurrentUserJid()
        currentUser.affiliation = "n"
        currentUser.id = ""
        participants.add(currentUser)
        return participants
    }


    /**
     * Method to update when a user is added.
     *
     * @param context     application context
     * @param groupId     id of the group to which the user added
     * @param participant newly added participant
     * @param timestamp   timestamp of the message when a user is added.
     * @param sentFrom    jid of the user who added the new user.
     */
    fun processParticipantAddedAction(
        context: Context,
        stanzaId: String?,
        groupId: String?,
        participant: Participant,
        timestamp: String?,
        sentFrom: String?
    ) {
        val action_by = GroupUtils().getGroupOrParticipantName(sentFrom)
        var newly_added = GroupUtils().getGroupOrParticipantName(participant.jid)
        // A name equal to "you" in any case is lowered, so "You" reads as "you" inside the
        // added-user sentence.
        newly_added = if (newly_added.equals("you", true)) newly_added!!.lowercase() else newly_added
        val notificationMessage = Utils.getNotificationMessage(stanzaId, groupId, String.format(context.getString(R.string.fly_info_group_user_added), action_by, newly_added), timestamp)
        // The info message is stored with status "D" in both branches below.
        notificationMessage.status = "D"
        // A participant already in the group means this event may be a repeat, so the message is
        // stored only if its stanza id is new. Here the recent chat is updated with 1, the
        // new-member branch with 0.
        if (FlyDatabaseManager.GROUP_USER.isUserOfGroup(groupId!!, participant.jid)) {
            if (!FlyDatabaseManager.MESSAGE.isMessageExist(stanzaId)) {
                notificationMessage.groupChatSender = sentFrom
                FlyDatabaseManager.MESSAGE.insertMessage(notificationMessage)
                FlyDatabaseManager.RECENT_CHAT.updateRecentChat(notificationMessage.mid,
                        notificationMessage.msgTime, groupId, 1)
            }
        } else {
            // An unknown participant is stored with affiliation "n" before the message, and this
            // branch does not check whether the stanza id already exists.
            FlyDatabaseManager.GROUP_USER.insertOrUpdateGroupUsers(groupId, participant.jid, "n", participant.id)
            FlyDatabaseManager.MESSAGE.insertMessage(notificationMessage)
            FlyDatabaseManager.RECENT_CHAT.updateRecentChat(notificationMessage.mid,
                    notificationMessage.msgTime, groupId, 0)
        }
        // The broadcast is sent on every call, even when the repeat check above skipped storing
        // the message.
        val intent = Intent("com.zalderio.new.users.add.callback")
        intent.putExtra("user_jid", participant.jid)
        intent.putExtra("group_id", groupId)
        // The message goes out as JSON so a receiver can rebuild it without reading the database.
        intent.putExtra("message", Utils.getGSONInstance().toJson(notificationMessage))
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
