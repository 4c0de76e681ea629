/*
 * Renders a bundle row from a BundleIconModel: an icon fetched from a URL, plus a title and a
 * description.
 */
package my.beeline.hub.ui.main.offers.priceplan.viewholders

import android.view.View
import coil.Coil
import coil.request.ImageRequest
import my.beeline.hub.databinding.ItemBundleIconBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class BundleIconViewHolder(containerView: View) : DisplayViewHolder(containerView) {
    private val binding = ItemBundleIconBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        if (item is BundleIconModel) with(binding) {
            tvTitle.text = item.title
            tvDescription.text = item.description
            ivIcon.run {
                // The request goes to Coil's shared loader for this context and runs
                // asynchronously. The text is set at once, while the image lands in this ImageView
                // when loading finishes.
                Coil.imageLoader(context).enqueue(
                    ImageRequest.Builder(context).data(item.iconUrl).target(this).build()
                )
            }
        }
    }

    data class BundleIconModel(
        val iconUrl: String,
        val title: String,
        val description: String
    ) : DisplayItem()
}
