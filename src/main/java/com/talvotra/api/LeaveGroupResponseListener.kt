/*
 * Handles the reply to a leave-group request. On success it adds the returned string to the result
 * map, clears the participant and roster sync flags for the group, and reports success. On failure
 * it reports the message with an exception. Both paths call back on the main dispatcher.
 */
package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.FlyExtensions
import com.zalderio.flycommons.exception.FlyException
import com.zalderio.xmpp.StanzaResponseListener
import com.talvotra.service.GroupOperations
import com.talvotra.service.UserOperations

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LeaveGroupResponseListener(
        private val resultMap: HashMap<String, Any>,
        private val groupJid: String,
        private val flyCallback: FlyCallback
) : StanzaResponseListener {
    override fun onFailure(message: String) {
        FlyExtensions.addMessage(resultMap, message)
        GlobalScope.launch(Dispatchers.Main.immediate){
            flyCallback.flyResponse(false, FlyException(message, 801), resultMap)
        }
    }

    override fun onSuccess(resultData: Any?) {
        FlyExtensions.addData(resultMap, resultData!! as String)
        // Both sync flags for this group jid are cleared before the caller is told the leave
        // succeeded.
        GroupOperations.disableParticipantsSyncedNeeded(groupJid)
        UserOperations.disableRosterSync(groupJid)
        FlyExtensions.addMessage(resultMap, "Left from group jid => $resultData")
        GlobalScope.launch(Dispatchers.Main.immediate){
            flyCallback.flyResponse(true, null, resultMap)
        }
    }
}
