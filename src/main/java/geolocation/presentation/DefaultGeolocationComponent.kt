/*
 * Hosts the city picker as a component. It keeps a CityPickerViewModel in the instance keeper,
 * exposes the view model's state holder as this component's state flow, and renders that state
 * through ChooseCityContent, narrowing the city list by the search query along the way. User
 * actions go straight back to the view model through method references.
 */
package geolocation.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import chooseCity.ChooseCityComponentsKt
import chooseCity.ChooseCityParams
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import geolocation.CityGeolocationComponent
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.StateFlow

class DefaultGeolocationComponent(
    componentContext: ComponentContext,
    viewModelParams: CityPickerViewModel.CityPickerParams
) : CityPickerState, ComponentContext by componentContext {

    /**
     * getOrCreate returns an already-kept instance if one exists, so viewModelParams are read only
     * when the view model is first created.
     */
    private val viewModel: CityPickerViewModel = instanceKeeper.getOrCreate {
        CityPickerViewModel(
            viewModelParams.repository,
            viewModelParams.session,
            viewModelParams.analytics,
            viewModelParams.strings,
            viewModelParams.preferences,
        )
    }

    /**
     * The unchecked cast assumes that stateHolder emits CityGeolocationComponent.State values.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getState(): StateFlow<CityGeolocationComponent.State> =
        viewModel.stateHolder as StateFlow<CityGeolocationComponent.State>

    @Composable
    override fun Render(modifier: Modifier) {
        val state by getState().collectAsState()

        // A blank query shows every city; a missing query matches none
        val filteredCities = remember(state.searchQuery, state.cities) {
            // Recomputed only when the query or the list changes. For example, the query "mos"
            // keeps "Moscow" because case is ignored, and a null city list stays null.
            if (state.searchQuery?.isBlank() == true) {
                state.cities
            } else {
                state.cities?.filter { city ->
                    state.searchQuery?.let { city.contains(it, ignoreCase = true) } == true
                }?.toImmutableList()
            }
        }

        // A null query reaches the screen as an empty field, while the filtered list is then empty
        // rather than full.
        ChooseCityComponentsKt.ChooseCityContent(
            this,
            ChooseCityParams(
                searchQuery = state.searchQuery ?: "",
                onSearchChange = viewModel::onSearchChange,
                selectedCity = state.selectedCity,
                cities = filteredCities,
                onCitySelect = viewModel::selectCity,
                onBack = viewModel::onBackClick
            ),
            Modifier,
            currentComposer,
            0,
        )
    }
}
