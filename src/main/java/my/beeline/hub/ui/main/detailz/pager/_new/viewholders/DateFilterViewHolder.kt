/*
 * Shows a single date label, with "--" when the model's date is null, and forwards taps on it to
 * the model's optional callback.
 */
package my.beeline.hub.ui.main.detailz.pager._new.viewholders

import android.view.View

import my.beeline.hub.databinding.ItemDateFilterBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class DateFilterViewHolder(
    containerView: View,
) : DisplayViewHolder(containerView) {

    companion object

    private val binding = ItemDateFilterBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        when (item) {
            is DateFilterModel -> {
                with(binding) {
                    tvDate.text = item.date ?: "--"
                    tvDate.setOnClickListener { item.onClickListener?.invoke() }
                }
            }
        }
    }

    data class DateFilterModel(
        var date: String?,
    ) : DisplayItem() {
        /**
         * Declared in the body, so the callback takes no part in equals, hashCode or copy. Two
         * models with the same date compare equal whatever listener they hold.
         */
        var onClickListener: (() -> Unit)? = null
    }
}
