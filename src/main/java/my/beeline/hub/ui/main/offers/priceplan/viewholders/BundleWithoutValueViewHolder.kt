/*
 * Renders a row whose description may carry links, and routes link taps through the Router. bind
 * wraps the description via getClickable with a callback that performs the navigation, then sets
 * the movement method so the TextView forwards taps to those spans. Items that are not a
 * BundleWithoutValueModel leave the row unchanged.
 */
package my.beeline.hub.ui.main.offers.priceplan.viewholders

import android.text.method.LinkMovementMethod
import android.view.View
import my.beeline.hub.databinding.ItemBundleWithoutValueBinding
import my.beeline.hub.navigation.MainScreen
import my.beeline.hub.navigation.DeepLinkScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.utils.getClickable
import org.koin.core.component.inject

class BundleWithoutValueViewHolder(
    containerView: View
) : DisplayViewHolder(containerView) {


    private val binding = ItemBundleWithoutValueBinding.bind(containerView)


    /**
     * Koin resolves this lazily, so the Router is first looked up when a link is tapped.
     */
    private val router: Router by inject()

    override fun bind(item: Any, position: Int) {
        if (item is BundleWithoutValueModel) {
            // Links inside the description become clickable; a click opens the main screen first
            // and then opens the url as a deeplink.
            binding.tvDescription.text = item.description.getClickable { url ->
                router.navigateTo(MainScreen())
                router.navigateTo(DeepLinkScreen(url))
            }
            // Without LinkMovementMethod the TextView does not deliver taps to clickable spans, so
            // the links would not react.
            binding.tvDescription.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    data class BundleWithoutValueModel(
        val description: CharSequence
    ) : DisplayItem()
}
