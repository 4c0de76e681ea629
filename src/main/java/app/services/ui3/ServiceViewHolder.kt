/*
 * Binds a service card with its title, description, price and on/off switch. It exposes the bound
 * model and an injected Router so that ServiceSwitchListener can update the model and navigate.
 * Each holder creates its listeners once and reuses them on every bind.
 */
package app.services.ui3

import android.view.View
import app.binding2.CardSwitchBinding
import app.display.DisplayItem
import app.display.DisplayViewHolder
import app.favorites.ClickHandler
import my.beeline.hub.coredata.models.OfferData
import navigation4.Router
import org.koin.core.component.inject

class ServiceViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    val viewModel: Lazy<Router> = inject()
    private val binding = CardSwitchBinding.bind(containerView)
    private val checkListener = ServiceSwitchListener(this)
    private val clickListener = ClickHandler(2, this)

    var selectedModel: ServiceModel? = null

    override fun bind(position: Int, item: Any) {
        (item as? ServiceModel)?.let {
            selectedModel = it
            binding.secondText.text = it.title
            binding.thirdText.text = it.shortDescription
            binding.firstText.text = it.price
            binding.card.setOnClickListener(clickListener)
            with(binding.switchControl) {
                // The listener is removed before isChecked is set. Otherwise, restoring a recycled
                // row's state would fire onCheckedChanged and start navigation.
                setOnCheckedChangeListener(null)
                isChecked = it.isConnected
                setOnCheckedChangeListener(checkListener)
            }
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
         * Items match by id alone, so a changed title or connection state still counts as the same
         * item.
         */
        override fun <T : DisplayItem> areItemsTheSame(next: T): Boolean {
            return next is ServiceModel && this.id == next.id
        }
    }
}
