/*
 * Reports taps on the simply payment page and passes a fixed page name to the base class in the
 * constructor. Clicks on payment services and action-bar icons are matched against the nested
 * enums and companion constants. Only a match produces an event, which carries the enum's type
 * under the "ITEM" key. The balance toggles report one of two event names depending on their flag.
 */
package my.beeline.hub.analytics

import my.beeline.hub.ui.beeline_pay_services.categories.simply.services.PaymentServicesComponent

class SimplyScreenAnalytics(analyticsReporter: AnalyticsReporter) : AnalyticsScreen(analyticsReporter, "simplyPage") {

    enum class PaymentServiceItem(val type: String) {
        BOOKMAKERS("bookmakers"),
        SATTY_ZHYLDYZ("satty_zhyldyz"),
        TRANSPORT("transport"),
        ALL("all_payments")
    }

    /**
     * deeplink is the key that onActionBarItemClicked compares against, and type is the value that
     * gets reported.
     */
    enum class ActionBarItem(val deeplink: String, val type: String) {
        TOP_UP("https://shortlink.example/topup", "top-up"),
        HISTORY("https://shortlink.example/pay/history", "history"),
        TRANSFER("https://shortlink.example/transfers", "transfers")
    }

    companion object {
        private const val ITEM_KEY = "ITEM"
        private const val SATTY_ZHYLDYZ_ID = 168L
        private const val BOOKMAKERS_ID = 4L
        private const val TRANSPORT_LINK = "https://shortlink.example/transport"
        private const val ALL_PAYMENTS_LINK = "https://cards-api.example/embassy/payments/"
    }

    fun onBalanceAttachStateChanged(isAttach: Boolean) {
        if (isAttach) reportEvent("simply_click_activate_balance_bind")
        else reportEvent("simply_click_deactivate_balance_bind")
    }

    fun onSwipeToCard() {
        reportEvent("simply_swipe_to_card")
    }

    fun onOpenJalleVio() {
        reportEvent("simply_click_banner", mapOf(ITEM_KEY to "open_card"))
    }

    fun onBalanceVisibilityChanged(isVisible: Boolean) {
        if (isVisible) reportEvent("simply_click_unhide_balance")
        else reportEvent("simply_click_hide_balance")
    }

    fun onPaymentServiceClicked(service: PaymentServicesComponent.ServiceInfo) {
        // Branches are tried in order, ids before links. A service with id 168 reports
        // satty_zhyldyz whatever its link. A service that matches no branch yields null and sends
        // no event.
        val paymentServiceItem = when {
            service.id == SATTY_ZHYLDYZ_ID -> PaymentServiceItem.SATTY_ZHYLDYZ
            service.id == BOOKMAKERS_ID -> PaymentServiceItem.BOOKMAKERS
            service.link == TRANSPORT_LINK -> PaymentServiceItem.TRANSPORT
            service.link == ALL_PAYMENTS_LINK -> PaymentServiceItem.ALL
            else -> null
        }

        paymentServiceItem?.let {
            reportEvent("simply_click_icon_payments", mapOf(ITEM_KEY to it.type))
        }
    }

    fun onActionBarItemClicked(deeplink: String) {
        // Needs an exact match on the whole deeplink string; any difference, such as a trailing
        // slash or a query, drops the event without a trace.
        ActionBarItem.entries.find { it.deeplink == deeplink }?.let {
            reportEvent("simply_click_icon_actionbar", mapOf(ITEM_KEY to it.type))
        }
    }
}
