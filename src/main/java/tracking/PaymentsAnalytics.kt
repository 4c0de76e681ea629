package tracking

import app.screens3.ScreenNavigator

/**
 * Analytics of the payments screens of this version (the favorite rename reports the new name
 * here); events go out with their parameters through the screen navigator.
 */
class PaymentsAnalytics(screenNavigator: ScreenNavigator) : AnalyticsTracker(screenNavigator) {

    fun logEvent(eventName: String, params: Map<String, Any?>) = track(eventName, params)
}
