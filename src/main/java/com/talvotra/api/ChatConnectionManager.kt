/*
 * Manages one process-wide XMPP chat connection: it saves credentials and server settings to
 * preferences, builds and opens the connection, logs in, and reports connection state to listeners
 * on the UI thread. connect() launches work on an IO coroutine scope, going to
 * establishXMPPTCPConnection when FlyXMPP is already initialised and to prepareXMPPConnection
 * otherwise; preparation builds ConnectionSettings from preferences, registers a Smack
 * ConnectionListener and then connects. That listener's connected callback starts
 * loginToXMPPServer, and its authenticated callback runs loginCallback, which announces presence
 * and notifies listeners after one second. Three AtomicBooleans make overlapping prepare, connect
 * and login requests skip instead of running twice, and disconnect() cancels the scope and resets
 * all three.
 */
package com.talvotra.api

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.zalderio.flycommons.FlyUtils
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.Prefs
import com.zalderio.flycommons.SharedPreferenceManager
import com.zalderio.flycommons.TAG
import com.zalderio.flycommons.runOnUiThread
import com.zalderio.xmpp.FlyXMPP
import com.zalderio.xmpp.chat.models.ConnectionSettings
import com.talvotra.utils.ChatUtilsOperations
import com.talvotra.utils.UserUtils

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.jivesoftware.smack.ConnectionListener
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.sasl.SASLErrorException
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

object ChatConnectionManager {

    /**
     * Created lazily by connect() and replaced once disconnect() has cancelled it;
     * loginToXMPPServer launches on it directly, so connect() must have run before any login is
     * attempted.
     */
    private lateinit var serviceScope: CoroutineScope
    /**
     * One-shot listener: every notify method calls it and then clears it through
     * closeChatConnectionListener, so it receives at most one state callback per assignment.
     */
    internal var initializeConnectionListener: ChatConnectionListener? = null
    /**
     * Read once, when the object is first touched, from ChatManager.applicationContext; used only
     * for local broadcasts.
     */
    private val context: Context = ChatManager.applicationContext
    /**
     * Long-lived listeners kept in insertion order without duplicates; add and the notify
     * snapshots synchronize on the set itself.
     */
    internal val chatConnectionListeners: LinkedHashSet<ChatConnectionListener> = LinkedHashSet(4)

    /**
     * Set by connectToXMPPServer while FlyXMPP.connect() runs, so a second connect request is
     * skipped instead of opening a parallel socket.
     */
    private val isConnecting = AtomicBoolean(false)
    /**
     * Set when preparation starts and cleared by connectToXMPPServer on every path it takes, or by
     * prepareXMPPConnection when the user is not logged in.
     */
    private val isXMPPPreparing = AtomicBoolean(false)
    /**
     * Held true only for the duration of FlyXMPP.login, so concurrent login triggers from
     * connect() and the connected callback do not both authenticate.
     */
    private val isAuthenticating = AtomicBoolean(false)

    /**
     * @param chatConnectionListener listener to be notified about connection states
     * @see disconnect() to disconnect from xmpp, it will close the xmpp connection
     * client should call connect() to connect to xmpp server, once chat is disconnected
     * if xmpp is already initialised the existing connection is established again,
     * otherwise a new connection is prepared
     */
    internal fun connect(chatConnectionListener: ChatConnectionListener? = null) {
        // A null argument keeps any listener already waiting, so a reconnect call without a
        // listener does not drop a pending one-shot callback.
        if (chatConnectionListener != null) {
            initializeConnectionListener = chatConnectionListener
        }
        // A scope cancelled by disconnect() will not run new launches, so a fresh IO scope with a
        // SupervisorJob is made; with the SupervisorJob one failing child does not cancel the
        // others.
        if (!::serviceScope.isInitialized || !serviceScope.isActive) {
            serviceScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        }
        serviceScope.launch {
            LogMessage.d(
                ChatConnectionManager.TAG,
                "connect()",
            )
            // An initialised FlyXMPP only needs connecting or logging in; otherwise settings,
            // listeners and the resource must be built first.
            if (FlyXMPP.isInitialised()) {
                establishXMPPTCPConnection()
            } else {
                prepareXMPPConnection()
            }
        }
    }

