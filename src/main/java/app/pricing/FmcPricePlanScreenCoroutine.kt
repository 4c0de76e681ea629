/*
 * Copies the view model's UI state into a Compose MutableState so that composables reading it
 * recompose. collectUiState suspends until its coroutine is cancelled, because a StateFlow never
 * completes.
 */
package app.pricing

import androidx.compose.runtime.MutableState
import app.dashboard.weldetec.SolsaRixUiState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

class FmcPricePlanScreenCoroutine(
    private val viewModel: PricePlanViewModel,
    private val state: MutableState<SolsaRixUiState>
) {

    suspend fun collectUiState() {
        (viewModel.uiState as StateFlow<SolsaRixUiState>).collectLatest(FmcPricePlanCollector(state)::emit)
    }

    private class FmcPricePlanCollector(
        private val state: MutableState<SolsaRixUiState>
    ) {

        suspend fun emit(value: SolsaRixUiState) {
            state.value = value
        }

    }

}
