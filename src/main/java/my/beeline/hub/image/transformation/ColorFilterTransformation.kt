/*
 * Tints a bitmap for Coil by redrawing it onto a new bitmap through a SRC_ATOP colour filter,
 * which blends the colour over each pixel while keeping that pixel's own alpha. Transparent areas
 * stay transparent, so the image keeps its shape.
 */
package my.beeline.hub.image.transformation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.annotation.ColorInt
import coil.size.Size
import coil.transform.Transformation

class ColorFilterTransformation(
    @ColorInt private val color: Int
) : Transformation {

    /**
     * Putting the colour in the cache key keeps images tinted with different colours cached
     * separately.
     */
    override val cacheKey = "${ColorFilterTransformation::class.java.name}-$color"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val output = Bitmap.createBitmap(input.width, input.height, input.safeConfig)
        val canvas = Canvas(output)
        val paint = Paint().apply {
            isAntiAlias = true
            colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
        canvas.drawBitmap(input, 0f, 0f, paint)
        return output
    }
}

/**
 * Ready-made light tint built on ColorFilterTransformation.
 */
fun lightTransformation() = ColorFilterTransformation(Color.parseColor("#BBFFFFFF"))

/**
 * The bitmap's own config, or ARGB_8888 where it has none or is a hardware bitmap, which a canvas
 * cannot draw into.
 */
private val Bitmap.safeConfig: Bitmap.Config
    get() = config?.takeIf { it != Bitmap.Config.HARDWARE } ?: Bitmap.Config.ARGB_8888
