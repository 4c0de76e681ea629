/*
 * Binds a selector field row by putting the FieldModel's text into the value label and making a
 * tap on the root view run its onClick.
 */
package my.beeline.hub.ui.beeline_pay_services.service.custom.adapter.viewholders

import android.view.View
import my.beeline.hub.databinding.ItemDortedorFieldSelectorBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class FieldSelectorViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    data class FieldModel(val text: String, val id: Long, val onClick: () -> Unit) : DisplayItem()

    /**
     * The view binding is built once per holder and reused across binds.
     */
    val binding = ItemDortedorFieldSelectorBinding.bind(containerView)
    override fun bind(item: Any, position: Int) {
        /**
         * Items that are not a FieldModel are skipped.
         */
        if (item is FieldModel) {
            binding.tvValue.text = item.text
            binding.root.setOnClickListener {
                item.onClick.invoke()
            }
        }
    }
}
