package messenger.data

import com.talvotra.api.ChatConnectionListener
import com.talvotra.api.ChatConnectionManager
import com.talvotra.api.ChatManager
import com.zalderio.xmpp.FlyXMPP
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The messenger's link to the chat server: [start] asks the chat SDK to connect, [stop] closes the
 * connection, and [connectionTracker] follows the SDK's connection callbacks as a [ConnectionState].
 */
class XmppConnectivityClient {

    val connectionTracker = ConnectionTracker()

    /** The tracker's flow, for screens that only read the state. */
    val connectionState: StateFlow<ConnectionState>
        get() = connectionTracker.connectionStateFlow

    init {
        ChatConnectionManager.addChatConnectionListener(connectionTracker)
    }

    /** False when the SDK issued no connect (offline, no credentials, already connected, app in background). */
    fun start(): Boolean = ChatManager.connect()

    fun stop(): Boolean = ChatManager.disconnect()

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
