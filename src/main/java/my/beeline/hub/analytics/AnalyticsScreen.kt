/*
 * Base class for per-screen analytics helpers. Subclasses override screenName, and
 * reportCurrentScreen sends it to the shared AnalyticsReporter unless it is null or empty.
 * reportEvent wraps a name and a Map or Bundle payload into an Event and forwards it.
 */
package my.beeline.hub.analytics

import android.os.Bundle
import my.beeline.hub.analytics.model.Event

open class AnalyticsScreen(
    val analyticsReporter: AnalyticsReporter,
    open val screenName: String? = null
) {

    open fun reportCurrentScreen() {
        val screenName = screenName ?: return
        if (screenName.isEmpty()) return
        analyticsReporter.reportScreen(screenName)
    }

    fun reportEvent(
        name: String,
        payload: Map<String, Any?> = emptyMap()
    ) {
        analyticsReporter.reportEvent(Event(name, payload))
    }

    @Deprecated(
        message = "Используйте Map в качестве параметров",
        replaceWith = ReplaceWith("reportEvent(eventName, bundle.toMap())")
    )
    fun reportEvent(
        eventName: String,
        bundle: Bundle
    ) {
        analyticsReporter.reportEvent(Event(eventName, bundle))
    }
}
