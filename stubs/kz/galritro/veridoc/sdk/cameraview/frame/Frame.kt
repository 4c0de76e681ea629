// Stand-in for the veridoc SDK's camera preview frame (the SDK's camera view is not served). Only
// the members CameraCaptureComponent reads; the stand-in camera view delivers no frame.
package kz.galritro.veridoc.sdk.cameraview.frame

import android.util.Size

class Frame(
    val size: Size,
    val format: Int,
    val rotationToView: Int,
    private val data: Any,
) {
    val dataClass: Class<*> get() = data.javaClass

    @Suppress("UNCHECKED_CAST")
    fun <T> getData(): T = data as T
}
