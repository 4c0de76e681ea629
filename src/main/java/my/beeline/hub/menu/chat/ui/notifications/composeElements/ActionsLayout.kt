/*
 * Draws a full-screen overlay that dims everything except a rounded cut-out around a selected
 * notification, with a row of action tiles pinned to the bottom. ActionsLayout draws
 * NotificationSpotlight first and the row on top of it. A tile tap calls onActionClick with that
 * action's type and the selected notification, and other taps reach onBackgroundClick. The
 * cut-out's bounds come from the two corner offsets in NotificationSelectionInfo, read as pixels
 * in the canvas's own space.
 */
package my.beeline.hub.menu.chat.ui.notifications.composeElements

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.messenger.api.model.notifications.ActionsType
import my.beeline.hub.feature.messenger.api.model.notifications.Notification
import my.beeline.hub.feature.messenger.api.model.notifications.NotificationAction

/**
 * Black at alpha 0xB3, which is about 70% opacity, so the content under the overlay stays faintly
 * visible.
 */
private val overlayBrush = SolidColor(Color(0xB3000000))

private val buttonBackgroundColor = Color(0xFFF1F1F4)
/**
 * Passed to padding() with one value, so it applies to all four sides of the row; that is why
 * actionLayoutHeight counts it twice, giving 16*2 + (4*2 + 48 + 20) = 108dp in total.
 */
private val rowHorizontalPadding = 16.dp
private val actionItemWidth = 100.dp
private val iconBoxSize = 48.dp
/**
 * Inside the 48dp tile this leaves 24dp on each side for the icon.
 */
private val iconPadding = 12.dp
private val iconCornerRadius = 12.dp
private val textTopPadding = 4.dp

private val spotlightCornerRadius = 12.dp
/**
 * Used only as the radius of the cut-out's bottom-left corner; the other three corners use
 * spotlightCornerRadius.
 */
private val spotlightInset = 4.dp

private val shareAction = NotificationAction(ActionsType.SHARE, "Поделиться", my.beeline.hub.menu.chat.R.drawable.ic_notifications_share)

// Total height of the actions row including its padding
val actionLayoutHeight = (rowHorizontalPadding * 2) + ((textTopPadding * 2) + iconBoxSize + 20.dp)

/**
 * Lays out one action as a fixed-width column: a clickable rounded icon tile with a single-line
 * caption below it.
 */
@Composable
fun ActionItem(action: NotificationAction, onItemClick: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.width(actionItemWidth),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(iconBoxSize)
                .background(buttonBackgroundColor, RoundedCornerShape(iconCornerRadius))
                .clip(RoundedCornerShape(iconCornerRadius))
                .clickable { onItemClick() },
            contentAlignment = Alignment.Center) {
            // Has no content description, so only the caption text below names the action.
            Image(
                painter = painterResource(action.iconResourceId),
                contentDescription = null,
                modifier = Modifier
                    .padding(iconPadding)
            )
        }

        Text(
            modifier = Modifier.padding(top = textTopPadding),
            text = action.name,
            style = InitiumTheme.typography.caption,
            textAlign = TextAlign.Center,
            maxLines = 1
        )

    }
}

/**
 * Overlay with a spotlight and a bottom action row; it holds no state, and every result goes out
 * through the two callbacks.
 */
@Composable
fun ActionsLayout(
    selectionInfo: NotificationSelectionInfo,
    actionsList: List<NotificationAction>,
    onActionClick: (ActionsType, Notification?) -> Unit,
    onBackgroundClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Taps that no action tile takes, including taps inside the spotlight cut-out and in the gaps
    // of the row, call onBackgroundClick.
    Box(
        modifier = modifier
            .fillMaxSize()
            .clickable { onBackgroundClick() },
        contentAlignment = Alignment.BottomCenter) {

        NotificationSpotlight(selectionInfo)

        // The background comes before the padding, so the padded margin is filled too;
        // SpaceBetween puts the first and last items against the padded edges.
        Row(
            modifier = Modifier
                .background(InitiumTheme.colors.backgroundColors.primary)
                .padding(rowHorizontalPadding)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            actionsList.forEach { action ->
                ActionItem(action, {
                    onActionClick(action.type, selectionInfo.notification)
                })
            }
        }
    }
}

@Composable
fun NotificationSpotlight(
    selectionInfo: NotificationSelectionInfo,
    modifier: Modifier = Modifier
) {
    Canvas(modifier = modifier.fillMaxSize()) {
        // toPx converts with the canvas's density, so the radius tracks the screen while the
        // hole's offsets stay raw pixels.
        val cornerRadius = CornerRadius(spotlightCornerRadius.toPx(), spotlightCornerRadius.toPx())

        val spotlightPath = Path().apply {
            // Rect(topLeft, bottomRight); with the preview's offsets (40,40) and (800,420) this
            // gives a 760 by 380 pixel hole.
            val rect = Rect(selectionInfo.leftTopCoordinate, selectionInfo.bottomEndCoordinate)
            val roundedHole = RoundRect(
                rect = rect,
                topLeft = cornerRadius,
                topRight = cornerRadius,
                bottomRight = cornerRadius,
                bottomLeft = CornerRadius(spotlightInset.toPx(), spotlightInset.toPx())
            )
            addRoundRect(roundedHole)
        }

        // Darken everything except the selected notification
        clipPath(spotlightPath, ClipOp.Difference) {
            // With no size given, the rect fills the whole canvas, and the Difference clip leaves
            // the rounded hole undrawn.
            drawRect(brush = overlayBrush)
        }
    }
}

@Preview
@Composable
private fun ActionItemPreview() {
    ActionItem(shareAction, {})
}

@Preview
@Composable
private fun ActionsLayoutPreview() {
    // A sample notification with hand-picked offsets, so the preview shows a visible cut-out near
    // the top left.
    val info = NotificationSelectionInfo(
        Notification(
            0L,
            "Категория рассылки",
            "\uD83D\uDD25 Новенький стильный 12345 смартфон Galaxy S21 FE всего за 17 000 тенге в месяц! Рассрочка на 3-6-12 месяцев",
            "15:32",
            "Перейти",
            null,
            null,
            "12345"
        ),
        Offset(40f, 40f),
        Offset(800f, 420f)
    )
    // Three copies of the same action show how SpaceBetween spreads the 100dp items across the
    // row.
    ActionsLayout(info, listOf(shareAction, shareAction, shareAction), { _, _ -> }, {})
}
