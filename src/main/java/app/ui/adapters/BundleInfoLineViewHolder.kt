/*
 * Binds a simple label and value row. bind copies a BundleInfoLineModel's label and value into two
 * text views, and the model's equality over all three fields lets the list compare rows by
 * content.
 */
package app.ui.adapters

import android.view.View
import my.beeline.hub.databinding.ItemBundleInfoLineBinding
import app.display.DisplayItem
import app.display.DisplayViewHolder

class BundleInfoLineViewHolder(containerView: View)
    : DisplayViewHolder(containerView) {

    val binding: ItemBundleInfoLineBinding = ItemBundleInfoLineBinding.bind(containerView)

    override fun bind(dsItemsPosition: Int, item: Any) {
        // Items of any other type are ignored, leaving the views showing their previous text.
        when (item) {
            is BundleInfoLineModel -> {
                binding.tvLabel.text = item.label
                binding.tvValue.text = item.value
            }
        }
    }

    class BundleInfoLineModel(
        val label: String? = null,
        val value: String? = null,
        val color: String? = "#000000",
    ) : DisplayItem() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BundleInfoLineModel) return false

            if (label != other.label) return false
            if (value != other.value) return false
            if (color != other.color) return false

            return true
        }

        override fun hashCode(): Int {
            // Null fields hash as 0 through Kotlin's nullable hashCode, so a model with all three
            // fields null hashes to 0. This stays consistent with equals, which compares the same
            // three fields.
            return ((label.hashCode()) * 31 + (value.hashCode())) * 31 + (color.hashCode())
        }

        override fun toString(): String {
            return "BundleInfoLineModel(label=$label, value=$value, color=$color)"
        }
    }
}
