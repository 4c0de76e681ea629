/*
 * Renders the chat composer, a reply banner that slides in while the chat state holds a reply
 * message, above a text field and a round send icon. The typed text lives in local remembered
 * state rather than in the chat state, so it leaves this composable only through onSend. Both the
 * keyboard action and the icon click call onSend with the chat state and the current text, then
 * clear the field.
 */
package chat.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.designsystem.textfield.TextFieldDefaults
import app.designsystem.textfield.textField
import app.messenger.chat.ChatContract
import my.beeline.hub.designsystem.icons.PaperPlaneHorisontalFilled
import my.beeline.hub.feature.messenger.data.model.Message
import theme.AppTheme
import designsystem.icon.Icon as IconKt

@Composable
fun MessageInput(
    state: ChatContract.ChatState,
    onCancelReply: () -> Unit,
    onReplyClick: (Message) -> Unit,
    onSend: (ChatContract.ChatState, String) -> Unit,
    modifier: Modifier
) {
    // remember keeps the text across recompositions, but it is lost once this composable leaves
    // the composition.
    val textState = remember { mutableStateOf("") }
    // Reading through the delegate subscribes this composable to the text, so each keystroke
    // recomposes it and retargets the send icon's alpha.
    val text by textState

    // The send button is dimmed while the input is empty
    val alpha by animateFloatAsState(
        targetValue = if (text.isEmpty()) 0.5f else 1f
    )
    // The background is applied before the padding, so the 8 dp inset around the content is also
    // filled with the lvl1 colour.
    Row(
        modifier =
            modifier
                .background(color = AppTheme.colors.surface.on.defaultColor.lvl1)
                .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Stacks the reply banner above the input row, so the row is pushed down while the banner
        // is shown.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The offset lambda returns (0, full height), so over 300 ms the banner enters from
            // one of its own heights below its resting place and leaves the same way.
            AnimatedVisibility(
                visible = state.replyMessage != null,
                enter = slideIn(
                    animationSpec = tween(300)
                ) { IntOffset(0, it.height) },
                exit = slideOut(
                    animationSpec = tween(300)
                ) { IntOffset(0, it.height) }
            ) {
                // Receives the whole chat state and both reply callbacks unchanged.
                AddAccountClickListener(
                    state, onReplyClick, onCancelReply
                )
            }
            // Top alignment keeps a multi-line field anchored to the top, while the icon centres
            // itself through its own align modifier.
            Row(
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives the field all the width the 40 dp icon leaves free, and the
                // field grows to at most 5 lines; the keyboard shows a Send key, but onAny routes
                // every IME action to the same send-then-clear pair that the icon runs.
                textField(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 8.dp)
                        .wrapContentHeight(),
                    value = text,
                    onValueChange = { textState.value = it },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Send
                    ),
                    keyboardActions = KeyboardActions(onAny = {
                        onSend(state, text)
                        textState.value = ""
                    }),
                    maxLines = 5,
                    shape = RoundedCornerShape(12),
                    colors = TextFieldDefaults.colors(containerColor = AppTheme.colors.surface.on.defaultColor.lvl2)
                )
                // Modifier order matters: clip precedes the circular background, and clickable
                // comes after the 8 dp padding, so inside the 40 dp circle only the inner 24 dp
                // area responds to taps.
                IconKt(
                    painter = PaperPlaneHorisontalFilled,
                    contentDescription = null,
                    modifier =
                        Modifier
                            .size(40.dp)
                            .clip(CircleShape)
                            .alpha(alpha)
                            .align(Alignment.CenterVertically)
                            .background(color = AppTheme.colors.accent, shape = CircleShape)
                            .padding(8.dp)
                            .clickable {
                                // text is read when the click happens, so onSend gets what is
                                // currently typed.
                                onSend(state, text)
                                // Clearing after the send makes the empty-text alpha of 0.5 apply
                                // again.
                                textState.value = ""
                            },
                    tint = AppTheme.colors.primary
                )
            }
        }
    }
}
