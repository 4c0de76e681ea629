/*
 * Runnable that hands the output file and encoder params to the camera view's renderer and sets
 * its recording flag, logging the start.
 */
package app.recording

import android.util.Log
import kz.galritro.jalvirix.sdk.ui.camera.recording.RecordableCameraView
import java.io.File

class StartRecordingTask(
    val view: RecordableCameraView,
    val file: File,
    val params: EncoderParams,
) : Runnable {

    override fun run() {
        with(view.renderer) {
            Log.d("<-- cameraRenderer", "startRecording")
            this.file = this@StartRecordingTask.file
            isRecording = true
            encoderParams = params
        }
    }
}
