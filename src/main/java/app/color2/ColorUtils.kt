package app.color2

import android.graphics.Color
import http.ColorOps
import logging.AppLogger
import uicolor.Color2
import java.io.IOException

object ColorUtils {

    @JvmStatic
    fun parseHexToColor(hex: String?): Color2? {
        // Null or empty input gives null without calling parseColor, which would throw on an empty
        // string.
        if (hex.isNullOrEmpty()) {
            return null
        }
        // Unknown color names and malformed hex throw IllegalArgumentException; these are logged
        // and give null.
        return try {
            Color2(ColorOps.fromArgb(Color.parseColor(hex)))
        } catch (e: IOException) {
            AppLogger.instance.d("ColorUtils: Failed to parse color from hex: " + hex)
            null
        } catch (e: IllegalArgumentException) {
            AppLogger.instance.d("ColorUtils: Invalid color hex: " + hex)
            null
        }
    }

    @JvmStatic
    fun parseHexToLong(hex: String): Long {
        return try {
            ColorOps.fromArgb(Color.parseColor(hex))
        } catch (e: IOException) {
            AppLogger.instance.d("ColorUtils: Failed to parse color from hex: " + hex)
            Color2.UNSPECIFIED
        } catch (e: IllegalArgumentException) {
            AppLogger.instance.d("ColorUtils: Invalid color hex: " + hex)
            Color2.UNSPECIFIED
        }
    }
}
