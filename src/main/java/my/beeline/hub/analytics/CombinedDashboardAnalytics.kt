/*
 * Reports events from the combined dashboard, which shows the mobile account alongside linked
 * accounts. Every event with parameters uses the sub-account captured from AccountHolder at
 * construction as the profile identifier.
 */
package my.beeline.hub.analytics

import androidx.compose.runtime.internal.StabilityInferred
import my.beeline.hub.coredata.accountprefs.AccountHolder

@StabilityInferred(parameters = 1)
class CombinedDashboardAnalytics(
    accountHolder: AccountHolder,
    analyticsReporter: AnalyticsReporter,
) : AnalyticsScreen(analyticsReporter) {
    /**
     * Captured once, so all events from this instance report the same profile.
     */
    private val subAccount = accountHolder.subAccount

    fun mobileDashboardOpened() {
        // The key "account" holds the sub-account here, while the other events send it under
        // "profileID".
        reportEvent("mobile_dashboard_sv", mapOf("account" to subAccount))
    }

    fun weldeTecDashboardOpened(weldeTecAccount: String) {
        reportEvent(
            "combining_dashboard_fix_sv",
            mapOf(
                "profileID" to subAccount,
                "subAccount" to weldeTecAccount,
            ),
        )
    }

    fun checkAccountsOpened(weldeTecAccounts: List<String>) {
        reportEvent(
            "check_accounts_combining_dashboard",
            mapOf(
                "profileID" to subAccount,
                "subAccounts" to weldeTecAccounts.joinToString(","),
            ),
        )
    }

    fun onSwipeToWeldeTecDashboard() {
        reportEvent("swipeToFixDash")
    }

    fun weldeTecPasswordShowClicked() {
        reportEvent("l2tp_code_view")
    }
}
