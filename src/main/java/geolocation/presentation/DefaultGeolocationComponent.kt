package geolocation.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import location.Geolocation
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.StateFlow

class DefaultGeolocationComponent(
    componentContext: DefaultComponentContext,
    viewModelParams: GeolocationViewModel.CityPickerParams
) : GeolocationComponent, ComponentContext by componentContext {

    /**
     * The instance keeper returns the existing view model when the component is recreated, so the
     * view model and its state survive configuration changes.
     */
    private val viewModel: GeolocationViewModel = instanceKeeper.getOrCreate {
        GeolocationViewModel(
            viewModelParams.repository,
            viewModelParams.router,
            viewModelParams.userSession,
            viewModelParams.translator,
            viewModelParams.geolocationStore,
        )
    }

    override val state: StateFlow<Geolocation.State> = viewModel.state

    @Composable
    override fun Render(modifier: Modifier) {
        val state by state.collectAsState()

        // A blank query shows every city; a missing query matches none
        val filteredCities = remember(state.searchQuery, state.cities) {
            if (state.searchQuery?.isBlank() == true) {
                state.cities
            } else {
                // A city matches when its name contains the query, ignoring case; when the city
                // list is null, the result stays null.
                state.cities?.filter { city ->
                    state.searchQuery?.let { city.contains(it, ignoreCase = true) } == true
                }?.toImmutableList()
            }
        }

        ChooseCityContent(
            this,
            params = ChooseCityParams(
                searchQuery = state.searchQuery ?: "",
                onSearchQueryChanged = viewModel::onSearchChange,
                selectedCityName = state.selectedCity,
                citiesList = filteredCities,
                onCitySelected = viewModel::selectCity,
                onBackClick = viewModel::onBackClick
            ),
            null,
        )
    }
}
