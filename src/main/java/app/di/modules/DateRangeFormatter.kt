/*
 * Produces a validation message for a possibly missing calendar date by checking in order for no
 * date, a year outside the bounds, a failed validator check, and then a start or end bound chosen
 * by type; an empty string means no problem was found.
 */
package app.di.modules

import bounds.IntBounds
import app.lambda.CalendarDate
import app.lambda.DateInputFormat
import java.util.Locale

class DateRangeFormatter(
    val yearRange: IntBounds,
    val dateValidator: DateValidator,
    val monthInfo: DateInputFormat,
    val dateFormatter: GenderLambda,
    val monthFormat: String,
    val yearRangeFormat: String,
    val invalidDateFormat: String,
    val outOfRangeText: String,
) {
    /**
     * Both bounds are optional; when null, the comparisons use Long.MAX_VALUE or Long.MIN_VALUE,
     * so that bound never rejects a date.
     */
    var minDate: Long? = null
    var maxDate: Long? = null

    fun formatLabel(date: CalendarDate?, type: Int, locale: Locale?): String {
        if (date == null) {
            return String.format(monthFormat, monthInfo.patternWithDelimiters.uppercase())
        }

        val year = date.year

        if (!yearRange.contains(year)) {
            return String.format(
                yearRangeFormat,
                ChangePasswordViewModel.formatNumber(yearRange.first),
                ChangePasswordViewModel.formatNumber(yearRange.last),
            )
        }

        val formattedDate = date.utcTimeMillis
        if (!dateValidator.isValid(formattedDate)) {
            return String.format(
                invalidDateFormat,
                dateFormatter.formatDate(formattedDate, locale, false)
            )
        }

        val max = maxDate
        // Only type 1 checks the upper bound and only type 2 checks the lower one; with minDate
        // 1000 and a date at 500 millis, type 2 returns outOfRangeText while type 1 returns an
        // empty string.
        if (type == 1 && formattedDate > (max ?: Long.MAX_VALUE)) {
            return outOfRangeText
        }

        val min = minDate
        val res = when(type) {
            2 -> {
                if (formattedDate < (min ?: Long.MIN_VALUE)) {
                    outOfRangeText
                } else {
                    ""
                }
            }
            else -> ""
        }
        return res
    }
}
