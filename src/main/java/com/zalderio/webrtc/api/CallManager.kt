package com.zalderio.webrtc.api

import android.Manifest
import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_PHONE_STATE
import android.Manifest.permission.RECORD_AUDIO
import android.app.Activity
import android.app.KeyguardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.media.AudioManager
import android.os.Build
import android.os.IBinder
import android.telephony.TelephonyManager
import android.view.WindowManager
import android.widget.Toast

import androidx.annotation.RequiresPermission
import androidx.lifecycle.ProcessLifecycleOwner

import com.zalderio.call.database.CallLogRoomDatabase
import com.zalderio.call.database.CallLogUtils
import com.zalderio.call.joincall.JoinCallListener
import com.zalderio.call.joincall.JoinCallViaLinkClient
import com.zalderio.call.utils.CallEventsManager
import com.zalderio.call.utils.CallMediaManager
import com.zalderio.call.utils.CallParticipantUtils
import com.zalderio.call.utils.DefaultVideoWidthHeightAdjuster
import com.zalderio.call.utils.GroupCallUtils
import com.zalderio.flycommons.FlyExtensions
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.Prefs
import com.zalderio.flycommons.SharedPreferenceManager
import com.zalderio.flycommons.TAG
import com.zalderio.flycommons.exception.FlyException
import com.zalderio.flynetwork.di.DaggerNetworkComponent
import com.zalderio.flynetwork.di.NetworkComponent
import com.zalderio.webrtc.CallAudioManager
import com.zalderio.webrtc.CallLifecycleListener
import com.zalderio.webrtc.Logger
import com.zalderio.webrtc.ProxyVideoSink
import com.zalderio.webrtc.R
import com.zalderio.webrtc.WebRtcCallService

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import org.webrtc.EglBase
import org.webrtc.PeerConnection

/**
 * A CallManager class provides all the public APIs related to call operations and maintains call
 * related data.
 */
object CallManager {

    lateinit var applicationContext: Context
        private set

    private var joinCallEnabled = false

    @JvmField
    var callEventsListener: CallEventsListener? = null

    @JvmField
    var missedCallListener: MissedCallListener? = null

    @JvmField
    var callHelper: CallHelper? = null

    @JvmField
    var callActivityClass: Class<*>? = null

    @JvmField
    var iceServers: List<PeerConnection.IceServer> = ArrayList()

    @JvmField
    var signalServerUrl: String? = null

    @JvmField
    var janusWebSocketServerUrl: String? = null

    @JvmField
    var currentUserId: String? = null

    @JvmField
    var localProxyVideoSink: ProxyVideoSink? = null

    @JvmStatic
    var rootEglBase: EglBase? = null

    @JvmStatic
    lateinit var networkComponent: NetworkComponent

    @JvmField
    var joinCallClient: JoinCallViaLinkClient? = null

    /**
     * Held in bits per second, not kbps. The default of 256_000 is 256 kbps. setMaxVideoBitrate
     * converts its kbps argument into this unit.
     */
    @JvmField
    var maxVideoBitrate: Int = 256_000

    @JvmField
    var minVideoBitrate: Int = 64_000

    @JvmField
    var maxCallUsersCount: Int = 8

    @JvmField
    var videoWidthHeightAdjuster: VideoWidthHeightAdjuster = DefaultVideoWidthHeightAdjuster

