package my.beeline.hub.feature.header.data

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import my.beeline.hub.feature.header.api.di.BonusRefreshObserver

class DefaultBonusRefreshObserver : BonusRefreshObserver {
    /**
     * No replay and no buffer, so emit suspends until every collector receives it, and events with
     * no collectors are lost.
     */
    private val mutableRefreshFlow = MutableSharedFlow<Unit>()
    override val refreshFlow: SharedFlow<Unit> = mutableRefreshFlow.asSharedFlow()

    override suspend fun refresh() = mutableRefreshFlow.emit(Unit)
}
