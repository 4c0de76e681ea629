/*
 * Draws the buy-number result screen from the component's state flow, which is collected in a
 * lifecycle-aware way. While loading it shows an empty dialog over the content. The status
 * elements are laid out through DynamicElementContainer, and their actions go back to the
 * component.
 */
package my.beeline.hub.feature.buynumber.result

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import my.beeline.hub.coredata.models.ImmutableList

@Composable
internal fun BuyNumberResultScreen(
    component: ResultComponent,
    modifier: Modifier = Modifier,
) {
    val state by component.state.collectAsStateWithLifecycle()

    Scaffold(modifier = modifier.padding(16.dp)) { paddingValue ->
        Box(modifier = Modifier.padding(paddingValue)) {
            if (state.isLoading) {
                // The empty dismiss handler ignores back presses and outside taps, so the overlay
                // goes away only when isLoading turns false.
                Dialog(onDismissRequest = {}) {
                }
            }

            // This runs even while loading, so the elements already held stay under the overlay.
            DynamicElementContainer(
                list = ImmutableList(state.status?.elements),
                onAction = component::onActionClicked
            )
        }
    }
}
