/*
 * Helpers for dates kept as eight digits in day-month-year order with no separators ("ddMMyyyy").
 * One opens the platform date picker seeded from such a string and returns the picked day in the
 * same form. The other checks such a string and reports an error text through a callback. Both
 * parse strictly, so an impossible date such as 31 February is rejected instead of rolling over
 * into March.
 */
package my.beeline.hub.core_identification

import android.app.DatePickerDialog
import android.content.Context
import my.beeline.hub.localization.LocalizationManager
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateDefaults {
    const val DATE_MASK = "##.##.####"
    /**
     * Equals the number of # digit slots in DATE_MASK.
     */
    const val DATE_LENGTH = 8

    fun dateDialog(context: Context, date: String, dateChanged: (date: String?) -> Unit) {
        val c: Calendar = Calendar.getInstance()

        if (date.isNotEmpty()) {
            val sdf = SimpleDateFormat("ddMMyyyy", Locale.ROOT)
            sdf.isLenient = false
            // Empty input leaves the picker on today; a malformed non-empty string makes parse
            // throw a ParseException out of this method.
            val formatDate: Date = sdf.parse(date)
            c.time = formatDate
        }

        DatePickerDialog(
            context,
            R.style.MaterialCalendarTheme,
            { _, year, month, dayOfMonth ->
                c.set(year, month, dayOfMonth)
                dateChanged(SimpleDateFormat("ddMMyyyy", Locale.ROOT).format(c.time))
            },
            c[Calendar.YEAR],
            c[Calendar.MONTH],
            c[Calendar.DATE]
        ).apply {
            // Keeps future days out of the picker, in line with dateValidation, which accepts only
            // dates before now.
            datePicker.maxDate = System.currentTimeMillis()
            show()
        }
    }

    fun dateValidation(
        date: String,
        dateError: (value: String) -> Unit,
        localizationManager: LocalizationManager
    ): Boolean {
        if (date.length < DATE_LENGTH) {
            dateError(localizationManager.getString("registration_form_blank_error_message"))
            return false
        }
        try {
            val sdf = SimpleDateFormat("ddMMyyyy", Locale.ROOT)
            sdf.isLenient = false
            val formatDate: Date = sdf.parse(date)
            val calendar = Calendar.getInstance()
            // The parsed date is midnight of that day, so today passes and any later day fails;
            // for example "01012000" gives 1 Jan 2000 00:00, which is before now.
            if (!formatDate.before(calendar.time)) {
                dateError(localizationManager.getString("error_compare_date_with_current_date"))
                return false
            }
        } catch (e: ParseException) {
            dateError(localizationManager.getString("registration_form_date_format_error_message"))
            return false
        }
        // The empty message tells the caller to clear any earlier error.
        dateError("")
        return true
    }

}
