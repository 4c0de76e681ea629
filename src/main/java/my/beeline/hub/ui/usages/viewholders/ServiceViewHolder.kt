/*
 * Binds a ServiceModel into a usage-list row by copying its connection state, title, description
 * and price into the layout, and shows the status label only when the status is non-empty. Taps on
 * the switch and on the whole row go through the same injected Router logic. An unconnected
 * service opens its description screen. A connected service opens the cancellation screen only
 * when its offer allows removal. Otherwise the tap does nothing.
 */
package my.beeline.hub.ui.usages.viewholders

import android.view.View
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.databinding.ItemUsageServiceBinding
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import org.koin.core.component.inject

class ServiceViewHolder(containerView: View) :
    DisplayViewHolder(containerView) {

    private val binding = ItemUsageServiceBinding.bind(containerView)
    private val router: Router by inject()

    override fun bind(item: Any, position: Int) {
        // Items of any other type are ignored, so the row keeps whatever it showed before.
        if (item !is ServiceModel) return
        binding.switchService.isChecked = item.connected
        binding.serviceTitle.text = item.title
        binding.shortDescTv.text = item.description
        binding.priceTv.text = item.price
        binding.switchService.setOnClickListener {
            when {
                !item.connected -> router.openRemainingPackageServiceDescription(item.service)
                // removeAllowed is nullable, and the comparison with true treats null as not
                // removable.
                item.service.removeAllowed == true -> router.openServiceDescriptionCancellation(item.service)
            }
        }

        binding.root.setOnClickListener {
            when {
                !item.connected -> router.openRemainingPackageServiceDescription(item.service)
                item.service.removeAllowed == true -> router.openServiceDescriptionCancellation(item.service)
            }
        }

        // A status of zero length hides the label entirely, so it takes no space instead of
        // showing blank.
        if (item.status.isEmpty()) {
            binding.serviceStatus.visibility = View.GONE
        } else {
            binding.serviceStatus.text = item.status
            binding.serviceStatus.visibility = View.VISIBLE
        }
    }

    data class ServiceModel(
        val connected: Boolean,
        val title: String,
        val description: String,
        val price: String,
        val status: String,
        val service: OfferData
    ) : DisplayItem()
}
