/*
 * Renders the result screen from the view model's state. Server-driven elements fill the screen
 * with 16 dp padding and send their events back to the view model. A spinner dialog covers them
 * while the state is loading.
 */
package buynumber.result

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import my.beeline.hub.coredata.models.ImmutableList

@Composable
fun BuyNumberResultScreen(
    component: ResultComponent,
    modifier: Modifier = Modifier,
) {
    val state = component.viewModel.stateFlow.collectAsState()

    Box(
        modifier = modifier.fillMaxSize(),
    ) {
        if (state.value.isLoading) {
            // An empty dismiss handler keeps the dialog open until isLoading turns false.
            Dialog(onDismissRequest = {}) {
                CircularProgressIndicator()
            }
        }

        DynamicElementContainer(
            ImmutableList(state.value.status?.elements),
            { component.viewModel.onEvent(it) },
            modifier = modifier
                .fillMaxSize()
                .padding(16.dp)
        )
    }
}
