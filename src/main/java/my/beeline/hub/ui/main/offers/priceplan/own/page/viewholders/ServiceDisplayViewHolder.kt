/*
 * Binds one optional-service row with a title, a description, a price and an on/off switch, and
 * sends taps through the injected Router. bind stores the model in currentModel, and both shared
 * listeners read it when they fire, so a click or a toggle acts on the last bound item. Toggling
 * opens an order dialog instead of changing any state, and tapping the row opens the plan details.
 * Both do nothing when no offer is attached.
 */
package my.beeline.hub.ui.main.offers.priceplan.own.page.viewholders

import android.view.View
import android.widget.CompoundButton
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.databinding.TabFragmentToPayBinding
import my.beeline.hub.navigation.DialogsScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation.PricePlanDetailsScreen
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.dialog.OrderDialogActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ServiceDisplayViewHolder(
    containerView: View
) : DisplayViewHolder(containerView), KoinComponent {

    /**
     * Resolved lazily from Koin on first use, so Koin must be running before any listener fires.
     */
    private val router: Router by inject()

    /**
     * Null until the first bind. It is set before the switch listener is attached again, so a
     * later toggle reads this item.
     */
    private var currentModel: ServiceModel? = null

    private val binding = TabFragmentToPayBinding.bind(containerView)
    /**
     * The switch never toggles the service directly; any change opens the order dialog and does
     * nothing when the model has no service.
     */
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        currentModel?.let { model ->
            model.service?.let { service ->
                // Switching off offers the service for removal, switching on for adding.
                router.navigateTo(
                    DialogsScreen(
                        OrderDialogActivity.createDialogAction(
                            "https://app.example/createOrder",
                            "action" to (if (isChecked) "ADD" else "REMOVE"),
                            "offerId" to (service.idToOrder ?: ""),
                            "blsChannelId" to (service.blsChannelId ?: "app"),
                            "catalog" to service.catalog,
                            "productType" to service.product?.productType,
                            "name" to service.product?.name,
                            "blsSalesChannelId" to service.blsSalesChannelId
                        )
                    )
                )
            }
        }
    }

    /**
     * Opens the service's details only when a service is attached.
     */
    private val clickListener = View.OnClickListener {
        currentModel?.let {
            it.service?.let { service ->
                router.navigateTo(PricePlanDetailsScreen(service))
            }
        }
    }

    override fun bind(item: Any, position: Int) {
        if (item !is ServiceModel) return

        currentModel = item

        binding.tvServiceTitle.text = item.title
        binding.tvShortDescription.text = item.shortDescription
        binding.tvPrice.text = item.price

        // The same listener instance is reused on every bind; it looks up currentModel only at
        // click time.
        binding.root.setOnClickListener(clickListener)

        // Detach the listener while restoring the state so binding does not trigger it
        with(binding) {
            swService.setOnCheckedChangeListener(null)
            swService.isChecked = item.isConnected
            swService.setOnCheckedChangeListener(checkedChangeListener)
        }
    }

    data class ServiceModel(
        val id: String, 
        val title: String, 
        val shortDescription: String, 
        var isConnected: Boolean,
        val price: String,
        val service: OfferData?
    ) : DisplayItem() {
        /**
         * Identity compares only id. A next item of another type casts to null, so it never
         * matches.
         */
        override fun <T : DisplayItem> areItemsTheSame(next: T): Boolean {
            return (next as? ServiceModel)?.id == id
        }
    }
}
