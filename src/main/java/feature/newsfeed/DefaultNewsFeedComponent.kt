/*
 * Drives the news feed screen as a Decompose component that holds a single NewsFeedViewModel in
 * its instance keeper. It exposes that model's uiState as the component state and forwards
 * loadNextPage and onRefresh straight to it. Render collects the state and shows either an error
 * component, whose button triggers a refresh, or the feed content. Tapping a feed item navigates
 * to a web view destination through the view model's router.
 */
package feature.newsfeed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.designsystem.illustrations.EmptyPageIllustration
import my.beeline.hub.feature.error.api.ErrorComponent
import app.newsfeed.NewsFeedContent
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.core.common.UiImage
import my.beeline.hub.core.common.UiText
import my.beeline.hub.feature.error.api.ErrorContentState
import newsfeed.NewsFeedComponent
import newsfeed.NewsFeedViewModel
import newsfeed.NewsFeedWebViewDestination

class DefaultNewsFeedComponent(
    componentContext: ComponentContext,
    dependencies: NewsFeedViewModel.NewsFeedDependencies,
    private val errorComponentFactory: ErrorComponent.Factory,
) : NewsFeedComponent, ComponentContext by componentContext {

    /**
     * The lambda runs only when the instance keeper holds no NewsFeedViewModel yet, so the
     * dependencies are read once and the model survives configuration changes.
     */
    internal val store = instanceKeeper.getOrCreate {
        NewsFeedViewModel(
            repository = dependencies.repository,
            resourceProvider = dependencies.resourceProvider,
            analytics = dependencies.analytics,
            router = dependencies.router,
            localeProvider = dependencies.localeProvider,
        )
    }

    override val state: StateFlow<NewsFeedViewModel.State> = store.uiState

    override fun loadNextPage() = store.loadNextPage()

    override fun onRefresh() = store.onRefresh()

    /**
     * The callbacks are remembered with this component as the key, so recompositions reuse the
     * same lambda instances.
     */
    @Composable
    override fun Render(modifier: Modifier) {
        val uiState = state.collectAsState()
        if (uiState.value.isError) {
            // Whenever isError is true on a composition, a new error component is created with
            // this component as its context. Its button and description texts come straight from
            // the current state.
            errorComponentFactory.create(
                componentContext = this,
                initialState = ErrorContentState(
                    title = UiText.Plain(""),
                    buttonText = UiText.Plain(uiState.value.updateText),
                    description = UiText.Plain(uiState.value.errorDescriptionText),
                    image = UiImage.Illustration(EmptyPageIllustration.getEmptyPage(currentComposer)),
                ),
                onButtonClick = remember(this) { { onRefresh() } }
            ).Render(modifier)
        } else {
            // The feed pages on by itself through the presenter; an article opens in the news
            // web view.
            NewsFeedContent(
                presenter = this,
                modifier = modifier,
                onItemClick = remember(this) {
                    { item -> store.router.navigateTo(NewsFeedWebViewDestination(item.linkUrl, item.title)) }
                },
                onRetry = remember(this) { { onRefresh() } },
            )
        }
    }

}
