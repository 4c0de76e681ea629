/*
 * Reports clicks on the prizes screen: the prize list and the user's own prizes.
 */
package my.beeline.hub.game.analytics

import android.os.Bundle
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.AnalyticsScreen
import my.beeline.hub.analytics.model.Event

internal class GamePrizesAnalytics(analyticsReporter: AnalyticsReporter) :
    AnalyticsScreen(analyticsReporter) {

    private val prizesScreen = "game_prizes_sv"

    fun gameListPrizesClick() {
        // Events are sent through analyticsReporter with an empty Bundle, so they carry no
        // parameters.
        analyticsReporter.reportEvent(
            Event("game_prizes_list", Bundle())
        )
    }

    fun gameMyPrizesClick() {
        analyticsReporter.reportEvent(
            Event("game_my_prizes", Bundle())
        )
    }

    override val screenName: String
        get() = prizesScreen
}
