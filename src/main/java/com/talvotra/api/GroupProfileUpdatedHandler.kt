/*
 * On a group profile update, unarchives the chat if it is archived, then notifies the group
 * listener.
 */
package com.talvotra.api

suspend fun groupProfileUpdatedHandler(groupJid: String) {
    if (FlyCore.isUserArchived(groupJid)) {
        FlyCore.updateArchiveUnArchiveChat(groupJid, false, ArchiveUpdateCallback())
    }
    ChatEventsManager.groupEventsListener?.onGroupProfileUpdated(groupJid)
}
