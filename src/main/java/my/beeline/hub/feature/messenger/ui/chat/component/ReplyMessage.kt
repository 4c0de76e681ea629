/*
 * Renders a quoted reply inside a chat bubble: a rounded accent bar on the left, then the sender's
 * name on one line above the quoted text. The isMine flag sets white for every element on the
 * user's own bubble, or theme colors otherwise. The bar and sender colors animate when that flag
 * changes.
 */
package my.beeline.hub.feature.messenger.ui.chat.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.messenger.data.model.Message
import my.beeline.hub.localization.LocalizationManager
import org.koin.compose.koinInject

@Composable
fun ReplyMessage(
    message: Message,
    isMine: Boolean,
    modifier: Modifier = Modifier,
    manager: LocalizationManager = koinInject(),
) {
    // Animated, so a change to isMine fades the bar between white and the informative color
    // instead of snapping.
    val lineColor by animateColorAsState(
        if (isMine) Color.White else InitiumTheme.colors.textColors.informative,
        label = ""
    )
    val senderColor = animateColorAsState(
        if (isMine) Color.White else InitiumTheme.colors.textColors.informative,
        label = ""
    ).value
    // Unlike the bar and the sender name, the body color switches instantly.
    val textColor = if (isMine) Color.White else InitiumTheme.colors.textColors.secondary

    // The outer 8dp start padding shifts the drawing area, the bar sits 6px into it, and the inner
    // 8dp padding keeps the text clear of the bar.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .padding(
                start = 8.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = 0.dp,
            )
            // Vertical accent bar along the left edge of the reply
            .drawBehind {
                // 6f.toDp().toPx() goes from pixels to dp and back, so x stays near 6px at any
                // density; round caps reach 3px past each end of the 6px stroke.
                drawLine(
                    color = lineColor,
                    start = Offset(6f.toDp().toPx(), 0f),
                    end = Offset(6f.toDp().toPx(), size.height),
                    strokeWidth = 6f,
                    cap = StrokeCap.Round,
                )
            }
            .padding(
                start = 8.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = 0.dp,
            ),
    ) {
        // Weight 1f gives the column all width left in the row, so a long name ellipsizes at the
        // row's end.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // A null or empty username falls back to the localized label.
            Text(
                text = if (!message.senderUsername.isNullOrEmpty()) {
                    message.senderUsername ?: ""
                } else {
                    manager.getString("messenger.chat.currentUser.text")
                },
                color = senderColor,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = InitiumTheme.typography.caption,
            )

            // No maxLines is set, so the quoted text can wrap over several lines; null text shows
            // as empty.
            Text(
                text = message.text ?: "",
                color = textColor,
                style = InitiumTheme.typography.caption,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

@Preview
@Composable
private fun ReplyPreview() {
    InitiumTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // With no senderUsername, this case shows the localized fallback label.
            ReplyMessage(
                message = Message(
                    id = "1",
                    text = ""
                ),
                isMine = true
            )

            ReplyMessage(
                message = Message(
                    id = "1",
                    senderUsername = "Username",
                    text = ""
                ),
                isMine = false
            )
        }
    }
}
