/*
 * Binds category display models into image cards for DisplayAdapter. A bind sets the caption and
 * the image, then attaches a click that passes the title, id and image URL to the model's
 * StateUpdater. For any other item type, the holder only clears the click handler.
 */
package ui.telnero

import my.beeline.hub.R
import android.view.View
import coil.load
import app.binding2.ImageCardBinding
import app.display.DisplayItem
import app.display.DisplayViewHolder

class TelneRoCategoryViewHolder(containerView: View) :
    DisplayViewHolder(containerView) {

    private val binding = ImageCardBinding.bind(containerView)

    /**
     * Views are recycled, so a model without a listener clears any click handler set by an earlier
     * bind.
     */
    override fun bind(position: Int, item: Any) {
        if (item is TelneRoCategoryDisplayModel) {
            binding.run {
                captionView.text = item.title
                // Coil shows the same placeholder drawable while the image loads and when loading
                // fails.
                imageView.load(item.imgUrl) {
                    placeholder(R.drawable.placeholder_image)
                    error(R.drawable.placeholder_image)
                }
                cardLayout.setOnClickListener(null)
                item.onClickListener?.let { listener ->
                    cardLayout.setOnClickListener {
                        listener(
                            item.title,
                            item.id,
                            item.imgUrl
                        )
                    }
                }
            }
        } else {
            binding.cardLayout.setOnClickListener(null)
        }
    }

    companion object {
        const val viewType = 0
    }

    /**
     * Describes one card. A null onClickListener leaves the card without a click handler.
     */
    data class TelneRoCategoryDisplayModel(
        val id: Long,
        val title: String,
        val imgUrl: String,
        val onClickListener: StateUpdater?,
    ) : DisplayItem()

}
