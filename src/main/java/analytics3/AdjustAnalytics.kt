/*
 * Sets up the Adjust SDK and connects it to the app's ScreenNavigator tracking interface. start
 * configures and initialises the SDK, and setUserData attaches the user id globally. logEvent
 * forwards only events that have an Adjust token, and errors are turned into events by
 * ScreenNavigator's helper.
 */
package analytics3

import android.app.Application
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import app.analytics8.AnalyticsUserData
import app.analytics8.ErrorEvent
import app.analytics8.Event
import app.screens3.ScreenNavigator
import app.analytics3.AnalyticsTracker
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel

class AdjustAnalytics(
    private val application: Application,
    private val prefs: AnalyticsTracker
) : ScreenNavigator {

    override fun start() {
        val processLifecycleOwner = ProcessLifecycleOwner.get()
        // Resume and pause of the whole process are forwarded to Adjust through
        // AdjustLifecycleObserver.
        processLifecycleOwner.lifecycle.addObserver(AdjustLifecycleObserver())

        val logLevel = LogLevel.SUPPRESS

        val adjustConfig =
            AdjustConfig(application, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION)
                .apply {
                    setLogLevel(logLevel)
                    enableSendingInBackground()
                    enablePreinstallTracking()
                    setOnDeferredDeeplinkResponseListener {
                        Log.i("AdjustAnalytics", "AdjustOnDeferredDeeplink $it")
                        // Every deferred deeplink is logged, and true is returned for all of them.
                        return@setOnDeferredDeeplinkResponseListener true
                    }
                    setOnAttributionChangedListener { attribution ->
                        Log.i("AdjustAnalytics", "AdjustOnAttributionChanged: $attribution")
                    }
                }

        Adjust.initSdk(adjustConfig)
    }

    override fun setUserData(userData: AnalyticsUserData) {
        // As a global partner parameter, user_id is attached to the Adjust events tracked after
        // this call.
        Adjust.addGlobalPartnerParameter("user_id", userData.userId)
    }

    override fun openRoute(screenName: String) {

    }

    override fun logEvent(event: Event) {
        // Events whose name has no entry in ChangePasswordViewModel.eventTokens are dropped.
        // Payload values are sent as their toString text.
        val token: String? = ChangePasswordViewModel.eventTokens.value[event.name]

        val adjustToken = if (token != null) { AdjustEvent(token) } else null

        if (adjustToken != null) {
            event.payload.forEach { (key, value) ->
                adjustToken.addCallbackParameter(key, value.toString()) }
            Adjust.trackEvent(adjustToken)
        }
    }

    override fun logError(errorEvent: ErrorEvent) = ScreenNavigator.ScreenNavigatorHelper.logErrorAsEvent(this, errorEvent)
}