    /**
     * We will disconnect from xmpp by disable reconnect then if is connected disconnect from xmpp
     */
    internal fun disconnect() {
        Timber.d("XmppConnectionLog: chat start disconnecting")
        // The lateinit scope may never have been created if connect() was never called.
        if (::serviceScope.isInitialized) {
            // Cancels coroutines still pending from connect() or loginToXMPPServer, so they do not
            // reconnect after this teardown.
            serviceScope.cancel(CancellationException("disconnect from xmpp server"))
        }
        // Reconnection is switched off before the socket is closed.
        FlyXMPP.disableAutomaticReconnection()
        // Flags are reset so the next connect() or login is not skipped as already in progress.
        isXMPPPreparing.set(false)
        isConnecting.set(false)
        isAuthenticating.set(false)
        if (FlyXMPP.isConnected()) {
            Timber.d("XmppConnectionLog: is connected try to disconnect")
            FlyXMPP.disconnect()
            // The resource of the session being closed is kept under resource_old, because the
            // next preparation overwrites resource with a new random value.
            val prefHandler = SharedPreferenceManager.instance
            prefHandler.storeString(
                "resource_old",
                prefHandler.getString("resource"),
            )
        }
        // Runs whether or not a socket was open, so the next connect() goes through
        // prepareXMPPConnection again.
        FlyXMPP.clearConnection()
    }

    /**
     * @param [userName] -> username will be the unique id of the user
     * @param [secretKey] -> secretkey will be the password used for authentication
     * @param [xmppDomain] -> xmpp domain of the chat server
     * @param [xmppHost] -> xmpp host of the chat server
     * @param [xmppPort] -> xmpp port of the chat server
     * @param [chatConnectionListener] -> listener to be notified once connected
     */
    fun initialize(
        userName: String,
        secretKey: String,
        xmppDomain: String,
        xmppHost: String,
        xmppPort: Int,
        chatConnectionListener: ChatConnectionListener? = null,
    ) {
        // Assigned even when null, which drops any listener left from an earlier call.
        initializeConnectionListener = chatConnectionListener

        // prepareXMPPConnection refuses to build a connection unless this flag is true.
        Prefs.save("is_logged_in", true)
        val prefHandler: SharedPreferenceManager = SharedPreferenceManager.instance
        val storedResource: String? = prefHandler.getString("resource")

        // A resource is generated only when none is stored; prepareXMPPConnection replaces it
        // anyway with a fresh one.
        if (storedResource.isNullOrEmpty()) {
            val chatUtilsOperations = ChatUtilsOperations()
            prefHandler.storeString("resource", chatUtilsOperations.generateRandomString())
        }
        Prefs.save("username", userName)
        Prefs.save("password", secretKey)
        Prefs.save("xmppDomain", xmppDomain)
        Prefs.save("xmppHost", xmppHost)
        Prefs.save("xmppPort", xmppPort)

        // The sender JID is derived from the username just saved, so it always matches the stored
        // credentials.
        Prefs.save("sender_user_jid", FlyUtils.getJid(Prefs.getString("username")))

        // When already connected and authenticated the listener is called at once on the caller's
        // thread and is not cleared, unlike the notify methods.
        if (FlyXMPP.isConnectedAndAuthenticated().not()) {
            ChatManager.connect(chatConnectionListener)
        } else {
            chatConnectionListener?.onConnected()
        }
    }

    private suspend fun connectToXMPPServer() {
        LogMessage.d(
            TAG,
            "connectToXMPPServer()",
        )
        // Only the caller that flips the flag from false to true proceeds; any other concurrent
        // caller takes the skip branch.
        if (isConnecting.compareAndSet(false, true)) {
            withContext(Dispatchers.IO) {
                // A logout recorded in preferences stops the attempt; both flags are cleared
                // because the prepare-then-connect chain ends here.
                if (SharedPreferenceManager.instance.getBoolean("is_logout")) {
                    isConnecting.set(false)
                    isXMPPPreparing.set(false)
                    LogMessage.d(
                        ChatConnectionManager.TAG,
                        "Skipping connection request, since user logged out",
                    )
                    return@withContext
                }
                // Already connected, so nothing is opened and the chain ends with both flags
                // released.
                if (FlyXMPP.isConnected()) {
                    isConnecting.set(false)
                    isXMPPPreparing.set(false)
                    LogMessage.d(
                        ChatConnectionManager.TAG,
                        "Skipping connection request, since already in connected state",
                    )
                    return@withContext
                }
                // A failure to connect is reported as a disconnect to listeners; the finally block
                // releases both flags whether connect succeeded or threw.
                try {
                    FlyXMPP.connect()
                } catch (e: Exception) {
                    Timber.e("XmppConnectionLog: connection error $e")
                    notifyConnectionDisconnected()
                } finally {
                    isConnecting.set(false)
                    isXMPPPreparing.set(false)
                }
            }
        } else {
            // The preparing flag is released even on a skip, so preparation can run again once the
            // active connect finishes.
            isXMPPPreparing.set(false)
            LogMessage.d(
                TAG,
                "Skipping connection request, since previous connection request is in progress",
            )
        }
    }

