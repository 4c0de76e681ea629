/*
 * Owns the local WebRTC media for calls as a process-wide singleton: the peer connection factory,
 * the shared EGL context, the camera capturer, and the audio and video sources and tracks. Callers
 * get the instance and call init with connection parameters, which builds the EGL helpers, the
 * audio device module, the codec factories and the factory. Only after that can
 * startAndGetLocalVideoTrack and audioTrack create tracks, because they dereference the factory
 * and the stored parameters with !!. Enable flags are kept apart from the tracks, so a state set
 * before a track exists is applied when it is created. The captureStopped flag gates stopping and
 * restarting the camera, and close disposes everything and drops the singleton so the next
 * getInstance builds a fresh, uninitialised manager.
 */
package com.zalderio.call.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment
import com.zalderio.call.janusvideoroom.JanusConnection
import com.zalderio.flycommons.FlyExtensions
import com.zalderio.webrtc.Logger
import com.zalderio.webrtc.PeerConnectionParameters
import com.zalderio.webrtc.api.CallManager
import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.Camera1Enumerator
import org.webrtc.Camera2Enumerator
import org.webrtc.CameraEnumerator
import org.webrtc.CameraVideoCapturer
import org.webrtc.CameraVideoCapturer.CameraEventsHandler
import org.webrtc.CameraVideoCapturer.CameraSwitchHandler
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.EglBase
import org.webrtc.MediaConstraints
import org.webrtc.MediaStreamTrack
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.PeerConnectionFactory.InitializationOptions
import org.webrtc.SoftwareVideoDecoderFactory
import org.webrtc.SoftwareVideoEncoderFactory
import org.webrtc.SurfaceTextureHelper
import org.webrtc.VideoDecoderFactory
import org.webrtc.VideoEncoderFactory
import org.webrtc.VideoSource
import org.webrtc.VideoTrack
import org.webrtc.audio.AudioDeviceModule
import org.webrtc.audio.JavaAudioDeviceModule
import java.io.File
import java.math.BigInteger
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

@SuppressLint("StaticFieldLeak")
class CallMediaManager private constructor() {

    /**
     * Null until init builds it and null again after close; only this class assigns it.
     */
    var peerConnectionFactory: PeerConnectionFactory? = null
        private set
    private var videoSource: VideoSource? = null

    private var eglBase: EglBase? = null
    private var videoCapturer: CameraVideoCapturer? = null
    /**
     * Set from the parameters in init and from setVideoEnabled; copied onto the local video track
     * when that track is created.
     */
    private var videoEnabled = false
    private var localVideoTrack: VideoTrack? = null
    /**
     * Starts true, so an audio track created before any setAudioEnabled call starts unmuted.
     */
    private var audioEnabled = true
    private var localAudioTrack: AudioTrack? = null


    /**
     * Capture width, height and fps stay 0 until startAndGetLocalVideoTrack picks them;
     * startVideoSource restarts the camera with these same values.
     */
    private var videoWidth = 0

    private var videoHeight = 0

    private var videoFps = 0

    /**
     * True while the camera is not capturing because of stopVideoSource, close or a camera error.
     * startVideoSource acts only when it is true and stopVideoSource only when it is false, so
     * repeated calls do nothing.
     */
    private var captureStopped = false

    /**
     * Created in init on the shared EGL context; the capturer delivers its frames through it, and
     * close disposes it.
     */
    private var surfaceTextureHelper: SurfaceTextureHelper? = null

    /**
     * Set in init, and true only when the configured audio codec equals "ISAC" exactly.
     */
    var preferIsac = false
    private var connectionParameters: PeerConnectionParameters? = null
    private var cameraEnumerator: CameraEnumerator? = null
    private var audioConstraints: MediaConstraints? = null
    private var audioSource: AudioSource? = null

    private var audioDeviceModule: AudioDeviceModule? = null


