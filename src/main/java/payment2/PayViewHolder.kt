/*
 * Displays a title, a value and an optional subtitle, each with its own text color, from a
 * PayViewServiceModel. The bind method ignores items of any other type.
 */
package payment2

import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import app.binding2.ThreeTextBinding
import app.display.DisplayItem
import app.display.DisplayViewHolder

class PayViewHolder(containerView: View) : DisplayViewHolder(containerView) {
    private val binding = ThreeTextBinding.inflate(containerView)

    override fun bind(position: Int, item: Any) {
        if (item is PayViewServiceModel) {
            // The title is trimmed and the value is shown as given.
            binding.titleText.text = item.title.trim()
            binding.titleText.setTextColor(item.titleColor)
            binding.valueText.text = item.value
            binding.valueText.setTextColor(item.valueColor)
            if (item.additionalText != null) {
                binding.subtitleText.text = item.additionalText
                binding.subtitleText.setTextColor(item.additionalTextColor)
                binding.subtitleText.isVisible = true
            } else {
                // The subtitle is hidden explicitly, so text from an earlier bind does not stay
                // shown when this item has no additional text.
                binding.subtitleText.isVisible = false
            }
        }
    }

    /**
     * All three colors default to the same parsed color, so an item only needs to pass the colors
     * that differ.
     */
    data class PayViewServiceModel(
        val title: String,
        val value: String,
        val type: PayViewType,
        val titleColor: Int = Color.parseColor("#504D64"),
        val valueColor: Int = Color.parseColor("#504D64"),
        val additionalText: String? = null,
        val additionalTextColor: Int = Color.parseColor("#504D64")
    ) : DisplayItem()

    enum class PayViewType {
        PRICE_PLAN,
        FEE_SERVICE
    }
}
