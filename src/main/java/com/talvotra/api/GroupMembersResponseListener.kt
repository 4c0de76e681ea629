/*
 * Answers a member-list request for one group: it adds the participants' profiles or the error
 * message to the result map. It then runs the matching notifier on the main dispatcher.
 */
package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.FlyExtensions
import com.zalderio.xmpp.StanzaResponseListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class GroupMembersResponseListener(
        private val resultMap: HashMap<String, Any>,
        private val groupJid: String,
        private val callback: FlyCallback
) : StanzaResponseListener {


    override fun onSuccess(resultData: Any?) {
        // Profiles are read from the local database for groupJid, and resultData is not read.
        FlyExtensions.addData(resultMap, GroupManager.getGroupParticipantsProfile(groupJid))
        GlobalScope.launch(Dispatchers.Main.immediate) { GroupMembersSuccessNotifier(callback, resultMap).invoke() }
    }

    override fun onFailure(message: String) {
        FlyExtensions.addMessage(resultMap, message)
        GlobalScope.launch(Dispatchers.Main.immediate) {
            // The message is both added to the map and wrapped in the FlyException, so the
            // callback can read it from either place.
            GroupMembersFailureNotifier(callback, (message), resultMap).invoke()
        }
    }
}
