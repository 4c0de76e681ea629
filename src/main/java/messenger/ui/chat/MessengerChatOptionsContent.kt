/*
 * Shows a two-item action menu for a chat message, with a reply row and a copy row, each an icon
 * beside a localized label, followed by bottom spacing. The class holds no state of its own. Each
 * tap simply calls the lambda the caller passed in, and both labels are looked up through the
 * Localizer whenever Content recomposes. The caller decides what reply and copy actually do and
 * when the menu is shown or dismissed.
 */
package messenger.ui.chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import icons.ImageResources
import localization.Localizer
import my.beeline.hub.R
import spacer.SpacerComponent
import app.designsystem.text.Text
import theme.AppTheme

/**
 * The two click lambdas are invoked as is, with no arguments, so the caller must already know
 * which message they apply to.
 */
internal class MessengerChatOptionsContent(
    private val onReplyClick: () -> Unit,
    private val onCopyClick: () -> Unit,
    private val localizer: Localizer
) {

    @Composable
    fun Content() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Because clickable comes before padding in the modifier chain, the 16dp padding lies
            // inside the tap target, so touches on the row's margin still trigger reply.
            Row(
                modifier = Modifier
                    .clickable {
                        onReplyClick()
                    }
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null colorFilter draws the drawable in its own colors, with no theme tint
                // applied.
                ImageResources.Icon(
                    colorFilter = null,
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(R.drawable.messengerV2_ic_reply_icon)
                )

                // fillMaxWidth here takes whatever width the row's constraints leave after the
                // 24dp icon and the 16dp gap, and the label is start-aligned inside it.
                Text(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = localizer.getString("messenger.chat.action.reply.text"),
                    textAlign = TextAlign.Start,
                    style = AppTheme.typography().body
                )
            }

            // Same layout as the reply row, so both options line up and have equal tap areas, but
            // this one forwards to onCopyClick.
            Row(
                modifier = Modifier
                    .clickable { onCopyClick() }
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ImageResources.Icon(
                    colorFilter = null,
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(R.drawable.messengerV2_ic_copy_icon)
                )

                Text(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = localizer.getString("messenger.chat.action.copy.text"),
                    textAlign = TextAlign.Start,
                    style = AppTheme.typography().body
                )
            }

            // Adds 16dp of empty space below the last option.
            SpacerComponent.Spacer(Modifier.size(16.dp))
        }

    }

}
