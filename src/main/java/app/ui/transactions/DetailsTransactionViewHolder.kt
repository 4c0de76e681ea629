package app.ui.transactions

import android.view.View
import app.binding2.DetailsTransactionBinding
import app.display.DisplayItem
import app.display.DisplayViewHolder
import coil.Coil
import coil.request.ImageRequest

internal class DetailsTransactionViewHolder(containerView: View) :
    DisplayViewHolder(containerView) {

    data class DetailzTransactionModel(
        val iconUrl: String,
        val time: String,
        var title: String,
        val description: String,
        val price: String,
        val categoryId: String
    ) : DisplayItem() {
        /**
         * Identity is full data-class equality, so changing any field, title included, counts as a
         * different row.
         */
        override fun <T : DisplayItem> areItemsTheSame(next: T): Boolean {
            return equals(next)
        }
    }

    private val binding: DetailsTransactionBinding = DetailsTransactionBinding.bind(containerView)

    override fun bind(position: Int, item: Any) {
        if (item is DetailzTransactionModel) {
            with(binding) {
                time.text = item.time
                title.text = item.title
                val descr = item.description
                // A blank description hides the view entirely, so it takes no space.
                if (!descr.isBlank()) {
                    description.text = descr
                    description.visibility = View.VISIBLE
                } else {
                    // The GONE state must be set here too, since a recycled holder may still carry
                    // VISIBLE.
                    description.visibility = View.GONE
                }
                price.text = item.price

                val icon = item.iconUrl
                // A blank URL hides the icon and returns early. Nothing sets the icon back to
                // VISIBLE, so a recycled holder that once hid it stays hidden even for a later row
                // with a URL.
                if (icon.isBlank()) {
                    iconImage.visibility = View.GONE
                    return
                }
                val imageLoader = Coil.imageLoader(iconImage.context)
                val request = ImageRequest.Builder(iconImage.context)
                request.data(icon)
                request.target(iconImage)
                request.b(true)
                imageLoader.enqueue(request.build())
            }
        }
    }

}
