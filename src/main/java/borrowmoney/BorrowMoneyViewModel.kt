/*
 * Holds the BorrowMoneyIcon enum used by the info list and IconText. When created, the ViewModel
 * logs one analytics event through the ScreenNavigator passed to its constructor.
 */
package borrowmoney

import androidx.lifecycle.ViewModel
import app.analytics8.Event
import my.beeline.hub.analytics.BorrowMoneyAnalytics
import app.screens3.ScreenNavigator
import my.beeline.hub.data.preferences.Preferences
import navigation4.Router

class BorrowMoneyViewModel(
    private val preferences: Preferences,
    private val router: Router,
    private val screen: BorrowMoneyAnalytics,
    navigator: ScreenNavigator
) : ViewModel() {
    enum class BorrowMoneyIcon {
        TIME, PERCENT, MONEY
    }

    init {
        // Runs once for each ViewModel instance. A screen that keeps the same instance across
        // configuration changes logs this event only once.
        navigator.logEvent(Event("Borrowed_Money_sv", emptyMap()))
    }
}
