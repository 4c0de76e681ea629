/*
 * Binds a PostpaidAccessModel into a card row: the image comes from imgUrl through Coil or falls
 * back to a bundled logo, and the name and description views are hidden when their text is blank.
 * Items of any other type are ignored, so the row keeps whatever it last showed.
 */
package postpaid.ui

import android.view.View
import app.binding2.CardHolder
import app.display.DisplayItem
import app.display.DisplayViewHolder
import coil.Coil
import coil.dispose
import coil.request.ImageRequest
import my.beeline.hub.R

class PostpaidAccessViewHolder(
    containerView: View,
) : DisplayViewHolder(containerView) {

    private val binding = CardHolder.bind(containerView)

    override fun bind(position: Int, item: Any) {
        if (item is PostpaidAccessModel) {
            with(item) {
                with(binding) {
                    if (imgUrl.isBlank()) {
                        // Cancelling any pending Coil request first keeps an earlier load on this
                        // recycled view from replacing the fallback logo.
                        imageView.dispose()
                        imageView.setImageResource(R.drawable.ic_fallback_logo)
                    } else {
                        val imageLoader = Coil.imageLoader(imageView.context)
                        val request = ImageRequest.Builder(imageView.context)
                        request.data(imgUrl)
                        request.target(imageView)
                        request.crossfade(true)
                        imageLoader.enqueue(request.build())
                    }

                    // isBlank is true for empty or whitespace-only text, so a name of " " hides
                    // the view.
                    if (name.isBlank()) {
                        cardView.visibility = View.GONE
                    } else {
                        cardView.visibility = View.VISIBLE
                        cardView.text = name
                    }

                    if (description.isBlank()) {
                        titleView.visibility = View.GONE
                    } else {
                        titleView.visibility = View.VISIBLE
                        titleView.text = description
                    }
                }
            }
        }
    }

    data class PostpaidAccessModel(
        val name: String,
        val description: String,
        val imgUrl: String,
    ) : DisplayItem()
}
