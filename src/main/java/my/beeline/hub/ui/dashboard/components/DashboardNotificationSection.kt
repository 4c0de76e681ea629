/*
 * Shows the notifications in a NotificationList as swipeable pages, with a dot indicator
 * underneath when there is more than one. Each page's Notification passes its two-string onClick
 * straight through to the caller.
 */
package my.beeline.hub.ui.dashboard.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.dashboard.domain.NotificationList

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun DashboardNotificationSection(
    onClick: (String, String) -> Unit,
    list: NotificationList,
    modifier: Modifier = Modifier
) {
    // The page count is read through a lambda, so the pager picks up a change in list size without
    // needing a new state. An empty list gives zero pages.
    val state = rememberPagerState { list.value.size }

    Column(
        modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        HorizontalPager(state, pageSpacing = 16.dp) { position ->
            Notification(
                notification = list.value[position],
                onClick = onClick,
                modifier = Modifier.fillMaxWidth()
            )
        }
        // A single page gets no dots. targetPage follows the page a swipe is heading to, so the
        // highlighted dot moves before the scroll settles.
        if (list.value.size > 1) {
            DotIndicator(
                count = list.value.size,
                selectedIndex = state.targetPage
            )
        }
    }
}

@Composable
private fun DashboardNotificationSectionPreview() {
    InitiumTheme {
        // With an empty list, the preview renders an empty pager and no indicator.
        DashboardNotificationSection(
            onClick = { _, _ -> },
            list = NotificationList(emptyList())
        )
    }
}
