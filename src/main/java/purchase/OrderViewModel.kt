package purchase

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import provider2.TypeProvider

/**
 * The services (subscriptions) screen as its component offers it: the screen state, one-shot
 * effects, and the user's actions. `subscription.ui.SubscriptionComponent` implements it over
 * `subscription.ui.SubscriptionViewModel`.
 */
interface OrderViewModel {

    fun getState(): StateFlow<SubscriptionUiState>

    fun effects(): SharedFlow<Effect>

    fun openMainScreen()

    /** [requestBuyPackage] asks for the package choice of a B2B TRB/GPACK service. */
    fun onItemClick(soc: String, requestBuyPackage: Boolean)

    fun createOrder(offerId: String)

    fun executeOrder()

    fun showLoading()

    /** A tab of the screen: the available and the connected services. */
    data class OfferItem(val name: String)

    sealed interface Effect {
        /** The clicked service's details are in [SubscriptionUiState.service]. */
        data object Navigate : Effect

        /** The details of service [soc] could not be loaded. */
        data class Error(val soc: String) : Effect
    }

    /**
     * [loading] is the state of the order sheet; [showProgress] a blocking progress while a service's
     * details load; [isLoading] shows [status] in place of the lists. [availableServices] and
     * [connectedServices] are the two tabs' lists; [isAllHidden] is set when every service is
     * connected; each notification is the dashboard's empty-list text of its tab.
     */
    data class SubscriptionUiState(
        val services: List<OfferItem>,
        val isB2B: Boolean,
        val loading: PurchaseState,
        val order: OrderInfo,
        val bundles: ImmutableList<BundleItem> = persistentListOf(),
        val showProgress: Boolean = false,
        val service: ServiceInfo? = null,
        val dialog: Dialog? = null,
        val isLoading: Boolean = false,
        val status: Status? = null,
        val availableServices: SnapshotStateList<SubscriptionItem>? = null,
        val connectedServices: SnapshotStateList<SubscriptionItem>? = null,
        val isAllHidden: Boolean = false,
        val servicesNotification: NotificationState? = null,
        val connectedNotification: NotificationState? = null,
    ) {
        /** Texts of the order sheet. */
        data class OrderInfo(val title: String, val buttonText: String, val choosePackage: String)

        /** One package a B2B TRB/GPACK service can be bought in. */
        data class BundleItem(
            val amount: Double?,
            val id: String,
            val cost: String?,
            val label: String,
            val price: String?,
        )

        data class ServiceInfo(
            val isConnected: Boolean,
            val cost: String?,
            val offerId: String,
            val offerInfo: List<TypeProvider>,
        )

        /** The order sheet's message with its confirm and cancel buttons. */
        data class Dialog(
            val title: String?,
            val message: String?,
            val confirmText: String?,
            val cancelText: String?,
        )

        /** A dashboard notification ([type] its id) split into its bold [title] and the rest. */
        data class NotificationState(val type: String?, val title: String, val description: String)

        /** Result of connecting a service. */
        data class Status(val title: String?, val message: String?, val actionName: String?)
    }
}
