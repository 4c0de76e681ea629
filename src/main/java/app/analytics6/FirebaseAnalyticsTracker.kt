/*
 * Forwards screen opens, custom events and user details to Firebase Analytics through the
 * ScreenNavigator interface. The FirebaseAnalytics instance is fetched lazily on first use, so
 * building the tracker does no Firebase work. Errors are handed to a shared ScreenNavigator
 * helper, which receives this tracker.
 */
package app.analytics6

import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import app.screens3.ScreenNavigator
import app.analytics8.AnalyticsUserData
import app.analytics8.Event
import app.analytics8.ErrorEvent

class FirebaseAnalyticsTracker(val application: Application) : ScreenNavigator {
    /**
     * getInstance runs on the first read of analytics, not when the tracker is constructed.
     */
    val analyticsLazy = lazy { FirebaseAnalytics.getInstance(application) }
    val analytics: FirebaseAnalytics get() = analyticsLazy.value

    override fun openRoute(screenName: String) {
        // Each route opens two events: the standard screen_view with a screen_name parameter, then
        // an event named after the screen itself with no parameters.
        analytics.logEvent("screen_view", Bundle().apply {
            putString("screen_name", screenName)
        })
        analytics.logEvent(screenName, Bundle())
    }

    override fun logEvent(event: Event) {
        // The payload's entries become key-value pairs and are spread into bundleOf, which throws
        // for value types a Bundle cannot hold.
        val bundle = bundleOf(*event.payload.toList().toTypedArray())
        analytics.logEvent(event.name, bundle)
    }

    override fun setUserData(userData: AnalyticsUserData) {
        analytics.setUserId(userData.userId)
        // The same userId goes out twice: as the Firebase user id and as the "CTN" user property.
        analytics.setUserProperty("CTN", userData.userId)
        analytics.setUserProperty("type", userData.type)
        analytics.setUserProperty("pay_type", userData.payType)
        analytics.setUserProperty("subaccount", userData.subAccount)
        analytics.setUserProperty("mobile_services", userData.mobileServices)
    }

    /**
     * Intentionally empty: calling start leaves the user id and properties that were already sent
     * unchanged.
     */
    override fun start() {
    }

    override fun logError(errorEvent: ErrorEvent) = ScreenNavigator.ScreenNavigatorHelper.logErrorAsEvent(this, errorEvent)
}
