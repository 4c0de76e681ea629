/*
 * Binds one two-text row of a transaction detail list. The init block finds the label and value
 * views once and keeps them in a holder, and bind copies an item's label and value into them.
 */
package app.transaction.detail

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding2.PairTextHolder
import app.display.DisplayItem
import app.display.DisplayViewHolder
import my.beeline.hub.R

class TransactionDetailViewHolder(
    containerView: View
) : DisplayViewHolder(containerView) {
    private val binding: PairTextHolder

    init {
        // A missing child view fails at construction, with its resource name in the message,
        // instead of failing at the first bind.
        val view2 = ViewBindings.findChildViewById<TextView>(containerView, R.id.label_txt)
            ?: throw NullPointerException("Missing required view with ID: " + containerView.resources.getResourceName(R.id.label_txt))
        val view3 = ViewBindings.findChildViewById<TextView>(containerView, R.id.value_txt)
            ?: throw NullPointerException("Missing required view with ID: " + containerView.resources.getResourceName(R.id.value_txt))
        // The root view must be a ConstraintLayout.
        containerView as ConstraintLayout
        binding = PairTextHolder(view2, view3)
    }

    override fun bind(position: Int, item: DisplayItem) {
        // Items of any other display type are ignored, which leaves the recycled view's previous
        // text in place.
        if (item !is TransactionDetailItemModel) {
            return
        }
        binding.firstTextView.text = item.label
        binding.secondTextView.text = item.value
    }

    /**
     * The type field is not read by this holder, which shows only the label and value.
     */
    data class TransactionDetailItemModel(
        val type: String?,
        val label: String?,
        val value: String?
    ) : DisplayItem() {
    }
}
