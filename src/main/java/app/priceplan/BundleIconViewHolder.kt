package app.priceplan

import android.view.View
import app.binding2.BundleIconBinding
import app.display.DisplayItem
import app.display.DisplayViewHolder

class BundleIconViewHolder(containerView: View) : DisplayViewHolder(containerView) {
    data class BundleIconModel(
        val iconUrl: String,
        val title: String,
        val description: String,
    ) : DisplayItem()

    private val binding = BundleIconBinding.bind(containerView)

    /**
     * Items of another type are ignored, leaving the old title, description and image.
     */
    override fun bind(position: Int, item: Any) {
        if (item is BundleIconModel) {
            val icon = binding.icon
            binding.title.text = item.title
            binding.description.text = item.description
            // The image loads asynchronously into the icon view; text fields are set right away.
            ImageLoaders.get(icon.context).enqueue(
                ImageRequestBuilder(icon.context).run {
                    data(item.iconUrl)
                    target(icon)
                    build()
                }
            )
        }
    }
}
