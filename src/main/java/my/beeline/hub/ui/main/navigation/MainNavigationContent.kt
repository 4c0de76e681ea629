/*
 * Draws the main screen's bottom navigation bar from the tab list in a MainNavigationComponent's
 * state flow. It collects the flow in a lifecycle-aware way, lays the tabs out in equal widths,
 * and sends each tap back to the component as that tab's type.
 */
package my.beeline.hub.ui.main.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import colors.bottomBarBackground
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.main.navigation.di.MainNavigationComponent
import my.beeline.hub.ui.main.navigation.ui.MainBottomNavigationTabContent

@Composable
internal fun MainNavigationContent(
    component: MainNavigationComponent,
    modifier: Modifier = Modifier,
) {
    // Reading state.value inside composition makes the bar recompose whenever the component
    // publishes a new tab list.
    val state = component.state.collectAsStateWithLifecycle()
    // BottomCenter alignment keeps the bar at the bottom of whatever area the caller's modifier
    // gives.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomCenter,
    ) {
        // Because fillMaxWidth comes first and fixes the width, size(56.dp) in effect sets only
        // the height to 56dp.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .size(56.dp),
            elevation = 8.dp,
        ) {
            // selectableGroup groups the tabs as one set of selectable items for accessibility
            // services.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(InitiumTheme.bottomBarBackground())
                    .selectableGroup(),
                verticalAlignment = Alignment.Bottom,
            ) {
                // Each tab gets weight 1f, so three tabs each take a third of the width.
                state.value.tabs.forEach { tab ->
                    MainBottomNavigationTabContent(
                        item = tab,
                        onClick = { component.onTabSelected(tab.type) },
                        modifier = Modifier
                            .weight(1f),
                    )
                }
            }
        }
    }
}

@Composable
private fun MainNavigationContentPreview() {
    // The preview wraps the bar in InitiumTheme so the theme's values are available while it
    // renders.
    InitiumTheme {
        MainNavigationContent(component = PreviewMainNavigationComponent())
    }
}
