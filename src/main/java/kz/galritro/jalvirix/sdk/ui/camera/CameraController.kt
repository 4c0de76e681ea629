/*
 * Runs a Fotoapparat camera preview whose frames go to a LivenessFrameProcessor, and forwards the
 * processor's verification updates to the capture listener and the overlay listener. The expected
 * order is startPreview to build and start the camera, then startProcessing to attach a network
 * config and launch frame processing (and, optionally, video recording). Later, stopProcessing
 * ends processing and recording and stopPreview stops the camera. The camera side chosen in
 * startPreview is shared state: it decides how saved best frames are rotated and is passed with
 * every overlay update.
 */
package kz.galritro.jalvirix.sdk.ui.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Log
import android.widget.ImageView

import io.fotoapparat.Fotoapparat
import io.fotoapparat.log.fileLogger
import io.fotoapparat.log.logcat
import io.fotoapparat.log.loggers
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.selector.back
import io.fotoapparat.selector.front

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kz.galritro.jalvirix.sdk.data.verification.VerificationRepository
import kz.galritro.jalvirix.sdk.data.verification.entities.VerificationUpdate
import kz.galritro.jalvirix.sdk.domain.config.BestFrame
import kz.galritro.jalvirix.sdk.domain.config.Hint
import kz.galritro.jalvirix.sdk.domain.config.NetworkConfig
import kz.galritro.jalvirix.sdk.domain.verification.usecase.ProcessFrameUseCaseFactory
import kz.galritro.jalvirix.sdk.interfaces.ICameraCaptureListener
import kz.galritro.jalvirix.sdk.ui.camera.listener.CameraControllerUpdateListener
import kz.galritro.jalvirix.sdk.ui.camera.listener.ConnectionQualityListener
import kz.galritro.jalvirix.sdk.ui.camera.processor.LivenessFrameProcessor
import kz.galritro.jalvirix.sdk.ui.camera.recording.EncoderParams
import kz.galritro.jalvirix.sdk.ui.camera.recording.RecordableCameraView
import kz.galritro.jalvirix.sdk.ui.entities.direction
import kz.galritro.jalvirix.sdk.utils.FileProvider
import kz.galritro.jalvirix.sdk.utils.Utils

import nf.CameraErrorCallback
import nf.ManageAutopayClickListener
import nf.SaveBestFrameTask
import nf.SendVideoTask