    internal suspend fun establishXMPPTCPConnection() {
        LogMessage.v(
            TAG,
            "establishXMPPTCPConnection()",
        )
        // Three outcomes: not connected and no connect running opens the socket; connected but
        // unauthenticated with no login running logs in; anything else, including a fully
        // authenticated session, does nothing.
        if (FlyXMPP.isConnected().not() && isConnecting.get().not()) {
            connectToXMPPServer()
        } else if (FlyXMPP.isConnected() && FlyXMPP.isAuthenticated().not() &&
            isAuthenticating.get().not()
        ) {
            loginToXMPPServer()
        }
    }

    private fun handleConnectionNotAuthorized() {
        // Order matters: reconnection stops first, stored data is wiped, listeners hear
        // not-authorized and the one-shot listener is cleared, then the connection object is
        // dropped and the profile listener is told of the logout.
        FlyXMPP.disableAutomaticReconnection()
        FlyCore.clearAllPreferenceAndLogoutFromChatSDK()
        notifyConnectionNotAuthorized()
        FlyXMPP.clearConnection()
        ChatEventsManager.profileEventsListener?.onLoggedOut()
    }

    @Suppress("TooGenericExceptionCaught")
    internal fun handleUserAuthorization(e1: Exception) {
        // Any login failure tears the connection down first; only a SASL failure on a DIGEST-MD5
        // or PLAIN mechanism whose error string is not-authorized goes further to a full logout,
        // and other failures just leave the session disconnected.
        disconnect()
        if (e1 is SASLErrorException) {
            val saslErrorException = e1
            LogMessage.d(
                TAG,
                "handleUserAuthorization saslErrorException:$saslErrorException",
            )
            if (saslErrorException.mechanism.contains("DIGEST-MD5") ||
                saslErrorException.mechanism.contains("PLAIN")
            ) {
                if ("not-authorized" == saslErrorException.saslFailure.saslErrorString) {
                    LogMessage.d(
                        TAG,
                        "handleUserAuthorization logout called",
                    )
                    handleConnectionNotAuthorized()
                }
            }
        }
    }

    internal fun loginCallback() {
        LogMessage.d(
            TAG,
            "login success",
        )
        try {
            // Presence, carbons and the connected notification run one second after authentication
            // on the Timer's own background thread; notifyConnectionConnected then moves the
            // listener calls onto the UI thread.
            Timer().schedule(
                object : TimerTask() {
                    override fun run() {
                        FlyXMPP.enableCarbon()
                        FlyXMPP.sendAvailablePresence()
                        notifyConnectionConnected()
                        FlyCore.startProfileAndParticipantsSync()
                    }
                },
                1000L,
            )
        } catch (e: Exception) {
            LogMessage.e(e)
        }
    }

