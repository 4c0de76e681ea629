/*
 * Shows a centered, full-screen result for a TelbeRaEvent: an illustration chosen by the event's
 * type, then title and description, then a large primary button at the bottom. Two equal weighted
 * spacers share the free height, keeping the illustration and text block centered in the space
 * above the button.
 */
package solsarix.component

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
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import solsarix.details.SheetMessageType
import solsarix.details.TelbeRaEvent
import theme.AppTheme
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import app.designsystem.illustrations.Error400Illustration
import app.designsystem.illustrations.Error520Illustration
import app.designsystem.illustrations.SubscriptionIllustration
import app.designsystem.text.Text
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import designsystem.icon.Icon as IconComponent
import my.beeline.hub.R

/**
 * Full-screen result screen for an event. Its title, body and button text come from event.title,
 * description and buttonTitle.
 */
@Composable
fun SolsaRixEventScreen(
    event: TelbeRaEvent,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With equal weight 1f, this spacer and the one below split the leftover height in half.
        Spacer(modifier = Modifier.weight(1f))

        // Only three types get their own picture; every other type, including any added later to
        // SheetMessageType, falls to the Error520 illustration.
        val errorDrawable: Painter =
            when (event.type) {
                SheetMessageType.LOGIN_SUSPEND -> Error400Illustration.getError400(currentComposer)
                // Only this case loads a drawable resource; the others take a painter from an
                // illustration object given the current composer.
                SheetMessageType.PRICE_PLAN_SUCCESS_UPDATE -> painterResource(id = R.drawable.ill_success_style_3)
                SheetMessageType.ORDER_ALREADY -> SubscriptionIllustration.getSubscription(currentComposer)
                else -> Error520Illustration.getError520(currentComposer)
            }

        // A null contentDescription marks the picture as decorative, so accessibility services
        // skip it.
        IconComponent(
            painter = errorDrawable,
            contentDescription = null,
            modifier = Modifier.padding(bottom = 16.dp),
        )

        Text(
            text = event.title,
            modifier = Modifier.padding(bottom = 16.dp),
            style = AppTheme.typography.title,
            color = AppTheme.colors.label.primary,
            textAlign = TextAlign.Center,
        )
        // This horizontal padding adds to the column's 16dp, so the description sits 32dp in from
        // each screen edge.
        Text(
            text = event.description,
            modifier = Modifier.padding(horizontal = 16.dp),
            style = AppTheme.typography.body,
            color = AppTheme.colors.label.paragraph,
            textAlign = TextAlign.Center,
        )

        // The second weighted spacer pushes the button to the bottom of the column.
        Spacer(modifier = Modifier.weight(1f))

        InitiumStandardButton(
            text = event.buttonTitle,
            modifier = Modifier.fillMaxWidth(),
            onClick = onButtonClick,
            size = InitiumButtonDefaults.Size.Large,
            colors = InitiumButtonDefaults.Colors.primary(),
        )
    }
}
