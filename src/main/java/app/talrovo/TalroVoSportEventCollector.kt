/*
 * Watches showcase category emissions and reloads TalroVo content into the view model's UI state
 * whenever the SPORT section is present. Each load first marks the state as loading with buttons
 * disabled, then fetches. It stores content only when the result is Success, then clears loading
 * and re-enables the buttons; other results leave the content as it was.
 */
package app.talrovo

import app.showcase.model.ShowcaseCategories
import app.showcase.model.ShowcaseSection
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class TalroVoSportEventCollector(
    private val viewModel: TalroVoViewModel
) : FlowCollector<ShowcaseCategories> {

    /**
     * Holds the most recent fetch so the next SPORT emission can cancel it.
     */
    private var sportJob: Job? = null

    override suspend fun emit(value: ShowcaseCategories) {
        val sectionList = value.items

        // Emissions without SPORT do nothing, so a fetch that is already running carries on.
        if (ShowcaseSection.SPORT in sectionList) {
            // Launched separately so emit returns at once. A newer emission cancels the
            // previous fetch so only the latest one updates the state.
            sportJob?.cancel()
            sportJob = viewModel.scope.launch {
                // Retries until compareAndSet succeeds, so an update made by another writer
                // between the read and the write is not lost. Every state change below uses the
                // same loop.
                while(true) {
                    val currentState = viewModel._uiState.value
                    if(viewModel._uiState.compareAndSet(
                            currentState,
                            currentState.copy(
                                isLoading = true,
                                isButtonsEnabled = false
                            )
                        )) break
                }
                when (val sportResult = viewModel.repository.useCase.fetchTalroVo()) {
                    is beltelio.TalroVoFetcher.TalroVoResult.Success -> {
                        // Checked after the suspending fetch so that a job cancelled by a newer
                        // emission writes no stale content.
                        ensureActive()
                        while(true) {
                            val currentState = viewModel._uiState.value
                            if(viewModel._uiState.compareAndSet(
                                    currentState,
                                    currentState.copy(
                                        content = sportResult.talroVo
                                    )
                                )) break
                        }
                    }

                    else -> {}
                }
                // A cancelled job also skips this reset, leaving loading on and buttons disabled
                // until the job that replaced it finishes.
                ensureActive()
                while(true) {
                    val currentState = viewModel._uiState.value
                    if(viewModel._uiState.compareAndSet(
                            currentState,
                            currentState.copy(
                                isLoading = false,
                                isButtonsEnabled = true
                            )
                        )) break
                }
            }
        }
    }
}
