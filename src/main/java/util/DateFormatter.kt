/*
 * Formats event times for display relative to the current day: today's events show a clock time,
 * yesterday's a translated word, and others a date. Both methods share the same lazily created
 * SimpleDateFormat fields. formatTimestamp calls matchesDay to decide which of its prepared
 * strings to return.
 */
package util

import localization.Translator
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateFormatter(private val resources: Translator) {
    private var dateFormat: SimpleDateFormat? = null

    private var dayMonthFormat: SimpleDateFormat? = null

    /**
     * Formats both dates with the day pattern and parses them back, so only year, month and day
     * are compared and the time of day is dropped. Any day value other than "yesterday" compares
     * against today. A parse failure falls through and returns false.
     */
    fun matchesDay(dt: Date, day: String): Boolean {
        val cal = Calendar.getInstance()

        if (dateFormat == null) {
            dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        }

        val pattern = dateFormat ?: return false

        if (day == "yesterday") {
            cal.add(Calendar.DATE, -1)
        }

        try {
            val selectedDate = pattern.format(cal.timeInMillis)
            val eventDate = pattern.format(dt)

            return pattern.parse(selectedDate) == pattern.parse(eventDate)
        } catch (e: Exception) {
            // degrade gracefully
        }

        return false
    }

    /**
     * A zero input returns null. Otherwise same-year dates become "dd-MMM", other years
     * "yyyy/MM/dd", and the today and yesterday checks at the end override both.
     */
    fun formatTimestamp(duration: Long): String? {
        if (duration == 0.toLong()) {
            return null
        }

        val durationInSeconds = duration / 1000

        val messageDate = Date()
        messageDate.time = durationInSeconds

        var timeString = ""

        // Time
        val rightNow = Calendar.getInstance()
        // Calendar.HOUR is the 12-hour field, from 0 to 11.
        val currentHour = rightNow.get(Calendar.HOUR)

        rightNow.time = messageDate

        // The pattern depends on the current hour, not on the message's hour
        val timeFormat = if (currentHour < 10) {
            SimpleDateFormat("HH:mm", Locale.getDefault())
        } else {
            SimpleDateFormat("H:mm", Locale.getDefault())
        }

        timeString = timeFormat.format(messageDate.time)

        // "dd-MMM" Date
        val endHour = Calendar.getInstance()
        val currentYear = endHour.get(Calendar.YEAR)

        endHour.time = messageDate
        val eventYear = endHour.get(Calendar.YEAR)

        var dateString = ""

        if (currentYear == eventYear) {
            if (dayMonthFormat == null) {
                dayMonthFormat = SimpleDateFormat("dd-MMM", Locale.getDefault())
            }

            if (dayMonthFormat != null) {
                dateString = dayMonthFormat!!.format(messageDate.time)
            }
        } else {
            if (dateFormat == null) {
                dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
            }

            dateString = dateFormat!!.format(messageDate.time)
        }

        // Order matters: today is checked before yesterday, and the date string is used only when
        // neither matches.
        return when {
            matchesDay(messageDate, "today") -> timeString
            matchesDay(messageDate, "yesterday") -> resources.translate("yesterday")
            else -> dateString
        }
    }
}
