/*
 * Contract that analytics backends implement. By default reportError forwards only the error's
 * name as a plain Event, and startup does nothing.
 */
package my.beeline.hub.analytics

import my.beeline.hub.analytics.model.AnalyticsUserData
import my.beeline.hub.analytics.model.ErrorEvent
import my.beeline.hub.analytics.model.Event

interface AnalyticsReporter {
    fun reportScreen(screenName: String)
    fun reportEvent(event: Event)
    fun reportError(event: ErrorEvent) = reportEvent(Event(event.name))
    fun sendUserData(userData: AnalyticsUserData)

    fun startup() {}
}
