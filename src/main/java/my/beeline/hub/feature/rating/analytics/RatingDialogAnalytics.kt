/*
 * Sends the rating dialog's open, send and skip events through the inherited reportEvent. Each
 * event carries the account under "ctn" and a "type" that is "thumbs" when the mode is BUTTONS and
 * "stars" for any other mode, so a new RatingDisplayMode value would be reported as stars.
 */
package my.beeline.hub.feature.rating.analytics

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.AnalyticsScreen
import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.feature.rating.api.models.RatingDisplayMode

class RatingDialogAnalytics(
    accountHolder: AccountHolder,
    eventAnalytics: AnalyticsReporter
) : AnalyticsScreen(eventAnalytics) {

    /**
     * Captured once at construction, so every event from this instance reports that same value.
     */
    private val account = accountHolder.account

    fun ratingOpen(mode: RatingDisplayMode) {
        reportEvent(
            "nps_topup",
            mapOf(
                "ctn" to account,
                "type" to if (mode == RatingDisplayMode.BUTTONS) "thumbs" else "stars"
            )
        )
    }

    fun ratingSend(mode: RatingDisplayMode, estimate: String) {
        reportEvent(
            "nps_rate",
            mapOf(
                "ctn" to account,
                "type" to if (mode == RatingDisplayMode.BUTTONS) "thumbs" else "stars",
                "estimate" to estimate
            )
        )
    }

    fun ratingSkip(mode: RatingDisplayMode) {
        reportEvent(
            "nps_skip",
            mapOf(
                "ctn" to account,
                "type" to if (mode == RatingDisplayMode.BUTTONS) "thumbs" else "stars"
            )
        )
    }

}
