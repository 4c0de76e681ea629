package my.beeline.hub.ui.common.views.circularSeekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin
import my.beeline.hub.ui.common.views.circular_seekbar.CircularSeekbarNotifier
import my.beeline.hub.ui.common.views.circular_seekbar.CircularSeekbarPercent

/**
 * The round seek bar of the transfer and exchange screens: the arc runs clockwise from the top and is filled up to
 * the progress out of [maxValue] steps. Dragging the thumb picks a step and reports it to the
 * listener; setting the progress from code moves the arc without calling it.
 */
class CircularSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs), CircularSeekbarNotifier {

    interface OnSeekBarChangeListener {
        fun onProgressChanged(progress: Int)
    }

    /** The listener the exchange screen implements: each drag step, and the start and end of a drag. */
    interface OnCircularSeekBarChangeListener {
        fun onProgressChanged(circularSeekBar: CircularSeekBar?, progress: Int, fromUser: Boolean)
        fun onStartTrackingTouch(seekBar: CircularSeekBar?)
        fun onStopTrackingTouch(seekBar: CircularSeekBar?)
    }

    private var listener: OnSeekBarChangeListener? = null
    private var circularListener: OnCircularSeekBarChangeListener? = null
    private val arcPercent = CircularSeekbarPercent(300, this)
    private val strokeWidth = 8 * resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircularSeekBar.strokeWidth
        color = Color.LTGRAY
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircularSeekBar.strokeWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.rgb(255, 190, 0)
    }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }
    private val arcBounds = RectF()
    internal var progress = 0

    /** Number of steps; the progress is kept within 0..maxValue. */
    var maxValue: Int = 0
        set(value) {
            field = value.coerceAtLeast(0)
            setProgress(progress)
        }

    fun setOnSeekBarChangeListener(listener: OnSeekBarChangeListener?) {
        this.listener = listener
    }

    fun setOnSeekBarChangeListener(listener: OnCircularSeekBarChangeListener?) {
        circularListener = listener
    }

    fun setProgress(value: Int) {
        progress = value.coerceIn(0, maxValue)
        arcPercent.updateProgress(if (maxValue > 0) progress * 100f / maxValue else 0f)
    }

    override fun notifySeekbar() {
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = min(width, height) / 2f - strokeWidth * 1.5f
        if (radius <= 0f) return
        val cx = width / 2f
        val cy = height / 2f
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius)
        canvas.drawCircle(cx, cy, radius, trackPaint)
        val sweep = 360f * arcPercent.percent / 100f
        canvas.drawArc(arcBounds, -90f, sweep, false, progressPaint)
        val angle = Math.toRadians((sweep - 90f).toDouble())
        canvas.drawCircle(cx + radius * cos(angle).toFloat(), cy + radius * sin(angle).toFloat(), strokeWidth, thumbPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                circularListener?.onStartTrackingTouch(this)
                moveTo(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> moveTo(event.x, event.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                circularListener?.onStopTrackingTouch(this)
            }
        }
        return true
    }

    /** Turns the touch point into the step under it, counting clockwise from the top. */
    private fun moveTo(x: Float, y: Float) {
        var degrees = Math.toDegrees(atan2((y - height / 2f).toDouble(), (x - width / 2f).toDouble())) + 90.0
        if (degrees < 0) degrees += 360.0
        val step = (degrees / 360.0 * maxValue).roundToInt()
        if (step != progress) {
            setProgress(step)
            listener?.onProgressChanged(progress)
            circularListener?.onProgressChanged(this, progress, true)
        }
    }
}
