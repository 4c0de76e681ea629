/*
 * Declares the contract for the showcase screen: one StateFlow of screen State, a child component
 * for the header and for each showcase section, and two actions, onRefresh and
 * showShowcaseSnackbar. The section components are exposed as properties, so callers reach each
 * section through this interface instead of building it themselves. State groups the category
 * list, two separate loading flags and three nullable snackbar fields.
 */
package my.beeline.hub.ui.showcase.di

import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.feature.header.api.HeaderComponent
import my.beeline.hub.ui.showcase.domain.model.ShowcaseCategories
import my.beeline.hub.ui.showcase.feature.channels.domain.model.ChannelsShowcaseComponent
import my.beeline.hub.ui.showcase.feature.credit.domain.model.CreditShowcaseComponent
import my.beeline.hub.ui.showcase.feature.games.domain.model.GamesShowcaseComponent
import my.beeline.hub.ui.showcase.feature.hitter.domain.model.HitterShowcaseComponent
import my.beeline.hub.ui.showcase.feature.movies.domain.model.MoviesShowcaseComponent
import my.beeline.hub.ui.showcase.feature.news.domain.model.NewsShowcaseComponent
import my.beeline.hub.ui.showcase.feature.rewards.domain.model.RewardsShowcaseComponent
import my.beeline.hub.ui.showcase.feature.services.domain.model.ServicesShowcaseComponent
import my.beeline.hub.ui.showcase.feature.shop.domain.model.ShopShowcaseComponent
import my.beeline.hub.ui.showcase.feature.talroVo.domain.model.SportShowcaseComponent
import my.beeline.hub.ui.showcase.feature.stories.domain.model.StoriesShowcaseComponent
import my.beeline.hub.ui.showcase.feature.topActions.domain.model.TopActionsShowcaseComponent

interface ShowcaseComponent {
    /**
     * A StateFlow always holds a current value, so a new collector gets the latest State at once.
     */
    val flow: StateFlow<State>

    val headerComponent: HeaderComponent
    val sportComponent: SportShowcaseComponent
    val moviesComponent: MoviesShowcaseComponent
    val servicesComponent: ServicesShowcaseComponent
    val topActionsComponent: TopActionsShowcaseComponent
    val gamesComponent: GamesShowcaseComponent
    val newsComponent: NewsShowcaseComponent
    val storiesComponent: StoriesShowcaseComponent
    val shopComponent: ShopShowcaseComponent
    val rewardsComponent: RewardsShowcaseComponent
    val hitterComponent: HitterShowcaseComponent
    val channelsComponent: ChannelsShowcaseComponent
    val creditComponent: CreditShowcaseComponent


    /**
     * A State() built with no arguments describes an idle, empty screen: an empty
     * ShowcaseCategories list, both flags false and every snackbar field null.
     */
    data class State(
        val categories: ShowcaseCategories = ShowcaseCategories(emptyList()),
        val isLoading: Boolean = false,
        val isRefreshing: Boolean = false,
        val snackBarTitle: String? = null,
        val snackBarSubtitle: String? = null,
        val snackBarIcon: Int? = null
    )

    fun onRefresh()
    /**
     * All three parameters default to null, so each can be omitted on its own, and a call with no
     * arguments is allowed.
     */
    fun showShowcaseSnackbar(
        title: String? = null,
        subtitle: String? = null,
        icon: Int? = null
    )
}
