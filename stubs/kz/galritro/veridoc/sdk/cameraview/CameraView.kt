// Stand-in for the veridoc SDK's camera view (the SDK is not served; it drives a camera device).
// A plain empty view: open and close find no camera, so nothing is shown and no frame reaches the
// frame processors that are added.
package kz.galritro.veridoc.sdk.cameraview

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import kz.galritro.veridoc.sdk.cameraview.frame.FrameProcessor

class CameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val frameProcessors = mutableListOf<FrameProcessor>()

    fun addFrameProcessor(processor: FrameProcessor) {
        frameProcessors.add(processor)
    }

    fun open() {
        Log.d(TAG, "open: no camera device")
    }

    fun close() {
        Log.d(TAG, "close")
    }

    fun destroy() {
        frameProcessors.clear()
    }

    private companion object {
        const val TAG = "CameraView"
    }
}
