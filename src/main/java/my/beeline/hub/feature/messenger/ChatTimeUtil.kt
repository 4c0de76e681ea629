/*
 * Turns a message timestamp into a short chat-list label: a time of day for today, the word
 * "yesterday" for the previous day, otherwise a date. getRecentChatTime builds the time and date
 * strings first, then asks isRelativeDay which one applies; both methods share the lazily created
 * fullDateFormat.
 */
package my.beeline.hub.feature.messenger

import com.talvotra.api.utils.ChatTimeFormatter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object ChatTimeUtil {

    private val chatMsgTime = ChatTimeFormatter
    /**
     * Created on first use by whichever method needs it first, then reused.
     */
    private var fullDateFormat: SimpleDateFormat? = null
    private var dayMonthFormat: SimpleDateFormat? = null

    // Checks whether the date falls on today or, for "yesterday", on the previous day
    private fun isRelativeDay(date: Date, relativeDayName: String): Boolean {
        val duration = Calendar.getInstance()
        if (fullDateFormat == null) {
            fullDateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        }
        val dateFormat = fullDateFormat ?: return false

        if (relativeDayName == "yesterday") {
            duration.add(Calendar.DAY_OF_MONTH, -1)
        }

        try {
            val calendarTime = dateFormat.format(duration.timeInMillis) ?: return false
            // Formatting and re-parsing with the day-only pattern drops the time of day, so
            // instants at 08:00 and 23:30 on the same day both become that day's midnight and
            // compare equal.
            val constantDate = dateFormat.parse(calendarTime) ?: return false
            val compareDate = dateFormat.parse(dateFormat.format(date))


            return (compareDate == constantDate)
        } catch (e: Exception) {
            // A parse failure counts as no match, so the caller falls through to the next label.
            return false
        }
    }

    fun getRecentChatTime(epochTime: Long): String? {
        // Zero means no timestamp, so no label is produced.
        if (epochTime == 0L)
            return null

        val time = epochTime / 1000
        val smsDate = Date().apply { this.time = time }; var smsDayTime: String? = null

        // The Calendar.HOUR value and 24 go to ChatTimeFormatter, and the formatter it returns
        // produces the time-of-day string used for today.
        Calendar.getInstance().apply { this.time = smsDate }.get(Calendar.HOUR).also {
            Calendar.getInstance().apply { this.time = smsDate }.also { it1 ->
                smsDayTime = chatMsgTime.setDateHourFormat(24, it).format(smsDate.time)
                val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                val smsYear = Calendar.getInstance().apply { this.time = smsDate }.get(Calendar.YEAR)
                var date = ""
                // Same-year messages get the shorter dd-MMM form; the year appears only when it
                // differs from the current one.
                if (currentYear == smsYear) {
                    if (dayMonthFormat == null) dayMonthFormat = SimpleDateFormat("dd-MMM", Locale.getDefault())
                    date = dayMonthFormat?.format(smsDate.time) ?: ""
                } else {
                    if (fullDateFormat == null) fullDateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                    date = fullDateFormat?.format(smsDate.time) ?: ""
                }

                // Today is checked before yesterday, and the date string is returned only when
                // neither matches.
                if (isRelativeDay(smsDate, "today"))
                    return smsDayTime
                else if (isRelativeDay(smsDate, "yesterday"))
                    return "yesterday"
                else
                    return date
            }
        }
    }

}
