/*
 * Shows a chart of one day's detailing for one category. It reads an encoded day number and a
 * category from the intent. It formats that day as the toolbar title in Kazakh, English or
 * Russian. It then marks the shared view model as loading, starts the data load and attaches the
 * chart fragment.
 */
package my.beeline.hub.ui.main.detailz.pager.v2.detailing.chart

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseActivity2
import my.beeline.hub.utils.Event
import app.subscriptions.DetailingChartFragment
import detailingchart.SubscriptionsViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import my.beeline.hub.data.models.custom.Status
import org.koin.androidx.viewmodel.ext.android.viewModel

class DetailingChartActivity : BaseActivity2() {

    private val viewModel: SubscriptionsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mDate = intent?.getIntExtra("mDate", -1)
        val mCategory = intent?.getStringExtra("mCategory")
        // mDate is null only when the intent itself is null, because getIntExtra returns -1 when
        // the extra is missing; a missing "mCategory" extra also ends the activity here.
        if (mDate == null || mCategory == null) {
            finish()
            return
        }
        setToolbarTitle(
            SimpleDateFormat(
                "dd MMMM yyyy",
                Locale(
                    when (Locale.getDefault().language) {
                        "kk" -> "kk"
                        "en" -> "en"
                        else -> "ru"
                    }
                )
            ).format(
                // mDate holds year * 1000 + day of year
                calendar.apply {
                    set(Calendar.YEAR, mDate / 1000)
                    set(Calendar.DAY_OF_YEAR, mDate % 1000)
                }.time
            )
        )

        viewModel.apply {
            // LOADING is posted before the load starts, so observers see a loading state first.
            statusLiveData.postValue(Event(Status.LOADING))
            // The load runs in viewModelScope, so it is tied to the view model's lifetime rather
            // than to this activity.
            viewModelScope.launch { loadData(mDate, mCategory) }
        }
        addFragment(DetailingChartFragment(), savedInstanceState)
    }

    companion object {
        val calendar: Calendar = Calendar.getInstance()
    }
}
