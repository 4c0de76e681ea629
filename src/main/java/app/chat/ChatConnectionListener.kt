/*
 * Reacts to Smack connection lifecycle events for the connection in XmppConnections, using
 * ChatConnectionManager's shared flags and methods. On connect it sends an intent and may start a
 * login. After authentication it either disconnects, if a logout is stored, or schedules a
 * PayByBalanceCallback. Every close posts a DispatchAction, and an error close also sends a
 * failure intent.
 */
package app.chat

import com.zalderio.flycommons.SharedPreferenceManager
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.FlyExtensions
import accountdialog.DispatchAction
import android.content.Intent
import android.text.TextUtils
import app.gartadex.ActionRouter
import app.xmpp.XmppConnections
import java.util.Timer
import org.jivesoftware.smack.ConnectionListener
import org.jivesoftware.smack.XMPPConnection

class ChatConnectionListener : ConnectionListener {
    override fun connected(connection: XMPPConnection) {
        LogMessage.d(FlyExtensions.getTAG(ChatConnectionManager), "XMPPConnection is connected")
        val intent = Intent("com.zalderio.connection.callback")
        f3.a_2.a(ChatConnectionManager.context).c(intent)
        // Login starts only when connected, not yet authenticated and no login holds
        // isAuthenticating, which loginToXmppServer also claims itself.
        if (XmppConnections.isConnected() && !XmppConnections.isAuthenticated() && !ChatConnectionManager.isAuthenticating.get()) {
            ChatConnectionManager.loginToXmppServer()
        }
    }

    override fun authenticated(connection: XMPPConnection, resumed: Boolean) {
        LogMessage.d(FlyExtensions.getTAG(ChatConnectionManager), "XMPPConnection is authenticated")

        // A stored logout overrides the successful login, and disconnect() also turns off
        // automatic reconnection.
        var isUserLoggedOut: Boolean = SharedPreferenceManager.instance.getBoolean("is_logout")
        LogMessage.i(FlyExtensions.getTAG(ChatConnectionManager), "authenticated isUserLoggedOut = $isUserLoggedOut")
        if (isUserLoggedOut) {
            ChatConnectionManager.disconnect()
            return
        }
        LogMessage.d(FlyExtensions.getTAG(ChatConnectionManager), "login success")
        try {
            // A new Timer runs the callback once, 1000 ms later, on that timer's own thread.
            Timer().schedule(PayByBalanceCallback(), 1000L)
        } catch (e: Exception) {
            LogMessage.e(e)
        }
    }

    override fun connectionClosed() {
        LogMessage.d(FlyExtensions.getTAG(ChatConnectionManager), "XMPPConnection is closed")
        LogTags.post(DispatchAction(1))

    }

    override fun connectionClosedOnError(e: Exception) {
        LogMessage.d(FlyExtensions.getTAG(ChatConnectionManager), "XMPPConnection is closed due to an error ==>" + e.message)
        LogTags.post(DispatchAction(1))

        // Only a non-empty message that passes the Lg.p_2.H check against this text wipes
        // preferences, resets AppComponents and drops the connection. The failure intent below is
        // sent either way.
        if (!TextUtils.isEmpty(e.message) && Lg.p_2.H(e.message!!, "Replaced by new connection", false)) {
            SharedPreferenceManager.instance.clearAllPreference()

            AppComponents.getInstance()
            AppComponents.reset()
            LogTags.post(ActionRouter(1))
            LogMessage.w(FlyExtensions.getTAG(ChatConnectionManager), "Stopping due to XMPPConnection connectionClosedOnError:" + e.message)
            ChatConnectionManager.disconnect()
            XmppConnections.connection = null
        }
        val intent = Intent("com.zalderio.connection.failed.called")
        intent.putExtra("message", "Server error, kindly try again later")
        f3.a_2.a(ChatConnectionManager.context).c(intent)
    }

}
