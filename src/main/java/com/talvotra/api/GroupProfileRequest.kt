package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.zalderio.xmpp.FlyXMPP

class GroupProfileRequest(
        private val callback: FlyCallback, // callback for xmpp response
        private val groupJid: String, // group jid to get details
        private val resultMap: HashMap<String, Any> // result returned to user
) {
    /**
     * Execute get group profile
     */
    fun execute() {
        val xmppController = FlyXMPP.getXMPPController()
        // The same result map is handed to the listener, which fills it with data or a message
        // before passing it to the callback.
        xmppController.getGroupProfile(groupJid, GroupProfileResponseListener(groupJid, resultMap, callback))
    }
}
