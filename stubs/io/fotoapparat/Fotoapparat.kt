// Stand-in for the Fotoapparat camera library (io.fotoapparat:fotoapparat, not served here):
// only the members the app calls. It drives a camera device, and none exists under Robolectric,
// so the builder builds and start, stop and setZoom do nothing; no frame is ever delivered.
package io.fotoapparat

import android.content.Context
import android.view.View
import io.fotoapparat.exception.camera.CameraException
import io.fotoapparat.log.Logger
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.preview.FrameProcessor
import io.fotoapparat.selector.LensPosition

class Fotoapparat internal constructor(
    val context: Context,
    val view: View?,
    val scaleType: ScaleType,
    val lensPosition: LensPosition,
    val frameProcessor: FrameProcessor?,
    val logger: Logger?,
    val cameraErrorCallback: (CameraException) -> Unit,
) {
    fun start() {
        logger?.log("start: no camera device")
    }

    fun stop() {
        logger?.log("stop")
    }

    fun setZoom(zoomLevel: Float) {
        logger?.log("setZoom $zoomLevel")
    }

    companion object {
        @JvmStatic
        fun with(context: Context) = Builder(context)
    }

    class Builder(private val context: Context) {
        private var view: View? = null
        private var scaleType = ScaleType.CenterCrop
        private var lensPosition = LensPosition.Back
        private var frameProcessor: FrameProcessor? = null
        private var logger: Logger? = null
        private var cameraErrorCallback: (CameraException) -> Unit = {}

        fun into(view: View) = apply { this.view = view }
        fun previewScaleType(scaleType: ScaleType) = apply { this.scaleType = scaleType }
        fun lensPosition(lensPosition: LensPosition) = apply { this.lensPosition = lensPosition }
        fun frameProcessor(frameProcessor: FrameProcessor) = apply { this.frameProcessor = frameProcessor }
        fun logger(logger: Logger) = apply { this.logger = logger }
        fun cameraErrorCallback(callback: (CameraException) -> Unit) = apply { cameraErrorCallback = callback }

        fun build() = Fotoapparat(context, view, scaleType, lensPosition, frameProcessor, logger, cameraErrorCallback)
    }
}
