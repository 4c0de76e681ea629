/*
 * Wraps a socket client in a process-wide singleton for call signalling. Each send method builds a
 * JSON payload and passes it, with a room ID and an event type, to sendMessage. The init block
 * registers one listener for each socket event and forwards each event to the single
 * MessageListener, or only logs it when none is set. The socket ID reported by the socket-ID event
 * is cached and attached to every outgoing message, and the type of the last call-state message
 * sent is remembered for sendLastConnectionState. close() shuts the socket and clears the
 * singleton, so the next getInstance builds a new MessagingClient.
 */
package com.zalderio.webrtc

import com.github.nkzawa.socketio.client.Manager
import com.github.nkzawa.socketio.client.Socket
import java.util.concurrent.Executors
import java.util.logging.Level
import org.json.JSONException
import org.json.JSONObject
import org.webrtc.Logging

/**
 * The constructor is private, so instances come only from getInstance, and host is used once in
 * init to fetch the socket client.
 */
class MessagingClient private constructor(host: String) {
    /**
     * Assigned once in init, and every network call in this class goes through it.
     */
    private val socketClient: SocketIOClient
    /**
     * The single receiver for all forwarded events. Replacing it drops the previous receiver, and
     * while it is null, events are logged and discarded, not queued.
     */
    private var messageListener: MessageListener? = null
    /**
     * Written only by the socket-ID listener in init. It stays null until the server reports an
     * ID, and sendMessage passes whatever it holds at that moment.
     */
    private var socketId: String? = null
    /**
     * Holds the type of the last busy, engaged, received, ended or attended message that was built
     * without error. It keeps its initial value until one is sent, and sendLastConnectionState
     * reuses it.
     */
    private var callStatus: String = ""

    /**
     * Callbacks for the owner of this client. Each one is called from the matching socket listener
     * registered in init, with the JSON received from the socket client.
     */
    interface MessageListener {
        fun onCreatedListener(jsonObject: JSONObject)
        fun onJoinListener(jsonObject: JSONObject)
        fun onExit(jsonObject: JSONObject)
        fun onJoinedListener(jsonObject: JSONObject)
        fun onSubscribed(data: JSONObject)
        fun onMessageReceived(jsonObject: JSONObject)
        fun onFailure(data: JSONObject)
        fun onSocketIdEvent(socketId: String)
    }

    /**
     * If the socket is already connected, the cached socket ID is replayed to the listener instead
     * of reconnecting, so a listener set after connecting still receives it. This path relies on
     * an earlier socket-ID event having filled socketId. Otherwise a connection is started, and
     * the ID arrives later through onSocketIdEvent.
     */
    fun connect() {
        if (socketClient.isConnected()) {
            if (messageListener != null) {
                messageListener!!.onSocketIdEvent(socketId!!)
            } else {
                Logger.i(TAG, "#avcall messageListener is null")
            }
        } else {
            socketClient.connect()
        }
    }

    fun close() {
        // The socket is closed before the singleton is dropped. The next getInstance then
        // constructs a new client and registers its listeners again.
        socketClient.close()
        Companion.clearInstance()
    }

    fun subscribeRoom(roomId: String, callLink: String, userJid: String, userName: String) {
        // Pass-through to the socket client. Nothing comes back here, and any reply reaches the
        // listener through the registered socket events.
        socketClient.subscribeRoom(roomId, callLink, userJid, userName)
    }

    /**
     * Method to create a room to peers list.
     * @param roomId  String roomId
     * @param userJid String sender userJid
     */
    fun createAndJoinRoom(roomId: String, userJid: String, callType: String) {
        socketClient.createAndJoinRoom(roomId, userJid, callType)
    }

    /**
     * Method to send call busy message to peers list.
     * @param roomId  String roomId
     * @param userJid String sender userJid
     */
    fun sendCallBusyMessage(roomId: String, userJid: String?, callType: String?) {
        Logger.d(TAG, "#avcall sendCallBusyMessage() roomId ->$roomId")
        try {
            val jsonObject = JSONObject()
            // The payload has call type, sender and a fixed device tag. The event type itself
            // travels separately as the type argument of sendMessage.
            jsonObject.put(KEY_CALL_TYPE, callType)
            // When userJid or callType is null, JSONObject.put removes that key, so the payload
            // simply lacks the field instead of carrying a null.
            jsonObject.put(KEY_JID, userJid)
            jsonObject.put(KEY_CALLER_DEVICE, "android")
            sendMessage(roomId, TYPE_CALL_BUSY_EVENT, jsonObject)
            // callStatus changes only if the puts and sendMessage finish without throwing. For
            // example, a JSONException from put skips this line and leaves the earlier status in
            // place.
            callStatus = TYPE_CALL_BUSY_EVENT
        } catch (exception: JSONException) {
            Logger.e(TAG, exception)
        }

    }

