/*
 * Runs a single audio or video call inside an Android Service. Commands arrive as Intents, mostly
 * from the companion helpers that call startService. They are queued onto a private HandlerThread,
 * where handleIntent dispatches on the "extra_action" string. The JanusClient built by
 * initOrJoinRoom reports back through the RtcListener callbacks, which update the shared per-call
 * state in GroupCallUtils and push UI events to the main thread through CallEventsManager. Timeout
 * Runnables are posted on the same handler and removed in disconnectCall, which tears the call
 * down once and ends with stopSelf. Binding changes the foreground state: onUnbind shows a
 * notification, and onBind or onRebind hide it.
 */
package com.zalderio.webrtc

import android.Manifest
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.hardware.camera2.CameraManager
import android.net.ConnectivityManager
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.PowerManager
import android.os.SystemClock
import android.support.v4.media.session.MediaSessionCompat
import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import android.widget.Toast
import com.zalderio.call.database.CallLogUtils
import com.zalderio.call.janusvideoroom.JanusClient
import com.zalderio.call.utils.CallMediaManager
import com.zalderio.call.utils.CallEventsManager
import com.zalderio.call.utils.CallNotificationHelper
import com.zalderio.call.utils.CallParticipantUtils
import com.zalderio.call.utils.CallTimeFormatter
import com.zalderio.call.utils.GroupCallUtils
import com.zalderio.flycommons.FlyExtensions
import com.zalderio.flycommons.FlyUtils
import com.zalderio.flycommons.PendingIntentHelper
import com.zalderio.webrtc.api.CallManager
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import org.webrtc.EglBase
import org.webrtc.VideoTrack

/**
 * Performs longer calling service background tasks off main thread and This
 * service manages WebRTC Calls.
 */
class WebRtcCallService : Service(), RtcListener {

    /**
     * Attached only to the validated CALLING coroutine. A throwable escaping handleCallingMessage
     * there is logged and ends the whole call through disconnectCall, so a failed validation does
     * not leave a half-built call behind.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
        Logger.e(FlyExtensions.getTAG(this@WebRtcCallService), "#avcall : $throwable")
        disconnectCall()
    }

    /**
     * The SupervisorJob keeps one failing child from cancelling the others. The default IO
     * dispatcher is replaced by the handler dispatcher at the one launch site. onDestroy cancels
     * the scope, so a validation that is still pending stops when the service dies.
     */
    private val callScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Lets disconnectCall run its teardown exactly once. compareAndSet(false, true) succeeds only
     * for the first caller. SHOW_CALL_UI and the link-join path in handleCallingMessage set it
     * back to false for a new call. onRemoteStreamAdded and REMOTE_HANGUP read it so that events
     * arriving after teardown attach no sinks and post no missed-call notices.
     */
    private val isDisconnecting = AtomicBoolean(false)

    /**
     * Claimed with compareAndSet in handleCallingMessage, so only the first CALLING message that
     * finds the user free starts a call. A duplicate CALLING for the same or another room is
     * dropped until disconnectCall clears the flag.
     */
    private val isConnecting = AtomicBoolean(false)

    private val isStarting = AtomicBoolean(false)

    /**
     * One binder is shared by every bind. Clients reach this instance through LocalBinder.service
     * instead of going through intents.
     */
    private val localBinder = LocalBinder()

    /**
     * Starts as one-to-one. SHOW_CALL_UI overwrites it from the "call_mode" extra, and an absent
     * extra gives an empty string. INVITE_USERS and link joins force "onetomany". The value is
     * copied into notifications, call logs and outgoing call messages.
     */
    private var callMode: String = "onetoone"

    /**
     * The participant list this service keeps for notifications, the call activity and
     * JanusClient. For an incoming call the caller is inserted at index 0. For an outgoing call
     * the local jid is appended at the end.
     */
    private var callUsers: ArrayList<String> = ArrayList()

    /**
     * Updates the call duration every second while the call is connected.
     */
    private val updateTimerThread: Runnable = object : Runnable {
        // Elapsed time is measured on the same uptime clock used to set callStartTime. For
        // example, a start at uptime 100000 and a tick at 165000 give 65000 ms, which is formatted
        // into callDuration and pushed to the notification.
        override fun run() {
            val start = SystemClock.uptimeMillis()
            timeInMilliseconds = start - GroupCallUtils.callStartTime
            callDuration = CallTimeFormatter.getFormattedCallDurationTime(timeInMilliseconds)
            updateNotification()
            // The runnable reschedules itself about once a second for as long as the call lasts.
            // Only disconnectCall, or onDestroy clearing the whole queue, stops it.
            mServiceHandler!!.postDelayed(this, 1000)
        }
    }

    /**
     * Runs when an outgoing call is not connected in time.
     */
    private val callTimeoutRunnable = Runnable {
        // Posted 30 s after the calling message goes out and removed when the first remote user
        // connects. It only stops the caller tone and reports the timeout status; it does not
        // disconnect. onRebind replays the same status to a UI that binds later.
        CallAudioManager.getInstance(this).stopCallerTone()
        GroupCallUtils.setCallStatus(GroupCallUtils.getLocalUserJid(), "Outgoing call timeout")
        broadcastCallStatus(GroupCallUtils.getLocalUserJid(), "Outgoing call timeout")
    }

    /**
     * Runs when invited users have not joined in time.
     */
    private val inviteUsersTimeoutRunnable = Runnable {
        // Loops over a copy of the invited list, so changes made while a user is handled cannot
        // disturb the iteration. Every invitee still not "Connected" when the 30 s invite timeout
        // fires is treated as having left.
        for (userJid in ArrayList(GroupCallUtils.getInvitedUsersList())) {
            if (GroupCallUtils.getCallStatus(userJid) != "Connected") {
                handleUserLeft(userJid)
            }
        }
    }

    /**
     * Runs when the calling message has not been acknowledged in time.
     */
    private val callingStatusTimeoutRunnable = Runnable {
        // Posted 10 s after the first CALLING message and removed by onCallAcknowledged. It does
        // not repost itself, so each sendCallingMessage yields at most one resend.
        sendCallMessage("CALLING")
    }

    /**
     * Runs when the incoming call was not confirmed as available in time.
     */
    private val userAckRunnable = Runnable {
        // Posted for 20 s when SHOW_CALL_UI sets up an incoming call. onUserAvailable removes it.
        // If the availability callback never arrives, the call is torn down.
        disconnectCall()
    }

    /**
     * Runs when the local user stays disconnected.
     */
    private val reconnectRunnable = Runnable {
        // Posted 1000 ms after the local user reports DISCONNECTED. A CONNECTED or CLOSED status
        // inside that second removes it, so brief drops never show "Reconnecting".
        broadcastCallStatus(GroupCallUtils.getLocalUserJid(), "Reconnecting")
    }

    /**
     * Runs when the camera becomes available again.
     */
    internal val cameraAvailabilityRunnable = Runnable {
        // Camera capture restarts only while a client exists and local video is not muted. A
        // camera that comes back while the user has video off therefore stays off.
        if (janusClient != null && !GroupCallUtils.isVideoMuted) {
            janusClient!!.startVideoCapture()
        }
    }

    /**
     * Runs when the incoming call has not been answered in time.
     */
    private val missedCallRunnable = Runnable {
        // Armed for 30 s once an incoming call starts ringing. If the user still has not attended,
        // the call gets a missed-call notification and log entry and is torn down. A call that was
        // attended in time makes this a no-op.
        if (!GroupCallUtils.isCallAttended()) {
            createMissedCallNotification(
                callerId, GroupCallUtils.getGroupId(), GroupCallUtils.getCallUsersList(), GroupCallUtils.getCallMode(),
                GroupCallUtils.getCallType(), GroupCallUtils.getRoomId(), "android"
            )
            disconnectCall()
        }
    }

    /**
     * Set to false when a telephony call rings; while true, losing the audio focus
     * puts the call on hold.
     */
    private var isRinging = true

    /**
     * Flag to denote that call is in hold because of telephony call.
     */
    private var isOnHold = false

    /**
     * Whether the last client unbound from the service.
     */
    private var isUnbound = true

    /**
     * Manages telephony call state changes.
     */
    var phoneStateListener: PhoneStateListener? = null

    /**
     * Manages telephony call state changes on Android 12 and above.
     */
    var telephonyCallback: TelephonyCallback? = null

    /**
     * Manages telephony call status.
     */
    private lateinit var telephonyManager: TelephonyManager

    /**
     * Camera manager.
     */
    private var cameraManager: CameraManager? = null

    /**
     * Camera availability listener.
     */
    private var cameraAvailabilityCallback: CameraManager.AvailabilityCallback? = null

    /**
     * Updated Call time in milli-sec.
     */
    var timeInMilliseconds = 0L

    /**
     * Call duration.
     */
    var callDuration: String? = null

    /**
     * Receiver for network connectivity changes.
     */
    private var networkStateReceiver: NetworkStateReceiver? = null

    /**
     * Set by onConfigurationChanged and cleared on bind and rebind. onUnbind reads it to skip the
     * incoming-call foreground notification when the unbind came from a configuration change, but
     * only below Android Q.
     */
    private var configurationChanged = false

    /**
     * Filled only by SHOW_CALL_UI, with an empty string when the extra is absent. It is read for
     * the missed-call log in onUserAvailable and for the call activity extras.
     */
    private var groupId: String? = null

    /**
     * Notification manager to show ongoing call notification.
     */
    private var notificationManager: NotificationManager? = null

    /**
     * Handler for events to post and handle runnable actions.
     */
    internal var mServiceHandler: IntentHandler? = null

    /**
     * Proximity wake lock to turn off screen in ongoing call.
     */
    private var proximityWakeLock: PowerManager.WakeLock? = null

    /**
     * Power manager to manage wake lock for proximity sensor to turn off screen
     * in ongoing call.
     */
    private var powerManager: PowerManager? = null

    /**
     * Call direction incoming or outgoing call.
     */
    private var callDirection: String? = null

    /**
     * Caller jid from socket, might not be the actual caller jid in group call.
     */
    private var callerId: String? = null

    /**
     * Janus Client manager class.
     */
    internal var janusClient: JanusClient? = null

    /**
     * Media session.
     */
    private var mediaSession: MediaSessionCompat? = null

    /**
     * Check the room is created.
     */
    private var roomCreated = false

    /**
     * To track the screen off state.
     */
    private var screenReceiver: BroadcastReceiver? = null

    /**
     * A bound client means the call UI is visible, so the foreground notification is removed.
     * Clearing isUnbound also makes updateNotification cancel the ongoing-call notification on its
     * next tick instead of posting it.
     */
    override fun onBind(intent: Intent): IBinder {
        isUnbound = false
        Logger.i(FlyExtensions.getTAG(this), "#avcall  in onBind()")
        stopForeground(true)
        configurationChanged = false
        return localBinder
    }

