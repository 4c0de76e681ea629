/*
 * Shows a full-screen "contact not found" state with an illustration, a localized title and
 * subtitle, and a button that calls the caller's back callback. Every text comes from the
 * LocalizationManager by key, so what appears depends on the manager passed in. An outer column
 * paints the theme background over the whole screen, and an inner column centres its content
 * horizontally with a 16dp side margin. The preview wires the screen to EmptyLocalizationManager
 * and a no-op callback.
 */
package my.beeline.hub.feature.messenger.ui.contacts

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.messenger.R
import my.beeline.hub.localization.EmptyLocalizationManager
import my.beeline.hub.localization.LocalizationManager

@Composable
fun ContactNotFoundScreen(
    lm: LocalizationManager,
    onBackClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(InitiumTheme.colors.backgroundColors.primary),
        verticalArrangement = Arrangement.Top
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This spacer and the one below carry equal weight, so they split the leftover height
            // in half; the image and texts stay vertically centred and the button is pushed toward
            // the bottom.
            Spacer(modifier = Modifier.weight(1f))

            // With a null contentDescription, accessibility services treat the illustration as
            // decorative and skip it.
            Image(
                painter = painterResource(id = R.drawable.messenger_contact_not_found),
                contentDescription = null,
                modifier = Modifier.size(300.dp)
            )

            Text(
                text = lm.getString("messenger.contacts.error.page.title"),
                color = InitiumTheme.colors.textColors.primary,
                textAlign = TextAlign.Center,
                style = InitiumTheme.typography.h4,
            )

            // The subtitle's colour is set through a copy of the style rather than the color
            // parameter used by the title.
            Text(
                text = lm.getString("messenger.contacts.error.page.subtitle"),
                modifier = Modifier.padding(top = 12.dp),
                textAlign = TextAlign.Center,
                style = InitiumTheme.typography.subtitle1.copy(color = InitiumTheme.colors.textColors.secondary),
            )

            Spacer(modifier = Modifier.weight(1f))

            // Padding applied after fillMaxWidth insets the button 10dp inside the full width.
            InitiumStandardButton(
                text = lm.getString("messenger.contacts.error.page.button.text"),
                onClick = onBackClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .let {
                        it.padding(10.dp)
                    }
            )
            // A fixed gap keeps the button off the bottom edge.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

@Preview
@Composable
fun PreviewContactNotFoundFragment() {
    InitiumTheme {
        ContactNotFoundScreen(
            lm = EmptyLocalizationManager(),
            onBackClicked = {},
        )
    }
}