    internal fun loginToXMPPServer() {
        LogMessage.v(
            TAG,
            "loginToXMPPServer()",
        )
        // Reads the credentials saved by initialize() and builds the same timestamped JSON
        // password as prepareXMPPConnection, encrypted with a key taken from the stored
        // licenseKey.
        serviceScope.launch {
            val prefHandler = SharedPreferenceManager.instance
            val userName: String = prefHandler.getString("username")
            val secretKey: String = prefHandler.getString("password")
            // the password is sent encrypted together with the current timestamp
            val passwordJsonObject = JSONObject()
            try {
                passwordJsonObject.put("password", secretKey)
                passwordJsonObject.put("currentTimestamp", System.currentTimeMillis())
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val passwordData: String = passwordJsonObject.toString()
            val licenseKey = FlyUtils.keyText(Prefs.getString("licenseKey"), 3)
            val encryptedPassword = FlyUtils.encryptString(passwordData, licenseKey)
            // With an empty username or a recorded logout, login is silently skipped and no flag
            // changes.
            if (userName.isNotEmpty() && SharedPreferenceManager.instance.getBoolean("is_logout")
                    .not()
            ) {
                if (isAuthenticating.compareAndSet(false, true)) {
                    try {
                        FlyXMPP.login(userName, encryptedPassword)
                    } catch (e: Exception) {
                        LogMessage.e(
                            ChatConnectionManager.TAG,
                            e,
                        )
                        // The exception is passed on so a not-authorized SASL failure leads to
                        // logout; every failure also disconnects.
                        handleUserAuthorization(e)
                        LogMessage.i(
                            ChatConnectionManager.TAG,
                            "Stopping due to XMPP exception during login: $e",
                        )
                    } finally {
                        // Released in finally so a failed login does not block later attempts.
                        isAuthenticating.set(false)
                    }
                } else {
                    LogMessage.d(
                        ChatConnectionManager.TAG,
                        "Skipping authentication request, since previous authentication request is in progress",
                    )
                }
            }
        }
    }

    @JvmStatic
    fun addChatConnectionListener(chatConnectionListener: ChatConnectionListener) {
        synchronized(chatConnectionListeners) { chatConnectionListeners.add(chatConnectionListener) }
    }

    internal fun notifyConnectionConnected() {
        runOnUiThread {
            initializeConnectionListener?.onConnected()
            // The snapshot is copied under the lock and iterated outside it, so a callback can add
            // or remove listeners without a concurrent-modification error; the one-shot listener
            // is called before the registered ones.
            synchronized(chatConnectionListeners) { chatConnectionListeners.toList() }.forEach {
                it.onConnected()
            }
            // Clearing here makes the initialize() or connect() listener fire once, whichever of
            // connected, disconnected or not-authorized comes first.
            closeChatConnectionListener()
        }
    }

    internal fun notifyConnectionDisconnected() {
        runOnUiThread {
            initializeConnectionListener?.onDisconnected()
            synchronized(chatConnectionListeners) { chatConnectionListeners.toList() }.forEach {
                it.onDisconnected()
            }
            // Same one-shot rule: a disconnect consumes the pending listener, so a later connected
            // event does not reach it.
            closeChatConnectionListener()
        }
    }

    internal fun notifyConnectionNotAuthorized() {
        runOnUiThread {
            initializeConnectionListener?.onConnectionNotAuthorized()
            synchronized(chatConnectionListeners) { chatConnectionListeners.toList() }.forEach {
                it.onConnectionNotAuthorized()
            }
            closeChatConnectionListener()
        }
    }

    internal suspend fun prepareXMPPConnection() {
        LogMessage.v(
            TAG,
            "prepareXMPPConnection()",
        )
        // Guards against parallel preparation; the flag stays true on success until
        // connectToXMPPServer releases it.
        if (isXMPPPreparing.compareAndSet(false, true)) {
            val prefHandler = SharedPreferenceManager.instance
            val resource = prefHandler.getString("resource")
            // is_logged_in is written only by initialize() here, so preparation waits until
            // credentials have been saved.
            if (prefHandler.getBoolean("is_logged_in")) {
                LogMessage.d(
                    TAG,
                    "Preparing XMPP connection",
                )
                // Every setting comes from the preferences saved by initialize(); the port is read
                // back as an Int because it was saved as one.
                val settings = ConnectionSettings()
                settings.xmppDomain = prefHandler.getString("xmppDomain")
                settings.xmppHost = prefHandler.getString("xmppHost")
                settings.xmppPort = prefHandler.getInt("xmppPort")
                settings.userName = prefHandler.getString("username")

                val password = prefHandler.getString("password")
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("password", password)
                    jsonObject.put("currentTimestamp", System.currentTimeMillis())
                } catch (e: JSONException) {
                    Timber.e(
                        "MakePasswordJsonException: " +
                            e.message,
                    )
                }

                val passwordData = jsonObject.toString()
                val license: String? = Prefs.getString("licenseKey")
                val licenseKey = FlyUtils.keyText(license, 3)
                val encryptedPassword = FlyUtils.encryptString(passwordData, licenseKey)
                settings.password = encryptedPassword
                // Each preparation uses a new random resource and stores it, so disconnect() can
                // later move it to resource_old.
                val chatUtilsOperations = ChatUtilsOperations()
                val currentResource = chatUtilsOperations.generateRandomString()
                SharedPreferenceManager.instance
                    .storeString("resource", currentResource)
                settings.xmppResource = currentResource
                FlyXMPP.initialize(settings)
                // Replies from the server are awaited for up to 20000 ms, that is 20 seconds.
                FlyXMPP.setReplyTimeOut(
                    20000L,
                )
                // The listener is registered before connecting so the connected and authenticated
                // callbacks that drive login are not missed.
                setupConnectionListener()
                // These are static Smack defaults for XMPPTCPConnection instances that turn stream
                // management and session resumption on.
                XMPPTCPConnection.setUseStreamManagementDefault(true)
                XMPPTCPConnection.setUseStreamManagementResumptionDefault(true)
                FlyXMPP.setIsRosterLoadedAtLogin()
                FlyXMPP.enableAutomaticReconnection()
                ChatEventsManager.setupChatEventListeners()
                // Called from inside the preparing guard; connectToXMPPServer clears that guard on
                // every path.
                connectToXMPPServer()
            } else {
                LogMessage.d(
                    TAG,
                    "IS_LOGGED_IN is false",
                )
                isXMPPPreparing.set(false)
            }
        } else {
            LogMessage.d(
                TAG,
                "Skipping preparation request, since previous preparation request is in progress",
            )
        }
    }

