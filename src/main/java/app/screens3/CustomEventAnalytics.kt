/*
 * Exposes AnalyticsTracker's track under the trackEvent name, with a companion helper that sends
 * an event with an empty parameter map.
 */
package app.screens3

import tracking.AnalyticsTracker

internal class CustomEventAnalytics(screenNavigator: ScreenNavigator, screenName: String?) : AnalyticsTracker(screenNavigator, screenName) {

    override fun trackEvent(eventName: String, map: Map<String, Any?>) = track(eventName, map)

    companion object {
        fun trackEventWithoutParams(analytics: CustomEventAnalytics, eventName: String) {
            analytics.trackEvent(eventName, emptyMap())
        }
    }
}
