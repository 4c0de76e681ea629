/*
 * Holds one process-wide Socket.IO connection to the signaling server. getInstance creates it
 * lazily, connect registers lifecycle listeners and opens the socket, and updateEventListeners
 * attaches the room and message handlers. The library's own reconnection is disabled, so retries
 * come only from scheduleReconnect, which runs one delayed task on the timer. Requests are JSON
 * objects emitted under the event names in the companion. close is final: it stops the timer,
 * detaches the room handlers, closes the socket and clears the singleton, so the next getInstance
 * builds a fresh client.
 */
package com.zalderio.webrtc

import com.zalderio.call.utils.GroupCallUtils
import com.zalderio.webrtc.api.CallManager
import com.github.nkzawa.emitter.Emitter
import com.github.nkzawa.socketio.client.IO
import com.github.nkzawa.socketio.client.Socket
import java.net.URISyntaxException
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject
import org.webrtc.Logging

/**
 * SocketIOClient class for connecting to Signaling server.
 */
class SocketIOClient private constructor(host: String) {

    /**
     * Runs reconnect tasks and is also the lock guarding closed and scheduling, so close and
     * scheduleReconnect cannot interleave; a cancelled Timer never runs tasks again.
     */
    val timer = Timer()
    private lateinit var reconnectTask: TimerTask
    /**
     * Set only by close; once true, scheduleReconnect returns immediately.
     */
    private var closed: Boolean = false
    /**
     * True while a reconnect task is pending; the task clears it before connecting, so a failure
     * of that attempt can schedule the next one.
     */
    private val reconnecting = AtomicBoolean(false)
    private val reconnectDelay = 2000L

    /**
     * WebSocket Connection parameters
     */
    private var socket: Socket? = null


    /**
     * If host is not a valid URI the error is only logged and socket stays null, so every later
     * call that uses socket!! throws NullPointerException.
     */
    init {
        Logger.d(TAG, "#avcall  init()")
        try {
            val options = IO.Options()
            options.reconnection = false
            socket = IO.socket(host, options)
        } catch (e: URISyntaxException) {
            Logging.e(TAG, "$e")
        }
    }

    /**
     * Lifecycle listeners receive this client; connect attaches them to the socket events.
     */
    private val connectListener = ConnectListener(this)

    private val connectErrorListener = ConnectErrorListener(this)

    private val connectTimeoutListener = ConnectTimeoutListener(this)

    private val disconnectListener = DisconnectListener(this)

    fun scheduleReconnect() {
        synchronized(timer) {
            // getAndSet checks and claims the pending slot in one step: two calls 100 ms apart
            // yield one connect attempt about 2000 ms after the first call.
            if (closed || reconnecting.getAndSet(true)) {
                return
            }
            reconnectTask = object : TimerTask() {
                override fun run() {
                    Logger.i(TAG, "#avcall Socket reconnectionTask executed")
                    reconnecting.set(false)
                    socket!!.connect()
                }
            }
            // One-shot task, run on the timer's own thread.
            timer.schedule(reconnectTask, reconnectDelay)
            Logger.i(TAG, "#avcall Socket will reconnect in ${reconnectDelay}ms")
        }

    }

    fun close() {
        Logger.d(TAG, "#avcall  close")
        // Cancelling under the lock discards any pending reconnect task and, with closed set,
        // prevents new ones.
        synchronized(timer) {
            closed = true
            timer.cancel()
        }
        // Removes every handler attached by updateEventListeners before disconnecting and closing
        // the socket.
        socket!!.apply {
            off(ID_EVENT)
            off(MESSAGE_EVENT)
            off(CREATED)
            off(JOIN)
            off(JOINED)
            off(EXIT)
            off(SUBSCRIBED)
            off(FAILURE)
            disconnect()
            close()
        }
        // Only the reference is dropped; the next getInstance constructs a new client, possibly
        // for another host.
        clearInstance()
    }

    /**
     * Connect to the server.
     */
    fun connect() {
        socket!!.apply {
            // Listeners are attached before connect() so the first connect or error event is not
            // missed.
            on(Socket.EVENT_CONNECT, connectListener)
            on(Socket.EVENT_CONNECT_ERROR, connectErrorListener)
            on(Socket.EVENT_CONNECT_TIMEOUT, connectTimeoutListener)
            on(Socket.EVENT_DISCONNECT, disconnectListener)
            connect()
        }
        Logger.d(TAG, "#avcall  Socket Connect()")
    }

    /**
     * False both when the socket could not be created and when it is disconnected.
     */
    fun isConnected(): Boolean = socket?.connected() ?: false

    /**
     * Send message to the other peer via webSocket.
     */
    fun sendMessage(room: String, type: String, payload: JSONObject?, from: String?) {
        val json = JSONObject()
        try {
            // A null from becomes an empty string, and a null payload removes the key, since
            // org.json put with null deletes the mapping. A JSONException is only logged, and the
            // partly built object is still emitted.
            json.put("from", from ?: "")
            json.put("type", type)
            json.put("room", room)
            json.put("payload", payload)
        } catch (e: JSONException) {
            Logging.e(TAG, "$e")
        }
        Logger.v(TAG, "#avcall Socket sendMessage() -> $json")
        socket!!.emit(MESSAGE_EVENT, json)
    }

