/*
 * Applies a group profile change for groupJid and may record a notice of it in the group chat.
 * When the d_2.c check on groupJid passes, the job writes the contact with a resource status,
 * refreshes the group info, clears the group and, if connected, sends an IQ for the group.
 * Otherwise it compares the stored vcard with the incoming contact to build notice text. If that
 * text is not empty, it saves the contact and, unless the conversation already has a message or an
 * offline info-update action exists for this group, stores the notice and notifies listeners. That
 * path then runs the archive check, logs, and deletes the first matching offline action.
 */
package app.chat

import app.connection.ConnectionHelper
import app.database.DataManagers
import app.chat3.GroupManager
import app.chat3.GroupProfileUpdateCoroutine
import app.log.AppLog
import app.messages.GroupMessageFactory
import app.roster.MessageStore
import app.roster.OfflineActionStore
import app.roster.RosterManager
import app.roster.VcardStore
import com.zalderio.flycommons.CommonUtils
import com.zalderio.flycommons.SharedPreferenceManager
import com.zalderio.flycommons.SecureSettings
import com.zalderio.flycommons.models.Contact
import com.talvotra.utils.GroupUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Persists an updated group profile (name, picture) and posts a
 * matching "... changed the group ..." notice, naming the member who
 * changed it, into the group chat.
 */
