/*
 * Formats dates for notification screens, replacing recent ones with translated words such as
 * today or yesterday. The companion helpers format with a pattern in the default time zone and
 * parse strings as UTC, returning null on a parse failure. formatRelative chains them to compare
 * dates by calendar day, and falls back to String.format for any pattern it does not recognise.
 */
package notifications.format

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import localization.Translator

class DateFormatter(
    private val resourceProvider: Translator,
) {
    companion object {

        fun Date.formatWithPattern(pattern: String): String {
            val formatter = SimpleDateFormat(pattern, Locale.ROOT)
            return formatter.format(this)
        }

        fun parseUtcDate(dateString: String, pattern: String): Date? {
            val inputFormat = SimpleDateFormat(pattern, Locale.ROOT).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
            return try {
                inputFormat.parse(dateString)
            } catch (e: ParseException) {
                null
            }
        }
    }

    fun Date.formatRelative(pattern: String) =
        when(pattern) {
            "dd.MM.yyyy" -> {
                // Both today and the date are formatted to a day string in the default zone and
                // then parsed back as UTC midnight, so their difference is a whole number of days;
                // for example, the 5th minus the 4th is 86400000 ms, which is 1 day.
                val todayMillis = getToday().time.formatWithPattern(pattern).run {
                    parseUtcDate(this, pattern)?.time
                }
                val dateMillis = formatWithPattern(pattern).run {
                    parseUtcDate(this, pattern)?.time
                }
                val daysBetween = if (todayMillis != null && dateMillis != null) {
                    TimeUnit.MILLISECONDS.toDays(todayMillis - dateMillis)
                } else {
                    null
                }
                // A difference of 0 shows today and 1 shows yesterday; a failed parse (null), a
                // future date (negative) or any older date shows the formatted date.
                when(daysBetween) {
                    0L -> resourceProvider.translate("chat_bot.date.today")
                    1L -> resourceProvider.translate("chat_bot.date.yesterday")
                    else -> formatWithPattern(pattern)
                }
            }
            "HH:mm" -> {
                val todayTime = getToday()
                // Time from the date to now in whole minutes, truncated; a date under a minute old
                // or in the future gives less than 1 and shows the connect_now text.
                val minutes = TimeUnit.MILLISECONDS.toMinutes(todayTime.timeInMillis - time)
                if (minutes < 1) {
                    resourceProvider.translate("connect_now")
                } else {
                    formatWithPattern(pattern)
                }
            }

            else -> String.format(pattern, this)
        }

    private fun getToday() : Calendar {
        return Calendar.getInstance()
    }
}
