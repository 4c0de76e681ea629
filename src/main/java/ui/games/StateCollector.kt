/*
 * Reacts to showcase category emissions that list the games section by cancelling any running
 * games fetch and starting a new one in the view model's scope. The fetch turns loading on and
 * calls fetchGames. On success it stores the games and turns loading off; on error it only turns
 * loading off, keeping earlier content. Emissions without the games section change nothing.
 */
package ui.games

import app.games.GamesLookup
import app.showcase.model.ShowcaseCategories
import app.showcase.model.ShowcaseSection
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class StateCollector(
        private val viewModel: GamesViewModel,
) : FlowCollector<Any?> {
    /**
     * Holds only the latest fetch, so it can be cancelled when the next one starts.
     */
    private var fetchJob: Job? = null

    override suspend fun emit(value: Any?) {
        // Any value that is not ShowcaseCategories throws ClassCastException here; otherwise the
        // cast lets value.items be read.
        value as ShowcaseCategories
        if (ShowcaseSection.GAMES in value.items) {
            // Launched separately so a slow fetch doesn't block the next emission; a newer
            // fetch cancels the one still running.
            fetchJob?.cancel()
            fetchJob = viewModel.scope.launch {
                viewModel.mutableState.update { it.copy(isLoading = true) }
                when (val result = viewModel.useCase.fetchGames()) {
                    is GamesLookup.GamesResult.Success -> {
                        viewModel.mutableState.update { it.copy(content = result.games, isLoading = false) }
                    }
                    GamesLookup.GamesResult.Error -> {
                        viewModel.mutableState.update { it.copy(isLoading = false) }
                    }
                }
            }
        }
    }
}
