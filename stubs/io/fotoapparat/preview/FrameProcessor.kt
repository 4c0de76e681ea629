// Stand-in for Fotoapparat's frame callback (io.fotoapparat, not served here): receives each
// preview frame.
package io.fotoapparat.preview

interface FrameProcessor {
    fun process(frame: Frame)
}
