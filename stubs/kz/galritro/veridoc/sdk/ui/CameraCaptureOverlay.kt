// Stand-in for the veridoc SDK's capture overlay (the SDK is not served): only the members the
// app's files call. It draws the document frame as a stroked rectangle over a dimmed surround; the
// boundaries are fractions of the view (left, top, right, bottom margins), and a shown result dims
// the surround further.
package kz.galritro.veridoc.sdk.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

class CameraCaptureOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private var leftPercent = 0f
    private var topPercent = 0f
    private var rightPercent = 0f
    private var bottomPercent = 0f
    private val boundary = Rect()
    private var showingResult = false

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
        color = Color.WHITE
    }
    private val dimPaint = Paint().apply { style = Paint.Style.FILL }

    fun setUpOverlayBoundaries(
        width: Int,
        height: Int,
        leftPercent: Float,
        topPercent: Float,
        rightPercent: Float,
        bottomPercent: Float,
    ) {
        this.leftPercent = leftPercent
        this.topPercent = topPercent
        this.rightPercent = rightPercent
        this.bottomPercent = bottomPercent
        boundary.set(boundaryFor(width, height))
    }

    fun getBoundaryRect(): Rect = Rect(boundary)

    /** The same boundary fractions laid over an image of the given size. */
    fun getMeasuredOverlayBoundaries(width: Int, height: Int): Rect = boundaryFor(width, height)

    fun setStrokeColor(color: Int) {
        strokePaint.color = color
    }

    fun startResultEffect() {
        showingResult = true
    }

    fun stopResutlsEffect() {
        showingResult = false
    }

    fun getIsShowingResult(): Boolean = showingResult

    private fun boundaryFor(width: Int, height: Int) = Rect(
        (leftPercent * width).toInt(),
        (topPercent * height).toInt(),
        (width - rightPercent * width).toInt(),
        (height - bottomPercent * height).toInt(),
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (boundary.isEmpty) return
        dimPaint.color = Color.argb(if (showingResult) 200 else 120, 0, 0, 0)
        val w = width.toFloat()
        val h = height.toFloat()
        canvas.drawRect(0f, 0f, w, boundary.top.toFloat(), dimPaint)
        canvas.drawRect(0f, boundary.bottom.toFloat(), w, h, dimPaint)
        canvas.drawRect(0f, boundary.top.toFloat(), boundary.left.toFloat(), boundary.bottom.toFloat(), dimPaint)
        canvas.drawRect(boundary.right.toFloat(), boundary.top.toFloat(), w, boundary.bottom.toFloat(), dimPaint)
        canvas.drawRect(boundary, strokePaint)
    }
}
