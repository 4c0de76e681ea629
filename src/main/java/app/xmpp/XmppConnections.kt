/*
 * Holds the shared Smack connection and the single chat service instance, and checks that the
 * connection is present, connected and authenticated before every send. The async senders register
 * a one-shot listener keyed on the outgoing stanza id before sending. The reply is handed to the
 * caller's listener once, and the listener then removes itself.
 */
package app.xmpp

import logging.AppLogger
import com.zalderio.flycommons.LogMessage
import org.jivesoftware.smack.SmackException
import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.chat2.ChatManager
import org.jivesoftware.smack.filter.StanzaFilter
import org.jivesoftware.smack.filter.StanzaIdFilter
import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.tcp.XMPPTCPConnection

object XmppConnections {

    /**
     * Set from outside this object; every check and send reads it afresh, so it may become null
     * between calls.
     */
    var connection: XMPPTCPConnection? = null

    /**
     * Created on first access and reused afterwards.
     */
    internal val instance by lazy { XmppChatService2() }

    val manager get() = instance


    fun isAuthenticated(): Boolean {
        // A null connection returns false without logging.
        val isAuthenticated = connection?.isAuthenticated ?: return false
        AppLogger.log("XmppConnectionLog: isAuthenticated = $isAuthenticated")
        return isAuthenticated
    }

    fun isConnected(): Boolean {
        val isConnected = connection?.isConnected ?: return false
        AppLogger.log("XmppConnectionLog: isConnected = $isConnected")
        return isConnected

    }

    fun isConnectedAndAuthenticated(): Boolean {
        val isConnected = isConnected()
        val isAuthenticated = isAuthenticated()
        AppLogger.log("XmppConnectionLog: connection status")
        AppLogger.log("XmppConnectionLog: has connection = $connection")
        AppLogger.log("XmppConnectionLog: ---")

        // The null check repeats because connection is a var that may change after the two reads
        // above.
        return (connection != null
                && isConnected
                && isAuthenticated)
    }

    @Throws(SmackException.NotConnectedException::class, InterruptedException::class)
    fun sendMessage(message: Message) {
        // When not ready, the message is dropped after an info log and this case throws nothing.
        if (!isConnectedAndAuthenticated()) {
            LogMessage.i("FlyXMPP", "Can't send message since xmpp is not connected and authenticated")
            return
        }

        val chatManager = connection?.let { ChatManager.getInstanceFor(it) }
        val chat = chatManager?.chatWith(message.to.asEntityBareJidIfPossible())
        chat?.send(message)
    }

    fun sendMessageAsync(message: Message, filter: StanzaFilter, listener: StanzaListener) {
        if (connection != null && isConnectedAndAuthenticated()) {
            // The listener is added before sending so that a reply arriving right after the send
            // is not missed. It matches on stanza id only, independent of the filter given to
            // sendAsync.
            connection?.addAsyncStanzaListener(removeAfterFirst(listener), StanzaIdFilter(message.stanzaId))
            connection?.sendAsync(message, filter)
        }
    }

    fun sendIq(iq: IQ) {
        if (connection != null && isConnectedAndAuthenticated()) {
            connection?.sendStanza(iq)
        }
    }

    fun sendIqAsync(iq: IQ, listener: StanzaListener) {
        if (!isConnectedAndAuthenticated()) {
            LogMessage.i("FlyXMPP", "Can't send IQ since xmpp is not connected and authenticated")
            return
        }

        connection?.addAsyncStanzaListener(removeAfterFirst(listener), StanzaIdFilter(iq.stanzaId))
        connection?.sendIqRequestAsync(iq)
    }

    /**
     * Removes itself before delegating, so later stanzas with the same id are not passed on.
     */
    private fun removeAfterFirst(listener: StanzaListener): StanzaListener = object : StanzaListener {
        override fun processStanza(packet: Stanza) {
            connection?.removeAsyncStanzaListener(this)
            listener.processStanza(packet)
        }
    }

}
