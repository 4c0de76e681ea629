package subscription.ui

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import purchase.OrderViewModel

class PagerContentLambda(private val state: OrderViewModel.SubscriptionUiState, private val onPageAction: (String, Boolean) -> Unit) {
    @Composable
    operator fun PagerScope.invoke(pagerOrigin: Int) {
        // Page 0 shows the available services and page 1 the connected ones (the two tabs the
        // state's services list names); any other index renders nothing, so the pager page count
        // must stay at two.
        when (pagerOrigin) {
            0 -> AvailableServicesContent(state, onPageAction)
            1 -> ConnectedServicesContent(state, onPageAction)
            else -> {}
        }
    }
}
