/*
 * Turns a visit date and time slot into two display strings, using SimpleDateFormat instances
 * built once from the given locale and shared by every call. formatDateAndSlot reads a yyyy-MM-dd
 * date, renders it as day number and full month name plus the lowercased short weekday, and passes
 * the slot to formatTimeSlot. Any failure along that path gives a pair of empty strings.
 */
package app.fixedorder.data

import android.content.res.Resources
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Форматирует дату и время в DD MMMM формат.
 */
class OrderDateFormatter(internal val resources: Resources, locale: Locale) {

    internal val isoDateFormat = SimpleDateFormat("yyyy-MM-dd", locale)

    internal val shortDateFormat = SimpleDateFormat("d MMM", locale)

    internal val weekdayFormat = SimpleDateFormat("EE", locale)

    internal val longDateFormat = SimpleDateFormat("d MMMM", locale)

    private val timeFormat = SimpleDateFormat("HH:mm", locale)

    /**
     * Форматирует дату и интервал в формат:
     * - Дата + день недели
     * - Интервал в 24-ч формате
     */
    fun formatDateAndSlot(dateString: String, timeSlot: String): Pair<String, String> {
        // The catch also covers ParseException from formatTimeSlot, which that method lets escape
        // when called directly.
        return try {
            val date: Date? = isoDateFormat.parse(dateString)
            if (date != null) {
                val day = longDateFormat.format(date)
                val weekday = weekdayFormat.format(date).lowercase()
                val formattedDate = "$day, $weekday"
                val formattedTime = formatTimeSlot(timeSlot)
                formattedDate to formattedTime
            } else {
                "" to ""
            }
        } catch (e: Exception) {
            "" to ""
        }
    }

    /**
     * Парсит интервал времени в 24-ч формате.
     */
    fun formatTimeSlot(timeSlot: String): String {
        val parts = timeSlot.split("-")
        // A slot without exactly one hyphen, such as "09:00" or "09:00-12:00-15:00", is rejected
        // here.
        if (parts.size != 2) return ""

        // Parsing and reformatting pads hours to two digits, so "9:00-13:00" becomes "09:00 –
        // 13:00".
        val startFormatted: String = timeFormat.parse(parts[0])?.let(timeFormat::format).orEmpty()
        val endFormatted: String = timeFormat.parse(parts[1])?.let(timeFormat::format).orEmpty()
        return if (startFormatted.isNotEmpty() && endFormatted.isNotEmpty()) {
            "$startFormatted – $endFormatted"
        } else {
            ""
        }
    }
}
