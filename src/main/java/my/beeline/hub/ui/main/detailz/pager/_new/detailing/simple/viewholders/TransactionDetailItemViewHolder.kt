/*
 * Shows one transaction detail row by copying a label and a value from a
 * TransactionDetailItemModel into two text views.
 */
package my.beeline.hub.ui.main.detailz.pager._new.detailing.simple.viewholders

import android.view.View
import my.beeline.hub.databinding.ItemTransactionDetailBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class TransactionDetailItemViewHolder(
    containerView: View,
) : DisplayViewHolder(containerView) {

    private val binding = ItemTransactionDetailBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        // Items of any other type are skipped, so a recycled view keeps the text from its previous
        // bind.
        if (item is TransactionDetailItemModel) {
            with(binding) {
                tvLabel.text = item.label
                tvValue.text = item.value
            }
        }
    }

    /**
     * The type field is not read by bind; only label and value reach the views.
     */
    data class TransactionDetailItemModel(
        val type: String?,
        val label: String?,
        val value: String?,
    ) : DisplayItem()
}
