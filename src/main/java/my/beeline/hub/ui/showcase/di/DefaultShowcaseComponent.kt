/*
 * Builds the showcase screen from a retained view model and a fixed set of child components, each
 * on its own child context. Screen state comes straight from the view model, and refresh and
 * snackbar calls are forwarded to it. The header component is resolved from Koin, while the other
 * children are constructed directly.
 */
package my.beeline.hub.ui.showcase.di

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import my.beeline.hub.feature.header.api.HeaderComponent
import my.beeline.hub.ui.showcase.ShowcaseViewModel
import my.beeline.hub.ui.showcase.feature.channels.domain.model.ChannelsShowcaseComponent
import my.beeline.hub.ui.showcase.feature.channels.domain.model.DefaultChannelsShowcaseComponent
import my.beeline.hub.ui.showcase.feature.credit.domain.model.CreditShowcaseComponent
import my.beeline.hub.ui.showcase.feature.credit.domain.model.DefaultCreditShowcaseComponent
import my.beeline.hub.ui.showcase.feature.games.domain.model.DefaultGamesShowcaseComponent
import my.beeline.hub.ui.showcase.feature.games.domain.model.GamesShowcaseComponent
import my.beeline.hub.ui.showcase.feature.hitter.domain.model.DefaultHitterShowcaseComponent
import my.beeline.hub.ui.showcase.feature.hitter.domain.model.HitterShowcaseComponent
import my.beeline.hub.ui.showcase.feature.movies.domain.model.DefaultMoviesShowcaseComponent
import my.beeline.hub.ui.showcase.feature.movies.domain.model.MoviesShowcaseComponent
import my.beeline.hub.ui.showcase.feature.news.domain.model.DefaultNewsShowcaseComponent
import my.beeline.hub.ui.showcase.feature.news.domain.model.NewsShowcaseComponent
import my.beeline.hub.ui.showcase.feature.rewards.domain.model.DefaultRewardsShowcaseComponent
import my.beeline.hub.ui.showcase.feature.rewards.domain.model.RewardsShowcaseComponent
import my.beeline.hub.ui.showcase.feature.services.domain.model.DefaultServicesShowcaseComponent
import my.beeline.hub.ui.showcase.feature.services.domain.model.ServicesShowcaseComponent
import my.beeline.hub.ui.showcase.feature.shop.domain.model.DefaultShopShowcaseComponent
import my.beeline.hub.ui.showcase.feature.shop.domain.model.ShopShowcaseComponent
import my.beeline.hub.ui.showcase.feature.talroVo.domain.model.DefaultTalroVoShowcaseComponent
import my.beeline.hub.ui.showcase.feature.talroVo.domain.model.SportShowcaseComponent
import my.beeline.hub.ui.showcase.feature.stories.domain.model.DefaultStoriesShowcaseComponent
import my.beeline.hub.ui.showcase.feature.stories.domain.model.StoriesShowcaseComponent
import my.beeline.hub.ui.showcase.feature.topActions.domain.model.DefaultTopActionsShowcaseComponent
import my.beeline.hub.ui.showcase.feature.topActions.domain.model.TopActionsShowcaseComponent
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

internal class DefaultShowcaseComponent(
    private val componentContext: ComponentContext
) : ShowcaseComponent, ComponentContext by componentContext, KoinComponent {

    /**
     * instanceKeeper keeps the view model across configuration changes. A recreated component
     * therefore reuses it and its state, instead of constructing a new one and reloading
     * categories, which ShowcaseViewModel starts in its init block.
     */
    private val viewModel = instanceKeeper.getOrCreate { get<ShowcaseViewModel>() }

    /**
     * Exposes the view model's StateFlow directly; this component adds no state of its own.
     */
    override val flow = viewModel.state

    /**
     * Koin resolves the header with two positional parameters, a child context and an analytics
     * key provider, so the header's definition must accept them in this order.
     */
    override val headerComponent: HeaderComponent = get { parametersOf(childContext("header"), ShowcaseHeaderAnalyticsKeyProvider()) }

    /**
     * Each child gets a child context under a distinct string key, and Decompose ties a child's
     * saved and retained state to that key. Reusing a key clashes with the earlier registration,
     * and renaming one drops whatever was kept under the old name.
     */
    override val storiesComponent: StoriesShowcaseComponent = DefaultStoriesShowcaseComponent(childContext("stories"))
    override val servicesComponent: ServicesShowcaseComponent = DefaultServicesShowcaseComponent(childContext("services"))
    override val topActionsComponent: TopActionsShowcaseComponent = DefaultTopActionsShowcaseComponent(childContext("topActions"))
    /**
     * The sport slot is filled by DefaultTalroVoShowcaseComponent under the key "sport", so the
     * interface name, class name and key do not match one another.
     */
    override val sportComponent: SportShowcaseComponent = DefaultTalroVoShowcaseComponent(childContext("sport"))
    override val gamesComponent: GamesShowcaseComponent = DefaultGamesShowcaseComponent(childContext("games"))
    override val shopComponent: ShopShowcaseComponent = DefaultShopShowcaseComponent(childContext("shop"))
    override val newsComponent: NewsShowcaseComponent = DefaultNewsShowcaseComponent(childContext("news"))
    override val moviesComponent: MoviesShowcaseComponent = DefaultMoviesShowcaseComponent(childContext("movies"))
    override val channelsComponent: ChannelsShowcaseComponent = DefaultChannelsShowcaseComponent(childContext("channels"))
    override val rewardsComponent: RewardsShowcaseComponent = DefaultRewardsShowcaseComponent(childContext("rewards"))
    override val hitterComponent: HitterShowcaseComponent = DefaultHitterShowcaseComponent(childContext("hitter"))
    override val creditComponent: CreditShowcaseComponent = DefaultCreditShowcaseComponent(childContext("credit"))

    /**
     * Only the view model refreshes here; the child components are not told directly. The view
     * model refreshes the showcase blocks after reloading categories.
     */
    override fun onRefresh() {
        viewModel.onRefresh()
    }

    override fun showShowcaseSnackbar(title: String?, subtitle: String?, icon: Int?) {
        viewModel.showShowcaseSnackbar(title, subtitle, icon)
    }
}
