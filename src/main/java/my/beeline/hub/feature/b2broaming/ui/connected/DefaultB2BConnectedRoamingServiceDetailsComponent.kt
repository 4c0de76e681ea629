/*
 * Drives the details screen for one connected roaming service: it loads the service, creates a
 * removal order, asks the user to confirm, executes the order and shows the outcome on a status
 * screen. Every handler writes into the view model's mutableState, and the Compose content reads
 * the same flow through state. The view model lives in instanceKeeper, so it outlives a
 * configuration change of this component. Calls must come in order: setConnectedProductId stores
 * the id that onRetry and onDisableClick reuse. onDisableClick must succeed before
 * onDisconnectConfirmed, because it stores the order id that the confirm step sends.
 */
package my.beeline.hub.feature.b2broaming.ui.connected

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.data.remote.OffersFetcher
import app.data.remote.OrderFetcher
import app.money.UrlBuilder
import app.viewmodel2.ScopedViewModel
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DefaultB2BConnectedRoamingServiceDetailsComponent(
    componentContext: ComponentContext,
    connectedRoamingDependencies: ConnectedRoamingViewModel.ConnectedRoamingDependencies
) : B2BConnectedRoamingServiceDetailsComponent, ComponentContext by componentContext {
    /**
     * getOrCreate returns the instance already kept for this component if there is one, so on
     * recreation the lambda, and the dependencies it reads, are not used again.
     */
    private val viewModel = instanceKeeper.getOrCreate {
        ConnectedRoamingViewModel(
            connectedRoamingDependencies.resources,
            connectedRoamingDependencies.navigator,
            connectedRoamingDependencies.analytics,
            connectedRoamingDependencies.interactor,
            connectedRoamingDependencies.scope,
        )
    }
    /**
     * Exposed directly from the view model, so UI observes the same state the handlers mutate.
     */
    val state = viewModel.state

    /**
     * Holds the id last passed to setConnectedProductId; onRetry reloads it and onDisableClick
     * orders its removal.
     */
    private var productId = ""

    @Composable
    override fun Render(modifier: Modifier) {
        B2BConnectedRoamingServiceDetailsScreenContent(this, modifier.fillMaxSize())
    }

    /**
     * Hides the disconnect alert.
     */
    override fun onAlertDismissed() {
        viewModel.mutableState.update { it.copy(showDisconnectAlertDialog = false) }
    }

    override fun onDisconnectCancelled() {
        viewModel.mutableState.update { it.copy(showDisconnectAlertDialog = false) }
    }

    /**
     * Closes the screen.
     */
    override fun onBackClick() {
        viewModel.scope.back()
    }

    /**
     * Retry the operation.
     * Useful for retrying after an error occurs.
     */
    override fun onRetry() {
        // Hiding the status screen first lets the reload's loading state show instead of the
        // previous error.
        viewModel.mutableState.update { it.copy(showStatusScreen = false) }
        setConnectedProductId(productId)
    }

    /**
     * Loads the details of the connected service with the given id.
     */
    override fun setConnectedProductId(productId: String) {
        // The id is stored before the fetch starts, so a retry after a failed load repeats the
        // same id.
        this.productId = productId
        viewModel.mutableState.update { it.copy(isLoading = true) }
        (viewModel as ScopedViewModel).scope.launch {
            val result = viewModel.navigator.getConnectedServicesUseCase.fetchOffers()
            // A result that is not Success, null data or no entry with a matching product id all
            // give null and lead to the error branch; for id "A" with only a "B" entry, the
            // localized error screen is shown.
            val service = (result as? OffersFetcher.OffersResult.Success)?.data?.connectedRoamings
                ?.firstOrNull { it.product?.id == productId }?.product
            viewModel.mutableState.update {
                if (service != null) {
                    it.copy(isLoading = false, appBarText = service.name, serviceData = service)
                } else {
                    it.copy(isLoading = false, showStatusScreen = true, statusScreenData = errorData(it))
                }
            }
        }
    }

    /**
     * Creates the removal order; its title and message fill the confirm alert.
     */
    override fun onDisableClick() {
        viewModel.mutableState.update { it.copy(isLoading = true) }
        (viewModel as ScopedViewModel).scope.launch {
            // The order is created for the stored productId; isLoading stays true until one of the
            // three branches below clears it.
            val result = viewModel.navigator.createOrderUseCase.fetchOrder("REMOVE_B2B_ROAMING", productId)
            viewModel.mutableState.update {
                when (result) {
                    is OrderFetcher.OrderResult.Success -> {
                        // The order id is kept in errorCode so the confirm step can execute it.
                        viewModel.errorCode = result.orderData.orderId
                        it.copy(
                            isLoading = false,
                            showDisconnectAlertDialog = true,
                            alertTitle = result.orderData.title,
                            alertDescription = result.orderData.message,
                        )
                    }
                    is OrderFetcher.OrderResult.ErrorWithInfo -> it.copy(
                        isLoading = false,
                        showStatusScreen = true,
                        statusScreenData = B2BConnectedRoamingServiceDetailsComponent.StatusScreenData(
                            showError = true,
                            id = result.errorData.localizationKey,
                            title = result.errorData.message,
                            subtitle = result.errorData.description,
                        ),
                    )
                    else -> it.copy(isLoading = false, showStatusScreen = true, statusScreenData = errorData(it))
                }
            }
        }
    }

    /**
     * Executes the removal order.
     */
    override fun onDisconnectConfirmed() {
        // The alert is closed in the same update that starts loading, so the dialog does not stay
        // over the progress state.
        viewModel.mutableState.update { it.copy(showDisconnectAlertDialog = false, isLoading = true) }
        // The URL is built when confirmation happens, so it uses the order id stored by the latest
        // successful onDisableClick.
        val url = UrlBuilder.buildUrl(
            "https://orders.example/executeOrder",
            listOf("orderId" to viewModel.errorCode.toString(), "action" to "REMOVE_B2B_ROAMING")
        )
        (viewModel as ScopedViewModel).scope.launch {
            // Any exception from the request ends in the generic error screen. On success, the
            // response's translated title and message are shown with a button back to the main
            // screen.
            try {
                val response = viewModel.analytics.connectOrder(url)
                viewModel.mutableState.update {
                    it.copy(
                        isLoading = false,
                        showStatusScreen = true,
                        statusScreenData = B2BConnectedRoamingServiceDetailsComponent.StatusScreenData(
                            title = viewModel.resources.translate(response.title ?: ""),
                            subtitle = viewModel.resources.translate(response.message ?: ""),
                            buttonText = viewModel.resources.translate("return_to_main"),
                        ),
                    )
                }
            } catch (e: Exception) {
                viewModel.mutableState.update {
                    it.copy(isLoading = false, showStatusScreen = true, statusScreenData = errorData(it))
                }
            }
        }
    }

    /**
     * Leaves the flow for the main screen (the status screen's button).
     */
    fun navigateToMain() {
        // Opens the screen from provideMainScreen through newRootScreen on the view model's scope;
        // the status screen's button is the caller.
        viewModel.scope.newRootScreen(viewModel.interactor.provideMainScreen())
    }

    /**
     * Shared by the failure paths that have no server text; it reads the error title and subtitle
     * from the state's current localization.
     */
    private fun errorData(state: B2BConnectedRoamingServiceDetailsComponent.State) =
        B2BConnectedRoamingServiceDetailsComponent.StatusScreenData(
            showError = true,
            title = state.localization.errorTitleText,
            subtitle = state.localization.errorSubtitleText,
        )
}
