/*
 * Binds the plain special-offer card, which shows only an icon. It loads the icon URL under a
 * shimmer placeholder, and a tap opens the item's deeplink in a browser screen and then logs a
 * click. Router and analytics are resolved lazily through Koin.
 */
package my.beeline.hub.ui.main.offers.special_offer.viewholders

import android.view.View

import coil.load

import my.beeline.hub.analytics.ShowcaseAnalytics
import my.beeline.hub.databinding.ItemSpecialOffersBinding
import my.beeline.hub.navigation.BrowserScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.main.offers.special_offer.models.SpecialOffersModel

import org.koin.core.component.inject

class SpecialOffersViewHolder(
    containerView: View,
) : DisplayViewHolder(containerView) {

    val binding = ItemSpecialOffersBinding.bind(containerView)

    val router by inject<Router>()
    val showcaseAnalytics by inject<ShowcaseAnalytics>()

    override fun bind(item: Any, position: Int) {
        // Items of other types leave the card as it was last bound, including its previous click
        // listener.
        if (item !is SpecialOffersModel) return

        itemView.setOnClickListener {
            router.navigateTo(BrowserScreen(item.deeplink))
            showcaseAnalytics.clickSpecialOffer()
        }

        binding.ivSpecialOffer.load(item.iconUrl) {
            placeholder(getPlaceholderShimmerDrawable())
        }
    }
}
