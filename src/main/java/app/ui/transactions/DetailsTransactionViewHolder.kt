/*
 * Renders one transaction row from DetailzTransactionModel: time, title and price are set on every
 * bind, the description is shown only when non-blank, and a non-blank icon URL is loaded through
 * Coil with a crossfade. Both visibility branches are written explicitly because a holder is
 * reused across rows and would otherwise keep the previous row's state.
 */
package app.ui.transactions

import android.view.View
import my.beeline.hub.databinding.ItemDetailzTransactionItemBinding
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
         * Identity is full data-class equality, so any changed field, including the mutable title,
         * makes two models count as different items.
         */
        override fun <T : DisplayItem> areItemsTheSame(next: T): Boolean {
            return equals(next)
        }
    }

    private val binding: ItemDetailzTransactionItemBinding = ItemDetailzTransactionItemBinding.bind(containerView)

    override fun bind(position: Int, item: Any) {
        if (item is DetailzTransactionModel) {
            with(binding) {
                tvTime.text = item.time
                tvTitle.text = item.title
                val descr = item.description
                // Blank means empty or whitespace only; a description of " " hides the view.
                if (!descr.isBlank()) {
                    tvDescription.text = descr
                    tvDescription.visibility = View.VISIBLE
                } else {
                    tvDescription.visibility = View.GONE
                }
                tvPrice.text = item.price

                val icon = item.iconUrl
                // A blank URL hides the icon and returns early. A row with a URL sets the icon back
                // to VISIBLE, since a recycled holder may still carry GONE.
                if (icon.isBlank()) {
                    ivTransaction.visibility = View.GONE
                    // Returning skips nothing else, since the icon is the last thing bound.
                    return
                }
                ivTransaction.visibility = View.VISIBLE
                val imageLoader = Coil.imageLoader(ivTransaction.context)
                val request = ImageRequest.Builder(ivTransaction.context)
                request.data(icon)
                request.target(ivTransaction)
                // The loaded image fades in over the view instead of appearing abruptly.
                request.crossfade(true)
                imageLoader.enqueue(request.build())
            }
        }
    }

}
