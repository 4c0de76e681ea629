/*
 * Runs one connection step on the shared XMPP connection. With no connection object it prepares
 * one. When not connected and no connect is in progress, it logs in. When connected but not
 * authenticated and no authentication is in progress, it disconnects. Otherwise it does nothing.
 */
package app.chat

import com.zalderio.flycommons.FlyExtensions
import com.zalderio.flycommons.LogMessage
import app.xmpp.XmppConnections
import kotlinx.coroutines.CoroutineScope

/**
 * Class Used to connect XMPP server and login
 */
class ConnectCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LogMessage.d(FlyExtensions.getTAG(ChatConnectionManager), "connect()")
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
