/*
 * Builds Date values for a date range: one from epoch millis, one a day after now, and one moved
 * back from a given date by a period string read through hasPrefix and getAmountMinus.
 */
package my.beeline.hub.data.models.details

import text.TextSlicer
import java.util.Calendar
import java.util.Date

class DateParser {
    var substring = TextSlicer()

    private fun hasPrefix(date: String): Boolean {
        // An empty string is compared as is, so it fails the check instead of throwing.
        val prefix = if (date.length != 0) date.substring(0, 1) else date
        return prefix == "P"
    }

    private fun getAmountMinus(date: String): Int {
        return try {
            // For "P3M" the middle "3" becomes -3; non-numeric or too-short input throws and
            // yields 0, leaving the date unchanged.
            var amountMinus = date.substring(1, date.length - 1).toInt()
            amountMinus = -amountMinus
            amountMinus
        } catch (e: Exception) {
            0
        }
    }

    fun getMaxAvailableDate(maxAvailableDate: Long): Date {
        val calendar = Calendar.getInstance()
        calendar.time = Date(maxAvailableDate)
        return calendar.time
    }

    // Moves minPickedDate back by a range like "P3M": prefix "P", an amount and a unit of Y, M or D
    fun getTimeMax(range: String, minPickedDate: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = minPickedDate
        if (hasPrefix(range)) {
            // An unknown last letter, or a string without the P prefix, returns minPickedDate
            // unchanged.
            when (range.substring(range.length - 1)) {
                "Y" -> {
                    calendar.add(Calendar.YEAR, getAmountMinus(range))
                }

                "M" -> {
                    calendar.add(Calendar.MONTH, getAmountMinus(range))
                }

                "D" -> {
                    calendar.add(Calendar.DATE, getAmountMinus(range))
                }
            }
        }
        return calendar.time
    }

    fun getTimeMin(): Date {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_WEEK, 1)
        return calendar.time
    }
}
