/*
 * Shows a price plan's name in a list row: bind checks that the item is a
 * PricePlanListItemNameModel, puts its name into the bound text view and writes the name to the
 * debug log, while items of any other type leave the row unchanged.
 */
package my.beeline.hub.ui.main.offers.priceplanv2.list.item

import android.view.View
import my.beeline.hub.databinding.ItemPricePlanListItemNameBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import timber.log.Timber

class PricePlanListItemNameViewHolder(containerView: View) : DisplayViewHolder(containerView) {
    private val binding = ItemPricePlanListItemNameBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        if (item is PricePlanListItemNameModel) {
            binding.tvName.text = item.name
            Timber.d("Kat4XLogAdapter: PricePlanListItemNameViewHolder ${item.name}")
        }
    }

    data class PricePlanListItemNameModel(val name: String) : DisplayItem()
}