    /**
     * Notifies the server that the client is ready to stream.
     */
    fun notifyServer(name: String?) {
        Logger.d(TAG, "#avcall  notifyServer")
        try {
            val json = JSONObject()
            json.put("name", name)
            // Uses the literal event name readyToStream, and a null name leaves the key out.
            socket!!.emit("readyToStream", json)
        } catch (e: JSONException) {
            Logging.e(TAG, "$e")
        }
    }

    /**
     * Event triggered to create or join the room using SocketIO server.
     */
    fun createAndJoinRoom(roomId: String, userJid: String, callType: String) {
        val json = JSONObject()
        val userDetails = JSONObject()
        val isJoinedViaLink = GroupCallUtils.isCallJoinedViaLink
        // Example: isCallJoinedViaLink true gives joinMode "link"; false gives "call".
        val joinMode = if (isJoinedViaLink) "link" else "call"
        try {
            userDetails.apply {
                put("displayName", CallManager.getCallHelper().getDisplayName(userJid))
                put("imageUrl", "")
            }
            json.apply {
                put("room", roomId)
                put("jid", userJid)
                put("callType", callType)
                // Mute flags are read at the moment of this call, not tracked afterwards.
                put("isAudioMute", GroupCallUtils.isAudioMuted)
                put("isVideoMute", GroupCallUtils.isVideoMuted)
                put("joinMode", joinMode)
                put("userDetails", userDetails)
            }
        } catch (e: JSONException) {
            Logging.e(TAG, "$e")
        }
        Logger.d(TAG, "#avcall #joinCall $CREATE_AND_JOIN_ROOM() -> $json")
        socket!!.emit(CREATE_AND_JOIN_ROOM, json)
    }

    /**
     * Event triggered to subscribe the room using SocketIO server.
     */
    fun subscribeRoom(roomId: String, callLink: String, userJid: String, userName: String) {
        val json = JSONObject()
        val userDetails = JSONObject()
        try {
            userDetails.apply {
                put("displayName", userName)
                put("imageUrl", "")
            }
            json.apply {
                put("room", roomId)
                put("jid", userJid)
                put("userDetails", userDetails)
                put("roomLink", callLink)
            }
        } catch (e: JSONException) {
            Logging.e(TAG, "$e")
        }
        Logger.d(TAG, "#avcall #joinCall subscribeRoom() -> $json")
        socket!!.emit(SUBSCRIBE_ROOM, json)
    }

    /**
     * Event triggered exit from room Socket Client.
     */
    fun exitFromRoom(roomId: String?, socketId: String?) {
        val json = JSONObject()
        try {
            json.apply {
                // A null roomId or socketId removes that key from the emitted object.
                put("room", roomId)
                put("from", socketId)
            }
        } catch (e: JSONException) {
            Logging.e(TAG, "$e")
        }
        Logger.d(TAG, "#avcall exitFromRoom() -> $json")
        socket!!.emit(SocketIOClient.EXIT, json)
    }

    /**
     * Registers the listeners for the room and message events on the socket.
     */
    fun updateEventListeners(
        onSubscribed: Emitter.Listener?,
        onExit: Emitter.Listener?,
        onCreated: Emitter.Listener?,
        onJoin: Emitter.Listener?,
        onJoined: Emitter.Listener?,
        onMessage: Emitter.Listener?,
        onId: Emitter.Listener?,
        onFailure: Emitter.Listener
    ) {
        // Emitter.on adds to each event's listener list, so calling this twice without close in
        // between delivers events to both sets.
        socket!!.apply {
            on(ID_EVENT, onId)
            on(MESSAGE_EVENT, onMessage)
            on(CREATED, onCreated)
            on(JOIN, onJoin)
            on(JOINED, onJoined)
            on(EXIT, onExit)
            on(SUBSCRIBED, onSubscribed)
            on(FAILURE, onFailure)
        }
    }

    companion object {

        private const val TAG = "SocketIOClient"

        /**
         * Set by getInstance and cleared by clearInstance, which close calls.
         */
        private var instance: SocketIOClient? = null

        /**
         * host is used only when creating the client; later calls return the existing client
         * whatever host they pass, until clearInstance runs.
         */
        fun getInstance(host: String): SocketIOClient {
            if (instance == null) {
                synchronized(SocketIOClient::class.java) {
                    if (instance == null) {
                        instance = SocketIOClient(host)
                    }
                }
            }
            return instance!!
        }

        /**
         * Does not close the socket; close does that before calling this.
         */
        fun clearInstance() {
            instance = null
        }

        // Signaling server connection events
        const val ID_EVENT = "id"

        // Signaling message events
        const val MESSAGE_EVENT = "message"

        // Calling events
        const val CREATED = "created"

        /**
         * Join event of a room.
         */
        const val JOIN = "join"

        /**
         * Acknowledgement from the Socket Server for "JOIN".
         */
        const val JOINED = "joined"

        /**
         * Remove the call SocketIO rooms
         */
        const val EXIT = "exit"

        /**
         * Received when the room has been subscribed using the socket server.
         */
        const val SUBSCRIBED = "subscribed"

        /**
         * While errors occur.
         */
        const val FAILURE = "failure"

        /**
         * Create and join the room using SocketIO server
         */
        const val CREATE_AND_JOIN_ROOM = "createAndJoinRoom"

        /**
         * Subscribe the room using SocketIO server.
         */
        const val SUBSCRIBE_ROOM = "subscribeRoom"

    }
}
