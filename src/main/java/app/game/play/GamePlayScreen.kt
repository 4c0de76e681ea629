/*
 * Tracks the start of a lottery game: it sends two analytics events, records the start time in
 * milliseconds, then opens the game play route.
 */
package app.game.play

import tracking.AnalyticsTracker
import app.screens3.ScreenNavigator

class GamePlayScreen(
    screenNavigator: ScreenNavigator
) : AnalyticsTracker(screenNavigator, null) {

    internal var startTime = 0L

    val screenPrefix = "screen_game_play_"

    fun trackGameStart() {
        trackEvent("game_v3_start_VariantB", mapOf("id" to "LOTTERY"))
        trackEvent("game_v3_start", mapOf("id" to "LOTTERY".uppercase()))

        startTime = System.currentTimeMillis()

        screenNavigator.openRoute(screenPrefix + "LOTTERY")
    }
}
