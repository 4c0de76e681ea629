/*
 * Receives the reply to a one-to-one recall status stanza. On failure, it stores the message id,
 * JID and chat type as an offline recall action tagged as a send recall. On success, it only logs.
 */
package com.talvotra.api

import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.TAG
import com.zalderio.xmpp.StanzaResponseListener
import com.talvotra.FlyDatabaseManager

internal class SingleChatRecallStatusListener(private val messageId: String, private val toJid: String, private val chatType: String) : StanzaResponseListener {
    override fun onFailure(xmppFailureMessage: String) {
        FlyDatabaseManager.OFFLINE_ACTION.insertOfflineRecallMessages(messageId, toJid, chatType, "com.zalderio.sendrecall")
        LogMessage.e(TAG, "#chat sendRecallStatusForSingleChat failure for messageId: $messageId")
    }

    override fun onSuccess(result: Any?) {
        LogMessage.d(TAG, "#chat sendRecallStatusForSingleChat success for messageId: $messageId")
    }
}
