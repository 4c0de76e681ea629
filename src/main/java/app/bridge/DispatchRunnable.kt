/*
 * Runs one of several unrelated tasks chosen by kind, casting target and arg to the types that
 * task needs, so each kind must be paired with matching values or a cast throws
 * ClassCastException. Kind 0 binds preview and analysis use cases for the QR scanner, 1 clears a
 * texture view's surface request, 2 relays a session command result to a ResultReceiver, 3 stores
 * the audio manager, 4 calls b on its target, 5 and 6 log app events, 7 deactivates a camera use
 * case, 8 forwards a capture session ready callback, and every other kind cancels work by UUID.
 */
package app.bridge

import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.media.AudioManager
import android.os.Bundle
import android.os.ResultReceiver
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.ImageAnalysisConfig
import androidx.camera.core.impl.ImageOutputConfig
import androidx.camera.core.impl.OptionsBundle
import androidx.camera.core.impl.PreviewConfig
import androidx.camera.core.impl.UseCaseAttachState
import androidx.media3.session.SessionResult
import com.facebook.appevents.AppEvent
import appevents.EventKey
import appevents.EventLogger
import appevents.EventQueue
import appevents.EventQueueWorker
import camera.AnalyzerAdapter
import camera.ImageAnalysis
import camera.Preview
import camera2.Camera2CameraImpl
import camera2compat.CaptureSessionCompat
import cameralifecycle.ProcessCameraProvider
import checks.Assertions
import common.Utils
import concurrent.ResultFuture
import fensatix.FensaTix
import app.analytics8.ErrorEvent
import analytics6.EventReporter
import futures.ListenableFuture
import app.lifecycle3.ErrorReporter
import mediaaudio.AudioManagerCompat
import mediacommon.ConditionVariable
import mediacommon.MediaLog
import previewview.TextureViewImplementation
import work.WorkRegistry
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

/**
 * Runnable whose work is selected by [kind]; [target] and [arg] are the values the
 * selected work operates on.
 */
class DispatchRunnable(val target: Any?, val kind: Int, val arg: Any?) : Runnable {

