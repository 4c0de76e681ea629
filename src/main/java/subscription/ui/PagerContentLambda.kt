package subscription.ui

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import purchase.OrderViewModel

class PagerContentLambda(private val state: OrderViewModel.SubscriptionUiState, private val onPageAction: (String, Boolean) -> Unit) {
    @Composable
    operator fun PagerScope.invoke(pagerOrigin: Int) {
        // Page 0 shows offer chips and page 1 the bottom sheet; any other index renders nothing,
        // so the pager page count must stay at two.
        when (pagerOrigin) {
            0 -> OfferChipsLambdaPage(state, onPageAction)
            1 -> BottomSheetPage(state, onPageAction)
            else -> {}
        }
    }
}
