/*
 * Builds a player state flow that starts at null and maps it twice, so any non-null state reads as
 * false and null stays null.
 */
package app.domain.settings

import app.playlist.PlayerState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class PlayerStateFlows {
    init {
        val playerState = MutableStateFlow<PlayerState?>(null)
        // Both mapped flows are built but not kept.
        playerState.map { state -> if (state != null) false else null }
        playerState.map { state -> if (state != null) false else null }
    }
}
