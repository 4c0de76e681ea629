/*
 * Navigation target that opens DetailingChartActivity and passes the packed date and the category
 * as the "mDate" and "mCategory" extras.
 */
package app.subscriptions

import android.content.Context
import android.content.Intent
import my.beeline.hub.ui.main.detailz.pager._new.detailing.chart.DetailingChartActivity
import navigation4.Screen

class DetailingChartScreen(val date: Int, val category: String) : Screen {
    override fun getScreenName(): String {
        // Uses the runtime class name as the screen name.
        return javaClass.name
    }

    override fun createIntent(context: Context): Intent {
        return Intent(context, DetailingChartActivity::class.java).apply {
            putExtra("mDate", date)
            putExtra("mCategory", category)
        }
    }
}
