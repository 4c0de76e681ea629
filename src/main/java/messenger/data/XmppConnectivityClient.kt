package messenger.data

import com.talvotra.api.ChatConnectionListener
import com.talvotra.api.ChatConnectionManager
import com.zalderio.xmpp.FlyXMPP
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.jivesoftware.smack.packet.Presence
import org.jivesoftware.smack.packet.StanzaBuilder

/**
 * The messenger's link to the chat server: [start] shows the user away and [stop] available again
 * (the chats are out of sight, then shown; the SDK itself connects while the app is in the
 * foreground), and [connectionTracker] follows the SDK's connection callbacks as a [ConnectionState].
 */
class XmppConnectivityClient {

    val connectionTracker = ConnectionTracker()

    /** The tracker's flow, for screens that only read the state. */
    val connectionState: StateFlow<ConnectionState>
        get() = connectionTracker.connectionStateFlow

    init {
        ChatConnectionManager.addChatConnectionListener(connectionTracker)
    }

    /** False when there is no signed-in connection to send the presence on. */
    fun start(): Boolean = presence(Presence.Mode.away)

    fun stop(): Boolean = presence(Presence.Mode.available)

    private fun presence(mode: Presence.Mode): Boolean =
        FlyXMPP.isConnectedAndAuthenticated().also { if (it) FlyXMPP.sendStanza(StanzaBuilder.buildPresence().setMode(mode).build()) }

    /**
     * Mirrors the SDK's callbacks; a refused login is NOT_AUTHORIZED, as in the other chat
     * connection listeners.
     */
    class ConnectionTracker : ChatConnectionListener {
        private val state = MutableStateFlow(
            if (FlyXMPP.isConnectedAndAuthenticated()) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED
        )
        val connectionStateFlow: StateFlow<ConnectionState> = state.asStateFlow()

        override fun onConnected() {
            state.value = ConnectionState.CONNECTED
        }

        override fun onDisconnected() {
            state.value = ConnectionState.DISCONNECTED
        }

        override fun onConnectionNotAuthorized() {
            state.value = ConnectionState.NOT_AUTHORIZED
        }
    }
}
