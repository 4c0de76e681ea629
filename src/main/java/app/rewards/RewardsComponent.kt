package app.rewards

import rewards.RewardsViewModel
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen
import app.phone.addUtmParams
import app.registry.DeepLinkChecker
import navigation4.Screen
import webview.WebViewScreen
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class RewardsComponent(context: ComponentContext) : Transition,
    ComponentContext by context, KoinComponent {

    /**
     * The view model is kept in the instance keeper, so it survives configuration changes and is
     * created from Koin only on first access.
     */
    private val model = instanceKeeper.getOrCreate {
        this.get<RewardsViewModel>()
    }

    override val state = model.uiState

    override fun onClick(clickData: ClickData) {
        with(model.repository) {
            // Only the rewards list and single reward sources are logged; any other source
            // navigates without an analytics event.
            when (clickData.source) {
                NavigationSource.REWARDS -> {
                    logEvent("vitrina_click_rewards_all", emptyMap())
                }
                NavigationSource.REWARD -> {
                    logEvent("vitrina_click_reward", mapOf("id" to clickData.id))
                }
                else -> {
                }
            }
        }
        // Deep links go through the root deeplink screen with UTM parameters added for the source;
        // any other URL opens in a web view.
        val screen: Screen = if (DeepLinkChecker.isDeepLink(clickData.url)) {
            RootDeeplinkScreen(clickData.url.addUtmParams(clickData.source), null)
        } else {
            WebViewScreen(clickData.url, clickData.source, 2)
        }
        model.scope2.navigate(screen)
    }
}
