/*
 * Records that a participant became a group admin, once per message id. It checks three guards,
 * builds and stores a local notification message, updates the recent chat and archive state, then
 * posts two UI-thread callbacks.
 */
package com.talvotra.api

import com.zalderio.flycommons.runOnUiThread
import com.zalderio.xmpp.chat.models.Participant
import com.talvotra.FlyDatabaseManager
import com.talvotra.R
import com.talvotra.utils.GroupUtils
import com.talvotra.utils.Utils

suspend fun memberMadeAdminHandler(messageId: String, groupJid: String, participant: Participant,
                                   daySeparator: String, notification: String) {
    // A stored message with this id means the event was already handled, so a repeated event
    // writes nothing twice.
    if (FlyDatabaseManager.MESSAGE.isMessageExist(messageId)) {
        return
    }
    // Groups missing from the roster are ignored.
    if (!FlyDatabaseManager.ROSTER.isRosterAvailable(groupJid)) {
        return
    }
    val groupUser = FlyDatabaseManager.GROUP_USER.getGroupUser(groupJid, participant.jid)
    // A participant with no stored group row, or one already marked admin, ends here, so no
    // duplicate notice is created.
    if (groupUser == null || groupUser.isAdmin) {
        return
    }
    val userName = GroupUtils().getAdminParticipantInfo(ChatEventsManager.context, participant.jid)
    // The localized template is filled with the admin's display info by String.format.
    val notificationMessage = "${ChatEventsManager.context.getString(R.string.fly_info_group_now_admin)}".format(userName)
    val localMessage = Utils.getNotificationMessage(messageId, groupJid, notificationMessage, daySeparator)
    FlyDatabaseManager.GROUP_USER.makeParticipantAsAdmin(groupJid, participant.jid, "o")
    FlyDatabaseManager.MESSAGE.insertMessage(localMessage)
    // The recent chat for the group now points at the new notification message and its time.
    FlyDatabaseManager.RECENT_CHAT.updateRecentChat(localMessage.mid, localMessage.msgTime,
            groupJid, 1)
    if (FlyCore.isUserArchived(groupJid)) {
        FlyCore.updateArchiveUnArchiveChat(groupJid, false, ArchiveUpdateCallback())
    }
    // Listeners get the converted notification first, then the admin change.
    runOnUiThread { ChatEventsManager.groupEventsListener?.onGroupNotificationMessage(
            FlyMessenger.convertMessageToChatMessageModel(localMessage)) }
    runOnUiThread { ChatEventsManager.groupEventsListener?.onMemberMadeAsAdmin(groupJid, participant.jid, notification) }
}
