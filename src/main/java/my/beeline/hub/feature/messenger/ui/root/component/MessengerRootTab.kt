/*
 * Renders one tab of the messenger root tab row by wrapping InitiumTab with a Text label. Under
 * the label it draws, through drawBehind, a callback built by ActionClickWrapper from hasBadge and
 * the theme's negative text color. A preview shows a selected tab without a badge next to an
 * unselected tab with one.
 */
package my.beeline.hub.feature.messenger.ui.root.component

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import designsystem.tabs.InitiumTab
import designsystem.tabs.InitiumTabRow
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
fun MessengerRootTab(
    text: String,
    hasBadge: Boolean,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val color = InitiumTheme.colors.textColors.negative

    InitiumTab(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        text = {
            Text(
                text = text,
                modifier = Modifier
                    .drawBehind(
                        onDraw = remember(hasBadge, color) {
                            ActionClickWrapper(hasBadge, color)
                        }
                    ),
                style = InitiumTheme.typography.subtitle2Medium,
            )
        },
    )
}

/**
 * Preview of two tabs in an InitiumTabRow with index 0 selected.
 */
@Composable
private fun RootTabPreview() {
    InitiumTheme {
        InitiumTabRow(selectedTabIndex = 0) {
            MessengerRootTab(text = "Chats", hasBadge = false, selected = true, onClick = {})
            MessengerRootTab(text = "Notifications", hasBadge = true, selected = false, onClick = {})
        }
    }
}
