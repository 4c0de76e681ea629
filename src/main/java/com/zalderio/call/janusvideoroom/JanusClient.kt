package com.zalderio.call.janusvideoroom

import android.Manifest
import android.content.Context
import android.os.Handler
import com.zalderio.call.utils.CallEventsManager
import com.zalderio.call.utils.CallMediaManager
import com.zalderio.call.utils.CallParticipantUtils
import com.zalderio.call.utils.GroupCallUtils
import com.zalderio.flycommons.Error
import com.zalderio.flycommons.FlyExtensions
import com.zalderio.webrtc.Logger
import com.zalderio.webrtc.MessagingClient
import com.zalderio.webrtc.MessagingClient.MessageListener
import com.zalderio.webrtc.PeerConnectionParameters
import com.zalderio.webrtc.R
import com.zalderio.webrtc.RtcListener
import com.zalderio.webrtc.api.CallManager
import java.math.BigInteger
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONException
import org.json.JSONObject
import org.webrtc.CameraVideoCapturer
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.RTCStatsReport
import org.webrtc.SessionDescription
import org.webrtc.VideoTrack

/**
 * Handles application logic and calling of the peer connection client
 */
public class JanusClient(
    private val appContext: Context,
    listener: RtcListener,
    private val socketIOUrl: String,
    janusWebSocketUrl: String,
    private val callDirection: String,
    janusRoomId: String,
    private val peerConnectionParameters: PeerConnectionParameters,
    private val iceServers: List<PeerConnection.IceServer>,
    private val currentUserJid: String,
    callUsers: List<String>,
    private val handler: Handler
    ) : PeerConnectionEvents, JanusRTCEventsListener {

    /**
     * Created in init from CallMediaManager.getInstance(). It owns local capture and local
     * audio/video enablement, and it is handed to every PeerConnectionClient built in
     * onPublisherJoined.
     */
    private val callMediaManager: CallMediaManager?
    private var messagingClient: MessagingClient? = null
    /**
     * Null until Janus reports that the publisher joined, and replaced on every later
     * onPublisherJoined. Any method that dereferences it with !! throws if called before the first
     * publisher join.
     */
    private var peerConnectionClient: PeerConnectionClient? = null
    /**
     * close sets this to null, after which every rtcListener?. call from a late callback or a
     * posted runnable does nothing.
     */
    private var rtcListener: RtcListener? = listener
    private val janusWebSocketClient = JanusWebSocketClient(janusWebSocketUrl, callDirection, janusRoomId, currentUserJid, handler)
    /**
     * localId and roomId are taken from the first created or join message whose room matches, or
     * from any such message while no room is known yet. roomId is also set by onRoomCreated and,
     * for incoming calls, by init.
     */
    private var localId: String? = null
    private var roomId: String? = null
    /**
     * True once this device placed or answered the call. It decides whether web-device ENDED, BUSY
     * and ATTENDED messages for the local jid are treated as carbon events from another device of
     * the same user.
     */
    private var callAttended = false
    /**
     * A single bitrate shared by all handles. It starts at the maximum, is halved by onSlowLink
     * down to minVideoBitrate, and is doubled by increaseBitrateRunnable back up to
     * maxVideoBitrate.
     */
    private var publisherBitrate = CallManager.maxVideoBitrate

    /**
     * Slow-link count per Janus handle id. That handle's SlowLinkCountResetRunnable sets it back
     * to zero once slowLinkResetDelay passes without a new slow_link.
     */
    private val slowLinkCounts = ConcurrentHashMap<BigInteger, Int>(8)
    private val maxSlowLinkCount = 5
    private val slowLinkResetDelay = 60000L // 60 Seconds
    private val bitrateIncreaseDelay = 120000L // 2 Minutes
    /**
     * Holds at most one pending reset runnable per handle. onSlowLink cancels the previous one
     * before it stores a new one, and close cancels all that remain.
     */
    private val slowLinkResetRunnables = ConcurrentHashMap<BigInteger, SlowLinkCountResetRunnable>()
    /**
     * Doubles the bitrate, sends it to the publisher handle, and re-posts itself every
     * bitrateIncreaseDelay until the maximum is reached. For example, starting at a quarter of the
     * maximum, the first run raises it to half and re-posts, and the second reaches the maximum
     * and stops. onSlowLink removes it, so a new slow_link interrupts the climb.
     */
    private val increaseBitrateRunnable = object : Runnable {
        override fun run() {
            Logger.i(TAG, "#avcall #slowlink increasePublisherBitrateRunnable executed")
            publisherBitrate = (publisherBitrate * 2).coerceAtMost(CallManager.maxVideoBitrate)
            janusWebSocketClient.sendConfigureRequest(janusWebSocketClient.publisherHandleId,
                publisherBitrate)
            if(publisherBitrate < CallManager.maxVideoBitrate) {
                /* Send increase request again, until the rate specified by maxVideoBitrate */
                Logger.i(TAG, "#avcall #slowlink increasePublisherBitrateRunnable posted again")
                handler.postDelayed(this, bitrateIncreaseDelay)
            }
        }
    }

    /**
     * Reports a reconnection timeout error when the publisher connection
     * does not recover in time
     */
    private val reconnectionTimeOutRunnable = object : Runnable {
        // Only onIceFailed posts this, and only for the publisher handle. onIceConnected and close
        // remove it, so it fires only if the publisher stays down for the whole
        // reconnectionTimeOutMillis.
        override fun run() {
            Logger.i(TAG, "#avcall #reconnection ReconnectionTimeOutRunnable executed")
            rtcListener?.onError(FlyExtensions.getString(R.string.fly_error_reconnection_timeout))
        }
    }

    private val reconnectionTimeOutMillis = 45000L // 45 seconds

    /**
     * This helps to handle the video and voice call details
     */
    private val messageListener: MessageListener = object : MessageListener {

        // Handles the room-created reply. Only an outgoing caller expects it; an incoming client
        // that receives one reports onCallDestroyed instead. The room is adopted when none is
        // known yet or when it matches the stored one. A reply for a different room goes to
        // onUserAvailable, but only if it lists peers.
        override fun onCreatedListener(message: JSONObject) {
            Logger.d(TAG, "#avcall created: $message")
            if(callDirection == "outgoing_call") {
                callAttended = true
                try {
                    if(roomId.isNullOrEmpty() || roomId == message.getString("room")) {
                        localId = message.getString("id")
                        roomId = message.getString("room")
                        GroupCallUtils.callLink = message.getString("roomLink")
                        // The local user is registered with its own id and platform before any
                        // peers from the message are added.
                        CallParticipantUtils.updateRoomUsersInfo(currentUserJid, localId!!, "android", "", false)
                        rtcListener?.onRoomCreated(roomId)
                        val users = message.optJSONArray("peers")
                        if (users != null && users.length() > 0) {
                            val peersCount = users.length()
                            for (peersIndex in 0 until peersCount) {
                                val userInfo = users.getJSONObject(peersIndex)
                                val peerId = userInfo.getString("id")
                                val jid = userInfo.getString("jid")
                                val status = userInfo.getString("status")
                                CallParticipantUtils.updateRoomUsersInfo(jid, peerId, "", status, false)
                                // An entry for the local jid with status ATTENDED means another
                                // device of the same user answered, so it is reported as a carbon
                                // answer.
                                if (jid == currentUserJid) {
                                    if (status == "ATTENDED") {
                                        rtcListener?.onCarbonCallAnswered(userInfo)
                                    }
                                }
                            }
                        }
                    } else {
                        val users = message.optJSONArray("peers")
                        if (users != null && users.length() > 0) {
                            rtcListener?.onUserAvailable(
                                message, message.getString("room"),
                                message.getString("id"))
                        }
                    }
                } catch (ex: JSONException) {
                    // A missing required key stops the rest of the message. Peers processed before
                    // the bad entry keep their updates.
                    Logger.e(TAG, "#avcall : $ex")
                }
            }
            else {
                rtcListener?.onCallDestroyed()
            }
        }

        // Handles another participant joining. A missing id, jid, status, joinMode or
        // userDetails.displayName makes getString throw, and the whole message is then only
        // logged. The mute flags default to false when absent.
        override fun onJoinedListener(joinMessage: JSONObject) {
            Logger.d(TAG, "#avcall #joinCall joined: $joinMessage")
            try {
                val peerId = joinMessage.getString("id")
                val jid = joinMessage.getString("jid")
                val status = joinMessage.getString("status")
                val joinMode = joinMessage.getString("joinMode")
                val displayName = joinMessage
                    .getJSONObject("userDetails")
                    .getString("displayName")
                GroupCallUtils.putUserName(jid, displayName)
                Logger.i(TAG, "#avcall #joinCall joinMode: $joinMode")
                /*  Add user to call log participants list and update audio/video mute status */
                val audioMuted = joinMessage.optBoolean("isAudioMute")
                val videoMuted = joinMessage.optBoolean("isVideoMute")
                // A participant who joined by link is not yet in the participant list. It is added
                // first, with video unless it is video-muted, and only then are its mute state
                // applied and the listener told.
                if (joinMode == "link") {
                    addJoinedUser(jid, !videoMuted)
                    updateMuteStatus(jid, audioMuted, videoMuted)
                    rtcListener?.onUserJoinedViaLink(joinMessage)
                } else {
                    updateMuteStatus(jid, audioMuted, videoMuted)
                }
                CallParticipantUtils.updateRoomUsersInfo(jid, peerId, "", status, false)
            } catch (ex: JSONException) {
                Logger.e(TAG, "#avcall : $ex")
            }
        }

        // Handles the reply to this device's own join. When the room matches, localId, roomId and
        // the call link are taken from it, and every listed peer is registered, named and synced
        // for mute state. A reply for another room only reaches onUserAvailable, and never for
        // link joins.
        override fun onJoinListener(message: JSONObject) {
            Logger.d(TAG, "#avcall#joinCall handleJoin: $message")
            try {
                if(roomId.isNullOrEmpty() || roomId == message.getString("room")) {
                    localId = message.getString("id")
                    roomId = message.getString("room")
                    GroupCallUtils.callLink = message.getString("roomLink")
                    if(callDirection == "outgoing_call")
                        rtcListener?.onRoomCreated(roomId.toString())
                    val users = message.optJSONArray("peers")
                    if (users != null && users.length() > 0) {
                        // Link joins report join success, and emit the join-success event, instead
                        // of calling onUserAvailable.
                        if(!GroupCallUtils.isCallJoinedViaLink) {
                            rtcListener?.onUserAvailable(message, roomId, localId)
                        } else {
                            rtcListener?.onJoinRoomSuccess()
                            CallEventsManager.sendJoinCallSuccess()
                        }
                        val peersCount = users.length()
                        for (peersIndex in 0 until peersCount) {
                            val userInfo = users.getJSONObject(peersIndex)
                            val peerId = userInfo.getString("id")
                            val jid = userInfo.getString("jid")
                            val status = userInfo.getString("status")
                            /*  Add user to call log participants list and update audio/video mute status */
                            val audioMuted = userInfo.optBoolean("isAudioMute")
                            val videoMuted = userInfo.optBoolean("isVideoMute")
                            // callAttended is passed along, so each peer's record reflects whether
                            // this device has already answered.
                            CallParticipantUtils.updateRoomUsersInfo(
                                jid, peerId, "", status,
                                callAttended
                            )
                            if (jid == currentUserJid) {
                                // The !callAttended check keeps an answer made on this device from
                                // also being reported as a carbon answer from another one.
                                if (status == "ATTENDED" && !callAttended) {
                                    rtcListener?.onCarbonCallAnswered(userInfo)
                                }
                            }
                            updateMuteStatus(jid, audioMuted, videoMuted)
                            val displayName = userInfo
                                .getJSONObject("userDetails")
                                .getString("displayName")
                            GroupCallUtils.putUserName(jid, displayName)
                        }
                    }
                } else {
                    val users = message.optJSONArray("peers")
                    if (users != null && users.length() > 0) {
                        if(!GroupCallUtils.isCallJoinedViaLink) {
                            rtcListener?.onUserAvailable(
                                message, message.getString("room"),
                                message.getString("id")
                            )
                        }
                    }
                }
            } catch (ex: JSONException) {
                Logger.e(TAG, "#avcall : $ex")
            }
        }

        override fun onExit(message: JSONObject) {
            handleExit(message)
        }

        // Subscription messages are not expected on this listener; receiving one throws
        // IllegalStateException out of the callback.
        override fun onSubscribed(message: JSONObject) {
            throw IllegalStateException("onSubscribed shouldn't be called in call")
        }

        /**
         * Handles the failure reported by the server. This is a custom message
         */
        override fun onFailure(message: JSONObject) {
            // Only link joins turn the server's errorCode into an Error for the join-failure
            // event. The two known codes keep their own Error, and any other code becomes
            // INTERNAL_SERVER_ERROR. getInt needs an integer errorCode. Every failure then reaches
            // onError with the raw message.
            Logger.d(TAG, "#avcall#joinCall onFailure: $message")
            if(GroupCallUtils.isCallJoinedViaLink) {
                CallEventsManager.sendJoinCallFailure(when (message.getInt("errorCode")) {
                    Error.MAX_USERS_REACHED.code -> {
                        Error.MAX_USERS_REACHED
                    }
                    Error.CALL_ENDED_ALREADY.code -> {
                        Error.CALL_ENDED_ALREADY
                    }
                    else -> {
                        Error.INTERNAL_SERVER_ERROR
                    }
                })
            }
            rtcListener?.onError("onFailure: $message")
        }

        override fun onMessageReceived(message: JSONObject) {
            handleMessage(message)
        }

        // A changed socket id means the messaging connection came back under a new id. The
        // previous id is saved as the old id, and the room stored in GroupCallUtils is created or
        // joined again for the current user. An unchanged id does nothing.
        override fun onSocketIdEvent(socketId: String) {
            Logger.d(TAG, "#avcall onSocketIdEvent: $socketId")
            if(socketId != GroupCallUtils.getLocalUserSocketId()) {
                GroupCallUtils.setLocalUserOldSocketId(GroupCallUtils.getLocalUserSocketId())
                GroupCallUtils.setLocalUserSocketId(socketId)
                createAndJoinRoom(GroupCallUtils.getRoomId(), CallManager.getCurrentUserId())
            }
        }

        /**
         * Any SocketIO related messages will be handled here.
         */
        private fun handleMessage(messageContent: JSONObject) {
            try {
                // from and type are required; room and payload are optional. Types that need a
                // payload are ignored when it is missing or is not an object, and unknown types
                // are only logged.
                val from = messageContent.getString("from")
                val type = messageContent.getString("type")
                val room = messageContent.optString("room")
                val payload = messageContent.optJSONObject("payload")
                when (type) {
                    "ENDED" -> handleCallEnded(room, messageContent)
                    "RECEIVED" -> {
                        rtcListener?.onCallAcknowledged(messageContent)
                    }
                    "ENGAGED" -> {
                        rtcListener?.onCallEngaged(messageContent)
                    }
                    "CALL_CONVERSION" -> {
                        if (payload != null) {
                            handleCallConversion(payload)
                        }
                    }
                    "CALL_CONVERSION_RESPONSE" -> {
                        if (payload != null) {
                            handleCallConversionResponse(payload)
                        }
                    }
                    "VIDEO_MUTE" -> {
                        if (payload != null) {
                            handleVideoMute(payload)
                        }
                    }
                    "AUDIO_MUTE" -> {
                        if (payload != null) {
                            handleAudioMute(payload)
                        }
                    }
                    "CALL_STATUS" -> {
                        if (payload != null) {
                            handleCallStatus(from, payload)
                        }
                    }
                    "ATTENDED" -> {
                        handleAttended(messageContent)
                    }
                    "BUSY" -> {
                        handleBusy(messageContent)
                    }
                    "VIDEO_STATUS" -> {
                        if (payload != null) {
                            handleVideoStatus(payload)
                        }
                    }
                    "exit" -> {
                        handleExit(messageContent)
                    }
                    "SOCKET_RECONNECT" -> rtcListener?.onSocketReconnected(messageContent)
                    else -> Logger.e(TAG, "#avcall Unknown socketIO event type: $type")
                }
            } catch (ex: JSONException) {
                Logger.e(TAG, "#avcall : $ex")
            }
        }

        /**
         * Handles the ENDED message of a user and closes that user's peer connection
         *
         * @param roomId the roomid.
         * @param message message of type ENDED
         */
        private fun handleCallEnded(roomId: String?, message: JSONObject) {
            // The carbon branch applies only before this device answered, for a web-device ENDED
            // of the local jid. In both branches, the first peer connection whose handle display
            // equals userJid is closed, if one exists.
            Logger.v(TAG, "handleCallEnded: $message room: $roomId")
            try {
                val payload = message.getJSONObject("payload")
                val callerDevice = payload.getString("callerDevice")
                val userJid = payload.getString("userJid")
                if(!callAttended && callerDevice == "web" && userJid == currentUserJid) {
                    rtcListener?.onCarbonCallEnded(message, roomId)
                } else {
                    rtcListener?.onCallEnded(message, roomId)
                }
                val connection = getPeerConnectionForJid(userJid)
                connection?.close()
            } catch (ex: JSONException) {
                Logger.e(TAG, "#avcall : $ex")
            }
        }

        // isRequest true means the sender asks to switch the call to video; false withdraws that
        // request.
        private fun handleCallConversion(payload: JSONObject) {
            Logger.d(TAG, "#avcall Video mute Command")
            try {
                val isRequest = payload.getBoolean("isRequest")
                val userJid = payload.getString("userJid")
                if (isRequest) {
                    rtcListener?.onCallConversionRequest(userJid)
                } else {
                    rtcListener?.onCallConversionCancelRequest(userJid)
                }
            } catch (ex: JSONException) {
                Logger.e(TAG, "#avcall : $ex")
            }
        }

        // A rejected conversion also stops the local video source before the listener is told. An
        // accepted one leaves local media untouched here.
        private fun handleCallConversionResponse(payload: JSONObject) {
            Logger.d(TAG, "#avcall Video mute Command")
            try {
                val isRequest = payload.getBoolean("isRequest")
                val userJid = payload.getString("userJid")
                if (isRequest) {
                    rtcListener?.onCallConversionAcceptResponse(userJid)
                } else {
                    callMediaManager!!.stopVideoSource()
                    rtcListener?.onCallConversionRejectResponse(userJid)
                }
            } catch (ex: JSONException) {
                Logger.e(TAG, "#avcall : $ex")
            }
        }

        // Unlike ENDED and BUSY, a web-device ATTENDED for the local jid is always reported as a
        // carbon answer, whatever callAttended is.
        private fun handleAttended(message: JSONObject) {
            try {
                val payload = message.getJSONObject("payload")
                val callerDevice = payload.getString("callerDevice")
                val userJid = payload.getString("userJid")
                Logger.d(TAG, "#avcall handleAttended: $message")
                if(callerDevice == "web" && userJid == currentUserJid) {
                    rtcListener?.onCarbonCallAnswered(message)
                } else {
                    rtcListener?.onCallAnswered(message)
                }
            } catch (ex: JSONException) {
                Logger.e(TAG, "#avcall : $ex")
            }
        }

        // Uses the same carbon rule as handleCallEnded: only before this device answered, only
        // from a web device, and only for the local jid.
        private fun handleBusy(message: JSONObject) {
            try {
                val payload = message.getJSONObject("payload")
                val callerDevice = payload.getString("callerDevice")
                val userJid = payload.getString("userJid")
                Logger.d(TAG, "#avcall handleBusy: $message")
                if(!callAttended && callerDevice == "web" && userJid == currentUserJid) {
                    rtcListener?.onCarbonCallBusy(message)
                } else {
                    rtcListener?.onCallBusy(message)
                }
            } catch (ex: JSONException) {
                Logger.e(TAG, "#avcall : $ex")
            }
        }

        private fun handleExit(message: JSONObject) {
            val roomId = GroupCallUtils.getRoomId()
            Logger.d(TAG, "#avcall exit: $message old roomId: $roomId")
        }

        private fun handleAudioMute(payload: JSONObject) {
            Logger.d(TAG, "#avcall Audio mute Command")
            try {
                val isMute = payload.getBoolean("isMute")
                val userJid = payload.getString("userJid")
                if (isMute) {
                    rtcListener?.onAudioMuted(userJid)
                } else {
                    rtcListener?.onAudioUnMuted(userJid)
                }
            } catch (ex: JSONException) {
                Logger.e(TAG, "#avcall : $ex")
            }
        }

        private fun handleVideoMute(payload: JSONObject) {
            Logger.d(TAG, "#avcall Video mute Command")
            try {
                val isMute = payload.getBoolean("isMute")
                val userJid = payload.getString("userJid")
                if (isMute) {
                    rtcListener?.onVideoMuted(userJid)
                } else {
                    rtcListener?.onVideoUnMuted(userJid)
                }
            } catch (ex: JSONException) {
                Logger.e(TAG, "#avcall : $ex")
            }
        }

        // Paused video is reported apart from muted video and is read from the isPause key.
        private fun handleVideoStatus(payload: JSONObject) {
            Logger.d(TAG, "#avcall Video status Command")
            try {
                val isPaused = payload.getBoolean("isPause")
                val userJid = payload.getString("userJid")
                if (isPaused) {
                    rtcListener?.onVideoPaused(userJid)
                } else {
                    rtcListener?.onVideoResumed(userJid)
                }
            } catch (ex: JSONException) {
                Logger.e(TAG, "#avcall : $ex")
            }
        }

        // The sender's id is passed along with the target jid, so the listener knows who put the
        // call on hold or resumed it.
        private fun handleCallStatus(from: String, payload: JSONObject) {
            try {
                val isOnHold = payload.getBoolean("isHold")
                val userJid = payload.getString("userJid")
                if (isOnHold) {
                    Logger.d(TAG, "#avcall OnHold call Command")
                    rtcListener?.onHoldCall(userJid, from)
                } else {
                    Logger.d(TAG, "#avcall Resume call Command")
                    rtcListener?.onResumeCall(userJid, from)
                }
            } catch (ex: JSONException) {
                Logger.e(TAG, "#avcall : $ex")
            }
        }
    }

    /**
     * Order matters here. The call direction picks which connection starts first, then the Janus
     * listener is attached and participants are seeded from callUsers. The media manager is
     * initialised with the parameters before startVideoCapture uses it. A direction other than the
     * two expected strings starts neither connection.
     */
    init {
        Logger.i(TAG, "#avcall JanusClient init")
        if (callDirection == "outgoing_call") {
            initiateJanusConnection()
        } else if (callDirection == "incoming_call") {
            roomId = janusRoomId
            messagingClient = MessagingClient.getInstance(socketIOUrl).also {
                it.setMessageListener(messageListener)
                it.connect()
            }
        }
        janusWebSocketClient.setJanusRTCEventsListener(this)

        CallParticipantUtils.addParticipants(callUsers, peerConnectionParameters.isVideoCall, currentUserJid)
        callMediaManager = CallMediaManager.getInstance()
        callMediaManager!!.init(peerConnectionParameters)
        startVideoCapture()
    }

    fun initiateJanusConnection() {
        // Opens the Janus WebSocket. init calls this for outgoing calls only.
        janusWebSocketClient.initConnection()
    }

    /**
     * Compares the server's mute flags with the state CallManager already holds for that remote
     * jid, and fires a callback only for a flag that differs, so repeated join messages do not
     * repeat events. The local jid is skipped. Example: the server says audio is muted,
     * CallManager says unmuted, and video matches; only onAudioMuted fires.
     */
    private fun updateMuteStatus(jid: String, audioMutedFromServer: Boolean, videoMutedFromServer: Boolean) {
        Logger.i(TAG, "#avcall updateMuteStatus from server for : $jid")
        if (jid != currentUserJid) {
            if (audioMutedFromServer != CallManager.isRemoteAudioMuted(jid)) {
                if (audioMutedFromServer) {
                    rtcListener?.onAudioMuted(jid)
                } else {
                    rtcListener?.onAudioUnMuted(jid)
                }
            }
            if (videoMutedFromServer != CallManager.isRemoteVideoMuted(jid)) {
                if (videoMutedFromServer) {
                    rtcListener?.onVideoMuted(jid)
                } else {
                    rtcListener?.onVideoUnMuted(jid)
                }
            }
        }
    }

    /**
     * Returns the connection of the first handle whose Janus display equals the jid, or null when
     * there is no client or no match. When a rejoined user owns several handles, only that first
     * match is returned.
     */
    private fun getPeerConnectionForJid(jid: String): PeerConnection? {
        peerConnectionClient?.let {
            val peerId = it.peerConnectionMap.keys.firstOrNull {  peerId ->
                janusWebSocketClient.getDisplay(peerId) == jid
            } ?: return null
            return it.peerConnectionMap[peerId]?.peerConnection
        }
        return null
    }

    /**
     * Counts the handles whose display is the jid. A count above 1 is how the ICE callbacks detect
     * a user who rejoined on a new handle while the old one is still mapped. Throws if no
     * PeerConnectionClient exists yet.
     */
    fun getJanusConnectionCount(jid: String): Int {
        var connectionCount = 0
        peerConnectionClient!!.peerConnectionMap.keys.forEach { peerId ->
            if(janusWebSocketClient.getDisplay(peerId) == jid) {
                connectionCount+=1
            }
        }
        Logger.d(TAG, "#avcall getJanusConnectionCount jid: $jid count: $connectionCount")
        return connectionCount
    }

    /**
     * This method will be called to set the new screen size that need to be captured.
     *
     * @param videoWidthConstraint  width of the video to capture.
     * @param videoHeightConstraint height of the video to capture.
     */
    fun changeCaptureFormat(videoWidthConstraint: Int, videoHeightConstraint: Int) {
        Logger.d(TAG, "#avcall changeCaptureFormat() ")
        callMediaManager?.changeCaptureFormat(videoWidthConstraint, videoHeightConstraint, peerConnectionParameters.videoFps)
    }

    fun close() {
        // Teardown order: leave the messaging room while its client is still open, then close peer
        // connections and media and leave the Janus room. Every runnable still posted on the
        // handler is cancelled so none fires after close. The Janus listener is detached before
        // its socket closes so late events do not call back here.
        Logger.d(TAG, "#avcall close")
        messagingClient?.exitFromRoom(roomId, localId)
        messagingClient?.close()
        peerConnectionClient?.close()
        callMediaManager?.close()
        janusWebSocketClient.leaveRoom()
        handler.removeCallbacks(reconnectionTimeOutRunnable)
        slowLinkResetRunnables.values.forEach { runnable ->
            handler.removeCallbacks(runnable)
        }
        handler.removeCallbacks(increaseBitrateRunnable)
        janusWebSocketClient.setJanusRTCEventsListener(null)
        janusWebSocketClient.close()
        CallParticipantUtils.clearData()
        if (rtcListener != null) {
            rtcListener = null
        }
    }

    fun createAndJoinRoom(roomId: String, userJid: String) {
        // The media type announced on join or rejoin follows the local video mute flag: muted
        // video joins as audio, otherwise as video. Nothing is sent before messagingClient exists.
        val mediaType = if(GroupCallUtils.isVideoMuted) {
            "audio"
        } else {
            "video"
        }
        messagingClient?.createAndJoinRoom(roomId, userJid, mediaType)
    }

    /**
     * disables audio and video tracks
     */
    fun disableAudioVideoTrack() {
        callMediaManager!!.setAudioEnabled(false)
        callMediaManager!!.setVideoEnabled(false)
    }

    /**
     * disables video track
     */
    fun disableVideo() {
        Logger.d(TAG, "#avcall#callswitch disableVideo")
        // Acts on the publisher handle, the one whose offer carries local media; enableVideo below
        // does the reverse.
        peerConnectionClient?.removeVideoTrack(janusWebSocketClient.publisherHandleId)
    }

    /**
     * Enables the audio and video tracks that are not muted
     */
    fun enableAudioVideoTrack(audioMuted: Boolean, videoMuted: Boolean) {
        if(!audioMuted) {
            callMediaManager!!.setAudioEnabled(true)
        }
        if(!videoMuted) {
            callMediaManager!!.setVideoEnabled(true)
        }
    }

    /**
     * Enables video track
     */
    fun enableVideo() {
        Logger.d(TAG, "#avcall#callswitch enableVideo")
        peerConnectionClient?.addVideoTrack(janusWebSocketClient.publisherHandleId)
    }

    fun handleNetworkReconnected() {
        Logger.d(TAG, "#avcall handleNetworkReconnected() ")
    }

    /**
     * A null candidate marks the end of gathering for that handle, so a completion signal is sent
     * instead of a candidate.
     */
    override fun onIceCandidate(candidate: IceCandidate?, handleId: BigInteger) {
        if (candidate != null) {
            janusWebSocketClient.sendIceCandidate(handleId, candidate)
        } else {
            janusWebSocketClient.sendIceCandidateComplete(handleId)
        }
    }

    override fun onIceCandidatesRemoved(candidates: Array<IceCandidate?>) {
        Logger.v(TAG, "#avcall onIceCandidatesRemoved size: ${candidates.size}")
    }

    /**
     * Synchronized with onLeaving, which also works on the peer connection map. When the jid still
     * has another handle because it rejoined, CLOSED is not reported, so the UI keeps showing the
     * live connection. Either way the closed handle is removed from the Janus client and the map,
     * after its display was read.
     */
    @Synchronized
    override fun onIceClosed(connection: JanusConnection) {
        val jid =  janusWebSocketClient.getDisplay(connection.handleId)
        Logger.i(TAG, "#avcall #reconnection onIceClosed : $jid")
        if(getJanusConnectionCount(jid) > 1) {
            Logger.i(TAG, "#avcall #reconnection skipping onIceClosed since $jid is rejoined")
        }
        else {
            rtcListener?.onStatusChanged(jid, CLOSED)
        }
        janusWebSocketClient.removeJanusHandle(connection.handleId)
        peerConnectionClient!!.peerConnectionMap.remove(connection.handleId)
    }

    override fun onIceConnected(connection: JanusConnection) {
        val peerId = connection.handleId
        val jid =  janusWebSocketClient.getDisplay(peerId)
        Logger.i(TAG, "#avcall #reconnection onIceConnected : $jid")
        // A reconnect of the publisher handle cancels the timeout error that onIceFailed posted.
        if(connection.handleId == janusWebSocketClient.publisherHandleId) {
            handler.removeCallbacks(reconnectionTimeOutRunnable)
        }
        rtcListener?.onStatusChanged(jid, CONNECTED)
    }

    override fun onIceDisconnected(connection: JanusConnection) {
        val jid =  janusWebSocketClient.getDisplay(connection.handleId)
        Logger.i(TAG, "#avcall #reconnection onIceDisconnected: $jid")
        rtcListener?.onStatusChanged(jid, DISCONNECTED)
    }

    /**
     * Failures of a rejoined user are ignored. For the publisher handle a 45 s timeout is armed
     * instead of failing at once, and onError follows only if onIceConnected does not arrive in
     * time. Failures of subscriber handles are only logged.
     */
    override fun onIceFailed(connection: JanusConnection) {
        val peerId = connection.handleId
        val jid =  janusWebSocketClient.getDisplay(peerId)
        Logger.i(TAG, "#avcall #reconnection onIceFailed for jid: $jid")
        if(getJanusConnectionCount(jid) > 1) {
            Logger.i(TAG, "#avcall #reconnection skipping onIceFailed since $jid is rejoined")
        }
        else if(connection.handleId == janusWebSocketClient.publisherHandleId) {
            handler.postDelayed(reconnectionTimeOutRunnable, reconnectionTimeOutMillis)
        }
    }

    /**
     * closePeerConnection returns false when the handle was already closed or removed, for example
     * after onIceClosed, so a second leave for the same handle only logs.
     */
    @Synchronized
    override fun onLeaving(handleId: BigInteger) {
        Logger.d(TAG, "#avcall onLeaving ")
        if (peerConnectionClient!!.closePeerConnection(handleId)) {
            Logger.d(TAG, "#avcall closed PeerConnection for: ${janusWebSocketClient.getDisplay(handleId)}")
        } else {
            Logger.i(TAG, "#avcall PeerConnection seems to be already closed or removed")
        }
    }

    override fun onLocalDescription(sdp: SessionDescription, handleId: BigInteger) {
        Logger.d(TAG, "#avcall onLocalDescription : ${sdp.type} handleId:$handleId")
        // Offers come from the publisher, created in onPublisherJoined. Any other type is an
        // answer produced by a subscriber handle for the remote offer given in
        // onSubscriberHandleRemoteJsep.
        if (sdp.type == SessionDescription.Type.OFFER) {
            janusWebSocketClient.sendOfferForPublisher(handleId, sdp)
        } else {
            janusWebSocketClient.sendAnswerForSubscriber(handleId, sdp)
        }
    }

    override fun onLocalVideoTrack(videoTrack: VideoTrack) {
        Logger.d(TAG, "#avcall onLocalVideoTrack: ${videoTrack.id()}")
        rtcListener?.onLocalStream(videoTrack)
    }

    override fun onPeerConnectionClosed() {
        Logger.d(TAG, "#avcall onPeerConnectionClosed")
        // Each closed peer connection is counted in GroupCallUtils; nothing else happens here.
        GroupCallUtils.incrementClosedCount()
    }

    override fun onPeerConnectionError(description: String) {
        Logger.d(TAG, "#avcall onPeerConnectionError: $description")
    }

    override fun onPeerConnectionStatsReady(reports: RTCStatsReport) {
        Logger.d(TAG, "#avcall onPeerConnectionStatsReady")
    }

    /**
     * Each publisher join starts from a fresh PeerConnectionClient, and any previous one is closed
     * for rejoin first. Local audio and video are enabled from the stored mute flags before the
     * peer connection and offer are created, so the first offer matches the current mute state.
     */
    override fun onPublisherJoined(handleId: BigInteger) {
        Logger.d(TAG, "#avcall onPublisherJoined: $handleId")
        peerConnectionClient?.closeOnRejoin()
        peerConnectionClient = PeerConnectionClient(peerConnectionParameters, iceServers, this, callMediaManager)
        callMediaManager!!.setAudioEnabled(!GroupCallUtils.isAudioMuted)
        callMediaManager!!.setVideoEnabled(!GroupCallUtils.isVideoMuted)
        peerConnectionClient!!.createPeerConnection(handleId)
        peerConnectionClient!!.createOffer(handleId, false)
    }

    override fun onPublisherRemoteJsep(handleId: BigInteger, jsep: JSONObject) {
        Logger.d(TAG, "#avcall #reconnection onPublisherRemoteJsep : $handleId")
        // Builds a SessionDescription from the jsep's type and sdp strings and applies it to the
        // publisher handle as the remote side of its offer.
        val type = SessionDescription.Type.fromCanonicalForm(jsep.optString("type"))
        val sdp = jsep.optString("sdp")
        val sessionDescription = SessionDescription(type, sdp)
        peerConnectionClient!!.setRemoteDescription(handleId, sessionDescription)
    }

    override fun onRemoteVideoTrackAdded(connection: JanusConnection, videoTrack: VideoTrack) {
        val jid =  janusWebSocketClient.getDisplay(connection.handleId)
        Logger.d(TAG, "#avcall onRemoteVideoStreamAdded: $jid")
        rtcListener?.onRemoteStreamAdded(jid, videoTrack)
    }

    /**
     * Stores the room both here and in GroupCallUtils, which onSocketIdEvent reads when it
     * rejoins. For outgoing calls this is where the messaging client first connects, so messaging
     * callbacks begin only after Janus has a room.
     */
    override fun onRoomCreated(roomId: String, handleId: BigInteger) {
        Logger.d(TAG, "#avcall onRoomCreated: $roomId handleId: $handleId")
        this@JanusClient.roomId = roomId
        GroupCallUtils.setRoomId(roomId)
        if(callDirection == "outgoing_call") {
            messagingClient = MessagingClient.getInstance(socketIOUrl).also {
                it.setMessageListener(messageListener)
                it.connect()
            }
        }
    }

    /**
     * Counts slow_link reports per handle, restarts that handle's 60 s reset timer and stops any
     * pending bitrate increase. From the sixth report inside the window (count > 5), each further
     * report halves the shared bitrate, never below minVideoBitrate, as long as the reported
     * bitrate is still above the minimum. Example: reports 1 to 5 only re-arm the timer; the sixth
     * halves 1000 to 500, the seventh to 250.
     */
    override fun onSlowLink(sender: BigInteger, currentBitrate: Int) {
        slowLinkCounts[sender] = ((slowLinkCounts[sender] ?: 0) + 1)
        val jid =  janusWebSocketClient.getDisplay(sender)
        val displayName = CallManager.getCallHelper().getDisplayName(jid)
        Logger.i(TAG, "#avcall #slowlink Got slow_link for user: $displayName jid: " +
                "$jid currentBitrate: $currentBitrate count: ${slowLinkCounts[sender]}")
        handler.removeCallbacks(increaseBitrateRunnable)
        val runnable = slowLinkResetRunnables[sender]
        if(runnable != null) {
            handler.removeCallbacks(runnable)
        }
        val slowLinkCountResetRunnable = SlowLinkCountResetRunnable(this,
                sender, jid)
        slowLinkResetRunnables[sender] = slowLinkCountResetRunnable
        handler.postDelayed(slowLinkCountResetRunnable, slowLinkResetDelay)
        if(slowLinkCounts[sender]!! > maxSlowLinkCount &&
                currentBitrate > CallManager.minVideoBitrate) {
            publisherBitrate = (publisherBitrate / 2).coerceAtLeast(CallManager.minVideoBitrate)
            // The configure request goes to the publisher handle, since publisherBitrate is a
            // single value shared by all handles.
            janusWebSocketClient.sendConfigureRequest(janusWebSocketClient.publisherHandleId,
                publisherBitrate)
        }
    }

    override fun onSpeaking(userJid: String, audioLevel: Double) {
        rtcListener?.onUserSpeaking(userJid, audioLevel)
    }

    override fun onStoppedSpeaking(userJid: String, audioLevel: Double) {
        rtcListener?.onUserStoppedSpeaking(userJid)
    }

    override fun onSubscriberHandleRemoteJsep(handleId: BigInteger, jsep: JSONObject) {
        Logger.d(TAG, "#avcall #reconnection subscriberHandleRemoteJsep: $handleId")
        val type = SessionDescription.Type.fromCanonicalForm(jsep.optString("type"))
        val sdp = jsep.optString("sdp")
        val sessionDescription = SessionDescription(type, sdp)
        peerConnectionClient!!.processSubscriberHandleRemoteJsep(handleId, sessionDescription)
    }

    override fun onVideoRoomError(message: String) {
        Logger.e(TAG, "#avcall onVideoRoomError: $message")
        // A "No such room" error is only logged; any other error reaches onError.
        if(message == "No such room") {
            Logger.i(TAG, "#avcall skipping onVideoRoomError: $message")
        } else {
            rtcListener?.onError(message)
        }
    }

    /**
     * Sends call attended message. This is a custom message
     *
     * @param roomId
     * @param userJid    jid of the current user
     */
    fun sendCallAttendedMessage(roomId: String, userJid: String, callType: String) {
        // The call is marked answered before the message is sent, so later web-device ENDED, BUSY
        // and join ATTENDED entries for the local jid are handled as ordinary events, not carbon
        // ones.
        callAttended = true
        messagingClient?.sendCallAttendedMessage(roomId, userJid, callType)
    }

    /**
     * Sends call busy message. This is a custom message
     *
     * @param roomId
     * @param userJid    jid of the current user
     */
    fun sendCallBusyMessage(roomId: String, userJid: String, callType: String) {
        messagingClient?.sendCallBusyMessage(roomId, userJid, callType)
    }

    /**
     * Sends enables/disable video track to server to inform other call users
     *
     * @param enable boolean to check video is in enable/disable mode
     * @param userJid     userJid who involves in video conversion
     */
    fun sendCallConversion(enable: Boolean, userJid: String) {
        Logger.d(TAG, "#avcall#callswitch sendCallConversion: enable: $enable jid: $userJid")
        // Local video is switched first, then the request or its cancellation is sent for roomId,
        // which stays null until a room is known. Nothing is sent before messagingClient exists.
        callMediaManager?.setVideoEnabled(enable)
        if (enable) {
            messagingClient?.sendCallConversionMessage(roomId, userJid)
        } else {
            messagingClient?.sendCallConversionCancelMessage(roomId, userJid)
        }
    }

    /**
     * Sends enables/disable video track accept/decline response to server to inform other call users
     *
     * @param enable boolean to check video is in enable/disable mode
     * @param userJid     userJid who involves in video conversion response
     */
    fun sendCallConversionResponse(enable: Boolean, userJid: String) {
        Logger.d(TAG, "#avcall#callswitch sendCallConversionResponse: enable: $enable jid: $userJid")
        // Local video follows the accept or reject answer before that answer is sent to the other
        // users.
        callMediaManager!!.setVideoEnabled(enable)
        if (enable) {
            messagingClient?.sendCallConversionAcceptResponseMessage(roomId, userJid)
        } else {
            messagingClient?.sendCallConversionRejectResponseMessage(roomId, userJid)
        }
    }

    /**
     * Sends call ended message. This is a custom message
     *
     * @param roomId
     * @param userJid    jid of the current user
     */
    fun sendCallEndedMessage(roomId: String, userJid: String, callType: String) {
        messagingClient?.sendCallEndedMessage(roomId, userJid, callType)
    }

    /**
     * Sends call engaged message. This is a custom message
     *
     * @param roomId
     * @param userJid    jid of the current user
     */
    fun sendCallEngagedMessage(roomId: String, userJid: String, callType: String) {
        messagingClient?.sendCallEngagedMessage(roomId, userJid, callType)
        // After reporting that it is engaged, this client leaves the messaging room using its own
        // localId.
        messagingClient?.exitFromRoom(roomId, localId)
    }

    /**
     * Sends call received message. This is a custom message
     *
     * @param roomId
     * @param userJid    jid of the current user
     */
    fun sendCallReceivedMessage(roomId: String, userJid: String, callType: String) {
        messagingClient?.sendCallReceivedMessage(roomId, userJid, callType)
    }

    fun sendLastConnectionState(roomId: String, userJid: String, callType: String, toUser: String) {
        messagingClient?.sendLastConnectionState(roomId, userJid, callType, toUser)
    }

    fun sendOnHoldCallMessage(isOnHold: Boolean, audioMuted: Boolean, videoMuted: Boolean, userJid: String) {
        Logger.d(
                TAG,
                "#avcall sendOnHoldCallMessage isOnHold: $isOnHold audioMuted:$audioMuted videMuted:$videoMuted userJid: $userJid"
        )
        // Hold disables local audio, local video and every remote track. Resume re-enables each
        // local track only when the caller says it is not muted, but always re-enables the remote
        // tracks. Both branches need a PeerConnectionClient, since its map is passed with !!.
        if (isOnHold) {
            messagingClient?.sendOnCallHoldMessage(roomId, userJid)
            callMediaManager!!.setAudioEnabled(false)
            callMediaManager!!.setVideoEnabled(false)
            callMediaManager!!.setRemoteTracksEnabled(false, peerConnectionClient!!.peerConnectionMap)
        } else {
            messagingClient?.sendOnCallResumeMessage(roomId, userJid)
            if (!audioMuted) {
                callMediaManager!!.setAudioEnabled(true)
            }
            if (!videoMuted) {
                callMediaManager!!.setVideoEnabled(true)
            }
            callMediaManager!!.setRemoteTracksEnabled(true, peerConnectionClient!!.peerConnectionMap)
        }
    }

    /**
     * To send socket reconnection message to server to inform other call users
     */
    fun sendSocketReconnectionMessage(roomId: String, userJid: String, newSocketId: String?, oldSocketId: String?, callType: String) {
        messagingClient?.sendSocketReconnectionMessage(roomId, userJid, newSocketId, oldSocketId, callType)
    }

    /**
     * Logs the updated call status details
     */
    @Throws(JSONException::class)
    fun sendUpdatedCallStatus(oldSocketId: String, updatedSocketId: String, payload: JSONObject?) {
        Logger.d(TAG, "#avcall sendUpdatedCallStatus oldSocketId: $oldSocketId updatedSocketId: $updatedSocketId payload: $payload")
    }

    /**
     * This method will be called to toggle the video.
     *
     * @param isPaused indicate the video call is paused or not.
     * @param userJid  userJid who involves video status
     */
    fun sendVideoStatus(isPaused: Boolean, userJid: String) {
        Logger.d(TAG, "#avcall toggleVideoPause: isPaused: $isPaused jid: $userJid")
        // The status message is sent before the local capture source is stopped or restarted.
        messagingClient?.sendVideoStatusMessage(roomId, userJid, isPaused)
        if (isPaused) {
            callMediaManager?.stopVideoSource()
        } else {
            callMediaManager?.startVideoSource()
        }
    }

    /**
     * Start capturing for the video sources.
     * Get LocalVideoTrack and send localStream to frontend
     */
    fun startVideoCapture() {
        // Capture starts only for video calls with camera permission granted. Without permission
        // it only logs, and no local stream is reported.
        if (callMediaManager!!.isVideoCallEnabled()) {
            if (FlyExtensions.isPermissionAllowed(appContext, Manifest.permission.CAMERA)) {
                Logger.d(TAG, "#avcall #video startVideoCapture()")
                val track = callMediaManager!!.startAndGetLocalVideoTrack()
                track?.let {
                    rtcListener?.onLocalStream(it)
                }
            } else {
                Logger.e(TAG,"#avcall startVideoCapture() camera permission is not available")
            }
        }
    }

    /**
     * to swap the front facing and back facing cameras
     */
    fun switchCamera() {
        Logger.d(TAG, "#avcall switchCamera")
        // The listener gets true after any successful switch, whichever camera is now active, and
        // false on error.
        callMediaManager?.switchCamera(object : CameraVideoCapturer.CameraSwitchHandler {
            override fun onCameraSwitchDone(isFrontCamera: Boolean) {
                rtcListener?.onCameraSwitchDone(true)
            }
            override fun onCameraSwitchError(error: String?) {
                rtcListener?.onCameraSwitchDone(false)
            }
        })
    }

    /**
     * To Mute unmute the local audioTrack
     *
     * @param enabled true to unmute, false to mute the audio stream
     * @param userJid userJid who involves in mute/unmute call
     */
    fun toggleMic(enabled: Boolean, userJid: String) {
        Logger.d(TAG, "#avcall toggleMic enabled: $enabled userJid: $userJid")
        // The local track changes first; the matching mute or unmute message is then sent for
        // roomId.
        callMediaManager?.setAudioEnabled(enabled)
        if (!enabled) {
            messagingClient?.sendAudioMuteMessage(roomId, userJid)
        } else {
            messagingClient?.sendAudioUnMuteMessage(roomId, userJid)
        }
    }

    /**
     * To Mute unmute the local videoTrack
     *
     * @param enable true to unmute, false to mute the video stream
     * @param userJid     userJid who involves in mute/unmute call
     */
    fun toggleVideoMute(enable: Boolean, userJid: String) {
        Logger.d(TAG, "#avcall toggleVideoMute enabled: $enable userJid: $userJid")
        callMediaManager?.setVideoEnabled(enable)
        if (!enable) {
            messagingClient?.sendVideoMuteMessage(roomId, userJid)
        } else {
            messagingClient?.sendVideoUnMuteMessage(roomId, userJid)
        }
    }

    fun addJoinedUser(joinedUser: String, isVideoCall: Boolean) {
        // Registers one participant through the same helper init uses for the initial call users.
        Logger.v(TAG, "#avcall #joinCall addJoinedUser: $joinedUser")
        CallParticipantUtils.addParticipants(listOf(joinedUser), isVideoCall, currentUserJid)
    }

    /**
     * Posted by onSlowLink for one handle and runs after 60 s with no further slow_link from it.
     * It zeroes that handle's count. Only when every handle's count is zero and the bitrate is
     * below the maximum does it schedule the bitrate increase, 2 minutes later.
     */
    class SlowLinkCountResetRunnable(private val janusClient: JanusClient,
        private val handleId: BigInteger,
        private val jid: String): Runnable {

        override fun run() {
            Logger.i(TAG, "#avcall #slowlink SlowLinkCountResetRunnable executed " +
                            "for: $jid")
            janusClient.slowLinkCounts[handleId] = 0
            if(janusClient.slowLinkCounts.values.isNotEmpty()) {
                // forEach is inline, so this return leaves run() itself. Any handle that still has
                // slow links blocks the increase.
                janusClient.slowLinkCounts.values.forEach { noOfSlowLinks ->
                    if(noOfSlowLinks > 0) return
                }
            }
            if(janusClient.publisherBitrate < CallManager.maxVideoBitrate) {
                Logger.i(TAG, "#avcall #slowlink increasePublisherBitrateRunnable posted")
                janusClient.handler.postDelayed(janusClient.increaseBitrateRunnable,
                        janusClient.bitrateIncreaseDelay)
            }
        }
    }

    /**
     * The ICE callbacks pass CONNECTED, CLOSED and DISCONNECTED to onStatusChanged as the peer's
     * status.
     */
    companion object {
        const val TAG = "JanusClient"
        const val CONNECTING = 0
        const val CONNECTED = 1
        const val CLOSED = 3
        const val DISCONNECTED = 4
    }

}
