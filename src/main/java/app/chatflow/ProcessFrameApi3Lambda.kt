/*
 * Saves one verification frame and its cuts, then returns a map from cut id to file path. The
 * current frame file can first be renamed after the frame index. The raw frame is then stored
 * natively, secondary cuts are written and each is re-encoded through FrameSaver.saveFrame, and
 * indexed cuts are resolved to files named by their frame index. Finally, the update's base64
 * thumbnail is written to the best-frame file on the IO dispatcher, and the call waits for that
 * write before returning.
 */
package app.chatflow

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import app.frames.saveFrameCuts
import app.verification.VerificationInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kz.galritro.jalvirix.sdk.nativeMethods.NativeMethod
import java.io.File
import java.io.FileOutputStream

class ProcessFrameApi3Lambda(
    private val frameSaver: FrameSaver,
    private val verificationInput: VerificationInput,
) {

    suspend operator fun invoke(scope: CoroutineScope): HashMap<String, String>  {
        Log.d(frameSaver.tag, "processFrame")

        val result = HashMap<String, String>()
        frameSaver.apply {
            val update = verificationInput.update
            val frame = verificationInput.frame
            val paths = paths


            // Naming by the frame index lets indexed cuts of later frames find this file by the
            // same name.
            val bestFrameName = "${verificationInput.frameIndex}"
            // the current frame file is renamed after the frame index
            if (update.frames.renameCurrentFrame == true) {
                File(paths.buildFilePath(paths.currentFileName)).renameTo(File(paths.buildFilePath(bestFrameName)))
            }

            val saveFrameTo = paths.saveDirectory
            System.loadLibrary("mtcnn-native-lib")
            NativeMethod.JSaveNewFrame(
                frame.data,
                frame.size.width,
                frame.size.height,
                frame.rotation,
                saveFrameTo
            )
            // frames
            val savedCuts = saveFrameCuts(update.frames.secondaryCuts, frame, paths, false)
            // Each written cut is re-encoded in place, and turned 180 degrees when the frame
            // rotation is 270.
            savedCuts.forEach { (id, path) ->
                frameSaver.saveFrame(path, frame.rotation.toFloat())
            }
            result.putAll(savedCuts)

            // A null list adds nothing; a repeated id keeps only the last path.
            update.frames.indexedCuts?.forEach {
                // absolutePath makes the result hold an absolute path whatever buildFilePath
                // returns.
                val bestFramePath = File(paths.buildFilePath(it.frameIndex.toString())).absolutePath
                frameSaver.saveFrame(bestFramePath, frame.rotation.toFloat())
                result[it.id] = bestFramePath
            }

            // join makes invoke wait until the thumbnail file is written, so callers never see the
            // result before the write finishes.
            scope.launch(Dispatchers.IO) {
               SaveThumbnailLambda(verificationInput, frameSaver).invoke()
            }.join()
        }

        Log.d(frameSaver.tag, "processFrame finished")
        return result
    }

    /**
     * Decodes the update result's base64 image and writes it as a JPEG at quality 70 to the
     * best-frame file. It then passes that file through saveFrame, which compresses it a second
     * time.
     */
    private class SaveThumbnailLambda(
        private val verificationInput: VerificationInput,
        private val frameSaver: FrameSaver,
    ) {

        suspend operator fun invoke() {
            verificationInput.update.result?.let { result ->
                val thumbnail = result.image
                if (!thumbnail.isNullOrEmpty()) {
                    val encodeByte = Base64.decode(thumbnail, Base64.DEFAULT)
                    val decodedByte = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.size)
                    val p = frameSaver.paths
                    val file = File(p.buildFilePath(p.bestFrameFileName))
                    FileOutputStream(file).use { fos ->
                        decodedByte.compress(Bitmap.CompressFormat.JPEG, 70, fos)
                        fos.flush()
                    }
                    // Rebuilds the path that was just written, as a string for saveFrame.
                    val path = p.buildFilePath(p.bestFrameFileName)
                    frameSaver.saveFrame(path, verificationInput.frame.rotation.toFloat())
                }
            }
        }

    }

}
