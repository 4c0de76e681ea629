/*
 * Shows a bundle description whose links navigate inside the app. The URL spans in the text are
 * replaced so that a tap opens the main screen and then a deep-link screen for that URL. The
 * Router is resolved lazily from Koin on first use.
 */
package app.priceplan

import android.text.method.LinkMovementMethod
import android.view.View
import app.display.DisplayItem
import app.display.DisplayViewHolder
import app.phone.replaceUrlSpans
import my.beeline.hub.databinding.ItemBundleWithoutValueBinding
import my.beeline.hub.navigation.DeepLinkScreen
import my.beeline.hub.navigation.MainScreen
import my.beeline.hub.navigation.Router
import org.koin.core.component.inject

class BundleWithoutValueViewHolder(containerView: View) : DisplayViewHolder(containerView) {
    data class BundleWithoutValueModel(val description: CharSequence) : DisplayItem()

    private val binding = ItemBundleWithoutValueBinding.bind(containerView)
    private val linkResolver by inject<Router>()

    override fun bind(position: Int, item: Any) {
        if (item is BundleWithoutValueModel) {
            binding.tvDescription.run {
                // Each tapped URL first navigates to MainScreen and then to DeepLinkScreen with
                // that URL, in this order.
                text = item.description.replaceUrlSpans { url ->
                    linkResolver.navigateTo(MainScreen())
                    linkResolver.navigateTo(DeepLinkScreen(url))
                }
                // Without LinkMovementMethod the TextView would not pass taps on to the replaced
                // spans.
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    companion object {
        val viewType = 0
    }
}
