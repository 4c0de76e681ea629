package app.chat

import app.logging.Logger
import app.xmpp.XmppConnections
import com.zalderio.flycommons.getTag
import kotlinx.coroutines.CoroutineScope

/**
 * Class Used to connect XMPP server and login
 */
class ConnectCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Logger.debug(getTag(ChatConnectionManager), "connect()")
        // With no connection object one is prepared first; otherwise the atomic flags stop a
        // second login or a disconnect while one is already in progress.
        if (XmppConnections.connection != null) {
            if (!XmppConnections.isConnected() && !ChatConnectionManager.isConnecting.get()) {
                ChatConnectionManager.loginToXmppServer()
            } else if (XmppConnections.isConnected() && !XmppConnections.isAuthenticated() && !ChatConnectionManager.isAuthenticating.get()) {
                ChatConnectionManager.disconnect()
            }
        } else {
            ChatConnectionManager.prepareXmppConnection()
        }
    }
}
