// Stand-in for the veridoc SDK's frame processor interface (the SDK's camera view is not served).
package kz.galritro.veridoc.sdk.cameraview.frame

interface FrameProcessor {
    fun process(frame: Frame)
}
