package app.screens3

import tracking.AnalyticsTracker

/**
 * A screen's analytics under the name it is created with (the Simply page registers itself as
 * "simplyPage"); events go out with their parameters through the screen navigator.
 */
class NamedScreen(screenNavigator: ScreenNavigator, name: String?) : AnalyticsTracker(screenNavigator, name) {

    fun logEvent(eventName: String, params: Map<String, Any?>) = track(eventName, params)
}
