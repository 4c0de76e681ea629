/*
 * Shows a list of notifications as a horizontally swipeable pager, one page per notification, each
 * filling the width and forwarding its two nullable string arguments to the shared onClick. The
 * pager's current page feeds a dot indicator shown under it.
 */
package ui.dashboard.components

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
import app.dashboard.NotificationList

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DashboardNotificationSection(
    onClick: (String?, String?) -> Unit,
    list: NotificationList,
    modifier: Modifier = Modifier,
) {
    // The page count is a lambda, so the pager reads the list size again when it changes. An empty
    // list gives zero pages.
    val pagerState = rememberPagerState(pageCount = { list.notifications.size })
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HorizontalPager(
            state = pagerState,
            pageSpacing = 16.dp,
        ) { page ->
            Notification(
                notification = list.notifications[page],
                onClick = onClick,
                modifier = Modifier.fillMaxWidth()
            )
        }
        // Dots appear only for two or more notifications. With one or none there is nothing to
        // swipe, so no indicator is drawn.
        if (list.notifications.size > 1) DotIndicator(
            count = list.notifications.size,
            selected = pagerState.currentPage,
        )
    }
}
