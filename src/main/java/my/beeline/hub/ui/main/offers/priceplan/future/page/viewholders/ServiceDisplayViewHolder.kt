/*
 * Shows one service row in a list, with its title, short description, price and a connected
 * switch, and turns taps on the row or switch into navigation through the injected router. bind
 * keeps the item in serviceModel, and both listeners read that field when tapped, so they act on
 * whichever item was bound last. An item that is not a ServiceModel leaves the views and that
 * field as they were.
 */
package my.beeline.hub.ui.main.offers.priceplan.future.page.viewholders

import android.view.View
import android.widget.CompoundButton

import androidx.compose.runtime.internal.StabilityInferred

import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.databinding.TabFragmentToPayBinding
import my.beeline.hub.navigation.DialogsScreen
import my.beeline.hub.navigation.PricePlanDetailsScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.dialog.OrderDialogActivity

import org.koin.core.component.inject

@StabilityInferred(parameters = 0)
class ServiceDisplayViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    val router: Router by inject()

    /**
     * Null until the first ServiceModel is bound; while it is null, both listeners return without
     * navigating.
     */
    var serviceModel: ServiceModel? = null

    /**
     * Bound once per holder against the item view, then reused for every item recycled into this
     * holder.
     */
    val binding = TabFragmentToPayBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        if (item is ServiceModel) {
            serviceModel = item
            with(binding) {
                tvServiceTitle.text = item.title
                tvShortDescription.text = item.shortDescription
                tvPrice.text = item.price
                // The same listener instance is reused on every bind; it reads serviceModel at tap
                // time instead of capturing this item.
                root.setOnClickListener(clickListener)
                // Detach the listener so restoring the checked state does not trigger it
                swService.setOnCheckedChangeListener(null)
                swService.isChecked = item.isConnected
                swService.setOnCheckedChangeListener(checkedListener)
            }
        }
    }

    // As on the own price plan page: the switch opens the order dialog, the row the service's
    // details; both do nothing without a service.
    val checkedListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        serviceModel?.let { model ->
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

    val clickListener = View.OnClickListener {
        // A row whose model carries no OfferData can still be tapped but does nothing.
        serviceModel?.service?.let { service -> router.navigateTo(PricePlanDetailsScreen(service)) }
    }

    /**
     * isConnected is the only var, so a model's switch state can be changed in place without
     * copying the model.
     */
    data class ServiceModel(
        val id: String,
        val title: String,
        val shortDescription: String,
        var isConnected: Boolean,
        val price: String,
        val service: OfferData?
    ) : DisplayItem() {
        override fun <T : DisplayItem> areItemsTheSame(next: T): Boolean {
            // Identity rests on id alone: two models with the same id but a different title, price
            // or state count as the same item, and any other DisplayItem type never matches.
            return next is ServiceModel && id == next.id
        }
    }
}
