/*
 * Blurs a bitmap for Coil: it draws the input into a copy shrunk by the sampling factor, runs
 * RenderScript's intrinsic blur over that copy and returns the shrunk copy. The cache key encodes
 * radius and sampling, so images blurred with different settings are cached apart. All
 * RenderScript objects are released in a finally block whether or not blurring succeeds.
 */
package my.beeline.hub.image.transformation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import coil.size.Size
import coil.transform.Transformation

class BlurTransformation @JvmOverloads constructor(
    private val context: Context,
    private val radius: Float = 10f, // [0; 25]
    private val sampling: Float = 1f, // (0; inf)
) : Transformation {

    init {
        // ScriptIntrinsicBlur caps its radius at 25, so larger values are rejected when the
        // transformation is built.
        require(radius in 0f..25f) {
            "radius must be in [0, 25]."
        }
        // Sampling divides the output dimensions, so zero or a negative value would give an
        // invalid bitmap size.
        require(sampling > 0f) {
            "sampling must be > 0."
        }
    }

    override val cacheKey = "${BlurTransformation::class.java.name}-$radius-$sampling"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        // Scale the canvas to the desired sampling resolution.
        val bitmap = Bitmap.createBitmap(
            (input.width / sampling).toInt(),
            (input.height / sampling).toInt(),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Example: a 400x200 input with sampling 2 gives a 200x100 bitmap, and scaling by 0.5
        // makes the whole input fit into it.
        canvas.scale(1 / sampling, 1 / sampling)
        canvas.drawBitmap(input, 0f, 0f, paint)

        // Kept as nullable vars outside the try so the finally block can release whatever was
        // created before any failure.
        var renderScript: RenderScript? = null
        var inAllocation: Allocation? = null
        var outAllocation: Allocation? = null
        var blur: ScriptIntrinsicBlur? = null
        try {
            // Initialize the render script.
            renderScript = RenderScript.create(context)
            inAllocation = Allocation.createFromBitmap(
                renderScript,
                bitmap,
                Allocation.MipmapControl.MIPMAP_NONE,
                Allocation.USAGE_SCRIPT
            )
            outAllocation = Allocation.createTyped(renderScript, inAllocation.type)

            // Set the radius and inputs.
            blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
            blur.setRadius(radius)
            blur.setInput(inAllocation)

            // Blur the bitmap and return.
            blur.forEach(outAllocation)
            // The blurred pixels overwrite the shrunk bitmap, which then serves as the result.
            outAllocation.copyTo(bitmap)
        } finally {
            renderScript?.destroy()
            inAllocation?.destroy()
            outAllocation?.destroy()
            blur?.destroy()
        }
        return bitmap
    }
}
