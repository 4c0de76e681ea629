/*
 * Receives the date picked in a DatePickerDialog, writes it into the given Calendar and passes the
 * callback that date as a ddMMyyyy string.
 */
package identification

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DatePickerListener(
    private val calendar: Calendar,
    private val callback: (String) -> Unit
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // The set operator calls Calendar.set(year, month, day); month is zero-based in both APIs.
        calendar[year, month] = dayOfMonth
        callback.invoke(SimpleDateFormat("ddMMyyyy", Locale.ROOT).format(calendar.time))
    }
}
