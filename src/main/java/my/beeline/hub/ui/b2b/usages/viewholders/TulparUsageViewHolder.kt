/*
 * Binds a tulpar action row, showing its title, descriptions, enabled state and a switch that
 * reflects whether an offer is connected. Tapping the switch does not change its state. The switch
 * is reset to the model's connected state, and the tap is passed to the model's callback, which
 * the view model uses to open a bottom sheet of the action's offers.
 */
package my.beeline.hub.ui.b2b.usages.viewholders

import android.view.View
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.models.bls.OfferDataGroup
import my.beeline.hub.databinding.ItemTulparBinding
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import org.koin.core.component.inject

class TulparUsageViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    private val router: Router by inject()
    private val binding: ItemTulparBinding = ItemTulparBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        // Items of any other type leave the row unchanged.
        if (item !is TulparModel) {
            return
        }
        binding.switchService.isChecked = item.connectedOffer != null
        binding.serviceTitle.text = item.title
        binding.shortDescTv.text = item.description

        // The price text is always cleared, so a reused row shows no earlier text.
        binding.priceTv.text = ""

        binding.switchService.setOnClickListener {
            // The click has already toggled the switch. Resetting it here keeps the switch
            // matching `connectedOffer`, so it changes only when new data is bound.
            binding.switchService.isChecked = item.connectedOffer != null
            item.oneTimeServicesClickListener?.invoke()
        }

        binding.switchService.isEnabled = item.isClickable
        binding.shortDescTv.isEnabled = item.isClickable
        binding.serviceTitle.isEnabled = item.isClickable

        // Both branches set the visibility, so a reused row never keeps the previous item's
        // description.
        if (item.additionalDescription.isNotEmpty()) {
            binding.tvDescription.visibility = View.VISIBLE
            binding.tvDescription.text = item.additionalDescription
        } else {
            binding.tvDescription.visibility = View.GONE
        }
    }

    /**
     * `oneTimeServicesClickListener` is declared in the body, so it is left out of `equals`,
     * `hashCode` and `copy`. A copied model therefore starts with no callback.
     */
    data class TulparModel(
        val services: List<OfferDataGroup>,
        val title: String,
        val description: String,
        val additionalDescription: String,
        val balanceCategoryId: String,
        val connectedOffer: OfferData?,
        val isClickable: Boolean
    ) : DisplayItem() {
        var oneTimeServicesClickListener: (() -> Unit)? = null
    }
}
