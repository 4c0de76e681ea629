/*
 * Binds a list row for a FieldModel: it shows the model's text and sends clicks through a
 * ClickDispatcher built with 1 and the model. Items of any other type leave the row as it was.
 */
package app.click2

import android.view.View
import app.dispatch.ClickDispatcher
import app.display.DisplayItem
import app.display.DisplayViewHolder
import app.binding2.FieldBinding
import app.transport.SelectCityAction
import my.beeline.hub.data.models.velviVia.SelectorModel

class ConfirmationDialog(containerView: View) : DisplayViewHolder(containerView) {
    /**
     * The binding is created once per holder and reused on every bind.
     */
    val binding = FieldBinding.bind(containerView)

    override fun bind(position: Int, item: Any) {
        when (item) {
            is FieldModel -> {
                binding.textView.text = item.text
                binding.root.setOnClickListener(ClickDispatcher(1, item))
            }
        }
    }

    data class FieldModel(
        val text: String,
        val region: SelectorModel,
        val onClick: SelectCityAction,
    ) : DisplayItem()

    companion object {
        val viewType = 0
    }
}
