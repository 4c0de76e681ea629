/*
 * Renders one sub-line with a label and a value, both drawn in the model's color.
 */
package app.ui.adapters

import android.graphics.Color
import android.view.View
import app.display.DisplayItem
import app.display.DisplayViewHolder
import my.beeline.hub.databinding.ItemBundleInfoSubLineBinding

/**
 * Sub line of bundle info.
 */
class SubLineViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    /**
     * The color is a string for Color.parseColor. It defaults to "#000000", but an explicit null
     * is allowed and handled in bind.
     */
    data class BundleInfoSubLineModel(
        val label: String? = null,
        val value: String? = null,
        val color: String? = "#000000"
    ) : DisplayItem()

    val binding: ItemBundleInfoSubLineBinding = ItemBundleInfoSubLineBinding.bind(containerView)

    override fun bind(position: Int, item: Any) {
        if (item is BundleInfoSubLineModel) {
            // Null or unparseable colors fall back to black. "#FF0000" gives red, while "abc"
            // makes parseColor throw IllegalArgumentException and yields Color.BLACK.
            val color = try {
                item.color?.let { Color.parseColor(it) } ?: Color.BLACK
            } catch (ignored: IllegalArgumentException) {
                Color.BLACK
            }

            binding.tvLabel.run {
                text = item.label
                setTextColor(color)
            }
            binding.tvValue.run {
                text = item.value
                setTextColor(color)
            }
        }
    }

}
