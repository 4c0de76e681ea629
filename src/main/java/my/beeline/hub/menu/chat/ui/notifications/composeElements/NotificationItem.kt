/*
 * Renders a chat notification as a rounded bubble with an optional image, title, message, action
 * button, unread dot and time, plus a selectable row wrapper and a loading placeholder.
 * NotificationItem wires NotificationBody in one of two ways. In selectable mode every tap on the
 * bubble or its action button goes to onCheckboxClick with the notification id. Otherwise taps go
 * to onActionClick, and a long press reports the bubble's on-screen bounds through
 * onSelectionClick. Those bounds come from a layout callback that stores them in remembered state,
 * so a long press before the first layout pass reports nothing.
 */
package my.beeline.hub.menu.chat.ui.notifications.composeElements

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconToggleButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.component.shimmer.shimmer
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.messenger.api.model.notifications.Notification
import my.beeline.hub.menu.chat.R

/**
 * Highlight behind a row only when it is both selectable and selected; in every other state the
 * row background is transparent.
 */
private val SelectedBackgroundColor = Color(0x4D4080FF)
/**
 * Fixed bubble width, also used as the shimmer placeholder width so loading and loaded rows match.
 */
private val NotificationWidth = 280.dp
private val ContentPadding = 12.dp
private val MessagePaddingTop = 8.dp
private val TimePaddingStart = 4.dp
private val CornerRadius = 12.dp
private val ImageCornerRadius = 8.dp
/**
 * Only the bottom-start corner uses this smaller radius, giving the bubble one sharper corner.
 */
private val BottomCornerRadius = 4.dp
/**
 * Image height, also reused as the shimmer placeholder height.
 */
private val ImageHeight = 140.dp

/**
 * Draws one notification bubble; selected decides whether a plain tap on the bubble calls
 * onActionClick, and both selection callbacks receive the bubble's bounds in root coordinates.
 */
@Composable
fun NotificationBody(
    notification: Notification,
    selected: Boolean = false,
    onActionClick: () -> Unit = {},
    onSelectionClick: (NotificationSelectionInfo) -> Unit = {},
    onPositioned: ((NotificationSelectionInfo) -> Unit)? = null,
) {
    // Holds the most recent bounds so the long-press handler can read them; stays null until the
    // first layout pass.
    var notificationSelectionInfo by remember { mutableStateOf<NotificationSelectionInfo?>(null) }
    val shape = RoundedCornerShape(
        topStart = CornerRadius,
        topEnd = CornerRadius,
        bottomEnd = CornerRadius,
        bottomStart = BottomCornerRadius,
    )
    val backgroundColor = InitiumTheme.colors.backgroundColors.primary
    // onGloballyPositioned comes before clip, so the reported rectangle is the full unclipped
    // bubble; it runs again after layouts that move or resize it, refreshing the state and calling
    // onPositioned each time.
    val bodyContentModifier = Modifier
            .onGloballyPositioned { layoutCoordinates ->
                val bounds = layoutCoordinates.positionInRoot()
                val topLeft = bounds
                // Bottom-right is position plus size in pixels, e.g. a bubble at (16, 400)
                // measuring 840 by 300 gives (856, 700).
                val bottomRight = Offset(
                    x = bounds.x + layoutCoordinates.size.width,
                    y = bounds.y + layoutCoordinates.size.height,
                )
                val selectionInfo = NotificationSelectionInfo(notification, topLeft, bottomRight)
                notificationSelectionInfo = selectionInfo
                onPositioned?.invoke(selectionInfo)
            }
            .clip(shape)
    // A long press forwards the stored bounds and does nothing if no layout has happened yet; a
    // plain tap acts only when the bubble is selected.
    val clickableBodyModifier = bodyContentModifier.combinedClickable(
        onLongClick = {
            notificationSelectionInfo?.let { selection ->
                onSelectionClick(selection)
            }
        },
        onClick = {
            if (selected) {
                onActionClick()
            }
        },
    )
    // The Surface uses the same shape as the clip, so its background fills exactly the clipped,
    // clickable area.
    Surface(
        modifier = clickableBodyModifier,
        shape = shape,
        color = backgroundColor,
    ) {
        // The column has a fixed width, and its height is set to the content's maximum intrinsic
        // height.
        Column(
            modifier = Modifier
                    .width(NotificationWidth)
                    .height(IntrinsicSize.Max)
                    .padding(ContentPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The image is skipped for both a null and an empty URL; otherwise Coil loads it
            // asynchronously and it is cropped to the fixed height.
            if (!notification.imageUrl.isNullOrEmpty()) {
                Image(
                    painter = rememberAsyncImagePainter(notification.imageUrl),
                    contentDescription = null,
                    modifier = Modifier
                            .height(ImageHeight)
                            .padding(bottom = ContentPadding)
                            .clip(RoundedCornerShape(ImageCornerRadius)),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop,
                )
            }
            // An empty title is dropped, while the message is always shown, even when empty.
            if (notification.title.isNotEmpty()) {
                Text(
                    text = notification.title,
                    modifier = Modifier.fillMaxWidth(),
                    style = InitiumTheme.typography.body2Medium,
                )
            }
            Text(
                text = notification.message,
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = MessagePaddingTop),
                style = InitiumTheme.typography.body2,
            )
            // The button appears only for a non-null, non-empty actionUrl, but its tap calls
            // onActionClick instead of using the URL, so in selectable mode it toggles the
            // checkbox.
            if (notification.actionUrl?.isNotEmpty() == true) {
                InitiumStandardButton(
                    text = notification.actionButtonText,
                    onClick = onActionClick,
                    modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = ContentPadding),
                )
            }
            // End-aligned footer: a red dot for unread notifications, then the time text.
            Row(
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = ContentPadding),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (!notification.isRead) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_red_dot),
                        contentDescription = null,
                    )
                }
                Text(
                    text = notification.time,
                    modifier = Modifier.padding(start = TimePaddingStart),
                    textAlign = TextAlign.End,
                    style = InitiumTheme.typography.caption,
                )
            }
        }
    }
}

