/*
 * Holds process-wide XMPP session state and drives its setup, login and teardown.
 * prepareXmppConnection reads stored server settings and credentials. It builds the connection
 * through XmppConnections.manager, attaches ChatConnectionListener, enables fixed-delay
 * reconnection and registers ChatEventsManager, then calls connectToXmppServer. Three
 * AtomicBoolean flags gate preparing, connecting and authenticating, so overlapping calls are
 * skipped rather than run twice, and disconnect clears all of them. loginToXmppServer runs on
 * serviceScope and sends login failures to handleAuthorizationError.
 */
package app.chat

import com.talvotra.api.ChatManager
import com.zalderio.flycommons.SharedPreferenceManager
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.FlyExtensions
import app.gartadex.ActionRouter
import app.xmpp.XmppConnections
import java.util.Random
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jivesoftware.smack.ReconnectionManager
import org.jivesoftware.smack.roster.Roster
import org.jivesoftware.smack.sasl.SASLErrorException
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.json.JSONException
import org.json.JSONObject

object ChatConnectionManager {
    /**
     * Read once, when the object is first accessed; ChatConnectionListener uses it to send its
     * intents.
     */
    val context = ChatManager.applicationContext
    /**
     * Each flag is claimed with compareAndSet(false, true) so only one caller proceeds;
     * disconnect() resets all three to false.
     */
    val isConnecting = AtomicBoolean(false)
    val isPreparing = AtomicBoolean(false)
    val isAuthenticating = AtomicBoolean(false)
    /**
     * A set, so adding the same ChatEventsManager on repeated preparations does not duplicate it.
     */
    val listeners = mutableSetOf<ChatStateListener?>()
    var listener: ChatStateListener? = null

    /**
     * lateinit: loginToXmppServer throws UninitializedPropertyAccessException if it runs before
     * this is assigned.
     */
    lateinit var serviceScope: CoroutineScope

    /**
     * Always disconnects first. Further cleanup happens only for a SASLErrorException whose
     * mechanism passes the Lg.p_2.H check against DIGEST-MD5 or PLAIN and whose failure string is
     * not-authorized.
     */
    private suspend fun handleAuthorizationError(exception: Exception) {
        // Kept because disconnect() sets XmppConnections.connection to null.
        val failedConnection = XmppConnections.connection
        disconnect()
        if (exception is SASLErrorException) {
            val saslErrorException: SASLErrorException = exception
            LogMessage.d(
                FlyExtensions.getTAG(this),
                "handleUserAuthorization saslErrorException:" + saslErrorException
            )
            if (Lg.p_2.H(
                    saslErrorException.mechanism,
                    "DIGEST-MD5",
                    false
                ) || Lg.p_2.H(saslErrorException.mechanism, "PLAIN", false)
            ) {
                // Any other SASL failure leaves the session merely disconnected; this one also
                // clears ProfileUpdateBroadcaster and posts an ActionRouter.
                if ("not-authorized" == saslErrorException.saslFailure.saslErrorString) {
                    LogMessage.d( FlyExtensions.getTAG(this), "handleUserAuthorization logout called" )
                    // Reconnection is disabled on the connection captured before disconnect(),
                    // since getInstanceFor is keyed on the connection object.
                    ReconnectionManager.getInstanceFor(failedConnection)
                        .disableAutomaticReconnection()
                    ProfileUpdateBroadcaster.clear()
                    LogTags.post(ActionRouter(1))
                    XmppConnections.connection = null
                }
            }
        }
    }

