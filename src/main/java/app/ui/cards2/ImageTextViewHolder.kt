/*
 * Binds a GameNotificationModel into a card row with a fixed background, an image that Coil loads
 * asynchronously, and title and subtitle text.
 */
package app.ui.cards2

import android.view.View
import app.binding2.ImageTextBinding
import app.display.DisplayViewHolder
import app.game.GameNotificationModel
import coil.Coil
import coil.request.ImageRequest
import my.beeline.hub.R

internal class ImageTextViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    private val binding: ImageTextBinding = ImageTextBinding.bind(containerView)

    override fun bind(position: Int, item: Any) {
        // Unchecked cast: any other item type throws ClassCastException, so only
        // GameNotificationModel items may reach this holder.
        val m = item as GameNotificationModel
        with(binding) {
            // Reset on every bind, so a recycled holder always gets the card background.
            layout.setBackgroundResource(R.drawable.card_bg2)
            // Without an image source the drawable resource is shown instead
            val imageData: Any = m.image.source ?: m.image.resId
            val imageLoader = Coil.imageLoader(image.context)
            val request = ImageRequest.Builder(image.context)
            request.data(imageData)
            request.target(image)
            // enqueue returns at once; the image can appear after the text below is set.
            imageLoader.enqueue(request.build())

            title.text = m.title
            subtitle.text = m.subtitle
        }
    }

}
