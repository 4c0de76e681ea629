/*
 * Picks one drawable per main tab and loads it as a painter for the bottom bar; the when covers
 * every MainTab value, so a new tab needs its own branch here.
 */
package main.navigation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import main.navigation.MainTab
import my.beeline.hub.R

/**
 * The bottom-bar icon of a main tab.
 */
@Composable
fun tabIcon(type: MainTab): Painter = painterResource(
    when (type) {
        MainTab.SHOWCASE -> R.drawable.ic_bottom_bar_showcase
        MainTab.DASHBOARD -> R.drawable.ic_bottom_bar_dashboard
        MainTab.MESSAGES -> R.drawable.ic_bottom_bar_messages
        MainTab.MARKET -> R.drawable.ic_bottom_bar_market
        MainTab.SIMPLY -> R.drawable.ic_bottom_bar_simply
    }
)
