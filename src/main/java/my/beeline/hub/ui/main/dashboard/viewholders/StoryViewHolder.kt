/*
 * Binds a story preview card in the dashboard list: a blurred, rounded background image (or a
 * solid rounded colour), a title shown as an image or as text, and a tap that routes to the story
 * screen. Visited previews are dimmed and show a refresh icon. Router, context and analytics come
 * from Koin injection, while the card views come from the view binding.
 */
package my.beeline.hub.ui.main.dashboard.viewholders

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import coil.load
import coil.transform.RoundedCornersTransformation
import coil.transform.Transformation

import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable

import my.beeline.hub.R
import my.beeline.hub.analytics.DashboardAnalytics
import my.beeline.hub.databinding.ItemStoryBinding
import my.beeline.hub.image.transformation.BlurTransformation
import my.beeline.hub.image.transformation.lightTransformation
import my.beeline.hub.libraries.drawable.RoundedCornersDrawable
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation.StoryScreen
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

import org.koin.core.component.inject

class StoryViewHolder(containerView: View) :
    DisplayViewHolder(containerView) {
    val router by inject<Router>()
    val context by inject<Context>()
    val dashboardAnalytics by inject<DashboardAnalytics>()
    val binding = ItemStoryBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        // A cast failure throws ClassCastException, so the adapter must only hand this holder
        // StoryCategoryPreviewModel items.
        item as StoryCategoryPreviewModel
        binding.storyBackground.transitionName = item.categoryId
        val cornerRadius = binding.storyBackground.context.resources.getDimensionPixelSize(R.dimen.story_corner_radius)
        // This shimmer animates only inside the placeholder drawable, which shows while the
        // background URL loads: an 1800 ms left-to-right sweep that starts by itself.
        val shimmer = Shimmer.AlphaHighlightBuilder()
            .setDuration(1800)
            .setBaseAlpha(0.7f)
            .setHighlightAlpha(0.6f)
            .setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
            .setAutoStart(true)
            .build()

        val drawable = ShimmerDrawable().apply {
            setShimmer(shimmer)
        }

        if (item.backgroundUrl.isNotBlank()) {
            binding.storyBackground.load(item.backgroundUrl) {
                crossfade(true)
                placeholder(drawable)
                // Order matters: blur first, then lighten visited items, then round the corners
                // last so the rounded edge is cut from the already blurred image.
                transformations(
                    buildList<Transformation> {
                        add(BlurTransformation(this@StoryViewHolder.context))
                        // Visited stories are shown lightened
                        if (item.isVisited) {
                            add(lightTransformation())
                        }
                        add(RoundedCornersTransformation(cornerRadius.toFloat()))
                    }
                )
            }
        } else {
            // With a blank background URL, no request is made and the card shows the item's solid
            // colour with the same corner radius.
            binding.storyBackground.setImageDrawable(
                RoundedCornersDrawable(item.backgroundColor, cornerRadius)
            )
        }

        binding.ivTitle.load(item.foregroundUrl) {
            crossfade(true)
        }

        // The listener is replaced on every bind, so a recycled card always navigates with the
        // item it currently shows.
        itemView.setOnClickListener {
            router.navigateTo(StoryScreen(item.categoryId, item.storyId))
        }

        if (item.isVisited) {
            binding.tvTitle.setTextColor(ContextCompat.getColor(binding.tvTitle.context, R.color.gray_disabled))
            binding.ivRefresh.setVisibility(View.VISIBLE)
        } else {
            // textColor is nullable. A null or unparsable value makes parseColor throw, and the
            // catch falls back to white.
            try {
                binding.tvTitle.setTextColor(Color.parseColor(item.textColor))
            } catch (e: Exception) {
                binding.tvTitle.setTextColor(ContextCompat.getColor(binding.tvTitle.context, R.color.white))
            }
            binding.ivRefresh.setVisibility(View.GONE)
        }

        // Exactly one of the two title views is shown: the image when a foreground URL exists,
        // otherwise the text title.
        if (item.foregroundUrl.isNotBlank()) {
            binding.ivTitle.visibility = View.VISIBLE
            binding.tvTitle.visibility = View.GONE
        } else {
            binding.ivTitle.visibility = View.GONE
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = item.storyTitle
        }

        // If the branches above left the background with no drawable, a light gray rounded
        // drawable is set so the card is not blank. Its radius reuses the corner radius dimension.
        if (binding.storyBackground.drawable == null) {
            val gradientSize = binding.storyBackground.context.resources.getDimensionPixelSize(R.dimen.story_corner_radius)
            binding.storyBackground.setImageDrawable(
                RoundedCornersDrawable(
                    ContextCompat.getColor(binding.storyBackground.context, R.color.gray_light_text),
                    gradientSize
                )
            )
        }
    }

    data class StoryCategoryPreviewModel(
        val storyId: String,
        val categoryId: String,
        val backgroundUrl: String,
        val storyTitle: String,
        val textColor: String? = null,
        val foregroundUrl: String,
        val imageUrls: List<String>,
        val backgroundColor: Int,
        val isVisited: Boolean,
    ) : DisplayItem() {
        /**
         * lateinit, so reading it before it is assigned throws
         * UninitializedPropertyAccessException.
         */
        lateinit var analyticsData: Bundle

        /**
         * Items match by categoryId alone. A next item of another type gives null, and the
         * comparison is then false.
         */
        override fun <T : DisplayItem> areItemsTheSame(next: T): Boolean {
            return this.categoryId == (next as? StoryCategoryPreviewModel)?.categoryId
        }
    }
}