    internal suspend fun prepareXmppConnection() {
        LogMessage.i(FlyExtensions.getTAG(this), "prepareXMPPConnection()")
        // On the logged-out path the flag is released below. After connectToXmppServer claims
        // isConnecting it stays set until disconnect(), so later preparations are skipped.
        if (isPreparing.compareAndSet(false, true).not()) {
            LogMessage.d( FlyExtensions.getTAG(this), "Skipping preparation request, since previous preparation request is in progress" )
            return
        }
        SharedPreferenceManager.instance.getString("resource")
        if (SharedPreferenceManager.instance.getBoolean("is_logged_in").not()) {
            LogMessage.d(FlyExtensions.getTAG(this), "IS_LOGGED_IN is false")
            isPreparing.set(false)
            return
        }
        LogMessage.d(FlyExtensions.getTAG(this), "Preparing XMPP connection")
        val s2ConnectionInfo = ConnectionSettings()
        s2ConnectionInfo.setPort(30033)
        s2ConnectionInfo.setDomain(SharedPreferenceManager.instance.getString("xmppDomain"))
        s2ConnectionInfo.setHost(SharedPreferenceManager.instance.getString("xmppHost"))
        s2ConnectionInfo.setPort(SharedPreferenceManager.instance.getInt("xmppPort"))
        s2ConnectionInfo.setUsername(SharedPreferenceManager.instance.getString("username"))
        // The stored password is wrapped with the current millisecond time, e.g.
        // {"password":"…","currentTimestamp":…}, so the plaintext changes on every call.
        val password: String = SharedPreferenceManager.instance.getString("password")
        val passwordJson = JSONObject()
        try {
            passwordJson.put("password", password)
            passwordJson.put("currentTimestamp", System.currentTimeMillis())
        } catch (e: JSONException) {
            app.gartadex.AppLogger.instance.error("MakePasswordJsonException: ${e.message}")
        }

        val dataToEncrypt = passwordJson.toString()

        // The key comes from the license key repeated three times, e.g. "abc" becomes "abcabcabc";
        // the Base64 ciphertext replaces the plain password in the settings.
        val licenseKey = SecureSettings.instance.getString("licenseKey")
        val key = CryptoUtils.generateKey(licenseKey.repeat(3))
        val encryptedBase64 = CryptoUtils.encrypt(dataToEncrypt, key)
        s2ConnectionInfo.setPassword(encryptedBase64)
        // nextInt() can be negative, so the minus sign is stripped: -12345 gives "Mobile-12345".
        // It is stored so disconnect() can copy it to resource_old.
        val resource = "Mobile-" + Random().nextInt().toString().replace("-", "")
        SharedPreferenceManager.instance.storeString("resource", resource)
        s2ConnectionInfo.setResource(resource)
        XmppConnections.connection = XmppConnections.manager.createConnection(s2ConnectionInfo)
        // createConnection may return null; attach and configure run only for a non-null result.
        if (XmppConnections.connection != null) {
            XmppConnections.manager.attachConnection(XmppConnections.connection!!)
            XmppConnections.manager.configureConnection(XmppConnections.connection!!)
        }

        val connection = XmppConnections.connection
        // 10000 ms, so each reply wait gives up after 10 seconds.
        connection?.setReplyTimeout(10000)

        val listener = ChatConnectionListener()
        XmppConnections.connection?.addConnectionListener(listener)

        XMPPTCPConnection.setUseStreamManagementDefault(true)
        XMPPTCPConnection.setUseStreamManagementResumptionDefault(true)
        val roster: Roster = Roster.getInstanceFor(XmppConnections.connection)
        // The roster is not fetched as part of login.
        roster.setRosterLoadedAtLogin(false)
        val reconnectionManager = ReconnectionManager.getInstanceFor(XmppConnections.connection)
        reconnectionManager.enableAutomaticReconnection()
        // Attempts repeat every 5 seconds until disconnect() or handleAuthorizationError disables
        // reconnection on this connection.
        reconnectionManager.setReconnectionPolicy(ReconnectionManager.ReconnectionPolicy.FIXED_DELAY)
        reconnectionManager.setFixedDelay(5)
        val chatEventsManager = ChatEventsManager
        LogMessage.d(ChatEventsManager.TAG, "#chat#group setupChatEventListeners")
        // The same ChatEventsManager instance is handed to each of the manager's eight recent and
        // chat event hooks.
        XmppConnections.manager.archiveRecent(chatEventsManager)
        XmppConnections.manager.unpinRecent(chatEventsManager)
        XmppConnections.manager.pinRecent(chatEventsManager)
        XmppConnections.manager.archiveChat(chatEventsManager)
        XmppConnections.manager.clearRecent(chatEventsManager)
        XmppConnections.manager.deleteRecent(chatEventsManager)
        XmppConnections.manager.unarchiveRecent(chatEventsManager)
        XmppConnections.manager.unarchiveChat(chatEventsManager)

        listeners.add(chatEventsManager)
        // Called last, so the listener, reconnection policy and event hooks are in place before
        // connecting; isPreparing is still held here.
        connectToXmppServer()
    }

