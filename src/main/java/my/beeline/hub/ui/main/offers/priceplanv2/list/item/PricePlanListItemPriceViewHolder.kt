/*
 * Fills a price row of the plan list from a PricePlanListItemPriceModel that holds three
 * ready-made strings. The current price always shows, while the old price and the discount block
 * appear only when their strings are non-empty. Items of any other type leave the row untouched.
 */
package my.beeline.hub.ui.main.offers.priceplanv2.list.item

import android.view.View
import my.beeline.hub.databinding.ItemPricePlanListItemPriceBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import timber.log.Timber

class PricePlanListItemPriceViewHolder(containerView: View) : DisplayViewHolder(containerView) {
    private val binding = ItemPricePlanListItemPriceBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        if (item is PricePlanListItemPriceModel) {
            binding.tvPrice.text = item.price
            // Both branches set visibility because a recycled row may still show the old price of
            // the item it held before; an empty string hides the view with GONE so it takes no
            // space.
            if (item.oldPrice.isNotEmpty()) {
                binding.tvOldPrice.text = item.oldPrice
                binding.tvOldPrice.visibility = View.VISIBLE
            } else {
                binding.tvOldPrice.visibility = View.GONE
            }
            if (item.discount.isNotEmpty()) {
                binding.tvDiscount.text = item.discount
                binding.discountLayout.visibility = View.VISIBLE
            } else {
                binding.discountLayout.visibility = View.GONE
            }
            Timber.d("Kat4XLogAdapter: PricePlanListItemNameViewHolder Price ${item.price}")
            Timber.d("Kat4XLogAdapter: PricePlanListItemNameViewHolder OldPrice ${item.oldPrice}")
            Timber.d("Kat4XLogAdapter: PricePlanListItemNameViewHolder Discount ${item.discount}")
        }
    }

    data class PricePlanListItemPriceModel(val price: String, val oldPrice: String, val discount: String) : DisplayItem()
}
