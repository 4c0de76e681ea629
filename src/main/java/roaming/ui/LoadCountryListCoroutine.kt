package roaming.ui

import app.data.remote.CountriesFetcher
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Loads the roaming country list: the view model keeps the full countries (codes and products)
 * and the state gets their names; on an error only the loading flag is cleared.
 */
internal class LoadCountryListCoroutine(
    private val viewModel: RoamingViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.mutableState.update { it.copy(isLoadingCountries = true) }
        val result = viewModel.repository.roamingCountryListUseCase.fetchCountries()
        if (result is CountriesFetcher.CountriesResult.Success) {
            viewModel.countries = result.countries
            viewModel.mutableState.update { state ->
                state.copy(
                    isLoadingCountries = false,
                    countries = result.countries.mapNotNull { it.countryName }.toImmutableList(),
                )
            }
        } else {
            viewModel.mutableState.update { it.copy(isLoadingCountries = false) }
        }
    }
}
