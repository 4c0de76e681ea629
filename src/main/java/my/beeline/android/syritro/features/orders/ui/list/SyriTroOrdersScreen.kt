/*
 * Chooses what the orders screen shows from the view model's state: a loading screen, an error
 * screen with a retry button, or the orders list. Retry asks the view model to load orders again.
 * A tap on an order is reported to the view model first and then forwarded to the caller.
 */
package my.beeline.android.syritro.features.orders.ui.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import my.beeline.android.syritro.features.orders.ui.model.SyriTroOrdersUIState
import my.beeline.android.syritro.features.orders.ui.model.SyriTroOrderUIModel
import my.beeline.android.syritro.di.FIX_DIAGNOSTICS_SCOPE
import my.beeline.android.syritro.features.orders.ui.SyriTroOrdersViewModel
import my.beeline.android.syritro.ui.components.SyriTroErrorScreen
import my.beeline.android.syritro.ui.components.SyriTroLoadingScreen
import my.beeline.hub.localization.LocalizationManager
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.getKoin

/**
 * Resolves the view model from a Koin scope whose id is the syriTro qualifier's value,
 * reusing the scope if it already exists, so every screen using that scope shares the same
 * OrdersViewModel.
 */
@Composable
internal fun SyriTroOrdersScreen(
    lm: LocalizationManager,
    onOrderClick: (SyriTroOrderUIModel) -> Unit,
    viewModel: SyriTroOrdersViewModel = koinViewModel(
        scope = getKoin().getOrCreateScope(
            FIX_DIAGNOSTICS_SCOPE.value,
            FIX_DIAGNOSTICS_SCOPE
        )
    )
) {
    // collectAsState subscribes to the view model's state and recomposes this screen with each new
    // value.
    val state by viewModel.uiState.collectAsState()
    // Copying the delegated state into a local val lets the Content branch smart-cast it and read
    // its orders.
    when (val rightState = state) {
        is SyriTroOrdersUIState.Loading -> SyriTroLoadingScreen()
        is SyriTroOrdersUIState.Error -> SyriTroErrorScreen(lm, onActionButtonClick = { viewModel.loadOrders() },
            actionButtonText = lm.getString("syritro.fail.button.retry")
        )

        is SyriTroOrdersUIState.Content -> SyriTroOrdersList(
            { order ->
                viewModel.reportOpenDetails(order)
                // This runs after reportOpenDetails, so the view model records the open before the
                // caller's callback reacts.
                onOrderClick(order)
            },
            rightState.orders,
            lm
        )
    }
}
