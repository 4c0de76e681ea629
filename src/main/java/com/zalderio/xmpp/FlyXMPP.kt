package com.zalderio.xmpp

import com.zalderio.flycommons.LogMessage
import com.zalderio.xmpp.chat.listener.BroadcastListener
import com.zalderio.xmpp.chat.listener.GroupCallListener
import com.zalderio.xmpp.chat.listener.GroupListener
import com.zalderio.xmpp.chat.listener.LoginListener
import com.zalderio.xmpp.chat.listener.MessageListener
import com.zalderio.xmpp.chat.listener.RosterCallbackListener
import com.zalderio.xmpp.chat.listener.TimeOffsetListener
import com.zalderio.xmpp.chat.listener.TypingStatusListener
import com.zalderio.xmpp.chat.models.ConnectionSettings
import org.jivesoftware.smack.ConnectionListener
import org.jivesoftware.smack.ReconnectionManager
import org.jivesoftware.smack.SmackException
import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.filter.IQReplyFilter
import org.jivesoftware.smack.filter.StanzaFilter
import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.Presence
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.roster.Roster
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smackx.iqlast.LastActivityManager
import org.jivesoftware.smackx.iqlast.packet.LastActivity
import org.jxmpp.jid.impl.JidCreate

/**
 * The chat SDK's XMPP facade: holds the one connection to the chat server and the
 * [XMPPController] that builds it, sends stanzas over it and hands the answers to the listeners.
 */
object FlyXMPP {

    private const val TAG = "FlyXMPP"

    private val xmppController = XMPPController()

    private var connection: XMPPTCPConnection? = null

    @JvmStatic
    fun getXMPPController(): XMPPController = xmppController

    /** Builds the connection from the settings and starts listening for messages and presences. */
    fun initialize(settings: ConnectionSettings) {
        val newConnection = xmppController.configureConnectionSettings(settings) ?: return
        xmppController.setupXMPPMessageListener(newConnection)
        xmppController.setPresenceListener(newConnection)
        connection = newConnection
    }

    fun isInitialised(): Boolean = connection != null

    fun connect() {
        connection?.connect()
    }

    fun login(userName: String, password: String) {
        connection?.login(userName, password)
    }

    fun disconnect() {
        connection?.disconnect()
    }

    /** Forgets the connection; a new one is built by the next [initialize]. */
    fun clearConnection() {
        connection = null
    }

    fun isConnected(): Boolean = connection?.isConnected == true

    fun isAuthenticated(): Boolean = connection?.isAuthenticated == true

    fun isConnectedAndAuthenticated(): Boolean = isConnected() && isAuthenticated()

    fun enableAutomaticReconnection() {
        connection?.let { ReconnectionManager.getInstanceFor(it).enableAutomaticReconnection() }
    }

    fun disableAutomaticReconnection() {
        connection?.let { ReconnectionManager.getInstanceFor(it).disableAutomaticReconnection() }
    }

    fun setReplyTimeOut(timeout: Long) {
        connection?.replyTimeout = timeout
    }

    /**
     * The SDK asks for the roster with its own request and its own roster provider, which Smack's
     * roster cannot read, so Smack must not load the roster itself at login.
     */
    fun setIsRosterLoadedAtLogin() {
        connection?.let { Roster.getInstanceFor(it).isRosterLoadedAtLogin = false }
    }

    val subscriptionMode: Roster.SubscriptionMode?
        get() = connection?.let { Roster.getInstanceFor(it).subscriptionMode }

    fun addConnectionListener(listener: ConnectionListener) {
        connection?.addConnectionListener(listener)
    }

    fun getConnectionUserJid(): String = connection?.user.toString()

    /** Last activity of the user, or null when the server does not answer it. */
    fun getLastActivity(jid: String): LastActivity? {
        val current = connection ?: return null
        return try {
            LastActivityManager.getInstanceFor(current).getLastActivity(JidCreate.from(jid))
        } catch (e: Exception) {
            LogMessage.e(TAG, e)
            null
        }
    }

    fun enableCarbon() {
        xmppController.setCarbon()
    }

    fun sendAvailablePresence() {
        sendStanza(connectedConnection().stanzaFactory.buildPresenceStanza().ofType(Presence.Type.available).build())
    }

    @Throws(SmackException.NotConnectedException::class, InterruptedException::class)
    fun sendMessage(message: Message) {
        sendStanza(message)
    }

    @Throws(SmackException.NotConnectedException::class, InterruptedException::class)
    fun sendStanza(stanza: Stanza) {
        connectedConnection().sendStanza(stanza)
    }

    @Throws(SmackException.NotConnectedException::class, InterruptedException::class)
    fun sendIqWithResponseCallback(iq: IQ) {
        sendStanza(iq)
    }

    /** Sends the IQ; the listener gets its answer, a result or an error. */
    @Throws(SmackException.NotConnectedException::class, InterruptedException::class)
    fun sendIqWithResponseCallback(iq: IQ, listener: StanzaListener) {
        val current = connectedConnection()
        sendStanzaWithResponseCallback(iq, IQReplyFilter(iq, current), listener)
    }

    /** Sends the stanza; the listener gets the first stanza that the filter accepts. */
    @Throws(SmackException.NotConnectedException::class, InterruptedException::class)
    fun sendStanzaWithResponseCallback(stanza: Stanza, filter: StanzaFilter, listener: StanzaListener) {
        val current = connectedConnection()
        current.addOneTimeSyncCallback(listener, filter)
        current.sendStanza(stanza)
    }

    fun setBroadcastListener(listener: BroadcastListener?) = xmppController.setBroadcastListener(listener)

    fun setGroupCallListener(listener: GroupCallListener?) = xmppController.setGroupCallListener(listener)

    fun setGroupListener(listener: GroupListener?) = xmppController.setGroupListener(listener)

    fun setLoginListener(listener: LoginListener?) = xmppController.setLoginListener(listener)

    fun setMessageListener(listener: MessageListener?) = xmppController.setMessageListener(listener)

    fun setRosterListener(listener: RosterCallbackListener?) = xmppController.setRosterListener(listener)

    fun setTimeOffsetListener(listener: TimeOffsetListener?) = xmppController.setTimeOffsetListener(listener)

    fun setTypingStatusListener(listener: TypingStatusListener?) = xmppController.setTypingStatusListener(listener)

    private fun connectedConnection(): XMPPTCPConnection =
        connection ?: throw SmackException.NotConnectedException()
}
