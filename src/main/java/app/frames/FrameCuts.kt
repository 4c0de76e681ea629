/*
 * Asks a native library to write one cut per region of interest, then returns each region's name
 * mapped to a file path built from the FileProvider. Region edges are fractions of the frame and
 * are scaled to pixel positions before the native call. A separate helper turns an unsuccessful
 * HTTP response into a ServerResponseException.
 */
package app.frames

import android.util.Log
import regions.Roi
import kz.galritro.jalvirix.sdk.domain.ServerResponseException
import kz.galritro.jalvirix.sdk.nativeMethods.NativeMethod
import capture.Frame2
import http.HttpResponse

/**
 * Returns an empty map for an empty array; if two regions share a name, associate keeps the pair
 * from the later one.
 */
fun Array<Roi>.saveFrameCuts(frame: Frame2, fileProvider: FileProvider, forward: Boolean): Map<String, String> = associate { roi ->
    val roiWidth = roi.width
    val roiLeft = roi.left
    val roiRight = roi.right
    val roiTop = roi.top
    val roiBottom = roi.bottom

    Log.d(
        "TAG_TAG",
        "roiWidth = $roiWidth " +
                "\nroiLeft = $roiLeft " +
                "\nroiRight = $roiRight " +
                "\nroiTop = $roiTop " +
                "\nroiBottom = $roiBottom " +
                "\n"
    )

    // Runs once per region, but the JVM ignores repeated loads of an already loaded library name.
    System.loadLibrary("mtcnn-native-lib")
    // Scales fractional edges by frame size and truncates with toInt, e.g. left 0.25 on width 640
    // becomes pixel 160; forward maps to rotation 1, otherwise -1.
    NativeMethod.JSaveFrameCut(
        outputPath = roi.name,
        forwardRotation = if (forward) 1 else -1,
        w = roi.width,
        left = (roiLeft * frame.size.width).toInt(),
        right = (roiRight * frame.size.width).toInt(),
        top = (roiTop * frame.size.height).toInt(),
        bottom = (roiBottom * frame.size.height).toInt(),
    )

    // Record path of frame cut
    roi.name to fileProvider.buildFilePath(roi.name)
}

fun HttpResponse.throwIfFailed() {
    // Builds a message such as "404 : Not Found" from the response code and message.
    if (!isSuccessful) throw ServerResponseException("$code : $message", null)
}
