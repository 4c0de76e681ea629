package app.orderdetails.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.syritro.order.OrderListState
import app.syritro.order.OrderUIModel
import app.di.viewmodels.ViewModelModule
import syritro.orders.ui.OrdersViewModel
import syritro.ui.components.SyriTroErrorScreen
import syritro.ui.components.SyriTroLoadingScreen
import localization.Translator
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.getKoin

/**
 * Resolves the view model from a Koin scope whose id is the syriTro qualifier's value,
 * reusing the scope if it already exists, so every screen using that scope shares the same
 * OrdersViewModel.
 */
@Composable
fun SyriTroOrdersScreen(
    lm: Translator,
    onOrderClick: (OrderUIModel) -> Unit,
    viewModel: OrdersViewModel = koinViewModel(
        scope = getKoin().getOrCreateScope(
            ViewModelModule.syriTroQualifier.value,
            ViewModelModule.syriTroQualifier
        )
    )
) {
    val state by viewModel.stateFlow.collectAsState()
    // Binds the state to a local val so the smart cast to Content works for rightState.orders; a
    // delegated property can't be smart cast.
    when (val rightState = state) {
        is OrderListState.Loading -> SyriTroLoadingScreen()
        is OrderListState.Error -> SyriTroErrorScreen(lm, { viewModel.loadOrders() },
            lm.translate("syritro.fail.button.retry")
        )

        is OrderListState.Content -> SyriTroOrdersList(
            { order ->
                viewModel.onOrderClick(order)
                // The view model is told of the click before the caller's callback runs.
                onOrderClick(order)
            },
            rightState.orders,
            lm
        )
    }
}
