package com.talvotra.api.utils

import android.graphics.Bitmap
import android.util.Base64
import com.zalderio.flycommons.SharedPreferenceManager
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Sizes of image and video messages as shown on the web and on the device, their thumbnails, and
 * the files media are copied to.
 */
object ImageUtils {

    /** The widest a media bubble is drawn on the web. */
    private const val WEB_MAX_WIDTH = 250

    /** [width] x [height] scaled to fit the web bubble, keeping the aspect ratio. */
    fun getWebWidthAndHeight(width: Int?, height: Int?): Pair<Int, Int> = scaleToWidth(width, height, WEB_MAX_WIDTH)

    /** [width] x [height] scaled to the bubble width stored for this device (70 % of the screen). */
    fun getMobileWidthAndHeight(width: Int?, height: Int?): Pair<Int, Int> =
        scaleToWidth(width, height, SharedPreferenceManager.instance.getInt("DEVICE_WIDTH"))

    private fun scaleToWidth(width: Int?, height: Int?, maxWidth: Int): Pair<Int, Int> {
        if (width == null || height == null || width <= 0 || height <= 0) return Pair(0, 0)
        if (maxWidth <= 0 || width <= maxWidth) return Pair(width, height)
        return Pair(maxWidth, height * maxWidth / width)
    }

    /** The thumbnail scaled to [size], as a Base64 JPEG, or "" when there is no frame. */
    fun getVideoThumbImage(thumbnail: Bitmap?, size: Pair<Int, Int>): String {
        if (thumbnail == null || size.first <= 0 || size.second <= 0) return ""
        val scaled = Bitmap.createScaledBitmap(thumbnail, size.first, size.second, true)
        val stream = ByteArrayOutputStream()
        scaled.compress(Bitmap.CompressFormat.JPEG, 40, stream)
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
    }

    /** A new file with a unique name in the folder [filePath], which is made when missing. */
    fun getFile(filePath: String, extension: String): File {
        val folder = File(filePath)
        if (!folder.exists()) folder.mkdirs()
        return File(folder, "${System.currentTimeMillis()}.$extension")
    }
}
