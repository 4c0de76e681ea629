/*
 * Full-screen error layout: two equal-weight spacers centre an illustration, a title and a
 * description in the height left above a full-width button. The illustration is picked from the
 * error type, and the button's click goes straight to the caller's callback.
 */
package app.fmc.constructor2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.illustrations.Error400Illustration
import app.designsystem.illustrations.Error520Illustration
import app.designsystem.illustrations.SubscriptionIllustration
import app.designsystem.text.Text
import app.fmc.constructor.ConstructorErrorType as ErrorType
import app.fmc.constructor.FmcConstructorError
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import theme.AppTheme

// Error screen of the FMC constructor: an illustration chosen by error type,
// title, description and an action button.
@Composable
internal fun FmcConstructorErrorScreen(
    error: FmcConstructorError,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain, and the 16 dp padding is added after
    // `fillMaxSize`, so it insets all children from the screen edges.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This spacer and the one before the button split the free height equally, so the content
        // between them sits vertically centred.
        Spacer(modifier = Modifier.weight(1f))

        // `LOGIN_SUSPEND` and `ORDER_ALREADY` get their own illustrations; every other error type
        // falls back to the 520 illustration.
        val image = when (error.type) {
            ErrorType.LOGIN_SUSPEND -> Error400Illustration.getError400(currentComposer)
            ErrorType.ORDER_ALREADY -> SubscriptionIllustration.getSubscription(currentComposer)
            else -> Error520Illustration.getError520(currentComposer)
        }
        // A null description keeps the image out of accessibility services, so the title and
        // description carry the message.
        Image(image, contentDescription = null)

        // Uses its own modifier, so any size or padding passed in by the caller applies only to
        // the column.
        Text(
            text = error.title,
            modifier = Modifier.padding(bottom = 8.dp),
            color = AppTheme.colors.label.primary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.headline
        )
        // Without its own bottom padding, the gap below depends on the weighted spacer, which
        // shrinks to zero when the content fills the column.
        Text(
            text = error.description,
            color = AppTheme.colors.label.paragraph,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body
        )
        // Takes the same share of free height as the first spacer, which keeps the button at the
        // bottom of the padded area.
        Spacer(modifier = Modifier.weight(1f))
        // Built from its own modifier, independent of the column's chain.
        InitiumStandardButton(
            modifier = Modifier.fillMaxWidth(),
            text = error.buttonTitle,
            onClick = onButtonClick
        )
    }
}
