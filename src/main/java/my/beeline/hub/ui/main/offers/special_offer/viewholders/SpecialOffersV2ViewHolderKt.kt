/*
 * Builds the shimmer drawable that both special-offer view holders use as an image placeholder,
 * with a one-second left-to-right highlight sweep that starts by itself.
 */
@file:JvmName("SpecialOffersV2ViewHolderKt")

package my.beeline.hub.ui.main.offers.special_offer.viewholders

import android.graphics.Color

import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable

import my.beeline.hub.ui.common.adapter.DisplayViewHolder

/**
 * Each call returns a new drawable, so holders never share one shimmer instance.
 */
fun DisplayViewHolder.getPlaceholderShimmerDrawable(): ShimmerDrawable {
    val shimmer = Shimmer.ColorHighlightBuilder()
        .setDuration(1000)
        .setBaseColor(Color.parseColor("#B3B3B3"))
        .setHighlightColor(Color.parseColor("#777777"))
        .setHighlightAlpha(0.6f)
        .setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
        .setAutoStart(true)
        .build()

    return ShimmerDrawable().apply { setShimmer(shimmer) }
}
