/*
 * Reports clicks on the game help screen, for opening the terms and for starting the game.
 */
package my.beeline.hub.game.analytics

import android.os.Bundle
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.AnalyticsScreen
import my.beeline.hub.analytics.model.Event

internal class GameRulesAnalytics(analyticsReporter: AnalyticsReporter) :
    AnalyticsScreen(analyticsReporter) {

    private val rulesScreen = "game_help_sv"

    fun gameTermsClick() {
        analyticsReporter.reportEvent(
            Event("game_terms", Bundle())
        )
    }

    fun openGameClick() {
        // GameStartAnalytics sends the same "open_game" name, so the event alone does not show
        // which screen it came from.
        analyticsReporter.reportEvent(
            Event("open_game", Bundle())
        )
    }

    override val screenName: String
        get() = rulesScreen
}
