/*
 * Sends notification-driven analytics events as maps rather than Bundles. Top-up notification
 * showings are reported only for FTTB users whose link matches one prefix. Notification clicks are
 * sorted by id prefix into one of three group-invitation events, and unmatched ids report nothing.
 */
package my.beeline.hub.analytics

import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.data.preferences.Preferences

class NotificationAnalytics(
    private val accountHolder: AccountHolder,
    private val preferences: Preferences,
    analyticsReporter: AnalyticsReporter
) : AnalyticsScreen(analyticsReporter) {
    /**
     * Account and sub-account are read once when the object is built, so a later account switch
     * does not show up in events from this instance.
     */
    private val account = accountHolder.account
    private val subAccount = accountHolder.subAccount

    fun fixTopUpNotificationShow(url: String) {
        if (preferences.isFttb && url.startsWith("https://shortlink.example/topup")) {
            reportEvent(
                "fix_payment_red_notiff_showed", mapOf(
                    "account" to account,
                    "subaccount" to subAccount
                )
            )
        }
    }

    fun onNotificationClick(id: String) {
        // Clicks take the sub-account from preferences, not from accountHolder as the top-up event
        // does.
        val data = mapOf(
            "account" to preferences.subAccount
        )
        when {
            // The more specific invites.0 prefix must be tested first. Any id starting with it
            // also starts with uinotify.seb.owner.invites and would otherwise go to
            // seb_open_mygroup.
            id.startsWith("uinotify.seb.owner.invites.0") -> {
                reportEvent(
                    "seb_head_open_initiation",
                    data
                )
            }
            id.startsWith("uinotify.seb.owner.invites") -> {
                reportEvent(
                    "seb_open_mygroup",
                    data
                )
            }
            id.startsWith("uinotify.seb.member.invited") -> {
                reportEvent(
                    "seb_member_open_initiation",
                    data
                )
            }
        }
    }
}
