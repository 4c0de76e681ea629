/*
 * Sends the app's analytics to AppMetrica through the ScreenNavigator contract. start activates
 * the SDK with a fixed config, turns on automatic activity tracking and turns off location
 * tracking. Every other method forwards one call straight to AppMetrica's static reporting API,
 * and the class keeps no state of its own apart from the constructor values.
 */
package analytics4

import android.app.Application
import app.analytics8.AnalyticsUserData
import app.analytics8.ErrorEvent
import app.analytics8.Event
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import io.appmetrica.analytics.profile.Attribute
import io.appmetrica.analytics.profile.UserProfile
import app.screens3.ScreenNavigator
import tracking.AnalyticsTracker

internal class AppMetricaTracker(
    private val application: Application,
    private val settings: AnalyticsTracker,
) : ScreenNavigator {

    /**
     * start must run before any report call; AppMetrica drops or rejects events sent before
     * activation.
     */
    override fun start() {
        val configuration =
            AppMetricaConfig
                .newConfigBuilder("YOUR_APPMETRICA_API_KEY")
                .build()
        AppMetrica.activate(application, configuration)
        AppMetrica.enableActivityAutoTracking(application) // отслеживает автоматически название активити
        AppMetrica.setLocationTracking(false)
    }

    override fun logError(errorEvent: ErrorEvent) {
        AppMetrica.reportError(errorEvent.name, errorEvent.throwable)
    }

    override fun logEvent(event: Event) {
        AppMetrica.reportEvent(event.name, event.payload)
    }

    /**
     * Each call sends two events: a generic "screen_view" event carrying the name under
     * "screen_name", and a second event named after the screen itself. One navigation therefore
     * shows up in both forms.
     */
    override fun openRoute(screenName: String) {
        AppMetrica.reportEvent(
            "screen_view",
            mapOf("screen_name" to screenName),
        )
        AppMetrica.reportEvent(screenName)
    }

    /**
     * The profile ID is set before the profile is reported. type and payType use !!, so a null in
     * either throws a NullPointerException before reportUserProfile runs. The ID has already been
     * set by that point.
     */
    override fun setUserData(userData: AnalyticsUserData) {
        AppMetrica.setUserProfileID(userData.userId)
        val profile =
            UserProfile
                .newBuilder()
                .apply(Attribute.customString("type").withValue(userData.type!!))
                .apply(Attribute.customString("pay_type").withValue(userData.payType!!))
                .apply(Attribute.customString("subaccount").withValue(userData.subAccount))
                .apply(Attribute.customString("mobile_services").withValue(userData.mobileServices))
                .apply(Attribute.customString("deviceId").withValue(userData.deviceId))
                .apply(Attribute.customBoolean("isBeelineUser").withValue(userData.isOperatorUser))
                .build()
        AppMetrica.reportUserProfile(profile)
    }
}
