/*
 * Sends events, screen views and user properties to Firebase Analytics, creating the
 * FirebaseAnalytics instance lazily on first access through getAnalytics. Event payloads are
 * converted to a Bundle before logging.
 */
package my.beeline.hub.analytics.firebase

import android.app.Application
import android.os.Bundle

import androidx.core.os.bundleOf

import com.google.firebase.analytics.FirebaseAnalytics

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.model.AnalyticsUserData
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.analytics.model.toBundle

class FirebaseAnalyticsEventReporter(private val application: Application) : AnalyticsReporter {

    private val firebaseAnalytics by lazy { FirebaseAnalytics.getInstance(application) }

    private fun getAnalytics(): FirebaseAnalytics {
        return firebaseAnalytics
    }

    override fun reportEvent(event: Event) {
        getAnalytics().logEvent(event.name, event.payload.toBundle())
    }

    override fun reportScreen(screenName: String) {
        // Each screen is logged twice: first as the standard screen_view event carrying the name,
        // then as an event named after the screen with no parameters.
        getAnalytics().logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleOf(
            FirebaseAnalytics.Param.SCREEN_NAME to screenName))
        getAnalytics().logEvent(screenName, Bundle())
    }

    override fun sendUserData(userData: AnalyticsUserData) {
        // The user id is also stored as the CTN user property, alongside type, pay type,
        // sub-account and mobile services.
        getAnalytics().setUserId(userData.userId)
        getAnalytics().setUserProperty("CTN", userData.userId)
        getAnalytics().setUserProperty("type", userData.type)
        getAnalytics().setUserProperty("pay_type", userData.payType)
        getAnalytics().setUserProperty("subaccount", userData.subAccount)
        getAnalytics().setUserProperty("mobile_services", userData.mobileServices)
    }
}
