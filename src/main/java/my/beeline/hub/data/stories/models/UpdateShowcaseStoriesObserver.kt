/*
 * Broadcasts a bare update signal: update() suspends until each current collector of updateFlow
 * takes the Unit, and with no collectors the emission is simply dropped.
 */
package my.beeline.hub.data.stories.models

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class UpdateShowcaseStoriesObserver {

    private val _updateFlow = MutableSharedFlow<Unit>()
    val updateFlow: SharedFlow<Unit> = _updateFlow.asSharedFlow()

    suspend fun update() {
        _updateFlow.emit(Unit)
    }
}