    /**
     * Lets the body of init run once per instance. close never resets it, but close also drops the
     * singleton, so the next instance starts at false.
     */
    private val initialized: AtomicBoolean = AtomicBoolean(false)


    companion object {

        const val TAG = "CallMediaManager"

        @Volatile
        private var instance: CallMediaManager? = null

        /**
         * Gets the singleton instance of the CallMediaManager.
         *
         * @return media Manager instance.
         */
        @JvmStatic
        fun getInstance(): CallMediaManager {
            // Double-checked creation: the outer check skips the lock once an instance exists, the
            // inner one stops two threads that both saw null from each building one. The field is
            // volatile, so a read outside the lock sees a fully built instance.
            if (instance == null) {
                synchronized(CallMediaManager::class.java) {
                    if (instance == null) {
                        instance = CallMediaManager()
                    }
                }
            }
            return instance!!
        }

        /**
         * Clear the instance.
         *
         */
        fun clearInstance() {
            // Drops only the reference and disposes nothing; close calls it as its last step.
            instance = null
        }

        /** Id for video track */
        const val VIDEO_TRACK_ID = "ARDAMSv0"

        /** Id for audio track */
        const val AUDIO_TRACK_ID = "ARDAMSa0"
    }

    /**
     * Camera event handler. Marks capturing as stopped when a camera error occurs and notifies
     * the listeners when the first frame is available.
     */
    private val cameraEventsHandler: CameraEventsHandler = object : CameraEventsHandler {

        // Marking capture as stopped lets a later startVideoSource call issue startCapture again.
        override fun onCameraError(errorDescription: String?) {
            this@CallMediaManager.captureStopped = true
            Logger.d(
                FlyExtensions.getTAG(this),
                "#avcall #video onCameraError: $errorDescription"
            )
        }

        override fun onCameraDisconnected() {
            Logger.d(FlyExtensions.getTAG(this), "#avcall #video onCameraDisconnected")
        }

        override fun onCameraFreezed(errorDescription: String?) {
            Logger.d(
                FlyExtensions.getTAG(this),
                "#avcall #video onCameraFreezed: $errorDescription"
            )
        }

        override fun onCameraOpening(cameraName: String?) {
            Logger.d(FlyExtensions.getTAG(this), "#avcall #video onCameraOpening: $cameraName")
        }

        override fun onFirstFrameAvailable() {
            Logger.d(FlyExtensions.getTAG(this), "#avcall #video onFirstFrameAvailable")
            // Each listener gets its own post to the UI thread. Iteration runs over a snapshot of
            // the copy-on-write list, so adds and removes during dispatch do not disturb it.
            listeners.forEach {
                FlyExtensions.runOnUiThread {
                    it.onCameraFirstFrameAvailable()
                }
            }
        }

        override fun onCameraClosed() {
            Logger.d(FlyExtensions.getTAG(this), "#avcall #video onCameraClosed")
        }

    }

    /**
     * Adding does not check for duplicates, so a listener added twice is called twice per first
     * frame, and one remove takes out one occurrence.
     */
    private val listeners = CopyOnWriteArrayList<OnCameraFirstFrameListener>()

    fun addCameraFrameListener(listener: OnCameraFirstFrameListener) {
        Logger.d(
            FlyExtensions.getTAG(this), "#avcall #video addCameraFrameListener: $listener"
        )
        listeners.add(listener)
    }

    fun removeCameraFrameListener(listener: OnCameraFirstFrameListener) {
        Logger.d(
            FlyExtensions.getTAG(this), "#avcall #video removeCameraFirstFrameListener: $listener"
        )
        listeners.remove(listener)
    }

    /**
     * Read from CallManager when the instance is built; used for factory initialisation, the audio
     * device module and the camera enumerators.
     */
    private val context: Context = CallManager.applicationContext

