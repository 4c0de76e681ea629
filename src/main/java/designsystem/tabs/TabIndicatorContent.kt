/*
 * Draws the tab row's selection indicator. The row passes in the positions of all tabs, and the
 * indicator is offset to the tab at the stored index and tinted with the theme's accent color.
 */
package designsystem.tabs

import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import my.beeline.hub.designsystem.foundation.InitiumTheme

internal class TabIndicatorContent(@JvmField val tabIndex: Int) :
    @Composable (List<TabPosition>) -> Unit {
    @Composable
    override fun invoke(tabs: List<TabPosition>) {
        // tabs[tabIndex] throws if tabIndex is negative or not smaller than tabs.size.
        TabRowDefaults.Indicator(
            modifier = Modifier.tabIndicatorOffset(tabs[tabIndex]),
            color = InitiumTheme.colors.primaryAccentColor
        )
    }
}
