/*
 * Binds a service card with a title, description, price and an on/off switch. It keeps the bound
 * ServiceModel in model so that OfferToggleListener and the click handler can read it later. The
 * Router is injected lazily and used by the listener for navigation.
 */
package payment2

import android.view.View
import app.ui.clicks.ClickHandler
import app.binding2.CardSwitchBinding
import app.display.DisplayItem
import app.display.DisplayViewHolder
import my.beeline.hub.coredata.models.OfferData
import navigation4.Router
import org.koin.core.component.inject

class ServiceViewHolder(containerView: View) : DisplayViewHolder(containerView) {
    private val binding = CardSwitchBinding.bind(containerView)
    var model: ServiceModel? = null
    val viewModelLazy: Lazy<Router> = inject()
    private val toggleListener = OfferToggleListener(this)
    private val clickListener = ClickHandler(3, this)

    override fun bind(position: Int, item: Any) {
        if (item is ServiceModel) {
            model = item
            binding.apply {
                secondText.text = item.title
                thirdText.text = item.shortDescription
                firstText.text = item.price
                card.setOnClickListener(clickListener)
                switchControl.apply {
                    // The listener is detached while isChecked is set from the model, so binding a
                    // row does not start an order or web navigation. It is attached again
                    // afterwards.
                    setOnCheckedChangeListener(null)
                    isChecked = item.isConnected
                    setOnCheckedChangeListener(toggleListener)
                }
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
         * Rows count as the same item when their ids match, whatever their other fields hold.
         */
        override fun <T : DisplayItem> areItemsTheSame(next: T): Boolean {
            if (next is ServiceModel && id == next.id) {
                return true
            }
            return false
        }
    }
}
