/*
 * Extension helpers that size a ViewGroup's children to an aspect ratio, create a folder under the
 * app's external files directory, save frame cuts of a camera frame, and turn failed OkHttp
 * responses into exceptions. Both aspect helpers lay every child out in one shared centered
 * rectangle.
 */
package kz.galritro.jalvirix.sdk.utils

import android.content.Context
import android.graphics.Rect
import android.view.ViewGroup
import io.fotoapparat.preview.Frame
import java.io.File
import kotlin.math.max
import kotlin.math.min
import kz.galritro.jalvirix.sdk.data.verification.entities.FrameCut
import kz.galritro.jalvirix.sdk.domain.ServerResponseException
import okhttp3.Response
import ui.widget.ImageScaleType

internal fun ViewGroup.applyAspect(aspectRatio: Float, scaleType: ImageScaleType) = when (scaleType) {
    ImageScaleType.CenterInside -> centerInside(aspectRatio)
    ImageScaleType.CenterCrop -> centerCrop(aspectRatio)
}

internal fun Context.createExternalDir(dirName: String): String =
    "${getExternalFilesDir(null)?.absolutePath}/$dirName/".apply { File(this).mkdir() }

internal fun Array<FrameCut>.applyFrameCuts(
    frame: Frame,
    fileProvider: FileProvider,
    previous: Boolean
): Map<String, String> = this.associate {
    // Each cut is saved as a side effect while the map is built. If two cuts share a file name,
    // the later one wins.
    Utils.saveFrameCut(frame, it, previous)
    it.fileName to fileProvider.absoluteImagePath(it.fileName)
}

internal fun ViewGroup.centerInside(aspectRatio: Float) {
    // The aspect ratio here is height over width. For example, 1000x1500 with ratio 2.0 gives
    // min(750, 1000)/1000 = 0.75, so the rect is (125, 0, 875, 1500).
    val scaleRatio = min(height / aspectRatio, width.toFloat()) / width
    val scaledWidth: Int = (width * scaleRatio).toInt()
    val widthDiff = width - scaledWidth
    val scaledHeight = (scaledWidth * aspectRatio).toInt()
    val heightDiff = height - scaledHeight

    val newRect = Rect(
        widthDiff / 2,
        heightDiff / 2,
        width + widthDiff / -2,
        height + heightDiff / -2
    )

    (0 until childCount)
        .map {
            getChildAt(it)
        }
        .forEach {
            it.layout(newRect.left, newRect.top, newRect.right, newRect.bottom)
        }
}

internal fun ViewGroup.centerCrop(aspectRatio: Float) {
    // With the same 1000x1500 view and ratio 2.0, max gives 1.0, so the rect is (0, -250, 1000,
    // 1750). It overflows vertically, so the children are cropped.
    val scaleRatio = max(height / aspectRatio, width.toFloat()) / width
    val scaledWidth: Int = (width * scaleRatio).toInt()
    val widthDiff = width - scaledWidth
    val scaledHeight = (scaledWidth * aspectRatio).toInt()
    val heightDiff = height - scaledHeight

    val newRect = Rect(
        widthDiff / 2,
        heightDiff / 2,
        width + widthDiff / -2,
        height + heightDiff / -2
    )

    (0 until childCount)
        .map {
            getChildAt(it)
        }
        .forEach {
            it.layout(newRect.left, newRect.top, newRect.right, newRect.bottom)
        }
}

internal fun Response.getOrException(): Response {
    // The exception message joins the HTTP status code and the status message.
    if (!isSuccessful) throw ServerResponseException("$code : $message", null)
    return this
}
