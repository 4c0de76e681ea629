/*
 * Binds one special-offer card showing a discount badge, type, title, struck-through original
 * price, discounted price, and an image that Coil loads behind a shimmer placeholder. The whole
 * card gets a click listener built from this holder and its model. A top-level extension on
 * DisplayViewHolder creates the shimmer drawable, so any holder type can call it.
 */
package my.beeline.hub.ui.main.dashboard.viewholders

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.core.view.isVisible
import coil.load
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import listeners.SpecialOffersDashboardClickListener
import my.beeline.hub.analytics.SpecialOffersAnalytics
import my.beeline.hub.databinding.ItemSpecialOffersDashboardV2Binding
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.main.dashboard.models.SpecialOffersDashboardV2Model
import org.koin.core.component.inject

class SpecialOffersDashboardV2ViewHolder(containerView: View) :
    DisplayViewHolder(containerView) {
    val binding = ItemSpecialOffersDashboardV2Binding.bind(containerView)

    val router: Router by inject()
    private val specialOffersAnalytics: SpecialOffersAnalytics by inject()

    override fun bind(item: Any, position: Int) {
        // Items of any other type are skipped silently, so the views keep whatever an earlier bind
        // set.
        if (item is SpecialOffersDashboardV2Model) {
            itemView.setOnClickListener(SpecialOffersDashboardClickListener(this, item))

            // Only null or empty hides the badge; a whitespace-only discount still shows.
            binding.tvDiscount.isVisible = !item.discount.isNullOrEmpty()
            binding.tvDiscount.text = item.discount
            binding.tvType.text = item.type
            binding.tvName.text = item.title
            // OR-ing adds strike-through while keeping the existing paint flags, and repeating it
            // on rebind changes nothing because the bit is already set.
            binding.tvPrice.paintFlags = binding.tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.tvPrice.text = item.price
            binding.tvDiscountPrice.text = item.discountPrice

            binding.ivSpecialOffer.load(item.iconUrl) {
                placeholder(getPlaceholderShimmerDrawable())
            }
        }
    }
}

/**
 * Each call builds a new drawable whose highlight sweeps left to right over one second and starts
 * by itself, so the placeholder animates without any start call.
 */
fun DisplayViewHolder.getPlaceholderShimmerDrawable() = ShimmerDrawable().apply {
    setShimmer(
        Shimmer.ColorHighlightBuilder()
            .setDuration(1000L)
            .setBaseColor(Color.parseColor("#B3B3B3"))
            .setHighlightColor(Color.parseColor("#777777"))
            .setHighlightAlpha(0.6f)
            .setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
            .setAutoStart(true)
            .build()
    )
}
