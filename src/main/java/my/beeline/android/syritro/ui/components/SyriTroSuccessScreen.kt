/*
 * Draws a full-screen confirmation layout with a message block near the top and a button block at
 * the bottom. Each optional input falls back to a default or is left out. The default title and
 * the close-button label come from the given LocalizationManager by key. The composable holds no
 * state and reports clicks only through its two callbacks.
 */
package my.beeline.android.syritro.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.android.syritro.R
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.EmptyLocalizationManager
import my.beeline.hub.localization.LocalizationManager

/**
 * Success item component, that shows after successful check.
 *
 * You can customize iconRes (ic_successful in Resources as default),
 * title (localized success title as default), subtitle and the positive button text
 * by passing your strings or resources to parameters.
 * The positive button is shown only when [buttonText] is not empty.
 *
 * @param onPositiveButtonClick called when the positive button is clicked.
 * @param onCloseButtonClick called when the close button is clicked.
 */
@Composable
internal fun SyriTroSuccessScreen(
    lm: LocalizationManager,
    @DrawableRes iconRes: Int? = null,
    title: String? = null,
    subtitle: String? = null,
    buttonText: String? = null,
    onPositiveButtonClick: () -> Unit,
    onCloseButtonClick: () -> Unit,
) {
    // Arrangement.SpaceBetween with two children places the message block at the top edge and the
    // button block at the bottom edge, inside 16dp padding on every side.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier.padding(top = 130.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null iconRes falls back to ic_successful, and the content description stays the
            // same whichever icon is drawn.
            Image(
                painter = painterResource(id = iconRes ?: R.drawable.ic_successful),
                contentDescription = "Unblocked",
                modifier = Modifier
                    .padding(top = 32.dp)
                    .align(Alignment.CenterHorizontally),
                alignment = Alignment.Center,
            )
            // Only null triggers the localized default, so an empty title string is shown as
            // given.
            Text(
                text = title ?: lm.getString("syritro.datetime.success.title"),
                style = InitiumTheme.typography.h4,
                color = InitiumTheme.colors.textColors.primary,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = 24.dp)
            )
            // Only null hides the subtitle, so an empty string still adds a Text with its 16dp top
            // padding.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    style = InitiumTheme.typography.subtitle1,
                    color = InitiumTheme.colors.textColors.secondary,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(top = 16.dp)
                )
            }
        }

        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Unlike the subtitle check, this one hides the button for both null and empty text,
            // and the smart cast lets buttonText pass as a non-null String.
            if (!buttonText.isNullOrEmpty()) {
                InitiumStandardButton(
                    text = buttonText,
                    onClick = onPositiveButtonClick,
                    modifier = Modifier.fillMaxWidth().height(48.dp),
                )
            }
            // The close button is always drawn, 8dp below the positive button when that one is
            // present.
            InitiumStandardButton(
                text = lm.getString("syritro.datetime.success.button.close"),
                onClick = onCloseButtonClick,
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            )
        }
    }
}

@Preview
@Composable
private fun SyriTroSuccessScreenPreview() {
    // With every optional parameter null, the preview shows the default icon, the default title
    // through EmptyLocalizationManager, no subtitle and only the close button.
    SyriTroSuccessScreen(
        lm = EmptyLocalizationManager(),
        onPositiveButtonClick = {},
        onCloseButtonClick = {},
    )
}
