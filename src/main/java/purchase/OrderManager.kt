package purchase

import androidx.compose.runtime.Composable

interface OrderManager {
    /**
     * Renders the order UI for viewModel in the current composition.
     */
    @Composable
    fun Content(
        viewModel: OrderViewModel,
        onItemClick1: (String) -> Unit,
        onDismiss: () -> Unit,
        onItemClick2: (String) -> Unit,
        onDismiss2: () -> Unit,
    )
}
