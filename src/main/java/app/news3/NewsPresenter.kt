package app.news3

import app.phone.addUtmMedium
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import app.showcase.model.ShowcaseView
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.data.WebViewType
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import my.beeline.hub.utils.isBeeGG
import quavato.NewsViewModel
import webscreen.OpenWebScreenCommand

class NewsPresenter(
    componentContext: ComponentContext,
) : ShowcaseView<NewsData>, ComponentContext by componentContext, KoinComponent {

    /**
     * The instance keeper holds the view model across recreation of this component, so Koin
     * resolves it only on first creation.
     */
    private val viewModel: NewsViewModel =
        componentContext.instanceKeeper.getOrCreate(NewsViewModel::class) { get<NewsViewModel>() }
    override val state = viewModel.uiState

    override fun onClick(clickData: ClickData) {
        val analyticsTracker = viewModel.analyticsTracker
        // The first source is the whole news list, the second a single news item
        when (clickData.source.ordinal) {
            // This depends on the declaration order of the source enum; reordering its constants
            // changes which event is logged.
            0 -> {
                analyticsTracker.clickNewsAllAtVitrina()
            }
            1 -> {
                analyticsTracker.clickNewsAtVitrina(clickData.id)
            }
            else -> Unit
        }

        // Deeplinks go to the root deeplink screen with a UTM medium added from the source; any
        // other URL opens in the web screen as a news page.
        val screen = if (clickData.url.isBeeGG) {
            RootDeeplinkScreen(clickData.url.addUtmMedium(clickData.source), null)
        } else {
            OpenWebScreenCommand(clickData.url, webViewType = WebViewType.NEWS, navSource = clickData.source)
        }

        // Navigation happens for every source, including ones that log no analytics event.
        viewModel.navigator.navigate(screen)
    }
}
