/*
 * Color helpers that parse hex strings into Compose colors, and turn any string into a repeatable
 * color by hashing it into an HSL hue.
 */
package my.beeline.hub.design

import androidx.annotation.ColorInt
import androidx.compose.ui.graphics.Color
import timber.log.Timber
import kotlin.math.abs

object ColorUtils {

    fun colorFromHex(hex: String): Color = Color(android.graphics.Color.parseColor(hex))

    /**
     * Null, empty or unparsable input gives null; only parse failures are logged.
     */
    fun colorFromHexOrNull(hex: String?): Color? = hex
        ?.takeIf { it.isNotEmpty() }
        ?.let {
            try {
                colorFromHex(it)
            } catch (e: IllegalArgumentException) {
                Timber.e("ColorUtils: Failed to parse color from hex: $it")
                null
            }
        }

    @ColorInt
    fun String.toHslColor(
        saturation: Float = 0.5F,
        lightness: Float = 0.4F,
        factor: Int = 37,
        divider: Int = 360
    ): Int {
        // Int overflow just wraps. For example, "AB" gives 65*37+66 = 2471, and 2471 % 360 = 311
        // is the hue. Taking abs after % keeps negative sums in 0..359.
        val stringValue = toCharArray().fold(0) { acc, char -> acc * factor + char.code }

        return androidx.core.graphics.ColorUtils.HSLToColor(
            floatArrayOf(
                abs(stringValue % divider).toFloat(),
                saturation, lightness
            )
        )
    }
}
