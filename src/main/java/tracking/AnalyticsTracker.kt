package tracking

import app.analytics8.Event
import app.screens3.ScreenNavigator

/**
 * Base of the per-screen analytics: events go to the analytics backend under their name, with
 * the parameters that have a value.
 */
abstract class AnalyticsTracker @JvmOverloads constructor(
    protected val screenNavigator: ScreenNavigator,
    private val screenName: String? = null
) {
    open fun screenName(): String? = screenName

    // Reports the screen under its name; a null or empty name reports nothing.
    fun send() {
        val name = screenName()
        if (!name.isNullOrEmpty()) screenNavigator.openRoute(name)
    }

    @Suppress("UNCHECKED_CAST")
    fun track(eventName: String, params: Map<String, Any?>) {
        screenNavigator.logEvent(Event(eventName, params.filterValues { it != null } as Map<String, Any>))
    }

    // The form the screens' own code calls; sends as track does.
    open fun trackEvent(eventName: String, params: Map<String, Any?>) = track(eventName, params)
}
