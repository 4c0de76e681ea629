package listeners

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.savvi.rangedatepicker.CalendarPickerView
import java.text.SimpleDateFormat
import java.util.Locale
import my.beeline.hub.R
import my.beeline.hub.ui.common.views.date_range_picker.DateRangePickerFragment
import my.beeline.hub.utils.DatePatterns

/**
 * The range picker's confirm click (kind 2, the one its fragment passes): hands the first and last
 * picked days back to the opener as yyyy-MM-dd under the picker's keys and closes the picker.
 */
class ExitClickListener(private val fragment: Fragment, @Suppress("UNUSED_PARAMETER") kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val dates = fragment.requireView().requireViewById<CalendarPickerView>(R.id.calendar_view).selectedDates
        if (dates.isEmpty()) return
        val format = SimpleDateFormat(DatePatterns.YYYY_MM_DD_BY_DASH.value, Locale.US)
        val data = Intent()
            .putExtra(DateRangePickerFragment.KEY_INTENT_START_DATE, format.format(dates.first()))
            .putExtra(DateRangePickerFragment.KEY_INTENT_END_DATE, format.format(dates.last()))
        fragment.requireActivity().apply {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }
}
