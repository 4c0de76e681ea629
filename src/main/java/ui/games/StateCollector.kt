package ui.games

import app.games.domain.GameUseCase
import app.showcase.model.MainScreenShowcases
import app.showcase.model.ShowcaseSection
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class StateCollector(
        private val viewModel: GamesViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any other emission type throws ClassCastException and ends the collection.
        value as MainScreenShowcases
        if (ShowcaseSection.GAMES in value.items) {
            // Launched separately so a slow fetch doesn't block the next emission; overlapping
            // fetches can finish in any order.
            viewModel.scope.launch {
                viewModel.mutableState.update { it.copy(isLoading = true) }
                when (val result = viewModel.useCase.fetchGames()) {
                    is GameUseCase.GamesResult.Success -> {
                        viewModel.mutableState.update { it.copy(state = result.games, isLoading = false) }
                    }
                    // On error the previous games stay shown; only loading is cleared.
                    GameUseCase.GamesResult.Error -> {
                        viewModel.mutableState.update { it.copy(isLoading = false) }
                    }
                }
            }
        }
    }
}
