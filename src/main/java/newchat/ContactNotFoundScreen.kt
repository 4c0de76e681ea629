/*
 * Provides the contact-not-found error in two forms: a Screen that opens it as
 * ContactNotFoundActivity through an Intent, and a composable page with an illustration, a
 * translated title and subtitle, and a back button. Every text is looked up through lm by fixed
 * messenger.contacts.error.page keys, so wording changes with the translator rather than in code.
 */
package newchat

import android.content.Context
import android.content.Intent
import my.beeline.hub.menu.chat.ui.messagesTab.messenger.errors.ContactNotFoundActivity
import navigation4.Screen
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import icons.IconComponent
import app.designsystem.illustrations.Error400Illustration
import localization.Translator
import app.designsystem.text.Text
import theme.AppTheme

class ContactNotFoundScreen : Screen {

    /**
     * Builds an explicit Intent targeting ContactNotFoundActivity from the given context, with no
     * extras added.
     */
    override fun createIntent(context: Context): Intent {
        return Intent(context, ContactNotFoundActivity::class.java)
    }
}

@Composable
fun ContactNotFoundScreen(
    lm: Translator,
    onBackClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.surface.on.defaultColor.lvl1)
    ) {
        // The inner column adds 16dp side padding and centers its children; its two weighted
        // spacers split leftover height so the illustration and text sit mid-page and the button
        // stays near the bottom.
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.weight(1f))

            IconComponent(
                modifier = Modifier.size(300.dp),
                icon = Error400Illustration.getError400(currentComposer),
                contentDescription = null,
            )

            Text(
                text = lm.translate(stringKey = "messenger.contacts.error.page.title"),
                style = AppTheme.typography.title,
                color = AppTheme.colors.label.primary,
                textAlign = TextAlign.Center
            )

            Text(
                text = lm.translate(stringKey = "messenger.contacts.error.page.subtitle"),
                style = AppTheme.typography.body.copy(color = AppTheme.colors.label.secondary),
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = 12.dp)
            )

            Spacer(modifier = Modifier.weight(1f))

            // The button gets 10dp padding on every side within its full width, and the fixed 16dp
            // spacer below keeps it off the screen edge; clicks forward to onBackClicked.
            InitiumStandardButton(
                text = lm.translate(stringKey = "messenger.contacts.error.page.button.text"),
                onClick = { onBackClicked() },
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(10.dp)
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
