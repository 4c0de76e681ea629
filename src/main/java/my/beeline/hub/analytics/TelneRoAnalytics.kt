/*
 * Reports lottery events for the screen "happy_star_screen", passing caller-built Bundles
 * unchanged as event parameters to the inherited reportEvent.
 */
package my.beeline.hub.analytics

import android.os.Bundle

class TelneRoAnalytics(analyticsReporter: AnalyticsReporter) : AnalyticsScreen(analyticsReporter) {
    override val screenName = "happy_star_screen"

    fun ticketsScreenOpened() {
        reportEvent("payments_lottery_tickets", Bundle())
    }

    /**
     * Callers may leave out the bundle, and the event is then sent with an empty one.
     */
    fun ticketOpened(ticket: Bundle = Bundle()) {
        reportEvent("payments_lottery_ ticket_click", ticket)
    }

    fun lotterySelected(lottery: Bundle = Bundle()) {
        reportEvent("payments_lottery_click", lottery)
    }

    fun requestWin(ticket: Bundle = Bundle()) {
        reportEvent("payments_lottery_ win", ticket)
    }
}