    @JvmStatic
    fun removeChatConnectionListener(detachListener: ChatConnectionListener) {
        // listeners are matched by their class
        for ((index, listener) in chatConnectionListeners.withIndex()) {
            // Only the first listener of a matching class is removed: with two listeners of the
            // same class, the earlier-added one goes and the other stays; breaking right after
            // removal means the set's iterator is never advanced after it was modified.
            if (listener.javaClass == detachListener.javaClass) {
                if (index > -1) {
                    chatConnectionListeners.remove(listener)
                    LogMessage.d(
                        ChatEventsManager.TAG,
                        "detachGroupEventsListener called from class " +
                            detachListener.javaClass.name,
                    )
                }
                break
            }
        }
    }

    internal fun sendBroadcastIntent(intent: Intent) {
        // Delivered through LocalBroadcastManager, so only receivers in this app process get these
        // intents.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    private fun setupConnectionListener() {
        // Each call adds another listener; prepareXMPPConnection is its only caller here, once per
        // preparation.
        FlyXMPP.addConnectionListener(
            object : ConnectionListener {
                override fun connected(connection: XMPPConnection) {
                    LogMessage.d(
                        ChatConnectionManager.TAG,
                        "XMPPConnection is connected",
                    )
                    sendBroadcastIntent(
                        Intent("com.zalderio.connection.callback"),
                    )
                    // Login starts only if the socket is up, no session is authenticated yet and
                    // no login is already running.
                    if (FlyXMPP.isConnected() && FlyXMPP.isAuthenticated()
                            .not() && isAuthenticating.get().not()
                    ) {
                        loginToXMPPServer()
                    }
                }

                override fun authenticated(connection: XMPPConnection, resumed: Boolean) {
                    LogMessage.d(
                        ChatConnectionManager.TAG,
                        "XMPPConnection is authenticated",
                    )
                    val isUserLoggedOut: Boolean =
                        SharedPreferenceManager.instance.getBoolean("is_logout")
                    LogMessage.v(
                        ChatConnectionManager.TAG,
                        "authenticated isUserLoggedOut = $isUserLoggedOut",
                    )
                    // A logout recorded while the login was in flight tears the session down
                    // instead of finishing it.
                    if (isUserLoggedOut) {
                        disconnect()
                    } else {
                        loginCallback()
                    }
                }

                override fun connectionClosed() {
                    LogMessage.d(
                        ChatConnectionManager.TAG,
                        "XMPPConnection is closed",
                    )
                    notifyConnectionDisconnected()
                }

                override fun connectionClosedOnError(e: Exception) {
                    LogMessage.d(
                        ChatConnectionManager.TAG,
                        "XMPPConnection is closed due to an error ==>" + e.message,
                    )
                    // Listeners hear the disconnect first; a server message containing Replaced by
                    // new connection then also wipes user data, signals not-authorized and shuts
                    // the connection down.
                    notifyConnectionDisconnected()

                    if (!TextUtils.isEmpty(e.message) &&
                        e.message!!.contains("Replaced by new connection")
                    ) {
                        UserUtils().clearUserData()
                        notifyConnectionNotAuthorized()
                        LogMessage.i(
                            ChatConnectionManager.TAG,
                            "Stopping due to XMPPConnection connectionClosedOnError:" +
                                e.message,
                        )
                        disconnect()
                        FlyXMPP.clearConnection()
                    }

                    // The failure broadcast is sent on every error close, including the
                    // replaced-connection case.
                    val intent = Intent("com.zalderio.connection.failed.called")
                    intent.putExtra("message", "Server error, kindly try again later")
                    sendBroadcastIntent(intent)
                }
            },
        )
    }

    internal fun closeChatConnectionListener(){
        // Drops the one-shot listener so it receives no further callbacks.
        initializeConnectionListener = null
    }
}
