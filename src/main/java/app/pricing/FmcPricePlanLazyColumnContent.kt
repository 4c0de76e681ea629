/*
 * Adds two rows to a lazy list: first a header card with the title, description and retry
 * callback, then the offers row that reads the shared state. Both rows use the same router.
 */
package app.pricing

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.dashboard.weldetec.SolsaRixUiState
import navigation4.Router

class FmcPricePlanLazyColumnContent(
    private val title: String,
    private val description: String,
    private val presenter: Router,
    private val onRetry: () -> Unit,
    private val state: MutableState<SolsaRixUiState>,
) {

    operator fun invoke(lazyListScope: LazyListScope) = with(lazyListScope) {
        // Each wrapper is built inside its item lambda and invoked at once. It holds no state of
        // its own.
        item {
            FmcPricePlanHeaderItem(
                title = title,
                description = description,
                presenter = presenter,
                onRetry = onRetry,
            )()
        }
        item {
            FmcPricePlanButtonItem(
                presenter = presenter,
                state = state,
            )()
        }
    }

}
