/*
 * Binds one transaction row from a DetailzTransactionModel of display-ready strings. Time, title
 * and price are always shown, while the description and icon appear only when non-blank. The icon
 * is fetched through Coil's shared image loader into the row's image view.
 */
package my.beeline.hub.ui.b2b.detailz.transactions.viewholders

import android.view.View

import coil.Coil
import coil.request.ImageRequest

import my.beeline.hub.databinding.ItemDetailzTransactionItemBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class DetailzTransactionViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    private val binding = ItemDetailzTransactionItemBinding.bind(containerView)

    data class DetailzTransactionModel(
        val iconUrl: String,
        val time: String,
        var title: String,
        val description: String,
        val price: String,
        val categoryId: String
    ) : DisplayItem() {
        override fun <T : DisplayItem> areItemsTheSame(next: T): Boolean {
            // Data class equality compares all six fields, so a change in any of them, such as the
            // title, makes a different item.
            return this == next
        }
    }

    override fun bind(item: Any, position: Int) {
        if (item !is DetailzTransactionModel) return
        with(binding) {
            tvTime.text = item.time
            tvTitle.text = item.title
            // Using GONE rather than an empty text removes the line's space from the row.
            if (!item.description.isBlank()) {
                tvDescription.text = item.description
                tvDescription.visibility = View.VISIBLE
            } else {
                tvDescription.visibility = View.GONE
            }
            tvPrice.text = item.price
            when {
                item.iconUrl.isBlank() -> {
                    ivTransaction.visibility = View.GONE
                }
                else -> {
                    ivTransaction.visibility = View.VISIBLE

                    val imageLoader = Coil.imageLoader(ivTransaction.context)
                    // The request is queued asynchronously and fades the image in once it loads
                    // from the URL.
                    val request = ImageRequest.Builder(ivTransaction.context)
                        .data(item.iconUrl)
                        .target(ivTransaction)
                        .crossfade(true)
                        .build()
                    imageLoader.enqueue(request)
                }
            }
        }
    }
}
