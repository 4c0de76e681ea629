package my.beeline.hub.ui.showcase.domain

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ShowcaseRefreshObserver {

    /**
     * Has no replay and no buffer, so emit suspends until every current collector takes the event,
     * and a refresh sent with no collector is lost.
     */
    private val refreshEvents = MutableSharedFlow<Unit>()
    val refreshFlow: SharedFlow<Unit> = refreshEvents.asSharedFlow()

    suspend fun refresh() {
        refreshEvents.emit(Unit)
    }
}
