/*
 * Renders a full-screen, centred result page for a SolsaRixEvent: an icon chosen from the event
 * type, the event's title and description, and one full-width button at the bottom. The caller
 * supplies both the event and the click handler. The screen keeps no state of its own and rebuilds
 * everything from the event on each recomposition. Two equally weighted spacers share the free
 * height, so the icon and texts stay in the middle while the button is pushed to the bottom.
 */
package my.beeline.hub.ui.weldetec.solsarix.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import my.beeline.hub.R
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.weldetec.solsarix.EventType
import my.beeline.hub.ui.weldetec.solsarix.SolsaRixEvent

/**
 * The caller's modifier starts the chain, ahead of the fill and padding applied to the outer
 * column.
 */
@Composable
fun SolsaRixEventScreen(
    event: SolsaRixEvent,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Companion.CenterHorizontally
    ) {
        // This spacer has the same weight as the one after the description, so each takes half the
        // leftover height.
        Spacer(Modifier.weight(1.0f))
        val iconId: Int
        // Any event type other than the three listed falls back to the generic loading-error
        // drawable from the design module's resources.
        when (event.type) {
            EventType.PRICE_PLAN_SUCCESS_UPDATE -> {
                iconId = R.drawable.ic_success_thinner
            }
            EventType.LOGIN_SUSPEND -> {
                iconId = R.drawable.fmc_login_suspend
            }
            EventType.ORDER_ALREADY -> {
                iconId = R.drawable.fmc_constructor_order_already_has_error
            }
            else -> {
                iconId = my.beeline.hub.design.R.drawable.ic_loading_error
            }
        }
        // A null content description marks the icon as decorative, so the title text carries the
        // meaning for accessibility services.
        Image(
            painterResource(iconId),
            contentDescription = null,
            modifier = Modifier.Companion.padding(bottom = 16.dp)
        )
        val titleModifier: Modifier = Modifier.Companion.padding(bottom = 16.dp)
        val title: String = event.title
        val typography = InitiumTheme.typography
        Text(
            title,
            modifier = titleModifier,
            style = typography.h4,
            textAlign = TextAlign.Companion.Center,
            color = InitiumTheme.colors.textColors.primary
        )
        // Only the description gets horizontal padding, so long text wraps narrower than the
        // title.
        val descriptionModifier: Modifier = Modifier.Companion.padding(horizontal = 16.dp)
        val description: String = event.description
        val subtitleTypography = InitiumTheme.typography
        Text(
            description,
            modifier = descriptionModifier,
            style = subtitleTypography.subtitle1,
            textAlign = TextAlign.Companion.Center,
            color = InitiumTheme.colors.textColors.secondary
        )
        Spacer(Modifier.weight(1.0f))
        // The click goes straight to onButtonClick, so any navigation or dismissal is left to the
        // caller.
        InitiumStandardButton(
            event.buttonTitle,
            onClick = onButtonClick,
            modifier = Modifier.Companion.fillMaxWidth(),
            size = InitiumButtonDefaults.Size.Large,
            colors = InitiumButtonDefaults.Colors.primary()
        )
    }
}
