/*
 * Date helpers for identification forms that share one ddMMyyyy text format. showDatePicker opens
 * a dialog seeded from the current text and reports the pick back through DatePickerListener.
 * parseDate parses strictly. validateDate reports an error message through a callback and returns
 * whether the date is usable.
 */
package identification

import android.app.DatePickerDialog
import android.content.Context
import app.identification.DateErrorLocalization
import my.beeline.hub.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {
    @JvmStatic
    fun showDatePicker(
        context: Context,
        date: String,
        callback: (String) -> Unit
    ) {
        // With an empty or unparsable date the picker opens on today.
        val calendar = Calendar.getInstance()
        if (date.isNotEmpty()) {
            try {
                calendar.time = parseDate(date)
            } catch (e: ParseException) {
                // Keep today's date.
            }
        }
        DatePickerDialog(
            context,
            R.style.ThemeOverlay_App_DatePicker,
            DatePickerListener(calendar, callback),
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        ).apply {
            // Days after today cannot be picked.
            datePicker.maxDate = System.currentTimeMillis()
        }.show()
    }

    @JvmStatic
    fun parseDate(date: String): Date {
        // Non-lenient, so an impossible date such as 31022020 throws ParseException instead of
        // rolling over into March.
        return SimpleDateFormat("ddMMyyyy", Locale.ROOT).apply { isLenient = false }.parse(date)
    }

    @JvmStatic
    fun validateDate(
        date: String,
        dateError: (String) -> Unit,
        errors: DateErrorLocalization
    ): Boolean {
        // Any text shorter than eight characters counts as blank.
        return if (date.length < 8) {
            dateError(errors.blankErrorMessage)
            false
        } else {
            val parsedDate = try {
                parseDate(date)
            } catch (e: ParseException) {
                dateError(errors.dateFormatErrorMessage)
                return false
            }

            val now = Calendar.getInstance().time
            // A past date passes; today's date also passes because it parses to midnight, which is
            // before now.
            if (parsedDate.before(now)) {
                // An empty message clears the shown error.
                dateError("")
                true
            } else {
                dateError(errors.compareDateErrorMessage)
                false
            }
        }
    }
}
