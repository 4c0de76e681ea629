/*
 * Processes one verification frame inside a chat step. The native library stores the raw frame in
 * the session save directory. Primary and secondary cuts are then written through saveFrameCuts,
 * and their id-to-path maps are merged into the result. For a best frame, a centered crop is also
 * cut natively into the session's best-frame file.
 */
package app.chatflow

import android.util.Log
import app.frames.saveFrameCuts
import app.roi.Roi
import app.verification.VerificationInput
import kotlinx.coroutines.CoroutineScope
import kz.galritro.jalvirix.sdk.nativeMethods.NativeMethod

class ProcessFrameApi2Lambda(
    private val context: JalvirixChatStep,
    private val input: VerificationInput,
) {

    suspend operator fun invoke(scope: CoroutineScope): HashMap<String, String>  {
        Log.d(context.TAG, "processFrame")

        val result = HashMap<String, String>()
        // apply puts the step's session and TAG in scope for the rest of the block.
        context.apply {
            val verificationUpdate = input.update
            val frame = input.frame
            val saveFrameTo = session.saveDirectory
            // Loading an already loaded library again has no effect, so repeating this before each
            // native call is harmless.
            System.loadLibrary("mtcnn-native-lib")
            NativeMethod.JSaveNewFrame(
                frame.data,
                frame.size.width,
                frame.size.height, frame.rotation,
                saveFrameTo
            )
            // frames
            val aPart = saveFrameCuts(verificationUpdate.frames.primaryCuts, frame, session, true)
            result.putAll(aPart)
            val bPart = saveFrameCuts(verificationUpdate.frames.secondaryCuts, frame, session, false)
            // A secondary id equal to a primary id replaces the primary path in the result.
            result.putAll(bPart)

            val isBestFrame = verificationUpdate.bestFrame
            if (isBestFrame) {
                val bestFramePath = session.bestFrameFileName
                // Horizontal bounds scale by the frame height and vertical ones by its width: a
                // height of 480 and centeredRoiLeft of 0.25 give left 120.0.
                val left = frame.size.height * verificationUpdate.centeredRoiLeft
                val right = frame.size.height * verificationUpdate.centeredRoiRight
                val top = frame.size.width * verificationUpdate.centeredRoiTop
                val bottom = frame.size.width * verificationUpdate.centeredRoiBottom
                Roi(
                    bestFramePath,
                    left,
                    right,
                    top,
                    bottom
                )

                System.loadLibrary("mtcnn-native-lib")
                // toInt truncates each bound toward zero, so 120.9 is passed as 120.
                NativeMethod.JSaveFrameCut(
                    bestFramePath,
                    1,
                    -1,
                    left.toInt(),
                    right.toInt(),
                    top.toInt(),
                    bottom.toInt()
                )
            }
            Log.d(TAG, "processFrame finished")
        }
        return result
    }

}
