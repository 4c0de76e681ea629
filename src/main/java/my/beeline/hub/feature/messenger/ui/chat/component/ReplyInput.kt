/*
 * Shows the message being replied to above the chat input: a rounded vertical bar, the sender
 * line, the message text and a close button that calls onCancelClick. The highlighted flag drives
 * animated bar colour, sender colour and bottom spacing, and switches the text colour at once.
 * Nothing is drawn when the message or its text is null.
 */
package my.beeline.hub.feature.messenger.ui.chat.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.messenger.data.model.Message
import my.beeline.hub.localization.LocalizationManager
import org.koin.compose.koinInject

@Composable
fun ReplyInput(
    message: Message?,
    onCancelClick: () -> Unit,
    modifier: Modifier = Modifier,
    singleLine: Boolean = true,
    highlighted: Boolean = true,
    localizationManager: LocalizationManager = koinInject(),
) {
    val decorativeColor = InitiumTheme.colors.textColors.primary
    val informativeColor = InitiumTheme.colors.textColors.informative
    // Used as bottom padding outside drawBehind, so a highlighted reply gets 16dp of space below
    // it that the bar does not extend into.
    val leftBorderWidth by animateDpAsState(
        targetValue = if (highlighted) 16.dp else 0.dp,
        label = ""
    )

    val leftBorderColor by animateColorAsState(
        targetValue = if (highlighted) informativeColor else decorativeColor,
        label = ""
    )

    // Not highlighted, the sender line takes the primary background colour rather than a text
    // colour.
    val message1Color by animateColorAsState(
        targetValue = if (!highlighted) InitiumTheme.colors.backgroundColors.primary else informativeColor,
        label = ""
    )

    val message2Color = if (!highlighted) InitiumTheme.colors.textColors.primary else InitiumTheme.colors.textColors.secondary

    // A null message or null text skips the whole Row, so the composable emits nothing.
    message?.text?.let { text ->
        Row(
            modifier = modifier
                .padding(
                    start = 8.dp,
                    bottom = leftBorderWidth
                )
                .drawBehind {
                    // Width is in pixels; converting it to dp and back gives about 6px, so the
                    // bar's centre sits about one stroke width in from the left edge of the area
                    // after the first 8dp padding.
                    val strokeWidth = 6f
                    val x = strokeWidth.toDp().toPx()
                    drawLine(
                        color = leftBorderColor,
                        start = Offset(x, 0f),
                        end = Offset(x, size.height),
                        strokeWidth = strokeWidth,
                        cap = StrokeCap.Round,
                    )
                }
                .padding(start = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier.weight(1f, fill = true),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // The username shows only when isMyMessage is exactly false and senderUsername is
                // non-null; true, null or a missing name fall back to the localized current-user
                // label.
                Text(
                    text = (if (message.isMyMessage == false) message.senderUsername else null)
                        ?: localizationManager.getString("messenger.chat.currentUser.text"),
                    color = message1Color,
                    style = InitiumTheme.typography.caption,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // With singleLine false the text may wrap without limit; otherwise it is cut to
                // one line with an ellipsis.
                Text(
                    text = text,
                    color = message2Color,
                    style = InitiumTheme.typography.caption,
                    maxLines = if (singleLine) 1 else Int.MAX_VALUE,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            IconButton(onClick = onCancelClick) {
                // The tint uses the bar colour, so the icon changes colour with it.
                Icon(Icons.Rounded.Close, null, tint = leftBorderColor)
            }
        }
    }
}

/**
 * Passes a null message, so the early exit leaves the themed preview empty.
 */
@Composable
private fun ReplyPreview() {
    InitiumTheme {
        ReplyInput(message = null, onCancelClick = {})
    }
}
