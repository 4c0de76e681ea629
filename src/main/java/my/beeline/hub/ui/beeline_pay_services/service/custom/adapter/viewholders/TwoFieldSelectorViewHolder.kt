/*
 * Binds a two-line selector row by showing the TwoFieldsModel's label and value in separate text
 * views and calling its onClick when the root view is tapped.
 */
package my.beeline.hub.ui.beeline_pay_services.service.custom.adapter.viewholders

import android.view.View
import my.beeline.hub.databinding.ItemDortedorFieldTwoBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class TwoFieldSelectorViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    data class TwoFieldsModel(
        val label: String,
        val value: String,
        val id: Long? = -1,
        val onClick: () -> Unit
    ) : DisplayItem()

    /**
     * Views are looked up once, when the holder is built, not on each bind.
     */
    val binding = ItemDortedorFieldTwoBinding.bind(containerView)
    override fun bind(item: Any, position: Int) {
        if (item is TwoFieldsModel) {
            binding.tvLabel.text = item.label
            binding.tvContent.text = item.value
            binding.root.setOnClickListener {
                item.onClick.invoke()
            }
        }
    }
}
