/*
 * Renders the component state's UI list in a padded, full-width column, and recomposes when the
 * state changes.
 */
package subscription.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.deferred.TelcoSdUiContent
import subscription.screen.SubscriptionComponent

/**
 * Renders the service's server-driven content inside the scaffold padding, with
 * TelcoSdUiContent's default modifier and arrangement.
 */
@Composable
fun ServiceContentSlot(
    scaffoldPadding: PaddingValues,
    screenState: State<SubscriptionComponent.State>
) {
    val state = screenState.value
    Column(
        modifier = Modifier
            .padding(scaffoldPadding)
            .heightIn(min = 150.dp)
            .fillMaxWidth()
    ) {

        val content = state.uiComponentList
        // A null list renders nothing, and the empty column keeps its minimum height.
        if (content != null) {
            TelcoSdUiContent(content)
        }
    }
}
