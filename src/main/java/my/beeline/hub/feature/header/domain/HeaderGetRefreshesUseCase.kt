/*
 * Exposes the bonus refresh observer's flow unchanged, so collectors receive a Unit whenever it
 * emits.
 */
package my.beeline.hub.feature.header.domain

import kotlinx.coroutines.flow.Flow
import my.beeline.hub.feature.header.api.di.BonusRefreshObserver

internal class HeaderGetRefreshesUseCase(private val refreshObserver: BonusRefreshObserver) {

    fun execute(): Flow<Unit> {
        return refreshObserver.refreshFlow
    }
}
