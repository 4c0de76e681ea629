/*
 * Drives the service description screen through a retained view model, turning user actions into
 * state updates, order links and coroutine continuations. selectOffer has to run first, because it
 * stores the chosen offer on the model, and toggleConnection and createOrderUrl read that stored
 * offer afterwards. Every state change is a copy made through model.stateFlow.update. Background
 * work is launched in model.scope, and navigation goes through model.balanceProvider.
 */
package valvono.di

import kotlin.Pair
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.b2b.description.B2BServiceDescriptionViewModel
import app.b2b.description.B2BServiceDescriptionViewModel.ViewModelParams
import app.b2b.description.ConfirmServiceDisconnectionContinuation
import app.b2b.description.CreateOrderContinuation
import app.b2b.description.DisconnectServiceContinuation
import app.b2b.description.ServiceDescriptionContent
import app.formatting.TextFormatter
import app.di30.ParamProvider
import app.money.UrlBuilder
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import androidx.compose.foundation.layout.fillMaxSize
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.collections.immutable.toPersistentList
import purchase.PurchaseState

class DefaultB2BServiceDescriptionComponent(
    componentContext: ComponentContext,
    params: ViewModelParams
) : B2BServiceDescriptionView,
    ComponentContext by componentContext {

    /**
     * The view model is kept in the component's instance keeper, so it is reused while that keeper
     * lives. The factory, and with it params, is used only when the model is first created.
     */
    private val model = componentContext.instanceKeeper.getOrCreate {
        B2BServiceDescriptionViewModel(
            params.provider,
            params.preferences,
            params.serviceRepository,
            params.analytics,
            params.router,
            params.balanceProvider
        )
    }

    /**
     * Exposes the model's state to the renderer and callers.
     */
    val events = model.state

    override fun toggleConnection() {
        val offer = model.offer
        // With a connected offer, the component shows the general loading flag and sends a REMOVE
        // order. Every other case, including a null offer, falls through to the ADD path.
        if (offer != null && offer.isConnected) {
            model.stateFlow.update { it.copy(isLoading = true) }
            val url = createOrderUrl("REMOVE")
            model.scope.launch { DisconnectServiceContinuation(model, url)() }
            return
        }
        // The connect path shows loading inside the bottom sheet rather than through the general
        // isLoading flag.
        model.stateFlow.update { it.copy(connectServiceBottomSheetState = PurchaseState.LOADING) }
        val url = createOrderUrl("ADD")
        model.scope.launch { CreateOrderContinuation(model, url)() }
    }

    // Builds the order link for the selected offer with the given action.
    private fun createOrderUrl(action: String): String {
        // The offer is read again here, so the link always matches whatever selectOffer stored
        // last. With no offer, offerId becomes an empty string and blsChannelId becomes "app".
        val offer = model.offer
        return UrlBuilder.buildUrl(
            "https://orders.example/createOrder",
            listOf(
                Pair("action", action),
                Pair("offerId", offer?.idToOrder ?: ""),
                Pair("blsChannelId", offer?.blsChannelId ?: "app"),
                Pair("catalog", offer?.catalog),
                Pair("productType", offer?.product?.productType),
                Pair("name", offer?.product?.name),
                Pair("blsSalesChannelId", offer?.blsSalesChannelId)
            )
        )
    }

    override fun onDismiss() {
        model.balanceProvider.back()
    }

    override fun openMainScreen() {
        model.balanceProvider.newRootScreen(model.analytics.provideMainScreen())
    }

    override fun selectOffer(id: String?) {
        // A null id returns before model.offer is touched, so the previous selection is kept.
        if (id == null) return
        val data = model.preferences.dashboard?.b2BServices?.firstOrNull { it.product?.id == id }
        // An id with no matching dashboard service clears the stored offer but leaves the state
        // unchanged.
        model.offer = data
        if (data == null) return
        val product = data.product ?: return
        val items = ArrayList<B2BServiceDescriptionView.ServiceDescriptionItem>()
        // The bundle group of type "ServiceDes" carries the main service description.
        val group = product.bundleGroups?.firstOrNull { it.bundleType == "ServiceDes" }
        if (group != null) {
            val name = group.name
            if (name != null) {
                val bundles = group.bundles
                // Only the first bundle's short description is used. When there are no bundles,
                // the formatter receives an empty string.
                val shortDescription = if (bundles != null) bundles.firstOrNull()?.shortDescription else null
                val description = TextFormatter.format(63, shortDescription ?: "").toString()
                items.add(B2BServiceDescriptionView.ServiceDescriptionItem(name, description))
            }
        }
        // Accordion entries follow the optional service description item in their given order.
        product.accordeons?.forEach { accordeon ->
            items.add(B2BServiceDescriptionView.ServiceDescriptionItem(accordeon.name, accordeon.content))
        }
        model.stateFlow.update { state ->
            state.copy(
                appBarText = product.name,
                descriptionItems = items.toPersistentList(),
                actionButtonText = if (data.isConnected) {
                    model.provider.translate("disconnect")
                } else {
                    model.provider.translate("connect")
                },
                isConnected = data.isConnected,
                isRemoveAllowed = if (data.isConnected) data.product?.removeAllowed else false
            )
        }
    }

    override fun openHelp() {
        model.balanceProvider.navigateTo(ParamProvider.ParamProviderDefaults.provideAtDefault(model.router, 0, 7))
    }

    override fun executeOrder() {
        // Shows loading in the bottom sheet before the confirmation continuation starts.
        model.stateFlow.update { it.copy(connectServiceBottomSheetState = PurchaseState.LOADING) }
        val url = UrlBuilder.buildUrl(
            "https://orders.example/executeOrder",
            listOf(Pair("orderId", model.orderId.toString()))
        )
        model.scope.launch { ConfirmServiceDisconnectionContinuation(model)() }
    }

    /**
     * Hides the disconnection alert dialog and leaves the rest of the state unchanged.
     */
    fun resetState() {
        model.stateFlow.update { it.copy(showDisconnectServiceAlertDialog = false) }
    }

    @Composable
    override fun Render(modifier: Modifier) {
        // Passes this component as the view so the content can call its actions. The given
        // modifier is widened to fill all available space.
        ServiceDescriptionContent(
            view = this@DefaultB2BServiceDescriptionComponent,
            modifier = modifier.fillMaxSize(1.0f))
    }

}
