/*
 * Applies a group-member removal to local storage and skips any event whose message is already
 * stored. It deletes the member's group-user record, passes admin to newAdminJid among the
 * remaining users, records a removal notice, and then notifies listeners on the main thread.
 */
package com.talvotra.api

import com.zalderio.flycommons.Prefs
import com.zalderio.xmpp.chat.models.Participant
import com.talvotra.FlyDatabaseManager
import com.talvotra.service.GroupOperations
import com.talvotra.service.UserOperations
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GroupParticipantRemover(private val messageId: String, private val participants: List<Participant>, private val groupJid: String, private val newAdminJid: String, private val removedBy: String, private val removedByName: String){

    suspend fun run() {

        // A message already stored under messageId means nothing is done.
        if (!FlyDatabaseManager.MESSAGE.isMessageExist(messageId)) {
            // Only participants[0] is used, so the list must be non-empty; a member not stored for
            // this group skips everything below.
            val groupParticipant = FlyDatabaseManager.GROUP_USER.getGroupParticipant(groupJid, participants[0].id)
            if (groupParticipant != null) {
                // The stored jid is copied onto the participant before deletion, since the
                // self-check and the notifier both compare participant.jid.
                participants[0].jid = groupParticipant.userJid
                FlyDatabaseManager.GROUP_USER.removeGroupParticipant(groupParticipant)

                val groupUsers = FlyDatabaseManager.GROUP_USER.getGroupUsers(groupJid)

                if (groupUsers != null && groupUsers.isNotEmpty()) {
                    ChatEventsManager.makeParticipantAsAdmin(groupUsers, newAdminJid, groupJid)
                }

                GroupOperations.generateAndInsertUserRemovedNotification(ChatEventsManager.context, messageId, groupJid, this.participants[0], removedBy, removedByName)

                // The current user was removed, so this group no longer needs syncing
                if (participants[0].jid == Prefs.getUserJID()) {
                    GroupOperations.disableParticipantsSyncedNeeded(groupJid)
                    UserOperations.disableRosterSync(groupJid)
                }

                // Listeners are called on the main dispatcher; immediate skips the re-dispatch
                // when already running there.
                withContext(Dispatchers.Main.immediate) {
                    ParticipantRemovedNotifier(groupJid, participants[0], removedBy).run()
                }
            }
        }
    }
    
}
