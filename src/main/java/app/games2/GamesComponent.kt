/*
 * Handles clicks on games in a Decompose component. It exposes the view model's state and turns
 * each click into three steps in order: an optional tracking event, a finish report tagged
 * "GAMES", and navigation through the view model's router. Deeplink URLs open as a root deeplink
 * screen, and any other URL becomes a navigation command.
 */
package app.games2

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import app.registry.DeepLinkChecker
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import ui.games.GamesViewModel
import app.phone.addUtmMedium
import navigation4.NavigationCommand

class GamesComponent(
    private val parent: ComponentContext,
) : GamesWidget, ComponentContext by parent, KoinComponent{

    /**
     * The instance keeper returns the same view model across configuration changes, so Koin's
     * get() runs only on the first creation.
     */
    val viewModel: GamesViewModel = instanceKeeper.getOrCreate {
        get()
    }

    override val state = viewModel.state

    override fun handleClick(clickData: ClickData) {
        // Branches on the position of the source in NavigationSource
        when(clickData.source.ordinal){
            0 -> viewModel.useCase.trackEvent("vitrina_click_game_all", emptyMap())
            1 -> viewModel.useCase.trackEvent("vitrina_game_v3_start", mapOf("id" to clickData.id))
            else -> {}
        }

        // This is reported on every click, even when no event was tracked.
        viewModel.analytics.reportFinish(
            clickData.campaignId,
            clickData.flowExecutionId,
            clickData.activityId,
            clickData.responseActivityId,
            "GAMES"
        )

        // The deeplink check decides the screen type; only the deeplink path has the source
        // appended as a UTM medium.
        val screen = when {
            DeepLinkChecker.isDeepLink(clickData.url) -> {
                RootDeeplinkScreen(clickData.url.addUtmMedium(clickData.source), null)
            }
            else -> NavigationCommand(clickData.url, clickData.source, 2)
        }
        // Navigation runs last, after both analytics calls.
        viewModel.router.navigate(screen)
    }
}
