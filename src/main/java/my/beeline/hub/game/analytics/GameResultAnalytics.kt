/*
 * Reports the game result as either the win or the lost screen, plus matching win and lost events.
 */
package my.beeline.hub.game.analytics

import android.os.Bundle
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.AnalyticsScreen
import my.beeline.hub.analytics.model.Event

internal class GameResultAnalytics(analyticsReporter: AnalyticsReporter) :
    AnalyticsScreen(analyticsReporter) {

    private val winScreen = "game_win_sv"
    private val lostScreen = "game_lost_sv"

    /**
     * Only a screen name is sent; e.g. isWon false reports "game_lost_sv".
     */
    fun reportCurrentScreen(isWon: Boolean) {
        if (isWon) analyticsReporter.reportScreen(winScreen)
        else analyticsReporter.reportScreen(lostScreen)
    }

    /**
     * winGame and lostGame send parameterless events and do not report a screen.
     */
    fun winGame() {
        analyticsReporter.reportEvent(
            Event("game_win", Bundle())
        )
    }

    fun lostGame() {
        analyticsReporter.reportEvent(
            Event("game_lost", Bundle())
        )
    }
}
