/*
 * Handles the reply to a group profile request. On success it stores the group as a roster
 * contact, reads its profile details back by jid and returns them through the callback. On failure
 * it adds the message to the result map and returns it with an exception. Both paths call back on
 * the main dispatcher.
 */
package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.FlyExtensions
import com.zalderio.flycommons.exception.FlyException
import com.zalderio.flycommons.models.Contact
import com.zalderio.xmpp.StanzaResponseListener
import com.zalderio.xmpp.chat.models.GroupModel
import com.talvotra.FlyDatabaseManager
import com.talvotra.R
import com.talvotra.api.contacts.ContactManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GroupProfileResponseListener(
        private val groupJid: String,
        private val groupProfileResultMap: HashMap<String, Any>,
        private val groupProfileCallback: FlyCallback
) : StanzaResponseListener {
    override fun onFailure(message: String) {
        // The failure message goes into the shared result map, so the caller gets it alongside the
        // exception.
        FlyExtensions.addMessage(groupProfileResultMap, message)
        GlobalScope.launch(Dispatchers.Main.immediate){
            groupProfileCallback.flyResponse(false, FlyException(message, 801), groupProfileResultMap)
        }
    }

    override fun onSuccess(resultData: Any?) {
        val groupModel = resultData!! as GroupModel
        val contact = Contact()
        contact.jid = groupModel.groupId
        contact.created_at = groupModel.groupCreatedTime
        contact.nickName = groupModel.groupName
        contact.image = groupModel.groupImage
        contact.status = ChatManager.applicationContext.getString(R.string.fly_live)
        // The group is saved as a contact of type groupchat before its profile details are looked
        // up by the same jid.
        FlyDatabaseManager.ROSTER.insertOrUpdateRoster(contact, "groupchat")

        val profileDetails = ContactManager.getProfileDetails(groupJid)!!
        FlyExtensions.addData(groupProfileResultMap, profileDetails)
        // Main.immediate runs the block at once when already on the main thread and queues it
        // there otherwise. The group events listener is told only after the caller's callback, and
        // only if a listener is set.
        GlobalScope.launch(Dispatchers.Main.immediate){
            groupProfileCallback.flyResponse(true, null, groupProfileResultMap)
            ChatEventsManager.groupEventsListener?.let { it.onGroupProfileFetched(profileDetails.jid) }
        }
    }
}