    /**
     * Plain pass-through to audioDeviceModule; init stores the module it builds here.
     */
    var adm: AudioDeviceModule?
        get() {
            return audioDeviceModule
        }
        set(admInstance) {
            audioDeviceModule = admInstance
        }


    private val preferredAudioCodec = "ISAC"
    /**
     * When the parameters ask for no audio processing, these four keys go into the mandatory audio
     * constraints with the value "false".
     */
    private val echoCancellationKey = "googEchoCancellation"
    private val autoGainControlKey = "googAutoGainControl"
    private val highpassFilterKey = "googHighpassFilter"
    private val noiseSuppressionKey = "googNoiseSuppression"
    /**
     * Used when the parameters give a zero width or height, and as the threshold area for
     * isHDVideo.
     */
    private val defaultWidth = 1280
    private val defaultHeight = 720
    /**
     * Compares pixel area with 1280*720 = 921600, not each side. For example, 1920x1080 = 2073600
     * gives true, 640x480 = 307200 gives false, and 960x960 = 921600 gives true. Before a video
     * track exists both sides are 0, so it returns false.
     */
    fun isHDVideo(): Boolean {
        return videoWidth * videoHeight >= defaultWidth * defaultHeight
    }

    fun isVideoCallEnabled(): Boolean {
        return videoEnabled
    }

    /**
     * Stores the enumerator first, because the lazy front and back camera names read it on first
     * access. It tries the front camera and falls back to the first non-front device if there is
     * no front camera or its capturer is null. It returns null when neither name exists or neither
     * capturer can be created.
     */
    private fun createCapturer(enumerator: CameraEnumerator): CameraVideoCapturer? {
        cameraEnumerator = enumerator
        Logger.i(
            FlyExtensions.getTAG(this),
            "#avcall found cameras: " + listOf(*enumerator.deviceNames)
        )
        val eventsHandler: CameraEventsHandler = cameraEventsHandler;

        // An empty name means no front-facing device was found when the name was first computed.
        if (frontCameraName.isNotEmpty()) {
            Logger.v(
                FlyExtensions.getTAG(this),
                "#avcall Creating front facing camera capturer."
            )
            val videoCapturer: CameraVideoCapturer? =
                enumerator.createCapturer(frontCameraName, eventsHandler)
            if (videoCapturer != null) {
                return videoCapturer
            }
        }

        if (backCameraName.isNotEmpty()) {
            Logger.v(
                FlyExtensions.getTAG(this),
                "#avcall Creating other camera capturer."
            )
            val videoCapturer: CameraVideoCapturer? =
                enumerator.createCapturer(backCameraName, eventsHandler)
            return if (videoCapturer != null) {
                videoCapturer
            } else null
        }

        return null
    }

    /**
     * Close media items.
     */
    fun close() {

        // Teardown order matters: the capturer is stopped before it is disposed, the sources and
        // texture helper go before the factory that made them, and the shared EGL base goes after
        // everything that renders with it.
        Logger.d(FlyExtensions.getTAG(this), "#avcall Closing audio source.")
        if (audioSource != null) {
            audioSource?.dispose()
            audioSource = null
        }

        Logger.d(FlyExtensions.getTAG(this), "#avcall Stopping capture.")
        if (videoCapturer != null) {
            // Unlike stopVideoSource, which only logs an interruption here, close rethrows it
            // wrapped in a RuntimeException, and the steps after it do not run.
            try {
                videoCapturer?.stopCapture()
            } catch (e: InterruptedException) {
                throw RuntimeException(e)
            }
            captureStopped = true
            videoCapturer?.dispose()
            videoCapturer = null
        }
        Logger.d(FlyExtensions.getTAG(this), "#avcall Closing video source.")
        if (videoSource != null) {
            videoSource?.dispose()
            videoSource = null
        }
        if (surfaceTextureHelper != null) {
            surfaceTextureHelper?.dispose()
            surfaceTextureHelper = null
        }
        Logger.d(FlyExtensions.getTAG(this), "#avcall Closing audio device manager.")

        Logger.d(FlyExtensions.getTAG(this), "#avcall Closing peer connection factory.")
        if (peerConnectionFactory != null) {
            peerConnectionFactory?.dispose()
            peerConnectionFactory = null
        }
        Logger.d(FlyExtensions.getTAG(this), "#avcall releaseEglBase")
        // The root EGL base is shared through CallManager; nulling it makes the next init create a
        // new one.
        if (CallManager.rootEglBase != null) {
            CallManager.rootEglBase?.release()
            CallManager.rootEglBase = null
        }
        // Ends the trace file that init may have started, then shuts down the tracer that init
        // enabled.
        PeerConnectionFactory.stopInternalTracingCapture()
        PeerConnectionFactory.shutdownInternalTracer()
        GroupCallUtils.incrementClosedCount()
        // Goes last, so callers still holding this object keep it, while getInstance returns a new
        // manager.
        clearInstance()
        Logger.d(FlyExtensions.getTAG(this), "#avcall Closing media manager done")
    }

