package my.beeline.hub.ui.showcase.domain

import app.events.flow.BooleanEventSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Also the other version's refresh source (`BooleanEventSource`) its showcase root emits into; the flag is not used. */
class ShowcaseRefreshObserver : BooleanEventSource {

    /**
     * Has no replay and no buffer, so emit suspends until every current collector takes the event,
     * and a refresh sent with no collector is lost.
     */
    private val refreshEvents = MutableSharedFlow<Unit>()
    val refreshFlow: SharedFlow<Unit> = refreshEvents.asSharedFlow()

    suspend fun refresh() {
        refreshEvents.emit(Unit)
    }

    override fun getFlow(): SharedFlow<*> = refreshFlow

    override suspend fun emit(event: Boolean): Any = refresh()
}
