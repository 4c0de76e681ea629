/*
 * Resolves a target size from the device's display metrics, returning a square of the longer
 * screen side; equality and hash follow the wrapped context.
 */
package app.size

import android.content.Context
import kotlin.math.max

class ContextSizeResolver(val context: Context) : HelperService<Size2> {
    override suspend fun resolveSize(): Size2 {
        val displayMetrics = context.resources.displayMetrics
        // Use the larger screen dimension for both sides.
        val maxSize = max(displayMetrics.widthPixels, displayMetrics.heightPixels)
        // For a 1080x2340 display, both sides become 2340 pixels.
        val pixels = SizeSpec.Pixels(maxSize)
        return Size2(pixels, pixels)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ContextSizeResolver && context == other.context
    }

    override fun hashCode(): Int = context.hashCode()
}
