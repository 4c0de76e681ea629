/*
 * Connects the subscription UI contract OrderViewModel to a retained SubscriptionViewModel. It
 * exposes the view model's state and effects as read-only flows and turns user actions into state
 * updates, navigation or coroutines on the view model's scope. Item clicks branch on the B2B flag:
 * B2B turbo and package services open a package chooser built from servicesByKind, other B2B
 * services open a description screen, and non-B2B items load their details through
 * OnItemClickContinuation. createOrder and executeOrder switch the state to LOADING and then
 * launch the order coroutines with a built URL. executeOrder reads orderId at the moment it is
 * called, so it uses whatever value is stored then, which is 0 until something sets it.
 */
package subscription.ui

import app.money.UrlBuilder
import app.b2b.description.B2BServiceDescriptionScreen
import kotlinx.collections.immutable.toPersistentList
import purchase.OrderViewModel
import purchase.OrderViewModel.SubscriptionUiState
import purchase.PurchaseState
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class SubscriptionComponent(componentContext: ComponentContext) : OrderViewModel, ComponentContext by componentContext, KoinComponent {

    /**
     * The instance keeper creates the Koin-provided view model once and hands the same instance
     * back when this component is created again with the same context.
     */
    private val viewModel = instanceKeeper.getOrCreate { get<SubscriptionViewModel>() }
    private val state = viewModel.state.asStateFlow()
    private val effectsFlow = viewModel.effectsFlow

    override fun getState(): StateFlow<SubscriptionUiState> = state

    override fun effects(): SharedFlow<OrderViewModel.Effect> = effectsFlow

    override fun openMainScreen() {
        viewModel.eventSender.navigate(viewModel.router.provideMainScreen())
    }

    override fun onItemClick(soc: String, requestBuyPackage: Boolean) {
        // B2B clicks never start a network load here; they either fill bundles from cached groups
        // or navigate.
        if (viewModel.state.value.isB2B) {
            // Example: soc "TRB10" with requestBuyPackage true uses the "TRB" group. The same soc
            // with requestBuyPackage false opens the description screen instead.
            if (requestBuyPackage && (soc.startsWith("TRB") || soc.startsWith("GPACK"))) {
                (if (soc.startsWith("TRB")) "TRB" else "GPACK").let { kind ->
                    viewModel.servicesByKind[kind]?.let { options ->
                        viewModel.state.update {
                            it.copy(
                                loading = PurchaseState.CHOOSE_PACKAGE,
                                bundles = options.mapNotNull { option ->
                                    val cost = option.offerData.product?.name
                                    val html = option.offerData.product?.price?.value?.text
                                    // Услуги без пакета в списке не показываются
                                    val bundle = option.offerData.product?.bundleGroups?.firstOrNull()?.bundles?.firstOrNull()
                                        ?: return@mapNotNull null
                                    SubscriptionUiState.BundleItem(bundle.value?.amount, option.soc, cost, "+ ${bundle.value?.text}", html)
                                }.toPersistentList()
                            )
                        }
                    }
                }
            } else {
                viewModel.eventSender.navigate(B2BServiceDescriptionScreen(soc))
            }
        } else {
            // Matches on product id equal to soc; the result may be null, and the continuation
            // then falls back to loaded data.
            val selectedOffer = viewModel.preferences.dashboard?.viewServices?.find { it.product?.id == soc }
            // The load runs on the view model's scope, so it is tied to the view model and not to
            // this call.
            viewModel.scope.launch {
                OnItemClickContinuation(viewModel, soc, selectedOffer).invoke()
            }

        }
    }

    override fun createOrder(offerId: String) {
        // LOADING is set synchronously so the UI reacts before the coroutine starts.
        viewModel.state.update { state -> state.copy(loading = PurchaseState.LOADING) }
        viewModel.scope.launch {
            // The launched coroutine's own scope is passed in, so the order work runs as part of
            // this launch.
            CreateOrderCoroutine(viewModel, UrlBuilder.buildUrl("https://orders.example/createOrder", listOf("action" to "ADD", "offerId" to offerId))).invoke(this)
        }
    }

    override fun executeOrder() {
        viewModel.state.update { state -> state.copy(loading = PurchaseState.LOADING) }
        viewModel.scope.launch {
            // orderId is turned into a string here, when the call is made.
            ConnectServiceCoroutine(viewModel, UrlBuilder.buildUrl("https://orders.example/executeOrder", listOf("orderId" to viewModel.orderId.toString()))).invoke(this)
        }
    }

    /**
     * Changes only the loading state, with no network or navigation.
     */
    override fun showLoading() {
        viewModel.state.update { state -> state.copy(loading = PurchaseState.LOADING) }
    }
}
