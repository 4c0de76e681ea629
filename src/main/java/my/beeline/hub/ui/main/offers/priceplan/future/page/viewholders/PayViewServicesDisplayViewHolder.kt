/*
 * Shows one included-service row by binding a row model's title and value to two text views.
 */
package my.beeline.hub.ui.main.offers.priceplan.future.page.viewholders

import android.view.View
import my.beeline.hub.databinding.ItemPricePlanPayViewServiceBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class PayViewServicesDisplayViewHolder(containerView: View) :
    DisplayViewHolder(containerView) {

    private val binding: ItemPricePlanPayViewServiceBinding =
        ItemPricePlanPayViewServiceBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        // Items of any other type return early, so the row keeps its previous text.
        item as? PayViewServiceModel ?: return
        with(binding) {
            tvTitle.text = item.title
            tvValue.text = item.value
        }
    }

    data class PayViewServiceModel(
        val title: String,
        val value: String,
        val type: Type,
    ) : DisplayItem()

    /**
     * PayViewServiceDisplayMapper picks this value from the product type, but bind here does not
     * use it.
     */
    enum class Type {
        PRICE_PLAN,
        FEE_SERVICE
    }

}
