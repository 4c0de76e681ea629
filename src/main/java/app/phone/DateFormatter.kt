/*
 * Extension helpers that convert Date, String and second counts with SimpleDateFormat, building a
 * new formatter on every call.
 */
package app.phone

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateFormatter {
    fun Date.format(pattern: String, locale: Locale = Locale.ROOT): String =
        SimpleDateFormat(pattern, locale).format(this)

    /**
     * Strict parsing rejects out-of-range fields such as month 13, and text that doesn't match
     * throws ParseException.
     */
    fun String.parse(pattern: String): Date =
        SimpleDateFormat(pattern, Locale.ROOT)
            .apply { isLenient = false }
            .parse(this)

    /**
     * Seconds become milliseconds and are formatted in UTC as mm:ss, so 125 gives 02:05. Hours are
     * dropped, so 3725 also gives 02:05.
     */
    fun Long.formatDuration(): String = Date().apply {
        time = this@formatDuration * 1000
    }.let {
        SimpleDateFormat(DateFormatPattern.MM_SS_BY_COLON.value, Locale.ROOT)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(it)
    }
}
