/*
 * Renders the start screen of the ObteTec state as a padded column of dynamic elements. It
 * forwards item clicks and verification actions to the callbacks given at construction.
 */
package obtetec.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.auth5.VerificationMethod
import my.beeline.hub.features.ls_router.ui.ObteTecViewModel.ObteTecState

internal class LsStartScreenContent(
    private val state: ObteTecState,
    private val onItemClick: (String) -> Unit,
    private val onAction: (VerificationMethod, String, String) -> Unit
) {

    /**
     * The invoke operator lets a caller use an instance like a composable function, writing
     * content(innerPadding).
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Column(Modifier.padding(innerPadding)) {
            DynamicElementHandler.renderElements(
                elements = state.startScreen?.elements,
                onItemClick = { onItemClick(it) },
                onAction = onAction,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp)
            )
        }
    }

}
