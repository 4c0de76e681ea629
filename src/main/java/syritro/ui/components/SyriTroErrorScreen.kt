/*
 * Renders a full-screen failure state. A cancel icon and a translated title sit near the top, and
 * a full-width button pinned to the bottom calls the caller's callback. All text comes from
 * Translator lookups, and only the button label can be overridden.
 */
package syritro.ui.components

import my.beeline.hub.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import app.theme.AppTheme
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import localization.Translator

/**
 * onActionButtonClick is the only callback, and only the bottom button fires it; buttonText
 * replaces the translated close label.
 */
@Composable
fun SyriTroErrorScreen(
    lm: Translator,
    onActionButtonClick: () -> Unit,
    buttonText: String? = null
) {
    // SpaceBetween pushes the message column to the top and the button to the bottom edge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 130dp top padding plus the outer 16dp starts the message block 146dp below the top
        // edge.
        Column(
            modifier = Modifier
                .padding(top = 130.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With the extra 32dp, the icon starts 178dp from the top of the screen.
            Image(
                modifier = Modifier
                    .padding(top = 32.dp)
                    .align(Alignment.CenterHorizontally),
                painter = painterResource(R.drawable.ic_general_cancel),
                contentDescription = "Unblocked",
                alignment = Alignment.Center,
            )
            // The title always comes from the "syritro.fail.title" key; no parameter overrides it.
            Text(
                modifier = Modifier.padding(top = 24.dp),
                text = lm.translate("syritro.fail.title"),
                style = AppTheme.typography.headline,
                color = AppTheme.colors.label.primary,
                textAlign = TextAlign.Center,
            )
        }
        // Only null falls back to the translated label, so an empty buttonText yields a button
        // with no text.
        InitiumStandardButton(
            modifier = Modifier.fillMaxWidth(),
            text = buttonText ?: lm.translate("syritro.fail.button.close"),
            onClick = onActionButtonClick,
        )
    }
}
