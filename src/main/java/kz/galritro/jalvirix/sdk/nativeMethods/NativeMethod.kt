/*
 * Exposes three external JNI functions as static Java methods of a singleton; their bodies come
 * from a native library loaded at runtime.
 */
package kz.galritro.jalvirix.sdk.nativeMethods

object NativeMethod {

    @JvmStatic
    external fun JSaveNewFrame(bytes: ByteArray?, cols: Int, rows: Int, rotation: Int, pathToDir: String?)

    @JvmStatic
    external fun JGetBestFrame(maxWidth: Int, maxHeight: Int): String

    @JvmStatic
    external fun JSaveFrameCut(name: String, isPrev: Int, roiWidth: Int, roiLeft: Int, roiRight: Int, roiTop: Int, roiBottom: Int)
}
