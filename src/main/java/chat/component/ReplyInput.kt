/*
 * Shows a preview of the message being replied to, made of a vertical line at the start edge, the
 * sender name over the message text, and a close button that calls onCancelClick. The isAccent
 * flag switches between an accented look and a muted look. Bottom padding, line color and sender
 * color animate between the two, while the body text color switches at once. Nothing is drawn when
 * there is no message or the message has no text.
 */
package chat.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.messenger.data.model.Message
import localization.Translator
import org.koin.compose.koinInject
import theme.AppTheme
import designsystem.buttons.InitiumIconButton

@Composable
internal fun ReplyInput(
    message: Message?,
    onCancelClick: () -> Unit,
    modifier: Modifier = Modifier,
    singleLine: Boolean = true,
    isAccent: Boolean = true,
    translator: Translator = koinInject(),
) {
    // 16 dp of bottom space in the accented look and none in the muted one, animated each time
    // isAccent changes.
    val bottomPadding by animateDpAsState(if (isAccent) 16.dp else 0.dp, label = "")
    val lineColor by animateColorAsState(
        if (isAccent) InitiumTheme.colors.textColors.informative else InitiumTheme.colors.textColors.disabled,
        label = "",
    )
    val senderColor by animateColorAsState(
        if (isAccent) InitiumTheme.colors.textColors.informative else InitiumTheme.colors.textColors.disabled,
        label = "",
    )
    // Not animated, so the body text changes color in the same frame that isAccent flips, while
    // the line and sender colors fade.
    val textColor = if (isAccent) InitiumTheme.colors.textColors.primary else InitiumTheme.colors.textColors.disabled

    // Read once into a local so the null check below also makes it a non-null String for the body
    // Text.
    val text = message?.text
    if (message != null && text != null) {
        Row(
            modifier = modifier
                .padding(
                    start = 8.dp,
                    bottom = bottomPadding,
                )
                .drawBehind {
                    // vertical accent line along the start edge
                    drawLine(
                        color = lineColor,
                        start = Offset(0f, 0f),
                        end = Offset(0f, size.height),
                        strokeWidth = 2.dp.toPx(),
                    )
                }
                .padding(start = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f gives the texts the remaining width, so the close button keeps its place
            // at the end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // The username is used only when isMyMessage is exactly false; if it is true or
                // null, or the username is null, the translated current-user label is shown
                // instead.
                Text(
                    text = message.senderUsername.takeIf { message.isMyMessage == false }
                        ?: translator.translate("messenger.chat.currentUser.text"),
                    color = senderColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.body,
                )
                // With singleLine false the text may wrap without limit; otherwise it is cut to
                // one ellipsized line.
                Text(
                    text = text,
                    color = textColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (singleLine) 1 else Int.MAX_VALUE,
                    style = AppTheme.typography.body,
                )
            }
            InitiumIconButton(
                onClick = onCancelClick,
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                )
            }
        }
    }
}
