/*
 * Builds the user data attached to analytics from stored preferences and the push source, reading
 * them again on each access of userData.
 */
package my.beeline.hub.analytics

import tariff.AccessType
import my.beeline.hub.analytics.model.AnalyticsUserData
import my.beeline.hub.analytics.model.AnalyticsUserDataProvider
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.push.PushSourceProvider

class PreferencesAnalyticsUserDataProvider(
    private val preferences: Preferences,
    private val pushSourceProvider: PushSourceProvider
) : AnalyticsUserDataProvider {
    /**
     * viewType sets both flags on its own: B2B gives POSTPAID and MOBILE, FTTB gives PREPAID and
     * FIXED, and anything else gives PREPAID and MOBILE.
     */
    override val userData: AnalyticsUserData
        get() = AnalyticsUserData(
            userId = preferences.phoneNumber,
            subAccount = preferences.subAccount,
            payType = if (preferences.viewType == AccessType.B2B) "POSTPAID" else "PREPAID",
            type = if (preferences.viewType == AccessType.FTTB) "FIXED" else "MOBILE",
            mobileServices = pushSourceProvider.getSource()
        )
}
