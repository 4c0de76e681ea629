/*
 * Callable that clears the stored auth data through repository.authDao.clearNPAuthData.
 */
package app.selfservice.flow

import java.util.concurrent.Callable

class ClearAuthDataCallable(
    private val repository: NumberPurchaseUseCase
) : Callable<Any> {
    override fun call() {
        repository.authDao.clearNPAuthData()
    }
}
