/*
 * Reports the game start screen and clicks made on it: prizes, help, sharing and opening the game.
 * The reported screen depends on whether attempts remain. Events carry no parameters.
 */
package my.beeline.hub.game.analytics

import android.os.Bundle
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.AnalyticsScreen
import my.beeline.hub.analytics.model.Event

internal class GameStartAnalytics(analyticsReporter: AnalyticsReporter) :
    AnalyticsScreen(analyticsReporter) {

    private val startScreen = "game_start_sv"
    private val noLivesScreen = "game_no_lives_left_sv"

    fun reportCurrentScreen(hasAttempts: Boolean) {
        // Example: hasAttempts false reports "game_no_lives_left_sv" instead of "game_start_sv".
        if (hasAttempts) analyticsReporter.reportScreen(startScreen)
        else analyticsReporter.reportScreen(noLivesScreen)
    }

    fun gamePrizesClick() {
        analyticsReporter.reportEvent(
            Event("game_prizes", Bundle())
        )
    }

    fun gameRulesClick() {
        // The help click is named "game_help", the same name GameRulesAnalytics uses for its
        // screen with a "_sv" suffix.
        analyticsReporter.reportEvent(
            Event("game_help", Bundle())
        )
    }

    fun shareGameClick() {
        analyticsReporter.reportEvent(
            Event("game_share", Bundle())
        )
    }

    fun openGameClick() {
        analyticsReporter.reportEvent(
            Event("open_game", Bundle())
        )
    }
}
