/*
 * Shows a selector row whose label comes from a FieldModel and whose tap runs that model's
 * callback. The view binding is created once per holder and reused on every bind.
 */
package my.beeline.hub.ui.beeline_pay_services.transport.main.viewholders

import android.view.View
import my.beeline.hub.data.models.beeline_pay.SelectorModel
import my.beeline.hub.databinding.ItemDortedorFieldSelectorBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class RegionFieldSelectorViewHolder(
    containerView: View
) : DisplayViewHolder(containerView) {

    private val binding: ItemDortedorFieldSelectorBinding = ItemDortedorFieldSelectorBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        // Items that are not a FieldModel leave the earlier text and listener in place, which
        // matters when views are recycled.
        when (item) {
            is FieldModel -> {
                binding.tvValue.text = item.text
                binding.root.setOnClickListener { item.onClick.invoke() }
            }
        }
    }

    data class FieldModel(
        val text: String,
        val region: SelectorModel,
        val onClick: () -> Unit
    ) : DisplayItem()

}
