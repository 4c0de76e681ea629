/*
 * Fills one category row with its title, description and price text, plus an icon loaded from a
 * URL with Coil. When the URL is blank, the icon is hidden instead. Each bind stores the item in
 * currentItem, which the click listener set up in init reads. The Router is supplied through Koin.
 */
package my.beeline.hub.ui.b2b.detailz.viewholders

import android.view.View
import coil.Coil
import coil.request.ImageRequest
import my.beeline.hub.databinding.ItemDetailzCategoryBinding
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DetailzCategoryViewHolder(
        containerView: View
) : DisplayViewHolder(containerView), KoinComponent {

    private val binding = ItemDetailzCategoryBinding.bind(containerView)

    override fun bind(item: Any, position: Int) = with(binding) {
        // Items of any other type are ignored, so the views and currentItem keep whatever the
        // previous bind left.
        if (item !is DetailzCategoryItem) return@with

        // The click listener is created once in init, so it reads this field to reach the item the
        // reused holder now shows.
        currentItem = item

        title.setText(item.title)
        description.setText(item.description)
        tvPrice.setText(item.price)


        val iconUrl = item.iconUrl
        // An empty or whitespace-only URL skips the request. Because holders are reused, the else
        // branch must set the icon VISIBLE again.
        if (iconUrl.isBlank()) {
            ivCategory.visibility = View.GONE
        } else {
            ivCategory.visibility = View.VISIBLE
            Coil.imageLoader(ivCategory.context).enqueue(
                ImageRequest.Builder(ivCategory.context)
                    .data(iconUrl)
                    .target(ivCategory)
                    .crossfade(true)
                    .build()
            )
        }
    }

    /**
     * Row model: bind shows neither period nor categoryId.
     */
    data class DetailzCategoryItem(
        val period: Long,
        val categoryId: String,
        val iconUrl: String,
        val title: String,
        val description: String,
        val price: String
    ) : DisplayItem()


    /**
     * by inject() resolves the Router lazily, on first access.
     */
    private val router: Router by inject()
    private var currentItem: DetailzCategoryItem? = null

    init {
        binding.root.setOnClickListener {
            currentItem?.let {
            }
        }
    }
}
