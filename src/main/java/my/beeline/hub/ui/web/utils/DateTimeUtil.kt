/*
 * Formats the current local time as a string like year-month-dayThour:minute:second, with no zone
 * offset or milliseconds.
 */
package my.beeline.hub.ui.web.utils

import java.text.SimpleDateFormat
import java.util.Calendar

object DateTimeUtil {
    fun getCurrentDateTime(): String {
        val time = Calendar
            .getInstance()
            .time

        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            .format(time)
    }
}
