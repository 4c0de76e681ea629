/*
 * Converts between Date, epoch milliseconds and strings with SimpleDateFormat and DatePatterns
 * values. Each call builds its own formatter. Locale defaults to ROOT, and the device time zone is
 * used everywhere except the UTC timer.
 */
package my.beeline.hub.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import my.beeline.hub.localization.LocalizationManager

class DateTimeUtils {

  companion object {

    fun convertStringToDate(date: String, pattern: String): Date {
      val format = SimpleDateFormat(pattern, Locale.ROOT)
      // Non-lenient parsing makes out-of-range fields such as month 13 throw ParseException
      // instead of rolling over.
      format.isLenient = false
      return format.parse(date)
    }

    fun convertDateToString(
      date: Date,
      pattern: String,
      locale: Locale = Locale.ROOT
    ): String {
      return SimpleDateFormat(pattern, locale).format(date)
    }

    fun convertDateToString(date: Date?) : String? {
      if(date==null) {
        return null
      }

      return convertDateToString(date, DatePatterns.DD_MM_YYYY_BY_DOT.value)
    }
    fun convertDateToHoursString(date: Date?) : String? {
      if(date==null) {
        return null
      }

      return convertDateToString(date, DatePatterns.HH_MM_BY_COLON.value)
    }

    fun convertLongToString(timestamp: Long, pattern: String): String {
      return convertDateToString(Date().apply { time = timestamp }, pattern)
    }

    fun convertLongToStringTimer(timeInSeconds: Long): String {
      // Formatted in UTC, independent of the device time zone. mm:ss drops whole hours, so 3700 s
      // shows as "01:40".
      return SimpleDateFormat(DatePatterns.MM_SS_BY_COLON.value, Locale.ROOT)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(Date().apply { time = timeInSeconds*1000 })
    }

    fun convertDateToReverseChronologicalTimeString(date : Date,
                                                    localizationManager: LocalizationManager) : String {
      // Whole minutes elapsed, truncated; a future date gives a negative value.
      val dateInMinutes = ((Date().time - date.time) / (1000 * 60)).toInt()
      // Future dates and anything more than 1440 minutes old fall back to dd.MM.yyyy.
      if (dateInMinutes !in 0..24 * 60) {
        return convertDateToString(date, DatePatterns.DD_MM_YYYY_BY_DOT.value)
      }

      if (dateInMinutes == 0) {
        return localizationManager.getString("connect_now")
      } else if (dateInMinutes in 1..59) {
        return "${dateInMinutes} ${localizationManager.getString("showcase.news.time.minutes")}"
      } else {
        // Integer division: 150 minutes gives 2 hours, and exactly 1440 minutes gives 24.
        val hours = dateInMinutes/60
        return "${hours} ${localizationManager.getString("showcase.news.time.hours")}"
      }
    }

  }
}
