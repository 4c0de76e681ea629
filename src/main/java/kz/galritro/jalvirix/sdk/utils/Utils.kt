package kz.galritro.jalvirix.sdk.utils

import io.fotoapparat.preview.Frame
import kz.galritro.jalvirix.sdk.data.verification.entities.FrameCut
import kz.galritro.jalvirix.sdk.nativeMethods.NativeMethod

/**
 * Frame storage for the liveness check, over the SDK's native methods: the native side keeps the
 * last frame saved in a directory and cuts regions out of it by name.
 */
internal object Utils {

    fun saveNewFrame(frame: Frame, directory: String) =
        NativeMethod.JSaveNewFrame(frame.image, frame.size.width, frame.size.height, frame.rotation, directory)

    /**
     * The cut's region is given in fractions of the frame, and is saved in pixels of [frame].
     */
    fun saveFrameCut(frame: Frame, cut: FrameCut, previous: Boolean) = saveFrameCut(
        cut.copy(
            roiLeft = cut.roiLeft * frame.size.width,
            roiRight = cut.roiRight * frame.size.width,
            roiTop = cut.roiTop * frame.size.height,
            roiBottom = cut.roiBottom * frame.size.height,
        ),
        previous
    )

    /**
     * The cut's region is given in pixels of the last saved frame.
     */
    fun saveFrameCut(cut: FrameCut, previous: Boolean) = NativeMethod.JSaveFrameCut(
        cut.fileName,
        if (previous) 1 else 0,
        cut.roiWidth,
        cut.roiLeft.toInt(),
        cut.roiRight.toInt(),
        cut.roiTop.toInt(),
        cut.roiBottom.toInt()
    )
}
