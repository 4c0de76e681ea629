package core

import app.screens3.ScreenNavigator
import tracking.AnalyticsTracker

/**
 * Events of the partner agreement screen.
 */
class AnalyticsService(screenNavigator: ScreenNavigator) : AnalyticsTracker(screenNavigator) {

    fun logEvent(eventName: String, params: Map<String, Any?>) = track(eventName, params)
}
