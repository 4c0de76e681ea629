/*
 * Binds a roaming card that shows a label, a title, an optional next-subscription line and a
 * nested vertical list of display items with its own DisplayAdapter. RoamingModel is the item
 * type, and its custom equality ignores the flag URL. bind resets the click listener and the icon
 * before it checks the item type. An item that is not a RoamingModel therefore leaves an inert
 * card with the default icon and the previous texts.
 */
package app.roaming2

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.display.DisplayAdapter
import app.display.DisplayItem
import app.display.DisplayViewHolder
import app.listeners.ClickListener
import localization.Translator
import navigation4.Router
import app.tabs.NavTabsConfig
import my.beeline.hub.databinding.RoamingBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RoamingViewHolder(
    containerView: View,
) : DisplayViewHolder(containerView), KoinComponent {

    /**
     * The list is a mutable ArrayList and takes part in hashCode, so changing it after the model
     * is placed in a hash-based collection breaks lookups.
     */
    data class RoamingModel(
        val label: String? = null,
        val title: String = "",
        val nextSubscription: String? = null,
        val icFlagUrl: String? = null,
        val list: ArrayList<DisplayItem> = arrayListOf()
    ) : DisplayItem() {
        // icFlagUrl is left out of equality
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            return other is RoamingModel
                    && other.label == label
                    && other.title == title
                    && other.nextSubscription == nextSubscription
                    && other.list == list
        }

        /**
         * Uses the same four fields as equals, multiplying by 31 at each step. For example, a null
         * label starts the result at 0, and an empty title then gives 31 * 0 + "".hashCode() = 0.
         */
        override fun hashCode(): Int {
            var result = label?.hashCode() ?: 0
            result = 31 * result + title.hashCode()
            result = 31 * result + (nextSubscription?.hashCode() ?: 0)
            result = 31 * result + list.hashCode()
            return result
        }
    }

    private val binding = RoamingBinding.bind(containerView)
    private val strings: Translator by inject()
    private val config: Router by inject()
    private val adapter = DisplayAdapter(
        binding.list,
        NavTabsConfig(25),
        arrayListOf(),
    )

    init {
        binding.list.layoutManager = LinearLayoutManager(binding.list.context)
        // This tells the RecyclerView that content changes never change its own size, so it can
        // skip relayout.
        binding.list.setHasFixedSize(true)
        binding.list.adapter = adapter
    }

    override fun bind(position: Int, item: Any) {
        // The listener is cleared first so that a recycled view never keeps the previous item's
        // listener when the cast below fails.
        binding.card.setOnClickListener(null)
        binding.icon.setImageResource(2131100700)
        val roamingModel = item as? RoamingModel ?: return
        binding.label.text = roamingModel.label ?: strings.translate("my_priceplan")
        binding.title.text = roamingModel.title
        binding.card.setOnClickListener(ClickListener(4, this))
        binding.nextSubscription.apply {
            val nextSubscription = roamingModel.nextSubscription
            // A blank string such as "  " also hides the line, not only null.
            if (nextSubscription.isNullOrBlank()) {
                visibility = View.GONE
            } else {
                text = nextSubscription
                visibility = View.VISIBLE
            }
        }
        // The nested items are replaced on every bind, so the inner list always matches the bound
        // model.
        adapter.setItems(roamingModel.list)
    }
}
