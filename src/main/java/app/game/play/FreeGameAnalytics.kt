package app.game.play

import app.screens3.ScreenNavigator
import tracking.AnalyticsTracker

/**
 * Analytics of the free-game start screen (`game.ui.start.StartGameFragment` injects it; its Koin
 * definition builds it from the ScreenNavigator). The click handlers of that screen log their
 * events straight through [navigator].
 */
class FreeGameAnalytics(
    @JvmField val navigator: ScreenNavigator
) : AnalyticsTracker(navigator, null)
