/*
 * Draws one line of a price plan's payment breakdown: a title, a value and an optional extra text,
 * each with its own colour. bind ignores any item that is not a PayViewServiceModel. When a caller
 * leaves the model's colours out, all three default to the same parsed hex colour.
 */
package my.beeline.hub.ui.main.offers.priceplan.own.page.viewholders

import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt
import my.beeline.hub.databinding.ItemPricePlanPayViewServiceBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class PayViewServicesDisplayViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    private val binding = ItemPricePlanPayViewServiceBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        // An item of another type leaves the row showing whatever it was last bound to.
        if (item !is PayViewServiceModel) return

        with(binding) {
            // Only the title is trimmed; the value is shown exactly as given.
            tvTitle.text = item.title.trim()
            tvTitle.setTextColor(item.titleColor)
            tvValue.text = item.value
            tvValue.setTextColor(item.valueColor)

            // Visibility is set in both branches, so a recycled row never keeps an earlier item's
            // extra text. GONE also collapses the space that line would take.
            if (item.additionalText != null) {
                tvAdditionalValue.text = item.additionalText
                tvAdditionalValue.setTextColor(item.additionalTextColor)
                tvAdditionalValue.visibility = View.VISIBLE
            } else {
                tvAdditionalValue.visibility = View.GONE
            }
        }
    }

    data class PayViewServiceModel(
        val title: String,
        val value: String,
        val type: Type,
        @ColorInt val titleColor: Int = Color.parseColor("#504D64"),
        @ColorInt val valueColor: Int = Color.parseColor("#504D64"),
        val additionalText: String? = null,
        @ColorInt val additionalTextColor: Int = Color.parseColor("#504D64")
    ) : DisplayItem()

    enum class Type {
        PRICE_PLAN, FEE_SERVICE
    }
}
