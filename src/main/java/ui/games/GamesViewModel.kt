/*
 * Exposes the games section UI state as a read-only StateFlow over a mutable flow that
 * StateCollector writes to. On construction it launches a coroutine in the view model scope that
 * collects eventFlows.state and hands each emission to one StateCollector.
 */
package ui.games

import my.beeline.hub.analytics.ShowcaseAnalytics
import app.games.GamesLookup
import app.games2.Games
import app.showcase.categories.ShowcaseStoreHolder
import app.showcase.model.ShowcaseView.State as SectionUiState
import app.viewmodel2.ScopedViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import navigation4.Router

class GamesViewModel(
        internal val router: Router,
        private val showcaseStore: ShowcaseStoreHolder,
        internal val useCase: GamesLookup,
        private val eventFlows: ShowcaseStoreHolder,
        internal val analytics: ShowcaseAnalytics,
) : ScopedViewModel() {
    /**
     * Internal so StateCollector can update it directly, while outside readers get only the
     * read-only state.
     */
    internal val mutableState = MutableStateFlow(SectionUiState<Games>())
    val state = mutableState.asStateFlow()

    init {
        scope.launch {
            eventFlows.state.collect(StateCollector(this@GamesViewModel))
        }
    }
}
