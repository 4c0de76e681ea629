/*
 * Suspend function that ignores its scope and returns the result of interactor.api.fetchBalance.
 */
package app.selfservice.flow

import kotlinx.coroutines.CoroutineScope

class DeliveryRegionsCoroutine(
    private val interactor: ASimManagerInteractor
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return interactor.api.fetchBalance()
    }
}
