package my.beeline.hub.ui.weldetec.ordershistory.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

/**
 * The order details fragment's content (written from its call): the view model's state drawn by
 * `OrderDetailsScreen`, with the fragment's localization and the view model as its listener.
 */
@Composable
internal fun OrderDetailsContent(fragment: OrderDetailsFragment) {
    val viewModel = fragment.viewModel
    val state by viewModel.stateFlow.collectAsState(viewModel.state)
    OrderDetailsScreen(
        state = state,
        localizationManager = fragment.localizationManager,
        controller = viewModel,
    )
}
