package my.beeline.hub.analytics

import my.beeline.hub.ViewType
import my.beeline.hub.analytics.model.AnalyticsUserData
import my.beeline.hub.analytics.model.AnalyticsUserDataProvider
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.push.PushSourceProvider

class PreferencesAnalyticsUserDataProvider(
    private val preferences: Preferences,
    private val pushSourceProvider: PushSourceProvider
) : AnalyticsUserDataProvider {
    /**
     * Built fresh on every read, so it always reflects the current preferences values.
     */
    override val userData: AnalyticsUserData
        get() = AnalyticsUserData(
            msisdn = preferences.phoneNumber,
            accountNum = preferences.subAccount,
            mnpType = if (preferences.viewType == ViewType.B2B) "POSTPAID" else "PREPAID",
            lobType = if (preferences.viewType == ViewType.FTTB) "FIXED" else "MOBILE",
            pushSource = pushSourceProvider.source
        )
}