    override fun run() {
        when (kind) {
        0 -> { val fragment = target as QrScannerFragment; val cameraProviderFuture = arg as ListenableFuture
            with(fragment) {
                // Camera setup runs only while the fragment is resumed, so a provider future that
                // completes after the fragment has paused is ignored.
                if (isResumed) {
                    try {
                        // get() blocks until the provider is ready; any failure here or further
                        // down is caught and reported with the fragment's tag instead of
                        // propagating.
                        val cameraProvider = cameraProviderFuture.get() as ProcessCameraProvider
                        val previewBuilder = Preview.Builder()
                        val previewConfig = PreviewConfig(OptionsBundle.from(previewBuilder.mutableConfig))
                        ImageOutputConfig.validateConfig(previewConfig)
                        val preview = Preview(previewConfig)
                        preview.surfaceProviderExecutor = Preview.DEFAULT_SURFACE_PROVIDER_EXECUTOR
                        preview.setSurfaceProvider(binding.previewView.surfaceProvider)
                        val analysisBuilder = ImageAnalysis.Builder()
                        val analysisConfig = ImageAnalysisConfig(OptionsBundle.from(analysisBuilder.mutableConfig))
                        ImageOutputConfig.validateConfig(analysisConfig)
                        val imageAnalysis = ImageAnalysis(analysisConfig)
                        val executor = cameraExecutor
                        val analyzer = QrImageAnalyzer(0, fragment)
                        // Setting the analyzer under analysisLock keeps it consistent with
                        // subscribedAnalyzer; notifyActive fires only on the change from no
                        // analyzer to one, so replacing an existing analyzer does not notify
                        // again.
                        synchronized(imageAnalysis.analysisLock) {
                            imageAnalysis.abstractAnalyzer.setAnalyzer(executor, AnalyzerAdapter(0, analyzer))
                            if (imageAnalysis.subscribedAnalyzer == null) imageAnalysis.notifyActive()
                            imageAnalysis.subscribedAnalyzer = analyzer
                        }
                        // Everything previously bound is unbound first, so a repeated run leaves
                        // the provider bound to just the preview and analysis created here.
                        cameraProvider.unbindAll()
                        camera = cameraProvider.bindToLifecycle(viewLifecycleOwner, cameraSelector, preview, imageAnalysis)
                        this.cameraProvider = cameraProvider
                    } catch (e: Exception) {
                        (errorReporterLazy.value as ErrorReporter).report(ErrorEvent("QRScannerFragment", e))
                    }
                }
            }
        }
        // The stored request is cleared only when it is the same instance as arg, so a newer
        // request set in the meantime survives; the not-in-use listener fires at most once because
        // it is nulled right after the call.
        1 -> { val implementation = target as TextureViewImplementation; val surfaceRequest: SurfaceRequest? = implementation.surfaceRequest; if (surfaceRequest != null && surfaceRequest === arg as SurfaceRequest?) { implementation.surfaceRequest = null; implementation.surfaceReleaseFuture = null }; val listener = implementation.onSurfaceNotInUseListener; if (listener != null) { listener.onSurfaceNotInUse(); implementation.onSurfaceNotInUseListener = null } }
        2 -> { val future: Future<*> = target as ResultFuture
        var sessionResult: SessionResult
        // A completed future yields its own result, cancellation yields SessionResult(1), and
        // execution failure or interruption yields SessionResult(-1), each failure logged as a
        // warning.
        try { sessionResult = Assertions.checkNotNull(future.get(), "SessionResult must not be null") as SessionResult } catch (e: CancellationException) { MediaLog.w("MediaSessionLegacyStub", "Custom command cancelled", e); sessionResult = SessionResult(1) } catch (e: ExecutionException) { MediaLog.w("MediaSessionLegacyStub", "Custom command failed", e); sessionResult = SessionResult(-1) } catch (e: InterruptedException) { MediaLog.w("MediaSessionLegacyStub", "Custom command failed", e); sessionResult = SessionResult(-1) }
        // Each of the caught outcomes still reaches the receiver as a result code plus extras.
        val extras = sessionResult.extras; (arg as ResultReceiver).send(sessionResult.resultCode, extras) }
        // The manager is stored before the condition is opened, so a thread waiting on it finds
        // the field set once it wakes.
        3 -> { AudioManagerCompat.audioManager = (target as Context).getSystemService("audio") as AudioManager?; (arg as ConditionVariable).open() }
        4 -> (target as com.facebook.f_2.b_2).b()
        5 -> { val key = target as EventKey; val event = arg as AppEvent
            // Skipped when FensaTix reports EventQueue as crashing; any Throwable from enqueueing
            // goes to FensaTix.handleThrowable instead of escaping the runnable.
            if (!FensaTix.isObjectCrashing(EventQueue::class.java)) {
                try {
                    EventQueueWorker.enqueue(key, event)
                } catch (th: Throwable) {
                    FensaTix.handleThrowable(EventQueue::class.java, th)
                }
            }
        }
        6 -> { val eventName = target as String?; val parameters = arg as Bundle?
            if (!FensaTix.isObjectCrashing(EventReporter::class.java)) {
                try {
                    // Same guard as kind 5 but keyed on EventReporter; a null name or null
                    // parameters are passed through as given.
                    val context = com.facebook.c_2.a()
                    EventLogger(context, null).logEvent(parameters, eventName)
                } catch (th: Throwable) {
                    FensaTix.handleThrowable(EventReporter::class.java, th)
                }
            }
        }
        7 -> { val camera = target as Camera2CameraImpl; val useCaseId = arg as String
            camera.debugLog("Use case $useCaseId INACTIVE", null)
            val attachedInfoMap = camera.useCaseAttachState.mAttachedUseCasesToInfoMap
            if (attachedInfoMap.containsKey(useCaseId)) {
                val attachInfo = attachedInfoMap[useCaseId] as UseCaseAttachState.UseCaseAttachInfo
                attachInfo.mActive = false
                // An entry is dropped only when the use case is neither active nor attached, so
                // attached but inactive use cases keep their info.
                if (!attachInfo.mAttached) attachedInfoMap.remove(useCaseId)
            }
            // The session config is refreshed whether or not the id was in the map.
            camera.updateCaptureSessionConfig() }
        // The ready notification goes to the wrapped callback with the session unchanged.
        8 -> (target as CaptureSessionCompat.StateCallbackWrapper).wrappedCallback.onReady(arg as CameraCaptureSession)
        else -> { val id = (arg as UUID).toString(); Utils.cancelById(target as WorkRegistry, id) }
        }
    }
}
