/*
 * Converts hex color strings to Compose colors through Android's Color.parseColor, logging each
 * failure. The first function returns null on failure, and the second returns Color.Unspecified.
 */
package app.color2

import android.graphics.Color
import logging.AppLogger
import java.io.IOException

object ColorUtils {

    @JvmStatic
    fun parseHexToColor(hex: String?): androidx.compose.ui.graphics.Color? {
        // Null or empty input returns null without logging.
        if (hex.isNullOrEmpty()) {
            return null
        }
        return try {
            androidx.compose.ui.graphics.Color(Color.parseColor(hex))
        } catch (e: IOException) {
            AppLogger.instance.d("ColorUtils: Failed to parse color from hex: " + hex)
            null
        } catch (e: IllegalArgumentException) {
            AppLogger.instance.d("ColorUtils: Invalid color hex: " + hex)
            null
        }
    }

    /**
     * Returns Color.Unspecified on failure, so callers always receive a non-null color.
     */
    @JvmStatic
    fun parseHexToLong(hex: String): androidx.compose.ui.graphics.Color {
        return try {
            androidx.compose.ui.graphics.Color(Color.parseColor(hex))
        } catch (e: IOException) {
            AppLogger.instance.d("ColorUtils: Failed to parse color from hex: " + hex)
            androidx.compose.ui.graphics.Color.Unspecified
        } catch (e: IllegalArgumentException) {
            AppLogger.instance.d("ColorUtils: Invalid color hex: " + hex)
            androidx.compose.ui.graphics.Color.Unspecified
        }
    }
}