    /**
     * Method to send call engaged message to peers list.
     * @param roomId  String roomId
     * @param userJid String sender userJid
     */
    fun sendCallEngagedMessage(roomId: String, userJid: String?, callType: String?) {
        Logger.d(TAG, "#avcall sendCallEngagedMessage() roomId ->$roomId")
        try {
            val jsonObject = JSONObject()
            jsonObject.put(KEY_JID, userJid)
            jsonObject.put(KEY_CALL_TYPE, callType)
            jsonObject.put(KEY_CALLER_DEVICE, "android")
            sendMessage(roomId, TYPE_CALL_ENGAGED_EVENT, jsonObject)
            // Same rule as the busy message: ENGAGED becomes the status that a later
            // sendLastConnectionState reports.
            callStatus = TYPE_CALL_ENGAGED_EVENT
        } catch (exception: JSONException) {
            Logger.e(TAG, exception)
        }

    }

    /**
     * Method to send call received message to peers list.
     * @param roomId  String roomId
     * @param userJid String sender userJid
     */
    fun sendCallReceivedMessage(roomId: String, userJid: String?, callType: String?) {
        Logger.d(TAG, "#avcall sendCallReceivedMessage() roomId ->$roomId")
        try {
            val jsonObject = JSONObject()
            jsonObject.put(KEY_CALL_TYPE, callType)
            jsonObject.put(KEY_JID, userJid)
            jsonObject.put(KEY_CALLER_DEVICE, "android")
            sendMessage(roomId, TYPE_CALL_RECEIVED_EVENT, jsonObject)
            // RECEIVED now becomes the type and connectionState of the next
            // sendLastConnectionState.
            callStatus = TYPE_CALL_RECEIVED_EVENT
        } catch (exception: JSONException) {
            Logger.e(TAG, exception)
        }

    }

    /**
     * Method to send call ended message to peers list.
     * @param roomId  String roomId
     * @param userJid String sender userJid
     */
    fun sendCallEndedMessage(roomId: String, userJid: String?, callType: String?) {
        Logger.d(TAG, "#avcall sendCallEndedMessage() roomId ->$roomId")
        try {
            val jsonObject = JSONObject()
            jsonObject.put(KEY_CALL_TYPE, callType)
            jsonObject.put(KEY_JID, userJid)
            jsonObject.put(KEY_CALLER_DEVICE, "android")
            sendMessage(roomId, TYPE_CALL_ENDED_EVENT, jsonObject)
            // After this, sendLastConnectionState would resend ENDED as both the event type and
            // the connectionState value.
            callStatus = TYPE_CALL_ENDED_EVENT
        } catch (exception: JSONException) {
            Logger.e(TAG, exception)
        }

    }

    /**
     * Method to send call attended message to peers list.
     * @param roomId  String roomId
     * @param userJid String sender userJid
     */
    fun sendCallAttendedMessage(roomId: String, userJid: String?, callType: String?) {
        Logger.d(TAG, "#avcall sendCallAttendedMessage() roomId ->$roomId")
        try {
            val jsonObject = JSONObject()
            jsonObject.put(KEY_CALL_TYPE, callType)
            jsonObject.put(KEY_JID, userJid)
            jsonObject.put(KEY_CALLER_DEVICE, "android")
            sendMessage(roomId, TYPE_CALL_ATTENDED_EVENT, jsonObject)
            // ATTENDED is recorded the same way, and the last of the five call-state senders
            // called wins.
            callStatus = TYPE_CALL_ATTENDED_EVENT
        } catch (exception: JSONException) {
            Logger.e(TAG, exception)
        }

    }

