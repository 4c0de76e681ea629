/*
 * When a member joins a group, unarchives that chat if it is archived, then tells the group
 * listener who was added and who added them.
 */
package com.talvotra.api

suspend fun newMemberAddedHandler(groupJid: String, newParticipantJid: String, sentUserJid: String) {
    if (FlyCore.isUserArchived(groupJid)) {
        FlyCore.updateArchiveUnArchiveChat(groupJid, false, ArchiveUpdateCallback())
    }
    ChatEventsManager.groupEventsListener?.onNewMemberAddedToGroup(groupJid, newParticipantJid, sentUserJid)
}
