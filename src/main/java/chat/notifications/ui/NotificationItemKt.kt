/*
 * Renders one notification as a chat-style bubble card, plus a selection-mode wrapper and a
 * loading placeholder of matching size. NotificationItem picks a mode: in normal mode a tap goes
 * to onClick, a long press reports the bubble's position through onSelect, and each positioning
 * pass reports through onDismiss. In selection mode the checkbox and a body tap both call onAction
 * with the notification. NotificationBody stores the bubble's layout coordinates in local state on
 * every positioning callback, and the long-press handler reads that state. So a long press does
 * nothing until the first layout has happened.
 */
@file:JvmName("NotificationItemKt")

package chat.notifications.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.controls.InitiumCheckbox
import my.beeline.hub.designsystem.foundation.InitiumTheme
import app.designsystem.text.Text
import app.dashboard.Notification2
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import app.ui.surface.InitiumSurface
import coil.compose.rememberAsyncImagePainter
import my.beeline.hub.designsystem.component.shimmer.shimmer
import theme.AppTheme

/**
 * Semi-transparent tint, used only for an item that is both in selection mode and checked.
 */
private val selectedBackgroundColor = Color(0x4D4080FF)

/**
 * Sizes in dp. The card is 280 wide, and the image area and shimmer block are 140 tall. The radii
 * reuse the paddings: bubble corners 12, image corners 8, the small bottom-start corner 4.
 */
private const val shimmerWidth = 280f
private const val shimmerHeight = 140f
private const val outerPadding = 12f
private const val spacing = 8f
private const val smallSpacing = 4f
private const val cornerRadius = outerPadding
private const val imageCornerRadius = spacing
private const val smallCornerRadius = smallSpacing

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun NotificationBody(
    notification: Notification2,
    enabled: Boolean,
    onClick: () -> Unit,
    onSelect: (NotificationSelectionInfo) -> Unit = {},
    onDismiss: ((NotificationSelectionInfo) -> Unit)? = null,
) {
    // Stays null until the first onGloballyPositioned callback fills it.
    var selectionInfo by remember { mutableStateOf<NotificationSelectionInfo?>(null) }
    // Bubble shape: the bottom-start corner is smaller than the others
    val customShape = RoundedCornerShape(
        cornerRadius.dp,
        cornerRadius.dp,
        cornerRadius.dp,
        smallCornerRadius.dp
    )
    // Remembers where the bubble is laid out so a long press can report it
    val onPositioned: (LayoutCoordinates) -> Unit = remember(notification, onDismiss) {
        { coordinates ->
            val info = NotificationSelectionInfo(notification, coordinates)
            // Replaced on every positioning pass, so a later long press reports the most recent
            // coordinates.
            selectionInfo = info
            // Called with each new position, not only once, whenever a callback was passed.
            onDismiss?.invoke(info)
        }
    }
    // Keyed only on onSelect, but it reads the state when the click happens, so it sees
    // coordinates stored after the lambda was created.
    val onLongClick: () -> Unit = remember(onSelect) {
        { selectionInfo?.let { onSelect(it) } }
    }
    val onBodyClick: () -> Unit = remember(enabled, onClick) {
        { onClick() }
    }
    // The clip comes before combinedClickable, so the press indication is drawn inside the bubble
    // shape rather than its bounding rectangle.
    InitiumSurface(
        modifier = Modifier
            .onGloballyPositioned(onPositioned)
            .clip(customShape)
            .combinedClickable(
                onLongClick = onLongClick,
                onClick = onBodyClick,
            ),
        shape = customShape,
        color = InitiumTheme.colors.surface.lvl1.primary.color,
    ) {
        // The fixed 280 dp width matches NotificationItemShimmer, so the placeholder and the
        // loaded card line up.
        Column(
            modifier = Modifier
                .width(shimmerWidth.dp)
                .height(IntrinsicSize.Max)
                .padding(outerPadding.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Shown only for a non-null, non-empty URL. The padding comes before the clip: with a
            // height of 140 and a bottom padding of 12, the drawn image is 128 dp tall with 8 dp
            // rounded corners.
            if (!notification.imageUrl.isNullOrEmpty()) {
                Image(
                    painter = rememberAsyncImagePainter(notification.imageUrl),
                    contentDescription = null,
                    modifier = Modifier
                        .height(shimmerHeight.dp)
                        .padding(bottom = outerPadding.dp)
                        .clip(RoundedCornerShape(imageCornerRadius.dp)),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop,
                    colorFilter = null,
                )
            }
            // The message is drawn above the title and skipped when empty. The title is always
            // drawn, with an 8 dp gap above it.
            if (notification.message.isNotEmpty()) {
                Text(
                    notification.message,
                    modifier = Modifier
                        .fillMaxWidth(),
                    style = InitiumTheme.typography.body2Medium,
                )
            }

            Text(
                text = notification.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacing.dp),
                style = AppTheme.current.body1,
            )
            // The button appears only when actionUrl is non-empty, but pressing it calls the same
            // onClick as tapping the body.
            if (!notification.actionUrl.isNullOrEmpty()) {
                InitiumStandardButton(
                    text = notification.actionButtonText,
                    onClick = remember(onClick) { onClick },
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(top = outerPadding.dp),
                )
            }
            // Right-aligned footer: the optional unread marker, then the date with a 4 dp gap
            // before it.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = outerPadding.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Drawn only while the notification is unread.
                if (!notification.isRead) {
                    // Unread marker
                    Image(
                        painter = painterResource(id = 2131231970),
                        contentDescription = null,
                    )
                }
                Text(
                    modifier =
                        Modifier
                            .padding(start = smallSpacing.dp),
                    text = notification.date,
                    style = AppTheme.current.caption,
                    textAlign = TextAlign.End,
                )
            }
        }
    }
}

