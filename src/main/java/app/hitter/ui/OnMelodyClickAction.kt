/*
 * Handles a tap on a melody by comparing the tapped id with the view model's active melody. A
 * different id releases the player, resets the active melody to a ReadyToPlay state and starts
 * LoadMelodyCoroutine in viewModelScope. The same id pauses a playing player and saves its
 * position into state; otherwise it launches the same loading coroutine.
 */
package app.hitter.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import melody.ActiveMelodyData
import melody.MelodyState

class OnMelodyClickAction(private val viewModel: HitterViewModel, private val melodyId: String) {
    operator fun invoke() = with(viewModel) {
        // A null activeMelody never matches, so the first tap always takes the new-melody branch.
        val isSameMelodyId = state.value.activeMelody?.melodyId == melodyId
        val player = player

        val isInPlayingState = player.isPlaying()

        if (!isSameMelodyId) {
            player.release()

            state.value = state.value.copy(
                activeMelody = ActiveMelodyData(
                    melodyId = melodyId,
                    melodyState = MelodyState.ReadyToPlay,
                    melodyDuration = 30000L,
                    currentPosition = 0
                )
            )
            viewModelScope.launch {
                LoadMelodyCoroutine(viewModel = this@with).invokeSuspend()
            }
        } else {
            if (isInPlayingState) {
                state.value = state.value.copy(
                    activeMelody = state.value.activeMelody?.copy(
                        melodyState = MelodyState.Pause,
                        currentPosition = player.position()
                    )
                )
                player.pause()
            } else {
                viewModelScope.launch {
                    LoadMelodyCoroutine(viewModel = this@with).invokeSuspend()
                }
            }
        }
    }
}
