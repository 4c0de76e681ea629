/*
 * Draws the main screen's tab bar as an extension of MainActivity, reading its mainViewModel. Two
 * flows drive it: the state flow gives the selected tab and the unread count flow gives the badge.
 * Taps go back through selectTab, so the highlighted tab is derived from the view model's state
 * rather than held locally.
 */
package my.beeline.hub.ui.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import colors.bottomBarBackground
import main.navigation.MainTab
import main.navigation.ui.tabIcon
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.main.navigation.ui.CounterBadge

/**
 * The bottom bar of the main screen: one item for each tab of the view model, the selected one in
 * the primary text colour, and the unread count on the messages tab. A tap selects the tab.
 */
@Composable
internal fun MainActivity.RootNavigation() {
    // Collection follows the activity lifecycle and pauses while the activity is not at least
    // started.
    val state by mainViewModel.stateFlow.collectAsStateWithLifecycle()
    val unreadCount by mainViewModel.unreadNotificationsCount.collectAsStateWithLifecycle()
    InitiumTheme {
        // The bar has a fixed height of 56 dp, and selectableGroup lets accessibility services
        // treat the tabs as one group of choices.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(InitiumTheme.bottomBarBackground())
                .selectableGroup(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Tabs appear in the order of the view model's tab list, and weight 1 gives each an
            // equal share of the width.
            mainViewModel.tabs.tabs.forEach { tab ->
                val selected = tab.type == state.selectedTabType
                val color = if (selected) InitiumTheme.colors.textColors.primary else InitiumTheme.colors.textColors.secondary
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .weight(1f)
                        .selectable(selected = selected, role = Role.Tab, onClick = { mainViewModel.selectTab(tab.type) }),
                ) {
                    Box {
                        Icon(painter = tabIcon(tab.type), contentDescription = null, tint = color, modifier = Modifier.size(24.dp))
                        // The badge shows only on the messages tab and only for a positive count;
                        // zero or a negative value hides it.
                        if (tab.type == MainTab.MESSAGES && unreadCount > 0) {
                            // The badge is anchored to the icon's top end and shifted 8 dp right
                            // and 4 dp up, so it overlaps the icon's corner.
                            CounterBadge(
                                modifier = Modifier.align(Alignment.TopEnd).offset(x = 8.dp, y = (-4).dp),
                                text = unreadCount.toString(),
                            )
                        }
                    }
                    // A single line keeps a long title from growing past the 56 dp bar.
                    Text(text = tab.title, color = color, fontSize = 10.sp, maxLines = 1)
                }
            }
        }
    }
}
