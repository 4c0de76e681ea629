/*
 * Reports analytics for a running game: start events, the play screen and, on close, exit and
 * elapsed play time. reportCurrentScreen stamps startTime, and reportCloseGame reads and clears
 * it, so duration is reported at most once per start.
 */
package my.beeline.hub.game.analytics

import android.os.Bundle
import java.util.Locale
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.AnalyticsScreen

internal class GameAnalyticsScreen(analyticsReporter: AnalyticsReporter) :
    AnalyticsScreen(analyticsReporter) {

    private val screenPrefix = "screen_game_play_"

    // Start of the running game session in millis, 0 when none is tracked
    private var startTime = 0L

    fun reportCurrentScreen(id: String) {
        val bundle = Bundle().apply {
            putString("id", id)
        }

        // The variant event carries the id as given, while the next event uppercases it.
        reportEvent("game_v3_start_VariantB", bundle)

        reportEvent("game_v3_start", Bundle().apply {
            // Locale.ROOT keeps uppercasing independent of the device language.
            putString("id", id.uppercase(Locale.ROOT))
        })

        startTime = System.currentTimeMillis()

        // Example: id "abc" reports screen "screen_game_play_abc".
        analyticsReporter.reportScreen("$screenName$id")
    }

    fun reportCloseGame(id: String) {
        reportEvent("game_v2_exit", Bundle().apply {
            putString("id", id.uppercase(Locale.ROOT))
        })

        // Without a preceding start, only the exit event is sent.
        if (startTime != 0L) {
            val duration = System.currentTimeMillis() - startTime

            reportEvent("game_v2_duration", Bundle().apply {
                // Integer division truncates: 2500 ms reports 2 seconds.
                putLong("time", duration / 1000)
                putString("id", id.uppercase(Locale.ROOT))
            })
            startTime = 0L
        }
    }

    override val screenName: String
        get() = screenPrefix

    companion object
}
