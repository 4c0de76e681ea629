/*
 * Adapts NewsViewModel to the NewsShowcaseComponent contract inside a Decompose component. The
 * view model is kept in the instance keeper, so the same instance is reused for as long as the
 * component context retains it. Its state flow is exposed unchanged, and clicks are forwarded to
 * it.
 */
package my.beeline.hub.ui.showcase.feature.news.domain.model

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent
import my.beeline.hub.ui.showcase.feature.news.NewsViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class DefaultNewsShowcaseComponent(
    componentContext: ComponentContext,
) : NewsShowcaseComponent, ComponentContext by componentContext, KoinComponent {

    // Reuses the retained view model, otherwise resolves a new one from Koin and retains it
    private val viewModel: NewsViewModel =
        instanceKeeper.getOrCreate(NewsViewModel::class) { get<NewsViewModel>() }

    /**
     * Exposes the view model's flow directly, so the component holds no state of its own.
     */
    override val state: StateFlow<ShowcaseComponent.State<NewsData>> = viewModel.stateFlow

    override fun onClick(clickData: ClickData) {
        viewModel.onClick(clickData)
    }

}
