/*
 * Converts between date strings and Date values for the messenger and turns dates into chat
 * labels. dateToChatFormatString chooses its path by comparing the pattern passed in with the
 * FORMAT_DATE and FORMAT_TIME constants. Recent dates become localized words; other dates fall
 * back to parseDateToString. parseStringToDate reads text as UTC and returns null on failure, and
 * reformatDateString chains parsing and formatting.
 */
package my.beeline.hub.feature.messenger.api.model

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import my.beeline.hub.localization.LocalizationManager

class DateFormatter(
    private val localizationManager: LocalizationManager
) {

    fun dateToChatFormatString(dateToParse: Date, simpleFormat: String): String {
        return when (simpleFormat) {
            FORMAT_DATE -> {
                val now = Calendar.getInstance().time

                // Formatting to dd.MM.yyyy and parsing back drops the time of day, so both values
                // become midnight UTC of their calendar day and their difference is a whole number
                // of days.
                val nowSimpleDate =
                    parseStringToDate(parseDateToString(now, simpleFormat), simpleFormat)
                        ?.time

                val dateSimpleDate =
                    parseStringToDate(parseDateToString(dateToParse, simpleFormat), simpleFormat)
                        ?.time

                val dateDiff =
                    if (nowSimpleDate != null && dateSimpleDate != null)
                        TimeUnit.MILLISECONDS.toDays(nowSimpleDate - dateSimpleDate)
                    else
                        null

                // A difference of 0 gives the localized today label and 1 gives the yesterday
                // label. Two or more days back, a future date or a failed parse shows the
                // formatted date itself.
                when (dateDiff) {
                    0L -> localizationManager.getString("chat_bot.date.today")
                    1L -> localizationManager.getString("chat_bot.date.yesterday")
                    else -> parseDateToString(dateToParse, simpleFormat)
                }
            }

            FORMAT_TIME -> {
                val timeNow = Calendar.getInstance()
                val timeDiff = timeNow.timeInMillis - dateToParse.time
                when {
                    // Anything less than a minute old shows the localized label instead of a clock
                    // time. This includes a date in the future, whose difference is negative.
                    TimeUnit.MILLISECONDS.toMinutes(timeDiff) < 1L -> localizationManager.getString("connect_now")
                    else -> parseDateToString(dateToParse, simpleFormat)
                }
            }

            else -> String.format(simpleFormat, dateToParse)
        }
    }

    fun parseDateToString(date: Date, simpleFormat: String): String {
        // Formats in the device default time zone, whereas parseStringToDate reads text as UTC.
        return (SimpleDateFormat(simpleFormat, Locale.ROOT).format(date))
    }

    fun parseStringToDate(dateString: String, simpleFormat: String): Date? {
        // The quoted 'Z' in FORMAT_SERVER is literal text, so this UTC zone is what makes server
        // timestamps read as UTC.
        val dateFormat = SimpleDateFormat(simpleFormat, Locale.ROOT).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        // Unparseable text returns null instead of throwing, and callers treat null as a missing
        // date.
        return try {
            dateFormat.parse(dateString)
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * Returns null when dateString does not parse with fromFormat.
     */
    fun reformatDateString(dateString: String, fromFormat: String, toFormat: String): String? {
        return parseStringToDate(dateString, fromFormat)?.let {
            parseDateToString(it, toFormat)
        }
    }

    companion object {
        const val FORMAT_SERVER = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        const val FORMAT_TIME = "HH:mm"
        const val FORMAT_DATE = "dd.MM.yyyy"
    }
}