    /**
     * Only marks the flag. onUnbind uses it if the UI unbinds because of this change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        configurationChanged = true
    }

    /**
     * mServiceHandler must exist before the camera callback is registered, because that callback
     * is delivered on it. Telephony, media-session and receiver registrations follow. Telephony
     * and camera listeners are removed in disconnectCall, and the receivers and media session in
     * onDestroy.
     */
    override fun onCreate() {
        // All intents and timeout runnables run one at a time, in posting order, on this single
        // worker thread, so handleIntent never runs concurrently with itself.
        val handlerThread = HandlerThread(FlyExtensions.getTAG(this))
        handlerThread.start()
        val looper = handlerThread.looper
        mServiceHandler = IntentHandler(looper)
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // GroupCallUtils state outlives a service instance, so these flags and counters are reset
        // for each new service.
        GroupCallUtils.setIsAddUsersToTheCall(false)
        GroupCallUtils.resetClosedCounts()
        CallNotificationHelper.createNotificationChannels(notificationManager!!)
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION")
        intentFilter.addAction("android.intent.action.SCREEN_OFF")
        screenReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action
                // && binds tighter than ||. VOLUME_CHANGED therefore silences the ringtone for any
                // call direction, while SCREEN_OFF silences it only for an incoming call.
                if (action != null && (action == "android.media.VOLUME_CHANGED_ACTION" || action == "android.intent.action.SCREEN_OFF" && callDirection == "incoming_call")) {
                    CallAudioManager.getInstance(context).stopRingTone() //Stop ringtone if any
                }
            }
        }
        // Registered on the application context, and onDestroy unregisters it from the same
        // context.
        applicationContext.registerReceiver(screenReceiver, intentFilter)
        Logger.v(FlyExtensions.getTAG(this), "#avcall#telephony registerTelephonyCallListener()")
        telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // On Android 12 and above the callback is registered only when READ_PHONE_STATE is
        // granted. Otherwise telephonyCallback stays null, hold-on-telephony never happens, and
        // disconnectCall skips the unregister. Below 12, the legacy listener is registered without
        // that check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (FlyExtensions.isPermissionAllowed(this, Manifest.permission.READ_PHONE_STATE)) {
                telephonyCallback = object : TelephonyCallback(), TelephonyCallback.CallStateListener {
                    override fun onCallStateChanged(state: Int) {
                        when (state) {
                            TelephonyManager.CALL_STATE_IDLE -> handleCallStateIdle()
                            TelephonyManager.CALL_STATE_OFFHOOK -> handleCallStateOffHook()
                            TelephonyManager.CALL_STATE_RINGING -> handleCallStateRinging()
                        }
                    }
                }
                // mainExecutor delivers telephony state changes on the main thread, not on the
                // service handler thread.
                telephonyManager.registerTelephonyCallback(
                    mainExecutor, telephonyCallback!!
                )
            } else Logger.w(FlyExtensions.getTAG(this), "#avcall#telephony READ_PHONE_STATE is not granted")
        } else {
            phoneStateListener = object : PhoneStateListener() {
                override fun onCallStateChanged(state: Int, phoneNumber: String?) {
                    when (state) {
                        TelephonyManager.CALL_STATE_IDLE -> handleCallStateIdle()
                        TelephonyManager.CALL_STATE_OFFHOOK -> handleCallStateOffHook()
                        TelephonyManager.CALL_STATE_RINGING -> handleCallStateRinging()
                    }
                }
            }
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
        }
        // The pending intent routes media-button presses to MediaButtonIntentReceiver. The active
        // session with FLAG_HANDLES_MEDIA_BUTTONS sends headset button events to
        // MediaSessionCallback while the call lasts.
        val mediaButtonReceiver = ComponentName(applicationContext, MediaButtonIntentReceiver::class.java)
        val mediaButtonIntent = Intent(Intent.ACTION_MEDIA_BUTTON)
        mediaButtonIntent.component = mediaButtonReceiver
        val mediaPendingIntent = PendingIntentHelper.getBroadcast(applicationContext, 0, mediaButtonIntent)
        mediaSession = MediaSessionCompat(
            this, FlyExtensions.getTAG(this), mediaButtonReceiver, mediaPendingIntent
        )
        val mediaSessionCallback = MediaSessionCallback(applicationContext)

        mediaSession!!.setFlags((MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS))
        mediaSession!!.setCallback(mediaSessionCallback)
        mediaSession!!.setActive(true)
        mediaSession!!.setMediaButtonReceiver(mediaPendingIntent)
        cameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
        cameraAvailabilityCallback = object : CameraManager.AvailabilityCallback() {
            override fun onCameraAvailable(cameraId: String) {
                super.onCameraAvailable(cameraId)
                // Removing before posting collapses a burst of availability events, one for each
                // camera id, into a single capture restart.
                mServiceHandler?.removeCallbacks(cameraAvailabilityRunnable)
                mServiceHandler?.post(cameraAvailabilityRunnable)
            }
        }
        // Passing mServiceHandler delivers onCameraAvailable on the service thread.
        cameraManager!!.registerAvailabilityCallback(cameraAvailabilityCallback!!, mServiceHandler)

        // The audio manager is started for the life of the call. disconnectCall stops it, and
        // CALL_AGAIN starts it again.
        CallAudioManager.getInstance(this).start()
        CallAudioManager.getInstance(this).setAudioEventsListener(object : CallAudioManager.AudioManagerEvents {
            override fun onAudioDeviceChanged(
                selectedAudioDevice: String?,
                availableAudioDevices: Set<String>?,
            ) {
                notifyCallStatus(
                    GroupCallUtils.getLocalUserJid(), "AUDIO_DEVICE_CHANGED"
                )
            }

            // Losing focus holds the call only while isRinging is still true. Once a telephony
            // call has rung, hold is left to the OFFHOOK handler. Regaining focus resumes only if
            // this service put the call on hold, which isOnHold tracks. Muted flags travel with
            // the hold message so peers keep the right indicators.
            override fun onAudioFocusChanged(hasFocus: Boolean) {
                if (!hasFocus) {
                    if (janusClient != null && isRinging) {
                        isOnHold = true
                        janusClient!!.sendOnHoldCallMessage(
                            true, GroupCallUtils.isAudioMuted, GroupCallUtils.isVideoMuted, GroupCallUtils.getLocalUserJid()
                        )
                        GroupCallUtils.setCallStatus(GroupCallUtils.getLocalUserJid(), "Call on hold")
                        broadcastCallStatus(GroupCallUtils.getLocalUserJid(), "Call on hold")
                    }
                } else if (janusClient != null && isOnHold) {
                    isOnHold = false
                    janusClient!!.sendOnHoldCallMessage(
                        false, GroupCallUtils.isAudioMuted, GroupCallUtils.isVideoMuted, GroupCallUtils.getLocalUserJid()
                    )
                    GroupCallUtils.setCallStatus(GroupCallUtils.getLocalUserJid(), "Connected")
                    broadcastCallStatus(GroupCallUtils.getLocalUserJid(), "ON_RESUME")
                }
            }
        })

        // One EGL context is created the first time and shared through CallManager with later
        // service instances and renderers.
        if (CallManager.rootEglBase == null) {
            CallManager.rootEglBase = EglBase.create()
        }
        powerManager = getSystemService(POWER_SERVICE) as PowerManager
        // The receiver listens for connectivity broadcasts. Going offline before connect ends the
        // call, and coming back online prompts the client to reconnect.
        networkStateReceiver = NetworkStateReceiver()
        applicationContext.registerReceiver(
            networkStateReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
    }

    /**
     * Only queues the intent, so all real work runs on the handler thread. START_NOT_STICKY keeps
     * the system from restarting the service with a null intent after a kill, which matters
     * because the intent parameter is declared non-null.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        Logger.v(FlyExtensions.getTAG(this), "#avcall onStartCommand action:" + intent.getStringExtra("extra_action"))
        // startId is carried in arg1, but IntentHandler reads only obj.
        val msg = mServiceHandler!!.obtainMessage()
        msg.arg1 = startId
        msg.obj = intent
        mServiceHandler!!.sendMessage(msg)
        return START_NOT_STICKY
    }

    /**
     * Pending messages are dropped before the looper quits, so no timeout fires against a
     * destroyed service. quitSafely lets a message already running finish. Cancelling the scope
     * stops any pending validation coroutine. The closed count pairs with resetClosedCounts in
     * onCreate.
     */
    override fun onDestroy() {
        Logger.d(FlyExtensions.getTAG(this), "#avcall onDestroy called")
        mServiceHandler!!.removeCallbacksAndMessages(null)
        mServiceHandler!!.looper.quitSafely()
        val exception = CancellationException("service destroyed")
        callScope.cancel(exception)
        mediaSession!!.setActive(false)
        mediaSession!!.release()
        applicationContext.unregisterReceiver(screenReceiver)
        if (networkStateReceiver != null) {
            applicationContext.unregisterReceiver(networkStateReceiver)
        }
        releaseProximityWakeLock()
        GroupCallUtils.incrementClosedCount()
    }

    /**
     * Same demotion as onBind, plus removal of a leftover incoming-call notification. A timeout
     * status missed while no UI was bound is replayed. onUnbind released the proximity lock, so it
     * is taken again for audio calls that are outgoing or already connected.
     */
    override fun onRebind(intent: Intent) {
        isUnbound = false
        Logger.i(FlyExtensions.getTAG(this), "#avcall  in onRebind()")
        stopForeground(true)
        notificationManager!!.cancel(CallNotificationHelper.getIncomingCallNotificationId())
        configurationChanged = false
        if (GroupCallUtils.getCallStatus(GroupCallUtils.getLocalUserJid()) == "Outgoing call timeout") {
            broadcastCallStatus(GroupCallUtils.getLocalUserJid(), "Outgoing call timeout")
        }
        if (GroupCallUtils.getCallType() == "audio" && (callDirection == "outgoing_call" || GroupCallUtils.isCallConnected())) {
            acquireProximityWakeLock()
        }
        super.onRebind(intent)
    }

    /**
     * Returning true asks the system to call onRebind on the next bind. The proximity lock is
     * released since no UI is showing. An unanswered incoming call becomes an incoming-call
     * foreground notification. An attended, connected or outgoing call gets the ongoing
     * notification instead. Without an ongoing call, nothing is shown.
     */
    override fun onUnbind(intent: Intent): Boolean {
        isUnbound = true
        Logger.i(FlyExtensions.getTAG(this), "#avcall  Last client unbound from service")
        if (GroupCallUtils.isOnGoingVideoCall() || GroupCallUtils.isOnGoingAudioCall()) {
            releaseProximityWakeLock()
            if (callDirection == "incoming_call" && !GroupCallUtils.isCallAttended() &&
                (!configurationChanged || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            ) {
                startForeground(
                    CallNotificationHelper.getIncomingCallNotificationId(),
                    CallNotificationHelper.getIncomingCallNotification(
                        this, GroupCallUtils.getCallType(), false, callUsers
                    )
                )
            } else if (GroupCallUtils.isCallAttended() || GroupCallUtils.isCallConnected() || callDirection == "outgoing_call") {
                // The current foreground state is dropped but its notification kept. The
                // incoming-call notification is then cancelled by id, so only the ongoing-call one
                // remains.
                stopForeground(false)
                notificationManager!!.cancel(CallNotificationHelper.getIncomingCallNotificationId())
                startForeground(
                    CallNotificationHelper.getOngoingCallNotificationId(),
                    CallNotificationHelper.getOngoingCallNotification(
                        this,
                        GroupCallUtils.getCallType(),
                        GroupCallUtils.getCallDirection(),
                        callMode,
                        callDuration ?: "",
                        callUsers
                    )
                )
            }
        } else {
            Logger.d(FlyExtensions.getTAG(this), "#avcall is notification needed false")
        }
        return true
    }

    /**
     * Class used for the binder client to access this service.
     */
    inner class LocalBinder : Binder() {
        /**
         * Get the webrtc call service instance.
         *
         * @return WebRTC call Service object.
         */
        val service: WebRtcCallService
            get() = this@WebRtcCallService
    }

    /**
     * The local track feeds the shared proxy sink on the UI thread. A null track is ignored.
     */
    override fun onLocalStream(localStream: VideoTrack?) {
        if (localStream != null) {
            Logger.d(FlyExtensions.getTAG(this), "#avcall onLocalStream()")
            FlyExtensions.runOnUiThread { localStream.addSink(CallManager.localProxyVideoSink) }
        }
    }

    /**
     * Each remote track gets its own ProxyVideoSink, stored on the participant so
     * markParticipantDisconnected can detach it by nulling the field. Tracks arriving during
     * teardown are ignored. The REMOTE_VIDEO_ADDED event is still sent when the participant lookup
     * fails.
     */
    override fun onRemoteStreamAdded(userJid: String, videoTrack: VideoTrack?) {
        Logger.d(FlyExtensions.getTAG(this), "#avcall onAddRemoteStream() Called user id: $userJid")
        if (videoTrack != null && !isDisconnecting.get()) {
            val proxyVideoSink = ProxyVideoSink()
            videoTrack.addSink(proxyVideoSink)
            val remoteParticipant = CallParticipantUtils.getRemoteParticipant(userJid)
            if (remoteParticipant != null) {
                remoteParticipant.remoteVideoSink = proxyVideoSink
            } else {
                Logger.e(FlyExtensions.getTAG(this), "#avcall onAddRemoteStream Call Participant is null: $userJid")
            }
            notifyCallStatus(userJid, "REMOTE_VIDEO_ADDED")
        }
    }

    /**
     * roomCreated lets only the first callback act. disconnectCall and CALL_AGAIN reset it. Only
     * an outgoing call writes its log and starts ringing the peers. The calling message runs on
     * the UI thread because sendCallingMessage may show a Toast.
     */
    override fun onRoomCreated(roomId: String) {
        Logger.d(FlyExtensions.getTAG(this), "#avcall onRoomCreated called: $roomId")
        if (!roomCreated) {
            roomCreated = true
            if (callDirection == "outgoing_call") {
                CallLogUtils.insertOutgoingCallLog(
                    GroupCallUtils.getUserJidAsString(GroupCallUtils.getCallUsersList()),
                    GroupCallUtils.getGroupId(), GroupCallUtils.getActualCallType(), callMode
                )
                FlyExtensions.runOnUiThread {
                    sendCallingMessage()
                    GroupCallUtils.setCallStatus(GroupCallUtils.getLocalUserJid(), "Connecting")
                    broadcastCallStatus(GroupCallUtils.getLocalUserJid(), "Connecting")
                }
            } else {
                Logger.e(FlyExtensions.getTAG(this), "#avcall  Room shouldn't be created for incoming call")
            }
        }
    }

    /**
     * Joining a room leads into the same setup path as an outgoing call: ongoing flags, default
     * audio device, and UI or notification.
     */
    override fun onJoinRoomSuccess() {
        Logger.i(FlyExtensions.getTAG(this), "#avcall#joinCall onJoinRoomSuccess")
        startOngoingCall()
    }

    /**
     * A room torn down before anyone connected counts as a remote hang-up. It is queued as an
     * intent so the teardown runs on the handler thread. Once the call is connected the event is
     * ignored.
     */
    override fun onCallDestroyed() {
        Logger.d(FlyExtensions.getTAG(this), "#avcall  onCallDestroyed")
        if (GroupCallUtils.isCallConnected()) {
            Logger.i(
                FlyExtensions.getTAG(this),
                "#avcall skip processing onCallDestroyed since there is a connected call"
            )
        } else {
            sendCallAction(this, "REMOTE_HANGUP")
        }
    }

    /**
     * Teardown comes first, then the UI is told the call is disconnected.
     */
    override fun onError(message: String) {
        Logger.d(FlyExtensions.getTAG(this), "#avcall#joinCall disconnectCall called from onError : $message")
        disconnectCall()
        broadcastCallStatus(GroupCallUtils.getLocalUserJid(), "Disconnected")
    }

    /**
     * "from" is read only to require it. A missing key throws before anything changes, which also
     * leaves the 10 s resend armed. Users already "Connected" keep their status. In an outgoing
     * group call the first acknowledgement also moves the local status to "Ringing".
     */
    override fun onCallAcknowledged(jsonObject: JSONObject) {
        Logger.i(FlyExtensions.getTAG(this), "#avcall onCallAcknowledged data: $jsonObject ")
        try {
            jsonObject.getString("from")
            val payload = jsonObject.getJSONObject("payload")
            val callerDevice = payload.getString("callerDevice")
            val userJid = payload.getString("userJid")
            if (GroupCallUtils.getCallStatus(userJid) != "Connected") {
                GroupCallUtils.setCallStatus(userJid, "Ringing")
                GroupCallUtils.setRemoteCallerDevice(userJid, callerDevice)
                if (callMode == "onetomany" && callDirection == "outgoing_call") {
                    GroupCallUtils.setCallStatus(GroupCallUtils.getLocalUserJid(), "Ringing")
                }
                broadcastCallStatus(userJid, "Ringing")
            }
            mServiceHandler!!.removeCallbacks(callingStatusTimeoutRunnable)
        } catch (exception: JSONException) {
            Logger.e(FlyExtensions.getTAG(this), "#avcall : $exception")
        }
    }

    /**
     * Skipped while the call-again screen is shown, and for any room other than the current one.
     * If the caller ends a call before it connects, the call stays up only if other users are
     * connected. A remote user whose device matches the stored one ends a one-to-one call or
     * leaves a group call. Any other sender is only logged.
     */
    override fun onCallEnded(jsonObject: JSONObject, room: String?) {
        Logger.v(FlyExtensions.getTAG(this), "#avcall  onCallEnded: $jsonObject room: $room")
        if (GroupCallUtils.getIsCallAgain()) {
            Logger.i(
                FlyExtensions.getTAG(this),
                "#avcall skip processing ENDED since we are in call again screen"
            )
        } else {
            try {
                val payload = jsonObject.getJSONObject("payload")
                val callerDevice = payload.getString("callerDevice")
                val userJid = payload.getString("userJid")
                if (room == GroupCallUtils.getRoomId()) {
                    if (GroupCallUtils.getCallerJid() == userJid && !GroupCallUtils.isCallConnected()) {
                        val availableUsers = GroupCallUtils.getCallConnectedUsersList()
                        // For example, with connected users [A, B] where A is the caller, the
                        // filter gives [B]. That list is not empty, so only A leaves and the call
                        // goes on with B.
                        val usersListExceptCaller = availableUsers.filter { it != userJid }
                        Logger.i(FlyExtensions.getTAG(this), "#avcall connected users: " + usersListExceptCaller.size)
                        if (usersListExceptCaller.isEmpty()) {
                            sendCallAction(this, "REMOTE_HANGUP")
                        } else {
                            handleUserLeft(userJid)
                        }
                    } else if (GroupCallUtils.getLocalUserJid() != userJid && GroupCallUtils.isRemoteHangUpAvailable(
                            userJid, callerDevice
                        )
                    ) {
                        if (GroupCallUtils.isOneToOneCall()) {
                            sendCallAction(this, "REMOTE_HANGUP")
                        } else {
                            handleUserLeft(userJid)
                        }
                    } else {
                        val remoteParticipant = CallParticipantUtils.getRemoteParticipant(userJid)
                        if (remoteParticipant != null) {
                            Logger.i(
                                FlyExtensions.getTAG(this),
                                "#avcall unknown user send the call ended message actual caller device : ${remoteParticipant.remoteCallerDevice} temp caller device :$callerDevice"
                            )
                        } else {
                            Logger.e(
                                FlyExtensions.getTAG(this),
                                "#avcall remoteParticipant not found jid : $userJid "
                            )
                        }
                    }
                }
            } catch (jsonException: JSONException) {
                Logger.e(FlyExtensions.getTAG(this), jsonException)
            }
        }
    }

    /**
     * In a one-to-one call, busy goes through REMOTE_BUSY, which plays the busy tone and
     * disconnects. In a group call a toast appears only if the user is still listed as available,
     * and the UI gets REMOTE_OTHER_BUSY. In both cases the user is marked disconnected.
     */
    override fun onCallBusy(jsonObject: JSONObject) {
        Logger.v(FlyExtensions.getTAG(this), "#avcall  onCallBusy: $jsonObject ")
        try {
            val userJid = jsonObject.getJSONObject("payload").getString("userJid")
            if (GroupCallUtils.isOneToOneCall()) {
                sendCallAction(this, "REMOTE_BUSY")
            } else {
                if (GroupCallUtils.isRemoteUserAvailable(userJid)) {
                    showToast(this, "User is Busy", Toast.LENGTH_SHORT)
                }
                notifyCallStatus(userJid, "REMOTE_OTHER_BUSY")
            }
            markParticipantDisconnected(userJid)
        } catch (jsonException: JSONException) {
            Logger.e(FlyExtensions.getTAG(this), "#avcall : $jsonException")
        }
    }

    /**
     * Messages for another room are ignored. The engaged user is marked disconnected first. The
     * whole call ends only when the available list is then empty and the user was not an invitee.
     * Otherwise only that user is flagged busy to the UI.
     */
    override fun onCallEngaged(jsonObject: JSONObject) {
        Logger.v(FlyExtensions.getTAG(this), "#avcall  onCallEngaged: $jsonObject ")
        try {
            val from = jsonObject.getString("from")
            val room = jsonObject.getString("room")
            val payload = jsonObject.getJSONObject("payload")
            val userJid = payload.getString("userJid")
            val callType = payload.getString("callType")
            val callerDevice = payload.getString("callerDevice")
            if (GroupCallUtils.getRoomId() != room) {
                Logger.i(
                    FlyExtensions.getTAG(this),
                    "#avcall skip processing engaged from room: $room user: $userJid"
                )
            } else {
                showToast(
                    this,
                    String.format(
                        getString(R.string.fly_info_user_engaged_in_another_call),
                        CallManager.getCallHelper().getDisplayName(userJid)
                    ),
                    Toast.LENGTH_SHORT
                )
                Logger.i(
                    FlyExtensions.getTAG(this),
                    String.format(
                        "#avcall Engaged from :%s Cal type : %s CallerDevice : %s", from, callType, callerDevice
                    )
                )
                markParticipantDisconnected(userJid)
                if (GroupCallUtils.getAvailableCallUsersList().size < 1 && !GroupCallUtils.getInvitedUsersList().contains(userJid)) {
                    disconnectCall()
                    Logger.d(
                        FlyExtensions.getTAG(this),
                        "#avcall disconnectCall called from: handleSocketEngagedMessage #1"
                    )
                    notifyCallStatus(userJid, "REMOTE_ENGAGED")
                } else {
                    notifyCallStatus(userJid, "REMOTE_OTHER_BUSY")
                }
            }
        } catch (jsonException: JSONException) {
            Logger.e(FlyExtensions.getTAG(this), "#avcall : $jsonException")
        }
    }

    override fun onVideoResumed(userJid: String) {
        Logger.v(FlyExtensions.getTAG(this), "#avcall  onVideoResumed: $userJid")
        // The remote flag is stored before the UI event is posted, so listeners that read
        // GroupCallUtils see the new value.
        GroupCallUtils.setRemoteVideoPaused(userJid, false)
        notifyCallStatus(userJid, "REMOTE_VIDEO_STATUS")
    }

    /**
     * The mute state is recorded first, then the mute event is posted on the UI thread. The same
     * pattern holds for the other remote audio and video handlers.
     */
    override fun onAudioMuted(userJid: String) {
        Logger.v(FlyExtensions.getTAG(this), "#avcall onAudioMuted: $userJid")
        GroupCallUtils.setRemoteAudioMuted(userJid, true)
        FlyExtensions.runOnUiThread { CallEventsManager.sendMuteEvent(userJid, "REMOTE_AUDIO_MUTE") }
    }

    override fun onAudioUnMuted(userJid: String) {
        Logger.v(FlyExtensions.getTAG(this), "#avcall  onAudioUnMuted: $userJid")
        GroupCallUtils.setRemoteAudioMuted(userJid, false)
        FlyExtensions.runOnUiThread { CallEventsManager.sendMuteEvent(userJid, "REMOTE_AUDIO_UN_MUTE") }
    }

    override fun onVideoPaused(userJid: String) {
        Logger.v(FlyExtensions.getTAG(this), "#avcall  onVideoPaused: $userJid")
        GroupCallUtils.setRemoteVideoPaused(userJid, true)
        notifyCallStatus(userJid, "REMOTE_VIDEO_STATUS")
    }

    /**
     * If the local video is already off when the peer mutes theirs, nobody is sending video and
     * the call falls back to audio.
     */
    override fun onVideoMuted(userJid: String) {
        Logger.v(FlyExtensions.getTAG(this), "#avcall  onVideoMuted: $userJid")
        GroupCallUtils.setRemoteVideoMuted(userJid, true)
        FlyExtensions.runOnUiThread { CallEventsManager.sendMuteEvent(userJid, "REMOTE_VIDEO_MUTE") }
        if (GroupCallUtils.isVideoMuted) {
            changeToAudioCall()
        }
    }

    override fun onVideoUnMuted(userJid: String) {
        Logger.v(FlyExtensions.getTAG(this), "#avcall  onVideoUnMuted: $userJid")
        GroupCallUtils.setRemoteVideoMuted(userJid, false)
        FlyExtensions.runOnUiThread { CallEventsManager.sendMuteEvent(userJid, "REMOTE_VIDEO_UN_MUTE") }
    }

    /**
     * The camera switch result becomes one of two UI events for the local user.
     */
    override fun onCameraSwitchDone(isSuccess: Boolean) {
        if (isSuccess) {
            notifyCallStatus(
                GroupCallUtils.getLocalUserJid(),
                "CAMERA_SWITCH_SUCCESS"
            )
        } else {
            notifyCallStatus(
                GroupCallUtils.getLocalUserJid(),
                "CAMERA_SWITCH_FAILURE"
            )
        }
    }

    /**
     * The three carbon handlers behave the same way: the call ends locally and the UI is told
     * LOCAL_HANGUP, whatever the payload holds.
     */
    override fun onCarbonCallEnded(jsonObject: JSONObject?, room: String?) {
        Logger.v(FlyExtensions.getTAG(this), "#avcall  onCarbonCallEnded: $jsonObject room: $room")
        disconnectCall()
        Logger.d(FlyExtensions.getTAG(this), "#avcall disconnectCall called from: onCarbonCallEnded #1")
        notifyCallStatus(GroupCallUtils.getLocalUserJid(), "LOCAL_HANGUP")
    }

    override fun onCarbonCallAnswered(jsonObject: JSONObject?) {
        Logger.v(FlyExtensions.getTAG(this), "#avcall  onCarbonCallAnswered: $jsonObject")
        disconnectCall()
        Logger.d(FlyExtensions.getTAG(this), "#avcall disconnectCall called from: onCarbonCallAnswered #1")
        notifyCallStatus(GroupCallUtils.getLocalUserJid(), "LOCAL_HANGUP")
    }

    override fun onCarbonCallBusy(jsonObject: JSONObject?) {
        Logger.v(FlyExtensions.getTAG(this), "#avcall  onCarbonCallBusy: $jsonObject ")
        disconnectCall()
        Logger.d(FlyExtensions.getTAG(this), "#avcall disconnectCall called from: onCarbonCallBusy #1")
        notifyCallStatus(GroupCallUtils.getLocalUserJid(), "LOCAL_HANGUP")
    }

    /**
     * Link joins count only during a connected call. The joined jid is added to the room's log
     * invite list and shown as joined.
     */
    override fun onUserJoinedViaLink(jsonObject: JSONObject) {
        Logger.d(FlyExtensions.getTAG(this), "#avcall onUserJoinedViaLink : $jsonObject")
        if (GroupCallUtils.isCallConnected()) {
            val userJid = jsonObject.getString("jid")
            val joinedUsers = ArrayList<String>()
            joinedUsers.add(userJid)
            CallLogUtils.updateInviteUserList(jsonObject.getString("room"), joinedUsers)
            broadcastCallStatus(userJid, "User_Joined")
        } else {
            Logger.i(FlyExtensions.getTAG(this), "#avcall skip onUserJoinedViaLink : $jsonObject")
        }
    }

    /**
     * The display name is fetched only for the log line.
     */
    override fun onUserSpeaking(userJid: String, audioLevel: Double) {
        val displayName = CallManager.getCallHelper().getDisplayName(userJid)
        Logger.v(
            FlyExtensions.getTAG(this),
            "#avcall onUserSpeaking: $displayName audioLevel: $audioLevel jid: $userJid"
        )
        // Maps the audio level to a speaking indicator value from 10 down to 0
        val speakingLevel = when (audioLevel.toInt()) {
            in 0..20 -> 10
            in 21..25 -> 9
            in 26..30 -> 8
            in 31..35 -> 7
            in 36..40 -> 6
            in 41..45 -> 5
            in 46..50 -> 4
            in 51..55 -> 3
            in 56..58 -> 2
            // The audio level is truncated to an int and mapped so lower values give a higher
            // indicator. For example, 20.9 becomes 20 and gives 10, 37 gives 6, and 59 gives 1.
            // Anything from 60 up, or below 0, gives 0.
            59 -> 1
            else -> 0
        }.toString()
        FlyExtensions.runOnUiThread { CallEventsManager.sendCallAction("USER_SPEAKING", userJid, speakingLevel) }
    }

    override fun onUserStoppedSpeaking(userJid: String) {
        val displayName = CallManager.getCallHelper().getDisplayName(userJid)
        Logger.v(FlyExtensions.getTAG(this), "#avcall onUserStoppedSpeaking: $displayName jid: $userJid")
        notifyCallStatus(userJid, "USER_STOPPED_SPEAKING")
    }

    /**
     * The pending request is flagged and the call UI brought forward so the user can answer. The
     * answer comes back as CALL_REQUEST_RESPONSE.
     */
    override fun onCallConversionRequest(userJid: String) {
        Logger.v(FlyExtensions.getTAG(this), "#avcall#callswitch  onCallConversionRequest: $userJid")
        GroupCallUtils.setInComingConversionRequest(true)
        showCallUi()
    }

    /**
     * The peer accepted the upgrade. Local video is enabled, both sides are marked unmuted, the
     * call type becomes video, audio goes to the speaker, and the proximity lock is released so
     * the screen stays on.
     */
    override fun onCallConversionAcceptResponse(userJid: String) {
        Logger.v(FlyExtensions.getTAG(this), "#avcall#callswitch onCallConversionAcceptResponse: $userJid")
        janusClient!!.enableVideo()
        GroupCallUtils.setIsOnVideoCall(true)
        GroupCallUtils.isVideoMuted = false
        GroupCallUtils.setRemoteVideoMuted(userJid, false)
        FlyExtensions.runOnUiThread {
            CallAudioManager.getInstance(this).setDefaultAudioDevice("Speaker Phone")
        }
        GroupCallUtils.setCallType("video")
        releaseProximityWakeLock()
        notifyCallStatus(userJid, "ACTION_VIDEO_CALL_CONVERSION_ACCEPTED")
    }

    override fun onCallConversionCancelRequest(userJid: String) {
        Logger.v(FlyExtensions.getTAG(this), "#avcall#callswitch  onCallConversionCancelRequest: $userJid")
        GroupCallUtils.setInComingConversionRequest(false)
        notifyCallStatus(userJid, "ACTION_VIDEO_CALL_CANCEL_CONVERSION")
    }

    /**
     * The peer declined, so local and remote video flags fall back to audio-only.
     */
    override fun onCallConversionRejectResponse(userJid: String) {
        Logger.v(FlyExtensions.getTAG(this), "#avcall#callswitch  onCallConversionRejectResponse: $userJid")
        GroupCallUtils.setIsOnVideoCall(false)
        GroupCallUtils.isVideoMuted = true
        GroupCallUtils.setRemoteVideoMuted(userJid, true)
        notifyCallStatus(userJid, "ACTION_VIDEO_CALL_CONVERSION_REJECTED")
    }

    /**
     * All keys are read up front, so any missing one skips the update. The new socket id is
     * forwarded only for a user still in the call and marked as allowed to reconnect.
     */
    override fun onSocketReconnected(jsonObject: JSONObject) {
        Logger.d(FlyExtensions.getTAG(this), "#avcall onSocketReconnected: $jsonObject")
        try {
            val newSocketId = jsonObject.getString("from")
            val payload = jsonObject.getJSONObject("payload")
            val userJid = payload.getString("userJid")
            val callerDevice = payload.getString("callerDevice")
            val oldSocketId = payload.getString("oldSocketId")
            if (GroupCallUtils.isRemoteUserAvailable(userJid)) {
                Logger.i(
                    FlyExtensions.getTAG(this),
                    String.format("#avcall End user socket id changed from: %s to : %s", oldSocketId, newSocketId)
                )
                if (isJanusClientAvailable(janusClient) && GroupCallUtils.getUserAvailableForReconnection(userJid)) {
                    janusClient!!.sendUpdatedCallStatus(oldSocketId, newSocketId, payload)
                }
            }
        } catch (jsonException: JSONException) {
            Logger.e(FlyExtensions.getTAG(this), "#avcall : $jsonException")
        }
    }

    /**
     * In a one-to-one call the local tracks are disabled while the peer is on hold. A group call
     * only shows the status.
     */
    override fun onHoldCall(userJid: String, socketId: String) {
        Logger.v(FlyExtensions.getTAG(this), "#avcall onHoldCall: $userJid socketId: $socketId")
        if (GroupCallUtils.isOneToOneCall() && isJanusClientAvailable(janusClient)) {
            janusClient!!.disableAudioVideoTrack()
        }
        GroupCallUtils.setCallStatus(userJid, "Call on hold")
        broadcastCallStatus(userJid, "Call on hold")
    }

    /**
     * Tracks are re-enabled with the current mute flags, so a user who muted during the hold stays
     * muted.
     */
    override fun onResumeCall(userJid: String, socketId: String) {
        Logger.v(FlyExtensions.getTAG(this), "#avcall onResumeCall: $userJid socketId : $socketId")
        if (GroupCallUtils.isOneToOneCall() && isJanusClientAvailable(janusClient)) {
            janusClient!!.enableAudioVideoTrack(
                GroupCallUtils.isAudioMuted, GroupCallUtils.isVideoMuted
            )
        }
        GroupCallUtils.setCallStatus(userJid, "Connected")
        broadcastCallStatus(userJid, "ON_RESUME")
    }

    /**
     * The device is stored so that a later ENDED message can be matched against it by
     * isRemoteHangUpAvailable.
     */
    override fun onCallAnswered(jsonObject: JSONObject) {
        Logger.v(FlyExtensions.getTAG(this), "#avcall  onCallAnswered: $jsonObject")
        try {
            jsonObject.getString("from")
            val payload = jsonObject.getJSONObject("payload")
            val callerDevice = payload.getString("callerDevice")
            val userJid = payload.getString("userJid")
            GroupCallUtils.setRemoteCallerDevice(userJid, callerDevice)
            GroupCallUtils.setCallStatus(userJid, "Connected")
        } catch (jsonException: JSONException) {
            Logger.e(FlyExtensions.getTAG(this), "#avcall : $jsonException")
        }
    }

    /**
     * There are three outcomes. If call notifications are muted and the app is in the background,
     * the service replies ENGAGED, logs a missed call and ends. If the user is already in a call,
     * it either resumes its own room after a socket change or replies ENGAGED. If the user is
     * free, the call rings.
     */
    override fun onUserAvailable(jsonObject: JSONObject, roomId: String, socketId: String) {
        Logger.v(
            FlyExtensions.getTAG(this), "#avcall onUserAvailable: roomId $roomId socketId : $socketId data: $jsonObject")
        if (CallManager.isCallNotificationMuted() && !CallLifecycleListener.isForeground) {
            mServiceHandler!!.removeCallbacks(userAckRunnable)
            Logger.i(
                FlyExtensions.getTAG(this),
                "#avcall sending ENGAGED since notifications are muted for calls"
            )
            // ENGAGED has to be sent before disconnectCall, because teardown closes the client and
            // sendCallStatusToSocket then does nothing.
            sendCallStatusToSocket("ENGAGED", GroupCallUtils.getLocalUserJid(),
                GroupCallUtils.getEngagedCallType(), roomId
            )
            CallLogUtils.insertMissedCallLog(
                callerId,
                groupId,
                GroupCallUtils.getCallUsersList(),
                callMode,
                GroupCallUtils.getCallType(),
                roomId,
                ""
            )
            Logger.d(FlyExtensions.getTAG(this), "#avcall disconnectCall called from: onUserAvailable#1")
            disconnectCall()
        } else if (GroupCallUtils.isOnGoingVideoCall() || GroupCallUtils.isOnGoingAudioCall() || CallManager.isOnTelephonyCall(this)) {
            // The same room while an app call is running means this device's own socket
            // reconnected. The reconnection message carries the old socket id, and the mic state
            // is re-applied.
            if (roomId == GroupCallUtils.getRoomId() &&
                (GroupCallUtils.isOnGoingAudioCall() || GroupCallUtils.isOnGoingVideoCall())
            ) {
                janusClient!!.sendSocketReconnectionMessage(
                    GroupCallUtils.getRoomId(), GroupCallUtils.getLocalUserJid(),
                    socketId, GroupCallUtils.getLocalUserOldSocketId(), GroupCallUtils.getActualCallType()
                )
                janusClient!!.toggleMic(!GroupCallUtils.isAudioMuted, GroupCallUtils.getLocalUserJid())
            } else {
                sendCallStatusToSocket(
                    "ENGAGED",
                    GroupCallUtils.getLocalUserJid(),
                    GroupCallUtils.getEngagedCallType(),
                    roomId
                )
                // The service ends only when a telephony call, and no app call, caused the ENGAGED
                // reply, since an app call still needs this service.
                if (CallManager.isOnTelephonyCall(this) && !GroupCallUtils.isOnGoingAudioCall() && !GroupCallUtils.isOnGoingVideoCall()) {
                    Logger.d(FlyExtensions.getTAG(this), "#avcall disconnectCall called from: onUserAvailable#2")
                    disconnectCall()
                }
            }
        } else {
            Logger.d(FlyExtensions.getTAG(this), "#avcall there is no ongoing audio/video/telephony calls")
            // The 20 s availability timeout is replaced by the 30 s missed-call timeout.
            mServiceHandler!!.removeCallbacks(userAckRunnable)
            mServiceHandler!!.postDelayed(missedCallRunnable, CALL_TIME_OUT_DELAY_MILLIS.toLong())
            sendCallStatusToSocket("RECEIVED", GroupCallUtils.getLocalUserJid(),
                GroupCallUtils.getActualCallType(), GroupCallUtils.getRoomId()
            )
            CallAudioManager.getInstance(this).startRingTone()
            startOngoingCall()
            CallLogUtils.insertIncomingCallLog(
                callerId,
                GroupCallUtils.getGroupId(),
                GroupCallUtils.getCallUsersList(),
                GroupCallUtils.getActualCallType(),
                callMode,
                "android"
            )
        }
    }

    /**
     * Status codes, as named in the logs: 0 connecting, 1 connected, 3 closed, 4 disconnected. Any
     * other value is ignored.
     */
    override fun onStatusChanged(userJid: String, newStatus: Int) {
        when (newStatus) {
            0 -> {
                Logger.d(FlyExtensions.getTAG(this), "#avcall onStatusChanged id: $userJid CONNECTING")
                GroupCallUtils.setCallStatus(userJid, "Connecting")
                broadcastCallStatus(userJid, "Connecting")
                // The toast shows only while the app is in the foreground and only for the first
                // user who starts connecting.
                if (CallLifecycleListener.isForeground && GroupCallUtils.isFirstUserConnecting()) {
                    showToast(this, getString(R.string.fly_connecting), Toast.LENGTH_SHORT)
                }
            }
            1 -> {
                Logger.d(FlyExtensions.getTAG(this), "#avcall onStatusChanged id: $userJid CONNECTED")
                if (userJid == GroupCallUtils.getLocalUserJid()) {
                    CallAudioManager.getInstance(this).stopReconnectingTone()
                } else {
                    // A remote connection changes the participant count, so the capture size is
                    // recomputed.
                    changeVideoConstraints()
                }
                mServiceHandler!!.removeCallbacks(reconnectRunnable)
                // This runs on the first remote connection before the call counts as connected.
                // The local user's own connection goes to the else branch.
                if (!GroupCallUtils.isCallConnected() && userJid != CallManager.getCurrentUserId()) {
                    Logger.d(FlyExtensions.getTAG(this), "#avcall Call connected userJid:$userJid")
                    if (GroupCallUtils.getCallType() == "audio" && proximityWakeLock == null) {
                        FlyExtensions.runOnUiThread { acquireProximityWakeLock() }
                    }
                    Logger.v(FlyExtensions.getTAG(this), "#avcall  Call timer starts")
                    // callStartTime stays set after the first connection, so later reconnects do
                    // not restart the duration. The zero delay makes the first tick immediate.
                    if (GroupCallUtils.callStartTime == 0L) {
                        GroupCallUtils.callStartTime = SystemClock.uptimeMillis()
                        mServiceHandler!!.postDelayed(updateTimerThread, 0)
                    }
                    CallAudioManager.getInstance(this).enableCallMode()
                    if (!GroupCallUtils.isCallConnected()) {
                        CallLogUtils.updateCallDirection(callDirection!!)
                    }
                    GroupCallUtils.setIsCallConnected(true)
                    GroupCallUtils.setCallStatus(userJid, "Connected")
                    broadcastCallStatus(userJid, "Connected")
                    // A telephony call already active at connect time puts the new call on hold
                    // straight away.
                    if (janusClient != null && CallManager.isOnTelephonyCall(this)) {
                        janusClient!!.sendOnHoldCallMessage(
                            true, GroupCallUtils.isAudioMuted,
                            GroupCallUtils.isVideoMuted, GroupCallUtils.getLocalUserJid()
                        )
                        GroupCallUtils.setCallStatus(userJid, "Call on hold")
                        broadcastCallStatus(userJid, "Call on hold")
                    }
                    if (callDirection != "incoming_call" && callDirection == "outgoing_call") {
                        CallAudioManager.getInstance(this).stopCallerTone()
                        mServiceHandler?.removeCallbacks(callingStatusTimeoutRunnable)
                        mServiceHandler?.removeCallbacks(callTimeoutRunnable)
                    }
                } else {
                    // Later connections and the local user's own connection only update the
                    // status. "Reconnected" is broadcast only once the call is connected, so a
                    // local connection before any remote one stays silent.
                    GroupCallUtils.setCallStatus(userJid, "Connected")
                    if (GroupCallUtils.isCallConnected()) {
                        broadcastCallStatus(userJid, "Reconnected")
                    }
                }
            }
            3 -> {
                Logger.d(FlyExtensions.getTAG(this), "#avcall onStatusChanged id: $userJid CLOSED")
                // A one-to-one peer closing, unless already disconnected, ends the whole call. In
                // a group call, or for an already-disconnected peer, only that user leaves.
                if (GroupCallUtils.getCallStatus(userJid) != "Disconnected" && GroupCallUtils.isOneToOneCall()) {
                    disconnectCall()
                    Logger.d(
                        FlyExtensions.getTAG(this), "#avcall disconnectCall called from: onCallDisConnected #1"
                    )
                    markParticipantDisconnected(userJid)
                    broadcastCallStatus(userJid, "Disconnected")
                } else {
                    handleUserLeft(userJid)
                }
                if (userJid == GroupCallUtils.getLocalUserJid()) {
                    CallAudioManager.getInstance(this).stopReconnectingTone()
                }
                // The user is marked disconnected in every branch, and the pending reconnect
                // notice is dropped.
                markParticipantDisconnected(userJid)
                mServiceHandler!!.removeCallbacks(reconnectRunnable)
            }
            4 -> {
                Logger.d(FlyExtensions.getTAG(this), "#avcall onStatusChanged:DISCONNECTED for jid: $userJid")
                // Only the local user's drop is tracked. The notice waits 1 s so a fast recovery
                // hides it.
                if (userJid == GroupCallUtils.getLocalUserJid()) {
                    GroupCallUtils.setCallStatus(userJid, "Reconnecting")
                    mServiceHandler!!.postDelayed(reconnectRunnable, 1000)
                }
            }
        }
    }

    /**
     * Mark the participant disconnected.
     *
     * @param userJid Jid of the participant.
     */
    private fun markParticipantDisconnected(userJid: String) {
        GroupCallUtils.setCallStatus(userJid, "Disconnected")
        // Nulling the sink detaches rendering for that participant. No sink is attached again
        // unless a new remote stream arrives.
        CallParticipantUtils.getRemoteParticipant(userJid)?.remoteVideoSink = null
    }

    /**
     * Update the call status events.
     *
     * @param uiEvents Event type of the call state.
     * @param userJid User jid with call status.
     */
    private fun notifyCallStatus(userJid: String, uiEvents: String) {
        // Posts to the UI thread so callers on the handler, binder or telephony threads can use
        // it. The extra value is always an empty string.
        FlyExtensions.runOnUiThread { CallEventsManager.sendCallAction(uiEvents, userJid, "") }
    }

    /**
     * Broadcasting call states such as call connecting,call reconnecting or call
     * disconnected.
     */
    private fun broadcastCallStatus(jid: String, status: String) {
        // Sends a status change rather than an action. The UI thread is used for the same reason
        // as notifyCallStatus.
        FlyExtensions.runOnUiThread { CallEventsManager.sendCallStatus(status, jid) }
    }

    /**
     * Show toast for the given context.
     *
     * @param context  for which toast will be displayed.
     * @param message  to be displayed in the toast.
     * @param length for which toast will be displayed.
     */
    fun showToast(context: Context?, message: String?, length: Int) {
        FlyExtensions.runOnUiThread {
            // A null context produces no toast.
            context?.let { Toast.makeText(it, message, length).show() }
        }
    }

    /**
     * Check whether the client is initialized or not.
     *
     * @return True, If client initialized, Otherwise False.
     */
    internal fun isJanusClientAvailable(janusClient: JanusClient?): Boolean {
        // Only checks for null and logs. Callers still dereference the client themselves.
        return if (janusClient != null) {
            true
        } else {
            Logger.e(FlyExtensions.getTAG(this), "#avcall Janus client is null")
            false
        }
    }

    /**
     * Marks the call as ongoing, selects the default audio device and shows the
     * incoming call notification or the call UI.
     */
    private fun startOngoingCall() {
        // Clears the call-again flag. Video calls default to the speaker. Audio calls use the
        // earpiece, and take the proximity lock only for an outgoing call, because incoming audio
        // calls take it on connect.
        GroupCallUtils.setIsCallAgain(false)
        if (GroupCallUtils.getCallType() == "video") {
            GroupCallUtils.setIsOnGoingVideoCall(true)
            FlyExtensions.runOnUiThread {
                CallAudioManager.getInstance(this).setDefaultAudioDevice("Speaker Phone")
            }
        } else if (GroupCallUtils.getCallType() == "audio") {
            GroupCallUtils.setIsOnGoingAudioCall(true)
            if (callDirection == "outgoing_call") {
                acquireProximityWakeLock()
            }
            FlyExtensions.runOnUiThread {
                CallAudioManager.getInstance(this).setDefaultAudioDevice("Earpiece")
            }
        }
        // On Android 10 and above an app in the background cannot start activities, so an incoming
        // call there becomes a foreground incoming-call notification in place of the validation
        // one. Elsewhere the call activity opens directly.
        if (callDirection == "incoming_call" && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            !CallLifecycleListener.isForeground
        ) {
            notificationManager!!.cancel(CallNotificationHelper.getCallValidationNotificationId())
            startForeground(
                CallNotificationHelper.getIncomingCallNotificationId(),
                CallNotificationHelper.getIncomingCallNotification(this, GroupCallUtils.getCallType(), true, callUsers)
            )
        } else {
            showCallUi()
        }
    }

    private fun handleIntent(intent: Intent) {
        val action = intent.getStringExtra("extra_action")
        Logger.d(FlyExtensions.getTAG(this), "#avcall  handleIntent action:$action")
        // Each lifecycle action returns. Anything unmatched falls through to the media toggles,
        // and then to handleVideoCaptureActions, which ignores unknown actions.
        when (action) {
            "ANSWER_CALL" -> {
                // Answering precedes the UI launch, so the screen opens with the attended state
                // already set.
                answerCall()
                showCallUi()
                return
            }
            "REMOTE_BUSY" -> {
                // The busy tone starts before teardown. disconnectCall stops the ringtone and
                // caller tone but not this tone.
                CallAudioManager.getInstance(this).playBusyTone()
                disconnectCall()
                Logger.d(FlyExtensions.getTAG(this), "#avcall disconnectCall called from: ACTION_REMOTE_BUSY #1")
                showToast(this, "User is Busy", Toast.LENGTH_SHORT)
                notifyCallStatus(GroupCallUtils.getLocalUserJid(), "REMOTE_BUSY")
                return
            }
            "REMOTE_HANGUP" -> {
                // A missed call is posted only for an unconnected call from the recorded caller
                // that is not already being torn down, so a repeated REMOTE_HANGUP after teardown
                // adds no second notice.
                if (!GroupCallUtils.isCallConnected() && GroupCallUtils.getCallerJid() == callerId && !isDisconnecting.get()) {
                    createMissedCallNotification(
                        callerId, GroupCallUtils.getGroupId(), GroupCallUtils.getCallUsersList(), GroupCallUtils.getCallMode(),
                        GroupCallUtils.getCallType(), GroupCallUtils.getRoomId(), "android"
                    )
                }
                disconnectCall()
                Logger.d(FlyExtensions.getTAG(this), "#avcall disconnectCall called from: handleRemoteHangUp #1")
                Logger.d(FlyExtensions.getTAG(this), "#avcall User disconnected the call")
                notifyCallStatus(GroupCallUtils.getLocalUserJid(), "REMOTE_HANGUP")
                return
            }
            "LOCAL_HANGUP" -> {
                // ENDED must go out before disconnectCall, because teardown closes and nulls the
                // client and clears the room id this call reads.
                sendCallStatusToSocket(
                    "ENDED", GroupCallUtils.getLocalUserJid(),
                    GroupCallUtils.getActualCallType(), GroupCallUtils.getRoomId()
                )
                disconnectCall()
                Logger.d(FlyExtensions.getTAG(this), "#avcall disconnectCall called from: ACTION_LOCAL_HANGUP #1")
                notifyCallStatus(GroupCallUtils.getLocalUserJid(), "LOCAL_HANGUP")
                return
            }
            "DENY_CALL" -> {
                // BUSY is sent first for the same reason. Declining and a missing permission look
                // the same to the caller.
                sendCallStatusToSocket(
                    "BUSY", GroupCallUtils.getLocalUserJid(), GroupCallUtils.getActualCallType(), GroupCallUtils.getRoomId()
                )
                disconnectCall()
                Logger.d(FlyExtensions.getTAG(this), "#avcall disconnectCall called from: ACTION_DENY_CALL #1")
                notifyCallStatus(GroupCallUtils.getLocalUserJid(), "DENY_CALL")
                return
            }
            "PERMISSION_DENIED" -> {
                sendCallStatusToSocket(
                    "BUSY", GroupCallUtils.getLocalUserJid(), GroupCallUtils.getActualCallType(), GroupCallUtils.getRoomId()
                )
                disconnectCall()
                Logger.d(FlyExtensions.getTAG(this), "#avcall disconnectCall called from: ACTION_PERMISSION_DENIED #1")
                notifyCallStatus(GroupCallUtils.getLocalUserJid(), "PERMISSION_DENIED")
                return
            }
            "CALL_AGAIN" -> {
                // Redial from the call-again screen. Audio is unmuted and restarted, and ongoing
                // flags follow the call type. roomCreated is reset so onRoomCreated sends CALLING
                // again. The old room's log is made visible and the room id cleared before
                // initOrJoinRoom reads it back.
                GroupCallUtils.isAudioMuted = false
                GroupCallUtils.setIsCallAgain(false)
                FlyExtensions.runOnUiThread { CallAudioManager.getInstance(this).start() }
                if (GroupCallUtils.getCallType() == "audio") {
                    GroupCallUtils.setIsOnGoingAudioCall(true)
                } else if (GroupCallUtils.getCallType() == "video") {
                    GroupCallUtils.setIsOnGoingVideoCall(true)
                }
                CallLogUtils.insertOutgoingCallLog(
                    GroupCallUtils.getUserJidAsString(GroupCallUtils.getCallUsersList()),
                    GroupCallUtils.getGroupId(), GroupCallUtils.getActualCallType(), callMode
                )
                roomCreated = false
                CallLogUtils.updateCallLogToDisplay(GroupCallUtils.getRoomId())
                GroupCallUtils.setRoomId(null)
                initOrJoinRoom(this, GroupCallUtils.getRoomId(), "outgoing_call", callUsers)
                return
            }
            "CANCEL_CALL_AGAIN" -> {
                disconnectCall()
                Logger.d(FlyExtensions.getTAG(this), "#avcall disconnectCall called from: ACTION_CANCEL_CALL_AGAIN #1")
                return
            }
            "SHOW_CALL_UI" -> {
                // Requires the call_users extra, since the list is taken with a non-null
                // assertion. Missing strings become empty. A call of type "audio" starts with
                // video muted.
                val callType = intent.getStringExtra("extra_call_type") ?: ""
                Logger.d(FlyExtensions.getTAG(this), "#avcall call type assigned: $callType")
                callMode = intent.getStringExtra("call_mode") ?: ""
                Logger.d(FlyExtensions.getTAG(this), "#avcall call mode assigned: $callMode")
                callDirection = intent.getStringExtra("extra_call_direction")
                callerId = FlyUtils.returnEmptyStringIfNull(intent.getStringExtra("caller_id"))
                val roomId = FlyUtils.returnEmptyStringIfNull(intent.getStringExtra("room_id"))
                groupId = FlyUtils.returnEmptyStringIfNull(intent.getStringExtra("group_id"))
                callUsers = intent.getStringArrayListExtra("call_users")!!
                GroupCallUtils.setCallDirection(callDirection)
                GroupCallUtils.setCallType(callType)
                GroupCallUtils.setActualCallType(callType)
                GroupCallUtils.setCallMode(callMode)
                GroupCallUtils.isVideoMuted = callType == "audio"
                // An incoming call puts the caller first, arms the 20 s availability check and
                // joins the given room. An outgoing call appends the local user as caller, creates
                // a room and shows the UI at once.
                if (callDirection == "incoming_call") {
                    callUsers.add(0, callerId!!)
                    GroupCallUtils.setCallerJid(callerId)
                    GroupCallUtils.setGroupId(groupId)
                    mServiceHandler!!.postDelayed(userAckRunnable, USER_ACK_DELAY_MILLIS.toLong())
                    initOrJoinRoom(this, roomId, callDirection!!, callUsers)
                } else {
                    GroupCallUtils.setCallerJid(GroupCallUtils.getLocalUserJid())
                    callUsers.add(GroupCallUtils.getLocalUserJid())
                    initOrJoinRoom(this, roomId, callDirection!!, callUsers)
                    startOngoingCall()
                }
                // Re-arms teardown so this new call can be ended.
                isDisconnecting.set(false)
                return
            }
            "INVITE_USERS" -> {
                // Inviting turns the call into a group call. The timeout is replaced, not stacked,
                // so invitees get a fresh 30 s.
                callMode = "onetomany"
                sendCallMessage("INVITEUSERS")
                CallParticipantUtils.addParticipants(
                    GroupCallUtils.getInvitedUsersList(), GroupCallUtils.getActualCallType() == "video", CallManager.getCurrentUserId()
                )
                notifyCallStatus(GroupCallUtils.getLocalUserJid(), "INVITE_USERS")
                mServiceHandler!!.removeCallbacks(inviteUsersTimeoutRunnable)
                mServiceHandler!!.postDelayed(inviteUsersTimeoutRunnable, CALL_TIME_OUT_DELAY_MILLIS.toLong())
                return
            }
            "ACTION_INVITE_CALL_MESSAGE_RECEIVED" -> {
                // A missing invite list becomes empty. Invitees are added as participants, with
                // video enabled only for video calls, and the same 30 s invite timeout applies.
                val roomId = FlyUtils.returnEmptyStringIfNull(intent.getStringExtra("room_id"))
                var inviteUsers = ArrayList<String>()
                inviteUsers = intent.getStringArrayListExtra("call_invite_users") ?: inviteUsers
                CallParticipantUtils.addParticipants(
                    inviteUsers, GroupCallUtils.getActualCallType() == "video", CallManager.getCurrentUserId()
                )
                GroupCallUtils.setInvitedUsersList(inviteUsers)
                notifyCallStatus(GroupCallUtils.getLocalUserJid(), "INVITE_USERS")
                mServiceHandler!!.removeCallbacks(inviteUsersTimeoutRunnable)
                mServiceHandler!!.postDelayed(inviteUsersTimeoutRunnable, CALL_TIME_OUT_DELAY_MILLIS.toLong())
                CallLogUtils.updateInviteUserList(roomId, inviteUsers)
                return
            }
            "MEDIA_CALL_MESSAGE_RECEIVED" -> {
                // Locals shadow the fields, so nothing is stored until handleCallingMessage
                // decides to take the call.
                val callDirection = intent.getStringExtra("extra_call_direction")
                val callerId = intent.getStringExtra("caller_id") ?: ""
                val roomId = FlyUtils.returnEmptyStringIfNull(intent.getStringExtra("room_id"))
                val groupId = FlyUtils.returnEmptyStringIfNull(intent.getStringExtra("group_id"))
                val callMode = FlyUtils.returnEmptyStringIfNull(intent.getStringExtra("call_mode"))
                val callStatus = intent.getStringExtra("call_status_message")
                val callType = intent.getStringExtra("extra_call_type") ?: ""
                val callUsers = intent.getStringArrayListExtra("call_users") ?: ArrayList()
                val isValidateNeeded = intent.getBooleanExtra("validate_call", false)
                Logger.d(
                    FlyExtensions.getTAG(this),
                    "#avcall message from intent:\n" +
                            "                ************************************\n" +
                            "                end user jid:$callerId\n" +
                            "                 room id:$roomId\n" +
                            "                 user list:${GroupCallUtils.getUserJidAsString(callUsers)}\n" +
                            "                 call mode:${callMode}\n" +
                            "                 call type:$callType\n" +
                            "                 Call Direction:$callDirection\n" +
                            "                 Call Status:$callStatus\n" +
                            "                 validate call:$isValidateNeeded\n" +
                            "                ************************************"
                )
                // This intent comes from startForegroundService on Android O and above, which
                // needs a prompt startForeground. A validation notification covers that unless a
                // call is already running.
                if (callStatus == "CALLING" && callDirection == "incoming_call") {
                    if (!GroupCallUtils.isOnGoingAudioCall() && !GroupCallUtils.isOnGoingVideoCall()) {
                        startForeground(
                            CallNotificationHelper.getCallValidationNotificationId(),
                            CallNotificationHelper.getCallValidationNotification(this, callType)
                        )
                    }
                    if (isValidateNeeded) {
                        // Validation runs on the handler thread, which owns the call fields. A
                        // failure there ends the call through exceptionHandler.
                        callScope.launch(mServiceHandler!!.asCoroutineDispatcher() + exceptionHandler) {
                            handleCallingMessage(callType, callerId, callUsers, callStatus, roomId, callMode, groupId)
                        }
                    } else {
                        handleCallingMessage(callType, callerId, callUsers, callStatus, roomId, callMode, groupId)
                    }
                } else if (callStatus == "ENDED" && GroupCallUtils.getRoomId() == roomId && GroupCallUtils.getCallerJid() == callerId) {
                    Logger.d(FlyExtensions.getTAG(this), "#avcall  handleOnCallEndedMessage called")
                    markParticipantDisconnected(callerId)
                    if (GroupCallUtils.getReconnectingUsersList().isEmpty()) {
                        mServiceHandler!!.removeCallbacks(reconnectRunnable)
                    }
                    sendCallAction(this, "REMOTE_HANGUP")
                }
                return
            }
            "ACTION_START_VIDEO_CAPTURE" -> {
                // Restarts camera capture on request when a client exists.
                if (isJanusClientAvailable(janusClient)) {
                    janusClient!!.startVideoCapture()
                }
                return
            }
        }
        try {
            if (action != null) {
                when (action) {
                    "SWITCH_CAMERA" -> {
                        if (isJanusClientAvailable(janusClient)) {
                            janusClient!!.switchCamera()
                        }
                        return
                    }
                    "SET_MUTE_AUDIO" -> {
                        // The extra means muted, so the mic is enabled with its negation. For
                        // example, true turns the mic off.
                        val stopAudio = intent.getBooleanExtra("extra_boolean_value", false)
                        if (isJanusClientAvailable(janusClient)) {
                            janusClient!!.toggleMic(!stopAudio, GroupCallUtils.getLocalUserJid())
                        }
                        return
                    }
                    "SET_MUTE_VIDEO" -> {
                        val stopVideo = intent.getBooleanExtra("extra_boolean_value", false)
                        val userJid = intent.getStringExtra("caller_id") ?: ""
                        // One-to-one calls can switch between audio and video. Group calls only
                        // toggle video.
                        if (GroupCallUtils.isOneToOneCall()) {
                            handleOneToOneCallVideoMuteActions(userJid, stopVideo)
                        } else {
                            handleGroupCallVideoMuteActions(userJid, stopVideo)
                        }
                        return
                    }
                }
            }
            // Anything not handled above, including a null action, is passed on.
            handleVideoCaptureActions(action, intent)
        } catch (exception: Exception) {
            Logger.e(FlyExtensions.getTAG(this), "#avcall : $exception")
        }
    }

    /**
     * Telephony call ended: resume the call if it was put on hold.
     */
    internal fun handleCallStateIdle() {
        Logger.d(FlyExtensions.getTAG(this), "#avcall#telephony CALL_STATE_IDLE")
        // Resumes only a hold that this service started, then reports the call connected again.
        if (janusClient != null && isOnHold) {
            isOnHold = false
            janusClient!!.sendOnHoldCallMessage(
                false, GroupCallUtils.isAudioMuted, GroupCallUtils.isVideoMuted, GroupCallUtils.getLocalUserJid()
            )
            GroupCallUtils.setCallStatus(GroupCallUtils.getLocalUserJid(), "Connected")
            broadcastCallStatus(GroupCallUtils.getLocalUserJid(), "ON_RESUME")
        } else {
            Logger.d(FlyExtensions.getTAG(this), "#avcall#telephony Skipping telephony onResume message")
        }
    }

    /**
     * Telephony call answered or dialed: put the call on hold.
     */
    internal fun handleCallStateOffHook() {
        Logger.d(FlyExtensions.getTAG(this), "#avcall#telephony CALL_STATE_OFFHOOK")
        // Any active telephony call holds the app call while a client exists. isOnHold is set so
        // IDLE can resume it.
        if (janusClient != null) {
            isOnHold = true
            janusClient!!.sendOnHoldCallMessage(
                true, GroupCallUtils.isAudioMuted, GroupCallUtils.isVideoMuted, GroupCallUtils.getLocalUserJid()
            )
            GroupCallUtils.setCallStatus(GroupCallUtils.getLocalUserJid(), "Call on hold")
            broadcastCallStatus(GroupCallUtils.getLocalUserJid(), "Call on hold")
        } else {
            Logger.d(FlyExtensions.getTAG(this), "#avcall#telephony Skipping telephony onHold message")
        }
    }

    /**
     * Nothing in this class sets the flag back to true, so after one telephony ring, focus loss no
     * longer holds the call for the rest of this service.
     */
    internal fun handleCallStateRinging() {
        Logger.d(FlyExtensions.getTAG(this), "#avcall#telephony CALL_STATE_RINGING")
        isRinging = false
    }

    /**
     * change video call to audio call.
     */
    private fun changeToAudioCall() {
        // Falls back to audio. Video is marked muted, the earpiece is chosen and the proximity
        // lock taken, as for an audio call.
        Logger.d(FlyExtensions.getTAG(this), "#avcall#callswitch changeToAudioCall")
        GroupCallUtils.setIsOnVideoCall(false)
        GroupCallUtils.isVideoMuted = true
        GroupCallUtils.setCallType("audio")
        FlyExtensions.runOnUiThread {
            CallAudioManager.getInstance(this).setDefaultAudioDevice("Earpiece")
        }
        acquireProximityWakeLock()
        notifyCallStatus(GroupCallUtils.getLocalUserJid(), "CHANGE_TO_AUDIO_CALL")
    }

    private fun changeVideoConstraints() {
        if (janusClient != null) {
            // The local user is counted too. For example, 2 connected remote users give 3, which
            // picks the width and height constraints.
            val usersCount = GroupCallUtils.getCallConnectedUsersList().size + 1
            Logger.d(FlyExtensions.getTAG(this), "#avcall changeVideoConstraints() for users: $usersCount")
            janusClient!!.changeCaptureFormat(
                CallManager.getVideoWidthHeightAdjuster().getVideoWidthConstraint(usersCount),
                CallManager.getVideoWidthHeightAdjuster().getVideoHeightConstraint(usersCount)
            )
        }
    }

    /**
     * Trigger the callback to indicate the missed call activity.
     *
     * @param userJid the user jid missed user jid
     */
    private fun createMissedCallNotification(
        userJid: String?, groupId: String, userList: ArrayList<String>, callMode: String, callType: String?, roomId: String?, device: String
    ) {
        try {
            Logger.d(FlyExtensions.getTAG(this), "#avcall createMissedCallNotification")
            val callerJid = userJid ?: ""
            // A call started by the current user is never recorded as missed.
            if (callerJid == CallManager.getCurrentUserId()) {
                return
            }
            // Fewer than two users means one-to-one. For example, [A] gives true and [A, B] gives
            // false.
            val isOneToOneCall = userList.size < 2
            // A null callType or roomId makes the non-null assertion throw, and the catch turns
            // that into a log line with no notification.
            CallManager.getMissedCallListener()?.onMissedCall(isOneToOneCall, callerJid, groupId, callType!!, userList)
            CallLogUtils.insertMissedCallLog(
                callerJid, groupId, userList, callMode, callType, roomId!!, device
            )
            Logger.i(FlyExtensions.getTAG(this), "#avcall  missed call notification posted")
        } catch (exception: Exception) {
            Logger.v(FlyExtensions.getTAG(this), exception.toString())
        }
    }

    /**
     * release proximity wake lock.
     */
    private fun releaseProximityWakeLock() {
        if (proximityWakeLock != null) {
            // Releases only a lock that is still held, since a timed acquire may have expired.
            // Nulling the field lets acquireProximityWakeLock create a new one.
            if (proximityWakeLock!!.isHeld) {
                proximityWakeLock!!.release()
            }
            proximityWakeLock = null
            Logger.d(FlyExtensions.getTAG(this), "#avcall PROXIMITY_SCREEN_OFF_WAKE_LOCK released")
        }
    }

    /**
     * Disconnect the call.
     */
    private fun disconnectCall() {
        // Only the first caller gets through until the flag is reset. Tones and audio stop on the
        // UI thread. The call log is updated before clearCallData, because it reads the room id.
        // Listeners and the client go next, then every timeout, sinks and the binding, and finally
        // stopSelf.
        if (isDisconnecting.compareAndSet(false, true)) {
            Logger.d(FlyExtensions.getTAG(this), "#avcall disconnectCall() called")
            roomCreated = false
            isConnecting.set(false)
            FlyExtensions.runOnUiThread {
                CallAudioManager.getInstance(this).stopRingTone()
                CallAudioManager.getInstance(this).stopCallerTone()
                // No disconnect tone when the user moves to the call-again screen.
                if (!GroupCallUtils.getIsCallAgain()) {
                    CallAudioManager.getInstance(this).playDisconnectedTone()
                }
                CallAudioManager.getInstance(this).stop()
            }
            // A connected call gets its end time recorded. A call that never connected is only
            // made visible in the log.
            if (GroupCallUtils.isCallConnected()) {
                CallLogUtils.updateCallEndTime(GroupCallUtils.getRoomId())
            } else {
                CallLogUtils.updateCallLogToDisplay(GroupCallUtils.getRoomId())
            }
            GroupCallUtils.clearCallData()
            Logger.d(FlyExtensions.getTAG(this), "#avcall #telephony unRegisterTelephonyCallListener")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (telephonyCallback != null) {
                    telephonyManager.unregisterTelephonyCallback(telephonyCallback!!)
                }
            } else {
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
            }
            if (cameraManager != null && cameraAvailabilityCallback != null) {
                cameraManager!!.unregisterAvailabilityCallback(cameraAvailabilityCallback!!)
            }
            if (janusClient != null) {
                janusClient!!.close()
                janusClient = null
            }
            mServiceHandler!!.removeCallbacks(reconnectRunnable)
            mServiceHandler!!.removeCallbacks(updateTimerThread)
            mServiceHandler!!.removeCallbacks(userAckRunnable)
            mServiceHandler!!.removeCallbacks(missedCallRunnable)
            mServiceHandler!!.removeCallbacks(callTimeoutRunnable)
            mServiceHandler!!.removeCallbacks(callingStatusTimeoutRunnable)
            mServiceHandler!!.removeCallbacks(cameraAvailabilityRunnable)
            CallManager.clearTargetViewForVideoSinks()
            CallManager.clearLocalProxyVideoSink()
            CallManager.unbindCallService()
            stopSelf()
            Logger.d(FlyExtensions.getTAG(this), "#avcall disconnectCall() stopSelf called")
        }
    }

    /**
     * Acquire Proximity wake lock.
     */
    private fun acquireProximityWakeLock() {
        if (proximityWakeLock == null) {
            Logger.d(FlyExtensions.getTAG(this), "#avcall PROXIMITY_SCREEN_OFF_WAKE_LOCK acquired")
            // The lock is created only when none exists, so repeated calls do not stack. Its
            // timeout is 10 × 60 × 1000 = 600000 ms, and after that it releases itself even if the
            // call goes on.
            proximityWakeLock = powerManager!!.newWakeLock(
                PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "com.zalderio.flycommons:turn_off_screen_tag"
            )
            proximityWakeLock!!.acquire(10 * 60 * 1000L)
        }
    }

    /**
     * accept the incoming call which has not been answered.
     */
    private fun answerCall() {
        // && binds tighter than ||, so this reads as audio with the mic permission, or video with
        // mic and camera permissions. Without them nothing happens and no ATTENDED is sent.
        if (GroupCallUtils.getCallType() == "audio" &&
            FlyExtensions.isPermissionAllowed(this, Manifest.permission.RECORD_AUDIO)
            || GroupCallUtils.getCallType() == "video" &&
            FlyExtensions.isPermissionAllowed(this, Manifest.permission.RECORD_AUDIO) &&
            FlyExtensions.isPermissionAllowed(this, Manifest.permission.CAMERA) ) {
            GroupCallUtils.setIsCallAttended(true)
            CallLogUtils.updateAttendStatus(GroupCallUtils.getRoomId())
            val callerId: String? = GroupCallUtils.getLocalUserJid()
            val roomId: String? = GroupCallUtils.getRoomId()
            if (isJanusClientAvailable(janusClient)) {
                if (janusClient != null) {
                    janusClient!!.initiateJanusConnection()
                }
                // ATTENDED carries the local jid. The ringtone stops only after the answer is
                // sent.
                GroupCallUtils.setCallStatus(GroupCallUtils.getLocalUserJid(), "Connecting")
                sendCallStatusToSocket("ATTENDED", callerId, GroupCallUtils.getActualCallType(), roomId)
                Logger.d(
                    FlyExtensions.getTAG(this),
                    "#avcall answer() callerId -> null - roomId -> $roomId"
                )
                CallAudioManager.getInstance(this).stopRingTone()
            }
        }
    }

    /**
     * Starting an activity from a Service context needs FLAG_ACTIVITY_NEW_TASK. The extras mirror
     * the ones SHOW_CALL_UI reads.
     */
    private fun showCallUi() {
        Logger.i(FlyExtensions.getTAG(this), "showCallUi")
        val intent = Intent(this, CallManager.getCallActivityClass())
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("extra_call_type", GroupCallUtils.getCallType())
        intent.putExtra("call_users", callUsers)
        intent.putExtra("room_id", GroupCallUtils.getRoomId())
        intent.putExtra("group_id", groupId)
        intent.putExtra("extra_call_direction", callDirection)
        startActivity(intent)
    }

    /**
     * Update the ongoing call notification.
     */
    fun updateNotification() {
        // Called on every timer tick. The notification is posted only while no UI is bound and
        // cancelled otherwise, so the two never both show the duration.
        if (isUnbound) {
            notificationManager!!.notify(
                CallNotificationHelper.getOngoingCallNotificationId(),
                CallNotificationHelper.getOngoingCallNotification(
                    this,
                    GroupCallUtils.getCallType(),
                    GroupCallUtils.getCallDirection(),
                    callMode,
                    callDuration ?: "",
                    callUsers
                )
            )
        } else {
            notificationManager!!.cancel(CallNotificationHelper.getOngoingCallNotificationId())
        }
    }

    /**
     * The first call creates the client for the given room, with the service handler for its
     * callbacks. Later calls reuse that client to create and join a room. Only the creation path
     * stores the room id.
     */
    private fun initOrJoinRoom(listener: RtcListener, roomId: String?, callDirection: String, callUserList: ArrayList<String>) {
        if (janusClient == null) {
            Logger.d(FlyExtensions.getTAG(this), "#avcall init() -- initializing the web rtc instance ")
            GroupCallUtils.setRoomId(roomId)
            janusClient = JanusClient(
                applicationContext, listener, CallManager.getSignalServerUrl(),
                CallManager.getJanusWebSocketServerUrl(), callDirection, roomId!!, PeerConnectionParameters.getDefaultParameters(),
                CallManager.getIceServers(), CallManager.getCurrentUserId(), callUserList, mServiceHandler!!
            )
        } else {
            janusClient!!.createAndJoinRoom(roomId!!, CallManager.getCurrentUserId())
        }
    }

    /**
     * Send the calling message to the users and start the outgoing call timers.
     */
    private fun sendCallingMessage() {
        // Without internet only a toast shows. The caller tone and both timeouts still start, so
        // the 30 s outgoing timeout still reports.
        if (FlyExtensions.isInternetAvailable(this)) {
            sendCallMessage("CALLING")
        } else {
            Toast.makeText(this, getString(R.string.fly_error_msg_no_internet), Toast.LENGTH_LONG).show()
        }
        CallAudioManager.getInstance(this).startCallerTone()
        mServiceHandler!!.postDelayed(callTimeoutRunnable, CALL_TIME_OUT_DELAY_MILLIS.toLong())
        // Ten seconds to acknowledgement, after which CALLING is resent once.
        mServiceHandler!!.postDelayed(callingStatusTimeoutRunnable, CALLING_STATUS_TIMEOUT.toLong())
        GroupCallUtils.setCallStatus(GroupCallUtils.getLocalUserJid(), "Calling... \n Trying to Connect")
    }

    /**
     * Send call message to the given user Jid.
     *
     * @param status specify call status
     */
    private fun sendCallMessage(status: String) {
        // Each message carries the current room, group, mode, type and link. Recipients are picked
        // from the status by getUserListByStatus, and invitees are passed as well.
        val details = GroupCallDetails()
        details.id = details.messageId
        details.roomId = GroupCallUtils.getRoomId()
        details.groupId = GroupCallUtils.getGroupId()
        details.callMode = callMode
        details.callType = GroupCallUtils.getActualCallType()
        details.callTime = FlyUtils.currentTime
        details.startTime = "0"
        details.endTime = "0"
        details.callFrom = CallManager.getCurrentUserId()
        details.callStatus = status
        details.callLink = GroupCallUtils.callLink
        CallManager.getCallHelper().sendCallMessage(
            details, GroupCallUtils.getUserListByStatus(status), GroupCallUtils.getInvitedUsersList()
        )
    }

    /**
     * send the call status to socket user along with roomId.
     *
     * @param status       call status [ENGAGED, RECONNECT, RECEIVED, BUSY,
     * ENDED, ATTENDED]
     * @param userJid      callerId
     * @param roomId       room id for call
     * @param actualCallType audio/video call
     */
    private fun sendCallStatusToSocket(status: String, userJid: String?, actualCallType: String?, roomId: String?) {
        // Does nothing when the client is null, so every caller must send before disconnectCall.
        // Unknown statuses are ignored, and RECONNECT passes an empty last state.
        if (isJanusClientAvailable(janusClient)) {
            Logger.d(FlyExtensions.getTAG(this), "#avcall sendCallStatusToSocketId -- $status")
            when (status) {
                "ENGAGED" -> {
                    janusClient!!.sendCallEngagedMessage(roomId!!, userJid!!, actualCallType!!)
                }
                "RECONNECT" -> {
                    janusClient!!.sendLastConnectionState(roomId!!, userJid!!, actualCallType!!, "")
                }
                "RECEIVED" -> {
                    janusClient!!.sendCallReceivedMessage(roomId!!, userJid!!, actualCallType!!)
                }
                "BUSY" -> {
                    janusClient!!.sendCallBusyMessage(roomId!!, userJid!!, actualCallType!!)
                }
                "ENDED" -> {
                    janusClient!!.sendCallEndedMessage(roomId!!, userJid!!, actualCallType!!)
                }
                "ATTENDED" -> {
                    janusClient!!.sendCallAttendedMessage(roomId!!, userJid!!, actualCallType!!)
                }
            }
        }
    }

    /**
     * Handles an incoming calling message: joins or shows the call when the user
     * is free, otherwise records a missed call.
     */
    private fun handleCallingMessage(
        callType: String, jid: String, userList: ArrayList<String>, status: String?, roomId: String,
        callMode: String, groupId: String
    ) {
        // A free user takes the call only once, guarded by isConnecting. A link join is configured
        // and answered here directly. Otherwise the call is re-queued as SHOW_CALL_UI. A busy user
        // gets a missed call, and the room is joined with no users so the client can reply.
        if (!GroupCallUtils.isOnGoingVideoCall() && !GroupCallUtils.isOnGoingAudioCall() && !CallManager.isOnTelephonyCall(this)) {
            if (isConnecting.compareAndSet(false, true)) {
                if (GroupCallUtils.isCallJoinedViaLink) {
                    callerId = jid
                    callUsers = userList
                    this.callDirection = "incoming_call"
                    this.callMode = "onetomany"
                    GroupCallUtils.setCallDirection("incoming_call")
                    GroupCallUtils.setCallType(callType)
                    GroupCallUtils.setActualCallType(callType)
                    GroupCallUtils.setCallMode(this.callMode)
                    GroupCallUtils.isVideoMuted = callType == "audio"
                    GroupCallUtils.setCallerJid(callerId)
                    GroupCallUtils.setGroupId(groupId)
                    callUsers.add(callerId!!)
                    initOrJoinRoom(this, roomId, this.callDirection!!, callUsers)
                    CallLogUtils.insertIncomingCallLog(
                        callerId, GroupCallUtils.getGroupId(), GroupCallUtils.getCallUsersList(),
                        GroupCallUtils.getActualCallType(), this.callMode, "android"
                    )
                    answerCall()
                    isDisconnecting.set(false)
                } else {
                    // Going through startService runs the full SHOW_CALL_UI setup as a fresh
                    // message on the handler queue.
                    val intent = Intent(this, WebRtcCallService::class.java)
                    intent.putExtra("extra_action", "SHOW_CALL_UI")
                    intent.putExtra("caller_id", jid)
                    intent.putExtra("extra_call_type", callType)
                    intent.putExtra("call_mode", callMode)
                    intent.putExtra("extra_call_direction", "incoming_call")
                    intent.putExtra("room_id", roomId)
                    intent.putExtra("group_id", groupId)
                    intent.putExtra("call_users", userList)
                    intent.putExtra("call_status_message", status)
                    startService(intent)
                }
            }
        } else {
            Logger.d(FlyExtensions.getTAG(this), "#avcall user is in another call")
            // Stored so the later ENGAGED reply in onUserAvailable reports the type of the
            // rejected call.
            GroupCallUtils.setEngagedCallType(callType)
            Logger.d(
                FlyExtensions.getTAG(this),
                "#avcall createMissedCallNotification  handleMediaCallingMessage jid: ${jid}::${
                    GroupCallUtils.getUserJidAsString(
                        userList
                    )
                }::${callMode}::$callType::$roomId"
            )
            val usersList = ArrayList<String>()
            usersList.add(jid)
            // The caller goes first and the local user is dropped. For example, caller A with
            // users [me, B] gives [A, B].
            val currentUserList = userList.filter { it != GroupCallUtils.getLocalUserJid() }
            usersList.addAll(currentUserList)
            createMissedCallNotification(jid, groupId, usersList, callMode, callType, roomId, "ANDROID")
            initOrJoinRoom(this, roomId, "incoming_call", ArrayList())
        }
    }

    /**
     * Muting sends the mute state before video is disabled. Unmuting enables video, and peers
     * learn of it only from the first-frame listener.
     */
    private fun handleGroupCallVideoMuteActions(callerId: String, isVideoMuted: Boolean) {
        Logger.d(FlyExtensions.getTAG(this), "#avcall#callswitch handleGroupCallVideoMuteActions")
        if (isVideoMuted) {
            if (isJanusClientAvailable(janusClient)) {
                janusClient!!.toggleVideoMute(false, callerId)
            }
            janusClient!!.disableVideo()
        } else {
            // Announce the unmuted video only once the camera delivers frames
            CallMediaManager.getInstance().addCameraFrameListener(VideoMuteFirstFrameListener(this, callerId))
            janusClient!!.enableVideo()
        }
    }

    /**
     * Actions to handle when video mute button clicked. User for video call, audio
     * call and screen switching functionality.
     *
     * @param userJid      user jid
     * @param isVideoMuted whether the local video is muted
     */
    private fun handleOneToOneCallVideoMuteActions(userJid: String?, isVideoMuted: Boolean) {
        // In a video call local video is toggled, and if both sides are muted the call becomes
        // audio and the peer is told. In a connected audio call that was upgraded, video is
        // toggled, and if the remote was muted the call drops back to audio. Otherwise the peer is
        // asked to convert.
        Logger.d(FlyExtensions.getTAG(this), "#avcall#callswitch handleOneToOneCallVideoMuteActions")
        if (GroupCallUtils.getCallType() == "video") {
            Logger.d(FlyExtensions.getTAG(this), "#avcall#callswitch handleVideoCallVideoMuteActions")
            if (isJanusClientAvailable(janusClient)) {
                janusClient!!.toggleVideoMute(!isVideoMuted, userJid!!)
            }
            if (!isVideoMuted) {
                janusClient!!.enableVideo()
            } else {
                janusClient!!.disableVideo()
            }
            // Both videos are muted, so switch to an audio call.
            if (isVideoMuted && CallManager.isRemoteVideoMuted(GroupCallUtils.getEndCallerJid())) {
                changeToAudioCall()
                janusClient!!.sendCallConversion(!isVideoMuted, GroupCallUtils.getLocalUserJid())
            }
        } else if (GroupCallUtils.isCallConnected()) {
            Logger.d(FlyExtensions.getTAG(this), "#avcall#callswitch handleAudioCallVideoMuteActions")
            if (GroupCallUtils.isOnVideoCall()) {
                Logger.d(
                    FlyExtensions.getTAG(this),
                    "#avcall#callswitch handleAudioCallVideoMuteActions isOnVideoCall:true"
                )
                if (isJanusClientAvailable(janusClient)) {
                    janusClient!!.toggleVideoMute(!isVideoMuted, userJid!!)
                }
                if (!isVideoMuted) {
                    janusClient!!.enableVideo()
                } else {
                    janusClient!!.disableVideo()
                }
                if (CallManager.isRemoteVideoMuted(GroupCallUtils.getEndCallerJid())) {
                    GroupCallUtils.setRemoteVideoMuted(GroupCallUtils.getEndCallerJid(), false)
                    changeToAudioCall()
                }
            } else {
                // Ask the other user to switch to a video call.
                janusClient!!.sendCallConversion(!isVideoMuted, GroupCallUtils.getLocalUserJid())
            }
        }
    }

    /**
     * The user is marked disconnected, the call type recomputed, the UI told, and the capture size
     * recomputed for the smaller count.
     */
    private fun handleUserLeft(userJid: String) {
        markParticipantDisconnected(userJid)
        GroupCallUtils.updateCallType()
        broadcastCallStatus(userJid, "User_Left")
        changeVideoConstraints()
    }

    private fun handleVideoCaptureActions(action: String?, intent: Intent) {
        try {
            // An extra of true disables video. False only sends a video-paused-false status, and
            // only during a connected call with video unmuted.
            if (action == "SET_VIDEO_CAPTURE") {
                val isAudio = intent.getBooleanExtra("extra_boolean_value", false)
                if (isJanusClientAvailable(janusClient)) {
                    if (isAudio) {
                        janusClient!!.disableVideo()
                    } else if (GroupCallUtils.isCallConnected() && !GroupCallUtils.isVideoMuted) {
                        janusClient!!.sendVideoStatus(
                            false, GroupCallUtils.getLocalUserJid()
                        )
                    }
                }
            } else if (action == "CALL_REQUEST_RESPONSE") {
                // The request tone stops even if no client exists. Accepting enables video and
                // releases the proximity lock so the screen stays on. Declining keeps video off.
                CallAudioManager.getInstance(this).stopIncomingRequestTone()
                val allowChangeRequest = intent.getBooleanExtra("extra_boolean_value", false)
                if (isJanusClientAvailable(janusClient)) {
                    if (allowChangeRequest) {
                        janusClient!!.enableVideo()
                        janusClient!!.sendCallConversionResponse(true, GroupCallUtils.getLocalUserJid())
                        releaseProximityWakeLock()
                    } else {
                        janusClient!!.disableVideo()
                        janusClient!!.sendCallConversionResponse(false, GroupCallUtils.getLocalUserJid())
                    }
                }
            }
        } catch (exception: Exception) {
            Logger.e(FlyExtensions.getTAG(this), "#avcall : $exception")
        }
    }

    companion object {
        /**
         * Response not received within 20 seconds
         */
        const val USER_ACK_DELAY_MILLIS = 20000

        /**
         * Call is not connected within 30 second
         */
        const val CALL_TIME_OUT_DELAY_MILLIS = 30000

        /**
         * Delay in ms before CALLING is resent once if nobody has acknowledged.
         */
        const val CALLING_STATUS_TIMEOUT = 10000

        /**
         * Plain startService is used, so this suits the service itself or a foreground caller
         * queueing an action.
         */
        @JvmStatic
        fun sendCallAction(context: Context, action: String?) {
            Logger.d(
                FlyExtensions.getTAG(this), "#avcall  sendCallAction: $action"
            )
            val intent = Intent(context, WebRtcCallService::class.java)
            intent.putExtra("extra_action", action)
            context.startService(intent)
        }

        /**
         * Send call action.
         *
         * @param action       the call action to be triggered.
         * @param extraBoolean the boolean value to be propagated via bundle.
         */
        @JvmStatic
        fun sendCallAction(context: Context, action: String?, extraBoolean: Boolean) {
            Logger.d(FlyExtensions.getTAG(this), "#avcall  sendCallAction: $action extraBoolean: $extraBoolean")
            val intent = Intent(context, WebRtcCallService::class.java)
            intent.putExtra("extra_action", action)
            intent.putExtra("extra_boolean_value", extraBoolean)
            context.startService(intent)
        }

        fun inviteUsersInOnGoingCall(context: Context) {
            Logger.d(FlyExtensions.getTAG(this), "#avcall  inviteUsersInOnGoingCall")
            val intent = Intent(context, WebRtcCallService::class.java)
            intent.putExtra("extra_action", "INVITE_USERS")
            context.startService(intent)
        }

        fun startVideoCapture(context: Context) {
            Logger.d(FlyExtensions.getTAG(this), "#avcall  startVideoCapture")
            val intent = Intent(context, WebRtcCallService::class.java)
            intent.putExtra("extra_action", "ACTION_START_VIDEO_CAPTURE")
            context.startService(intent)
        }

        /**
         * Send audio mute action.
         *
         * @param value audio enable disable
         * status
         */
        @JvmStatic
        fun sendCallAudioMuteAction(context: Context, value: Boolean) {
            // The shared flag is set before the intent, so code reading GroupCallUtils sees the
            // new state before the mic actually toggles.
            GroupCallUtils.isAudioMuted = value
            Logger.d(
                FlyExtensions.getTAG(this), "#avcall  sendCallAudioMuteAction: $value"
            )
            val intent = Intent(context, WebRtcCallService::class.java)
            intent.putExtra("extra_action", "SET_MUTE_AUDIO")
            intent.putExtra("extra_boolean_value", value)
            context.startService(intent)
        }

        /**
         * Send call message.
         *
         * @param userJid callerId
         * @param callType Audio/ video call
         * @param callMode group/single call
         * @param groupId for which group call is happening
         * @param validateCall validate call or not
         * @param userList to start the call action
         */
        fun sendCallMessage(
            context: Context, userJid: String?, callType: String?, callStatus: String?,
            roomId: String?, callMode: String?, groupId: String, userList: ArrayList<String>,
            callTime: String, validateCall: Boolean = true
        ) {
            Logger.d(
                FlyExtensions.getTAG(this),
                "#avcall  sendCallMessage: userJid: $userJid callType: $callType callStatus: $callStatus " +
                        "roomId: $roomId callMode: $callMode groupId: $groupId userList: $userList"
            )
            val intent = Intent(context, WebRtcCallService::class.java)
            intent.putExtra("extra_action", "MEDIA_CALL_MESSAGE_RECEIVED")
            intent.putExtra("caller_id", userJid)
            intent.putExtra("call_users", userList)
            intent.putExtra("room_id", roomId)
            intent.putExtra("group_id", groupId)
            intent.putExtra("call_status_message", callStatus)
            intent.putExtra("extra_call_type", callType)
            intent.putExtra("call_mode", callMode)
            intent.putExtra("extra_call_direction", "incoming_call")
            intent.putExtra("validate_call", validateCall)
            intent.putExtra("call_time", callTime)
            intent.putExtra("is_carbon", false)
            // On Android O and above the service is started with startForegroundService. The
            // CALLING branch of handleIntent meets this by calling startForeground.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }

        /**
         * Invite the requested list of users to the on going call.
         *
         * @param userJid      The unique jid of the to user.
         */
        fun sendInviteCallMessage(
            context: Context, userJid: String?, callType: String?, callStatus: String?, roomId: String?, callMode: String?,
            groupId: String, inviteUserList: ArrayList<String>
        ) {
            Logger.d(
                FlyExtensions.getTAG(this),
                "#avcall  sendInviteCallMessage: userJid: $userJid callType: $callType callStatus: $callStatus " +
                        "roomId: $roomId callMode: $callMode groupId: $groupId inviteUserList $inviteUserList"
            )
            // Carries the room and the invite list. The receiving branch adds the invitees and
            // restarts the invite timeout.
            val intent = Intent(context, WebRtcCallService::class.java)
            intent.putExtra("extra_action", "ACTION_INVITE_CALL_MESSAGE_RECEIVED")
            intent.putExtra("room_id", roomId)
            intent.putExtra("group_id", groupId)
            intent.putExtra("call_mode", callMode)
            intent.putExtra("extra_call_type", callType)
            intent.putExtra("caller_id", userJid)
            intent.putExtra("call_invite_users", inviteUserList)
            context.startService(intent)
        }

        /**
         * Send video mute action.
         *
         * @param value   enable disable
         * video status
         * @param userJid user jid
         */
        @JvmStatic
        fun sendCallVideoMuteAction(context: Context, value: Boolean, userJid: String) {
            // The shared flag is set before the intent is queued, like the audio helper.
            GroupCallUtils.isVideoMuted = value
            Logger.d(
                FlyExtensions.getTAG(this), "#avcall  sendCallVideoMuteAction: $value"
            )
            val intent = Intent(context, WebRtcCallService::class.java)
            intent.putExtra("extra_action", "SET_MUTE_VIDEO")
            intent.putExtra("extra_boolean_value", value)
            intent.putExtra("caller_id", userJid)
            context.startService(intent)
        }

        /**
         * Start the outgoing call via the given intent.
         *
         * @param userList   for call
         * @param callType   Audio/Video call type
         * @param callMode   single/Group call
         * @param groupId    for which the call has to be initiated
         * @param userJid    initiating call
         */
        @JvmStatic
        fun startOutgoingCall(
            context: Context, userList: ArrayList<String>, callType: String?,
            groupId: String, userJid: String, callMode: String
        ) {
            Logger.d(
                FlyExtensions.getTAG(this),
                "#avcall  startOutgoingCall: userJid: $userJid callType: $callType groupId: $groupId userList: $userList"
            )
            val intent = Intent(context, WebRtcCallService::class.java)
            intent.putExtra("extra_action", "SHOW_CALL_UI")
            intent.putExtra("call_users", userList)
            intent.putExtra("caller_id", userJid)
            // An empty room id means no room exists yet. JanusClient is created with it and
            // onRoomCreated follows.
            intent.putExtra("room_id", "")
            intent.putExtra("group_id", groupId)
            intent.putExtra("extra_call_type", callType)
            intent.putExtra("call_mode", callMode)
            intent.putExtra("extra_call_direction", "outgoing_call")
            context.startService(intent)
        }

        /**
         * Setup the video capture actions.
         *
         * @param stopVideo Whether to stop video capture or not.
         */
        @JvmStatic
        fun setupVideoCapture(context: Context, stopVideo: Boolean) {
            Logger.d(
                FlyExtensions.getTAG(this), "#avcall  setupVideoCapture stopVideo: $stopVideo"
            )
            val intent = Intent(context, WebRtcCallService::class.java)
            intent.putExtra("extra_action", "SET_VIDEO_CAPTURE")
            // true means switch to audio and disable video. false means report video as resumed.
            intent.putExtra("extra_boolean_value", stopVideo)
            context.startService(intent)
        }
    }

    /**
     * Receives network connectivity changes.
     */
    inner class NetworkStateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val connectivityManager = context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            // A connected active network counts as online. A null network counts as offline.
            val network = connectivityManager.activeNetworkInfo
            val isInternetConnected = network != null && network.isConnected
            Logger.d(FlyExtensions.getTAG(this), "#avcall isInternetConnected: $isInternetConnected")
            updateNetworkStateChange(isInternetConnected)
        }
    }

    /**
     * Updates the internet state change.
     */
    private fun updateNetworkStateChange(isInternetConnected: Boolean) {
        // Coming back online asks the client to reconnect. Going offline before the call connects
        // ends it. Going offline during a connected call does nothing here and is left to the
        // status callbacks.
        if (isInternetConnected && isJanusClientAvailable(janusClient)) {
            janusClient!!.handleNetworkReconnected()
        } else if (!isInternetConnected && !GroupCallUtils.isCallConnected()) {
            disconnectCall()
            notifyCallStatus(GroupCallUtils.getLocalUserJid(), "LOCAL_HANGUP")
            Logger.d(FlyExtensions.getTAG(this), "#avcall disconnectCall from updateNetworkStateChange")
        }
    }

    /**
     * Intent handler for the call service.
     */
    inner class IntentHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            // Every queued message holds the intent from onStartCommand, handled one at a time on
            // the service thread.
            val intent = msg.obj as Intent
            handleIntent(intent)
        }
    }
}
