/*
 * Shows the view for when no date-time can be offered: a centered illustration with a translated
 * title and subtitle, and a full-screen layout that places a single button below them, whose click
 * goes straight to the caller.
 */
package syritro.datetime

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.illustrations.ErrorPendingIllustration
import app.designsystem.text.Text
import app.theme.AppTheme
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import localization.Translator

@Composable
fun SyriTroDateTimeNotAvailable(
    lm: Translator,
    onActionButtonClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize().padding(16.dp)
    ) {
        // weight(1f) gives this inner column all the height the button leaves free, so the
        // illustration and texts are centered in that space and the button stays at the bottom.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = ErrorPendingIllustration.getErrorPending(currentComposer),
                contentDescription = "Image",
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            // Only the title gets top padding, which separates it from the illustration.
            Text(
                text = lm.translate("syritro.datetime.unavailable.title"),
                modifier = Modifier.padding(top = 24.dp),
                color = AppTheme.colors.label.primary,
                style = AppTheme.typography.headline,
                textAlign = TextAlign.Center,
            )
            // The subtitle has no padding of its own, so it sits directly under the title.
            Text(
                text = lm.translate("syritro.datetime.unavailable.subtitle"),
                color = AppTheme.colors.label.secondary,
                style = AppTheme.typography.body,
                textAlign = TextAlign.Center,
            )
        }

        // Last child of the outer column and outside the weighted area, so it keeps its natural
        // height.
        InitiumStandardButton(
            text = lm.translate("syritro.datetime.unavailable.button.other"),
            onClick = onActionButtonClick
        )
    }
}
