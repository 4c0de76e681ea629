/*
 * Broadcasts refresh signals on one shared flow for both interfaces: refresh and refreshSession
 * emit to it, and refreshFlow and getUserInfo expose it.
 */
package my.beeline.hub.feature.header.data

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.auth.api.AuthSession
import my.beeline.hub.feature.header.api.di.BonusRefreshObserver

/** Also the other version's `AuthSession` (its `EventEmitter`) that the showcase tab's refresh signals. */
class DefaultBonusRefreshObserver : BonusRefreshObserver, AuthSession {
    /**
     * With default settings, an emit is dropped when nothing collects; otherwise emit suspends
     * until every collector takes it.
     */
    private val mutableRefreshFlow = MutableSharedFlow<Unit>()
    override val refreshFlow: SharedFlow<Unit> = mutableRefreshFlow.asSharedFlow()

    override suspend fun refresh() = mutableRefreshFlow.emit(Unit)

    override fun getUserInfo(): SharedFlow<Unit> = refreshFlow

    override suspend fun refreshSession() = refresh()
}
