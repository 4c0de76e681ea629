/*
 * Suspend function that looks up the phone number through the interactor and returns
 * api.fetchInvoice for it; the scope is unused.
 */
package app.selfservice.flow

import kotlinx.coroutines.CoroutineScope

class FirstScreenCoroutine(
    private val interactor: ASimManagerInteractor
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val phoneNumber: String = interactor.getPhoneNumber()
        return interactor.api.fetchInvoice(phoneNumber)
    }
}
