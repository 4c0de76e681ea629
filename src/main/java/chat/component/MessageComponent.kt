/*
 * Renders one chat message bubble, its loading placeholder and its time and status row.
 * MessageComponent picks colours, corner shape and side from whether the message is the user's
 * own. It then stacks an optional reply preview, optional text and a MessageTimeStatus row inside
 * a bubble capped in width. Long-pressing the bubble clears focus, hides the keyboard, vibrates
 * and hands the message to the caller, while tapping the reply preview hands it to onReplyClick.
 * MessageShimmer draws a randomly sized shimmering bubble for loading states.
 */
package chat.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.dp
import kotlin.random.Random
import my.beeline.hub.designsystem.R
import my.beeline.hub.designsystem.foundation.InitiumTheme
import designsystem.icon.Icon
import my.beeline.hub.designsystem.component.shimmer.shimmer
import app.designsystem.text.Text
import my.beeline.hub.feature.messenger.data.model.Message
import my.beeline.hub.feature.messenger.data.model.MessageStatus
import timber.log.Timber

private val loremIpsumText = LoremIpsum().values.first().take(100)

@Composable
internal fun MessageComponent(
    message: Message,
    onLongClick: (Message) -> Unit,
    onReplyClick: (Message) -> Unit,
    modifier: Modifier = Modifier,
) {
    val hapticFeedback = LocalHapticFeedback.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Counts as outgoing only when isMyMessage is exactly true, so a null flag renders as an
    // incoming message.
    val outgoing = remember { message.isMyMessage == true }
    // The three colours go through animateColorAsState, so a change of target colour fades in
    // rather than switching at once.
    val backgroundColor by animateColorAsState(
        if (outgoing) InitiumTheme.colors.accent.primary.color else InitiumTheme.colors.surface.lvl1.primary.color,
        label = "",
    )
    val primaryColor by animateColorAsState(
        if (outgoing) InitiumTheme.colors.label.on.color else InitiumTheme.colors.textColors.primary,
        label = "",
    )
    val secondaryColor by animateColorAsState(
        if (outgoing) InitiumTheme.colors.label.on.color else InitiumTheme.colors.label.tretiary,
        label = "",
    )
    // The sharp 4dp corner sits at the bottom on the sender's side: bottom end for outgoing
    // bubbles and bottom start for incoming ones.
    val shape = if (outgoing) {
        RoundedCornerShape(
            topStart = 12.dp,
            topEnd = 12.dp,
            bottomEnd = 4.dp,
            bottomStart = 12.dp,
        )
    } else {
        RoundedCornerShape(
            topStart = 12.dp,
            topEnd = 12.dp,
            bottomEnd = 12.dp,
            bottomStart = 4.dp,
        )
    }

    // End arrangement pushes outgoing bubbles to the right edge of the row, and Start keeps
    // incoming ones on the left.
    Row(
        modifier = modifier,
        horizontalArrangement = if (outgoing) Arrangement.End else Arrangement.Start,
    ) {
        // Clipping before combinedClickable keeps the press ripple inside the bubble shape. The
        // empty onClick fills the required parameter, so only the long press does anything.
        Box(
            modifier = Modifier
                .clip(shape)
                .combinedClickable(
                    onLongClick = {
                        focusManager.clearFocus()
                        keyboardController?.hide()
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                        onLongClick(message)
                    },
                    onClick = {},
                )
        ) {
            // The bubble grows with its content up to 320dp wide. The background is drawn inside
            // the Box clip, so it takes the rounded shape.
            Column(
                modifier = Modifier
                    .widthIn(max = 320.dp)
                    .background(backgroundColor),
                horizontalAlignment = Alignment.Start,
            ) {
                if (message.replyMessage != null) {
                    // The reply preview's click passes the whole outer message to onReplyClick,
                    // not the quoted reply message.
                    replyMessage(
                        message.replyMessage,
                        message.isMyMessage == true,
                        Modifier
                            .clickable { onReplyClick(message) }
                            .padding(start = 6.dp, top = 8.dp, end = 12.dp, bottom = 4.dp),
                        null,
                    )
                }
                // A message with no text still shows its reply preview and time row.
                if (message.text != null) {
                    Text(
                        style = InitiumTheme.typography.body1,
                        color = primaryColor,
                        text = message.text,
                        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                    )
                }
                // Aligned to the end of the column, so the time and status sit in the bubble's
                // lower right even when the text is narrower.
                MessageTimeStatus(
                    modifier = Modifier
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                        .align(Alignment.End),
                    time = message.time,
                    color = secondaryColor,
                    isOutgoing = outgoing,
                    status = message.status,
                )
            }
        }
    }
}

@Composable
internal fun MessageShimmer(
    modifier: Modifier = Modifier,
) {
    // Random placeholder size, kept for the lifetime of the item
    val width = remember { Random.nextInt(80, 220).dp }
    // Random.nextInt excludes its upper bound, so widths fall in 80 to 219dp and heights in 40 to
    // 79dp.
    val height = remember { Random.nextInt(40, 80).dp }

    // The placeholder uses the outgoing bubble shape, with its sharp corner at the bottom end.
    Box(
        modifier = modifier
            .size(width, height)
            .shimmer(
                shape = RoundedCornerShape(
                    topStart = 12.dp,
                    topEnd = 12.dp,
                    bottomEnd = 4.dp,
                    bottomStart = 12.dp,
                ),
            )
    )
}

@Composable
internal fun MessageTimeStatus(
    time: String?,
    color: Color,
    isOutgoing: Boolean,
    status: MessageStatus?,
    modifier: Modifier = Modifier,
) {
    // Logs on every composition of this row, so recompositions show up in the log.
    Timber.d("MessageList: compose Status: $status")
    // RECEIVED maps to a double checkmark, SENDED to a single checkmark and SEND to a clock. Any
    // other status, including null, gives no icon.
    val painter = when (status) {
        MessageStatus.RECEIVED -> painterResource(R.drawable.ic_24_checkmark_double)
        MessageStatus.SENDED -> painterResource(R.drawable.ic_24_checkmark)
        MessageStatus.SEND -> painterResource(R.drawable.ic_24_clock)
        else -> null
    }

    Row(
        modifier = modifier,
    ) {
        if (time != null) {
            Text(
                text = time,
                style = InitiumTheme.typography.caption,
                color = color,
            )
        }
        // The icon appears only for outgoing messages with a mapped status. Its tint ignores the
        // color parameter, and the padding after size leaves 14dp of the 16dp box for the drawing.
        if (isOutgoing && painter != null) Icon(
            modifier = Modifier
                .size(16.dp)
                .align(Alignment.CenterVertically)
                .padding(start = 2.dp),
            painter = painter,
            contentDescription = null,
            tint = InitiumTheme.colors.label.on.color,
        )
    }
}
