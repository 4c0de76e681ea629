/*
 * Renders an overlay of actions for a selected notification. ActionsLayout fills the screen with a
 * tap-catching box, draws the spotlight canvas for the selection, and lays out one ActionItem per
 * action in a bottom row. A tap on an icon calls onActionClick with that action and the same
 * selectionInfo. A tap elsewhere reaches onBackgroundClick. The top-level dimensions are shared
 * between items and the ActionsLayoutHeight sum.
 */
@file:JvmName("ActionsLayoutKt")

package chat.notifications.ui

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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import app.notifications2.NotificationAction

/**
 * Black in ARGB with alpha 0xB3, about 70% opacity.
 */
val ScrimBrush = SolidColor(Color(0xB3000000))
val IconBackgroundColor = Color(0xFFF1F1F4)

val LayoutPadding = 16.dp
val ActionItemWidth = 100.dp
val IconBoxSize = 48.dp
val IconPadding = 12.dp
/**
 * These aliases tie values together: corner radius equals icon padding (12.dp), and action spacing
 * equals text padding (4.dp).
 */
val IconCornerRadius = IconPadding
val TextTopPadding = 4.dp
val ActionCornerRadius = IconCornerRadius
/**
 * With these values, ActionsLayoutHeight works out to 16*2 + (4*2 + 48 + 20) = 108.dp.
 */
val ActionTextSpacing = TextTopPadding

// Total height of the actions row: outer padding, icon box, text spacing and text line
val ActionsLayoutHeight = LayoutPadding * 2 + (ActionTextSpacing * 2 + IconBoxSize + 20.dp)

/**
 * A fixed 100.dp column holding the icon and its label. Only the icon box responds to taps, not
 * the label.
 */
@Composable
fun ActionItem(
    action: NotificationAction,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.width(ActionItemWidth),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Background is drawn with its own shape, then clip bounds the clickable ripple to the
        // same rounded corners; moving clip after clickable would leave a square ripple.
        Box(
            modifier = Modifier
                .size(IconBoxSize)
                .background(IconBackgroundColor, RoundedCornerShape(IconCornerRadius))
                .clip(RoundedCornerShape(IconCornerRadius))
                .clickable { onItemClick() },
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(action.iconResourceId),
                contentDescription = null,
                modifier = Modifier.padding(IconPadding)
            )
        }
        // One line only; a long name is cut off at the 100.dp item width.
        Text(
            text = action.name,
            modifier = Modifier.padding(top = TextTopPadding),
            style = InitiumTheme.typography.caption,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}

@Composable
fun ActionsLayout(
    selectionInfo: NotificationSelectionInfo,
    actionsList: List<NotificationAction>,
    onActionClick: (NotificationAction, NotificationSelectionInfo) -> Unit,
    onBackgroundClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The catch-all clickable sits on the parent; icon boxes handle their own taps first, so those
    // taps don't also trigger onBackgroundClick.
    Box(
        modifier = modifier
            .fillMaxSize()
            .clickable { onBackgroundClick() },
        contentAlignment = Alignment.BottomCenter
    ) {
        // Drawn first so the action row paints over it.
        NotificationSpotlight(selectionInfo = selectionInfo)
        // Background comes before padding, so the surface colour also fills the 16.dp padding.
        Row(
            modifier = Modifier
                .background(
                    color = InitiumTheme.colors.surface.lvl1.lvl1.color,
                    shape = RectangleShape
                )
                .padding(LayoutPadding)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            for (action in actionsList) {
                // Each lambda captures its own action plus the shared selectionInfo.
                ActionItem(
                    action = action,
                    onItemClick = { onActionClick(action, selectionInfo) }
                )
            }
        }
    }
}

@Composable
fun NotificationSpotlight(selectionInfo: NotificationSelectionInfo, modifier: Modifier = Modifier) {
    Canvas(modifier = modifier.fillMaxSize()) {
        // The whole canvas is painted by drawSpotlight for the current selection.
        drawSpotlight(selectionInfo)
    }
}
