/*
 * Reports a member's removal to the group listener, first unarchiving the group chat if it is
 * archived. It then picks the left-group or member-removed callback by comparing the participant's
 * jid with removedJid.
 */
package com.talvotra.api

import com.zalderio.xmpp.chat.models.Participant

class ParticipantRemovedNotifier(private val groupJid: String, private val participant: Participant, private val removedJid: String){

    fun run() {

        if (FlyCore.isUserArchived(groupJid)) {
            FlyCore.updateArchiveUnArchiveChat(groupJid, false, ArchiveUpdateCallback())
        }

        // A participant removed by themselves has left the group
        if (participant.jid == removedJid) {
            ChatEventsManager.groupEventsListener?.onLeftFromGroup(groupJid, participant.jid)
        } else {
            ChatEventsManager.groupEventsListener?.onMemberRemovedFromGroup(groupJid, participant.jid, removedJid)
        }
    }
}
