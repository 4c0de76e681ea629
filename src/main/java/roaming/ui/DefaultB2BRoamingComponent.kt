package roaming.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import roaming.ConnectedServicesContract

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

    @Composable
    override fun Render(modifier: Modifier) {
        B2BRoamingScreenContent(this, modifier)
    }
}
