/*
 * Draws the bottom navigation bar from the component's collected state. A 56dp background strip
 * sits in a Box, with a row of tabs stacked over it, and each tab sends its type back to the
 * component when clicked.
 */
package app.ui.lambda

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import app.theme2.LocalColors
import my.beeline.hub.ui.main.navigation.di.MainNavigationComponent
import main.navigation.ui.MainBottomNavigationTabContent

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun MainNavigationContent(
    component: MainNavigationComponent,
    modifier: Modifier = Modifier,
) {
    val state by component.state.collectAsState()
    Box(modifier = modifier) {
        val colors = LocalColors.current
        // size(56.dp) comes after fillMaxWidth, whose fixed width overrides it, so the strip is
        // full width and 56dp tall.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.surface.lvl1, RectangleShape)
                .size(56.dp)
        )
        // testTagsAsResourceId exposes testTag values as resource ids to UI automation. The Row
        // comes after the strip in the Box, so it draws on top of it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = false) { testTagsAsResourceId = true },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1F) gives every tab an equal share of the width, and all tabs share the same
            // test tag.
            state.tabs.forEach { tab ->
                MainBottomNavigationTabContent(
                    tab = tab,
                    onClick = { component.dispatch(tab.type) },
                    modifier = Modifier.weight(1F).testTag("NAVIGATION_TAB_CONTAINER")
                )
            }
        }
    }
}
