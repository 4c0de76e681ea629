/*
 * Displays a text label in a list and attaches its model's optional click callback, using a plain
 * TextView as the item view.
 */
package ui.buynumber.adapters

import android.view.View
import android.widget.TextView
import app.binding2.SingleTextBinding
import app.display.DisplayItem
import app.display.DisplayViewHolder

class PeriodViewHolder(containerView: View): DisplayViewHolder(containerView) {

    companion object {
        const val VIEW_TYPE = 0
    }

    /**
     * Equality and hash use only label, so two models with the same label but different onClick
     * count as the same item.
     */
    class PeriodModel(val label: String): DisplayItem() {
        var onClick: (() -> Unit)? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PeriodModel) return false

            if (label != other.label) return false

            return true
        }

        override fun hashCode(): Int {
            return label.hashCode()
        }

        override fun toString(): String {
            return "PeriodModel(label=$label)"
        }
    }

    /**
     * The item view must be a TextView, or the cast throws ClassCastException.
     */
    private val labelView = SingleTextBinding(containerView as TextView)

    override fun bind(position: Int, item: Any) {
        if (item is PeriodModel) {
            val binding = labelView
            binding.textView.text = item.label
            if (item.onClick != null) {
                binding.textView.setOnClickListener(
                    View.OnClickListener { item.onClick?.invoke() }
                )
            } else {
                // Clearing the listener keeps a recycled view from firing a callback bound for an
                // earlier item.
                binding.textView.setOnClickListener(null)
            }
        }
    }
}
