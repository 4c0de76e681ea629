/*
 * Applies a "member removed" group event to local data. It looks up the removed member, deletes
 * it, promotes the member whose local id matches adminId, and stores a notification message that
 * also updates the recent chat. It then shows a notification and refreshes the UI on the main
 * dispatcher. When the current user is the one removed, the group's info and roster entry are
 * deleted too. The order matters: the member is deleted before the admin search, so the removed
 * user is never promoted.
 */
package app.chat

import app.formatting.TaggedCallback
import app.core.AppComponents
import com.talvotra.FlyDatabaseManager
import app.core.AppInstance
import com.talvotra.api.GroupManager
import app.chat3.UserRemovedNotificationCoroutine
import com.talvotra.utils.Utils
import com.zalderio.flycommons.SecureSettingsHolder
import com.zalderio.xmpp.chat.models.Participant
import com.talvotra.model.GroupUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Handles the removal of a member from a group: removes the member locally,
 * marks the matching admin, stores the notification message and updates the UI.
 */
internal class GroupRemoveUserAction(
        private val chatJid: String,
        private val participants: ArrayList<Participant>,
        private val groupJid: String,
        private val adminId: String,
        private val from: String,
        private val msgTime: String) {

    suspend operator fun invoke() {
        // When a message keyed by chatJid already exists, nothing runs, so a repeated event with
        // the same id has no effect.
        if (!FlyDatabaseManager.MESSAGE.isMessageExist(chatJid)) {
            // participants must be non-empty: first() and participants[0] throw on an empty list,
            // and only the first entry is processed.
            val participant = participants.first()

            val groupUser: GroupUser? = FlyDatabaseManager.GROUP_USER.getGroupParticipant(groupJid, participants[0].itemId)
            // All later steps, including the stored message and UI update, happen only if the
            // removed member is found locally. The participant's jid is overwritten with the
            // stored one before it is compared below.
            groupUser?.apply {
                participant.jid = groupUser.userJid
                AppInstance.daoSession.groupUserDao.delete(groupUser)
                AppInstance.daoSession.clear()
                // Look through the remaining members for the one matching the admin id
                val groupUserList = FlyDatabaseManager.GROUP_USER.getGroupUsers(groupJid)
                if (groupUserList.isNotEmpty()) {
                    for (groupUser in groupUserList) {
                        // Only the part before '@' is compared, so "alice@host" matches an adminId
                        // of "alice". The loop stops at the first match, so at most one member is
                        // promoted.
                        val gsp = groupUser.userJid.split("@")
                        if (gsp[0] == adminId) {
                            // Mark the matching member as an admin
                            val user = FlyDatabaseManager.GROUP_USER.getGroupUser(groupJid, groupUser.userJid)
                            if (user != null) {
                                user.isAdmin = true
                                AppInstance.daoSession.groupUserDao.insertOrReplace(user)
                            }
                            break
                        }
                    }
                }
                val context = ChatEventsManager.appContext
                val messageText = GroupManager.getRemovedUserMessage(context, participants[0], from)
                val body = Utils.getNotificationMessage(chatJid, groupJid, messageText, msgTime)
                // isIncoming is false only when the current user performed the removal.
                val isIncoming = SecureSettingsHolder.settings.getJid() != from
                FlyDatabaseManager.MESSAGE.insertMessage(body)
                AppComponents.recentChatManager.updateRecentChat(isIncoming, body.mid, body.msgTime, groupJid)
                // The notification runs in GlobalScope and is not awaited, so it may still run
                // after this call returns.
                GlobalScope.launch(Dispatchers.Main.immediate) {
                    UserRemovedNotificationCoroutine(body).invoke()
                }
                if (participant.jid == SecureSettingsHolder.settings.getJid()) {
                    // The current user was removed, so the group is cleaned up locally
                    GroupManager.deleteGroupInfo(groupJid)
                    AppComponents.rosterManager.removeRosterEntry(groupJid)
                }
                // The UI update is awaited on the main thread, unlike the notification above.
                withContext(Dispatchers.Main.immediate) {
                    RemoveUserUiUpdate(groupJid, participant, from).invoke()
                }
            }
        }
    }

    private class RemoveUserUiUpdate internal constructor(private val jid: String, private val participant: Participant, private val from: String) {
        suspend operator fun invoke() {
            // The group's profile listener is notified with a TaggedCallback(3) only if one is
            // registered.
            if (ProfileUpdateBroadcaster.hasListener(jid))
                ProfileUpdateBroadcaster.notifyListener(jid, TaggedCallback(3))

            if (participant.jid == from) {
            } else {
            }
        }
    }

}
