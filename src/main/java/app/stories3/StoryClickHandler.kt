/*
 * Handles a click on one story button. It tracks an interaction or "more" event, reports a finish
 * tagged "STORY", and then, if the parent is the categories fragment, sends redirect analytics and
 * navigates. Where it goes depends on the button's URL and action code. The click counter is
 * shared with every other button on the same slide and is advanced after each click.
 */
package app.stories3

import app.stories.categories.StoryCategoriesFragment
import app.stories.categories.StoryScreenFragment
import com.google.gson.JsonObject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.beeline.hub.coredata.models.TelcoAction
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen
import my.beeline.hub.ui.dialog.OrderDialogActivity
import my.beeline.hub.ui.dialog.OrderDialogCommand
import my.beeline.hub.ui.common.buttons.BaseButtonModel
import story.model.Story
import story.model.StoryCategory
import app.phone.addUtmMedium

class StoryClickHandler(
    private val position: Ref.IntRef,
    private val holder: StoryViewHolder,
    private val story: Story,
    private val listener: StoryScreenFragment,
    private val category: StoryCategory,
    private val button: BaseButtonModel
): (String) -> Unit {
    /**
     * The string argument is ignored; everything comes from the button model and story captured at
     * construction.
     */
    override fun invoke(it: String) {
        // Send analytics
        val position = position.element
        val analyticsData = story.analyticsData
        if (position == 0) {
            holder.viewModel.value.trackEvent("stories_click_interact", mapOf(
                "id" to analyticsData.offerId,
                "type" to analyticsData.productTypeGroup,
                "value" to analyticsData.price,
                "currency" to "KZT",
                "score" to analyticsData.blsScore,
                "position" to analyticsData.blsPosition,
                "catalog" to analyticsData.catalog,
                "blsChannelId" to analyticsData.blsChannelId
            ))
        } else {
            holder.viewModel.value.trackEvent("stories_click_more", mapOf(
                "id" to analyticsData.offerId,
                "type" to analyticsData.productTypeGroup,
                "value" to analyticsData.price,
                "currency" to "KZT",
                "score" to analyticsData.blsScore,
                "position" to analyticsData.blsPosition,
                "catalog" to analyticsData.catalog,
                "blsChannelId" to analyticsData.blsChannelId
            ))
        }

        // Parse action
        val categoryId = category.storyCategoryId
        // Builds the action from the button's value (the action code), name and URL; the remaining
        // fields stay null.
        val action = TelcoAction(button.value, button.name, button.url, null, null)
        // The finish report below is sent even when the parent is not the categories fragment; in
        // that case only the counter update follows.
        val parent = listener.parentFragment
        listener.viewModel.analytics.reportFinish(
            story.campaignId,
            story.flowExecutionId,
            story.activityId,
            story.responseActivityId,
            "STORY"
        )

        (parent as? StoryCategoriesFragment)?.also { categoriesFragment ->
            val storyGroups = categoriesFragment.viewModel.storyGroups
            var categoryPosition = 0
            var maxBlsPosition = 0
            // If several groups share the category id, the last match sets categoryPosition. The
            // maximum starts at 0, so negative positions report 0. Example: matching group at
            // index 1 with positions 3, 7, 5 gives max 7 and categoryPosition 1.
            storyGroups?.forEachIndexed { index, value ->
                if (value.storyCategoryId == categoryId) {
                    val stories = value.storyScreens
                    stories.forEach { story ->
                        val storyBlsPosition = story.analyticsData.blsPosition
                        if (storyBlsPosition > maxBlsPosition) {
                            maxBlsPosition = storyBlsPosition
                        }
                    }
                    categoryPosition = index
                }
            }

            val analyticData = JsonObject().apply {
                addProperty("id", story.id)
                addProperty("blsPosition", analyticsData.blsPosition)
                addProperty("blsPositionMax", maxBlsPosition)
                addProperty("categoryId", categoryId)
                // Shifted to be 1-based, so the example above sends 2; a category not found sends
                // 1.
                addProperty("categoryPosition", categoryPosition + 1)
                addProperty("actionValue", action.value)
                addProperty("actionUrl", action.url)
            }

            // Analytics run on the IO dispatcher without being awaited, so navigation below
            // proceeds at once.
            CoroutineScope(Dispatchers.IO).launch {
                categoriesFragment.viewModel.sendRedirectStoryAnalytics(analyticData)
            }

            val url = action.url
            val router = categoriesFragment.viewModel.router

            when {
                // Any non-empty URL outside the local prefix opens as a deeplink tagged with the
                // STORIES medium.
                !url.isNullOrEmpty() && !url.startsWith("https://links.example/local") -> {
                    val linkWithUtmTag = url.addUtmMedium(NavigationSource.STORIES)
                    router.navigate(RootDeeplinkScreen(linkWithUtmTag, null))
                }

                else -> {
                    when {
                        // For empty or local URLs the action code decides: REDIRECT goes back,
                        // CONNECT variants open the order dialog, and other codes do nothing here.
                        action.value == "REDIRECT" -> router.back()
                        // A missing deferred flag is passed as null rather than a string. With
                        // CONNECT and the close URL, the order dialog opens first and then back is
                        // called.
                        action.value in listOf("CONNECT", "CONNECT_AND_REDIRECT") ->
                            router.navigate(OrderDialogCommand(
                                OrderDialogActivity.buildUrl(
                                    "https://links.example/createOrder",
                                    "action" to "ADD",
                                    "offerId" to analyticsData.offerId,
                                    "blsChannelId" to analyticsData.blsChannelId,
                                    "catalog" to analyticsData.catalog,
                                    "blsSalesChannelId" to story.blsSalesChannelId,
                                    "deferred" to story.deferredConnectionAllowed?.toString()
                                )
                            ))
                    }
                    // The close URL goes back on its own, unless REDIRECT has already gone back.
                    if (url == "https://links.example/local/close" && action.value != "REDIRECT") {
                        router.back()
                    }
                }
            }
        }
        // Incremented after every click, whichever branch ran, so later clicks on this slide count
        // as "more".
        this.position.element = this.position.element + 1
    }
}
