package my.beeline.hub.libraries.chartview.formatter

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import my.beeline.hub.libraries.chartview.components.AxisBase

/**
 * Written (R41g): declared nowhere in the tree. Labels the bars of a date chart in the given
 * language. A bar's date id is year * 1000 + day of year (as the bundle chart builds it); a
 * monthly bar reads as the month's short name, other bars as day and short month.
 */
class DateValueFormatter(private val language: String) {

    fun getFormattedValue(dateId: Int, type: AxisBase.Type): String {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(Calendar.YEAR, dateId / 1000)
        calendar.set(Calendar.DAY_OF_YEAR, dateId % 1000)
        val pattern = if (type == AxisBase.Type.MONTHLY) "LLL" else "d MMM"
        return SimpleDateFormat(pattern, Locale(language)).format(calendar.time)
    }
}
