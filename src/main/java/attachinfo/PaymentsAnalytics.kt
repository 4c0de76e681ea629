package attachinfo

import app.screens3.ScreenNavigator
import tracking.AnalyticsTracker

/**
 * Analytics of the payments header: SimplyMainFragment reports here when the user opens the
 * card-attach "more info" sheet.
 */
class PaymentsAnalytics(screenNavigator: ScreenNavigator) : AnalyticsTracker(screenNavigator) {

    fun attachMoreInfoClick() {
        track("attach_more_info_click", emptyMap())
    }
}
