/*
 * Suspend function that gets the phone number through the interactor and returns api.fetchStatus
 * for that number and paymentId; the scope is unused.
 */
package app.selfservice.flow

import kotlinx.coroutines.CoroutineScope

class PaymentStatusCoroutine(
    private val interactor: ASimManagerInteractor,
    private val paymentId: String
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val phoneNumber: String = interactor.getPhoneNumber()
        return interactor.api.fetchStatus(phoneNumber, paymentId)
    }
}
