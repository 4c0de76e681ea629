/*
 * Shows a range calendar with today preselected, whose bounds come from maxRangeParsed and
 * maxAvailableDetailsDate. The confirm button is enabled only once the calendar holds at least two
 * selected dates, and its click is handed to ExitClickListener. The screen is reported to calendar
 * analytics each time the view is created.
 */
package my.beeline.hub.ui.common.views.date_range_picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.savvi.rangedatepicker.CalendarPickerView
import listeners.ExitClickListener
import java.util.Calendar
import java.util.Date
import my.beeline.hub.analytics.CalendarAnalytics
import my.beeline.hub.data.models.details.DateParser
import my.beeline.hub.databinding.FragmentDateRangePickerBinding
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.utils.DatePatterns
import my.beeline.hub.utils.MonthFormat1
import org.koin.android.ext.android.inject

class DateRangePickerFragment : Fragment() {

    companion object {
        val KEY_INTENT_START_DATE: String = "KEY_INTENT_START_DATE"
        val KEY_INTENT_END_DATE: String = "KEY_INTENT_END_DATE"
    }

    val calendarAnalytics: CalendarAnalytics by inject()
    private val localization: LocalizationManager by inject()

    private lateinit var binding: FragmentDateRangePickerBinding
    /**
     * Read only in onCreateView, so it must be set before the view is created to affect the
     * calendar's bounds.
     */
    var maxAvailableDetailsDate: Long = 0L
    var maxRange: String = ""
    var maxRangeParsed = DateParser()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit and assigned only here, so touching it before onCreateView throws.
        binding = FragmentDateRangePickerBinding.inflate(inflater, container, false)

        binding.calendarView.init(
            maxRangeParsed.getMaxAvailableDate(maxAvailableDetailsDate),
            maxRangeParsed.getTimeMin(),
            MonthFormat1(DatePatterns.MMMM_YYYY_BY_SPACE.value)
        )
            .inMode(CalendarPickerView.SelectionMode.RANGE)
            .withSelectedDate(Calendar.getInstance().time)

        binding.calendarView.setOnDateSelectedListener(object : CalendarPickerView.OnDateSelectedListener {
            override fun onDateSelected(date: Date?) {
                // Confirming requires both ends of the range to be chosen
                binding.btnOk.isEnabled = binding.calendarView.selectedDates.size >= 2
            }

            // Unselecting leaves the button state as it was.
            override fun onDateUnselected(date: Date?) {
            }
        })

        with(binding.btnOk) {
            text = localization.getString("confirm")
            setOnClickListener(ExitClickListener(this@DateRangePickerFragment, 2))
        }

        calendarAnalytics.reportCurrentScreen()
        return binding.root
    }
}
