/*
 * Builds the display list for one balance category and publishes it through list. Each balance
 * group becomes a row followed by its balances, and a single one-time services block is inserted
 * after the group whose id equals the category id, or after all groups if none does. Then come the
 * category's available services that are not one-time packages, a details button and a spacer.
 * init must run before refreshData, because both read the lateinit category. Clicks leave as
 * Event-wrapped actions on usagesItemClicked or as navigation to an order dialog.
 */
package my.beeline.hub.ui.usages

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import my.beeline.hub.R
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.models.dashboard.BalanceCategory
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.interactors.DataTransferInteractor
import my.beeline.hub.interactors.OneTimeServicesInteractor
import my.beeline.hub.interactors.exchange.ExchangeInteractor
import my.beeline.hub.navigation.DialogsScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.ui.dialog.OrderDialogActivity
import my.beeline.hub.ui.main.dashboard.viewholders.EmptyViewHolder
import my.beeline.hub.ui.usages.viewholders.BalanceGroupViewHolder
import my.beeline.hub.ui.usages.viewholders.DetailsButtonViewHolder
import my.beeline.hub.ui.usages.viewholders.OneTimeUsageViewHolder
import my.beeline.hub.ui.usages.viewholders.ServiceViewHolder
import my.beeline.hub.ui.usages.viewholders.UsageBalanceViewHolder
import my.beeline.hub.utils.Event
import my.beeline.hub.utils.dpToPx
import my.beeline.hub.utils.parseHtml

class PricePlanUsagesViewModel(
    val context: Context,
    val router: Router,
    val exchangeInteractor: ExchangeInteractor,
    val dataTransferInteractor: DataTransferInteractor,
    val oneTimeServicesInteractor: OneTimeServicesInteractor,
    private val preferences: Preferences
) : BaseViewModel() {
    /**
     * Set only by init; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var balanceCategory: BalanceCategory

    private val listData = MutableLiveData<List<DisplayItem>>()
    val list: LiveData<List<DisplayItem>> get() = listData

    /**
     * Carries differing action types, such as ActionOpenBottomSheet or ActionClearList, so
     * observers must dispatch on the payload's type.
     */
    private val usagesItemClickedEvent = MutableLiveData<Event<Any>>()
    val usagesItemClicked: LiveData<Event<Any>> get() = usagesItemClickedEvent

    /**
     * Not wrapped in Event, so a newly attached observer gets the last Unit again.
     */
    private val showBonusDialogEvent = MutableLiveData<Unit>()
    val showBonusDialog: LiveData<Unit> get() = showBonusDialogEvent

    private fun addOneTimeServices(list: ArrayList<DisplayItem>) {
        val exchangeService = exchangeInteractor.getExchangeService(balanceCategory)
        val dataTransferService = dataTransferInteractor.getTransferService(balanceCategory)
        val oneTimeServices = oneTimeServicesInteractor.getOneTimeServices(balanceCategory.id)

        // For example, an empty service list with null exchange and null transfer adds nothing;
        // any one of them present adds the whole block.
        if (oneTimeServices.isEmpty() && exchangeService == null && dataTransferService == null) {
            return
        }
        list.add(OneTimeUsageViewHolder.ServiceOneTime(
            oneTimeServices,
            exchangeService,
            dataTransferService,
            balanceCategory.id
        ).also { model ->
            model.oneTimeServicesClickListener = {
                usagesItemClickedEvent.postValue(
                    Event(ActionOpenBottomSheet(model.services, model.balanceCategoryId))
                )
            }
        })
    }

    fun handleServiceClick(service: OfferData) {
        // A connected service is offered for removal, a disconnected one for adding.
        val actionType = if (!service.isConnected) "ADD" else "REMOVE"

        // A missing offer id becomes an empty string and a missing channel id becomes "app"; the
        // other pairs may carry null.
        val action = OrderDialogActivity.createDialogAction(
            "https://app.example/createOrder",
            "action" to actionType,
            "offerId" to (service.idToOrder ?: ""),
            "blsChannelId" to (service.blsChannelId ?: "app"),
            "catalog" to service.catalog,
            "productType" to service.product?.productType,
            "name" to service.product?.name,
            "blsSalesChannelId" to service.blsSalesChannelId
        )

        router.navigateTo(DialogsScreen(action))
    }

    /**
     * Each call rebuilds the whole list from scratch and replaces the published one with a single
     * post.
     */
    fun init(balanceCategory: BalanceCategory) {
        this.balanceCategory = balanceCategory

        val list = ArrayList<DisplayItem>()
        // One-time services go right after the group matching the category, or at the end if none matches
        var needAddUsages = true

        // Null groups count as empty, leaving just the one-time block, services, button and
        // spacer.
        balanceCategory.groups.orEmpty().forEach {
            list.add(
                BalanceGroupViewHolder.BalanceGroup(
                    it.getNameParsedHtml(),
                    it.currentValue?.text ?: "",
                    it.initialValue?.rawValue?.amount,
                    it.currentValue?.rawValue?.amount
                )
            )

            // The block lands between the group row and its balances: groups A and internet, with
            // category internet, give A, A's balances, internet row, block, internet's balances.
            if (balanceCategory.id == it.id && needAddUsages) {
                addOneTimeServices(list)
                needAddUsages = false
            }

            // Null balances produce no rows for that group.
            it.balances.orEmpty().forEach { balance ->
                list.add(
                    UsageBalanceViewHolder.UsageBalance(
                        balance.getNameParsedHtml(),
                        balance.getValueText(),
                        balance.expirationDate
                    )
                )
            }
        }

        // Reached when no group id matched, including when there were no groups.
        if (needAddUsages) {
            addOneTimeServices(list)
        }

        // A null dashboard skips this section; services without a product are skipped too.
        preferences.dashboard?.getAvailableServicesByCategory(balanceCategory.id, true)?.forEach {
            it.product?.let { product ->
                if (product.isOneTimePackage) return@let

                list.add(
                    ServiceViewHolder.ServiceModel(
                        it.isConnected,
                        product.name ?: "",
                        product.shortDescription.parseHtml(),
                        product.price?.text ?: "",
                        it.text ?: "",
                        it
                    )
                )
            }
        }

        list.add(DetailsButtonViewHolder.DetailsButtonModel())
        // 16 dp converted to pixels for the device density, drawn transparent.
        list.add(
            EmptyViewHolder.EmptyModel(
                16.dpToPx(context),
                R.color.transparent
            )
        )

        // postValue lets init run off the main thread; several posts before delivery keep only the
        // latest list.
        listData.postValue(list)

        // Only the "internet" category with bonusEnabled exactly true shows the dialog; a null
        // dashboard or flag shows nothing. This check runs on every init, refreshes included.
        if (balanceCategory.id == "internet" &&
            preferences.dashboard?.dataTransfer?.bonusEnabled == true
        ) {
            showBonusDialogEvent.postValue(Unit)
        }
    }

    fun refreshData() {
        // The clear action goes out first, then init re-reads interactors and preferences for the
        // stored category.
        usagesItemClickedEvent.postValue(Event(ActionClearList()))
        init(balanceCategory)
    }
}
