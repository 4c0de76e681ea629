/*
 * Renders a full-screen success state: an image, a title and an optional description near the top,
 * with buttons at the bottom. Null parameters fall back to a checkmark drawable and to translated
 * title and close texts. A positive action button appears only when its text is non-empty. The
 * close button always appears and fires its own callback.
 */
package syritro.ui.components

import my.beeline.hub.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import app.theme.AppTheme
import localization.Translator

/**
 * description has no default, so every caller must pass it, even as null.
 */
@Composable
fun SyriTroSuccessScreen(
    lm: Translator,
    mediaResourceId: Int? = null,
    title: String? = null,
    description: String?,
    positiveButtonText: String? = null,
    onPositiveButtonClick: () -> Unit,
    onCloseButtonClick: () -> Unit
) {
    // SpaceBetween keeps the message block at the top and the button column at the bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            modifier = Modifier
                .padding(top = 130.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // A null mediaResourceId falls back to the checkmark drawable; a non-null value must
            // be a drawable resource id that painterResource can load.
            Image(
                modifier = Modifier
                    .padding(top = 32.dp)
                    .align(Alignment.CenterHorizontally),
                painter = painterResource(mediaResourceId ?: R.drawable.ic_general_checkmark),
                contentDescription = "Unblocked",
                alignment = Alignment.Center,
            )
            // A null title uses the translated success title; an empty title still renders an
            // empty Text with its 24dp padding.
            Text(
                modifier = Modifier.padding(top = 24.dp),
                text = title ?: lm.translate("syritro.datetime.success.title"),
                style = AppTheme.typography.headline,
                color = AppTheme.colors.label.primary,
                textAlign = TextAlign.Center,
            )
            // Only null hides the description and its 16dp gap; an empty string still takes up
            // that spacing.
            if (description != null) Text(
                modifier = Modifier.padding(top = 16.dp),
                text = description,
                style = AppTheme.typography.body,
                color = AppTheme.colors.label.secondary,
                textAlign = TextAlign.Center,
            )
        }
        // Holds the optional positive button above the close button.
        Column (modifier = Modifier
            .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            // isNullOrEmpty hides the button for both null and empty text, unlike the null-only
            // checks above.
            if (!positiveButtonText.isNullOrEmpty()) InitiumStandardButton(
                text = positiveButtonText,
                modifier = Modifier.fillMaxWidth().height(48.dp),
                onClick = onPositiveButtonClick
            )
            // The close button always shows, and its 8dp top padding applies even when no positive
            // button sits above it.
            InitiumStandardButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                text = lm.translate("syritro.datetime.success.button.close"),
                onClick = onCloseButtonClick,
            )
        }
    }
}
