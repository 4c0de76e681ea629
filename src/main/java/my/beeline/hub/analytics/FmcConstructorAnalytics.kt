/*
 * Reports events from the constructor flow, each carrying the sub account with event-specific
 * values, passed as a map to the inherited reportEvent.
 */
package my.beeline.hub.analytics

import my.beeline.hub.coredata.accountprefs.AccountHolder

class FmcConstructorAnalytics(accountHolder: AccountHolder, analyticsReporter: AnalyticsReporter) :
    AnalyticsScreen(analyticsReporter) {
    /**
     * Read once when this object is built, so every event from this instance carries that value
     * even if the holder's sub account changes later.
     */
    private val subAccount = accountHolder.subAccount

    fun fmcConstructorPricePlanEntryPoint(){
        // Both entry points send the same event name and differ only in page: 1 here, 2 from the
        // menu tab.
        reportEvent("Fix_Constructor_page_opened", mapOf("account" to subAccount, "page" to 1))
    }

    fun fmcConstructorMenuTabEntryPoint() {
        reportEvent("Fix_Constructor_page_opened", mapOf("account" to subAccount, "page" to 2))
    }

    fun fmcConstructorSpeedSelected(speed: Int) {
        reportEvent("Fix_Constructor_speed_selected", mapOf("account" to subAccount, "speed" to speed))
    }

    fun fmcConstructorMobileConnectionSelected(msisdnCount: Int) {
        reportEvent("Fix_Constructor_mobile_selected", mapOf("account" to subAccount, "msisdnCount" to msisdnCount))
    }

    fun fmcConstructorTvSelected(subsCount: Int, channels: String) {
        reportEvent("Fix_Constructor_tv_selected", mapOf("account" to subAccount, "channels" to channels, "subsCount" to subsCount))
    }

    fun fmcConstructorClose(step: Int) {
        reportEvent("Fix_Constructor_page_closed", mapOf("account" to subAccount, "step" to step))
    }

    fun sendSelectPlanTapped() {
        reportEvent("Fix_Constructor_select_plan_tapped", mapOf("account" to subAccount))
    }
}
