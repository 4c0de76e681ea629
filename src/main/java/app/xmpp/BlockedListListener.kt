package app.xmpp

import com.zalderio.flycommons.TAG
import com.zalderio.xmpp.chat.iqresponse.ResponseBlockList
import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smack.packet.Stanza
import com.zalderio.flycommons.LogMessage

/**
 * Class to handle result for blocked list request.
 *
 */
class BlockedListListener(private val owner: XmppChatService2) : StanzaListener {

    /**
     * Called when a stanza is processed. Represents the action to be performed
     * on the stanza.
     *
     * @param stanza the stanza to process.
     */
    override fun processStanza(stanza: Stanza) {
        try {
            // The list is read before the type check, so a cast failure skips both the logging and
            // the listener.
            val jidList = (stanza as ResponseBlockList).blockedUsersJid
            if (IQ.Type.error == stanza.type) {
                val logMsg = "Blocked List  IQ Result => Error"
                LogMessage.d(owner.TAG, logMsg)
            } else {
                val logMsg = "Blocked List  IQ Result => Success"
                LogMessage.d(owner.TAG, logMsg)
            }
            // The listener is notified even on an error result, and a null list becomes an empty
            // list.
            owner.messageListener?.onBlockedUsersListCallback(jidList ?: arrayListOf())
        } catch (e: Exception) {
            LogMessage.e(owner.TAG, e)
        }
    }
}
