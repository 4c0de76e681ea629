/*
 * Composable wrapper that draws FmcOffers from the title and offer in the shared state, with
 * loading always off. Clicks navigate through the router. Reading state.value here makes the row
 * recompose when the state changes.
 */
package app.pricing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.dashboard.weldetec.SolsaRixUiState
import app.dashboard.viewholders.FmcOffers
import navigation4.Router

class FmcPricePlanButtonItem(
    private val presenter: Router,
    private val state: MutableState<SolsaRixUiState>,
) {

    @Composable
    operator fun invoke() {
        FmcOffers(
            title = state.value.title,
            fmcConstructorOffer = state.value.offer,
            isLoading = false,
            onClick = { presenter.navigate(it) },
        )
    }

}