/**
 * По краям paddings = 12 dp
 *
 * Отправитель вверху, текст посередине, время внизу.
 *
 * Дистанция от картинки до текста – 12 dp
 * */
@Composable
fun NotificationItem(
    notification: Notification,
    selected: Boolean = false,
    selectable: Boolean = false,
    onActionClick: () -> Unit = {},
    onSelectionClick: (NotificationSelectionInfo) -> Unit = {},
    onPositioned: ((NotificationSelectionInfo) -> Unit)? = null,
    onCheckboxClick: (Long) -> Unit = {},
) {
    // Wraps the bubble in a full-width row; in selectable mode horizontal padding drops to zero
    // because the checkbox brings its own start and end padding.
    Row(
        modifier = Modifier
                .background(if (selectable && selected) SelectedBackgroundColor else Color.Transparent)
                .padding(horizontal = if (selectable) 0.dp else 24.dp, vertical = 8.dp)
                .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
    ) {
        // The checkbox reports only the notification id; the caller owns the selected flag, so the
        // icon changes only when the caller passes a new value.
        if (selectable) {
            IconToggleButton(
                checked = selected,
                onCheckedChange = { onCheckboxClick(notification.id) },
                modifier = Modifier
                    .padding(start = 16.dp, end = 8.dp)
                    .size(24.dp),
                content = {
                    Image(
                        painter = painterResource(
                            id = if (selected) {
                                R.drawable.ic_selected_checkbox
                            } else {
                                R.drawable.ic_not_selected_checkbox
                            }
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                }
            )
        }
        // Selectable mode passes selected = true, so any tap on the bubble or its action button
        // toggles the checkbox; the long-press and position callbacks keep their no-op defaults,
        // so long-press selection is off here.
        if (selectable) {
            NotificationBody(
                notification = notification,
                selected = true,
                onActionClick = { onCheckboxClick(notification.id) },
            )
        } else {
            // Normal mode passes selected = false, so a plain tap on the bubble does nothing; only
            // the action button and a long press respond.
            NotificationBody(
                notification = notification,
                selected = false,
                onActionClick = onActionClick,
                onSelectionClick = onSelectionClick,
                onPositioned = onPositioned,
            )
        }
    }
}

/**
 * Loading placeholder with the same outer padding as a non-selectable row and the bubble's width
 * and image height, animated by the design system shimmer modifier.
 */
@Composable
fun NotificationItemShimmer(
    modifier: Modifier = Modifier,
    verticalPadding: Dp = 0.dp
) {
    Box(
        modifier = modifier
                .padding(horizontal = 24.dp, vertical = 8.dp)
                .fillMaxWidth()
    ) {
        // verticalPadding is added above and below the shimmer block, so the placeholder row grows
        // by twice that value.
        Spacer(
            modifier = Modifier
                    .padding(vertical = verticalPadding)
                    .size(NotificationWidth, ImageHeight)
                    .shimmer()
        )
    }
}


/**
 * Preview of both modes: a selected, selectable item with an action button, and a plain unread
 * item with an image.
 */
@Preview
@Composable
private fun NotificationItemPreview() {
    Column {
        val notification = Notification(
            0L,
            "Категория рассылки",
            "\uD83D\uDD25 Новенький стильный 12345 смартфон Galaxy S21 FE всего за 17 000 тенге в месяц! Рассрочка на 3-6-12 месяцев",
            "15:32",
            "Подробнее",
            actionUrl = "12345",
        )
        // selected and selectable are both true, so this row shows the highlight and a checked
        // checkbox.
        NotificationItem(notification, selected = true, selectable = true)
        Spacer(modifier = Modifier.padding(top = 8.dp))
        // Default flags give the non-selectable layout with 24 dp side padding; isRead = false
        // shows the red dot.
        NotificationItem(
            Notification(
                0L,
                "Категория рассылки",
                "\uD83D\uDD25 Новенький стильный смартфон Galaxy S21 FE всего за 17 000 тенге в месяц! Рассрочка на 3-6-12 месяцев",
                "15:32",
                "Подробнее",
                imageUrl = "https://images.example/icons/service.png",
                isRead = false,
            )
        )
    }
}

/**
 * Preview of the loading placeholder with default padding.
 */
@Preview
@Composable
private fun NotificationItemShimmerPreview() {
    NotificationItemShimmer()
}
