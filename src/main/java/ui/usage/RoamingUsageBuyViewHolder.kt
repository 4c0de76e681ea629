/*
 * Binds a one-button item by copying the model's title onto the button; any other item type is
 * ignored.
 */
package ui.usage

import android.view.View
import app.binding2.BundleHeaderBinding
import app.display.DisplayItem
import app.display.DisplayViewHolder

class RoamingUsageBuyViewHolder(
    containerView: View,
) : DisplayViewHolder(containerView) {

    private val binding = BundleHeaderBinding.bind(containerView)

    override fun bind(position: Int, item: Any) {
        val model = item as? RoamingUsageBuySingleButtonModel ?: return
        binding.button.text = model.title
    }

    /**
     * Without a title, the button shows a fixed default label.
     */
    data class RoamingUsageBuySingleButtonModel(
        val title: String = "Докупить 100 Мб",
    ) : DisplayItem()
}
