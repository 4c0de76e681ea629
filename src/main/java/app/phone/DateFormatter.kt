package app.phone

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter {
    fun Date.format(pattern: String, locale: Locale = Locale.ROOT): String =
        SimpleDateFormat(pattern, locale).format(this)

    /**
     * Non-lenient, so out-of-range fields such as month 13 throw ParseException instead of rolling
     * over.
     */
    fun String.parse(pattern: String): Date =
        SimpleDateFormat(pattern, Locale.ROOT)
            .apply { isLenient = false }
            .parse(this)

    /**
     * The input is in seconds. For example, 125 becomes 125000 ms.
     */
    fun Long.formatDuration(): String = Date().apply {
        time = this@formatDuration * 1000
    }.format(
        DateFormatPattern.MM_SS_BY_COLON.value
    )
}