class GroupProfileUpdateJob(
    /** Roster contact whose image/status carries the new profile. */
    private val contact: Contact,
    /** Jid of the group being updated. */
    private val groupJid: String,
    /** Group name passed on to the group info and to the notice. */
    private val groupName: String,
    /** Passed to the notice builder and used to look up an existing message. */
    private val conversationJid: String,
    /** Jid of the user who triggered the update. */
    private val ownerJid: String,
) {

    suspend fun updateGroupProfile() {
        // Reset first, so a contact written on the second path carries an empty status, while the
        // first path overwrites it with a resource string.
        contact.status = ""

        if (com.google.android.play.core.appupdate.d_2.c(groupJid)) {
            contact.status = CommonUtils.getString(2132017929)

            // Update
            DataManagers.rosterManager
                .updateContact(contact, "groupchat")

            GroupManager.updateGroupInfo(
                groupJid, groupName, null, false,
            )

            GroupManager.clearGroup(groupJid)

            ChatEventsManager.scope.launch(Dispatchers.Main.immediate) {
                // Only switches to the main thread; no further work is done
            }

            // The IQ is sent only while a connection is authenticated; otherwise this step is
            // skipped.
            if (ConnectionHelper.isConnectedAndAuthenticated()) {
                ConnectionHelper.getManager().sendIqAsync(
                    groupJid, null,
                )
            }
        } else {
            var contentString = ""
            val context = ChatEventsManager.appContext
            val pending = SecureSettings.instance.getString("group_creating")

            // Scanned before the matching action is deleted at the end, so a pending local info
            // update for this group suppresses the notice even though the action itself is removed
            // afterwards.
            var found = false
            val actions = OfflineActionStore.listByActionType("com.zalderio.group.info.update")
            for (offlineAction in actions) {
                val jid = offlineAction.getJSONObjectData("group_id", String::class.java)
                if (jid == groupJid) {
                    found = true
                    break
                }
            }

            // Only when the vcard check passes and no group is being created
            if (VcardStore.isVcardReady(groupJid) && pending.isEmpty()) {
                // The vcard of this stored roster is the baseline that the incoming contact is
                // compared against, and every comparison below checks it for null first.
                val roster = RosterManager.findRoster(groupJid)

                // The current user is named "You", another member by display name
                val userName = if (SharedPreferenceManager.instance.getCurrentUserJid() == ownerJid) "You"
                    else GroupUtils().getGroupOrParticipantName(ownerJid)
                // Cases are tried in order: a nickname difference wins and suppresses any image
                // notice; otherwise an image notice is built when the image hashes differ. For
                // example, a new nickname together with a new picture yields only the nickname
                // notice.
                run {
                    // Name updated
                    if (roster.vcard != null && roster.vcard
                            .nickName != contact.nickName
                    ) {
                        val text = context.getString(2132017907)
                        // The format arguments are the actor name, then the old nickname from the
                        // stored vcard, then the new nickname, in that order.
                        contentString = String.format(
                            text, userName,
                            roster.vcard.nickName, contact.nickName,
                        )
                    } else {
                        var imageChanged = false
                        // Taken when the incoming contact has an image; hashes of the new and
                        // stored images are compared, so a re-sent picture with an equal hash
                        // produces no notice.
                        if (roster.vcard != null && !contact.image.isNullOrEmpty()) {
                            val image = contact.image
                            val image2 = roster.vcard.image
                            val groupImageHash =
                                GroupMessageFactory.getGroupImageHash(image)
                            val groupImageHash2 =
                                GroupMessageFactory.getGroupImageHash(image2)
                            if (groupImageHash != groupImageHash2) {

                                // Image updated
                                val text = context.getString(2132017905)
                                contentString = String.format(text, userName)
                                imageChanged = true
                            }
                        }
                        // Reached with imageChanged false only when the incoming contact has no
                        // image; a notice is built only if the hash of that missing image differs
                        // from the stored image's hash.
                        if (!imageChanged && roster.vcard != null && contact.image.isNullOrEmpty()) {
                            val image = contact.image
                            val image2 = roster.vcard.image
                            val groupImageHash =
                                GroupMessageFactory.getGroupImageHash(image)
                            val groupImageHash2 =
                                GroupMessageFactory.getGroupImageHash(image2)
                            if (groupImageHash != groupImageHash2) {

                                // Image deleted
                                val text = context.getString(2132017906)
                                contentString = String.format(text, userName)
                            }
                        }
                    }
                }

                // An empty string means no change was detected, so neither the contact nor a
                // notice is written in that case.
                if (contentString.length > 0) {
                    val message = GroupMessageFactory.create(conversationJid, groupJid, contentString, groupName)

                    // Update
                    DataManagers.rosterManager
                        .updateContact(contact, "groupchat")

                    // Skip when the message already exists or an offline action is pending
                    if (!MessageStore.hasMessage(
                            conversationJid,
                        ) && !found
                    ) {
                        // True when another member made the change; 1 is then passed
                        // instead of 0.
                        val isSecondUser =
                            SharedPreferenceManager.instance.getCurrentUserJid() != ownerJid
                        // The notice is saved before listeners are told, so the mid and msgTime
                        // handed to onError belong to a stored message.
                        MessageStore.saveIncomingMessage(message)

                        DataManagers.chatStateListener
                            .onError(
                                if (isSecondUser) 1 else 0,
                                message.mid,
                                message.msgTime,
                                groupJid,
                            )

                        GlobalScope.launch(Dispatchers.Main.immediate) {
                            // Receives the same message object that was just stored and runs it on
                            // the main thread.
                            GroupProfileUpdateCoroutine(message).run()
                        }
                    }
                }
            }

            // Runs whether or not a notice was written, including when the vcard check fails.
            ChatEventsManager.scope.launch(Dispatchers.Main.immediate) {
                ProfileUpdateBroadcastTask(
                    groupJid,
                ).run()
            }

            AppLog.d(
                CommonUtils.getTag(ChatEventsManager.groupHandler),
                "onGroupProfileUpdated " + groupJid,
            )

            // Re-queried rather than reusing the earlier list; only the first action whose
            // group_id equals groupJid is deleted, so further actions for the same group stay
            // queued.
            val pendingActions = OfflineActionStore.listByActionType("com.zalderio.group.info.update")
            if (pendingActions.isNotEmpty()) {
                for (offlineAction in pendingActions) {
                    val jid = offlineAction.getJSONObjectData(
                        "group_id",
                        String::class.java,
                    )
                    if (jid == groupJid) {
                        OfflineActionStore.deleteOfflineAction(
                            offlineAction,
                        )
                        break
                    }
                }
            }
        }
    }

    /**
     * Calls toggleArchiveChat only for a group that isArchived reports as archived, passing an
     * empty completion lambda; for any other group it does nothing.
     */
    private class ProfileUpdateBroadcastTask(
        private val groupId: String,
    ) {
        fun run() {
            if (ArchiveManager.isArchived(groupId)) {
                ArchiveManager.toggleArchiveChat(
                    groupId,
                ) {

                }
            }
        }
    }
}
