/*
 * Lets a user join a group call from a call link. subscribeRoom looks up the room over the network
 * and subscribes to it on the signalling socket, then joinCall sends a CALLING message to the
 * peers gathered so far. Socket events arrive through messageListener and update joinedUsers, a
 * list of user JIDs whose changes are pushed to the JoinCallListener on the UI thread. Mute and
 * local video calls go to CallMediaManager and mirror their state into GroupCallUtils. close tears
 * everything down, unless joinCall has already flagged the call as joined via link.
 */
package com.zalderio.call.joincall

import android.content.Context
import com.zalderio.call.utils.CallMediaManager
import com.zalderio.call.utils.CallParticipantUtils
import com.zalderio.call.utils.GroupCallUtils
import com.zalderio.flycommons.Error
import com.zalderio.flycommons.FlyUtils
import com.zalderio.flycommons.runOnUiThread
import com.zalderio.webrtc.Logger
import com.zalderio.webrtc.MessagingClient
import com.zalderio.webrtc.PeerConnectionParameters
import com.zalderio.webrtc.WebRtcCallService
import com.zalderio.webrtc.api.CallManager
import com.zalderio.webrtc.api.JoinCallActionListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class JoinCallViaLinkClient {

    private val callMediaManager: CallMediaManager = CallMediaManager.getInstance()
    private val appContext: Context = CallManager.applicationContext
    /**
     * The IO dispatcher runs the room lookup; SupervisorJob keeps one failed launch from
     * cancelling the whole scope, which only close cancels.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    // Set once subscribeRoom() has been called; joinCall() requires it
    private var subscribed = false
    /**
     * Assigned and connected in init, so it exists before any subscribeRoom call uses it.
     */
    private val messagingClient: MessagingClient?
    private var roomId : String? = null
    private var joinCallListener : JoinCallListener? = null
    /**
     * User JIDs in the room; the listener receives this same list, not a copy, so its contents
     * change under later events.
     */
    private val joinedUsers = arrayListOf<String>()

    companion object {
        const val TAG = "JoinCallViaLinkClient"
    }

    /**
     * Routes socket events to the handlers below; created and join events are ignored.
     */
    private val messageListener: MessagingClient.MessageListener = object : MessagingClient.MessageListener {

        override fun onCreatedListener(jsonObject: JSONObject) {}
        override fun onJoinListener(jsonObject: JSONObject) {}

        override fun onJoinedListener(jsonObject: JSONObject) {
            handleJoined(jsonObject)
        }

        override fun onSubscribed(data: JSONObject) {
            handleSubscribed(data)
        }

        override fun onExit(jsonObject: JSONObject) {
            logExit(jsonObject)
        }

        override fun onMessageReceived(jsonObject: JSONObject) {
            handleMessage(jsonObject)
        }

        override fun onFailure(data: JSONObject) {
            Logger.d(TAG, "#avcall onFailure: $data")
            val errorCode = data.getInt("errorCode")
            // Only two known codes map to their own Error; a code equal to CALL_ENDED_ALREADY.code
            // gives that error, and any other code gives INTERNAL_SERVER_ERROR.
            val error: Error = when (errorCode) {
                Error.MAX_USERS_REACHED.code -> Error.MAX_USERS_REACHED
                Error.CALL_ENDED_ALREADY.code -> Error.CALL_ENDED_ALREADY
                else -> Error.INTERNAL_SERVER_ERROR
            }
            runOnUiThread { joinCallListener?.onError(error) }
        }

        override fun onSocketIdEvent(socketId: String) {
            Logger.d(TAG, "#avcall#joinCall onSocketIdEvent: $socketId")
        }
    }

    init {
        Logger.i(TAG, "#avcall#joinCall  init")
        CallMediaManager.getInstance().init(PeerConnectionParameters.getDefaultParameters())
        messagingClient = MessagingClient.getInstance(CallManager.getSignalServerUrl())
        // The listener is set before connect so that events raised by the connection reach it.
        messagingClient!!.setMessageListener(messageListener)
        messagingClient!!.connect()
    }

    private fun handleJoined(obj: JSONObject) {
        Logger.d(TAG, "#avcall#joinCall joined: $obj")
        try {
            val socket = obj.getString("id")
            val userJID = obj.getString("jid")
            val status = obj.getString("status")
            // Room info is updated even on a repeat join; only a JID not yet listed triggers a
            // users update.
            CallParticipantUtils.updateRoomUsersInfo(userJID, socket, "", status, false)
            if (!joinedUsers.contains(userJID)) {
                joinedUsers.add(userJID)
                runOnUiThread { joinCallListener?.onUsersUpdated(joinedUsers) }
            } else Logger.d(TAG, "#avcall#joinCall user seems to be rejoined: $obj")
        } catch (e: JSONException) {
            Logger.e(TAG, "#avcall#joinCall : ", e)
        }
    }

    private fun handleMessage(obj: JSONObject) {
        try {
            val from = obj.getString("from")
            val type = obj.getString("type")
            // optString does not throw when room is absent, unlike from and type, whose absence
            // sends the whole message to the catch.
            val room: String = obj.optString("room")
            // Only ENDED changes state; the other types are just logged.
            when (type) {
                "ATTENDED" -> Logger.d(TAG, "handleAttended $obj")
                "BUSY" -> Logger.d(TAG, "handleBusy $obj")
                "ENDED" -> handleCallEnded(room, obj)
                "exit" -> logExit(obj)
                else -> Logger.e(TAG, "#avcall#joinCall Unknown socketIO event type: $type from $from")
            }
        } catch (e: JSONException) {
            Logger.e(TAG, "#avcall#joinCall : ", e)
        }
    }

    private fun handleSubscribed(obj: JSONObject) {
        Logger.d(TAG, "#avcall#joinCall subscribed: ${obj}")
        val subscribers = obj.optJSONArray("peers")
        Logger.d(TAG, "#avcall#joinCall subscribed peers: ${subscribers?.length()}")
        // Peers are appended as listed, without the contains check handleJoined uses; with no
        // peers, neither listener callback fires.
        if (subscribers != null && subscribers.length() > 0) {
            val len = subscribers.length()
            var i = 0
            while (i < len) {
                val userJid = subscribers.getJSONObject(i).getString("jid")
                joinedUsers.add(userJid)
                i++
            }
            runOnUiThread {
                joinCallListener?.onSubscribeSuccess()
                joinCallListener?.onUsersUpdated(joinedUsers)
            }
        } else Logger.e("no users on the call")
    }

    private fun logExit(obj: JSONObject) {
        val oldRoomId = GroupCallUtils.getRoomId()
        Logger.d(TAG, "#avcall#joinCall exit: $obj old roomId: $oldRoomId")
    }

    private fun handleCallEnded(room: String, json: JSONObject) {
        Logger.v(TAG, "handleCallEnded: $json room: $room")
        try {
            val payload = json.getJSONObject("payload")
            val userJid = payload.getString("userJid")
            // ENDED carries the leaving user in payload.userJid; removing a JID that is not listed
            // leaves the list unchanged but still notifies.
            joinedUsers.remove(userJid)
            runOnUiThread { joinCallListener?.onUsersUpdated(joinedUsers) }
        } catch (e: JSONException) {
            Logger.e(TAG, "#avcall#joinCall handleCallEnded: ", e)
        }
    }

    fun close() {
        Logger.d(TAG, "#avcall#joinCall close")
        // joinCall sets isCallJoinedViaLink, so once a call is joined this does nothing and the
        // socket, media and scope stay alive.
        if (!GroupCallUtils.isCallJoinedViaLink) {
            callMediaManager.close()
            // Exit is sent before the client is closed; roomId may still be null if no lookup
            // succeeded.
            messagingClient?.exitFromRoom(roomId, null)
            messagingClient?.close()
            joinedUsers.clear()
            // Once cancelled, coroutines launched later by subscribeRoom are cancelled before
            // their bodies run.
            scope.cancel()
            GroupCallUtils.clearCallData()
            joinCallListener = null
        } else {
            Logger.d(TAG, "#avcall#joinCall skip closing since user joined call via link ")
        }
    }

    fun joinCall() {
        // subscribed only shows that subscribeRoom was called; the lookup may still be pending or
        // may have failed.
        if(subscribed) {
            Logger.d(TAG, "#avcall#joinCall joinCallViaLink")
            GroupCallUtils.isCallJoinedViaLink = true
            // A muted video gives audio, otherwise video; the CALLING message carries the room id
            // and every JID in joinedUsers.
            val callType = if (!GroupCallUtils.isVideoMuted) "video" else "audio"
            WebRtcCallService.sendCallMessage(appContext, CallManager.getCurrentUserId(), callType, "CALLING", roomId, "onetomany", "", joinedUsers, FlyUtils.currentTime, false)
        } else {
            Logger.e(TAG, "#avcall#joinCall call the subscribeRoom() method first and then try to join")
        }
    }

    fun muteAudio(muted : Boolean) {
        Logger.e(TAG, "#avcall#joinCall muteAudio muted: $muted")
        // Muting disables the track, hence the inverted flag.
        callMediaManager.setAudioEnabled(!muted)
        GroupCallUtils.isAudioMuted = muted
    }

    fun muteVideo(muted : Boolean) {
        Logger.e(TAG, "#avcall#joinCall muteVideo muted: $muted")
        callMediaManager.setVideoEnabled(!muted)
        GroupCallUtils.isVideoMuted = muted
        // Muting also stops the capture source; unmuting restarts it.
        if(muted) {
            callMediaManager.stopVideoSource()
        } else callMediaManager.startVideoSource()
    }

    fun startVideo() {
        if(CallManager.isVideoCallPermissionsGranted()) {
            // The track may be null; it is passed to onLocalTrack unchanged.
            val videoTrack = callMediaManager.startAndGetLocalVideoTrack()
            Logger.d(TAG, "#avcall#joinCall onLocalVideoTrack: ${videoTrack?.id()}")
            callMediaManager.setVideoEnabled(true)
            runOnUiThread { joinCallListener?.onLocalTrack(videoTrack) }
        } else {
            Logger.e(TAG, "#avcall#joinCall startVideo: permissions not granted")
        }
    }

    fun subscribeRoom(callLink: String, userJid: String, userName: String, actionListener: JoinCallActionListener) {
        // The flag is raised before the lookup starts, not when it succeeds.
        subscribed = true
        GroupCallUtils.putUserName(userJid, userName)
        scope.launch {
            // Runs on the IO dispatcher; each outcome is handed to actionListener on the UI
            // thread.
            val response = CallManager.networkComponent.provideAuthApiCalls().getRoomDetails(callLink)
            when (response.status) {
                200 -> {
                    // onSuccess is posted before roomId is assigned and before the socket
                    // subscribe, whose answer arrives later through onSubscribed.
                    runOnUiThread { actionListener.onSuccess() }
                    roomId = response.data?.roomId
                    Logger.d(TAG, "#avcall#joinCall  api response:200 room: $roomId")
                    messagingClient?.subscribeRoom(roomId!!, callLink, userJid, userName)
                }
                // 400 means the link is invalid; any status other than 200 or 400 becomes an
                // internal server error.
                400 -> {
                    Logger.d(TAG, "#avcall#joinCall joinCallViaLink api response 400 message: ${response.message}")
                    runOnUiThread { actionListener.onFailure(Error.INVALID_CALL_LINK) }
                }
                else -> {
                    Logger.e(TAG, "#avcall#joinCall joinCallViaLink api response not 200")
                    runOnUiThread { actionListener.onFailure(Error.INTERNAL_SERVER_ERROR) }
                }
            }
        }
    }

    /**
     * Passing null detaches the listener; events that arrive meanwhile are dropped by the
     * null-safe calls.
     */
    fun setJoinCallListener(joinCallListener: JoinCallListener?) {
        this.joinCallListener = joinCallListener
    }
}
