/*
 * Draws the OAuth screen from a State snapshot, with both parts centred in one full-width box. An
 * alert built from the error fields appears whenever an error is present, and a loading overlay
 * appears while isLoading is true.
 */
package my.beeline.hub.feature.mobileid

import app.compose3.InitiumAlertButtonsRow
import app.compose3.InitiumTextAlert
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardTextButton
import my.beeline.hub.feature.mobileid.MobileIdOAuthViewModel.State
import app.designsystem.progressindicator.LoadingOverlay

@Composable
fun OAuthContent(
    state: State,
    onDismiss: () -> Unit,
    modifier: Modifier,
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        val error = state.error
        if (error != null) {
            // The alert's single button calls onDismiss. The error text may be null and is passed
            // through unchanged.
            InitiumTextAlert(
                buttons = {
                    InitiumAlertButtonsRow {
                        InitiumStandardTextButton(
                            text = error.buttonTitle,
                            onClick = onDismiss
                        )
                    }
                },
                modifier = Modifier,
                title = error.title,
                text = error.text
            )
        }
        // Placed after the alert inside the Box, so if both were shown, the overlay would draw
        // above it.
        if (state.isLoading) {
            LoadingOverlay()
        }
    }
}
