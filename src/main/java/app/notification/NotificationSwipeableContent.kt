/*
 * Renders the plan component's sticky notifications as a horizontal pager of gradient banners with
 * dot indicators, and reports list changes and the page being viewed back to the component.
 * NotificationSwipeableContent collects component.state and passes each new state's notification
 * list to onNotificationsChanged. For a non-empty list it creates the pager and reports the item
 * on the current page through onNotificationShown. Each page holding a StickyNotificationModel is
 * drawn by StickyNotification, while NotificationOtherItem draws similar content on a solid
 * background and is not used within this file. Both banners pass their button's action and the
 * notification to the caller's onClick.
 */
package app.notification

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.colors.StickyNotification.StickyNotificationModel
import app.designsystem.icons.ExclamationMarkCircleFilledIcon
import app.designsystem.text.Text
import app.detailing.component.PlanComponent
import designsystem.icon.Icon
import theme.AppTheme
import ui.dashboard.components.DotIndicator

/**
 * Displays swipeable sticky notifications.
 * Shows notifications using a pager with dot indicators.
 */
@Composable
fun NotificationSwipeableContent(
    component: PlanComponent,
    onClick: (ClickAction, StickyNotificationModel) -> Unit,
    modifier: Modifier = Modifier
) {
    // collectAsState turns component.state into Compose state, so each new value recomposes this
    // function.
    val viewModelState by component.state.collectAsState()
    val notifications = viewModelState.stickyNotifications

    // Keyed on the whole state value, so onNotificationsChanged runs again after any state change,
    // not only a new notification list, and a still-running call for the previous key is
    // cancelled.
    LaunchedEffect(viewModelState) {
        component.onNotificationsChanged(notifications)
    }

    // Null or empty lists render nothing, which also keeps the pager and the indexing below from
    // ever seeing zero pages.
    if (!notifications.isNullOrEmpty()) {
        // The page count is read through a lambda from the current list, so three notifications
        // give pages 0 to 2.
        val pageState = rememberPagerState(
            pageCount = { notifications.size }
        )

        // Runs on first display for page 0 and again each time currentPage changes, reporting the
        // notification at that index; a change of the list alone does not rerun it.
        LaunchedEffect(pageState.currentPage) {
            component.onNotificationShown(notifications[pageState.currentPage])
        }

        Box(
            modifier = modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            HorizontalPager(
                state = pageState
            ) { page ->
                val notification = notifications[page]
                // Items that are not StickyNotificationModel leave their page empty, but still
                // count toward the page count and the dots.
                if (notification is StickyNotificationModel) {
                    StickyNotification(
                        onClick = onClick,
                        notification = notification,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }

            // Dots appear only for two or more notifications; with three, three dots are drawn,
            // and the one at currentPage is fully white while the others are at half alpha.
            if (notifications.size > 1) {
                DotIndicator(
                    numDots = notifications.size,
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(
                            start = 58.dp,
                            bottom = 16.dp
                        ),
                    selectedIndex = pageState.currentPage,
                    selectedColor = Color.White,
                    deselectedColor = Color.White.copy(alpha = 0.5f),
                    horizontalSpacing = 16.dp
                )
            }
        }
    }
}

/**
 * Sticky notification with a gradient background, an icon, an optional text and an optional button.
 */
@Composable
fun StickyNotification(
    onClick: (ClickAction, StickyNotificationModel) -> Unit,
    notification: StickyNotificationModel,
    modifier: Modifier
) {
    // The gradient runs through the notification's colors from left to right, behind 16 dp of
    // padding.
    Column(
        modifier = modifier
            .background(brush = Brush.horizontalGradient(notification.colors))
            .padding(16.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both types map to the same icon; because the when is used as a value it must cover
            // every Type, so a new type needs its own branch here.
            val icon = when (notification.type) {
                StickyNotificationModel.Type.Warning -> ExclamationMarkCircleFilledIcon()
                StickyNotificationModel.Type.Info -> ExclamationMarkCircleFilledIcon()
            }
            Icon(
                contentDescription = null,
                icon = icon,
                tint = AppTheme.colors.label.on.color
            )
            // Empty text is skipped entirely; when present, weight 1f lets it take the width left
            // after the icon and button, and it ends in an ellipsis after three lines.
            if (notification.text.isNotEmpty()) {
                Text(
                    text = notification.text,
                    modifier = Modifier.weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = AppTheme.typography.bodyMedium.copy(
                        color = AppTheme.colors.label.on.color
                    )
                )
            }
            // The button is drawn only when the notification has one; clip comes before clickable
            // so the press ripple follows the rounded shape, and the border comes before the
            // padding so the 12 by 8 dp inset sits inside the outline.
            notification.button?.let { button ->
                val shape = AppTheme.shapes.medium
                Box(
                    modifier = Modifier
                        .clip(AppTheme.shapes.medium)
                        .clickable {
                            // On click the caller receives the button's action together with the
                            // whole notification.
                            notification.button?.let { onClick(it.action, notification) }
                        }
                        .border(
                            border = BorderStroke(1.dp, AppTheme.colors.label.on.color),
                            shape = shape
                        )
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = button.text,
                        color = AppTheme.colors.label.on.color,
                        style = AppTheme.typography.labelMedium
                    )
                }
            }
        }
    }
}

/**
 * Notification on a solid background taken from the first of its colors.
 */
@Composable
fun NotificationOtherItem(
    onClick: (ClickAction, StickyNotificationModel) -> Unit,
    notification: StickyNotificationModel,
    modifier: Modifier
) {
    // colors.first() throws NoSuchElementException on an empty list, so this item needs at least
    // one color.
    Column(
        modifier = modifier
            .background(color = notification.colors.first(), shape = RectangleShape)
            .padding(16.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val icon = when (notification.type) {
                StickyNotificationModel.Type.Warning -> ExclamationMarkCircleFilledIcon()
                StickyNotificationModel.Type.Info -> ExclamationMarkCircleFilledIcon()
            }
            // Unlike in StickyNotification, the icon here is fixed at 24 dp.
            Icon(
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                icon = icon,
                tint = AppTheme.colors.label.on.color
            )
            // Text is always laid out here, even when empty, and takes the remaining width of the
            // row.
            Text(
                text = notification.text,
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.label.on.color,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = AppTheme.typography.bodyMedium
            )
            // The optional button has a filled background instead of a border; the first clip
            // bounds that background to the medium shape and the second bounds the click ripple.
            notification.button?.let { button ->
                Box(
                    modifier = Modifier
                        .clip(AppTheme.shapes.medium)
                        .background(
                            color = AppTheme.colors.background.onColor.primary,
                            shape = RectangleShape
                        )
                        .clip(AppTheme.shapes.medium)
                        .clickable {
                            notification.button?.let { onClick(it.action, notification) }
                        }
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The label uses the secondary onColor, paired with the primary onColor
                    // background set above.
                    Text(
                        text = button.text,
                        color = AppTheme.colors.label.onColor.secondary,
                        style = AppTheme.typography.labelMedium
                    )
                }
            }
        }
    }
}
