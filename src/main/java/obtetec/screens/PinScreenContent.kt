/*
 * Lays out the PIN screen's elements from the state's design in a padded column and logs the timer
 * text on every composition. The elements are enabled only while no submission is in progress, and
 * the timer string is handed down to LsElements unchanged.
 */
package obtetec.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.auth5.VerificationMethod
import app.log.Logger
import my.beeline.hub.features.ls_router.ui.ObteTecViewModel

@Composable
fun LsPinScreenContent(
    innerPadding: PaddingValues,
    timer: String,
    uiState: ObteTecViewModel.State,
    isLoading: Boolean,
    onButtonClick: (String) -> Unit,
    onFieldInput: (VerificationMethod, String, String) -> Unit,
) {
    Logger.d("onTickUiLog:: " + timer)
    Column(
        modifier = Modifier
            .padding(innerPadding)
            .padding(16.dp),
    ) {
        // When there is no design, null elements are passed through.
        LsElements(
            elements = uiState.design?.elements,
            onButtonClick = { onButtonClick(it) },
            onFieldInput = onFieldInput,
            enabled = !isLoading,
            timer = timer,
        )
    }
}
