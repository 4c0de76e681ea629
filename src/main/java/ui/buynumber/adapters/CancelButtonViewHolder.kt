/*
 * Shows a single cancel button in a list and wires it to an optional callback held by its model,
 * with the label translated once when the holder is built.
 */
package ui.buynumber.adapters

import android.view.View
import app.binding2.MaterialButtonOnlyBinding
import com.google.android.material.button.MaterialButton
import app.display.DisplayItem
import app.display.DisplayViewHolder
import localization.Translator
import org.koin.core.component.inject

class CancelButtonViewHolder(containerView: View): DisplayViewHolder(containerView) {

    companion object {
        const val VIEW_TYPE = 0
    }

    /**
     * Every instance equals every other and hashes to 0, so list diffing treats all models as the
     * same item whatever cancelAction holds.
     */
    class CancelButtonModel(): DisplayItem() {

        var cancelAction : (() -> Unit)? = null
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CancelButtonModel) return false

            return true
        }

        override fun hashCode(): Int {
            return 0
        }

        override fun toString(): String {
            return "CancelButtonModel(id=null)"
        }
    }

    /**
     * The item view must be a MaterialButton; any other view throws ClassCastException here.
     */
    private val buttonView = MaterialButtonOnlyBinding(containerView as MaterialButton)

    override fun bind(position: Int, item: Any) {
        if (item is CancelButtonModel) {
            val binding = buttonView
            // The listener reads cancelAction again at click time. A null action clears any
            // listener left over from an earlier bind of this recycled holder.
            item.cancelAction?.let { buttonAction ->
                binding.button.setOnClickListener(View.OnClickListener { item.cancelAction?.invoke() })
            } ?: binding.button.setOnClickListener(null)
        }
    }

    private val strings: Translator by inject()

    init {
        buttonView.button.text = strings.translate("cancel")
    }

}
