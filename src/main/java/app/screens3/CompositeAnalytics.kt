/*
 * Passes every analytics call on to a list of ScreenNavigator delegates, so one navigator can
 * stand in for several. setUserData, logEvent, start and openRoute each go unchanged to each
 * delegate in list order.
 */
package app.screens3

import app.analytics8.AnalyticsUserData
import app.analytics8.ErrorEvent
import app.analytics8.Event

class CompositeAnalytics(val delegates: List<ScreenNavigator>) : ScreenNavigator {

    override fun setUserData(userData: AnalyticsUserData) {
        // An empty list makes each call a no-op. An exception thrown by one delegate stops the
        // delegates after it from being called.
        delegates.forEach { delegate ->
            delegate.setUserData(userData)
        }
    }

    override fun logEvent(userProperties: Event) {
        delegates.forEach { delegate ->
            delegate.logEvent(userProperties)
        }
    }

    override fun start() {
        delegates.forEach { delegate ->
            delegate.start()
        }
    }

    override fun openRoute(screenName: String) {
        delegates.forEach { delegate ->
            delegate.openRoute(screenName)
        }
    }

    // The interface's default: the error goes out as an event of the same name.
    override fun logError(errorEvent: ErrorEvent) =
        ScreenNavigator.ScreenNavigatorHelper.logErrorAsEvent(this, errorEvent)

}
