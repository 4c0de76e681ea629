package app.priceplan

import android.text.method.LinkMovementMethod
import android.view.View
import app.binding2.TitleLabelHolder
import app.display.DisplayItem
import app.display.DisplayViewHolder
import app.phone.replaceUrlSpans
import navigation4.Router
import org.koin.core.component.inject

class BundleWithoutValueViewHolder(containerView: View) : DisplayViewHolder(containerView) {
    data class BundleWithoutValueModel(val description: CharSequence) : DisplayItem()

    private val binding = TitleLabelHolder.bind(containerView)
    private val linkResolver by inject<Router>()

    /**
     * Only BundleWithoutValueModel items are bound; others are skipped.
     */
    override fun bind(position: Int, item: Any) {
        if (item is BundleWithoutValueModel) {
            binding.label.run {
                // URL spans are rewritten so taps go through the router instead of default link
                // handling.
                text = replaceUrlSpans(
                    text = item.description,
                    invoker = { url -> linkResolver.resolve(url) }
                )
                // Without LinkMovementMethod the spans would show but taps on them would do
                // nothing.
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    companion object {
        val viewType = 0
    }
}