    /**
     * Sets up the eglBase, the audio device module and the peer connection factory.
     *
     * @param peerConnectionParameters params
     */
    fun init(
        peerConnectionParameters: PeerConnectionParameters
    ) {
        // The first call runs the setup. Later calls on the same instance only log a warning, and
        // the parameters they pass are ignored.
        if (!initialized.getAndSet(true)) {
            captureStopped = false
            CallManager.initLocalProxyVideoSink()
            // Reuses an existing root EGL base if one is already set; otherwise creates it here.
            if (CallManager.rootEglBase == null) {
                CallManager.rootEglBase = EglBase.create()
            }

            eglBase = CallManager.rootEglBase
            surfaceTextureHelper =
                SurfaceTextureHelper.create("CaptureThread", eglBase!!.getEglBaseContext())
            videoEnabled = peerConnectionParameters.isVideoCall
            connectionParameters = peerConnectionParameters
            // Initialisation must precede the factory builder; the internal tracer is enabled so a
            // trace capture can be started just below.
            PeerConnectionFactory.initialize(
                InitializationOptions.builder(context).setEnableInternalTracer(true)
                    .createInitializationOptions()
            )
            // When tracing is on, the trace goes to a file at the root of external storage.
            if (connectionParameters!!.isTracing) {
                PeerConnectionFactory.startInternalTracingCapture(
                    Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                            + "webrtc-trace.txt"
                )
            }

            // Check preferred audio codec.
            preferIsac =
                connectionParameters!!.audioCodec != null && connectionParameters!!.audioCodec == preferredAudioCodec
            // Hardware echo cancellation and noise suppression are used unless the parameters
            // disable them; each init builds a new module.
            adm =
                JavaAudioDeviceModule.builder(context)
                    .setUseHardwareAcousticEchoCanceler(!connectionParameters!!.isDisableBuiltInAEC)
                    .setUseHardwareNoiseSuppressor(!connectionParameters!!.isDisableBuiltInNS)
                    .createAudioDeviceModule()

            val audioDeviceModule: AudioDeviceModule = adm!!

            val options = PeerConnectionFactory.Options()
            Logger.v(
                FlyExtensions.getTAG(this),
                "#avcall Factory networkIgnoreMask option: " + options.networkIgnoreMask
            )
            var videoEncoderFactory: VideoEncoderFactory?
            var videoDecoderFactory: VideoDecoderFactory?
            val enableH264HighProfile = ("H264 High" == connectionParameters!!.videoCodec)
            // Hardware codec factories need the EGL context for texture frames; the software
            // factories do not.
            if (connectionParameters!!.isVideoCodecHwAcceleration) {
                videoEncoderFactory =
                    DefaultVideoEncoderFactory(
                        eglBase!!.getEglBaseContext(), /* enableIntelVp8Encoder= */
                        true, enableH264HighProfile
                    )
                videoDecoderFactory =
                    DefaultVideoDecoderFactory(eglBase!!.getEglBaseContext())
            } else {
                videoEncoderFactory = SoftwareVideoEncoderFactory()
                videoDecoderFactory = SoftwareVideoDecoderFactory()
            }
            peerConnectionFactory =
                PeerConnectionFactory.builder()
                    .setOptions(options)
                    .setAudioDeviceModule(audioDeviceModule)
                    .setVideoEncoderFactory(videoEncoderFactory)
                    .setVideoDecoderFactory(videoDecoderFactory)
                    .createPeerConnectionFactory()
            Logger.d(FlyExtensions.getTAG(this), "#avcall Peer connection factory created.")
            // Releases this reference once the factory has been built with the module; the same
            // object stays stored in adm.
            audioDeviceModule.release()
            Logger.i(FlyExtensions.getTAG(this), "CallMediaManager initialised")
        } else {
            Logger.w(FlyExtensions.getTAG(this), "CallMediaManager already initialised")
        }
    }

