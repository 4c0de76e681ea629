/*
 * Sends app analytics to the AppMetrica SDK. startup activates the SDK for this Application, with
 * SDK logging only when DevChecker reports a dev build, then turns on automatic activity tracking
 * and turns location tracking off. The other methods hand user profiles, screens, events and
 * errors to the same static AppMetrica entry point.
 */
package my.beeline.hub.analytics.appmetrica

import android.app.Application
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import io.appmetrica.analytics.profile.Attribute
import io.appmetrica.analytics.profile.UserProfile
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.model.AnalyticsUserData
import my.beeline.hub.analytics.model.ErrorEvent
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.dev.DevChecker

class AppMetricaReporter(
    private val application: Application,
    private val devChecker: DevChecker
) : AnalyticsReporter {

    override fun startup() {
        AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY")
            .apply {
                if (devChecker.isDev()) {
                    withLogs()
                }
            }
            .build()
            .let { AppMetrica.activate(application, it) }

        // Runs after activate so that activity lifecycle events are tracked under the
        // configuration just applied.
        AppMetrica.enableActivityAutoTracking(application)
        AppMetrica.setLocationTracking(false)
    }

    override fun sendUserData(userData: AnalyticsUserData) {
        // The user id becomes the AppMetrica profile ID, and the four custom string attributes
        // describe that profile.
        val profileId = userData.userId
        val profile = UserProfile.newBuilder()
            .apply(Attribute.customString("type").withValue(userData.type))
            .apply(Attribute.customString("pay_type").withValue(userData.payType))
            .apply(Attribute.customString("subaccount").withValue(userData.subAccount))
            .apply(Attribute.customString("mobile_services").withValue(userData.mobileServices))
            .build()
        // The profile ID is set before the profile is reported, so the attributes are attached to
        // this user.
        AppMetrica.setUserProfileID(profileId)
        AppMetrica.reportUserProfile(profile)
    }

    override fun reportScreen(screenName: String) {
        // Each screen is reported twice. For example, reportScreen("Main") sends a "screen_view"
        // event with screen_name=Main and also a separate event named "Main".
        AppMetrica.reportEvent("screen_view", mapOf("screen_name" to screenName))
        AppMetrica.reportEvent(screenName)
    }

    override fun reportEvent(event: Event) {
        AppMetrica.reportEvent(event.name, event.payload)
    }

    override fun reportError(event: ErrorEvent) {
        AppMetrica.reportError(event.name, event.throwable)
    }
}
