/*
 * Draws the chat composer: a reply preview that slides in above a multi-line text field, and a
 * round send icon. The draft text lives only in this composable's remembered state;
 * ChatComponent.State supplies just the message being replied to. The keyboard action and a tap on
 * the icon follow the same path: onSend gets the draft and the reply message id (or null when
 * there is no reply), and then the field is cleared. Tapping the preview reports its id through
 * onReplyClick, and onCancelReply is handed unchanged to ReplyInput.
 */
package my.beeline.hub.feature.messenger.ui.chat.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.textfields.InitiumTextField
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.designsystem.foundation.yellowAccentColor
import my.beeline.hub.feature.messenger.R
import my.beeline.hub.feature.messenger.ui.chat.di.ChatComponent

@Composable
internal fun MessageInput(
    state: ChatComponent.State,
    onCancelReply: () -> Unit,
    onReplyClick: (String) -> Unit,
    onSend: (String, String?) -> Unit,
    modifier: Modifier = Modifier
) {
    // Held with remember, not rememberSaveable, so the draft survives recomposition but is lost
    // when the composable leaves the composition or the activity is recreated.
    var text by remember { mutableStateOf("") }

    // The send icon's opacity is 0.5 while the field is empty and 1 once it holds any character,
    // animated between the two with the default spec.
    val alpha by animateFloatAsState(
        targetValue = if (text.isEmpty()) 0.5f else 1f,
        label = ""
    )

    Row(
        modifier = modifier
            .background(Color.White)
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.Top
        ) {
            // The preview is shown exactly while replyMessage is non-null. It enters and leaves
            // over 300 ms, with offsets computed from its measured size.
            AnimatedVisibility(
                visible = state.replyMessage != null,
                enter = slideIn(tween(300), SlideInOffset),
                exit = slideOut(tween(300), SlideOutOffset)
            ) {
                ReplyInput(
                    state.replyMessage,
                    onCancelReply,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { state.replyMessage?.let { onReplyClick(it.id) } },
                )
            }
            Row(
                horizontalArrangement = Arrangement.Start
            ) {
                InitiumTextField(
                    value = text,
                    onValueChange = {
                        text = it
                    },
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 8.dp)
                        .wrapContentHeight(),
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Sentences,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Send
                    ),
                    keyboardActions = KeyboardActions(
                        onAny = {
                            onSend(text, state.replyMessage?.id)
                            text = ""
                        }
                    ),
                    singleLine = false,
                    maxLines = 5,
                    shape = RoundedCornerShape(12.dp),
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = InitiumTheme.colors.textColors.primary,
                        backgroundColor = InitiumTheme.colors.backgroundColors.primary,
                        cursorColor = yellowAccentColor,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        errorIndicatorColor = Color.Transparent,
                    ),
                )

                Image(
                    painter = painterResource(R.drawable.ic_send_messages),
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .alpha(alpha)
                        .align(Alignment.CenterVertically)
                        .clickable {
                            // This is the same send path as the keyboard action. An empty field
                            // sends an empty string, and this composable never clears replyMessage
                            // itself.
                            onSend(text, state.replyMessage?.id)
                            text = ""
                        }
                )
            }
        }
    }
}