    var coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val serviceBound = AtomicBoolean(false)

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            LogMessage.i(TAG, "#avcall service connected")
        }

        override fun onServiceDisconnected(name: ComponentName) {
            LogMessage.i(TAG, "#avcall service disconnected")
        }
    }

    /**
     * Accept the incoming video call switch request and turn the call into a video call.
     *
     * @throws RuntimeException if the camera permission is not granted
     */
    @JvmStatic
    fun acceptVideoCallSwitchRequest() {
        Logger.d(TAG, "#avcall #callswitch acceptVideoCallSwitchRequest() ")
        // Checked before anything is sent, so a refusal leaves the call state unchanged.
        if (!FlyExtensions.isPermissionAllowed(applicationContext, Manifest.permission.CAMERA)) {
            Logger.e(TAG, "#avcall #callswitch Camera permission is not granted")
            throw RuntimeException("Camera permission is not granted")
        }
        // The acceptance is sent first, then the local state is switched to video with local and
        // remote video unmuted. Finally the speaker is chosen as the audio output.
        WebRtcCallService.sendCallAction(applicationContext, "CALL_REQUEST_RESPONSE", true)
        GroupCallUtils.setIsOnVideoCall(true)
        GroupCallUtils.isVideoMuted = false
        GroupCallUtils.setRemoteVideoMuted(GroupCallUtils.getEndCallerJid(), false)
        GroupCallUtils.setInComingConversionRequest(false)
        GroupCallUtils.setCallType("video")
        CallAudioManager.getInstance(applicationContext).setDefaultAudioDevice("Speaker Phone")
    }

    /**
     * Answer the current active incoming call.
     */
    @JvmStatic
    @RequiresPermission(
        allOf = [RECORD_AUDIO, CAMERA, READ_PHONE_STATE])
    fun answerCall(callActionListener: CallActionListener) {
        Logger.d(TAG, "#avcall  answerCall()")
        // && binds tighter than ||, so this reads as "audio call with audio permissions" or "video
        // call with video permissions". Any other call type, or missing permissions, falls through
        // to DENY_CALL.
        if (GroupCallUtils.getCallType() == "audio" &&
                isAudioCallPermissionsGranted() ||
                GroupCallUtils.getCallType() == "video" &&
                isVideoCallPermissionsGranted()) {
            WebRtcCallService.sendCallAction(applicationContext, "ANSWER_CALL")
            callActionListener.onResponse(true,FlyExtensions.getString(R.string.fly_info_action_success))
        } else {
            // If permissions are missing, the incoming call is rejected outright rather than left
            // ringing. The listener then receives false.
            WebRtcCallService.sendCallAction(applicationContext, "DENY_CALL")
            callActionListener.onResponse(false,FlyExtensions.getString(R.string.fly_error_call_permissions_not_granted))
        }
    }

    @JvmStatic
    fun bindCallService() {
        // compareAndSet makes repeated bind calls a no-op until unbindCallService runs, so only
        // one binding is held at a time.
        if (serviceBound.compareAndSet(false, true)) {
            applicationContext.bindService(
                Intent(
                    applicationContext,
                    WebRtcCallService::class.java
                ), serviceConnection, Context.BIND_AUTO_CREATE
            )
        }
    }

    @JvmStatic
    fun unbindCallService() {
        // Only unbinds if a bind was recorded. This avoids unbindService on a connection that was
        // never bound, which Android rejects with IllegalArgumentException.
        if (serviceBound.compareAndSet(true, false)) {
            applicationContext.unbindService(serviceConnection)
        }
    }

    /**
     * Cancel the call again action for the disconnected users.
     */
    @JvmStatic
    fun cancelCallAgain() {
        Logger.d(TAG, "#avcall cancelCallAgain() ")
        WebRtcCallService.sendCallAction(applicationContext, "CANCEL_CALL_AGAIN")
    }

    /**
     * Cancel the video call switch request in OneToOne call or group call. i.e. Cancels the camera
     * does not transmit and not receiving the local user video.
     */
    @JvmStatic
    fun cancelVideoCallSwitchRequest() {
        Logger.d(TAG, "#avcall #callswitch cancelVideoCallSwitchRequest() ")
        // Cancelling is the same as muting local video, and no listener is notified.
        muteVideo(true)
    }

    /**
     * Cleans up stored values for cleanUpJoinCallViaLink
     */
    @JvmStatic
    fun cleanUpJoinCallViaLink() {
        Logger.d(TAG, "#avcall #joinCall cleanUpJoinCallViaLink")
        // Clearing the flag switches muteAudio, muteVideo and startVideoCapture back to the call
        // service path.
        joinCallEnabled = false
        // Closes the client before detaching its listener and dropping the reference.
        joinCallClient?.close()
        joinCallClient?.setJoinCallListener(null)
        joinCallClient = null
        CallEventsManager.setJoinCallActionListener(null);
    }

    /**
     * Method to clear the State of [localProxyVideoSink] if present do its de-init on next
     * initialization
     */
    @JvmStatic
    internal fun clearLocalProxyVideoSink() {
        Logger.v(
            TAG,
            "#avcall  clearLocalProxySink(): $localProxyVideoSink " +
                    "hash: ${localProxyVideoSink.hashCode()} "
        )
        localProxyVideoSink = null
    }

    /**
     * Clear the TargetView set for the Local and Remote User SurfaceViewRenderer for releasing
     * during acitivty destroy.
     */
    @JvmStatic
    internal fun clearTargetViewForVideoSinks() {
        Logger.d(
            TAG,
            "#avcall #video clearTargetViewForVideoSinks() "
        )
        // Detaching render targets lets the views be released while the sinks remain alive.
        getLocalProxyVideoSink()?.setTarget(null)
        CallParticipantUtils.getParticipants().forEach {
            it.remoteVideoSink?.setTarget(null)
        }
    }

    /**
     * Configures the call activity to be shown over the lock screen and keep the screen on.
     *
     * @param activity CallActivity instance
     */
    @JvmStatic
    fun configureCallActivity(activity: Activity) {
        // From O_MR1 onward, these Activity methods replace the window flags used in the else
        // branch, where FLAG_SHOW_WHEN_LOCKED and FLAG_TURN_SCREEN_ON are deprecated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            activity.setShowWhenLocked(true)
            activity.setTurnScreenOn(true)
            // Ask the system to dismiss the keyguard for the call activity
            val keyguardManager = activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            keyguardManager.requestDismissKeyguard(activity, null)
            activity.window.addFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN or
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity
                .window
                .addFlags(
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                            WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                            WindowManager.LayoutParams.FLAG_FULLSCREEN or
                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        // Volume keys control the voice call stream
        activity.volumeControlStream =  AudioManager.STREAM_VOICE_CALL
    }

    /**
     * Decline the current active incoming call.
     */
    @JvmStatic
    fun declineCall() {
        Logger.d(TAG, "#avcall  declineCall()")
        WebRtcCallService.sendCallAction(applicationContext, "DENY_CALL")
    }

    /**
     * Decline the incoming video call switch request in OneToOne call or group call. i.e. You hide
     * the local user video in call.
     */
    @JvmStatic
    fun declineVideoCallSwitchRequest() {
        Logger.d(
            TAG,
            "#avcall #callswitch declineVideoCallSwitchRequest() "
        )
        // Sends the refusal and clears the pending request. The local user stays off video.
        WebRtcCallService.sendCallAction(
            applicationContext,
            "CALL_REQUEST_RESPONSE", false
        )
        GroupCallUtils.setInComingConversionRequest(false)
        GroupCallUtils.setIsOnVideoCall(false)
    }

    /**
     * Disconnect the current active call.
     */
    @JvmStatic
    fun disconnectCall(listener: CallActionListener? = null) {
        Logger.d(TAG, "#avcall  disconnectCall()")
        WebRtcCallService.sendCallAction(applicationContext, "LOCAL_HANGUP")
        // The listener is answered only once the close callback fires, not when LOCAL_HANGUP is
        // sent. The close listener is cleared after the first close, so it fires at most once.
        GroupCallUtils.setCloseListener(object : GroupCallUtils.CloseListener {
            override fun onClosed() {
                FlyExtensions.runOnUiThread {
                    listener?.onResponse(true, "")
                }
                GroupCallUtils.setCloseListener(null)
            }
        })
    }

    /**
     * Get the set of available audio devices.
     *
     * @return Return the set of audio devices.
     */
    @JvmStatic
    fun getAudioDevices(): Set<String> {
        val audioDevices = CallAudioManager.getInstance(applicationContext).getAudioDevices()
        Logger.d(
            TAG,
            "#avcall #audio getAudioDevices() count:  ${audioDevices.size}"
        )
        // The !! throws if the audio manager returns null.
        return audioDevices!!
    }

    /**
     * Getting the activity class used for the call screen.
     *
     * @return call activity class.
     */
    @JvmStatic
    fun getCallActivityClass(): Class<*> {
        Logger.d(TAG, "#avcall  getCallActivityClass()")
        // Throws if setCallActivityClass was never called.
        return callActivityClass!!
    }

    /**
     * Getting the call listener to call the call events.
     *
     * @return callListener object.
     */
    @JvmStatic
    fun getCallEventsListener(): CallEventsListener? {
        Logger.d(TAG, "#avcall  getCallEventsListener()")
        return callEventsListener
    }

    /**
     * Getting the call helper configurations.
     *
     * @return CallHelper as the output.
     */
    @JvmStatic
    fun getCallHelper(): CallHelper = callHelper!!

    /**
     * Get call link value.
     *
     * @return callLink.
     */
    @JvmStatic
    fun getCallLink():  String {
        return GroupCallUtils.callLink;
    }

    /**
     * Get the current caller user id.
     *
     * @return String as the output.
     */
    @JvmStatic
    fun getCurrentUserId(): String {
        Logger.v(TAG, "#avcall  getCurrentUserId: $currentUserId")
        // Falls back to the stored user jid when the field is null or blank. The !! below throws
        // if that stored value is also null.
        if (currentUserId == null || currentUserId!!.isBlank()) {
            val xmppUser: String? = SharedPreferenceManager.instance.getCurrentUserJid();
            currentUserId = xmppUser
        }
        return currentUserId!!
    }

    /**
     * Getting the ice server list.
     *
     * @return List<PeerConnection.IceServer> as the output.
     * @see IceServer
     */
    @JvmStatic
    fun getIceServers(): List<PeerConnection.IceServer> {
        // Loads the server list lazily on the first request while the list is empty. An empty
        // result will be fetched again on the next call.
        if (iceServers.isEmpty()) {
            iceServers = WebrtcUtils.getIceServers()
        }
        Logger.d(
            TAG,
            "#avcall  getIceServers() count: ${iceServers.size}"
        )
        return iceServers
    }

    /**
     * Getting Janus WebSocket server url for the application.
     *
     * @return String as janusWebSocketServerUrl.
     */
    @JvmStatic
    fun getJanusWebSocketServerUrl(): String {
        Logger.v(
            TAG,
            "#avcall  getJanusWebSocketServerUrl: $janusWebSocketServerUrl"
        )
        // The value comes from Prefs under "callRoutingServer", which setJanusWebSocketServerUrl
        // also writes. The field janusWebSocketServerUrl is only logged here and never returned.
        return Prefs.getString("callRoutingServer")
    }

    /**
     * Method to fetch the State of [localProxyVideoSink]
     */
    @JvmStatic
    fun getLocalProxyVideoSink(): ProxyVideoSink? {

        Logger.v(
            TAG,
            "#avcall  getLocalProxyVideoSink() "
        )
        return localProxyVideoSink
    }

    /**
     * Get the max call users count.
     *
     * @return max call user count.
     */
    @JvmStatic
    fun getMaxCallUsersCount(): Int {
        Logger.v(TAG, "#avcall getMaxCallUsersCount: $maxCallUsersCount")
        return maxCallUsersCount
    }

    /**
     * Get maximum video bitRate for the video call.
     *
     * @return max bit rate.
     */
    @JvmStatic
    fun getMaxVideoBitrate(): Int {
        Logger.v(TAG, "#avcall getMaxVideoBitrate: $maxVideoBitrate bps")
        return maxVideoBitrate
    }

    /**
     * Get minimum video bitRate for the video call.
     *
     * @return min bitRate.
     */
    @JvmStatic
    fun getMinVideoBitrate(): Int {
        Logger.v(TAG, "#avcall getMinVideoBitrate: $minVideoBitrate bps")
        return minVideoBitrate
    }

    /**
     * Getting the missed call listener.
     *
     * @return missedCallListener object.
     */
    @JvmStatic
    fun getMissedCallListener(): MissedCallListener? {
        Logger.d(TAG, "#avcall  getMissedCallListener()")
        return missedCallListener
    }

    /**
     * Get the [ProxyVideoSink] object of the particular userJid, or null if the participant is not
     * present
     *
     * @param userJid represent String of the user
     */
    @JvmStatic
    fun getRemoteProxyVideoSink(userJid: String): ProxyVideoSink? {
        Logger.v(
            TAG,
            "#avcall  getRemoteProxyVideoSink() for: $userJid"
        )
        val remoteProxyVideoSink: ProxyVideoSink? =
            CallParticipantUtils.getRemoteParticipant(userJid)?.remoteVideoSink;
        Logger.v(
            TAG,
            "#avcall  ProxyVideoSink() for: $userJid is $remoteProxyVideoSink"
        )
        return remoteProxyVideoSink;
    }

    /**
     * Getting the signal server url.
     *
     * @return String.
     */
    @JvmStatic
    fun getSignalServerUrl(): String {
        Logger.v(TAG, "#avcall  getSignalServerUrl: ${signalServerUrl}")
        // The value comes from Prefs under "signalServerDomain", which setSignalServerUrl also
        // writes. The field signalServerUrl is only logged.
        return Prefs.getString("signalServerDomain");
    }

    /**
     * Utility method to get the user name of any user jid
     *
     * @param userId - user jid to get name
     * @return String user name of user jid
     */
    @JvmStatic
    fun getUserName(userId: String): String {
        return GroupCallUtils.getUserName(userId);
    }

    /**
     * Get [videoWidthHeightAdjuster]
     *
     * @return [VideoWidthHeightAdjuster]
     */
    @JvmStatic
    fun getVideoWidthHeightAdjuster(): VideoWidthHeightAdjuster {
        Logger.v(
            TAG,
            "#avcall getVideoWidthHeightAdjuster"
        )
        return videoWidthHeightAdjuster
    }

    @JvmStatic
    fun init(context: Context) {
        // Keeps the application context rather than an Activity, so this singleton does not hold a
        // screen alive. It falls back to the given context if that is null.
        applicationContext = context.applicationContext ?: context
        Logger.d(TAG, "#avcall  init()")
        CallLogRoomDatabase.initDatabase(applicationContext)
        // Registers for process-wide foreground and background changes; init should run once.
        ProcessLifecycleOwner.get().lifecycle.addObserver(CallLifecycleListener())
        networkComponent = DaggerNetworkComponent
            .builder()
            .applicationContext(applicationContext)
            .build()
    }

    /**
     * Method to initialize the State of [localProxyVideoSink] if not present do init.
     */
    @JvmStatic
    internal fun initLocalProxyVideoSink() {
        Logger.v(
            TAG,
            "#avcall  initLocalProxyVideoSink() "
        )
        // Reuses the existing sink, so repeated calls keep the same instance until
        // clearLocalProxyVideoSink.
        if (localProxyVideoSink == null) {
            localProxyVideoSink = ProxyVideoSink()
        }
    }

    /**
     * Add additional users to the ongoing call session.
     *
     * @param jidList - Users jid list which user want to add.
     */
    @Throws(FlyException::class)
    @JvmStatic
    fun inviteUsersToOngoingCall(jidList: ArrayList<String>) {
        // An empty list throws before any call-state check.
        if (jidList.isEmpty()) {
            throw FlyException(FlyExtensions.getString(R.string.fly_error_users_jid_list_is_empty), 803);
        }
        Logger.d(TAG, "#avcall  inviteUsersToOngoingCall() ")
        if (GroupCallUtils.isOnGoingVideoCall() || GroupCallUtils.isOnGoingAudioCall()) {
            GroupCallUtils.setInvitedUsersList(jidList)
            WebRtcCallService.inviteUsersInOnGoingCall(applicationContext)
            CallLogUtils.updateInviteUserList(GroupCallUtils.getRoomId(), jidList);
        } else {
            Toast.makeText(
                applicationContext,
                FlyExtensions.getString(R.string.fly_info_you_are_not_in_any_ongoing_call),
                Toast.LENGTH_SHORT
            )
                .show()
        }
        // This flag is reset whether or not a call was ongoing.
        GroupCallUtils.setIsAddUsersToTheCall(false)
    }

    @JvmStatic
    fun isAudioCallPermissionsGranted(): Boolean {
        Logger.v(TAG, "#avcall  isAudioCallPermissionsGranted()")
        return (FlyExtensions.isPermissionAllowed(
                applicationContext,
                Manifest.permission.RECORD_AUDIO
            ) &&
                FlyExtensions.isPermissionAllowed(
                    applicationContext,
                    Manifest.permission.READ_PHONE_STATE
                ))
    }

    /**
     * Returns true if request to switch call from audio to video
     *
     * @return boolean is video requested.
     */

    @JvmStatic
    fun isCallConversionRequestAvailable(): Boolean {
        val isCallConversionRequestAvailable: Boolean =
            GroupCallUtils.isCallConversionRequestAvailable();
        Logger.d(
            TAG,
            "#avcall #callswitch isCallConversionRequestAvailable(): $isCallConversionRequestAvailable "
        );
        return isCallConversionRequestAvailable;
    }

    /**
     * Utility to get if call notification is muted
     *
     * @return boolean whether call notification is muted
     */

    @JvmStatic
    fun isCallNotificationMuted(): Boolean {
        val isCallNotificationMuted =
            SharedPreferenceManager.instance.getBoolean("IS_CALL_NOTIFICATION_MUTED")
        Logger.v(TAG, "#avcall  isCallNotificationMuted: $isCallNotificationMuted")
        return isCallNotificationMuted
    }

    /**
     * Utility to get if user is on telephony call
     *
     * @param context Context
     * @return boolean whether user is on telephony call or not
     */
    @JvmStatic
    fun isOnTelephonyCall(context: Context): Boolean {
        Logger.v(TAG, "#avcall#telephony  isOnTelephonyCall()")
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // From Android S onward, reading callState requires READ_PHONE_STATE. Without it, this
        // returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (FlyExtensions.isPermissionAllowed(
                    applicationContext,
                    READ_PHONE_STATE
                )
            ) {
                if (telephonyManager.callState == TelephonyManager.CALL_STATE_OFFHOOK) {
                    return true
                }
            } else {
                Logger.e(
                    TAG,
                    "#avcall#telephony READ_PHONE_STATE permission not available"
                )
            }
        } else {
            if (telephonyManager.callState == TelephonyManager.CALL_STATE_OFFHOOK) {
                return true
            }
        }
        return false
    }

    /**
     * Utility to get remote audio muted state of jid
     *
     * @param jid String jid of the remote user
     * @return boolean identified jid remote audio muted or not
     */
    @JvmStatic
    fun isRemoteAudioMuted(jid: String): Boolean {
        // An unknown jid reports as not muted.
        val remoteMuted: Boolean =
            CallParticipantUtils.getRemoteParticipant(jid)?.remoteAudioMuted ?: false
        Logger.d(
            TAG,
            "#avcall  isRemoteAudioMuted(): $remoteMuted"
        )
        return remoteMuted
    }

    /**
     * Utility to get remote video muted state of jid
     *
     * @param jid String jid of the remote user
     * @return boolean identified jid remote video muted or not
     */
    @JvmStatic
    fun isRemoteVideoMuted(jid: String): Boolean {
        val remoteVideoMuted: Boolean =
            CallParticipantUtils.getRemoteParticipant(jid)?.remoteVideoMuted ?: false
        Logger.d(
            TAG,
            "#avcall  isRemoteVideoMuted(): $remoteVideoMuted"
        )
        return remoteVideoMuted
    }

    /**
     * Utility to get remote video Paused state of jid
     *
     * @param jid String jid of the remote user
     * @return boolean identified jid remote video Paused or not
     */
    @JvmStatic
    fun isRemoteVideoPaused(jid: String): Boolean {
        // An unknown jid reports as not paused.
        val remoteVideoPaused: Boolean =
            CallParticipantUtils.getRemoteParticipant(jid)?.remoteVideoPaused ?: false
        Logger.d(
            TAG,
            "#avcall  isRemoteVideoMuted() : $remoteVideoPaused"
        )
        return remoteVideoPaused
    }

    @JvmStatic
    fun isVideoCallPermissionsGranted(): Boolean {
        Logger.v(TAG, "#avcall  isVideoCallPermissionsGranted()")
        return (FlyExtensions.isPermissionAllowed(
                applicationContext,
                Manifest.permission.RECORD_AUDIO
            ) &&
                FlyExtensions.isPermissionAllowed(applicationContext, Manifest.permission.CAMERA) &&
                FlyExtensions.isPermissionAllowed(
                    applicationContext,
                    Manifest.permission.READ_PHONE_STATE
                ))
    }

    /**
     * Join Call
     *
     * @param actionListener callback for action
     */
    @JvmStatic
    @Throws(Exception::class)
    fun joinCall(actionListener: JoinCallActionListener) {
        // setupJoinCallViaLink must run first. The listener is registered after joinCall is
        // triggered.
        if (!joinCallEnabled) {
            throw Exception(applicationContext.getString(R.string.fly_error_join_call_not_initialised))
        }
        joinCallClient?.joinCall();
        CallEventsManager.setJoinCallActionListener(actionListener);
    }

    /**
     * Make a call again for the disconnected users.
     */
    @JvmStatic
    fun makeCallAgain() {
        Logger.d(TAG, "#avcall makeCallAgain() ")
        GroupCallUtils.setCallStatus(getCurrentUserId(), "Calling...")
        GroupCallUtils.setIsCallAgain(false)
        WebRtcCallService.sendCallAction(applicationContext, "CALL_AGAIN")
    }

    /**
     * Make a group video call.
     *
     * @param jidList - List of user jids which are part of the group video call.
     * @param listener - result of group video call
     * @throws [FlyException] if the call server details are empty or empty invited user.
     */
    @Throws(FlyException::class)
    @JvmStatic
    fun makeGroupVideoCall(jidList: ArrayList<String>, groupId: String, listener: CallActionListener) {
        Logger.d(TAG, "#avcall  makeGroupVideoCall() ")
        if (jidList.isEmpty()) {
            throw FlyException(FlyExtensions.getString(R.string.fly_error_users_jid_list_is_empty), 803);
        } else if (getJanusWebSocketServerUrl().isBlank() ||
            getSignalServerUrl().isBlank() || getIceServers().isEmpty()) {
            throw FlyException(FlyExtensions.getString(R.string.fly_error_call_server_details_is_empty), 799);
        } else {
            // Missing permissions and missing connectivity are reported through the listener; only
            // invalid input and missing server settings throw.
            if (isVideoCallPermissionsGranted()) {
                if (FlyExtensions.isInternetAvailable(applicationContext)) {
                    GroupCallUtils.makeGroupCall(applicationContext, "video",
                        jidList, groupId
                    )
                    listener.onResponse(true, "");
                } else {
                    listener.onResponse(false, FlyExtensions.getString(R.string.fly_error_msg_no_internet));
                }
            } else {
                notifyMissingPermission(listener)
            }
        }
    }

    /**
     * Make a group voice call.
     *
     * @param jidList - List of user jids which are part of the group audio call.
     * @param listener - result of group audio call
     * @throws [FlyException] if the call server details are empty or empty invited user.
     */
    @Throws(FlyException::class)
    @JvmStatic
    fun makeGroupVoiceCall(jidList: ArrayList<String>, groupId: String, listener: CallActionListener) {
        Logger.d(TAG, "#avcall  makeGroupVoiceCall() ")
        if (jidList.isEmpty()) {
            throw FlyException(FlyExtensions.getString(R.string.fly_error_users_jid_list_is_empty), 803);
        } else if (getJanusWebSocketServerUrl().isBlank() ||
            getSignalServerUrl().isBlank() || getIceServers().isEmpty()) {
            throw FlyException(FlyExtensions.getString(R.string.fly_error_call_server_details_is_empty), 799);
        } else {
            // Audio calls require RECORD_AUDIO and READ_PHONE_STATE only, not CAMERA.
            if (isAudioCallPermissionsGranted()) {
                if (FlyExtensions.isInternetAvailable(applicationContext)) {
                    GroupCallUtils.makeGroupCall(applicationContext, "audio",
                        jidList, groupId
                    )
                    listener.onResponse(true, "");
                } else {
                    listener.onResponse(false, FlyExtensions.getString(R.string.fly_error_msg_no_internet))
                }
            } else {
                notifyMissingPermission(listener)
            }
        }
    }

    /**
     * Make one to one video call.
     *
     *
     * @param calleeJid - Uer jid who is going to receive the one to one video call.
     * @param listener - result of the video call
     * @throws [FlyException] if the call server details are empty or caller jid is empty.
     */
    @RequiresPermission(
        allOf = [RECORD_AUDIO, CAMERA, READ_PHONE_STATE])
    @JvmStatic
    @Throws(FlyException::class)
    fun makeVideoCall(calleeJid: String, listener: CallActionListener) {
        Logger.d(
            TAG,
            "#avcall  makeVideoCall():from: $currentUserId to: $calleeJid"
        )
        // When the field was never set, the stored user jid is loaded first, as in
        // getCurrentUserId, before the checks read the field.
        if (currentUserId.isNullOrBlank()) currentUserId = SharedPreferenceManager.instance.getCurrentUserJid()
        if (currentUserId.isNullOrEmpty() || calleeJid.isEmpty()) {
            throw FlyException(FlyExtensions.getString(R.string.fly_error_empty_caller_or_callee_jid), 799);
        } else if (currentUserId == calleeJid) {
            throw FlyException(FlyExtensions.getString(R.string.fly_error_called_jid_and_callee_jid_is_same), 799);
        } else if (getJanusWebSocketServerUrl().isBlank() ||
            getSignalServerUrl().isBlank() || getIceServers().isEmpty()) {
            throw FlyException(FlyExtensions.getString(R.string.fly_error_call_server_details_is_empty), 799);
        } else {
            if (isVideoCallPermissionsGranted()) {
                if (FlyExtensions.isInternetAvailable(applicationContext)) {
                    GroupCallUtils.makeCall(
                        getCurrentUserId(),
                        arrayListOf(calleeJid),
                        "video"
                    )
                    listener.onResponse(true, "");
                } else {
                    listener.onResponse(false, FlyExtensions.getString(R.string.fly_error_msg_no_internet));
                }
            } else {
                notifyMissingPermission(listener)
            }
        }
    }

    /**
     * Make one to one voice call.
     *
     * @param calleeJid - Uer jid who is going to receive the one to one voice call.
     * @param listener - result of the voice call
     * @throws [FlyException] if the call server details are empty or caller jid is empty.
     */

    @RequiresPermission(
        allOf = [RECORD_AUDIO, READ_PHONE_STATE])
    @JvmStatic
    @Throws(FlyException::class)
    fun makeVoiceCall(calleeJid: String, listener: CallActionListener) {
        Logger.d(
            TAG,
            "#avcall  makeVoiceCall():from: $currentUserId to: $calleeJid"
        )
        // Same order as makeVideoCall: user ids first, then self-call, then server settings, then
        // permissions, then connectivity.
        if (currentUserId.isNullOrBlank()) currentUserId = SharedPreferenceManager.instance.getCurrentUserJid()
        if (currentUserId.isNullOrEmpty() || calleeJid.isEmpty()) {
            throw FlyException(FlyExtensions.getString(R.string.fly_error_empty_caller_or_callee_jid), 799);
        } else if (currentUserId == calleeJid) {
            throw FlyException(FlyExtensions.getString(R.string.fly_error_called_jid_and_callee_jid_is_same), 799);
        } else if (getJanusWebSocketServerUrl().isBlank() ||
            getSignalServerUrl().isBlank() || getIceServers().isEmpty()) {
            throw FlyException(FlyExtensions.getString(R.string.fly_error_call_server_details_is_empty), 799);
        } else {
            if (isAudioCallPermissionsGranted()) {
                if (FlyExtensions.isInternetAvailable(applicationContext)) {
                    GroupCallUtils.makeCall(
                        getCurrentUserId(),
                        arrayListOf(calleeJid),
                        "audio"
                    )
                    listener.onResponse(true, "");
                } else {
                    listener.onResponse(false, FlyExtensions.getString(R.string.fly_error_msg_no_internet));
                }
            } else {
                notifyMissingPermission(listener)
            }
        }
    }

    /**
     * Mute or Un Mute user's audio stream.
     *
     * @param isMute - mute audio
     */
    @JvmStatic
    fun muteAudio(isMute: Boolean) {
        Logger.d(TAG, "#avcall  muteAudio: $isMute")
        // In join-via-link mode, the audio mute is routed to the link client instead of the call
        // service.
        if(!joinCallEnabled) {
            WebRtcCallService.sendCallAudioMuteAction(applicationContext, isMute)
        } else {
            joinCallClient?.muteAudio(isMute)
        }
    }

    /**
     * Mute Or UnMute the call notifications, you can unmute the notifications from the below API.
     *
     * @param mute unmute mute notification
     */
    @JvmStatic
    fun muteCallNotification(mute: Boolean) {
        Logger.v(TAG, "#avcall muteCallNotification: $mute")
        SharedPreferenceManager.instance.storeBoolean(
                "IS_CALL_NOTIFICATION_MUTED",
                mute
        )
    }

    /**
     * Mute Or UnMute the video.
     *
     * @param isMute - mute video
     * @param listener - notified when muted, or when the first camera frame is available on unmute
     */
    @JvmStatic
    fun muteVideo(isMute: Boolean, listener: CallActionListener? = null) {
        Logger.d(TAG, "#avcall  muteVideo: $isMute")
        if (isMute) {
            listener?.onResponse(true, "")
        } else {
            // On unmute, success is reported only when the camera delivers its first frame. The
            // frame listener removes itself so it fires once.
            CallMediaManager.getInstance().addCameraFrameListener(object: CallMediaManager.OnCameraFirstFrameListener {
                override fun onCameraFirstFrameAvailable() {
                    Logger.d(TAG, "#avcall #video onCameraFirstFrameAvailable")
                    listener?.onResponse(true, "")
                    CallMediaManager.getInstance().removeCameraFrameListener(this)
                }
            })
        }
        // In join-via-link mode the mute goes to the link client; otherwise it goes to the call
        // service for the local user.
        if(!joinCallEnabled) {
            WebRtcCallService.sendCallVideoMuteAction(
                    applicationContext,
                    isMute,
                    GroupCallUtils.getLocalUserJid()
            )
        } else {
            joinCallClient?.muteVideo(isMute)
        }
    }

    /**
     * Remove the listener to unsubscribe all the events like callEvents and socket related events.
     *
     * @param listener call event listener
     */
    @JvmStatic
    fun removeCallEventsListener(listener: CallEventsListener) {
        // Only the currently registered listener is removed; a different instance is ignored.
        if (listener == callEventsListener) {
            Logger.d(TAG, "#avcall  removeCallEventsListener() success")
            callEventsListener = null
            CallEventsManager.removeListener()
        } else {
            Logger.d(TAG, "#avcall  removeCallEventsListener() failure")
        }
    }

    /**
     * Request for video call switch in OneToOne call or group call.
     */
    @JvmStatic
    fun requestVideoCallSwitch() {
        Logger.d(
            TAG,
            "#avcall #callswitch requestVideoCallSwitch() "
        )
        if (isVideoCallPermissionsGranted()) {
            muteVideo(false)
        } else {
            Logger.e(
                TAG,
                "Video call permissions are not granted"
            )
        }
    }

    /**
     * Notify the call service that the call permissions were denied.
     */
    @JvmStatic
    fun sendCallPermissionDenied() {
        Logger.d(TAG, "#avcall sendCallPermissionDenied() ")
        WebRtcCallService.sendCallAction(
                applicationContext,
                "PERMISSION_DENIED"
        )
    }

    /**
     * Set the desired audio device.
     *
     * @param device audio device - Speaker Phone,Telephony,blue tooth.
     */
    @JvmStatic
    fun setAudioDevice(device: String) {
        Logger.d(TAG, "#avcall  setAudioDevice: $device")
        CallAudioManager.getInstance(applicationContext)
            .selectAudioDevice(device)
    }

    /**
     * Setting the callActivity status.
     *
     * @param callActivity activity which is used for intent call
     */
    @JvmStatic
    fun setCallActivityClass(callActivity: Class<*>) {
        Logger.d(TAG, "#avcall  setCallActivityClass()")
        callActivityClass = callActivity;
    }

    /**
     * Set the call events listener to get all call events like ringing, progress, media and hang up
     * etc.
     *
     * @param listener CallEventsListener
     */
    @JvmStatic
    fun setCallEventsListener(listener: CallEventsListener) {
        Logger.d(TAG, "#avcall  setCallEventsListener()")
        callEventsListener = listener
        CallEventsManager.setupListener(listener)
    }

    /**
     * Setting the call helper status.
     *
     * @param helper CallHelper server helper
     */
    @JvmStatic
    fun setCallHelper(helper: CallHelper) {
        Logger.d(TAG, "#avcall  setCallHelper()")
        callHelper = helper
    }

    /**
     * Method to initialise the the current user id.
     *
     * @param currentUserId User Jid
     */
    @Deprecated("This value will be formed internally")
    @JvmStatic
    fun setCurrentUserId(currentUserId: String) {
        Logger.v(TAG, "#avcall  setCurrentUserId: $currentUserId")
        CallManager.currentUserId = currentUserId
    }

    /**
     * Set ice server list for the call
     *
     * @param iceServerList List<org.webrtc.PeerConnection.IceServer> A list of ice which we want to
     *   add in the call.
     */
    @Deprecated("This list will be formed internally")
    @JvmStatic
    fun setIceServers(iceServerList: List<PeerConnection.IceServer>) {
        Logger.d(
            TAG,
            "#avcall  setIceServers() count: ${iceServerList.size}"
        )
        iceServers = iceServerList
    }

    /**
     * Initialise the janus WebSocket server url.
     *
     * @param url Janus web socket server url
     */
    @Deprecated("This value will be formed internally")
    @JvmStatic
    fun setJanusWebSocketServerUrl(url: String) {
        Logger.v(TAG, "#avcall setJanusWebSocketServerUrl: $url")
        janusWebSocketServerUrl = url
        // Persisted so that getJanusWebSocketServerUrl, which reads Prefs, can see it after a
        // process restart.
        Prefs.save("callRoutingServer", url)
    }

    /**
     * Setup join call events listener
     *
     * @param joinCallListener JoinCallListener
     */
    @JvmStatic
    @Throws(Exception::class)
    fun setJoinCallEventsListener(joinCallListener: JoinCallListener?) {
        if(!joinCallEnabled) {
            throw Exception(applicationContext.getString(R.string.fly_error_join_call_not_initialised))
        }
        joinCallClient?.setJoinCallListener(joinCallListener)
    }

    /**
     * Set the max call users count.
     *
     * @param usersCount - max number of users in a call, must be positive
     */
    @JvmStatic
    fun setMaxCallUsersCount(usersCount: Int) {
        Logger.v(TAG, "#avcall setMaxCallUsersCount: $usersCount")
        // Zero or negative counts throw IllegalArgumentException and leave the old value.
        require(usersCount > 0) { "Invalid MaximumCallUsersCount: $usersCount" }
        maxCallUsersCount = usersCount
    }

    /**
     * Set the max video bitRate for the video call.
     *
     * @param bitrateInKbps - max bit rate value
     */
    @JvmStatic
    fun setMaxVideoBitrate(bitrateInKbps: Int) {
        Logger.v(
            TAG,
            "#avcall setMaxVideoBitrate: $bitrateInKbps kbps"
        )
        require(bitrateInKbps > 0) { "Invalid MaxVideoBitrate: $bitrateInKbps" }
        // The input is in kbps and the stored value is in bits per second. For example, 512
        // becomes 512_000. The product must fit in an Int, so the input can be at most 2_147_483.
        maxVideoBitrate = bitrateInKbps * 1000
    }

    /**
     * Set the min video bitRate for the video call.
     *
     * @param bitrateInKbps - min bit rate value
     */
    @JvmStatic
    fun setMinVideoBitrate(bitrateInKbps: Int) {
        Logger.v(
            TAG,
            "#avcall setMinVideoBitrate: $bitrateInKbps kbps"
        )
        require(bitrateInKbps > 0) { "Invalid MinVideoBitrate: $bitrateInKbps" }
        // The stored value is in bits per second, so 64 kbps becomes 64_000. The input must be at
        // most 2_147_483 so the product fits in an Int. Nothing here checks it against
        // maxVideoBitrate.
        minVideoBitrate = bitrateInKbps * 1000
    }

    /**
     * Set the missed call listener.
     *
     * @param listenerMissed - To listen the missed call events
     */
    @JvmStatic
    fun setMissedCallListener(listenerMissed: MissedCallListener) {
        Logger.d(TAG, "#avcall  setMissedCallListener()")
        missedCallListener = listenerMissed;
    }

    /**
     * Set the signal server url.
     *
     * @param url Signal server url
     */
    @Deprecated("This value will be formed internally")
    @JvmStatic
    fun setSignalServerUrl(url: String) {
        Logger.v(TAG, "#avcall  setSignalServerUrl: $url")
        signalServerUrl = url
        // Persisted so that getSignalServerUrl, which reads Prefs, can return it.
        Prefs.save("signalServerDomain", url)
    }

    /**
     * Set [videoWidthHeightAdjuster]
     */
    @JvmStatic
    fun setVideoWidthHeightAdjuster(videoWidthHeightAdjuster: VideoWidthHeightAdjuster) {
        Logger.v(
            TAG,
            "#avcall setVideoWidthHeightAdjuster"
        )
        this.videoWidthHeightAdjuster = videoWidthHeightAdjuster
    }

    /**
     * Setting up join call via link. Must set before calling any joinCall APIs.
     */
    @JvmStatic
    fun setupJoinCallViaLink() {
        Logger.d(TAG, "#avcall setupJoinCallViaLink")
        // From here on, mute and video capture calls are routed to the link client instead of
        // WebRtcCallService.
        joinCallEnabled = true
        joinCallClient = JoinCallViaLinkClient()
    }

    /**
     * Start the local video capture for the ongoing call.
     */
    @RequiresPermission(Manifest.permission.CAMERA)
    @JvmStatic
    fun startVideoCapture() {
        Logger.d(TAG, "#avcall  startVideoCapture() ")
        // Join-via-link mode takes priority. Otherwise capture starts only during an ongoing audio
        // or video call, and only an error is logged if no call is active.
        if(joinCallEnabled) {
            joinCallClient?.startVideo()
        } else if (GroupCallUtils.isOnGoingVideoCall() || GroupCallUtils.isOnGoingAudioCall()) {
            WebRtcCallService.startVideoCapture(applicationContext)
        } else {
            Logger.e(
                applicationContext.getString(
                    R.string.fly_error_start_video_capture
                )
            )
        }
    }

    /**
     * Subscribe call events
     *
     * @param callLink to join a webRTC room
     * @param userName User name for identify which user joined
     */
    @JvmStatic
    fun subscribeCallEvents(
        callLink: String,
        userName: String,
        actionListener: JoinCallActionListener
    ) {

        // Reads the field directly; a null or empty currentUserId is rejected here.
        if ((currentUserId ?: "").length <= 0) {
            throw IllegalStateException(
                applicationContext.getString(
                    R.string.fly_error_current_user_Id_not_found
                )
            )
        }

        if(!joinCallEnabled) {
            throw IllegalStateException(
                applicationContext.getString(
                    R.string.fly_error_join_call_not_initialised
                )
            )
        }

        if (callLink.length <= 0) {
            throw IllegalStateException(
                applicationContext.getString(
                    R.string.fly_error_in_call_link
                )
            )
        }
        // The link is stored before subscribing, so getCallLink returns it even if the client is
        // null.
        GroupCallUtils.callLink = callLink
        // The !! is safe here because of the emptiness check at the top.
        joinCallClient?.subscribeRoom(callLink, currentUserId!!, userName, actionListener)
    }

    /**
     * To switch between camera any time during any video call.
     */
    @JvmStatic
    fun switchCamera() {
        Logger.d(TAG, "#avcall  switchCamera() ")
        WebRtcCallService.sendCallAction(applicationContext, "SWITCH_CAMERA")
    }

    /**
     * Reports only the first missing permission, checked in the order RECORD_AUDIO,
     * READ_PHONE_STATE, CAMERA. If all are granted, the listener is not called at all.
     */
    private fun notifyMissingPermission(listener: CallActionListener) {
        if (!FlyExtensions.isPermissionAllowed(
                applicationContext,
                Manifest.permission.RECORD_AUDIO
            )
        ) {
            var response: String = FlyExtensions.getString(R.string.fly_info_permission_not_granted);
            listener.onResponse(false, String.format(response, Manifest.permission.RECORD_AUDIO))
        } else if (!FlyExtensions.isPermissionAllowed(
                applicationContext,
                Manifest.permission.READ_PHONE_STATE
            )
        ) {
            var response: String = FlyExtensions.getString(R.string.fly_info_permission_not_granted);
            listener.onResponse(false, String.format(response, Manifest.permission.READ_PHONE_STATE))
        } else if (!FlyExtensions.isPermissionAllowed(
                applicationContext,
                Manifest.permission.CAMERA
            )
        ) {
            var response: String = FlyExtensions.getString(R.string.fly_info_permission_not_granted);
            listener.onResponse(false, String.format(response, Manifest.permission.CAMERA))
        }
    }
}
