package app.liveness

import android.util.Log
import app.camera.CameraFrame
import app.processing.ProcessFrameUseCaseV2
import app.processing.ProcessFrameUseCaseV3
import app.verification.VerificationInput
import app.verification.VerificationParams
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kz.galritro.jalvirix.sdk.data.verification.entities.VerificationUpdate

/**
 * Coroutine that consumes frames from the camera channel, sends them for verification
 * one request at a time and runs the frame use case on every update received.
 */
class StartProcessingCoroutine(
    private val processor: LivenessProcessor  // parent processor reference
) {
    private var frameCounter = 0                     // number of updates processed so far
    private var timerJob: Job? = null                // job for the frame-timer logic
    private var lastUpdate: VerificationUpdate? = null

    /**
     * Entry point: collect frames from the channel.
     */
    suspend operator fun CoroutineScope.invoke() {
        Log.d(processor.logTag, "startProcessing")
        var pendingSend: Deferred<Result<VerificationUpdate>>? = null
        // Consume all frames from the channel
        for (frame in processor.frameChannel) {
            // This check stops the loop between frames once the scope is cancelled, even if the
            // channel still holds frames.
            coroutineContext.ensureActive()
            var framesRef: Map<String, String>? = null
            // Wait for the previous request before handling this frame
            val result = pendingSend?.await()
            if (result != null) {
                result.onFailure { processor.onError(it) }
                    .onSuccess { update ->
                        Log.v(processor.logTag, "update received")
                        // The use case is chosen once, from the api version of the first update
                        if (processor.processFrameUseCase == null) {
                            // An api value other than 2 or 3 throws here and ends the frame loop.
                            val api = update.api
                            val model = processor.config.second
                            processor.processFrameUseCase = when (api) {
                                2 -> ProcessFrameUseCaseV2(model)
                                3 -> ProcessFrameUseCaseV3(model)
                                else -> throw IllegalArgumentException("Api version $api is not supported")
                            }
                        }
                        val input = VerificationInput(frame, frameCounter, update)
                        val useCase = processor.processFrameUseCase
                            ?: throw UninitializedPropertyAccessException(
                                "lateinit property processFrameUseCase has not been initialized"
                            )
                        framesRef = useCase.process(input)
                        lastUpdate = update
                        // The counter only grows on successful updates, so failed requests leave
                        // the frame index unchanged.
                        frameCounter++
                        processor.onUpdate(update)
                    }
            }
            // This send carries the frame refs produced from the previous update, or null when
            // that request failed or none existed yet; null is sent as an empty map.
            pendingSend = async {
                with(SendFramesCoroutine(processor, framesRef, frame)) { invoke() }
            }
        }
    }

    /** Nested coroutine that sends the collected frames and returns the verification result. */
    private inner class SendFramesCoroutine(
        private val outer: LivenessProcessor,
        private val frames: Map<String, String>?,
        private val frame: CameraFrame
    ) {

        suspend operator fun CoroutineScope.invoke(): Result<VerificationUpdate> {
            Log.v(outer.logTag, "sending frames ${frames?.size}")
            // If last update was not in "waitForProcessing" state, launch new timer
            if (lastUpdate?.render?.state?.name != "waitForProcessing") {
                timerJob = launch {
                    with(TimerCoroutine(outer)) { invoke() }
                }
            }
            // Send frames to the verification repository and collect result
            val repository = outer.verificationRepository
            // frameCounter is read when the send starts, so it equals the number of updates
            // processed before this frame.
            val params = VerificationParams(
                frames ?: emptyMap(),
                frameCounter,
                frame.resolution.height,
                frame.resolution.width
            )
            val result = repository.sendFrames(params)
            // Cancelling here ends the timer once the send returns; if it was still in delay, the
            // catch block reports false to stateSink.
            timerJob?.cancel()
            return result
        }

        /** Nested coroutine for the frame timer: reports true when started, false when cancelled. */
        private inner class TimerCoroutine(private val outerRef: LivenessProcessor) {
            suspend operator fun CoroutineScope.invoke() {
                try {
                    // delay(0L) is a suspension point, so a cancellation that arrives before the
                    // timer runs is caught and reported as false rather than true.
                    delay(0L)
                    outerRef.stateSink(true)
                } catch (e: CancellationException) {
                    Log.d(outerRef.logTag, "launchTimer stopped")
                    outerRef.stateSink(false)
                }
            }
        }
    }
}
