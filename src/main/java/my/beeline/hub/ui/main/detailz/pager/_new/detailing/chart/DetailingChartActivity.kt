/*
 * Reads a packed date and a category from the launch intent and finishes at once if either is
 * null. Otherwise it decodes the date into the shared companion Calendar to build a Kazakh or
 * Russian formatted toolbar title, asks the Koin-injected view model to load data for that date
 * and category, and adds the chart fragment.
 */
package my.beeline.hub.ui.main.detailz.pager._new.detailing.chart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Calendar.DAY_OF_YEAR
import java.util.Calendar.YEAR
import java.util.Locale

class DetailingChartActivity : BaseActivity() {

    private val viewModel by viewModel<DetailingChartViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val date = intent?.getIntExtra("mDate", -1)
        val category = intent?.getStringExtra("mCategory")
        // date is null only when intent itself is null, because getIntExtra returns -1 for a
        // missing extra; category is null when its extra is absent.
        if (date == null || category == null) {
            finish()
            return
        }
        // A Kazakh device language gets Kazakh month names, and every other language falls back to
        // Russian.
        val dateFormat = SimpleDateFormat("dd MMMM yyyy", Locale(if (Locale.getDefault().language == "kk") "kk" else "ru"))
        // The date extra packs the year in the thousands and the day of the year below them
        val dateFiltered = date % 1000
        // Continuing the example, (2024123 - 123) / 1000 gives the year 2024.
        calendar[YEAR] = ((date - dateFiltered) / 1000)
        calendar[DAY_OF_YEAR] = dateFiltered
        setToolbarTitle(dateFormat.format(calendar.time))
        viewModel.loadData(date, category)
        addFragment(DetailingChartFragment(), savedInstanceState)
    }

    companion object {
        fun getIntent(context: Context, date: Int, category: String?): Intent =
            Intent(context, DetailingChartActivity::class.java)
                .putExtra("mDate", date)
                .putExtra("mCategory", category)


        /**
         * Shared by every instance through the companion object; onCreate overwrites only its year
         * and day of year, so the rest keeps the values from when the Calendar was created.
         */
        val calendar =
            Calendar.getInstance()
    }
}
