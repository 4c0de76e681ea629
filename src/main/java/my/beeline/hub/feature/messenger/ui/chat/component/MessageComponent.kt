/*
 * Renders one chat message as a bubble, and provides a random-size shimmer placeholder for
 * loading. MessageComponent picks colours and corner shape from whether the message is the user's
 * own. Inside a width-capped bubble it stacks an optional reply preview, optional text and a
 * time/status row. A long press hands the message to the caller, and tapping the reply preview
 * passes the replied message's id. The private MessageTimeStatus draws the time and, for own
 * messages only, an icon chosen from the delivery status.
 */
package my.beeline.hub.feature.messenger.ui.chat.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.unit.dp
import kotlin.random.Random
import my.beeline.hub.designsystem.component.shimmer.shimmer
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.messenger.R
import my.beeline.hub.feature.messenger.data.model.Message
import my.beeline.hub.feature.messenger.data.model.MessageStatus
import timber.log.Timber

/**
 * Bubble fill for the user's own messages; incoming bubbles are filled white instead.
 */
private val myMessageColor = Color(0xFF4080FF)

/**
 * Used only for the time text of incoming messages, not for their bubble fill.
 */
private val otherMessageColor = Color(0xFF706B8C)

@Composable
fun MessageComponent(
    message: Message,
    onLongClick: (Message) -> Unit,
    onReplyClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    val haptic = LocalHapticFeedback.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // A null isMyMessage counts as not mine; the value is recomputed only when a different message
    // is passed in.
    val isMyMessage = remember(message) { message.isMyMessage == true }

    val containerColor = animateColorAsState(
        targetValue = if (isMyMessage) myMessageColor else Color.White,
        label = ""
    )

    val textColor = animateColorAsState(
        targetValue = if (isMyMessage) {
            Color.White
        } else {
            // The theme's default typography colour for incoming text.
            InitiumTheme.colors.textColors.paragraph
        },
        label = ""
    )

    val timeTextColor = animateColorAsState(
        targetValue = if (isMyMessage) {
            Color.White
        } else {
            otherMessageColor
        },
        label = ""
    )

    // The bottom corner on the sender's side is 4 dp, so own bubbles taper to the right and
    // incoming ones to the left, matching the row arrangement below.
    val roundedCornerShape = if (isMyMessage) {
        RoundedCornerShape(
            topStart = 12.dp,
            topEnd = 12.dp,
            bottomStart = 12.dp,
            bottomEnd = 4.dp
        )
    } else {
        RoundedCornerShape(
            topStart = 12.dp,
            topEnd = 12.dp,
            bottomStart = 4.dp,
            bottomEnd = 12.dp
        )
    }

    Row(
        modifier = modifier,
        horizontalArrangement = if (isMyMessage) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Clipping on the Box confines the combinedClickable press ripple and the Column
        // background to the bubble shape. A long press first clears focus and hides the soft
        // keyboard, then plays haptic feedback, then reports the message. A plain tap does nothing
        // through the EmptyClickAction object, which is the same onClick instance on every
        // recomposition.
        Box(
            modifier = Modifier
                .clip(roundedCornerShape)
                .combinedClickable(
                    onLongClick = {
                        focusManager.clearFocus()
                        keyboardController?.hide()
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        onLongClick(message)
                    },
                    onClick = EmptyClickAction
                )
        ) {
            // Bubbles grow with their content up to 320 dp wide.
            Column(
                modifier = Modifier
                    .widthIn(max = 320.dp)
                    .background(containerColor.value),
                verticalArrangement = Arrangement.Top
            ) {
                if (message.replyMessage != null) {
                    // IntrinsicSize.Min keeps the preview only as wide as its content needs.
                    // Tapping it sends the replied message's id, not this message's.
                    ReplyMessage(
                        message = message.replyMessage,
                        isMine = message.isMyMessage == true,
                        modifier = Modifier
                            .width(IntrinsicSize.Min)
                            .clickable { onReplyClick(message.replyMessage.id) }
                            .padding(
                                start = 6.dp,
                                top = 8.dp,
                                end = 12.dp,
                                bottom = 4.dp
                            )
                    )
                }
                // Messages without text show only the reply preview, if any, and the time row.
                if (message.text != null) {
                    Text(
                        text = message.text,
                        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                        color = textColor.value,
                        style = InitiumTheme.typography.subtitle2Medium
                    )
                }
                // Always composed and pinned to the bubble's end edge, even when time and status
                // are both null.
                MessageTimeStatus(
                    time = message.time,
                    color = timeTextColor.value,
                    isMine = isMyMessage,
                    status = message.status,
                    modifier = Modifier
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                        .align(Alignment.End)
                )
            }
        }
    }
}

@Composable
fun MessageShimmer(modifier: Modifier = Modifier) {
    // remember keeps the random size for as long as this placeholder stays in composition, so it
    // does not jump on recomposition. The upper bound is exclusive, so widths run from 80 to 219
    // dp and heights from 40 to 79 dp.
    val width = remember { Random.nextInt(80, 220).dp }
    val height = remember { Random.nextInt(40, 80).dp }

    // Uses the same corner shape as an own-message bubble.
    Spacer(
        modifier = modifier
            .size(
                width = width,
                height = height
            )
            .shimmer(
                shape = RoundedCornerShape(
                    topStart = 12.dp,
                    topEnd = 12.dp,
                    bottomStart = 12.dp,
                    bottomEnd = 4.dp
                )
            )

    )
}

@Composable
private fun MessageTimeStatus(
    time: String?,
    color: Color,
    isMine: Boolean,
    status: MessageStatus?,
    modifier: Modifier = Modifier
) {
    // Writes a debug log line on every composition of this row.
    Timber.d("MessageList: compose Status: $status")
    // Any other status, including null, yields no icon.
    val painter = when (status) {
        MessageStatus.SENDED -> painterResource(id = R.drawable.ic_sended)
        MessageStatus.RECEIVED -> painterResource(id = R.drawable.ic_received)
        MessageStatus.SEND -> painterResource(id = R.drawable.ic_timer)
        else -> null
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        if (time != null) {
            Text(
                text = time,
                color = color,
                style = InitiumTheme.typography.caption
            )
        }

        // Incoming messages never show a status icon. The 2 dp start padding is applied after the
        // 16 dp size, so the icon is drawn in a 14 by 16 dp area.
        if (isMine) {
            painter?.let {
                Icon(
                    painter = it,
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .align(Alignment.CenterVertically)
                        .padding(start = 2.dp),
                    tint = InitiumTheme.colors.textColors.onColor
                )
            }
        }
    }
}