    internal suspend fun connectToXmppServer() {
        LogMessage.d(FlyExtensions.getTAG(this), "connectToXMPPServer()")
        if (isConnecting.compareAndSet(false, true)) {
            withContext(Dispatchers.IO) {
            }
        } else {
            // A connect already in progress releases the preparation flag, so a later
            // prepareXmppConnection is not blocked by isPreparing.
            isPreparing.set(false)
            LogMessage.d( FlyExtensions.getTAG(this), "Skipping connection request, since previous connection request is in progress" )
        }
    }

    /**
     * Reconnection is disabled before the socket closes so the ReconnectionManager does not reopen
     * it. Clearing the flags lets later prepare, connect and login calls proceed.
     */
    internal fun disconnect() {
        app.gartadex.AppLogger.instance.debug("XmppConnectionLog: chat start disconnecting")
        val reconnectionManager = ReconnectionManager.getInstanceFor(XmppConnections.connection)
        reconnectionManager.disableAutomaticReconnection()
        isPreparing.set(false)
        isConnecting.set(false)
        isAuthenticating.set(false)
        if (XmppConnections.isConnected()) {
            app.gartadex.AppLogger.instance.debug("XmppConnectionLog: is connected try to disconnect")
            try {
                XmppConnections.connection?.disconnect()
            } catch (e: Exception) {
                app.gartadex.AppLogger.instance.error(app.chat.DispatchAdapter.formatError("Disconnecting exception ", e))
            }
            // Only when a connected socket was closed is its resource saved as resource_old.
            SharedPreferenceManager.instance.storeString(
                "resource_old",
                SharedPreferenceManager.instance.getString("resource")
            )
        }
        // Cleared whether or not a connection existed, so the next preparation builds a fresh one.
        XmppConnections.connection = null
    }

    /**
     * Returns at once; the work runs in serviceScope. The password is encrypted as in
     * prepareXmppConnection, with a fresh timestamp, even when the checks below then skip the
     * login.
     */
    fun loginToXmppServer() {
        LogMessage.i(FlyExtensions.getTAG(this), "loginToXMPPServer()")
        serviceScope.launch { 
            val userName = SharedPreferenceManager.instance.getString("username")
            val password = SharedPreferenceManager.instance.getString("password")
            
            val passwordJson = JSONObject()
            try {
                passwordJson.put("password", password)
                passwordJson.put("currentTimestamp", System.currentTimeMillis())
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            val dataToEncrypt = passwordJson.toString()

            val licenseKey = SecureSettings.instance.getString("licenseKey")
            val key = CryptoUtils.generateKey(licenseKey.repeat(3))
            val encryptedBase64 = CryptoUtils.encrypt(dataToEncrypt, key)
            
            // A blank username or a stored logout ends the coroutine without any login or log
            // message.
            if (userName.length > 0 && !SharedPreferenceManager.instance.getBoolean(
                    "is_logout"
                )
            ) {
                if (isAuthenticating.compareAndSet(false, true)) {
                    try {
                        try {
                            // login is called only on an existing connection that is not yet
                            // authenticated; an authenticated session is left alone.
                            if (XmppConnections.isConnectedAndAuthenticated().not()) {
                                if (XmppConnections.connection != null && XmppConnections.isAuthenticated().not()) {
                                    XmppConnections.connection?.login(userName, encryptedBase64)
                                }
                            }
                        } catch (e: Exception) {
                            // Any exception from login, not only a SASL error, reaches
                            // handleAuthorizationError, which disconnects in every case.
                            LogMessage.e(FlyExtensions.getTAG(this@ChatConnectionManager), e)
                            handleAuthorizationError(e)
                            LogMessage.w(FlyExtensions.getTAG(this@ChatConnectionManager), "Stopping due to XMPP exception during login: $e")
                        }
                    } finally {
                        // The outer finally releases the flag on every path, including an
                        // exception thrown by handleAuthorizationError itself.
                        isAuthenticating.set(false)
                    }
                } else {
                    LogMessage.d(FlyExtensions.getTAG(this@ChatConnectionManager), "Skipping authentication request, since previous authentication request is in progress")
                }
            }
        }
    }
}
