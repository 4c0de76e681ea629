/*
 * Binds an icon URL from an UnlimIconModel into the holder's ImageView by queueing a Coil image
 * request that targets that view.
 */
package my.beeline.hub.ui.common.views.unlimView

import android.view.View
import android.widget.ImageView
import app.binding2.RootViewBinding
import coil.Coil
import coil.request.ImageRequest
import app.display.DisplayItem
import app.display.DisplayViewHolder

class UnlimIconViewHolder(containerView: View) : DisplayViewHolder(containerView) {
    /**
     * containerView must be an ImageView, or this cast throws when the holder is created.
     */
    private val binding = RootViewBinding(containerView as ImageView)

    override fun bind(position: Int, item: Any) {
        // Items of any other type are ignored, and the view keeps whatever image it already had.
        when (item) {
            is UnlimIconModel -> {
                val icon = binding.root as ImageView
                val imageLoader = Coil.imageLoader(icon.context)
                val request = ImageRequest.Builder(icon.context)
                request.data(item.iconUrl)
                request.target(icon)
                imageLoader.enqueue(request.build())
            }
        }
    }

    data class UnlimIconModel(val iconUrl: String) : DisplayItem()
}
