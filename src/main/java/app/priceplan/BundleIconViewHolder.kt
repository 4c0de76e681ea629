/*
 * Binds a bundle row with an icon, a title and a description. The icon is loaded asynchronously
 * from a URL through Coil's shared image loader, and the loaded image is placed into the icon
 * view.
 */
package app.priceplan

import android.view.View
import coil.Coil
import coil.request.ImageRequest
import my.beeline.hub.databinding.ItemBundleIconBinding
import app.display.DisplayItem
import app.display.DisplayViewHolder

class BundleIconViewHolder(containerView: View) : DisplayViewHolder(containerView) {
    data class BundleIconModel(
        val iconUrl: String,
        val title: String,
        val description: String,
    ) : DisplayItem()

    private val binding = ItemBundleIconBinding.bind(containerView)

    override fun bind(position: Int, item: Any) {
        if (item is BundleIconModel) {
            val icon = binding.ivIcon
            binding.tvTitle.text = item.title
            binding.tvDescription.text = item.description
            // enqueue returns at once; the image is set on the view later, once the request
            // completes.
            Coil.imageLoader(icon.context).enqueue(
                ImageRequest.Builder(icon.context).run {
                    data(item.iconUrl)
                    target(icon)
                    build()
                }
            )
        }
    }
}
