/*
 * Sends fix-offer analytics events through AnalyticsTracker.track, each with a fixed event name
 * and a parameter map that always includes the main account. The two SIM events also add msisdn.
 * The received event hard-codes page as "main". Null msisdn or offer type values are put into the
 * map as they are.
 */
package app.screens3

import tracking.AnalyticsTracker
import app.account.AccountInfo2

internal class FixOfferAnalytics(accountInfo: AccountInfo2, screenNavigator: ScreenNavigator) : AnalyticsTracker(screenNavigator) {

    /**
     * Read once, when the object is built, so a later change to the main account on accountInfo is
     * not seen here.
     */
    internal val account = accountInfo.mainAccount

    fun trackFixOfferAddSimChange(msisdn: String?, page: String, offerType: String?) {
        track("fix_offer_add_sim_change", mapOf(
            "msisdn" to msisdn,
            "account" to account,
            "page" to page,
            "offer_type" to offerType
        ))
    }

    fun trackFixOfferAddSimConnected(msisdn: String?, page: String, offerType: String?) {
        track("fix_offer_add_sim_connected", mapOf(
            "msisdn" to msisdn,
            "account" to account,
            "page" to page,
            "offer_type" to offerType
        ))
    }

    fun trackFixOfferReceived(offerType: String?) {
        track("fix_offer_received", mapOf(
            "account" to account,
            "page" to "main",
            "offer_type" to offerType
        ))
    }

    fun trackFixOfferOpenError(page: String, offerType: String?) {
        track("fix_offer_open_error", mapOf(
            "account" to account,
            "page" to page,
            "offer_type" to offerType
        ))
    }

    fun trackFixOfferOpened(page: String, offerType: String?) {
        track("fix_offer_opened", mapOf(
            "account" to account,
            "page" to page,
            "offer_type" to offerType
        ))
    }

}
