/*
 * Sends a group delete request over XMPP and, once the server confirms, removes the group's
 * participants, messages and recent chat from the local database. Both outcomes reach the callback
 * on the main thread, with the result map holding either the deleted jid or the error message.
 */
package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.addData
import com.zalderio.flycommons.addMessage
import com.zalderio.flycommons.exception.FlyException
import com.zalderio.xmpp.FlyXMPP
import com.zalderio.xmpp.StanzaResponseListener
import com.talvotra.FlyDatabaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Delete group coroutine, it deletes the group data from DB after successful XMPP response.
 */
suspend fun DeleteGroupCoroutine(flyCallback: FlyCallback, groupJid: String, deleteResultMap: HashMap<String, Any>) {
    FlyXMPP.getXMPPController().sendDeleteGroup(groupJid, object : StanzaResponseListener {
        override fun onSuccess(resultData: Any?) {
            // The jid comes from the response, not the argument, and the cast throws if the
            // listener returns anything but a String.
            val mGroupJid = resultData as String
            //Delete all the participants in group
            FlyDatabaseManager.GROUP_USER.deleteGroupUsers(mGroupJid)
            //Delete all the messages in group
            FlyDatabaseManager.MESSAGE.deleteMessagesOfUser(mGroupJid)
            //Delete all the recent chat
            FlyDatabaseManager.RECENT_CHAT.deleteRecentChat(mGroupJid)

            deleteResultMap.addData(mGroupJid)
            deleteResultMap.addMessage("Group Deleted jid => $mGroupJid")
            // Local rows are already gone here, so both the callback and the group listener see
            // the cleared state.
            GlobalScope.launch(Dispatchers.Main.immediate) {
                flyCallback.flyResponse(true, null, deleteResultMap)
                ChatEventsManager.groupEventsListener?.onGroupDeletedLocally(mGroupJid)
            }

        }

        override fun onFailure(message: String) {
            deleteResultMap.addMessage(message)
            GlobalScope.launch(Dispatchers.Main.immediate) {
                flyCallback.flyResponse(false, FlyException(message, 801), deleteResultMap)
            }
        }
    })
}
