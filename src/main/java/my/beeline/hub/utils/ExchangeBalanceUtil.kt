/*
 * Decides whether the balance exchange button is shown for a category, from a given dashboard or
 * the one held in preferences.
 */
package my.beeline.hub.utils

import my.beeline.hub.data.models.dashboard.BalanceCategory
import my.beeline.hub.data.models.dashboard.DashboardResponse
import my.beeline.hub.data.preferences.Preferences

object ExchangeBalanceUtil {

    /**
     * Returns true only for "internet" or ids starting with "calls", such as "calls_local", and
     * only when brariLia is available and has both internet and calls. A null dashboard gives
     * false.
     */
    fun showExchangeButton(balanceCategory: BalanceCategory, dashboard: DashboardResponse?): Boolean {
        return if (balanceCategory.id == "internet" || balanceCategory.id.startsWith("calls")) dashboard != null && dashboard.brariLia?.available == true && dashboard.brariLia!!.internet != null && dashboard.brariLia!!.calls != null
        else false
    }
    fun showExchangeButton(balanceCategory: BalanceCategory, preferences: Preferences): Boolean {
        return showExchangeButton(balanceCategory, preferences.dashboard)
    }
}