    /**
     * Computed once, on first read: the first device that is not front-facing, or "" when there is
     * none or cameraEnumerator is still null. The result is kept for the life of the instance.
     */
    private val backCameraName: String by lazy {
        Logger.d(
            FlyExtensions.getTAG(this),
            "#avcall Lazy Looking for backCamera"
        )
        cameraEnumerator?.let {
            for (deviceName in it.deviceNames) {
                if (!it.isFrontFacing(deviceName)) {
                    return@lazy deviceName
                }
            }
        }
        ""
    }


    /**
     * Same rule as the back camera, but picks the first front-facing device.
     */
    private val frontCameraName: String by lazy {
        Logger.d(
            FlyExtensions.getTAG(this),
            "#avcall Lazy Looking for frontCamera"
        )
        cameraEnumerator?.let {
            for (deviceName in it.deviceNames) {
                if (it.isFrontFacing(deviceName)) {
                    return@lazy deviceName
                }
            }
        }
        ""
    }

    /**
     * Starts true to match createCapturer's preference for the front camera; changes only when a
     * switch succeeds.
     */
    private var usingFrontCamera = true

    fun switchCamera(cameraSwitchHandler: CameraSwitchHandler) {
        // Targets the camera opposite the current one. This name is read before the capturer
        // check, so the call triggers the lazy lookups even when no capturer exists.
        val switchDeviceName = if (usingFrontCamera) backCameraName else frontCameraName
        val videoCapturer1 = videoCapturer
        // The type check also fails for null, so a call made before a capturer exists only logs.
        if (videoCapturer1 is CameraVideoCapturer) {
            Logger.d(FlyExtensions.getTAG(this), "#avcall Switch camera")
            videoCapturer1.switchCamera(object : CameraSwitchHandler {
                override fun onCameraSwitchDone(isFrontCamera: Boolean) {
                    Logger.v(
                        FlyExtensions.getTAG(this),
                        "#avcall onCameraSwitchDone isFrontCamera: $isFrontCamera"
                    )
                    // The flag follows the side the capturer reports, not the side requested, and
                    // is set before the caller's handler runs.
                    usingFrontCamera = isFrontCamera
                    cameraSwitchHandler.onCameraSwitchDone(isFrontCamera)
                }

                override fun onCameraSwitchError(errorDescription: String?) {
                    Logger.v(
                        FlyExtensions.getTAG(this),
                        "#avcall onCameraSwitchError: $errorDescription"
                    )
                    cameraSwitchHandler.onCameraSwitchError(errorDescription)
                }
            }, switchDeviceName)
        } else {
            Logger.d(
                FlyExtensions.getTAG(this),
                "#avcall Will not switch camera, video capturer is not a camera"
            )
        }
    }

