/*
 * Keeps the rewards content and loading flag in a state flow, which observers see read-only. It
 * watches the store holder's state, and whenever REWARDS is among the listed items it fetches
 * rewards. Each load first marks loading. Success then replaces the state with the new content,
 * while an error only clears the loading flag.
 */
package rewards

import app.showcase.categories.ShowcaseStoreHolder
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.asStateFlow
import navigation4.Router
import rewards2.RewardsFetcher
import my.beeline.hub.analytics.ShowcaseAnalytics
import app.showcase.model.ShowcaseSection
import app.showcase.model.ShowcaseView
import my.beeline.hub.ui.showcase.feature.rewards.domain.model.Rewards
import app.viewmodel2.ScopedViewModel

class RewardsViewModel internal constructor(
    val scope2: Router,
    internal val repository: ShowcaseAnalytics,
    private val useCase: RewardsFetcher,
    private val config: ShowcaseStoreHolder,
) : ScopedViewModel() {

    /**
     * Starts as a default ShowcaseView.State, and only loadRewards writes to it.
     */
    private val state =
        kotlinx.coroutines.flow.MutableStateFlow(
            ShowcaseView.State<Rewards>(),
        )
    val uiState = state.asStateFlow()

    /**
     * Holds the most recent load so the next trigger can cancel it; it stays null until the first
     * emission that lists REWARDS.
     */
    private var loadJob: Job? = null

    init {
        // Every emission that lists REWARDS starts a new load, cancelling any load still running,
        // so only the latest load updates the state.
        scope.launch {
            config
                .state
                .collect { it ->
                    if (ShowcaseSection.REWARDS in it.items) {
                        loadJob?.cancel()
                        loadJob = scope.launch {
                            loadRewards()
                        }
                    }
                }
        }
    }

    private suspend fun loadRewards() {
        state.update {
            it.withLoading(true)
        }
        when (val result = useCase.fetchRewards()) {
            is RewardsFetcher.RewardsResult.Success -> {
                // Success builds a new State instead of updating the old one, so any field not
                // passed here takes its constructor default.
                state.update {
                    ShowcaseView.State(
                        content = result.rewards,
                        isLoading = false,
                    )
                }
            }

            // Unlike success, the error branch keeps the existing state and only passes it through
            // withLoading(false).
            RewardsFetcher.RewardsResult.Error -> state.update {
                it.withLoading(false)
            }
        }
    }
}