    /**
     * Method to send last connection state to peers list.
     * @param roomId  String roomId
     * @param userJid String sender userJid
     */
    fun sendLastConnectionState(roomId: String, userJid: String?, callType: String?, toUser: String?) {
        Logger.d(TAG, "#avcall sendLastConnectionState() roomId ->$roomId")
        try {
            val jsonObject = JSONObject()
            jsonObject.put(KEY_CALL_TYPE, callType)
            jsonObject.put(KEY_JID, userJid)
            // This is the only payload in the class with a recipient field.
            jsonObject.put(KEY_TO, toUser)
            jsonObject.put(KEY_CALLER_DEVICE, "android")
            // The event type and connectionState are both taken from callStatus. For example,
            // after sendCallAttendedMessage the message goes out as type ATTENDED with
            // connectionState ATTENDED. If no call-state message was sent yet, both carry
            // callStatus's initial value.
            jsonObject.put(KEY_CONNECTION_STATE, callStatus)
            sendMessage(roomId, callStatus, jsonObject)
        } catch (exception: JSONException) {
            Logger.e(TAG, exception)
        }

    }

    /**
     * Method to send socket reconnection message to peers list.
     * @param roomId  String roomId
     * @param userJid String sender userJid
     */
    fun sendSocketReconnectionMessage(roomId: String, userJid: String?, newSocketId: String?, oldSocketId: String?, callType: String?) {
        // Carries both the new and the old socket ID. Unlike the call-state senders, it leaves
        // callStatus unchanged, so a later sendLastConnectionState still reports the previous call
        // state.
        Logger.d(TAG, "#avcall sendSocketReconnectionMessage() roomId ->$roomId")
        try {
            val jsonObject = JSONObject()
            jsonObject.put(KEY_CALL_TYPE, callType)
            jsonObject.put(KEY_CALLER_DEVICE, "android")
            jsonObject.put(KEY_NEW_SOCKET_ID, newSocketId)
            jsonObject.put(KEY_OLD_SOCKET_ID, oldSocketId)
            jsonObject.put(KEY_JID, userJid)
            sendMessage(roomId, TYPE_RECONNECT_EVENT, jsonObject)
        } catch (exception: JSONException) {
            Logger.e(TAG, exception)
        }

    }

    /**
     * Send message from Sender to peer events.
     * @param roomId  String roomId
     * @param type    type of the message
     * @param payload payload of the message
     */
    fun sendMessage(roomId: String?, type: String, payload: JSONObject?) {
        // Precondition: roomId must be non-null, because the !! raises the exception here rather
        // than in the socket client. The cached socketId is attached to every message, including a
        // null one before the server has reported an ID.
        socketClient.sendMessage(roomId!!, type, payload, socketId)
        // Logged only after the socket client returns, and only the type is logged, never the
        // payload.
        Logger.i(TAG, "#avcall sendMessage:$type")
    }

    fun sendOnCallHoldMessage(roomId: String?, userJid: String?) {
        val jsonObject = JSONObject()
        try {
            // Hold and resume share the CALL_STATUS event type and differ only in isHold, which is
            // true here.
            jsonObject.put(KEY_IS_HOLD, true)
            jsonObject.put(KEY_JID, userJid)
            sendMessage(roomId, TYPE_CALL_STATUS_EVENT, jsonObject)
        } catch (e: JSONException) {
            // Errors here go to WebRTC's Logging rather than the app Logger used by the call-state
            // senders, and callStatus is never touched.
            Logging.e(TAG, e.toString() + "")
        }
    }

    fun sendOnCallResumeMessage(roomId: String?, userJid: String?) {
        val jsonObject = JSONObject()
        try {
            // isHold false marks a resume under the same CALL_STATUS type that the hold message
            // uses.
            jsonObject.put(KEY_IS_HOLD, false)
            jsonObject.put(KEY_JID, userJid)
            sendMessage(roomId, TYPE_CALL_STATUS_EVENT, jsonObject)
        } catch (e: JSONException) {
            Logging.e(TAG, e.toString() + "")
        }
    }

    fun sendAudioUnMuteMessage(roomId: String?, userJid: String?) {
        val jsonObject = JSONObject()
        try {
            // Audio mute and unmute share AUDIO_MUTE and differ only in isMute. The video senders
            // below reuse the same isMute key under VIDEO_MUTE, so the event type is what tells
            // audio from video.
            jsonObject.put(KEY_IS_MUTE, false)
            jsonObject.put(KEY_JID, userJid)
            sendMessage(roomId, TYPE_AUDIO_MUTE_EVENT, jsonObject)
        } catch (e: JSONException) {
            Logging.e(TAG, e.toString() + "")
        }
    }

