/*
 * Runs the side effects of a liveness session. The liveness processor sends updates, camera
 * requests and errors back here, and they are forwarded to the capture component and to
 * componentRef. A passed or failed check rewrites the best-frame file as JPEG; a pass may also
 * upload that file, and it hands over the native best frame. Finishing a recording cancels
 * processing and then uploads or deletes the recorded file.
 */
package app.camera4

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Log
import android.widget.ImageView
import app.auth.session.TaggedHolder
import app.direction.DirectionMapper
import app.frames.FileProvider2
import kz.galritro.jalvirix.sdk.domain.config.Hint
import app.hints.HintState
import app.liveness.LivenessProcessor
import io.fotoapparat.parameter.ScaleType
import app.recording.EncoderParams
import app.tasks.AccountRowClickListener
import app.verification.HelperService
import io.fotoapparat.Fotoapparat
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kz.galritro.jalvirix.sdk.domain.config.BestFrame
import kz.galritro.jalvirix.sdk.data.verification.entities.VerificationUpdate
import kz.galritro.jalvirix.sdk.nativeMethods.NativeMethod
import kz.galritro.jalvirix.sdk.ui.CameraCaptureComponent
import kz.galritro.jalvirix.sdk.ui.camera.recording.RecordableCameraView

class CameraController(
    val storage: FileProvider2,
    val cameraView: RecordableCameraView,
    val previewImage: ImageView,
    val scaleType: ScaleType,
    var zoomLevel: Float
) {
    /**
     * When true, saveFrame rotates the stored frame by 180 degrees, and the flag is also passed
     * with every update to componentRef.
     */
    var mirrored: Boolean = false
    val logTag = "<-- Jalvirix::" + CameraController::class.java.simpleName

    /**
     * Must be assigned before any upload runs, otherwise reading it inside the coroutine throws
     * UninitializedPropertyAccessException.
     */
    lateinit var verificationRepository: HelperService
    var cameraHolder: ((Boolean) -> Unit)? = null
    var processingJob: Job? = null
    val mainScope = CoroutineScope(Dispatchers.Main)
    val verificationScope = CoroutineScope(Dispatchers.Main)
    val fileScope = CoroutineScope(Dispatchers.Main)
    var captureComponent: CameraCaptureComponent? = null
    var componentRef: ((VerificationUpdate, Boolean) -> Unit)? = null
    var hintState: HintState? = null
    var bestFrame: BestFrame? = null
    var stopped = false
    var videoConfig = EncoderParams(width = 720, height = 1280, bitrate = 2500000)
    var frameSource: Fotoapparat? = null


    /**
     * The lambda reads cameraHolder at call time, so a holder assigned after construction is still
     * reached; the other two callbacks are bound member references.
     */
    val livenessChecker = LivenessProcessor(
        TaggedHolder(5, storage),
        ::applyVerificationUpdate, // хинты и оерлей
        { b: Boolean -> cameraHolder?.invoke(b) },
        ::reportError
    )

    fun finishRecording(context: Context, del: Boolean) {
        val job = processingJob
        if (job != null && job.isActive) {
            Log.d(logTag, "stopProcessing")
            processingJob?.cancel(null)
        }
        // The recorded file arrives in a callback queued on the GL view's thread, and del chooses
        // between uploading it and deleting it without upload.
        cameraView.glView.queueEvent(
            AccountRowClickListener(
                cameraView,
                3,
                { file: File ->
                    if (!del)
                        sendVideo(file, context)
                    else file.delete()
                }
            )
        )
    }

    fun saveFrame(dstPath: String) {
        val directory = File(dstPath).parentFile
        // Proceeds when the parent directory was just created or already exists; a path with no
        // parent also fails here, because both checks then yield null.
        if (!(directory?.mkdirs() == true || directory?.exists() == true)) {
            throw Exception("File Not Found Exception (handle)")
        }
        var bitmap = BitmapFactory.decodeFile(dstPath)
        if (bitmap != null) {
            try {
                if (mirrored) {
                    val matrix = Matrix().apply { postRotate(180f) }
                    var i: Bitmap = Bitmap.createScaledBitmap(
                        bitmap,
                        bitmap.width,
                        bitmap.height,
                        true
                    )
                    bitmap = Bitmap.createBitmap(
                        i, 0, 0, i.width, i.height,
                        matrix, true
                    )
                }
            } catch (e: IOException) {
                e.printStackTrace()
                return
            }
            try {
                FileOutputStream(dstPath).use { out ->
                    bitmap.compress(
                        Bitmap.CompressFormat.JPEG,
                        70,
                        out
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun sendBestFrame(file: File) {
        verificationScope.launch {
            Log.v(logTag, "sendBestFrame")
            verificationRepository.uploadBestFrame(file).onFailure {
                Log.e("$logTag", "sendBestFrame", it)
            }.onSuccess {
                Log.d("$logTag", "sendBestFrame success")
            }
        }
    }

    private fun sendVideo(file: File, context: Context) {
        mainScope.launch {
            Log.d(logTag, "sendVideo ${file.name}")
            // Both outcomes delete the file and clear the jalvirix cache directory; only the order
            // of those two steps differs.
            verificationRepository.uploadVideo(file)
                .onFailure {
                    Log.e("$logTag", "sendVideo ${file.name}", it)
                    file.delete()
                    clearCacheDirectory(context)
                }
                .onSuccess {
                    Log.d("$logTag", "sendVideo ${file.name} success")
                    clearCacheDirectory(context)
                    file.delete()
                }
        }
    }

    fun reportError(e: Throwable) {
        Log.e("$logTag", e.message, e)
        // The error is logged even when no capture component is set.
        captureComponent
            ?.onLivenessError(e)
            ?: return
    }

    private fun applyVerificationUpdate(update: VerificationUpdate) {
        // Every update first sends a direction and a hint, using Hint.noHint when the update
        // carries none, and then the raw update and the mirrored flag reach componentRef.
        captureComponent?.onDirectionHint(
            DirectionMapper.directionOf(update),
            update.render.hint ?: Hint.noHint
        )

        componentRef?.invoke(update, mirrored)

        if (update.livenessPassed) {
            // For example, api 2 or a missing api uploads the best frame, while api 3 or higher
            // skips the upload; the upload is launched before saveFrame rewrites the same file.
            if (update.api == null || update.api < 3) {
                val file = File(storage.bestFrameFileName)
                sendBestFrame(file)
            }
            saveFrame(storage.bestFrameFileName)
            captureComponent?.let {
                // bestFrame must be set whenever a capture component exists, or this throws; its
                // max width and height are passed to the native call.
                val frame = bestFrame!!
                System.loadLibrary("mtcnn-native-lib")
                it.onLivenessPassed(NativeMethod.JGetBestFrame(frame.maxWidth, frame.maxHeight))
            }
        } else if (update.livenessFailed) {
            saveFrame(storage.bestFrameFileName)
            captureComponent?.onLivenessFailed(Throwable("On Liveness Failed"))
        } else if (update.livenessError) {
            reportError(Throwable("Server error"))
        }
    }

    fun setZoom(newZoomValue: Float) {
        // Only zoom levels in (0, 1] are applied
        if (newZoomValue <= 0.0 || newZoomValue > 1.0) return
        // Nothing happens while frameSource is null, and an applied zoom is not written back to
        // zoomLevel; 0.5 reaches the source, 1.5 does not.
        val source = frameSource
        if (source != null) source.setZoom(newZoomValue)
    }

    companion object {
        fun clearCacheDirectory(context: Context) {
            val cacheDirectory = context.getExternalFilesDir("jalvirix") ?: return

            // Deletes every entry under the app's external jalvirix directory; a failure on one
            // entry is logged and the loop continues.
            cacheDirectory
                .list()
                .forEach { childName ->

                    try {
                        // Deleting each child leaves the jalvirix directory itself in place.
                        File(cacheDirectory, childName).deleteRecursively()
                    } catch (e: Exception) {
                        Log.d("<-- TAG_DEL", "${e.message}")
                    }
                }
        }
    }
}
