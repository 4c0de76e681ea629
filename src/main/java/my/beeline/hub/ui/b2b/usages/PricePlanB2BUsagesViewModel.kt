/*
 * Builds the item list for a postpaid balance category's usage screen and routes taps from it.
 * `init` turns each balance group and its balances into display items, places turbo-button and
 * tulpar action rows once, and ends with a details button and a spacer, then posts the list
 * through `list`. A tapped `OfferData` opens an order dialog through the router. Other taps, and
 * the action rows' switch callbacks, go out as `Event`s on `usagesItemClicked` for the screen to
 * handle. `init` has to run before `refreshData`, because `refreshData` reuses the stored
 * category.
 */
package my.beeline.hub.ui.b2b.usages

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import my.beeline.hub.R
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.models.bls.OfferDataGroup
import my.beeline.hub.data.models.dashboard.PostpaidBalanceCategory
import my.beeline.hub.navigation.DialogsScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.b2b.usages.viewholders.TulparUsageViewHolder
import my.beeline.hub.ui.b2b.usages.viewholders.TurboButtonUsageViewHolder
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.ui.common.interfaces.RecyclerItemClickCallback
import my.beeline.hub.ui.dialog.OrderDialogActivity
import my.beeline.hub.ui.main.dashboard.viewholders.EmptyViewHolder
import my.beeline.hub.ui.usages.viewholders.BalanceGroupViewHolder
import my.beeline.hub.ui.usages.viewholders.DetailsButtonViewHolder
import my.beeline.hub.ui.usages.viewholders.UsageBalanceViewHolder
import my.beeline.hub.utils.Event
import my.beeline.hub.utils.dpToPx

class PricePlanB2BUsagesViewModel(val context: Context, val router: Router) : BaseViewModel() {
    /**
     * Set only by `init`, so calling `refreshData` before `init` throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var balanceCategory: PostpaidBalanceCategory

    private val _list = MutableLiveData<List<DisplayItem>>()
    val list: LiveData<List<DisplayItem>>
        get() = _list

    var action = "ADD"

    lateinit var service: OfferData

    private val _usagesItemClicked = MutableLiveData<Event<Any>>()
    val usagesItemClicked: LiveData<Event<Any>>
        get() = _usagesItemClicked

    /**
     * Taps flip the offer's state: a connected offer (`isConnected` true) passes `isChecked` false
     * and becomes a REMOVE order, and an unconnected one becomes ADD. Any other item is wrapped in
     * an `Event` so the observer handles it only once.
     */
    val onRecyclerViewItemClickListener: RecyclerItemClickCallback = object : RecyclerItemClickCallback {
        override fun onItemClick(any: Any) {
            if (any is OfferData) {
                handleServiceClick(any, !any.isConnected)
            } else {
                _usagesItemClicked.postValue(Event(any))
            }
        }
    }

    /**
     * Adds one row per action of type TURBO_BUTTON or TULPAR, keeping the actions' order, and
     * skips every other type. A null action list adds nothing. All of an action's offers go into a
     * single `OfferDataGroup`, and a missing `interactionAvailable` makes the row clickable.
     */
    private fun addActionItems(balanceCategory: PostpaidBalanceCategory, list: ArrayList<DisplayItem>) {
        balanceCategory.actions?.forEach { action ->
            if (action.type == "TURBO_BUTTON") {
                val turboButtonModel = TurboButtonUsageViewHolder.TurboButtonModel(
                    services = arrayListOf(OfferDataGroup(action.offers.toMutableList())),
                    buttonText = action.name ?: "",
                    balanceCategoryId = balanceCategory.id ?: "",
                    isClickable = action.interactionAvailable ?: true,
                    description = action.additionalDescription ?: ""
                )
                // The callback reads the model's own services and category id, so the bottom sheet
                // opens with that action's offers.
                turboButtonModel.oneTimeServicesClickListener = {
                    _usagesItemClicked.postValue(
                        Event(
                            ActionOpenBottomSheet(
                                turboButtonModel.services,
                                turboButtonModel.balanceCategoryId
                            )
                        )
                    )
                }
                list.add(turboButtonModel)
            }
            if (action.type == "TULPAR") {
                val tulparModel = TulparUsageViewHolder.TulparModel(
                    services = arrayListOf(OfferDataGroup(action.offers.toMutableList())),
                    title = action.name ?: "",
                    description = action.description ?: "",
                    additionalDescription = action.additionalDescription ?: "",
                    balanceCategoryId = balanceCategory.id ?: "",
                    connectedOffer = action.connectedOffer,
                    isClickable = action.interactionAvailable ?: true
                )
                tulparModel.oneTimeServicesClickListener = {
                    _usagesItemClicked.postValue(
                        Event(
                            ActionOpenBottomSheet(
                                tulparModel.services,
                                tulparModel.balanceCategoryId
                            )
                        )
                    )
                }
                list.add(tulparModel)
            }
        }
    }

    /**
     * Stores the offer in `service`, builds the order dialog's parameters and opens it as a dialog
     * screen. A missing order id becomes an empty string and a missing channel becomes "app".
     */
    fun handleServiceClick(service: OfferData, isChecked: Boolean) {
        this.service = service
        val action = if (isChecked) "ADD" else "REMOVE"

        val dialogAction = OrderDialogActivity.createDialogAction(
            "https://deeplink.example/createOrder",
            "action" to action,
            "offerId" to (service.idToOrder ?: ""),
            "blsChannelId" to (service.blsChannelId ?: "app"),
            "catalog" to service.catalog,
            "productType" to (service.product?.productType),
            "name" to service.product?.name,
            "blsSalesChannelId" to service.blsSalesChannelId
        )

        router.navigateTo(DialogsScreen(dialogAction))
    }

    /**
     * Example: with items A (id equal to the category id) and B, the list is A's group row, the
     * action rows, A's balances, B's group row, B's balances, the details button and the spacer.
     * The action rows therefore come before the matching group's own balances. `postValue` lets
     * this run off the main thread.
     */
    fun init(balanceCategory: PostpaidBalanceCategory) {
        this.balanceCategory = balanceCategory
        val list = arrayListOf<DisplayItem>()
        var actionsAdded = false

        balanceCategory.items?.forEach {
            list.add(
                BalanceGroupViewHolder.BalanceGroup(
                    it.getNameParsedHtml(),
                    it.currentValue?.text ?: "",
                    it.initialValue?.rawValue?.amount,
                    it.currentValue?.rawValue?.amount
                )
            )
            // Action items go right after the balance group matching the category, only once
            if (balanceCategory.id == it.id && !actionsAdded) {
                addActionItems(balanceCategory, list)
                actionsAdded = true
            }

            it.balances?.forEach { balance ->
                list.add(
                    UsageBalanceViewHolder.UsageBalance(
                        balance.getNameParsedHtml(),
                        balance.getValueText(),
                        balance.expirationDate
                    )
                )
            }
        }

        // Covers categories where no item id equals the category id, or where `items` is null: the
        // action rows then follow all the groups.
        if (!actionsAdded) {
            addActionItems(balanceCategory, list)
        }

        list.add(DetailsButtonViewHolder.DetailsButtonModel())
        // Adds 16 dp of transparent space after the last row.
        list.add(EmptyViewHolder.EmptyModel(16.dpToPx(context), R.color.transparent))

        _list.postValue(list)
    }

    fun refreshData() {
        // Posts the clear event before posting the rebuilt list.
        _usagesItemClicked.postValue(Event(ActionClearList()))
        init(balanceCategory)
    }
}
