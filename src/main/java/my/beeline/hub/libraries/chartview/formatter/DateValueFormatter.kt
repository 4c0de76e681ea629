package my.beeline.hub.libraries.chartview.formatter

import app.chart.DayOfMonthAxisFormatter
import app.chart.MonthAxisFormatter
import app.chart.TimeAxisFormatter
import app.chart.ValueFormatter
import app.chart.WeekdayAxisFormatter
import app.chart.axis2.ChartAxisBase
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

/**
 * Labels the bars
 * of a date chart in the given language through the in-tree [TimeAxisFormatter]: a bar's date id
 * is year * 1000 + day of year (as the bundle chart builds it); a weekly axis reads weekday names,
 * a monthly axis month names, any other the day of month. The names are the language's own
 * (short weekdays from Sunday, stand-alone month names from January).
 */
class DateValueFormatter(language: String) : ValueFormatter {

    private val formatter = TimeAxisFormatter().apply {
        val calendar = Calendar.getInstance()
        val symbols = DateFormatSymbols.getInstance(Locale(language))
        dayFormatter = DayOfMonthAxisFormatter(1, calendar)
        weekdayFormatter = WeekdayAxisFormatter(1, calendar).apply {
            // getShortWeekdays() is indexed by Calendar.SUNDAY (1) .. SATURDAY (7); index 0 is empty.
            weekdayNames = symbols.shortWeekdays.copyOfRange(Calendar.SUNDAY, Calendar.SATURDAY + 1)
        }
        monthFormatter = MonthAxisFormatter(1, calendar).apply {
            monthNames = symbols.months.copyOfRange(0, 12)
        }
    }

    override fun formatValue(value: Float, axis: ChartAxisBase): String = formatter.formatValue(value, axis)
}
