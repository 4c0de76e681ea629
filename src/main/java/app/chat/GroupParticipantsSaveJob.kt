/*
 * Writes a group's contact record and its member list to local storage, then reports success on
 * the main thread. All the work runs inside a lock on GroupManager, so two saves holding that lock
 * cannot interleave their writes. When groupContact is null nothing is written and the callback is
 * never invoked. Every participant gets a group-user row. A roster contact is written only for
 * members who pass the check and are not the current user. The group's cache is cleared before the
 * callback is launched.
 */
package app.chat

import app.database.DataManagers
import com.talvotra.api.GroupManager
import app.roster.GroupUserStore
import app.roster.RosterManager
import com.zalderio.flycommons.ContactFieldUtils
import com.zalderio.flycommons.SharedPreferenceManager
import com.zalderio.flycommons.models.Contact
import com.zalderio.xmpp.chat.models.Participant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Persists the full participant list of a group and notifies the
 * callback once the participants are stored.
 */
class GroupParticipantsSaveJob(
    /** Jid of the group whose participants are being stored. */
    private val groupJid: String,
    /** Participants to persist for [groupJid]. */
    private val participants: MutableList<Participant>,
    /** Optional contact details for the group itself; nothing is stored when null. */
    private val groupContact: Contact?,
    /** Notified on the main thread once the participants are stored. */
    private val callbackHolder: GroupMembersCallback,
) {

    suspend fun saveGroupParticipants() {
        // The lock covers the delete of the old member rows and the insert of the new ones, so
        // another save of the same group cannot slip its rows in between them.
        synchronized(GroupManager) {
            val groupId = this.groupJid
            val participants = this.participants
            val groupContact = this.groupContact
            val callbackHolder = this.callbackHolder

            if (groupContact != null) {
                groupContact.jid = groupId

                // Save group
                DataManagers.rosterManager
                    .updateContact(groupContact, "groupchat")

                // Clear sync for group
                RosterManager.clearSyncNeeded(groupId)

                // An empty list leaves the previously stored members in place instead of wiping
                // them, so a save with no participants keeps the old membership.
                if (participants.isNotEmpty()) {
                    // Delete previous list
                    GroupUserStore.deleteByJid(groupId)
                }

                val userJid = SharedPreferenceManager.instance.getCurrentUserJid()

                // The current user still receives a group-user row below; only the roster contact
                // update is skipped for them.
                for (groupUser in participants) {
                    if (com.google.android.play.core.appupdate.d_2.c(groupUser.jid) &&
                        userJid != groupUser.jid
                    ) {

                        // Save individual user
                        groupUser.contact.jid = groupUser.jid

                        // Each of the four profile fields is passed through fixField together with
                        // the member's jid before the contact is written.
                        groupUser.contact.name = ContactFieldUtils.fixField(
                            groupUser.contact.name,
                            groupUser.jid,
                        )

                        groupUser.contact.nickName = ContactFieldUtils.fixField(
                            groupUser.contact.nickName,
                            groupUser.jid,
                        )

                        groupUser.contact.mobileNumber = ContactFieldUtils.fixField(
                            groupUser.contact.mobileNumber,
                            groupUser.jid,
                        )

                        groupUser.contact.email = ContactFieldUtils.fixField(
                            groupUser.contact.email,
                            groupUser.jid,
                        )

                        groupUser.contact.setIsAdminBlocked(groupUser.isAdminBlocked)

                        DataManagers.rosterManager
                            .updateContact(groupUser.contact, "chat")

                        RosterManager.clearSyncNeeded(groupUser.jid)
                    }

                    // Save group user
                    DataManagers.groupUserStore
                        .saveGroupUser(
                            groupId, groupUser.jid, groupUser.affiliation, groupUser.memberStatus,
                        )
                }

                // Cleared only after every row is written, so the cache does not keep the list
                // from before this save.
                GroupManager.clearCache(groupId)

                // The callback is launched only on the non-null groupContact path, so a null group
                // contact means the caller is never notified.
                GlobalScope.launch(Dispatchers.Main.immediate) {
                    callbackHolder.onSuccess(groupId)
                }
            }
        }
    }
}
