/*
 * Suspend function that reads the phone number from the interactor's preferences and returns the
 * result of api.checkEligibility for it; the scope argument is unused.
 */
package app.selfservice.flow

import kotlinx.coroutines.CoroutineScope

class CancelOrderCoroutine (
    private val interactor: ASimManagerInteractor
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val phoneNumber: String = interactor.preferences.phoneNumber
        return interactor.api.checkEligibility(phoneNumber)
    }
}
