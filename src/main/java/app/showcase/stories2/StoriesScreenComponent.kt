/*
 * Connects the stories view to its store. A click records an analytics event and then navigates to
 * the clicked category, with the matching story when one is found. The view's state is the store's
 * UI state passed through unchanged.
 */
package app.showcase.stories2

import app.showcase.model.ShowcaseView
import app.showcase.stories.StoriesViewModel
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import org.koin.core.component.KoinComponent
import payment3.StoriesLaunchRequest

class StoriesScreenComponent(
    private val componentContext: DefaultComponentContext,
) : StoriesView, KoinComponent, ComponentContext by componentContext {

    private val storiesStore = instanceKeeper.getStore<StoriesViewModel>()

    private val state = storiesStore.uiState

    override fun onClick(clickData: ClickData) {
        // Takes the first item whose categoryId equals the clicked id. If content is null or
        // nothing matches, storyItemId is null, and navigation still happens with only the
        // category.
        val item =
            storiesStore.uiState.value.content?.items?.firstOrNull {
                it.categoryId == clickData.id
            }

        val storyItemId = item?.storyId

        // The event is tracked before navigating, with no extra parameters.
        storiesStore.actions.trackEvent("open_stories", emptyMap())
        storiesStore.config.navigate(
            StoriesLaunchRequest(
                categoryId = clickData.id,
                storyItemId = storyItemId
            )
        )
    }

    override fun getState(): StateFlow<ShowcaseView.State<StoriesState>> = state
}
