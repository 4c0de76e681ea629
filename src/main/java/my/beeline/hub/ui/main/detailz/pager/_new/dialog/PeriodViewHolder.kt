/*
 * Shows one period label and forwards taps on it to the callback stored in PeriodModel.
 */
package my.beeline.hub.ui.main.detailz.pager._new.dialog

import android.view.View
import my.beeline.hub.databinding.ItemPeriodBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class PeriodViewHolder(
    containerView: View,
) : DisplayViewHolder(containerView) {

    private val binding = ItemPeriodBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        (item as? PeriodModel)?.let { model ->
            with(binding.tvLabel) {
                text = model.label
                // A null callback clears any listener from a previous bind; otherwise the callback
                // is read when tapped, not when bound.
                setOnClickListener(
                    model.onItemSelectedListener?.let { View.OnClickListener { model.onItemSelectedListener?.invoke() } }
                )
            }
        }
    }

    data class PeriodModel(val label: String) : DisplayItem() {
        /**
         * Sits outside the constructor, so two models with the same label are equal whatever their
         * callbacks.
         */
        var onItemSelectedListener: (() -> Unit)? = null
    }
}
