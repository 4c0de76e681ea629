/*
 * Decompose component for the B2B roaming product details screen. It delegates ComponentContext
 * and keeps one ProductDetailsViewModel in the instanceKeeper. showConfirmation loads the country
 * and picks the offer, which CreateOrderEffect then orders. onConfirmConnection executes that
 * order by its stored id, and onDismiss returns to the main screen. Every state change goes
 * through viewModel.mutableState.update, and navigation goes through viewModel.scope.
 */
package my.beeline.hub.feature.b2broaming.ui.productDetails

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.data.remote.CountryFetcher
import app.money.UrlBuilder
import app.viewmodel2.ScopedViewModel
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import roaming.ui.B2BRoamingScreen

class DefaultB2BRoamingDetailsComponent(
    componentContext: ComponentContext,
    productDetailsDependencies: ProductDetailsViewModel.ProductDetailsDependencies,
) :
    ProductDetailsView,
    ComponentContext by componentContext {

    /**
     * getOrCreate hands back the already kept instance when one exists. In that case the
     * dependencies passed to a recreated component are not used for the view model.
     */
    internal val viewModel = instanceKeeper.getOrCreate {
        ProductDetailsViewModel(
            productDetailsDependencies.resources,
            productDetailsDependencies.navigator,
            productDetailsDependencies.analytics,
            productDetailsDependencies.interactor,
            productDetailsDependencies.scope
        )
    }

    /**
     * This is the same state object the view model holds, exposed here for the screen content to
     * observe.
     */
    val state = viewModel.state

    override fun onBackClick() {
        viewModel.scope.back()
    }

    override fun onRetryClick() {
        // Retry pushes a fresh roaming screen instead of reloading this one in place.
        viewModel.scope.push(B2BRoamingScreen(true))
    }

    override fun showConfirmation(productId: String, offerId: String) {
        // The loading flag is raised before the fetch. On a country error it is cleared again.
        viewModel.mutableState.update { it.copy(isLoading = true) }
        // The view model's own `scope` field is its router; the coroutine scope is the base class's.
        (viewModel as ScopedViewModel).scope.launch {
            // productId is passed as the code for the country lookup. offerId only selects among
            // the returned products.
            val result = viewModel.navigator.getCountryByCodeUseCase.fetchCountry(productId)
            when (result) {
                is CountryFetcher.CountryResult.Success -> {
                    // Pick the offer that was opened from the fetched country's products
                    val offer = result.countryData.products?.firstOrNull { it.id == offerId }
                    // The chosen offer is stored on the view model because CreateOrderEffect later
                    // reads its id for the order. It is null when no offer matches offerId or the
                    // country has no products.
                    viewModel.offer = offer
                    viewModel.mutableState.update {
                        it.copy(
                            isLoading = false,
                            appBarText = offer?.name,
                            productData = offer,
                        )
                    }
                }

                // On failure only loading stops, and any offer, productData and app bar text from
                // before stay as they were.
                CountryFetcher.CountryResult.Error -> viewModel.mutableState.update {
                    it.copy(isLoading = false)
                }
            }
        }
    }

    override fun onConfirmConnection() {
        // LOADING is set synchronously, so the view reacts before the network call starts.
        viewModel.mutableState.update {
            it.copy(confirmConnectionStatus = ProductDetailsView.ConfirmConnectionStatus.LOADING)
        }
        val url = UrlBuilder.buildUrl(
            "https://orders.example/executeOrder",
            listOf("orderId" to viewModel.errorCode.toString(), "action" to "ADD_B2B_ROAMING")
        )
        (viewModel as ScopedViewModel).scope.launch {
            try {
                // The response's title and message are looked up as translation keys. Steps become
                // a persistent list for Compose and stay null when the response has none.
                val response = viewModel.analytics.connectOrder(url)
                viewModel.mutableState.update {
                    it.copy(
                        appBarText = "",
                        statusScreenData = ProductDetailsView.StatusScreenData(
                            title = viewModel.resources.translate(response.title ?: ""),
                            subtitle = viewModel.resources.translate(response.message ?: ""),
                            primaryButtonText = viewModel.resources.translate("return_to_main"),
                            steps = response.steps?.toPersistentList(),
                        )
                    )
                }
            } catch (e: Exception) {
                // Any exception thrown by the request replaces the status data with a generic
                // error that has showError set. It also sets showStatusScreen to false.
                viewModel.mutableState.update {
                    it.copy(
                        showStatusScreen = false,
                        appBarText = "",
                        statusScreenData = ProductDetailsView.StatusScreenData(
                            showError = true,
                            title = viewModel.resources.translate("something_went_wrong"),
                            subtitle = viewModel.resources.translate("try_later"),
                            primaryButtonText = viewModel.resources.translate("return_to_main"),
                        )
                    )
                }
            }
        }
    }

    override fun onDismiss() {
        // Dismiss replaces the whole navigation stack with the main screen from the interactor,
        // rather than popping back.
        viewModel.scope.newRootScreen(viewModel.interactor.provideMainScreen())
    }

    @Composable
    override fun Render(modifier: Modifier) {
        // fillMaxWidth is chained onto the caller's modifier, so the caller's settings are kept.
        B2BRoamingDetailsScreenContent(
            component = this,
            modifier = modifier.fillMaxWidth()
        )
    }
}
