/*
 * Shows one title-and-value row in a list; bind skips any item that is not a PayViewServiceModel,
 * so such a row keeps whatever text it showed before.
 */
package app.services.ui3

import android.view.View
import app.binding2.ThreeTextBinding
import app.display.DisplayItem
import app.display.DisplayViewHolder

class PayServiceViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    private val binding = ThreeTextBinding.inflate(containerView)

    override fun bind(position: Int, item: Any) {
        (item as? PayViewServiceModel)?.let {
            binding.subtitleText.text = it.title
            binding.valueText.text = it.value
        }
    }

    /**
     * bind never reads type; it shows only title and value.
     */
    data class PayViewServiceModel(
        val title: String,
        val value: String?,
        val type: PayServiceType
    ) : DisplayItem()

    enum class PayServiceType {
        PRICE_PLAN,
        FEE_SERVICE
    }
}
