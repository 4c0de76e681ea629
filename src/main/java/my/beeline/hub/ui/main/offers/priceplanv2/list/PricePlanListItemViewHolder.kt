/*
 * Renders one price plan card. The card's row models are fed into a nested RecyclerView through a
 * DisplayAdapter owned by this holder, and a tap on the card is passed to the model's onClick with
 * the model's id.
 */
package my.beeline.hub.ui.main.offers.priceplanv2.list

import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.databinding.ItemPricePlanListBinding
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.main.offers.priceplanv2.list.item.PricePlanListItemViewHolderFactory

class PricePlanListItemViewHolder(containerView: View) : DisplayViewHolder(containerView) {
    private val binding = ItemPricePlanListBinding.bind(containerView)

    /**
     * One nested adapter per holder, created once and refilled on each bind as the holder is
     * reused for other cards.
     */
    private val adapter = DisplayAdapter(binding.rvPriceplanItems, PricePlanListItemViewHolderFactory(), mutableListOf())

    init {
        // Returning true lets the animator keep the same row holder when a row changes, instead of
        // animating a second copy.
        binding.rvPriceplanItems.itemAnimator = object : DefaultItemAnimator() {
            override fun canReuseUpdatedViewHolder(
                viewHolder: RecyclerView.ViewHolder
            ) = true
        }
        binding.rvPriceplanItems.adapter = adapter
    }

    override fun bind(item: Any, position: Int) {
        // Items of any other type are ignored, and the previous card's rows and click listener
        // remain in place.
        if (item is PricePlanListModel) {
            var items = item.items.toMutableList()
            adapter.update(items)
            binding.card.setOnClickListener {
                item.onClick(item.id)
            }
        }
    }

    data class PricePlanListModel(
        val items: List<DisplayItem>,
        val id: String,
        val onClick: (String) -> Unit
    ) : DisplayItem()
}
