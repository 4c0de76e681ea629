/*
 * Triggers a showcase refresh by emitting through the injected ShowcaseRefreshObserver.
 */
package my.beeline.hub.ui.showcase.domain

internal class RefreshShowcaseUseCase(
    private val observer: ShowcaseRefreshObserver
) {

    suspend fun execute() {
        observer.refresh()
    }
}
