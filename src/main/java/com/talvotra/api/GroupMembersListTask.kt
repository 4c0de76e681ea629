/*
 * Asks the XMPP controller for the participants of one group. The reply goes to
 * GroupMembersResponseListener, which fills the map and reports through the callback.
 */
package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.zalderio.xmpp.FlyXMPP
import com.zalderio.xmpp.IXMPPController

class GroupMembersListTask(
        private val callback: FlyCallback,
        private val groupJid: String,
        private val map: HashMap<String, Any>
) {
    suspend operator fun invoke() {
        val controller: IXMPPController = FlyXMPP.getXMPPController()
        controller.getParticipants(groupJid, GroupMembersResponseListener(map, groupJid, callback))
    }
}
