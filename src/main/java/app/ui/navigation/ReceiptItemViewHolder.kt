package app.ui.navigation

import android.view.View
import app.binding2.ViewTextBinding
import app.display.DisplayItem
import app.display.DisplayViewHolder

/**
 * Shows one title/value text pair for each receipt line.
 */
class ReceiptItemViewHolder(containerView: View) : DisplayViewHolder(containerView) {
    private val binding: ViewTextBinding


    init {

        // Binding happens once per view holder, not on every bind call.
        binding = ViewTextBinding.bind(containerView)
    }

    override fun bind(position: Int, item: Any) {
        // Other item types leave the previous text in place.
        if (item !is ReceiptItemDisplayModel) return
        binding.apply {
            titleView.setText(item.title)
            valueView.setText(item.value)
        }
    }

    data class ReceiptItemDisplayModel(
        val title: String,
        val value: String
    ) : DisplayItem()
}
