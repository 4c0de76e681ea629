/*
 * Supplies the fixed screen name "game_play_sv" to the AnalyticsScreen base.
 */
package my.beeline.hub.game.analytics

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.AnalyticsScreen

internal class GameMainAnalytics(analyticsReporter: AnalyticsReporter) :
    AnalyticsScreen(analyticsReporter) {

    private val mainScreen = "game_play_sv"

    override val screenName: String
        get() = mainScreen
}
