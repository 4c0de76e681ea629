/*
 * Draws a full-screen composable with a fixed picture, a title and description, and two full-width
 * buttons stacked at the bottom. NoMoneyScreenContent implements a composable function type that
 * takes PaddingValues, so a caller can pass an instance straight in as screen content and supply
 * the insets. Texts come from the localization State, and button clicks call onFill or onCancel on
 * the handler. The class keeps no state of its own beyond the two references it is given.
 */
package feature.seb.nomoney

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import app.designsystem.theme.AppTheme
import app.splash.NoMoneyComponent
import app.splash.SebNoMoneyComponent
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults

/**
 * Reads the localized texts from a State, so the screen recomposes with new strings when
 * the value changes; clicks go to the handler.
 */
internal class NoMoneyScreenContent(
    private val state: State<NoMoneyComponent.Localization>,
    private val handler: SebNoMoneyComponent
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override operator fun invoke(innerPadding: PaddingValues) {
        // The caller's insets are applied first and the 16dp padding second, so the fixed margin
        // sits inside those insets.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.size(40.dp))

            // Decorative image loaded from a fixed drawable id; a null contentDescription means
            // accessibility services skip it.
            Image(
                painter = painterResource(id = 2131231738),
                contentDescription = null,
                modifier = Modifier.size(320.dp),
            )

            Spacer(modifier = Modifier.size(40.dp))

            Text(
                text = state.value.title,
                style = AppTheme.typography.title,
            )
            // Uses the body style with its color replaced by the theme's secondary label color.
            Text(
                text = state.value.description,
                style = AppTheme.typography.body.copy(color = AppTheme.colors.label.secondary),
            )

            // Pushes the buttons to the bottom of the screen
            Spacer(modifier = Modifier.weight(1f))

            // Both buttons fill the width and sit 16dp apart.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // The method reference passes onFill itself as the callback, so each tap calls the
                // handler directly.
                InitiumStandardButton(
                    text = state.value.fillButtonText,
                    onClick = handler::onFill,
                    modifier = Modifier.fillMaxWidth(),
                )

                // Same width as the fill button, but secondary colors set it apart visually.
                InitiumStandardButton(
                    text = state.value.cancelButtonText,
                    onClick = handler::onCancel,
                    modifier = Modifier.fillMaxWidth(),
                    colors = InitiumButtonDefaults.Colors.secondary(),
                )
            }
        }
    }
}
