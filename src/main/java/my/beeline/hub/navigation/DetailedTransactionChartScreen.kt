/*
 * Opens DetailingChartActivity for one date and category.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import my.beeline.hub.ui.main.detailz.pager._new.detailing.chart.DetailingChartActivity

class DetailedTransactionChartScreen(
    val date: Int,
    val category: String
) : Screen() {

    /**
     * The date and category are fixed when the screen is built, so only the context changes from
     * one call to the next.
     */
    override fun getActivityIntent(context: Context): Intent {
        return DetailingChartActivity.getIntent(context, date, category)
    }
}
