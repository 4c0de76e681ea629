/*
 * Refreshes bonuses by calling the injected observer's refresh, suspending until that call
 * returns.
 */
package my.beeline.hub.ui.showcase.domain

import my.beeline.hub.feature.header.api.di.BonusRefreshObserver

internal class RefreshBonusesUseCase(
    private val observer: BonusRefreshObserver
) {

    suspend fun execute() {
        observer.refresh()
    }
}