/**
 * selected puts the whole item in selection mode, and checked marks this item as chosen within it.
 */
@Composable
fun NotificationItem(
    notification: Notification2,
    checked: Boolean,
    selected: Boolean,
    onClick: () -> Unit,
    onSelect: (NotificationSelectionInfo) -> Unit,
    onDismiss: (NotificationSelectionInfo) -> Unit,
    onAction: (Notification2) -> Unit,
) {
    // The tint needs both flags. For example, selected=true with checked=false gives a transparent
    // background.
    val backgroundColor =
        if (selected && checked) {
            selectedBackgroundColor
        } else {
            Color.Transparent
        }
    // Applied before padding, so the tint fills the whole row, padding included.
    val backgroundModifier = Modifier.background(backgroundColor, RectangleShape)

    // Horizontal padding drops from 24 to 0 in selection mode, because the checkbox then supplies
    // its own 16 dp start padding. Bottom alignment keeps the checkbox level with the bottom of
    // the bubble.
    Row(
        modifier =
            backgroundModifier
                .padding(
                    horizontal = if (selected) 0.dp else 24.dp,
                    vertical = 8.dp,
                )
                .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
    ) {
        if (selected) {
            // The new checked value is ignored, and toggling is left entirely to onAction with
            // this notification.
            InitiumCheckbox(
                checked = checked,
                onCheckedChange = remember(onAction, notification) {
                    { _: Boolean -> onAction(notification) }
                },
                modifier =
                    Modifier
                        .padding(start = 16.dp, end = 8.dp),
                shape = CircleShape,
                size = 24.dp,
            )
        }

        if (selected) {
            // In selection mode onSelect keeps its no-op default and onDismiss stays null. A long
            // press therefore does nothing and no position is reported, while a tap toggles
            // through onAction.
            NotificationBody(
                notification = notification,
                enabled = true,
                onClick = remember(onAction, notification) {
                    { onAction(notification) }
                },
            )
        } else {
            // In normal mode all three callbacks are forwarded unchanged.
            NotificationBody(
                enabled = false,
                notification = notification,
                onClick = onClick,
                onSelect = onSelect,
                onDismiss = onDismiss,
            )
        }
    }
}

@Composable
fun NotificationItemShimmer(
    modifier: Modifier = Modifier,
    verticalPadding: Float = 0f,
) {
    Box(
        modifier =
            modifier
                .padding(horizontal = 24.dp, vertical = 8.dp)
                .fillMaxWidth(),
    ) {
        Spacer(
            modifier =
                Modifier
                    .padding(vertical = verticalPadding.dp)
                    .size(shimmerWidth.dp, shimmerHeight.dp)
                    .shimmer(),
        )
    }
}
