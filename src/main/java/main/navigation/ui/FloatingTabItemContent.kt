/*
 * Wraps a bottom tab so that its icon, picked by tabIcon from the tab's type, can be drawn as
 * animated content in the theme's primary accent colour.
 */
package main.navigation.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import designsystem.icon.Icon
import main.navigation2.MainBottomTab
import my.beeline.hub.designsystem.foundation.InitiumTheme

class FloatingTabItemContent(private val tabItem: MainBottomTab) {
    val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        Icon(null, painter = tabIcon(tabItem.type), tint = InitiumTheme.colors.primaryAccentColor)
    }
}
