/*
 * Reports usage-category events under the fixed screen name balance_category_sv. Each event name
 * is built by putting the caller's category in front of a suffix, so category "sms" with the
 * cancel click gives "sms_add_cancel_click". Most events send an empty bundle. Group selection may
 * add a type, and package selection adds the product id.
 */
package my.beeline.hub.analytics

import android.os.Bundle
import my.beeline.hub.ui.usages.viewholders.PackageGroupEnum

class UsagesAnalytics(analyticsReporter: AnalyticsReporter) :
    AnalyticsScreen(analyticsReporter) {

    private val screenCode = "balance_category_sv"
    override val screenName: String = screenCode

    /**
     * The category goes into the name unchanged, so an empty category gives
     * "_add_free_area_click".
     */
    fun oneTimeFreeAreaClick(category: String) {
        reportEvent(
            "${category}_add_free_area_click",
            Bundle()
        )
    }

    fun oneTimeCancelSwipe(category: String) {
        reportEvent(
            "${category}_add_cancel_swipe",
            Bundle()
        )
    }

    fun oneTimeCancelClick(category: String) {
        reportEvent(
            "${category}_add_cancel_click",
            Bundle()
        )
    }

    fun oneTimeSelectGroupClick(category: String, packageGroupEnum: PackageGroupEnum) {
        reportEvent(
            "${category}_add_select_group",
            Bundle().apply {
                // Only CITY and OTHER add a "type" value. Every other group still reports the
                // event, but with an empty bundle.
                when (packageGroupEnum) {
                    PackageGroupEnum.CITY -> putString("type", "landline")
                    PackageGroupEnum.OTHER -> putString("type", "other_mobile")
                    else -> {}
                }
            }
        )
    }

    fun oneTimeSelectPackageClick(category: String, productId: String) {
        reportEvent(
            "${category}_add_select_pckg",
            Bundle().apply {
                putString("id", productId)
            }
        )
    }

    fun addButtonClick(category: String) {
        reportEvent(
            "${category}_add",
            Bundle()
        )
    }

}
