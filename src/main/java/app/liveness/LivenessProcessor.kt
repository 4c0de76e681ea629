/*
 * Implements FrameProcessor by handing each frame given to process to frameChannel inside a block
 * run by Tg.e_2.e. It also holds three callback sinks and nullable session and analyzer
 * references.
 */
package app.liveness

import callbacks.LivenessCallbacks
import frame.Frame2
import frame.FrameProcessor
import service.HelperService

class LivenessProcessor(
    private val context: Gi.a_2,
    private val eventSink: LivenessCallbacks.VerificationUpdateHandler,
    private val stateSink: LivenessCallbacks.ConnectionWarningHandler,
    private val errorSink: LivenessCallbacks.ErrorForwarder
) : FrameProcessor {

    /**
     * Log tag built from the runtime class's simple name.
     */
    private val tag: String = "${this::class.java.simpleName}<-- Jalvirix::"

    private var session: HelperService? = null
    private var analyzer: Dc.e_2? = null

    /**
     * Internal, so other code in the module can read the frames that process sends.
     */
    internal val frameChannel: Vg.e_2<Frame2> = Vg.m_2.a(-1, 6, null)

    override fun process(frame: Frame2) {
        // Hands the frame over to the channel from within a coroutine
        Tg.e_2.e {
            frameChannel.e(frame)
        }
    }
}
