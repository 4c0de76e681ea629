/*
 * Reports home dashboard events. The dashboard-load event takes account, pay type, price plan and
 * super power details from Preferences at the moment it is sent, so it reflects whatever was
 * stored last. Stories are reported as found only once per instance, and story taps send a
 * fixed-shape Bundle in which nulls become defaults.
 */
package my.beeline.hub.analytics

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import tariff.AccessType
import my.beeline.hub.data.preferences.Preferences

@StabilityInferred(parameters = 0)
class DashboardAnalytics(
    analyticsReporter: AnalyticsReporter,
    private val preferences: Preferences,
) : AnalyticsScreen(analyticsReporter) {
    /**
     * Volatile so that a set made on one thread is seen by calls on other threads. Once true,
     * storiesFound sends nothing more.
     */
    @Volatile
    var isFirstStoriesFound: Boolean = false

    override val screenName = "home_sv"

    fun storiesFound() {
        if (isFirstStoriesFound) return
        reportEvent("got_stories", Bundle())
        // Set after the report, so the first call sends the event and every later call returns
        // early.
        isFirstStoriesFound = true
    }

    fun gameCardClick() {
        reportEvent("game_v2_list_open", Bundle())
    }

    fun openPricePlanFttb() {
        reportEvent("open_priceplan_fttb")
    }

    fun sendDashboardLoadEvent(
        errorText: String? = null,
        status: Int? = null
    ) {
        val account = preferences.phoneNumber
        val subAccount = preferences.subAccount
        // Only AccessType.B2B maps to "POSTPAID". Any other view type, including null, is reported
        // as "PREPAID".
        val payType = if (preferences.viewType == AccessType.B2B) "POSTPAID" else "PREPAID"
        val dashboard = preferences.dashboard
        // A null dashboard makes every price plan and super power value null in the bundle below.
        val pricePlanData = dashboard?.pricePlan
        reportEvent(
            "dashboard",
            bundleOf(
                "account" to account,
                "subAccount" to subAccount,
                "payType" to payType,
                "pricePlan" to pricePlanData?.id,
                "pricePlanPaid" to pricePlanData?.subscriptionExpired?.not(),
                "title" to errorText,
                "status" to status,
                "superPowerStatus" to dashboard?.superPowerInfo?.status,
                "superPowerType" to dashboard?.superPowerInfo?.superPower?.soc
            )
        )
    }

    fun sendGotSpecialOfferEvent() {
        reportEvent("got_special_offer")
    }

    fun specialOffer(title: String) {
        reportEvent("special_offer", bundleOf().apply {
            putString("title", title)
        })
    }

    fun onStoriesClick(
        productId: String,
        productType: String?,
        productValue: Double,
        blsScore: Int?,
        position: Int?,
        catalog: String?,
        blsChannelId: String?
    ) {
        reportEvent(
            "open_stories",
            Bundle().apply {
                putString("id", productId)
                putString("type", productType)
                putDouble("value", productValue)
                // The currency is fixed. It is not derived from productValue.
                putString("currency", "KZT")
                // Nulls become 0 for score and position and "" for catalog and channel, so these
                // keys always have a value. productType is put as given, null included.
                putInt("score", blsScore ?: 0)
                putInt("position", position ?: 0)
                putString("catalog", catalog ?: "")
                putString("blsChannelId", blsChannelId ?: "")
            }
        )
    }
}
