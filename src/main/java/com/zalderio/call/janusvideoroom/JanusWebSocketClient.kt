/*
 * Keeps a WebSocket connection to a Janus gateway and runs the video room signalling over it.
 * initConnection opens the socket, onOpen creates a session, and the session reply starts a
 * 30-second keepalive loop on mHandler and attaches a publisher handle that then joins roomId.
 * Each request gets a random transaction id stored in transactions with a callback. onMessage
 * matches replies by that id and matches plugin events by the sender handle id. Every announced
 * publisher gets a subscriber handle tracked in handlesById and handlesByFeed, which is detached
 * when its feed leaves. A socket failure schedules at most one reconnection five seconds later,
 * and close stops the keepalive and reconnection runnables.
 */
package com.zalderio.call.janusvideoroom

import android.os.Handler
import android.text.TextUtils
import com.zalderio.call.utils.GroupCallUtils
import com.zalderio.flycommons.TAG
import com.zalderio.webrtc.Logger
import java.math.BigInteger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.properties.Delegates
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONException
import org.json.JSONObject
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

/**
 * Websocket client class for handle webSocket related callbacks and send messages to server
 */
class JanusWebSocketClient(private val janusWebSocketUrl: String,
        private val callDirection: String,
        private var roomId: String, private val display: String,
        private val mHandler: Handler
) {
    /**
     * Pending requests keyed by transaction id. An entry is removed once its success or error
     * reply has been handled, so an entry whose reply never arrives stays in the map.
     */
    private val transactions: ConcurrentHashMap<String, JanusTransaction> = ConcurrentHashMap()
    /**
     * Every attached handle, the publisher and each subscriber, keyed by its Janus handle id.
     * onMessage uses it to resolve the "sender" of plugin events.
     */
    private val handlesById = ConcurrentHashMap<BigInteger, JanusHandle>()
    /**
     * Only subscriber handles, keyed by the remote publisher's feed id string. It resolves
     * "talking" and "leaving" events, which name feeds rather than handles.
     */
    private val handlesByFeed = ConcurrentHashMap<String, JanusHandle>()
    /**
     * Stays zero until the publisher attach succeeds, so leaveRoom called earlier sends zero as
     * the handle id.
     */
    var publisherHandleId: BigInteger = BigInteger.ZERO
        private set
    /**
     * Zero until the create-session reply arrives, so any message built earlier carries session id
     * zero. A reconnection creates a new session, and the observer logs the change.
     */
    private var mSessionId: BigInteger by Delegates.observable(BigInteger.ZERO) { _, oldValue, newValue ->
        Logger.d(TAG, "#avcall mSessionId changed from $oldValue to $newValue")
    }

    /**
     * Reposts itself every 30000 ms once started from the session reply. onFailure and close
     * remove it, so a new session after reconnecting starts a single fresh chain.
     */
    private val fireKeepAlive: Runnable = object : Runnable {
        override fun run() {
            sendMessage(Janus.keepAlive(mSessionId))
            mHandler.postDelayed(this, 30 * 1000)
        }
    }
    /**
     * Set on the first failure and never cleared in this class, so at most one reconnection is
     * scheduled per instance.
     */
    private val isReconnecting = AtomicBoolean(false)
    /**
     * initConnection replaces webSocket with a new socket that uses the same listener, so its
     * onOpen runs the else branch below.
     */
    private val reconnectionRunnable = Runnable { initConnection() }

    /**
     * hasOpened could be false for reconnections, when initial connection is failed
     */
    private var hasOpened = false
    /**
     * Null before initConnection and after close. While it is null, sendMessage only logs and
     * drops the message.
     */
    private var webSocket: WebSocket? = null
    private var rtcEventsListener: JanusRTCEventsListener? = null
    /**
     * WebSocket callback methods
     */
    private val listener: WebSocketListener = object : WebSocketListener() {
        // Both branches create a new session. A reopen after a reconnection also cancels any
        // reconnection still pending on mHandler.
        override fun onOpen(webSocket: WebSocket, response: Response) {
            Logger.d(TAG, "#avcall #websocket onOpen")
            if (!hasOpened) {
                hasOpened = true
                createSession()
            } else {
                mHandler.removeCallbacks(reconnectionRunnable)
                createSession()
            }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            Logger.v(TAG, "#avcall #websocket onMessage: $text")
            this@JanusWebSocketClient.onMessage(text)
        }

        // Binary frames are ignored; Janus traffic is handled only as text.
        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {}
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            Logger.e(TAG, "#avcall #websocket onClosing")
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            Logger.e(TAG, "#avcall #websocket onClosed")
            GroupCallUtils.incrementClosedCount()
        }

        override fun onFailure(
                webSocket: WebSocket,
                t: Throwable,
                response: Response?
        ) {
            Logger.e(TAG, "#avcall #websocket onFailure: $t")
            // After close() this field is null, so a failure that follows a deliberate close
            // schedules no reconnection.
            this@JanusWebSocketClient.webSocket?.let {
                //Reconnect once if there is an error
                mHandler.removeCallbacks(fireKeepAlive)
                // getAndSet makes only the first failure post the runnable; later failures only
                // stop the keepalive.
                if (!isReconnecting.getAndSet(true)) {
                    mHandler.postDelayed(reconnectionRunnable, 5 * 1000)
                }
            }
        }
    }

    /**
     * Creates the janus session; on success the session id is stored and the publisher handle is attached
     */
    private fun createSession() {
        Logger.d(TAG, "#avcall creating janus session")
        // Each request follows the same pattern: a random transaction id, a callback, registration
        // in transactions, then the send.
        val transaction = JanusTransaction(Janus.getRandomString())
        transaction.transactionCallback = object : TransactionCallback {
            override fun onSuccess(jo: JSONObject) {
                // The reply's data.id becomes the session id used by every later request,
                // including the keepalive.
                mSessionId = BigInteger(jo.optJSONObject("data").optString("id"))
                // post runs the first keepalive immediately; the runnable then schedules itself
                // every 30 seconds.
                mHandler.post(fireKeepAlive)
                createHandleForPublisher()
            }

            override fun onError(jo: JSONObject) {
                reportError(jo)
            }
        }
        // The transaction is stored before sending, so the reply always finds its callback in
        // onMessage.
        transactions[transaction.id] = transaction
        sendMessage(Janus.createSession(transaction.id))
    }

    /**
     * Attaches the video room plugin for the own publisher
     */
    private fun createHandleForPublisher() {
        Logger.i(TAG, "#avcall createHandleForPublisher")
        val transaction = JanusTransaction(Janus.getRandomString())
        transaction.transactionCallback = object : TransactionCallback {
            override fun onSuccess(jo: JSONObject) {
                val handle = JanusHandle()
                handle.handleId = BigInteger(jo.optJSONObject("data").optString("id"))
                handle.display = display
                // Publisher events go to the listener as publisher callbacks. Leaving is ignored
                // for the own handle because only subscriber handles are detached.
                handle.handleEvents = object : JanusHandleEvents {
                    override fun onJoined(jh: JanusHandle) {
                        rtcEventsListener?.onPublisherJoined(jh.handleId)
                    }

                    override fun onRemoteJsep(jh: JanusHandle, jsep: JSONObject) {
                        rtcEventsListener?.onPublisherRemoteJsep(jh.handleId, jsep)
                    }

                    override fun onLeaving(jh: JanusHandle) {}
                }
                // Set before the join is sent, so the "joined" event and its jsep can be matched
                // through handlesById.
                publisherHandleId = handle.handleId
                handlesById[handle.handleId] = handle
                // Joins the roomId given to the constructor, unless sendCreateRoom has replaced
                // it.
                sendJoinRoomAsPublisher(handle.handleId)
            }

            override fun onError(jo: JSONObject) {
                reportError(jo)
            }
        }
        transactions[transaction.id] = transaction
        sendMessage(Janus.attachToVideoRoomPlugin(transaction.id, mSessionId))
    }

    /**
     * Detaches the handle of a subscriber who left the room
     */
    private fun handleSubscriberOnLeaving(handle: JanusHandle) {
        Logger.i(TAG, "#avcall handleSubscriberOnLeaving : " + handle.display)
        val transaction = JanusTransaction(Janus.getRandomString())
        transaction.transactionCallback = object : TransactionCallback {
            override fun onSuccess(jo: JSONObject) {
                // Clears both maps before notifying the listener, so later talking or leaving
                // events for this feed find no handle.
                handle.feedId?.let { handlesByFeed.remove(it) }
                handlesById.remove(handle.handleId)
                rtcEventsListener?.onLeaving(handle.handleId)
            }

            override fun onError(jo: JSONObject) {
                reportError(jo)
            }
        }
        transactions[transaction.id] = transaction
        // The detach reply arrives as a "success" message, which runs the onSuccess cleanup above.
        sendMessage(Janus.detach(transaction.id, mSessionId, handle.handleId))
    }

    private fun reportError(jo: JSONObject) {
        Logger.e(TAG, "#avcall Janus transaction error: $jo")
    }

    private fun sendJoinRoomAsSubscriber(handle: JanusHandle) {
        Logger.i(TAG, "#avcall joinRoomAsSubscriber: " + handle.display)
        sendMessage(
                JanusVideoRoom.joinRoomAsSubscriber(
                        mSessionId, handle.handleId, roomId, handle.feedId!!
                )
        )
    }

    /**
     * Handles a message received from the websocket based on its "janus" type.
     * Transaction replies are passed to the stored transaction callbacks, video room events
     * are passed to the handle events and the events listener, announced publishers get
     * subscriber handles and a received jsep is passed to the handle of the sender.
     */
    private fun onMessage(text: String) {
        try {
            val json = JSONObject(text)
            val janus = json.optString("janus")
            // Plain "success" replies are matched to their transaction; a reply with an unknown or
            // already removed id is ignored.
            if ("success" == janus) {
                val transactionId = json.optString("transaction")
                val transaction = transactions[transactionId]
                if (transaction != null) {
                    transaction.transactionCallback?.onSuccess(json)
                    transactions.remove(transactionId)
                }
            } else if ("event" == janus) {
                // Plugin events carry the handle id as "sender". Events for handles not in
                // handlesById are logged and dropped.
                val sender = BigInteger(json.optString("sender"))
                val handle = handlesById[sender]
                if (handle == null) {
                    Logger.e(TAG, "#avcall missing handle for sender: $sender")
                } else {
                    val plugindata = json.optJSONObject("plugindata")
                    val data = plugindata.optJSONObject("data")
                    Logger.i(TAG, "#avcall Got a event "+data+ "  on session $mSessionId")
                    val videoroom = data.optString("videoroom")
                    // Dispatches on the video room event type; any other type falls through to the
                    // publisher and jsep handling below.
                    when (videoroom) {
                        "joined" -> handle.handleEvents!!.onJoined(handle)
                        "talking" -> {
                            // "id" is a feed id. If no subscriber handle has that feed, the
                            // speaker is taken to be the local user: for example, feed "7" missing
                            // from handlesByFeed gives getDisplay(publisherHandleId), the own
                            // display.
                            val handle1 = handlesByFeed[data.optString("id")]
                            val display = handle1?.display ?: getDisplay(publisherHandleId)
                            // optDouble yields NaN when the audio level field is absent.
                            val volumeSpeech = data.optDouble("audio-level-dBov-avg")
                            rtcEventsListener?.onSpeaking(display, volumeSpeech)
                        }
                        "stopped-talking" -> {
                            val handle1 = handlesByFeed[data.optString("id")]
                            val display = handle1?.display ?: getDisplay(publisherHandleId)
                            val volumeSpeech = data.optDouble("audio-level-dBov-avg")
                            rtcEventsListener?.onStoppedSpeaking(display, volumeSpeech)
                        }
                        "event" -> {
                            // "leaving" holds the feed id of the departing publisher. Its
                            // subscriber handle's onLeaving calls handleSubscriberOnLeaving, which
                            // detaches it.
                            val leaving = data.optString("leaving")
                            if (!TextUtils.isEmpty(leaving)) {
                                val handle1 = handlesByFeed[leaving]
                                handle1?.handleEvents?.onLeaving(handle1)
                            }
                            val error = data.optString("error")
                            if (!TextUtils.isEmpty(error)) {
                                rtcEventsListener?.onVideoRoomError(error)
                            }
                        }
                        "slow_link" -> {
                            val sender1 = BigInteger(json.optString("sender"))
                            rtcEventsListener?.onSlowLink(
                                sender1,
                                data.optInt("current-bitrate")
                            )
                        }
                        "created" -> {
                            // The reply to sendCreateRoom arrives as a plugin event, so its
                            // transaction is resolved here rather than in the "success" branch.
                            val transactionId = json.optString("transaction")
                            val transaction = transactions[transactionId]
                            transaction!!.transactionCallback?.onSuccess(json)
                            transactions.remove(transactionId)
                        }
                    }
                    //Get list of subscribers
                    val publishers = data.optJSONArray("publishers")
                    if (publishers != null && publishers.length() > 0) {
                        // When the call-again flag is set, the return also skips the jsep step
                        // below for this message.
                        if (GroupCallUtils.getIsCallAgain()) {
                            Logger.i(TAG, "#avcall skip processing publishers")
                            return
                        } else {
                            for (i in 0 until publishers.length()) {
                                val publisher = publishers.optJSONObject(i)
                                val feedId = publisher.optString("id")
                                val publisherDisplay = publisher.optString("display")
                                createHandleForSubscriber(feedId, publisherDisplay)
                            }
                        }
                    }
                    // A jsep on a publisher handle goes to onPublisherRemoteJsep and one on a
                    // subscriber handle to onSubscriberHandleRemoteJsep, each through that
                    // handle's events.
                    val jsep = json.optJSONObject("jsep")
                    jsep?.let { handle.handleEvents!!.onRemoteJsep(handle, it) }
                }
            } else if ("timeout" == janus) {
                Logger.i(TAG, "#avcall Timeout on session $mSessionId")
            } else if ("media" == janus) {
                Logger.i(TAG, "#avcall Got a media event on session $mSessionId")
            } else if ("webrtcup" == janus) {
                Logger.i(TAG, "#avcall Got a webrtcup event on session $mSessionId")
            } else if ("hangup" == janus) {
                // Hangup, slowlink and the other core events below are only logged; the session
                // and handles are left unchanged.
                val sender = BigInteger(json.optString("sender"))
                val sessionId = BigInteger(json.optString("session_id"))
                val reason = json.optString("reason")
                Logger.i(
                    TAG, "#avcall Hangup received from: " + sender + " reason: " + reason
                            + " sessionId: " + sessionId
                )
            } else if ("slowlink" == janus) {
                val sender = BigInteger(json.optString("sender"))
                val sessionId = BigInteger(json.optString("session_id"))
                val display = getDisplay(sender)
                Logger.v(TAG, "#avcall Got janus slowlink from $display on session $sessionId")
            } else if ("detached" == janus) {
                Logger.i(TAG, "#avcall Got a detached event on session $mSessionId")
            } else if ("keepalive" == janus) {
                Logger.i(TAG, "#avcall Got a keepalive event on session $mSessionId")
            } else if ("server_info" == janus) {
                Logger.i(TAG, "#avcall Got a server_info event on session $mSessionId")
            } else if ("ack" == janus) {
                Logger.v(TAG, "#avcall Just an ack")
            } else if ("error" == janus) {
                // Error replies run the transaction's onError, which only logs, and then drop the
                // transaction.
                val transactionId = json.optString("transaction")
                val transaction = transactions[transactionId]
                transaction?.transactionCallback?.onError(json)
                transactions.remove(transactionId)
            } else {
                Logger.e(TAG, "#avcall Unknown message/event:  $janus")
            }
        } catch (e: JSONException) {
            Logger.e(TAG,e)
        }
    }

    /**
     * It will handle for receiver view by using the callback
     */
    private fun createHandleForSubscriber(feedId: String, publisherDisplay: String) {
        Logger.i(TAG, "#avcall createHandleForSubscriber: $publisherDisplay")
        // Publishers are matched to the local user by display string, so an entry whose display
        // equals ours gets no subscriber handle.
        if (publisherDisplay == display) {
            Logger.i(TAG, "#avcall skip createHandleForSubscriber for own publisher: $publisherDisplay")
            return
        }
        val transaction = JanusTransaction(Janus.getRandomString())
        transaction.transactionCallback = object : TransactionCallback {
            override fun onSuccess(jo: JSONObject) {
                val handle = JanusHandle()
                handle.handleId = BigInteger(jo.optJSONObject("data").optString("id"))
                handle.feedId = feedId
                handle.display = publisherDisplay
                handle.handleEvents = object : JanusHandleEvents {
                    override fun onJoined(jh: JanusHandle) {}

                    override fun onRemoteJsep(jh: JanusHandle, jsep: JSONObject) {
                        rtcEventsListener?.onSubscriberHandleRemoteJsep(jh.handleId, jsep)
                    }

                    override fun onLeaving(jh: JanusHandle) {
                        handleSubscriberOnLeaving(jh)
                    }
                }
                // Registered in both maps before joining, so the join reply and its offer jsep
                // resolve to this handle.
                handlesById[handle.handleId] = handle
                handlesByFeed[feedId] = handle
                sendJoinRoomAsSubscriber(handle)
            }

            override fun onError(jo: JSONObject) {
                reportError(jo)
            }
        }
        transactions.put(transaction.id, transaction)
        sendMessage(Janus.attachToVideoRoomPlugin(transaction.id, mSessionId))
    }

    private fun sendMessage(message: JSONObject) {
        Logger.v(TAG, "#avcall #websocket sendToWebSocketServer: $message")
        // The JSON object is sent as its string form; send's result is ignored, and only a null
        // socket is logged.
        webSocket?.send("$message") ?: Logger.e(
                TAG,
                "#avcall #websocket sendToWebSocketServer: webSocket not initialized yet"
        )
    }

    fun close() {
        // Removes both runnables before closing, so no keepalive or reconnection fires on the
        // dropped socket.
        mHandler.removeCallbacks(fireKeepAlive)
        mHandler.removeCallbacks(reconnectionRunnable)
        // 1001 is the WebSocket "going away" close code.
        webSocket?.close(1001, "not needed")
        webSocket = null
        Logger.d(TAG, "#avcall #websocket closed janus webSocket connection")
    }

    fun getDisplay(handleId: BigInteger): String {
        // Returns an empty string for handle ids not in handlesById, including zero before the
        // publisher attach succeeds.
        val display = handlesById[handleId]?.display ?: ""
        Logger.v(TAG, "#avcall getDisplay for handleId : $handleId display: $display")
        return display
    }

    /**
     * Each call builds a new OkHttpClient and socket and keeps no reference to the previous
     * socket. The interceptor adds the "janus-protocol" subprotocol header that the Janus
     * WebSocket transport expects.
     */
    fun initConnection() {
        Logger.i(TAG, "#avcall #websocket initConnection")
        webSocket = OkHttpClient.Builder()
                .addInterceptor(object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val request = chain.request().newBuilder()
                                .header("Sec-WebSocket-Protocol", "janus-protocol")
                                .build()
                        return chain.proceed(request)
                    }
                })
                .connectTimeout((60).toLong(), TimeUnit.SECONDS)
                .readTimeout((60).toLong(), TimeUnit.SECONDS)
                .writeTimeout((60).toLong(), TimeUnit.SECONDS).build()
                .newWebSocket(
                        Request.Builder().url(janusWebSocketUrl).build(), listener
                )
    }

    fun leaveRoom() {
        // Leaves when more than two handles exist or more than one call user remains, otherwise
        // destroys the room. For example, the publisher plus one subscriber is two handles; with a
        // single call user the room is destroyed.
        if (handlesById.size > 2 || GroupCallUtils.getAvailableCallUsersList().size > 1) {
            Logger.i(TAG, "#avcall leaving from room: $roomId")
            sendMessage(
                    JanusVideoRoom.leaveFromRoom(
                            mSessionId, publisherHandleId
                    )
            )
        } else {
            Logger.i(TAG, "#avcall sendDestroyRoom: $roomId")
            sendMessage(
                    JanusVideoRoom.destroyRoom(
                            Janus.getRandomString(),
                            mSessionId,
                            publisherHandleId,
                            roomId
                    )
            )
        }
    }

    /**
     * Only handlesById is updated; any handlesByFeed entry for the same handle remains.
     */
    fun removeJanusHandle(handleId: BigInteger) {
        Logger.i(TAG, "#avcall remove handle for: " + getDisplay(handleId))
        handlesById.remove(handleId)
    }

    fun sendAnswerForSubscriber(handleId: BigInteger?, sdp: SessionDescription?) {
        // The non-null assertions throw if either argument is null.
        sendMessage(JanusVideoRoom.createAnswerForSubscriber(mSessionId, handleId!!, sdp!!))
    }

    fun sendConfigureRequest(handleId: BigInteger, newBitrate: Int) {
        Logger.d(TAG, "#avcall #slowlink sendConfigureRequest() newBitrate :$newBitrate")
        // Asks Janus to change the bitrate of the given handle, for example in response to
        // onSlowLink.
        sendMessage(JanusVideoRoom.configureBitrate(mSessionId, handleId, newBitrate))
    }

    /**
     * It will create new room for handle sendCreateRoom request and related transaction mapping id and call back
     */
    fun sendCreateRoom(janusHandle: JanusHandle) {
        Logger.i(TAG, "#avcall creating janus room")
        val transactionId = JanusTransaction(Janus.getRandomString())
        transactionId.transactionCallback = object : TransactionCallback {
            override fun onSuccess(jo: JSONObject) {
                val plugindata = jo.optJSONObject("plugindata")
                val data = plugindata.optJSONObject("data")
                val roomName = data.optString("room")
                roomId = roomName
                val permanent = data.optBoolean("permanent")
                Logger.i(
                    TAG,
                    "#avcall Room created permanent : $permanent id: $roomId "
                )
                // This asserts a listener is set, unlike the other callbacks, which skip a null
                // listener.
                rtcEventsListener!!.onRoomCreated(roomId, janusHandle.handleId)
                sendJoinRoomAsPublisher(janusHandle.handleId)
            }

            override fun onError(jo: JSONObject) {
                reportError(jo)
            }
        }
        transactions[transactionId.id] = transactionId
        sendMessage(
                JanusVideoRoom.createRoom(
                        transactionId.id,
                        mSessionId, janusHandle.handleId
                )
        )
    }

    fun sendIceCandidate(handleId: BigInteger?, iceCandidate: IceCandidate?) {
        // Trickles one local candidate for the handle; both arguments must be non-null.
        sendMessage(Janus.trickleIceCandidate(mSessionId, handleId!!, iceCandidate!!))
    }

    fun sendIceCandidateComplete(handleId: BigInteger?) {
        // Tells Janus that no more candidates will follow for this handle.
        sendMessage(Janus.trickleIceCandidateComplete(mSessionId, handleId!!))
    }

    fun sendJoinRoomAsPublisher(handleId: BigInteger) {
        Logger.i(TAG, "#avcall sendJoinRoomAsPublisher: $display")
        // Uses the current roomId and the constructor display; the display is also what
        // createHandleForSubscriber compares against to skip our own feed.
        sendMessage(
                JanusVideoRoom.joinRoomAsPublisher(
                        mSessionId, handleId, roomId, display
                )
        )
    }

    fun sendOfferForPublisher(handleId: BigInteger?, sdp: SessionDescription?) {
        // The local offer is sent for publishing; Janus replies with a jsep answer that reaches
        // onPublisherRemoteJsep.
        sendMessage(JanusVideoRoom.publishMediaToRoom(mSessionId, handleId!!, sdp!!))
    }

    fun setJanusRTCEventsListener(janusRTCEventsListener: JanusRTCEventsListener?) {
        // Can be set or replaced at any time. Events that arrive while it is null are dropped,
        // except in sendCreateRoom.
        rtcEventsListener = janusRTCEventsListener
    }

    companion object
}
