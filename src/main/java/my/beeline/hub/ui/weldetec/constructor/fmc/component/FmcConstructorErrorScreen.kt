/*
 * Renders a full-screen error state from an FmcConstructorError: an illustration chosen by the
 * error type, the centred title and description, and a full-width button at the bottom. The caller
 * supplies the button action and may pass a modifier, which is applied before the screen's own
 * size and padding. The screen holds no state of its own.
 */
package my.beeline.hub.ui.weldetec.constructor.fmc.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import my.beeline.hub.R
import my.beeline.hub.designsystem.component.buttons.InitiumButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.weldetec.constructor.fmc.ErrorType
import my.beeline.hub.ui.weldetec.constructor.fmc.FmcConstructorError

@Composable
fun FmcConstructorErrorScreen(
    error: FmcConstructorError,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding follows fillMaxSize, so the content sits 16 dp inside the full available area rather
    // than enlarging it.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This spacer and the one before the button share the leftover height equally, so the
        // image and texts stay centred and the button is pushed to the bottom.
        Spacer(Modifier.weight(1f))
        // Only LOGIN_SUSPEND and ORDER_ALREADY have their own pictures; every other type falls
        // back to the generic loading-error drawable from the design module's resources.
        val illustrationRes = when (error.type) {
            ErrorType.LOGIN_SUSPEND -> R.drawable.fmc_login_suspend
            ErrorType.ORDER_ALREADY -> R.drawable.fmc_constructor_order_already_has_error
            else -> my.beeline.hub.design.R.drawable.ic_loading_error
        }
        // A null contentDescription marks the picture as decorative, so accessibility services
        // skip it.
        Image(
            painter = painterResource(illustrationRes),
            contentDescription = null
        )
        // The 8 dp bottom padding separates the title from the description below it.
        Text(
            error.title,
            modifier = Modifier.padding(bottom = 8.dp),
            color = InitiumTheme.colors.textColors.onAccent,
            textAlign = TextAlign.Center,
            style = InitiumTheme.typography.h4
        )
        Text(
            error.description,
            color = InitiumTheme.colors.textColors.secondary,
            textAlign = TextAlign.Center,
            style = InitiumTheme.typography.body2
        )
        Spacer(Modifier.weight(1f))
        InitiumButton(
            onButtonClick,
            Modifier.fillMaxWidth()
        ) {
            // The label is always shown in upper case; String.uppercase() uses the invariant
            // locale, not the device one.
            Text(
                error.buttonTitle.uppercase(),
                style = InitiumTheme.typography.button,
                color = InitiumTheme.colors.textColors.onAccent
            )
        }
    }
}

/**
 * Sample of the ORDER_ALREADY state with fixed texts and a no-op click handler.
 */
@Composable
private fun PreviewOrderAlreadyHasScreen() {
    FmcConstructorErrorScreen(
        FmcConstructorError(
            ErrorType.ORDER_ALREADY,
            "\u0423 \u0412\u0430\u0441 \u0443\u0436\u0435 \u0435\u0441\u0442\u044c \u0437\u0430\u044f\u0432\u043a\u0430 \u043d\u0430 \u0438\u0437\u043c\u0435\u043d\u0435\u043d\u0438\u0435 \u0442\u0430\u0440\u0438\u0444\u0430",
            "\u041f\u043e\u0432\u0442\u043e\u0440\u043d\u043e\u0435 \u0438\u0437\u043c\u0435\u043d\u0435\u043d\u0438\u0435 \u043f\u043e\u043a\u0430 \u043d\u0435\u0434\u043e\u0441\u0442\u0443\u043f\u043d\u043e. \u041d\u0443\u0436\u043d\u043e \u043d\u0435\u043c\u043d\u043e\u0433\u043e \u043f\u043e\u0434\u043e\u0436\u0434\u0430\u0442\u044c, \u043f\u043e\u043a\u0430 \u0442\u0435\u043a\u0443\u0449\u0430\u044f \u0437\u0430\u044f\u0432\u043a\u0430 \u043e\u0431\u0440\u0430\u0431\u043e\u0442\u0430\u0435\u0442\u0441\u044f, \u044d\u0442\u043e \u043d\u0435 \u0434\u043e\u043b\u0433\u043e :)",
            "\u041d\u0430 \u0433\u043b\u0430\u0432\u043d\u0443\u044e"
        ),
        {},
        Modifier,
    )
}
