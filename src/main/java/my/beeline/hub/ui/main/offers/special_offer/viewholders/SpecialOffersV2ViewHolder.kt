/*
 * Shows a discounted special-offer card with discount, type, name, struck-through old price, new
 * price and an icon loaded under a shimmer placeholder. A tap opens the item's deeplink in a
 * browser screen and then logs a click. Each bind rewrites all view state because holders are
 * reused.
 */
package my.beeline.hub.ui.main.offers.special_offer.viewholders

import android.graphics.Paint
import android.view.View

import androidx.core.view.isVisible

import coil.load

import my.beeline.hub.analytics.ShowcaseAnalytics
import my.beeline.hub.databinding.ItemSpecialOffersV2Binding
import my.beeline.hub.navigation.BrowserScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.main.offers.special_offer.models.SpecialOffersV2Model

import org.koin.core.component.inject

class SpecialOffersV2ViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    val binding = ItemSpecialOffersV2Binding.bind(containerView)

    val router by inject<Router>()
    val showcaseAnalytics by inject<ShowcaseAnalytics>()

    override fun bind(item: Any, position: Int) {
        if (item !is SpecialOffersV2Model) return

        // The listener is replaced on each bind, so a recycled card opens the current item's
        // deeplink.
        itemView.setOnClickListener {
            router.navigateTo(BrowserScreen(item.deeplink))
            showcaseAnalytics.clickSpecialOffer()
        }

        // Visibility is set on every bind, so a recycled card that showed a discount hides it when
        // the new one is null or empty.
        binding.tvDiscount.isVisible = !item.discount.isNullOrEmpty()
        binding.tvDiscount.text = item.discount
        binding.tvType.text = item.type
        binding.tvName.text = item.title
        // OR-ing the flag keeps the strike-through on repeated binds without clearing other paint
        // flags.
        binding.tvPrice.paintFlags = binding.tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.tvPrice.text = item.price
        binding.tvDiscountPrice.text = item.discountPrice

        binding.ivSpecialOffer.load(item.iconUrl) {
            placeholder(getPlaceholderShimmerDrawable())
        }
    }
}
