/*
 * Passes the screens' analytics calls on to AnalyticsReporter, turning the app's user data, event
 * and error types into the reporter's models of the same names.
 */
package app.screens3

import app.analytics8.AnalyticsUserData
import app.analytics8.ErrorEvent
import app.analytics8.Event
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.model.AnalyticsUserData as ReporterUserData
import my.beeline.hub.analytics.model.ErrorEvent as ReporterErrorEvent
import my.beeline.hub.analytics.model.Event as ReporterEvent

/**
 * The screens' analytics backend, reporting through the app's [AnalyticsReporter].
 */
class ReporterScreenNavigator(private val reporter: AnalyticsReporter) : ScreenNavigator {

    override fun start() = reporter.startup()

    /**
     * A null pay type or type is sent as an empty string, while the user id, sub-account and
     * mobile services pass unchanged.
     */
    override fun setUserData(userData: AnalyticsUserData) = reporter.sendUserData(
        ReporterUserData(userData.userId, userData.subAccount, userData.payType.orEmpty(), userData.type.orEmpty(), userData.mobileServices)
    )

    /**
     * Opening a route is reported as a screen view under that route name.
     */
    override fun openRoute(route: String) = reporter.reportScreen(route)

    override fun logEvent(event: Event) = reporter.reportEvent(ReporterEvent(event.name, event.payload))

    override fun logError(errorEvent: ErrorEvent) = reporter.reportError(ReporterErrorEvent(errorEvent.name, errorEvent.throwable))
}
