/*
 * Loads the stream link for the active melody and hands it to the player. Any failure goes to
 * HitterViewModel.handlePlaybackError, which moves on to the next track.
 */
package app.hitter.ui

import app.callbacks3.MultiActionFunction
import app.ui2.ActionLambda
import hitter.repository.HitterShowcaseSource
import melody.MelodyState

internal class LoadMelodyCoroutine(
    private val viewModel: HitterViewModel,
) {

    /**
     * Requires activeMelody to be set before the call; its state switches to Loading before the
     * request starts.
     */
    suspend fun invokeSuspend() {
        viewModel.state.value =
            viewModel.state.value.copy(
                activeMelody =
                    viewModel.state.value.activeMelody?.copy(
                        melodyState = MelodyState.Loading,
                    ),
            )
        val melodyId = viewModel.state.value.activeMelody!!.melodyId
        val result = viewModel.repository.loadMelodyLink(melodyId)
        // A result that arrives after another melody was picked is dropped.
        if (viewModel.state.value.activeMelody?.melodyId != melodyId) return
        when (result) {
            is HitterShowcaseSource.MelodyLinkResult.Success -> {
                // The trailing lambda is the player's error callback, so a failure during playback
                // also advances to the next melody.
                viewModel.player.play(
                    result.melodyLink.link,
                    MultiActionFunction(9, viewModel),
                    ActionLambda(3, viewModel),
                ) { HitterViewModel.handlePlaybackError(viewModel = viewModel) }
            }
            else -> {
                HitterViewModel.handlePlaybackError(viewModel = viewModel)
            }
        }
    }
}
