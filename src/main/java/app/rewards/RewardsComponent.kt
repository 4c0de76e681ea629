/*
 * Connects a rewards showcase view to its view model. The view's state is the model's uiState,
 * exposed as is. Each click is first reported to the model's repository according to its
 * navigation source. It is then turned into a screen that the model's scope2 navigates to.
 */
package app.rewards

import rewards.RewardsViewModel
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen
import app.phone.addUtmParams
import android.net.Uri
import app.showcase.model.ShowcaseView
import my.beeline.hub.data.WebViewType
import my.beeline.hub.ui.showcase.feature.rewards.domain.model.Rewards
import my.beeline.hub.utils.isBeeGG
import navigation4.Screen
import webscreen.OpenWebScreenCommand
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class RewardsComponent(context: ComponentContext) : ShowcaseView<Rewards>,
    ComponentContext by context, KoinComponent {

    /**
     * instanceKeeper hands back the same RewardsViewModel while this component's instance keeper
     * lives, so a recreated component keeps its state instead of asking Koin for a new model.
     */
    private val model = instanceKeeper.getOrCreate {
        this.get<RewardsViewModel>()
    }

    override val state = model.uiState

    override fun onClick(clickData: ClickData) {
        with(model.repository) {
            // Only the action button and product item sources are reported; any other source skips
            // reporting but still navigates below.
            when (clickData.source) {
                NavigationSource.ACTION_BUTTON -> {
                    clickRewardsAll()
                }
                NavigationSource.PRODUCT_ITEM -> {
                    clickReward(clickData.id)
                }
                else -> {
                }
            }
        }
        // URLs passing isBeeGG go to the in-app deeplink screen with UTM parameters for the click
        // source added. All others open a web screen typed as REWARDS, which also carries the
        // source.
        val screen: Screen = if (clickData.url.isBeeGG) {
            RootDeeplinkScreen(Uri.parse(clickData.url).addUtmParams(clickData.source).toString(), null)
        } else {
            OpenWebScreenCommand(clickData.url, webViewType = WebViewType.REWARDS, navSource = clickData.source)
        }
        model.scope2.navigate(screen)
    }
}
