/*
 * Exposes a stream of refresh signals and a suspending call that triggers one.
 */
package my.beeline.hub.feature.header.api.di

import kotlinx.coroutines.flow.Flow

interface BonusRefreshObserver {
    val refreshFlow: Flow<Unit>
    suspend fun refresh()
}
