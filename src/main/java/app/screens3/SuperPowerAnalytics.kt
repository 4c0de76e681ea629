/*
 * Sends super-power banner-click and open-app events through AnalyticsTracker.track. Both events
 * tag the account with the phone number from preferences, read at the moment of each call. The
 * type is uppercased.
 */
package app.screens3

import tracking.AnalyticsTracker
import my.beeline.hub.data.preferences.Preferences
import java.util.Locale

internal class SuperPowerAnalytics(screenNavigator: ScreenNavigator, internal val preferences: Preferences) :
    AnalyticsTracker(screenNavigator) {


    fun trackSuperPowerBannerClick(source: String?, type: String, superPowerBannerGroup: String, superPowerBannerName: String) {
        track(
            "spBannerClicked", mapOf(
                "account" to preferences.phoneNumber,
                "source" to source,
                "spType" to type.uppercase(Locale.ROOT),
                "spBannerGroup" to superPowerBannerGroup,
                "spBannerName" to superPowerBannerName
            )
        )
    }

    fun trackSuperPowerOpenApp(type: String) {
        track("spOpenApp",
            mapOf(
                "account" to preferences.phoneNumber,
                "spType" to type.uppercase(Locale.ROOT)
            )
        )
    }

}
