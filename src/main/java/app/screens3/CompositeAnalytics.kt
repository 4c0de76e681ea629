package app.screens3

import app.analytics8.AnalyticsUserData
import app.analytics8.Event

/**
 * Fans each call out to every delegate in list order. An exception from one delegate stops the
 * remaining delegates from receiving that call, and an empty list makes every call do nothing.
 */
class CompositeAnalytics(val delegates: List<ScreenNavigator>) : ScreenNavigator {

    override fun setUserData(userData: AnalyticsUserData) {
        delegates.forEach { delegate ->
            delegate.setUserData(userData)
        }
    }

    override fun setUserProperties(userProperties: Event) {
        delegates.forEach { delegate ->
            delegate.setUserProperties(userProperties)
        }
    }

    override fun start() {
        delegates.forEach { delegate ->
            delegate.start()
        }
    }

    override fun trackScreen(screenName: String) {
        delegates.forEach { delegate ->
            delegate.trackScreen(screenName)
        }
    }

}
