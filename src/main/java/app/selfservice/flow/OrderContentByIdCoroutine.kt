/*
 * Suspend function that gets the phone number through the interactor and returns api.fetchHistory
 * for that number and order_id; the scope is unused.
 */
package app.selfservice.flow

import kotlinx.coroutines.CoroutineScope

class OrderContentByIdCoroutine(
    private val interactor: ASimManagerInteractor,
    private val order_id: String
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val phoneNumber =
            interactor.getPhoneNumber()
        return interactor.api.fetchHistory(phoneNumber, order_id)
    }
}
