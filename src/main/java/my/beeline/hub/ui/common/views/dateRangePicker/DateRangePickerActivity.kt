/*
 * Hosts one DateRangePickerFragment, created once per activity instance, under a toolbar titled
 * from the localization manager's custom_period_caption entry, passing the saved state on to
 * addFragment.
 */
package my.beeline.hub.ui.common.views.dateRangePicker

import android.os.Bundle
import app.ui.base.BaseActivity2
import my.beeline.hub.ui.common.views.date_range_picker.DateRangePickerFragment

class DateRangePickerActivity : BaseActivity2() {
    private val fragment: DateRangePickerFragment = DateRangePickerFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitle(localizationManager["custom_period_caption"])

        addFragment(
            fragment,
            savedInstanceState
        )
    }
}
