/*
 * Shows one special-offer banner on the dashboard. bind takes a SpecialOffersDashboardModel and
 * makes the whole item open its deeplink through the Router injected with Koin. It then loads the
 * icon with Coil, and a gray shimmer fills the image until loading ends.
 */
package my.beeline.hub.ui.main.dashboard.viewholders

import android.graphics.Color
import android.view.View
import coil.load
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import my.beeline.hub.databinding.ItemSpecialOffersDashboardBinding
import my.beeline.hub.navigation.DeepLinkScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import org.koin.core.component.inject

class SpecialOffersDashboardViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    val binding: ItemSpecialOffersDashboardBinding = ItemSpecialOffersDashboardBinding.bind(containerView)
    val router: Router by inject()

    override fun bind(item: Any, position: Int) {
        // Items of any other type return here untouched, so the view keeps the click listener and
        // image from whatever it showed before.
        if (item !is SpecialOffersDashboardModel) return
        itemView.setOnClickListener {
            router.navigateTo(DeepLinkScreen(item.deeplink, null))
        }

        // A new Shimmer and drawable are built on every bind, and the one-second sweep starts on
        // its own because auto start is on.
        val shimmer = Shimmer.ColorHighlightBuilder()
            .setDuration(1000)
            .setBaseColor(Color.parseColor("#B3B3B3"))
            .setHighlightColor(Color.parseColor("#777777"))
            .setHighlightAlpha(0.6f)
            .setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
            .setAutoStart(true)
            .build()

        val shimmerDrawable = ShimmerDrawable().apply {
            setShimmer(shimmer)
        }

        binding.ivSpecialOffer.load(item.iconUrl) {
            placeholder(shimmerDrawable)
        }
    }

    data class SpecialOffersDashboardModel(
        val iconUrl: String,
        val deeplink: String,
    ) : DisplayItem()
}
