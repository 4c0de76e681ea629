/*
 * Handles a group profile event in one of two ways, depending on whether the group's roster still
 * needs syncing. On a first sync it stores the group as live, adds a created message, marks
 * participants for sync, and fetches them when connected. Otherwise it applies the profile update
 * and informs both the listener and the offline-action handler.
 */
package com.talvotra.api

import com.zalderio.flycommons.FlyExtensions
import com.zalderio.flycommons.models.Contact
import com.zalderio.xmpp.FlyXMPP
import com.talvotra.FlyDatabaseManager
import com.talvotra.R
import com.talvotra.service.GroupOperations
import com.talvotra.service.UserOperations
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GroupProfileSync(private val contact: Contact, private val groupJid: String, private val groupName: String, private val oldName: String, private val imageUrl: String){

    fun run() {
        // Status is cleared first, so an updated group keeps an empty status; only the sync path
        // sets it to live.
        contact.setStatus(FlyExtensions.emptyStringFE())
        if (UserOperations.doesRosterNeedSync(groupJid)) {
            contact.setStatus(FlyExtensions.getString(R.string.fly_live))
            FlyDatabaseManager.ROSTER.insertOrUpdateRoster(contact, "groupchat")
            GroupOperations.insertGroupCreatedMessage(groupJid, groupName, false)
            GroupOperations.enableParticipantsSyncedNeeded(groupJid)
            ChatEventsManager.serviceScope.launch(Dispatchers.Main.immediate) {
                newGroupCreatedNotifier(groupJid)
            }
            if (FlyXMPP.isConnected()) {
                FlyXMPP.getXMPPController().getParticipants(groupJid)
            }
        } else {
            GroupOperations.handleGroupProfileUpdate(ChatEventsManager.context, oldName, groupJid, imageUrl, contact, groupName)
            ChatEventsManager.serviceScope.launch(Dispatchers.Main.immediate) {
                groupProfileUpdatedHandler(groupJid)
            }
            ChatEventsManager.offlineActionServiceHandler.onGroupProfileUpdated(groupJid)
        }
    }
    
}
