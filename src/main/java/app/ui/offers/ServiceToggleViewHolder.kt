package app.ui.offers

import android.view.View
import androidx.core.view.isVisible
import app.binding2.ServiceTogglePanelBinding
import app.display.DisplayItem
import app.display.DisplayViewHolder
import my.beeline.hub.coredata.models.OfferData
import navigation4.Router
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ServiceToggleViewHolder(containerView: View) : DisplayViewHolder(containerView), KoinComponent {

    private val binding: ServiceTogglePanelBinding = ServiceTogglePanelBinding.bind(containerView)
    private val usageRepository: Router by inject()

    data class ServiceModel(
        val title: String,
        val description: String,
        val price: String,
        val status: String,
        val service: OfferData,
        val connected: Boolean
    ) : DisplayItem()

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun bind(position: Int, item: Any) {
        if (item !is ServiceModel) return

        // The click handler passes the bound connected value, not the switch's new checked state.
        binding.switchButton.isChecked = item.connected
        binding.serviceName.text = item.title
        binding.serviceDescription.text = item.description
        binding.price.text = item.price
        binding.switchButton.setOnClickListener {
            usageRepository.openServiceToggle(item.service, item.connected)
        }

        // A tap on the whole row opens the details; the switch has its own listener.
        binding.root.setOnClickListener {
            usageRepository.openServiceDetails(item.service)
        }

        // An empty status hides the label, so reused views don't show a stale status.
        if (item.status.isEmpty()) {
            binding.serviceStatus.isVisible = false
        } else {
            binding.serviceStatus.text = item.status
            binding.serviceStatus.isVisible = true
        }
    }
}
