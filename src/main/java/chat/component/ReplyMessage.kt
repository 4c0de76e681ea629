/*
 * Renders a compact preview of a replied-to message: a thin coloured bar on the left, then the
 * sender name above the message text, both trimmed to fit. Every colour depends on isOutgoing.
 * Outgoing previews use the on-colour label throughout, while incoming ones use the informative
 * colour for the bar and name and the paragraph colour for the body. The Translator is injected
 * through Koin by default and only supplies the fallback sender label.
 */
package chat.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import my.beeline.hub.feature.messenger.data.model.Message
import app.designsystem.text.Text
import localization.Translator
import org.koin.compose.koinInject
import theme.LocalAppColors
import theme.AppTheme

@Composable
fun replyMessage(message: Message, isOutgoing: Boolean, modifier: Modifier, actions: Translator = koinInject()) {
    // Bar colour fades when isOutgoing changes; senderColorAlt computes the same target on its own
    // and colours the sender name instead.
    val senderColor = animateColorAsState(
        if (isOutgoing) LocalAppColors.current.label.on.color
        else LocalAppColors.current.label.informative,
        label = ""
    )
    val senderColorAlt = animateColorAsState(
        if (isOutgoing) LocalAppColors.current.label.on.color
        else LocalAppColors.current.label.informative,
        label = ""
    )
    // Not animated, so the body text switches colour at once while the bar and name fade.
    val textColor =
        if (isOutgoing) LocalAppColors.current.label.on.color
        else LocalAppColors.current.label.paragraph
    // Modifier order matters: the first 8dp shifts the row, drawBehind paints a 2dp strip over the
    // full height at the left of what remains, and the second 8dp starts content at 8dp, leaving a
    // 6dp gap after the strip.
    Row(
        modifier = modifier
            .padding(start = 8.dp)
            .drawBehind {
                drawRect(senderColor.value, size = Size(2.dp.toPx(), size.height))
            }
            .padding(start = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight gives the column the remaining row width, so the ellipsis applies at the row's
        // edge.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                // Messages without a sender name are shown as the current user's
                text = message.senderUsername.orEmpty()
                    .ifEmpty { actions.translate("messenger.chat.currentUser.text") },
                color = senderColorAlt.value,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                style = AppTheme.typography.caption,
            )
            // A null text shows as empty; with softWrap off, long lines end in an ellipsis, but
            // without maxLines explicit line breaks still add lines.
            Text(
                text = message.text.orEmpty(),
                color = textColor,
                softWrap = false,
                overflow = TextOverflow.Ellipsis,
                style = AppTheme.typography.caption,
            )
        }
    }
}