    fun sendAudioMuteMessage(roomId: String?, userJid: String?) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(KEY_IS_MUTE, true)
            jsonObject.put(KEY_JID, userJid)
            sendMessage(roomId, TYPE_AUDIO_MUTE_EVENT, jsonObject)
        } catch (e: JSONException) {
            Logging.e(TAG, e.toString() + "")
        }
    }

    fun sendVideoUnMuteMessage(roomId: String?, userJid: String?) {
        val jsonObject = JSONObject()
        try {
            // False on the shared isMute key, under VIDEO_MUTE, means video unmute.
            jsonObject.put(KEY_IS_MUTE, false)
            jsonObject.put(KEY_JID, userJid)
            sendMessage(roomId, TYPE_VIDEO_MUTE_EVENT, jsonObject)
        } catch (e: JSONException) {
            Logging.e(TAG, e.toString() + "")
        }
    }

    fun sendVideoMuteMessage(roomId: String?, userJid: String?) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(KEY_IS_MUTE, true)
            jsonObject.put(KEY_JID, userJid)
            sendMessage(roomId, TYPE_VIDEO_MUTE_EVENT, jsonObject)
        } catch (exception: JSONException) {
            Logger.e(TAG, exception)
        }

    }

    fun sendVideoStatusMessage(roomId: String?, userJid: String?, enable: Boolean?) {
        val jsonObject = JSONObject()
        try {
            // enable goes straight into isPause with no inversion. A null value makes
            // JSONObject.put remove the key, so the payload then has only userJid.
            jsonObject.put(KEY_IS_PAUSE, enable)
            jsonObject.put(KEY_JID, userJid)
            sendMessage(roomId, TYPE_VIDEO_STATUS_EVENT, jsonObject)
        } catch (exception: JSONException) {
            Logger.e(TAG, exception)
        }

    }

    fun sendCallConversionAcceptResponseMessage(roomId: String?, userJid: String?) {
        val jsonObject = JSONObject()
        try {
            // Accept and reject both send CALL_CONVERSION_RESPONSE with the call type fixed to
            // video. Here isRequest true means accept.
            jsonObject.put(KEY_IS_REQUEST, true)
            jsonObject.put(KEY_CALL_TYPE, "video")
            jsonObject.put(KEY_JID, userJid)
            sendMessage(roomId, TYPE_CALL_CONVERSION_RESPONSE, jsonObject)
        } catch (exception: JSONException) {
            Logger.e(TAG, exception)
        }

    }

    fun sendCallConversionRejectResponseMessage(roomId: String?, userJid: String?) {
        val jsonObject = JSONObject()
        try {
            // isRequest false under CALL_CONVERSION_RESPONSE is the reject answer.
            jsonObject.put(KEY_IS_REQUEST, false)
            jsonObject.put(KEY_CALL_TYPE, "video")
            jsonObject.put(KEY_JID, userJid)
            sendMessage(roomId, TYPE_CALL_CONVERSION_RESPONSE, jsonObject)
        } catch (exception: JSONException) {
            Logger.e(TAG, exception)
        }

    }

    fun sendCallConversionMessage(roomId: String?, userJid: String?) {
        val jsonObject = JSONObject()
        try {
            // Request and cancel share CALL_CONVERSION and differ only in isRequest, true here.
            // The payload always names video as the target type.
            jsonObject.put(KEY_IS_REQUEST, true)
            jsonObject.put(KEY_CALL_TYPE, "video")
            jsonObject.put(KEY_JID, userJid)
            sendMessage(roomId, TYPE_CALL_CONVERSION, jsonObject)
        } catch (exception: JSONException) {
            Logger.e(TAG, exception)
        }

    }

    fun sendCallConversionCancelMessage(roomId: String?, userJid: String?) {
        val jsonObject = JSONObject()
        try {
            // isRequest false under CALL_CONVERSION withdraws the earlier request.
            jsonObject.put(KEY_IS_REQUEST, false)
            jsonObject.put(KEY_CALL_TYPE, "video")
            jsonObject.put(KEY_JID, userJid)
            sendMessage(roomId, TYPE_CALL_CONVERSION, jsonObject)
        } catch (exception: JSONException) {
            Logger.e(TAG, exception)
        }

    }

    /**
     * Method to exit from room events.
     * @param roomId String roomId
     * @param socketId  String socketId
     */
    fun exitFromRoom(roomId: String?, socketId: String?) {
        // Uses the socketId argument, not the cached field of the same name, so the caller chooses
        // which socket leaves the room.
        socketClient.exitFromRoom(roomId, socketId)
    }

    /**
     * Method to notify the server of an event.
     * @param name event name
     */
    fun notifyServer(name: String?) {
        // Pass-through with no payload building, and callStatus is left unchanged.
        socketClient.notifyServer(name)
    }

    /**
     * Runs once per instance and registers eight forwarding listeners in a single call. Each
     * listener reads messageListener when its event fires, so a listener set later starts
     * receiving from that moment on.
     */
    init {
        Logger.d(TAG, "#avcall  init()")
        // Fetched before the listeners are installed, so the updateEventListeners call on the next
        // line has a client to attach to.
        socketClient = SocketIOClient.getInstance(host)
        socketClient.updateEventListeners(object : SubscribedEventListener {
            override fun onSubscribed(string: JSONObject) {
                Logger.d(TAG, "#avcall onSubscribed() message ->$string")
                if (messageListener != null) {
                    messageListener!!.onSubscribed(string)
                } else {
                    Logger.i(TAG, "#avcall onSubscribed eventListener is null")
                }
            }
        }, object : ExitEventListener {
            override fun onExit(message: JSONObject) {
                Logger.d(TAG, "#avcall onExit() message ->$message")
                if (messageListener != null) {
                    messageListener!!.onExit(message)
                } else {
                    Logger.i(TAG, "#avcall onExit eventListener is null")
                }
            }
        }, object : CreatedEventListener {
            override fun onCreatedListener(message: JSONObject) {
                Logger.d(TAG, "#avcall onCreatedListener() message ->$message")
                if (messageListener != null) {
                    messageListener!!.onCreatedListener(message)
                } else {
                    Logger.i(TAG, "#avcall onCreatedListener eventListener is null")
                }
            }
        }, object : JoinEventListener {
            override fun onJoinListener(message: JSONObject) {
                Logger.d(TAG, "#avcall onJoinListener() message ->$message")
                if (messageListener != null) {
                    messageListener!!.onJoinListener(message)
                } else {
                    Logger.i(TAG, "#avcall onJoinListener eventListener is null")
                }
            }
        }, object : JoinedEventListener {
            override fun onJoinedListener(message: JSONObject) {
                Logger.d(TAG, "#avcall onJoinedListener() message ->$message")
                if (messageListener != null) {
                    messageListener!!.onJoinedListener(message)
                } else {
                    Logger.i(TAG, "#avcall onJoinedListener eventListener is null")
                }
            }
        }, object : MessageEventListener {
            // The generic socket message event is forwarded under the name onMessageReceived.
            override fun onReceiceMessage(data: JSONObject) {
                Logger.i(TAG, "#avcall onReceiceMessage:$data")
                if (messageListener != null) {
                    messageListener!!.onMessageReceived(data)
                } else {
                    Logger.i(TAG, "#avcall onReceiceMessage eventListener is null")
                }
            }
        }, object : SocketIdEventListener {
            override fun onSocketIdEvent(socketId: String) {
                Logger.d(TAG, "#avcall onSocketIdEvent():$socketId")
                // The ID is cached before forwarding, so sendMessage and a later connect() replay
                // use the new value even when no listener is set.
                this@MessagingClient.socketId = socketId
                if (messageListener != null) {
                    messageListener!!.onSocketIdEvent(socketId)
                } else {
                    Logger.d(TAG, "#avcall onSocketIdEvent Eventlistener is null")
                }
            }
        }, object : FailureEventListener {
            override fun onFailure(data: JSONObject) {
                Logger.d(TAG, "#avcall onFailure() data ->$data")
                if (messageListener != null) {
                    messageListener!!.onFailure(data)
                } else {
                    Logger.i(TAG, "#avcall onFailure eventListener is null")
                }
            }
        })
        // Only when debug logging is on, an AndroidLoggingHandler is installed through reset, and
        // the socket.io Socket and Manager loggers are raised to FINEST. These are global
        // java.util.logging settings, and they are applied again by every new instance.
        if (Logger.debugLogging) {
            Logger.i(TAG, "#avcall SocketIO logging enabled")
            AndroidLoggingHandler.reset(AndroidLoggingHandler())
            java.util.logging.Logger.getLogger(Socket::class.java.name).level = Level.FINEST
            java.util.logging.Logger.getLogger(Manager::class.java.name).level = Level.FINEST
        }

    }

    /**
     * Can be called at any time, before or after connect. Passing null stops forwarding, and
     * events that arrive in the meantime are only logged.
     */
    fun setMessageListener(messageListener: MessageListener?) {
        this.messageListener = messageListener
    }

    companion object {
        private val TAG = MessagingClient::class.java.simpleName
        private val executor = Executors.newSingleThreadExecutor()
        /**
         * Field names used in the JSON payloads built here. Peers read the same names, so renaming
         * any of them changes the message format.
         */
        const val KEY_ID = "id"
        const val KEY_FROM = "from"
        const val KEY_TO = "to"
        const val KEY_TYPE = "type"
        const val KEY_PAYLOAD = "payload"
        const val KEY_ERROR_CODE = "errorCode"
        const val KEY_IS_HOLD = "isHold"
        const val KEY_CALL_TYPE = "callType"
        const val KEY_JID = "userJid"
        const val KEY_AUDIO_MUTE = "isAudioMute"
        const val KEY_DISPLAY_NAME = "displayName"
        const val KEY_JOIN_MODE = "joinMode"
        const val KEY_ROOM = "room"
        const val KEY_STATUS = "status"
        const val KEY_PEERS = "peers"
        const val KEY_ROOM_JID = "jid"
        const val KEY_USER_DETAILS = "userDetails"
        const val KEY_ROOM_LINK = "roomLink"
        const val KEY_CONNECTION_STATE = "connectionState"
        const val KEY_OLD_SOCKET_ID = "oldSocketId"
        const val KEY_NEW_SOCKET_ID = "newSocketId"
        const val KEY_CALLER_DEVICE = "callerDevice"
        const val KEY_IS_MUTE = "isMute"
        const val KEY_IS_REQUEST = "isRequest"
        const val KEY_IS_PAUSE = "isPause"
        const val KEY_VIDEO_MUTE = "isVideoMute"
        /**
         * Event type strings passed to sendMessage. The five call-state values among them also
         * become callStatus.
         */
        const val TYPE_CALL_EXIT_EVENT = "exit"
        const val TYPE_CALL_BUSY_EVENT = "BUSY"
        const val TYPE_CALL_ENGAGED_EVENT = "ENGAGED"
        const val TYPE_CALL_RECEIVED_EVENT = "RECEIVED"
        const val TYPE_CALL_ENDED_EVENT = "ENDED"
        const val TYPE_CALL_ATTENDED_EVENT = "ATTENDED"
        const val TYPE_AUDIO_MUTE_EVENT = "AUDIO_MUTE"
        const val TYPE_VIDEO_MUTE_EVENT = "VIDEO_MUTE"
        const val TYPE_CALL_STATUS_EVENT = "CALL_STATUS"
        const val TYPE_RECONNECT_EVENT = "SOCKET_RECONNECT"
        const val TYPE_CALL_CONVERSION = "CALL_CONVERSION"
        const val TYPE_CALL_CONVERSION_RESPONSE = "CALL_CONVERSION_RESPONSE"
        const val TYPE_VIDEO_STATUS_EVENT = "VIDEO_STATUS"
        /**
         * Volatile so that the unsynchronized first null check in getInstance sees an instance
         * published by another thread.
         */
        @Volatile
        private var instance: MessagingClient? = null

        /**
         * Double-checked locking, so only the first caller after creation or clearInstance passes
         * host to the constructor. Later calls return the existing client even with a different
         * host: after getInstance("a"), getInstance("b") still returns the client built for "a".
         */
        fun getInstance(host: String): MessagingClient {
            if (instance == null) {
                synchronized(MessagingClient::class.java) {
                    if (instance == null) {
                        instance = MessagingClient(host)
                    }
                }
            }
            return instance!!
        }

        /**
         * Not synchronized, and it only drops the reference without closing anything. close()
         * shuts the socket before calling this.
         */
        fun clearInstance() {
            instance = null
        }
    }
}
