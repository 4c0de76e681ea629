/*
 * Draws the placeholder for when there are no notifications: a centered column holding a 250dp
 * mailbox illustration, a 12dp spacer, then a translated description in the secondary label color.
 * The Translator comes from Koin unless the caller passes its own.
 */
@file:JvmName("NotificationNotFoundComponentKt")

package app.notifications.category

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
import app.designsystem.illustrations.MailboxEmptyIllustration
import spacer.SpacerComponent
import app.designsystem.text.Text
import app.designsystem.theme.AppTheme
import localization.Translator
import org.koin.compose.koinInject

@Composable
fun NotificationNotFoundComponent(
    modifier: Modifier,
    translator: Translator = koinInject(),
) {
    // The caller's modifier is applied first, so the full width and the 32dp side padding are
    // added after whatever it sets.
    Column(
        modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // contentDescription is null, so accessibility services skip the image and announce only
        // the text below it.
        Image(
            painter = MailboxEmptyIllustration.getMailboxEmpty(currentComposer),
            contentDescription = null,
            modifier = Modifier.size(250.dp),
        )

        SpacerComponent(modifier = Modifier.size(12.dp))

        Text(
            text = translator.translate("messages.notification.emptyPlacholder.description"),
            style = AppTheme.typography.body.copy(color = AppTheme.colors.label.secondary),
            textAlign = TextAlign.Center
        )
    }
}
