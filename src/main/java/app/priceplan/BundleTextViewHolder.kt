/*
 * Binds a two-line text row for a bundle by copying the model's two strings into the views of a
 * title/subtitle layout.
 */
package app.priceplan

import android.view.View
import app.binding2.TitleSubtitleHolder
import app.display.DisplayItem
import app.display.DisplayViewHolder

class BundleTextViewHolder(containerView: View) : DisplayViewHolder(containerView) {
    data class BundleTextModel(
        val title: String,
        val description: String,
    ) : DisplayItem()

    private val binding = TitleSubtitleHolder.bind(containerView)

    override fun bind(position: Int, item: Any) {
        /**
         * Items that are not BundleTextModel are ignored and leave the previous text in place.
         */
        if (item is BundleTextModel) {
            with(binding) {
                subtitleView.text = item.title
                titleView.text = item.description
            }
        }
    }
}
