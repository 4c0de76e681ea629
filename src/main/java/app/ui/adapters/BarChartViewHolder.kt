/*
 * Shows a stacked bar chart inside a list row and opens a detail screen when a bar is selected.
 * bind hooks the holder's observer to the incoming BundleInfoChartModel's observable, unhooks it
 * from the previous model, and hides the chart. renderChart turns a Chart's per-day details into
 * stacked BarEntry values and checks whether any value is above zero. Only if one is does it show,
 * configure and animate the chart. The selection listener set in init reads the current model's
 * operationType, so selections do nothing until bind has stored a model.
 */
package app.ui.adapters

import android.graphics.Color
import android.view.View
import my.beeline.hub.databinding.ItemBundleInfoChartBinding as BundleInfoChartBinding
import app.chart.DayOfMonthAxisFormatter
import app.chart.MonthAxisFormatter
import app.chart.TimeAxisFormatter
import app.chart.WeekdayAxisFormatter
import app.chart.axis2.ChartAxisBase
import app.chart.data.BarData
import app.chart.data.BarDataSet
import app.chart.gesture.OnEntrySelectedListener
import app.display.DisplayItem
import app.display.DisplayViewHolder
import app.priceplan.constructor.ObservableChart
import app.subscriptions.DetailingChartScreen
import my.beeline.hub.data.models.details.Chart
import my.beeline.hub.data.models.details.ChartType
import my.beeline.hub.libraries.chartview.data.entry.BarEntry
import my.beeline.hub.libraries.chartview.data.entry.Entry
import navigation4.Router
import org.koin.core.component.inject
import ui.animation.easing.Easings
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BarChartViewHolder(
    containerView: View
) : DisplayViewHolder(containerView) {

    /**
     * Shared by every holder; renderChart sets calendar.time from each parsed date right before
     * reading YEAR and DAY_OF_YEAR from it.
     */
    companion object {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val calendar: Calendar = Calendar.getInstance()
    }
    
    private val viewModel: Router by inject()
    var model: BundleInfoChartModel? = null
    var chart: Chart? = null
    val observer = ChartObserver(this, containerView)
    val binding: BundleInfoChartBinding = BundleInfoChartBinding.bind(containerView)
    
    init {
        binding.chart.setOnChartValueSelectedListener(object : OnEntrySelectedListener {
            override fun onEntrySelected(entry: Entry?) {
                // Selections made before a BundleInfoChartModel has been bound are ignored because
                // model is still null.
                val model = model ?: return
                val operationType = model.operationType
                
                // Only entries whose data is an Int lead anywhere; renderChart passes dayKey as
                // the last BarEntry argument, and that Int becomes the index handed to
                // DetailingChartScreen.
                val index = entry?.data as? Int
                if (index != null) {
                    viewModel.navigateTo(DetailingChartScreen(index, operationType))
                }
            }
        })
    }
    
    override fun bind(dsItemsPosition: Int, item: Any) {
        // BundleInfoChartModel equality uses only operationType, so a new model with the same
        // operationType counts as already bound and nothing below runs.
        if (model != item) {
            binding.chart.visibility = View.GONE

            if (item is BundleInfoChartModel) {
                // Unhook from the previous model first so a recycled holder never listens to two
                // models at once.
                model?.observable?.deleteObserver(observer)
                item.observable.addObserver(observer)
                model = item

                // Renders right away only if a Chart is already assigned; otherwise the chart
                // stays hidden from the line above.
                chart?.let { renderChart(it) }
            }
        }
    }
    
    fun renderChart(chart: Chart) {
        // Null details mean nothing is drawn, and the chart keeps the visibility bind left it
        // with.
        val chartDetails = chart.details ?: return
        val entries = mutableListOf<BarEntry>()
        val values = mutableListOf<Float>()
        val colors = mutableListOf<Int>()
        
        var index = 0
        var maxValue = 1f
        // running total of all values, kept across every item
        var v = 1f

        for (item in chartDetails) {
            values.clear()
            colors.clear()

            // item.date must be in yyyy-MM-dd form; otherwise parse throws ParseException, which
            // renderChart does not catch.
            val date = dateFormat.parse(item.date)
            calendar.time = date
            // year * 1000 + day of year, attached to the bar as its data
            val dayKey = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR)

            val entitiesArray = item.entities
            // Each entity becomes one stacked segment of this item's bar, in entity order.
            if (!entitiesArray.isNullOrEmpty()) {
                entitiesArray.forEachIndexed { _, entity ->
                    val totalObj = entity.total
                    // A missing total still takes a slot, with value 0 and the fallback colour, so
                    // values and colors keep the same length.
                    if (totalObj == null) {
                        values.add(0f)
                        colors.add(Color.parseColor("#FFD400"))
                        return@forEachIndexed
                    }

                    // Example: starting from 1, totals of 3 and then 5 raise v to 4 and then 9,
                    // counting across all items.
                    v += totalObj.value?.toFloat() ?: 0f

                    val value = totalObj.value?.toFloat() ?: 0f
                    values.add(value)

                    val hexColor = totalObj.color
                    // A null or unparseable colour string falls back to the same default colour.
                    val finalColor = hexColor?.let {
                        try {
                            Color.parseColor(it)
                        } catch (e: IllegalArgumentException) {
                            Color.parseColor("#FFD400")
                        }
                    } ?: Color.parseColor("#FFD400")
                    colors.add(finalColor)
                }
            } else {
                // Without entities, the item still gets a single zero-height segment coloured from
                // item.color.
                values.add(0f)
                val hexColor = item.color
                val finalColor = hexColor?.let {
                    try {
                        Color.parseColor(it)
                    } catch (e: IllegalArgumentException) {
                        Color.parseColor("#FFD400")
                    }
                } ?: Color.parseColor("#FFD400")
                colors.add(finalColor)
            }
            
            // maxValue follows the running total; with the totals 3 and 5 above, it ends at 9.
            if (v > maxValue)
                maxValue = v
                
            // Both branches above add at least one value, so every item yields an entry whose x
            // equals its position in details.
            if (values.isNotEmpty()) {
                val xPos = index.toFloat()
                entries.add(
                    BarEntry(
                        xPos,
                        values.toFloatArray(),
                        colors.toIntArray(),
                        dayKey
                    )
                )
            }
            index++
        }
        
        // The chart is shown only if some segment is above zero; break leaves only the inner loop,
        // which still gives the same answer.
        var isAllZeroes = true
        for (entry in entries) {
            for (yValue in entry.yVals) {
                if (yValue > 0.0) {
                    isAllZeroes = false
                    break
                }
            }
        }

        if (entries.isNotEmpty() && !isAllZeroes) {
            binding.chart.visibility = View.VISIBLE
            
            val dataSet = BarDataSet().apply { this.entries = ArrayList(entries) }
            val barData = BarData(dataSet)
            binding.chart.data = barData

            // With maxValue 9, this passes 11.
            binding.chart.setMaxVisibleValueCount((maxValue + 2).toInt())

            val xAxis = binding.chart.xAxis
            val language = Locale.getDefault().language

            // Only kk is checked when the arrays below are chosen, so every other language,
            // including en, gets the Russian weekday and month names.
            val lang = when (language) {
                "kk" -> "kk"
                "en" -> "en"
                else -> "ru"
            }

            val customFormatter = TimeAxisFormatter().apply {
                val cal = Calendar.getInstance()
                dayFormatter = DayOfMonthAxisFormatter(1, cal)
                weekdayFormatter = WeekdayAxisFormatter(1, cal).apply {
                    val weekDaysRu = listOf("Вс", "Пн", "Вт", "Ср", "Чт", "Пт", "Сб")
                    val weekDaysKk = listOf("Жек", "Дүй", "Сей", "Сәр", "Бей", "Мұм", "Сен")
                    weekdayNames = if (lang == "kk") weekDaysKk.toTypedArray() else weekDaysRu.toTypedArray()
                }
                monthFormatter = MonthAxisFormatter(1, cal).apply {
                    val monthNamesRu = listOf("январь", "февраль", "март", "апрель", "май", "июнь", "июль", "август", "сентябрь", "октябрь", "ноябрь", "декабрь")
                    val monthNamesKk = listOf("қаңтар", "ақпан", "наурыз", "сәуір", "мамыр", "маусым", "шілде", "тамыз", "қыркүйек", "қазан", "қараша", "желтоқсан")
                    monthNames = if (lang == "kk") monthNamesKk.toTypedArray() else monthNamesRu.toTypedArray()
                }
            }
            xAxis.valueFormatter = customFormatter
            // The label target is the entry count, capped at 7, then clamped down to
            // labelWidthLimit and up to labelHeightLimit. For example, 10 entries give 7, and a
            // labelWidthLimit of 5 lowers that to 5.
            var scaleX = minOf(entries.size, 7)
            if (scaleX > xAxis.labelWidthLimit) {
                scaleX = xAxis.labelWidthLimit
            }
            if (scaleX < xAxis.labelHeightLimit) {
                scaleX = xAxis.labelHeightLimit
            }
            xAxis.labelCountTarget = scaleX
            // WEEKLY and MONTHLY map to their axis date modes; any other chartType uses DEFAULT.
            xAxis.dateMode = when (chart.chartType) {
                ChartType.WEEKLY -> ChartAxisBase.DateMode.WEEKLY
                ChartType.MONTHLY -> ChartAxisBase.DateMode.MONTHLY
                else -> ChartAxisBase.DateMode.DEFAULT
            }

            binding.chart.invalidate()
            // invalidate redraws with the new data first, then the bars grow in over 1500 ms with
            // a quartic ease-in.
            binding.chart.animateY(1500, Easings.quartEaseIn)
        }
    }

    /**
     * List item that identifies a chart row by operationType alone. equals and hashCode both use
     * only that field, so two models with different observables still compare equal.
     */
    class BundleInfoChartModel(
        val operationType: String
    ) : DisplayItem() {

        val observable: ObservableChart = ObservableChart()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BundleInfoChartModel) return false

            if (operationType != other.operationType) return false

            return true
        }

        override fun hashCode(): Int {
            return operationType.hashCode()
        }

        override fun toString(): String {
            return "BundleInfoChartModel(operationType=".plus(operationType).plus(")")
        }
    }
}
