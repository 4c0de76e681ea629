/*
 * Draws a vector overlay on top of a full-size mask bitmap filled with overlayColor, with the path
 * named outlinePathName cleared out of the mask. The vector is placed by a normalized rect given
 * in fractions of the view's width and height. updateScaleMatrix builds the matrix from scratch,
 * while setRect adjusts the existing matrix relative to the old rect. The mask is rebuilt on size
 * changes, on rect changes, and on colour changes once a mask exists.
 */
package kz.galritro.jalvirix.sdk.ui.overlay.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import kotlin.math.max
import kotlin.math.min
import vector.VectorOverlayView

class OverlayVectorMasterView(context: Context, attrs: AttributeSet?) : VectorOverlayView(context, attrs, 0) {
    /**
     * Fractions of the view size, not pixels; the default covers the whole view.
     */
    private var rect: RectF = RectF(0f, 0f, 1f, 1f)
    val scaleType: ScaleType = ScaleType.FIT_XY

    private var maskBitmap: Bitmap? = null

    /**
     * CLEAR mode makes every pixel under the path fully transparent, which cuts the hole in the
     * mask.
     */
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.TRANSPARENT
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    var overlayColor: Int? = null
        set(value) {
            field = value
            // Перестройка, если вью уже готова
            if (maskBitmap != null) rebuildBitmap()
        }

    var outlinePathName: String = "outline" // имя path для создания "отверстия"

    fun getRect(): RectF = rect

    /**
     * Needs scaleMatrix to exist already. Example: on a 400x200 view, going from (0,0,1,1) to
     * (0.25,0.25,0.75,0.75) keeps the centre, so the translation is zero; both changes are 0.5, so
     * FIT_XY halves the matrix around (200, 100).
     */
    fun setRect(rect: RectF) {
        if (this.rect == rect) return

        val centerX = rect.centerX()
        val centerY = rect.centerY()

        scaleMatrix?.postTranslate((centerX - this.rect.centerX()) * width, (centerY - this.rect.centerY()) * height)

        val widthChange = (rect.right - rect.left) / (this.rect.right - this.rect.left)
        val heightChange = (rect.bottom - rect.top) / (this.rect.bottom - this.rect.top)

        when (scaleType) {
            ScaleType.FIT_XY -> {
                scaleMatrix?.postScale(widthChange, heightChange, centerX * width, centerY * height)
            }
            ScaleType.KEEP_RATIO -> {
                val maxChange = max(widthChange, heightChange)
                scaleMatrix?.postScale(maxChange, maxChange, centerX * width, centerY * height)
            }
            else -> {}
        }

        applyScaleMatrix(scaleMatrix!!)

        this.rect = rect
        // Перестраиваем bitmap
        rebuildBitmap()
    }


    enum class ScaleType {
        FIT_XY, KEEP_RATIO
    }

    /**
     * Example: with rect (0,0,1,1), a 400x200 view and a 100x50 model, the model is first moved by
     * (150, 75) to centre it, then scaled 4x in both axes about (200, 100).
     */
    override fun updateScaleMatrix() {
        scaleMatrix = Matrix()
        scaleMatrix!!.postTranslate(
            rect.centerX() * width - vectorModel!!.width / 2f,
            rect.centerY() * height - vectorModel!!.height / 2f
        )

        val widthChange = (rect.width() * width) / vectorModel!!.width
        val heightChange = (rect.height() * height) / vectorModel!!.height

        when (scaleType) {
            ScaleType.FIT_XY -> {
                scaleMatrix!!.postScale(widthChange, heightChange, rect.centerX() * width, rect.centerY() * height)
            }
            ScaleType.KEEP_RATIO -> {
                val minChange = min(widthChange, heightChange)
                scaleMatrix!!.postScale(minChange, minChange, rect.centerX() * width, rect.centerY() * height)
            }
            else -> {}
        }
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w == 0 || h == 0) return
        rebuildBitmap()
    }

    fun rebuildBitmap() {
        val w = width
        val h = height
        // Bitmap.createBitmap rejects zero sizes, so nothing is built until the view is laid out.
        if (w == 0 || h == 0) return

        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)

        // With no overlayColor, the mask stays fully transparent.
        overlayColor?.let { color ->
            val canvas = Canvas(bitmap)
            canvas.drawColor(color)

            // Вырезаем путь
            findVectorPath(outlinePathName)?.let { vectorPath ->
                vectorPath.path?.let { path ->
                    canvas.drawPath(path, clearPaint)
                }
            }
        }

        maskBitmap = bitmap
    }

    override fun onDraw(canvas: Canvas) {
        // The mask is drawn first, so the vector drawn by super lands on top of it.
        maskBitmap?.let { bmp ->
            canvas.drawBitmap(bmp, 0f, 0f, null)
        }
        super.onDraw(canvas)
    }
}
