/*
 * Helpers for a date of birth entered as eight digits in ddMMyyyy form. dateDialog opens a picker
 * seeded from the current value, blocks future days and returns the picked date in the same form.
 * dateValidation checks a typed value and reports one localized message through its callback, or
 * an empty message on success.
 */
package my.beeline.selfservice.ui.buynumber.userdatainfo

import android.app.DatePickerDialog
import android.content.Context

import my.beeline.hub.localization.LocalizationManager

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kz.brivarix.odp.R

object DateDefaults {
    const val DATE_LENGTH = 8
    /**
     * Eight digit slots, matching DATE_LENGTH, with dots between day, month and year.
     */
    const val DATE_MASK = "##.##.####"

    fun dateDialog(context: Context, date: String, dateChanged: (String) -> Unit) {
        // With an empty or unparsable date the picker opens on today; otherwise it opens on the given date.
        val c = Calendar.getInstance()
        if (date.isNotEmpty()) {
            val format = SimpleDateFormat("ddMMyyyy", Locale.ROOT)
            // Strict parsing rejects impossible dates such as 31022000; on bad input
            // the picker keeps today's date.
            format.isLenient = false
            try {
                c.setTime(format.parse(date))
            } catch (ex: ParseException) {
                // Keep today's date.
            }
        }
        // Picker months are zero-based like Calendar's, so they pass through unchanged; picking 5
        // March 1990 yields "05031990".
        val dpd = DatePickerDialog(
            context, R.style.MaterialCalendarTheme,
            { _/*view*/, year, monthOfYear, dayOfMonth ->
                c.set(year, monthOfYear, dayOfMonth)
                val sdf = SimpleDateFormat("ddMMyyyy", Locale.ROOT)
                val newDate = c.time
                val dateOfBirth = sdf.format(newDate)
                dateChanged(dateOfBirth)
            }, c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH]
        )
        // Days after the current moment cannot be picked.
        dpd.datePicker.maxDate = System.currentTimeMillis()
        dpd.show()
    }

    fun dateValidation(date:String, dateError: (String) -> Unit, localizationManager: LocalizationManager): Boolean {
        // Input that is too short counts as blank, for example "0101200" with seven digits.
        if (date.length < 8) {
            dateError(localizationManager.getString("registration_form_blank_error_message"))
            return false
        }

        val parsedDate: Date = try {
            val format = SimpleDateFormat("ddMMyyyy", Locale.ROOT)
            format.isLenient = false

            format.parse(date)
        } catch (ex: ParseException) {
            dateError(localizationManager.getString("registration_form_date_format_error_message"))
            return false
        }

        // Only dates before the current moment pass. Today's date parses to midnight, so it
        // passes, while tomorrow's date fails.
        if (!parsedDate.before(Calendar.getInstance().time)) {
            dateError(localizationManager.getString("error_compare_date_with_current_date"))
            return false
        }
        // The empty message lets the caller clear an earlier error.
        dateError("")
        return true
    }

}
