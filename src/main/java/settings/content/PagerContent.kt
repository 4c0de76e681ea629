/*
 * Maps a pager page index to the settings screen for the tab at that index in tabs.
 * SettingsContentBody builds it inside HorizontalPager for each page, so the order of tabs decides
 * which screen appears on which page. Both screens read isLoading from the shared settings state
 * during composition, so they recompose when that state changes.
 */
package settings.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.compose.lambdas.BottomSheetSlot
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.settings.api.components.SettingsComponent
import my.beeline.hub.settings.adapter.SettingsTab
import settings3.ApplicationSettingsContent
import app.screens2.ProfileSettingsContent

internal class PagerContent(
    private val tabs: List<SettingsTab>,
    private val callbacks: SettingsCallbacks,
    private val listener: BottomSheetSlot,
    private val selectedTab: MutableState<SettingsComponent.State2>,
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // tabs[page] has no bounds check, so the pager's page count must not exceed tabs.size or
        // this throws IndexOutOfBoundsException.
        when (tabs[page]) {
            // Only the profile page gets its own vertical scroll and primary background here,
            // while the application screen gets just a full-size modifier, the bottom sheet slot
            // and the tab count.
            SettingsTab.PROFILE -> ProfileSettingsContent(
                callbacks = callbacks.profileCallbacks,
                modifier = Modifier
                    .fillMaxSize(1f)
                    .background(InitiumTheme.colors.backgroundColors.primary, RectangleShape)
                    .verticalScroll(rememberScrollState(), true),
                isLoading = selectedTab.value.isLoading,
            )
            SettingsTab.APPLICATION -> ApplicationSettingsContent(
                callbacks = callbacks.applicationCallbacks,
                isLoading = selectedTab.value.isLoading,
                bottomSheetSlot = listener,
                totalTabs = tabs.size,
                modifier = Modifier.fillMaxSize(1f),
            )
        }
    }
}
