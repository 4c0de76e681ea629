/*
 * Renders a stacked bar chart of per-day totals inside a list row and opens a detail screen when a
 * bar is tapped. The list adapter calls bind with a BundleInfoChartModel. bind hides the chart,
 * moves the shared Observer onto that model's ChartObservable and draws whatever chart is already
 * set, and later notifications from that observable redraw it. renderChart turns each chart detail
 * into one BarEntry whose stacked segments and colors come from its entities, and shows the chart
 * only when some segment is positive.
 */
package my.beeline.hub.ui.main.detailz.pager._new.viewholders

import android.graphics.Color
import android.view.View

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Observer

import kotlin.math.min

import my.beeline.hub.data.models.details.Chart
import my.beeline.hub.data.models.details.ChartType
import my.beeline.hub.databinding.ItemBundleInfoChartBinding
import app.chart.axis2.ChartAxisBase
import app.chart.data.BarData
import app.chart.data.BarDataSet
import app.chart.gesture.OnEntrySelectedListener
import my.beeline.hub.libraries.chartview.data.entry.BarEntry
import my.beeline.hub.libraries.chartview.data.entry.Entry
import my.beeline.hub.libraries.chartview.formatter.DateValueFormatter
import my.beeline.hub.navigation.DetailedTransactionChartScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.main.offers.priceplan.constructor.ChartObservable
import my.beeline.hub.utils.LocaleUtils

import org.koin.core.component.inject
import ui.animation.easing.Easings

class BundleInfoChartViewHolder(containerView: View) : DisplayViewHolder(containerView) {
    private val router: Router by inject()
    /**
     * Fires on any ChartObservable notification and redraws from the chart field, so chart must be
     * set before the bound model notifies.
     */
    private val observer = Observer { o, _ -> if (o is ChartObservable) renderChart(chart!!) }
    private val binding = ItemBundleInfoChartBinding.bind(containerView)
    var model: BundleInfoChartModel? = null
    /**
     * Assigned from outside; bind and the observer only read it and never set it.
     */
    var chart: Chart? = null

    init {

        binding.chart.setOnChartValueSelectedListener(object : OnEntrySelectedListener {
            override fun onEntrySelected(e: Entry?) {
                val operationType = model?.operationType
                // Navigation happens only when the tapped entry carries an Int payload and a model
                // is bound.
                val value = e?.data as? Int
                if (value != null && operationType != null) router.navigateTo(DetailedTransactionChartScreen(value, operationType))
            }
        })

    }

    fun renderChart(chart: Chart) {
        val chartDetails = chart.details ?: return
        val values = ArrayList<BarEntry>()
        var currentValueGroup = ArrayList<Float>()
        var currentColorGroup = ArrayList<Int>()
        // Both start at 1, so the visible-value limit set below is at least 3.
        var maxValue = 1f
        var stackValue = 1f

        for ((index, details) in chartDetails.withIndex()) {
            currentValueGroup.clear()
            currentColorGroup.clear()
            // A date not in yyyy-MM-dd form throws ParseException out of renderChart; calendar is
            // shared, so its time is set just before it is read.
            val date = dateFormat.parse(details.date)
            calendar.time = date
            // Bar id encoded as year * 1000 + day of year
            val year = calendar.get(Calendar.YEAR) * 1000
            val dayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
            // Day of year is at most 366, so it never spills into the year part and ids grow in
            // date order; day 45 gives year * 1000 + 45.
            val dateID = year + dayOfYear

            // A day with no entities still gets one zero-height segment, colored by the detail's
            // color or the yellow default, so its index keeps a bar slot.
            if (details.entities.isNullOrEmpty()) {
                currentValueGroup.add(0f)
                currentColorGroup.add(details.color?.parse() ?: "#FFD400".parse())
            } else {
                details.entities!!.forEach { entries ->
                    if (entries.total == null) {
                        currentValueGroup.add(0f)
                        currentColorGroup.add("#FFD400".parse())
                    } else {
                        stackValue += entries.total.value?.toFloat() ?: 0f
                        currentValueGroup.add(entries.total.value?.toFloat() ?: 0f)
                        currentColorGroup.add(entries.total.color?.parse() ?: "#FFD400".parse())
                    }
                }
            }

            if (stackValue > maxValue) maxValue = stackValue
            if (currentValueGroup.isNotEmpty()) values.add(
                BarEntry(
                    index.toFloat(), currentValueGroup.toFloatArray(), currentColorGroup.toIntArray(), dateID
                )
            )
        }

        // Returns with the chart still hidden, as bind left it, when no bar has a positive
        // segment.
        if (values.isNullOrEmpty() || values.none { entry -> entry.yVals.any { it > 0.0 } }) return

        binding.chart.visibility = View.VISIBLE
        val dataSet = BarDataSet().apply { entries = ArrayList(values) }
        val fullData = BarData(dataSet)
        binding.chart.data = fullData
        // The sum is truncated to Int, so a maxValue of 7.6 gives a limit of 9.
        binding.chart.setMaxVisibleValueCount((maxValue + 2).toInt())

        val xAxis = binding.chart.xAxis
        xAxis.valueFormatter = DateValueFormatter(LocaleUtils.language)
        // At most 7 axis labels, or fewer when there are fewer bars.
        xAxis.labelCountTarget = min(values.size, 7)
        xAxis.dateMode = when(chart.chartType) {
            ChartType.MONTHLY -> ChartAxisBase.DateMode.MONTHLY
            ChartType.WEEKLY -> ChartAxisBase.DateMode.WEEKLY
            else -> ChartAxisBase.DateMode.DEFAULT
        }

        binding.chart.invalidate()
        binding.chart.animateY(1500, Easings.quartEaseIn)

    }

    override fun bind(item: Any, position: Int) {
        // Models compare by operationType only, because dataChangedObserver is declared in the
        // class body, so an equal model keeps the current drawing and observer.
        if (model == item) return
        binding.chart.visibility = View.GONE

        (item as? BundleInfoChartModel)?.also {
            // Detach from the previous model first so its notifications no longer redraw this
            // recycled holder.
            model?.dataChangedObserver?.deleteObserver(observer)
            it.dataChangedObserver.addObserver(observer)
            model = it
            chart?.let { renderChart(it) }
        }
    }

    companion object {
        /**
         * Shared by every holder instance; renderChart changes calendar's time for each bar.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        private val calendar = Calendar.getInstance()

        /**
         * Any color string that Color.parseColor rejects falls back to the default yellow instead
         * of throwing.
         */
        private fun String.parse() = try {
            Color.parseColor(this)
        } catch (e: IllegalArgumentException) {
            Color.parseColor("#FFD400")
        }
    }

    data class BundleInfoChartModel(
        val operationType: String
    ): DisplayItem() {
        var dataChangedObserver = ChartObservable()
    }

}
