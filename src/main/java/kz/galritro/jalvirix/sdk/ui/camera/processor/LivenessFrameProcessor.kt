/*
 * Feeds camera preview frames into a verification loop that keeps at most one server request in
 * flight. The camera thread drops frames into a conflated channel, and startProcessing drains it.
 * For each frame it awaits the previous request, turns that result and the new frame into inputs,
 * then sends the next request. Callers must set verificationRepository before frames arrive.
 */
package kz.galritro.jalvirix.sdk.ui.camera.processor

import android.util.Log
import io.fotoapparat.preview.Frame
import io.fotoapparat.preview.FrameProcessor
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.channels.Channel
import kz.galritro.jalvirix.sdk.data.verification.VerificationRepository
import kz.galritro.jalvirix.sdk.data.verification.entities.VerificationUpdate
import kz.galritro.jalvirix.sdk.domain.base.UseCase
import kz.galritro.jalvirix.sdk.domain.config.Hint
import kz.galritro.jalvirix.sdk.domain.verification.ProcessFrameParam
import kz.galritro.jalvirix.sdk.domain.verification.VerificationParams
import kz.galritro.jalvirix.sdk.domain.verification.usecase.ProcessFrameUseCaseFactory
import java.util.concurrent.CancellationException

internal class LivenessFrameProcessor(
    private val processFrameUseCaseFactory: ProcessFrameUseCaseFactory,
    private val onVerificationUpdate: (VerificationUpdate) -> Unit,
    private val onConnectionState: (Boolean) -> Unit,
    private val onError: (Throwable) -> Unit
) : FrameProcessor {

    private val logTag = "<-- Jalvirix::" + LivenessFrameProcessor::class.simpleName

    /**
     * Built once from the first successful update's api, then reused for every later frame.
     */
    lateinit var processFrameUseCase: UseCase<ProcessFrameParam, Map<String, String>>
    lateinit var verificationRepository: VerificationRepository

    /**
     * Conflated, so only the newest frame waits and older ones are dropped while a request is
     * pending.
     */
    private val frameChannel = Channel<Frame>(Channel.CONFLATED)
    /**
     * Runs on the camera's thread, and a conflated send never suspends.
     */
    override fun process(frame: Frame) {
        runBlocking {
            frameChannel.send(frame)
        }
    }

    suspend fun startProcessing() = coroutineScope {
        Log.d(logTag, "startProcessing")
        var lastUpdate: VerificationUpdate? = null
        var frameIndex = 0

        // The loop awaits this before starting another request, so requests never overlap.
        var inFlightRequest: Deferred<Result<VerificationUpdate>>? =
            null

        var waitTimer: Job? = null

        for (frame in frameChannel) {
            ensureActive()

            var inputs: Map<String, String>? = null

            // On the first frame this is null, so the request goes out as frame 0 with an empty
            // map.
            inFlightRequest?.let {
                val result = it.await()
                // A failure is reported but leaves inputs null and frameIndex unchanged, so the
                // next send repeats the index with empty inputs.
                result.exceptionOrNull()?.let { throwable ->
                    onError(throwable)
                }
                if (result.isSuccess) {
                    val update = result.getOrThrow()
                    Log.v(logTag, "update received")

                    if (!this@LivenessFrameProcessor::processFrameUseCase.isInitialized) {
                        processFrameUseCase = processFrameUseCaseFactory.create(update.api)
                    }

                    inputs = processFrameUseCase.excecute(
                        ProcessFrameParam(
                            frame,
                            frameIndex,
                            update,
                            lastUpdate
                        )
                    )
                    lastUpdate = update
                    frameIndex++

                    onVerificationUpdate(update)
                }
            }

            inFlightRequest = async {
                Log.v(logTag, "sending frames ${inputs?.size}")

                // No timer is started while the last hint already asks the user to wait.
                if (lastUpdate?.render?.hintText?.name != Hint.waitForProcessing.name) {
                    waitTimer = launch {
                        launchTimer()
                    }
                }
                val result = verificationRepository.sendForVerifications(
                    VerificationParams(
                        frameIndex,
                        frame.size.height,
                        frame.size.width,
                        false,
                        inputs ?: mapOf()
                    )
                )

                // If the timer has not finished yet, cancelling it sends launchTimer into its
                // catch branch.
                waitTimer?.cancel()
                return@async result
            }
        }
    }

    // Reports the connection as up once the wait is over, or as down when the timer is cancelled.
    private suspend fun launchTimer() {
        try {
            delay(0)
            onConnectionState(true)
        } catch (_: CancellationException) {
            Log.d(logTag, "launchTimer stopped")
            onConnectionState(false)
        }
    }
}
