/*
 * Reports the game preview screen and the play, top-up and exit requests made from it, each tagged
 * with the game id.
 */
package my.beeline.hub.game.analytics

import android.os.Bundle
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.AnalyticsScreen

internal class GamePreviewAnalyticsScreen(analyticsReporter: AnalyticsReporter) :
    AnalyticsScreen(analyticsReporter) {

    private val screenPrefix = "screen_game_preview_"

    fun reportCurrentScreen(id: String) {
        // The screen name is the prefix followed by the id, e.g. "screen_game_preview_42".
        analyticsReporter.reportScreen("$screenName$id")
    }

    /**
     * Unlike the play screen, the id is sent as given, without uppercasing.
     */
    fun reportPlay(id: String) {
        val bundle = Bundle().apply {
            putString("id", id)
        }

        reportEvent("game_v2_request_play", bundle)
    }

    fun reportTopUp(id: String) {
        val bundle = Bundle().apply {
            putString("id", id)
        }

        reportEvent("game_v2_request_top_up", bundle)
    }

    fun reportExit(id: String) {
        val bundle = Bundle().apply {
            putString("id", id)
        }

        reportEvent("game_v2_request_exit", bundle)
    }

    override val screenName: String
        get() = screenPrefix
}
