/*
 * Holds the state of the price plan list and starts loading the catalog as soon as the view model
 * is created. The state starts as LoadingState, and LoadPricePlanCatalogCoroutine then writes
 * ErrorState or LoadedState into mutableState while views read only the state flow. The load runs
 * in viewModelScope, so it is cancelled when the view model is cleared.
 */
package app.priceplan.detail

import androidx.lifecycle.viewModelScope
import my.beeline.hub.ui.common.base.BaseViewModel
import app.screens3.VelveriaScreen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.beeline.hub.data.models.bls.PricePlanCatalog
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.offer.OfferRepository

internal class PricePlanListViewModel(
    val preferences: Preferences,
    val offerRepository: OfferRepository,
    val scope: VelveriaScreen
) : BaseViewModel() {

    val mutableState = MutableStateFlow<ViewState>(value = ViewState.LoadingState)
    val state: StateFlow<ViewState> = mutableState.asStateFlow()

    sealed class ViewState {
        object LoadingState : ViewState()
        class LoadedState(val catalog: PricePlanCatalog) : ViewState()
        data class ErrorState(val error: Exception?) : ViewState() {
            override fun toString(): String = "Error(error=$error)"
        }
    }

    init {
        // The init block runs after the property initializers, so mutableState already exists when
        // the loader emits into it.
        viewModelScope.launch { LoadPricePlanCatalogCoroutine(this@PricePlanListViewModel).invoke() }
    }
}
