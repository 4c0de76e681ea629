/*
 * Binds a ServiceModel into a row with an on/off switch, title, short description, price and an
 * optional status label. Switch clicks go to ItemClickHandler with the constant 2, and row clicks
 * go to CatalogClickHandler with the constant 1. Both handlers receive the item and this holder.
 */
package app.ui.offers

import android.view.View
import androidx.core.view.isVisible
import my.beeline.hub.databinding.ItemUsageServiceBinding
import app.display.DisplayItem
import app.display.DisplayViewHolder
import my.beeline.hub.coredata.models.OfferData
import navigation4.Router
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.ui.handlers.CatalogClickHandler
import app.ui.handlers.ItemClickHandler

class ServiceToggleViewHolder(containerView: View) : DisplayViewHolder(containerView), KoinComponent {

    private val binding: ItemUsageServiceBinding = ItemUsageServiceBinding.bind(containerView)
    @JvmField
    val router: Lazy<Router> = inject<Router>()

    data class ServiceModel(
        val title: String,
        val description: String,
        val price: String,
        val status: String,
        @JvmField val service: OfferData,
        @JvmField val connected: Boolean
    ) : DisplayItem()

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun bind(position: Int, item: Any) {
        if (item !is ServiceModel) return

        // The switch state is reset from connected on each bind, so a reused row shows the current
        // item's state.
        binding.switchService.isChecked = item.connected
        binding.serviceTitle.text = item.title
        binding.shortDescTv.text = item.description
        binding.priceTv.text = item.price
        binding.switchService.setOnClickListener(ItemClickHandler(item, 2, this))

        binding.root.setOnClickListener(CatalogClickHandler(this, 1, item))

        // An empty status hides the label, and otherwise the text is set and the label shown, so
        // recycled rows do not keep an old status.
        if (item.status.isEmpty()) {
            binding.serviceStatus.isVisible = false
        } else {
            binding.serviceStatus.text = item.status
            binding.serviceStatus.isVisible = true
        }
    }
}
