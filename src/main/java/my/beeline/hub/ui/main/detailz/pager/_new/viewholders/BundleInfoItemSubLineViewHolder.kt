/*
 * Binds a BundleInfoSubLineModel to a sub-row showing a label and a value, both drawn in the
 * model's color.
 */
package my.beeline.hub.ui.main.detailz.pager._new.viewholders

import android.graphics.Color
import android.view.View

import my.beeline.hub.databinding.ItemBundleInfoSubLineBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class BundleInfoItemSubLineViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    val binding = ItemBundleInfoSubLineBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {

        // Items of any other type leave the views showing whatever they held before.
        if (item is BundleInfoSubLineModel) {

            // A null color, or one that Color.parseColor rejects, gives black, so a bad color
            // string never throws out of bind.
            val color = try {
                item.color?.let { Color.parseColor(it) } ?: Color.BLACK
            } catch (e: IllegalArgumentException) {
                Color.BLACK
            }

            binding.tvLabel.apply {
                text = item.label
                setTextColor(color)
            }
            binding.tvValue.apply {
                text = item.value
                setTextColor(color)
            }
        }
    }

    /**
     * Color defaults to black when not given; label and value may be null.
     */
    data class BundleInfoSubLineModel(
        val label: String? = null,
        val value: String? = null,
        val color: String? = "#000000"
    ) : DisplayItem()

}
