/*
 * Shows a game card on the dashboard, taking the title and a transition name from the bound model.
 * The card background is a bundled drawable loaded through Coil with rounded corners. Binding acts
 * only when the item is a GameModel, and any other item leaves the views as they were. Router and
 * DashboardAnalytics are resolved lazily through Koin on first access.
 */
package my.beeline.hub.ui.main.dashboard.viewholders

import android.view.View

import androidx.compose.runtime.internal.StabilityInferred

import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

import my.beeline.hub.R
import my.beeline.hub.analytics.DashboardAnalytics
import my.beeline.hub.databinding.ItemGameBinding
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

import org.koin.core.component.inject

@StabilityInferred(parameters = 0)
class GameViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    /**
     * The id defaults to one fixed string, so every GameModel built without an id gives its view
     * the same transition name.
     */
    @StabilityInferred(parameters = 1)
    data class GameModel(
            val gameTitle: String,
            val id: String = "gameTransitionName"
    ) : DisplayItem()

    private val router: Router by inject()
    private val dashboardAnalytics: DashboardAnalytics by inject()

    private val binding = ItemGameBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        when (item) {
            is GameModel -> {
                // The transition name comes from the model, so a shared-element transition can
                // match this background view by that id.
                binding.storyBackground.transitionName = item.id
                // The radius is read in pixels from a dimension resource, so the rounding scales
                // with screen density. It is then passed as a float to the transformation.
                val cornerRadius = binding.storyBackground.context.resources
                        .getDimensionPixelSize(R.dimen.story_corner_radius)

                val imageLoader: ImageLoader = Coil.imageLoader(binding.storyBackground.context)
                val request = ImageRequest.Builder(binding.storyBackground.context)
                        .data(R.drawable.ic_game_background_small)
                        .target(binding.storyBackground)
                        .transformations(RoundedCornersTransformation(cornerRadius.toFloat()))
                        .build()
                // enqueue returns at once, and Coil decodes the drawable and sets it on
                // storyBackground after bind has finished.
                imageLoader.enqueue(request)

                itemView.setOnClickListener {

                }

                binding.tvTitle.text = item.gameTitle
            }
        }
    }
}
