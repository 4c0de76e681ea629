/*
 * Renders the service's offer info as server-driven content in a full-width sheet body, and
 * recomposes when the state changes because the state is read here.
 */
package subscription.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.deferred.TelcoSdUiContent
import purchase.OrderViewModel

@Composable
fun BottomSheetContentSlot(
    screenState: State<OrderViewModel.SubscriptionUiState>
) {
    val state = screenState.value
    Column(
        modifier = Modifier
            .heightIn(min = 150.dp)
            .fillMaxWidth()
    ) {
        // A null service yields an empty list, which is still rendered within the 150dp minimum
        // height.
        TelcoSdUiContent(
            state.service?.offerInfo ?: emptyList()
        )
    }
}
