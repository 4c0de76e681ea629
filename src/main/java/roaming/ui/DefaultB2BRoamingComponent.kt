package roaming.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.data.remote.CountryListFetcher
import app.data.remote.OffersFetcher
import app.roaming.connected.ConnectedRoamingDetailsDestination
import my.beeline.hub.coredata.models.BlsOffer
import roaming.ConnectedServicesContract
import roaming2.B2BRoamingDetailsScreen

/**
 * Screen component for B2B roaming; the view model lives in the instance keeper, so it survives
 * configuration changes while this wrapper is recreated.
 */
class DefaultB2BRoamingComponent(
    componentContext: ComponentContext,
    dependencies: RoamingViewModel.Dependencies,
) : ConnectedServicesContract, ComponentContext by componentContext {

    /**
     * getOrCreate returns the existing view model on recreation, so the dependencies passed here
     * are used only the first time.
     */
    val viewModel: RoamingViewModel = instanceKeeper.getOrCreate {
        RoamingViewModel(
            dependencies.strings,
            dependencies.repository,
            dependencies.navigator,
            dependencies.analytics,
        )
    }

    /**
     * Shows loading again and reloads the notification, as the view model does when it starts.
     */
    override fun onRefresh() {
        viewModel.mutableState.update { it.copy(isLoading = true) }
        viewModel.scope.launch {
            LoadNotificationCoroutine(viewModel).invoke(this)
        }
    }

    override fun onBackPressed() {
        viewModel.navigator.back()
    }

    /**
     * Looks the country up by its exact name in the loaded list; an unknown name leaves code and
     * products null.
     */
    override fun onCountrySelected(countryName: String) {
        val country = viewModel.countries?.firstOrNull { it.countryName == countryName }
        viewModel.mutableState.update { state ->
            state.copy(
                selectedCountryName = countryName,
                selectedCountryCode = country?.countryCode,
                availableProducts = country?.products?.toImmutableList(),
            )
        }
    }

    /**
     * Switches to the connected services page (the deep link "SHOW_CONNECTED_PAGE" lands here).
     */
    override fun onConnectClick() {
        viewModel.mutableState.update { it.copy(showConnectedPage = true) }
    }

    private var searchJob: Job? = null

    // The country sheet's search: the server's matches replace the listed countries.
    override fun onSearchQueryChanged(query: String) {
        viewModel.mutableState.update { it.copy(isLoadingCountries = true) }
        searchJob?.cancel()
        searchJob = viewModel.scope.launch {
            val result = viewModel.repository.searchRoamingCountryUseCase.fetchCountryList(query)
            if (result is CountryListFetcher.CountryListResult.Success) viewModel.countries = result.countries
            viewModel.mutableState.update { state ->
                state.copy(
                    isLoadingCountries = false,
                    countries = (result as? CountryListFetcher.CountryListResult.Success)
                        ?.countries?.mapNotNull { it.countryName }?.toImmutableList() ?: state.countries,
                )
            }
        }
    }

    // The connected tab: loads the connected roaming offers and the notice shown over them.
    override fun onConnectedServicesClick() {
        viewModel.mutableState.update { it.copy(isConnectedServicesLoading = true) }
        viewModel.scope.launch {
            val result = viewModel.repository.getConnectedServicesUseCase.fetchOffers()
            val offers = (result as? OffersFetcher.OffersResult.Success)?.data
            viewModel.mutableState.update { state ->
                state.copy(
                    isConnectedServicesLoading = false,
                    connectedServices = offers?.connectedRoamings?.map {
                        ConnectedServicesContract.ConnectedServiceData(it.product?.id, it.product?.name, it.product?.shortDescription)
                    }?.toImmutableList() ?: state.connectedServices,
                    connectedServicesNotificationData = offers?.notification ?: state.connectedServicesNotificationData,
                )
            }
        }
    }

    override fun onConnectedServiceDetailsClick(id: String) {
        viewModel.navigator.navigateTo(ConnectedRoamingDetailsDestination(id))
    }

    override fun onProductClick(countryCode: String, offer: BlsOffer) {
        viewModel.navigator.navigateTo(B2BRoamingDetailsScreen(countryCode, offer.id.orEmpty()))
    }

    @Composable
    override fun Render(modifier: Modifier) {
        B2BRoamingScreenContent(this, modifier)
    }
}
