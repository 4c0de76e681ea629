/*
 * Reports clicks on the fixed-broadband tariff screen under the screen name mytariff_fttb. Every
 * click sends an empty Bundle except clickBonus, which carries the bonus type.
 */
package my.beeline.hub.analytics

import android.os.Bundle

class MyTariffFttbAnalytics(analyticsReporter: AnalyticsReporter) :
    AnalyticsScreen(analyticsReporter) {

    override val screenName: String = "mytariff_fttb"

    fun clickPayment() = reportEvent("mytariff_pay", Bundle())
    fun clickPricePlanMore() = reportEvent("mytariff_priceplan_more", Bundle())
    fun clickMobile() = reportEvent("mytariff_mobile", Bundle())
    fun clickTvChannel() = reportEvent("mytariff_tvchannel", Bundle())
    fun clickBonus(bonusType: String) =
        reportEvent("mytariff_bonus", Bundle().apply { putString("bonusType", bonusType) })

}
