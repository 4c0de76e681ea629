/*
 * Polls the player every 500 ms while it reports playing, and copies its position into the active
 * melody's state.
 */
package app.hitter.ui

import kotlinx.coroutines.delay

internal class ObserveProgressCoroutine(
    private val viewModel: HitterViewModel,
) {

    suspend fun invokeSuspend() {
        while (viewModel.player.isPlaying()) {
            val position = viewModel.player.position()
            viewModel.state.value =
                viewModel.state.value.copy(
                    activeMelody = viewModel.state.value.activeMelody?.copy(
                        currentPosition = position
                    )
                )
            // The loop ends at the first check after playback stops; when there is no active
            // melody, the update leaves it null.
            delay(500)
        }
    }

}