class CameraController(
    private val fileProvider: FileProvider,
    private val cameraView: RecordableCameraView,
    private val switchCamera: ImageView,
    private val scaleType: ScaleType,
    private var zoomScale: Float,
) {

    private val logTag = "<-- Jalvirix::" + "CameraController"
    /**
     * Each kind of work has its own main-dispatcher scope; stopProcessing cancels only
     * processingJob, so tasks launched in the video and best-frame scopes keep running.
     */
    private val videoScope = CoroutineScope(Dispatchers.Main)
    private val bestFrameScope = CoroutineScope(Dispatchers.Main)
    private val processingScope = CoroutineScope(Dispatchers.Main)

    internal var cameraCaptureListener: ICameraCaptureListener? = null

    /**
     * Must be set before an update with livenessPassed arrives, because that branch dereferences
     * it with !!.
     */
    internal var bestFrameParams: BestFrame? = null
    private var networkConfig: NetworkConfig? = null
    internal var updateListener: CameraControllerUpdateListener? = null

    internal var connectionQualityListener: ConnectionQualityListener? = null
    private var processingJob: Job? = null

    private var isBackCamera = false
    private var fotoapparat: Fotoapparat? = null
    /**
     * Assigned only in startProcessing; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var verificationRepository: VerificationRepository

    /**
     * Read only when startProcessing runs, so changing it afterwards neither starts nor stops a
     * recording.
     */
    internal var enableRecord = false

    /**
     * Default encoder settings handed to cameraView.startRecording; replace them before
     * startProcessing for them to take effect.
     */
    internal var videoParams = EncoderParams(720, 1280, 2500000)

    /**
     * Processor results come back through these callbacks: updates go to applyVerificationUpdate,
     * errors go to onLivenessError and connection changes go to connectionQualityListener.
     */
    private val livenessFrameProcessor =
        LivenessFrameProcessor(
            processFrameUseCaseFactory = ProcessFrameUseCaseFactory(fileProvider),
            onVerificationUpdate = ::applyVerificationUpdate,
            onConnectionState = { isConnected ->
                connectionQualityListener?.onConnectionState(isConnected)
            },
            onError = ::onLivenessError,
        )


    /**
     * Every update first refreshes both overlays; after that, at most one outcome branch runs,
     * checked in the order passed, failed, error. For example, an update with both livenessPassed
     * and livenessFailed set takes only the passed branch.
     */
    private fun applyVerificationUpdate(update: VerificationUpdate) {
        cameraCaptureListener?.onUpdateOverlay(
            direction = update.direction(),
            hint = update.render.hintText ?: Hint.noHint
        )
        updateListener?.updateOverlay(update, isBackCamera)
        if (update.livenessPassed) {
            // The best-frame task is launched only when api is null or below 3: api 2 launches it,
            // api 3 skips it. In both cases saveBitmap then rewrites the same best-frame path.
            if (update.api == null || update.api < 3) {
                val bestFramePath = fileProvider.absoluteImagePath(fileProvider.bestFrameFileName)
                val bestFrameFile = File(bestFramePath)
                // The coroutine body is compiled into SaveBestFrameTask
                bestFrameScope.launch(
                    block = SaveBestFrameTask(this, bestFrameFile, null) as suspend CoroutineScope.() -> Unit
                )
            }
            saveBitmap(fileProvider.absoluteImagePath(fileProvider.bestFrameFileName))
            cameraCaptureListener?.onLivenessPassed(Utils.getBestFrame(bestFrameParams!!))

        } else if (update.livenessFailed) {
            saveBitmap(fileProvider.absoluteImagePath(fileProvider.bestFrameFileName))
            cameraCaptureListener?.onLivenessFailed(Throwable("On Liveness Failed"))
        } else if (update.livenessError) {
            // A server-reported error carries only this fixed message, unlike processor errors,
            // which pass their own throwable.
            val throwable = Throwable("Server error")
            Log.e(logTag, throwable.message, throwable)
            cameraCaptureListener?.onLivenessError(throwable)
        }
    }

    /**
     * Error path for the processor: it logs, then forwards the throwable unchanged.
     */
    private fun onLivenessError(throwable: Throwable) {
        Log.e(logTag, throwable.message, throwable)
        cameraCaptureListener?.onLivenessError(throwable)
    }

    private fun sendVideo(file: File, context: Context) {
        // The coroutine body is compiled into SendVideoTask
        videoScope.launch(
            block = SendVideoTask(this, file, context, null) as suspend CoroutineScope.() -> Unit
        )
    }

    /**
     * Null until startProcessing has stored a config.
     */
    internal val sessionId: String?
        get() = networkConfig?.sessionId

    /**
     * True only while the processing coroutine is active, so it is false before the first start
     * and after a cancel or completion.
     */
    internal val started: Boolean
        get() = processingJob?.isActive == true

    /**
     * Rewrites the JPEG at path in place at quality 70, rotated 180 degrees when the back camera
     * is in use. A file that cannot be decoded returns without writing; a parent folder that
     * cannot be created throws.
     */
    private fun saveBitmap(path: String) {
        val file = File(path)
        val parentFile = file.parentFile
        // mkdirs returns false for a folder that already exists, so the exists check keeps that
        // case from throwing.
        if (parentFile == null || !parentFile.mkdirs() && !parentFile.exists()) {
            throw Exception("File Not Found Exception (handle)")
        }
        var bitmap = BitmapFactory.decodeFile(path)
        if (bitmap == null) {
            return
        }
        try {
            if (isBackCamera) {
                val matrix = Matrix()
                matrix.postRotate(180f) // Rotate 180 degrees
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.width, bitmap.height, true)
                bitmap = Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.width,
                    bitmap.height,
                    matrix,
                    true
                )
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return
        }

        try {
            // Overwriting the source file works because the bitmap was fully decoded into memory
            // first.
            FileOutputStream(path).use { fileOutputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removes only the contents of the jalvirix external folder, keeping the folder itself; one
     * entry failing to delete does not stop the rest.
     */
    fun deleteFolder(context: Context) {
        val externalFilesDir = context.getExternalFilesDir("jalvirix")
        if (externalFilesDir != null) {
            for (name in externalFilesDir.list()) {
                try {
                    File(externalFilesDir, name).deleteRecursively()
                } catch (e: Exception) {
                    Log.d("<-- TAG_DEL", e.message.toString())
                }
            }
        }
    }


    internal fun startPreview(isBackCameraEnabled: Boolean, isChangeCameraEnabled: Boolean) {
        Log.d(logTag, "startPreview")
        isBackCamera = isBackCameraEnabled
        // The switch-camera button gets a listener built around this controller each time the
        // preview starts.
        switchCamera.setOnClickListener(ManageAutopayClickListener(this, 0))
        val context = cameraView.context
        fotoapparat = Fotoapparat
            .with(context)
            .into(cameraView)
            .previewScaleType(scaleType)
            .lensPosition(if (isBackCameraEnabled) back() else front())
            .frameProcessor(livenessFrameProcessor)
            .logger(loggers(logcat(), fileLogger(context)))
            .cameraErrorCallback(CameraErrorCallback(this))
            .build()

        fotoapparat!!.start()
        // Zoom is applied only for values in (0, 1]: 0.5 is applied, while 0 or 1.5 leave the
        // camera at its default zoom.
        if (zoomScale > 0 && zoomScale <= 1) {
            fotoapparat!!.setZoom(zoomScale)
        }
    }

    /**
     * Each call replaces the stored config and repository, and hands the repository to the
     * processor before the processing coroutine starts.
     */
    internal fun startProcessing(networkConfig: NetworkConfig) {
        this.networkConfig = networkConfig
        val verificationRepository = VerificationRepository(networkConfig)
        this.verificationRepository = verificationRepository
        livenessFrameProcessor.verificationRepository = verificationRepository
        Log.i(logTag, "startProcessing: session_id $sessionId")
        // The job is kept so that started and stopProcessing can check or cancel it.
        processingJob = processingScope.launch {
            livenessFrameProcessor.startProcessing()
        }
        if (enableRecord) {
            // The video file path is derived from the session id, which gives one recording per
            // session.
            val videoFile = File(fileProvider.absoluteVideoPath(networkConfig.sessionId))
            cameraView.startRecording(videoFile, videoParams)
        }
    }

    internal fun stopPreview() {
        Log.d(logTag, "stopPreview")
        fotoapparat?.stop()
    }

    /**
     * Cancels only a job that is still active, but always asks the view to stop recording. The
     * callback then uploads the file unless the run was aborted, in which case it deletes the
     * file.
     */
    internal fun stopProcessing(isAborted: Boolean = false, context: Context) {
        if (processingJob?.isActive == true) {
            Log.d(logTag, "stopProcessing")
            processingJob?.cancel()
        }

        cameraView.stopRecording { file ->
            if (!isAborted) {
                sendVideo(file, context)
            } else {
                file.delete()
            }
        }
    }

    // Handle Zoom
    fun updateZoomLevel(zoom: Float) {
        // The value is stored even when it is out of range. Before startPreview, fotoapparat is
        // null, so only the stored value changes, and startPreview applies it later if it is in
        // range.
        zoomScale = zoom
        if (zoomScale > 0 && zoomScale <= 1) {
            fotoapparat?.setZoom(zoomScale)
        }
    }
}
