/*
 * Receives the server's reply to a group recall status stanza for one message. On failure, the
 * message id, recipient JID and chat type are stored as an offline recall action tagged as a group
 * recall. On success, the reply is only logged.
 */
package com.talvotra.api

import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.TAG
import com.zalderio.xmpp.StanzaResponseListener
import com.talvotra.FlyDatabaseManager

internal class GroupRecallStatusListener(private val messageId: String,
                                         private val toJid: String,
                                         private val chatType: String) : StanzaResponseListener {

    override fun onFailure(xmppExceptionMessage: String) {
        FlyDatabaseManager.OFFLINE_ACTION
                .insertOfflineRecallMessages(messageId, toJid, chatType, "com.zalderio.grouprecall")
        LogMessage.e(TAG, "#group sendGroupRecallStatus failure for messageId: $messageId")
    }

    override fun onSuccess(result: Any?) {
        LogMessage.d(TAG, "#group sendGroupRecallStatus success for messageId: $messageId")
    }
}