    /**
     * Asks the video source to adapt its output without restarting the camera. videoWidth,
     * videoHeight and videoFps stay unchanged, so a later restart uses the original format.
     * videoSource is dereferenced with !! whenever a capturer exists; startAndGetLocalVideoTrack
     * creates both on the same path.
     */
    fun changeCaptureFormat(width: Int, height: Int, framerate: Int, error: Boolean = false) {
        if (!error && videoCapturer != null) {
            Logger.d(
                FlyExtensions.getTAG(this),
                "#avcall changeCaptureFormat: $width" + "x" + "$height@$framerate"
            )
            videoSource!!.adaptOutputFormat(width, height, framerate)
        } else {
            Logger.e(
                FlyExtensions.getTAG(this),
                "#avcall Failed to change capture format. Video: " + true +
                        ". Error : " + error
            )
        }
    }

    /**
     * The first successful call creates the capturer, source and track. Later calls only restart a
     * stopped capture and return the same track. If no camera opens it returns null, and the next
     * call tries again because the track is still null.
     */
    fun startAndGetLocalVideoTrack(): VideoTrack? {
        if (localVideoTrack == null) {
            var videoCapturer: CameraVideoCapturer? = null
            // Uses the Camera2 API when the device supports it; otherwise Camera1 with capture to
            // texture turned off.
            if (Camera2Enumerator.isSupported(context)) {
                Logger.v(
                    FlyExtensions.getTAG(this),
                    "#avcall Creating capturer using camera2 API."
                )
                videoCapturer = createCapturer(Camera2Enumerator(context))
            } else {
                Logger.v(
                    FlyExtensions.getTAG(this),
                    "#avcall Creating capturer using camera1 API."
                )
                videoCapturer = createCapturer(Camera1Enumerator(false))
            }

            if (videoCapturer == null) {
                Logger.e(FlyExtensions.getTAG(this), "#avcall Failed to open camera")
            }
            // Stored even when null, which leaves startVideoSource and stopVideoSource as no-ops.
            this.videoCapturer = videoCapturer
            if (videoCapturer != null) {
                Logger.v(FlyExtensions.getTAG(this), "#avcall createVideoTrack")
                videoWidth = connectionParameters!!.videoWidth
                videoHeight = connectionParameters!!.videoHeight
                videoFps = connectionParameters!!.videoFps
                // A zero on either side replaces both sides: 640x0 becomes 1280x720. An fps of 0
                // becomes 30.
                if (videoWidth == 0 || videoHeight == 0) {
                    videoWidth = defaultWidth
                    videoHeight = defaultHeight
                }
                if (videoFps == 0) {
                    videoFps = 30
                }
                Logger.i(
                    FlyExtensions.getTAG(this),
                    "#avcall Capturing format: $videoWidth x $videoHeight @ $videoFps"
                )
                videoSource = this.peerConnectionFactory!!.createVideoSource(videoCapturer.isScreencast)
                // The capturer is initialised with the texture helper and the source's observer
                // before capture starts, so frames have somewhere to go.
                videoCapturer.initialize(
                    surfaceTextureHelper, context, videoSource!!.getCapturerObserver()
                )
                videoCapturer.startCapture(videoWidth, videoHeight, videoFps)
                localVideoTrack = this.peerConnectionFactory!!.createVideoTrack(VIDEO_TRACK_ID, videoSource)
                // Only the track's enabled flag follows videoEnabled; the camera captures either
                // way.
                localVideoTrack!!.setEnabled(videoEnabled)
            }
        } else {
            startVideoSource()
        }
        return localVideoTrack
    }


    /**
     * Restarts at the stored format; does nothing when no capturer exists or capture is already
     * running.
     */
    fun startVideoSource() {
        if (videoCapturer != null && captureStopped) {
            Logger.d(FlyExtensions.getTAG(this), "#avcall Restart video source.")
            videoCapturer?.startCapture(videoWidth, videoHeight, videoFps)
            captureStopped = false
        }
    }

