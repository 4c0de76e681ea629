/*
 * Wraps the chat message options content in a surface with the theme's elevated background color,
 * forwarding the copy and reply callbacks and the translator unchanged.
 */
package messenger.ui.chat

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.surface.Surface
import my.beeline.hub.designsystem.foundation.InitiumTheme
import localization.Translator

@Composable
fun MessengerChatOptionsDialog(
    onCopyClick: () -> Unit,
    onReplyClick: () -> Unit,
    modifier: Modifier = Modifier,
    localization: Translator,
) {
    // Only the top corners get a 24 dp radius, and the bottom corners stay square.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        color = InitiumTheme.colors.background.elevatedColor
    ) {
        MessengerChatOptionsContent(
            onReplyClick = onReplyClick,
            onCopyClick = onCopyClick,
            localization = localization,
        )
    }
}
