/*
 * Shows a date text, or "--" when it is null, and passes taps to the model's mutable onClick
 * callback.
 */
package app.ui.adapters

import android.view.View
import app.display.DisplayItem
import app.display.DisplayViewHolder
import app.binding2.HintTextBinding

class DateFilterViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    data class DateFilterModel(var date: String?): DisplayItem() {
        var onClick: (() -> Unit)? = null
    }

    val binding = HintTextBinding.bind(containerView)

    override fun bind(position: Int, item: Any) {
        if (item is DateFilterModel) {
            binding.hintText.run {
                text = item.date ?: "--"
                // The listener reads item.onClick at tap time, so a callback set after binding
                // still fires, and a null one makes the tap do nothing.
                setOnClickListener {
                    item.onClick?.invoke()
                }
            }
        }
    }

    companion object {
        @JvmField
        val defaultValue = 0
    }
}
