package my.beeline.hub.libraries.chartview.chart

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.chart.axis2.XAxis
import app.chart.data.BarData
import app.chart.gesture.OnEntrySelectedListener
import chartutils.ChartUtils
import my.beeline.hub.libraries.chartview.data.entry.BarEntry

/**
 * A stacked bar
 * chart: one bar per entry of [data]'s data set, each segment of the entry's yVals in the colour
 * at the same index, bars scaled to the highest stack, labels from the [xAxis] formatter (fed the
 * entry's data, the bar's date id) under about [XAxis.labelCountTarget] evenly spread bars, and
 * the stack total above each bar while there are no more bars than the max visible value count.
 * A tap on a bar reports that entry to the listener.
 */
class BarChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    var data: BarData? = null

    init {
        // The axes scale their dp sizes by these metrics (as the library's chart view sets them up).
        if (ChartUtils.displayMetrics == null) ChartUtils.displayMetrics = resources.displayMetrics
    }

    val xAxis = XAxis()

    private var listener: OnEntrySelectedListener? = null
    private var maxVisibleValueCount = 100
    /** Drawn share of each bar's height, which animateY runs from 0 to 1. */
    private var phaseY = 1f

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // The axis keeps its label text size in yOffset (10dp; see XAxis.getRequiredWidthSpace).
        textSize = xAxis.yOffset
        textAlign = Paint.Align.CENTER
    }

    fun setOnChartValueSelectedListener(listener: OnEntrySelectedListener?) {
        this.listener = listener
    }

    fun setMaxVisibleValueCount(count: Int) {
        maxVisibleValueCount = count
    }

    /** Grows the bars from the bottom over [durationMillis], drawn fraction given by [easing]. */
    fun animateY(durationMillis: Int, easing: TimeInterpolator) {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = durationMillis.toLong()
            interpolator = easing
            addUpdateListener {
                phaseY = it.animatedValue as Float
                invalidate()
            }
        }.start()
    }

    private val entries: List<BarEntry> get() = data?.dataSet?.entries.orEmpty().filterIsInstance<BarEntry>()

    private fun stackTotal(entry: BarEntry): Float = entry.yVals?.filter { it > 0f }?.sum() ?: 0f

    private fun labelAreaHeight(): Float = textPaint.textSize * 1.8f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bars = entries
        if (bars.isEmpty()) return
        // The axis keeps its text colour in labelCount (see ChartAxisBase).
        textPaint.color = xAxis.labelCount
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat() + labelAreaHeight()
        val slot = (width - paddingLeft - paddingRight).toFloat() / bars.size
        val bottom = height - paddingBottom - labelAreaHeight()
        val maxTotal = bars.maxOf { stackTotal(it) }.takeIf { it > 0f } ?: 1f
        val scale = (bottom - top) / maxTotal
        val barWidth = slot * 0.6f
        val labelCount = xAxis.labelCountTarget
        val labelEvery = if (labelCount > 0) maxOf(1, (bars.size + labelCount - 1) / labelCount) else 0
        val formatter = xAxis.valueFormatter
        bars.forEachIndexed { index, entry ->
            val centre = left + slot * index + slot / 2
            var segmentBottom = bottom
            entry.yVals?.forEachIndexed { segment, value ->
                if (value <= 0f) return@forEachIndexed
                val segmentHeight = value * scale * phaseY
                barPaint.color = entry.colors?.getOrNull(segment) ?: Color.GRAY
                canvas.drawRect(centre - barWidth / 2, segmentBottom - segmentHeight, centre + barWidth / 2, segmentBottom, barPaint)
                segmentBottom -= segmentHeight
            }
            if (bars.size <= maxVisibleValueCount) {
                val total = stackTotal(entry)
                if (total > 0f) {
                    val text = if (total % 1f == 0f) total.toInt().toString() else total.toString()
                    canvas.drawText(text, centre, segmentBottom - textPaint.textSize * 0.4f, textPaint)
                }
            }
            val dateId = entry.data as? Int
            if (formatter != null && dateId != null && labelEvery > 0 && index % labelEvery == 0) {
                canvas.drawText(formatter.formatValue(dateId.toFloat(), xAxis), centre, bottom + textPaint.textSize * 1.4f, textPaint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val bars = entries
        if (bars.isEmpty()) return super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP) {
            val slot = (width - paddingLeft - paddingRight).toFloat() / bars.size
            val index = ((event.x - paddingLeft) / slot).toInt()
            if (event.x >= paddingLeft) bars.getOrNull(index)?.let { listener?.onEntrySelected(it) }
            performClick()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
