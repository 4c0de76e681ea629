package chat.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import app.designsystem.illustrations.MailboxEmptyIllustration
import app.designsystem.layout.SpacerComponent
import app.designsystem.text.Text

/**
 * Shows the empty-mailbox illustration above a centered caption; the caller supplies the already
 * resolved text, shown as is.
 */
@Composable
internal fun MessagesNotFoundComponent(keyString: String, modifier: Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth(1f)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The illustration is decorative, so it has no content description and is skipped by
        // accessibility services.
        Image(
            painter = MailboxEmptyIllustration.getMailboxEmpty(currentComposer),
            contentDescription = null,
            modifier = Modifier.size(250.dp)
        )

        // Keeps a fixed 12dp gap between the illustration and the caption.
        SpacerComponent(Modifier.size(12.dp))

        Text(
            text = keyString,
            style = InitiumTheme.typography.subtitle1.copy(
                color = InitiumTheme.colors.textColors.secondary
            ),
            textAlign = TextAlign.Center
        )
    }
}
