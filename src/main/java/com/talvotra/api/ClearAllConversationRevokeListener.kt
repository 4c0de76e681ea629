/*
 * Handles the result of a media-access revoke issued while clearing all conversations. On success
 * it deletes every stored message, resets unread chat counts, and then sends a clear-all request
 * over XMPP for the "chat" type. The listener's onResponse is called exactly once, with true only
 * when that XMPP request succeeds.
 */
package com.talvotra.api

import com.zalderio.flycommons.LogMessage
import com.zalderio.xmpp.FlyXMPP
import com.zalderio.xmpp.StanzaResponseListener
import com.talvotra.FlyDatabaseManager
import com.talvotra.utils.DeleteApiUtils

internal class ClearAllConversationRevokeListener(private val chatActionListener: ChatActionListener) : DeleteApiUtils.OnRevoke {

    override fun isRevokeSuccessful(isSuccess: Boolean) {
        LogMessage.d("ChatManager", "#chat#group clearAllConversation isSuccess: $isSuccess")
        if (isSuccess) {
            // Local deletion happens before the server request, so these rows are already gone
            // whichever XMPP callback follows.
            FlyDatabaseManager.getDatabaseManager().deleteAllMessages()
            FlyDatabaseManager.RECENT_CHAT.clearUnreadChatCount()
            FlyXMPP.getXMPPController()
                    .sendClearAllMessages("chat",
                            object : StanzaResponseListener {
                                override fun onFailure(xmppFailureMessage: String) {
                                    chatActionListener.onResponse(false, "clearAllConversation failure")
                                    LogMessage.e("ChatManager", "#chat#group clearAllConversation IQ failure response received")
                                }

                                override fun onSuccess(result: Any?) {
                                    LogMessage.d("ChatManager", "#chat#group clearAllConversation IQ success response received")
                                    chatActionListener.onResponse(true, "clearAllConversation success")
                                }
                            })
        }else{
            // A failed revoke skips both the local deletion and the XMPP request.
            chatActionListener.onResponse(false, "clearAllConversation API failure")
        }
    }
}