    fun stopVideoSource() {
        if (videoCapturer != null && !captureStopped) {
            Logger.d(FlyExtensions.getTAG(this), "#avcall Stop video source.")
            try {
                videoCapturer?.stopCapture()
            } catch (e: InterruptedException) {
                Logger.e(FlyExtensions.getTAG(this), "#avcall$e")
            }
            // The flag is set even when stopCapture was interrupted.
            captureStopped = true
        }
    }


    /**
     * Enables or disables the received tracks of every connection that is not a publisher.
     *
     */
    fun setRemoteTracksEnabled(
        enable: Boolean, janusConnectionMap: MutableMap<BigInteger, JanusConnection>
    ) {
        Logger.d(FlyExtensions.getTAG(this), "#avcall setRemoteTracksEnabled enable: $enable")
        // Map keys are not used. Publisher connections and connections without a peer connection
        // are skipped, and every receiver track of the others, audio or video, is toggled; a null
        // track is passed over.
        for ((_, janusConnection) in janusConnectionMap) {
            val peerConnection: PeerConnection? = janusConnection.peerConnection
            if (!janusConnection.isPublisher && peerConnection != null) {
                for (transceiver in peerConnection.transceivers) {
                    val track: MediaStreamTrack? = transceiver.receiver.track()
                    Logger.i(
                        FlyExtensions.getTAG(this),
                        "#avcall setRemoteTracksEnabled kind: ${track?.kind()} enabled: ${track?.enabled()}"
                    )
                    track?.setEnabled(enable)
                    Logger.i(
                        FlyExtensions.getTAG(this),
                        "#avcall setRemoteTracksEnabled enabled: ${track?.enabled()}"
                    )
                }
            }
        }
    }

    /**
     * Creates audio Track. Disables audio processing if no audio processing is chosen.
     */
    val audioTrack: AudioTrack?
        get() {
            // Each read builds new constraints, a new source and a new track, and overwrites the
            // stored ones. So close disposes the latest source, and setAudioEnabled acts on the
            // latest track.
            audioConstraints = MediaConstraints()
            if (connectionParameters!!.isNoAudioProcessing) {
                Logger.d(FlyExtensions.getTAG(this), "#avcall Disabling audio processing")
                audioConstraints!!.mandatory.add(
                    MediaConstraints.KeyValuePair(echoCancellationKey, "false")
                )
                audioConstraints!!.mandatory.add(
                    MediaConstraints.KeyValuePair(autoGainControlKey, "false")
                )
                audioConstraints!!.mandatory.add(
                    MediaConstraints.KeyValuePair(highpassFilterKey, "false")
                )
                audioConstraints!!.mandatory.add(
                    MediaConstraints.KeyValuePair(noiseSuppressionKey, "false")
                )
            }
            audioSource = peerConnectionFactory!!.createAudioSource(audioConstraints)
            localAudioTrack = peerConnectionFactory!!.createAudioTrack(AUDIO_TRACK_ID, audioSource)
            // Applies the stored flag, so a mute set before creation carries over.
            localAudioTrack!!.setEnabled(audioEnabled)
            return localAudioTrack
        }

    fun setAudioEnabled(enable: Boolean) {
        // The flag is kept even when no track exists yet, so the next audioTrack read applies it.
        audioEnabled = enable
        if (localAudioTrack != null) {
            localAudioTrack?.setEnabled(enable)
        }
    }

    /**
     * Method should be called to set video enabled track.
     *
     * @param enable Enable video track.
     */
    fun setVideoEnabled(enable: Boolean) {
        // The flag is also what startAndGetLocalVideoTrack applies when it creates the track
        // later.
        videoEnabled = enable
        if (localVideoTrack != null) {
            localVideoTrack?.setEnabled(enable)
        }
    }

    /**
     * A functional interface, so Kotlin callers can register a lambda.
     */
    fun interface OnCameraFirstFrameListener {
        fun onCameraFirstFrameAvailable()
    }
}
