/*
 * Reports add-SIM and TV offer events. Every event carries the holder's account together with a
 * page and, for most events, an offer type, passed as a map to the inherited reportEvent. The
 * account is captured once at construction, so all events from one instance share it. The
 * companion constants give fixed string values that callers can pass as page and offer type
 * arguments.
 */
package my.beeline.hub.analytics

import my.beeline.hub.coredata.accountprefs.AccountHolder

class SolsaRixAddSimAnalytics(
    accountHolder: AccountHolder,
    analyticsReporter: AnalyticsReporter
) : AnalyticsScreen(analyticsReporter) {

    private val account = accountHolder.account

    fun addSimOfferReceived(page: String, offerType: String) {
        reportEvent(
            "fix_offer_received",
            mapOf(
                "account" to account,
                "page" to page,
                "offer_type" to offerType
            )
        )
    }

    fun addSimOpenSuccess(page: String, offerType: String) {
        reportEvent(
            "fix_offer_opened",
            mapOf(
                "account" to account,
                "page" to page,
                "offer_type" to offerType
            )
        )
    }

    fun addSimOpenError(page: String, offerType: String) {
        reportEvent(
            "fix_offer_open_error",
            mapOf(
                "account" to account,
                "page" to page,
                "offer_type" to offerType
            )
        )
    }

    fun addTvodInstructionClick(page: String, offerType: String) {
        reportEvent(
            "fix_offer_tvod_faq",
            mapOf(
                "account" to account,
                "page" to page,
                "offer_type" to offerType
            )
        )
    }

    /**
     * msisdn defaults to null but is still put in the map under "msisdn", so a caller that omits
     * it sends a null entry rather than no key. Because it comes first, leaving it out needs named
     * arguments, e.g. addSimChange(page = MAIN_PAGE, offerType = ADD_SIM_TYPE).
     */
    fun addSimChange(msisdn: String? = null, page: String, offerType: String) {
        reportEvent(
            "fix_offer_add_sim_change",
            mapOf(
                "msisdn" to msisdn,
                "account" to account,
                "page" to page,
                "offer_type" to offerType
            )
        )
    }

    fun addSimConnect(msisdn: String? = null, page: String, offerType: String) {
        reportEvent(
            "fix_offer_add_sim_connected",
            mapOf(
                "msisdn" to msisdn,
                "account" to account,
                "page" to page,
                "offer_type" to offerType
            )
        )
    }

    /**
     * Takes no offer type, and here msisdn is required and non-null.
     */
    fun addSimCheckCtnSuccess(msisdn: String, page: String) {
        reportEvent("fix_offer_check_ctn_success", mapOf("msisdn" to msisdn, "account" to account, "page" to page))
    }

    companion object {
        const val ADD_SIM_TYPE = "add_sim"
        const val ADD_TVOD_TYPE = "add_tvod"

        const val MAIN_PAGE = "main"
        const val MY_TARIFF_PAGE = "my_tariff"
    }
}
