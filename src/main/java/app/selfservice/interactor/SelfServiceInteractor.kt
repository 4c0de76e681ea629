/*
 * Runs a repository call and a DAO lookup on the IO dispatcher and turns any Exception into a
 * fallback value instead of propagating it. The purchase status check falls back to an error
 * Resource, and the token existence check falls back to false.
 */
package app.selfservice.interactor

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import my.beeline.hub.data.models.custom.Resource
import my.beeline.selfservice.data.AuthDao
import my.beeline.selfservice.selfservice.SelfServiceRepository

class SelfServiceInteractor(
    val api: SelfServiceRepository,
    val authDao: AuthDao
) {

    val networkDispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun checkNumberPurchaseStatus(): Resource<*> =
        try {
            withContext(networkDispatcher) {
                api.checkNumberPurchaseStatus()
            }
        } catch (e: Exception) {
            // The data slot is null, while the message and the exception itself are kept for the
            // caller to inspect.
            Resource.error(e.localizedMessage, null, e)
        }

    suspend fun isNPAuthTokensExists(): Boolean =
        try {
            withContext(networkDispatcher) {
                authDao.isNPAuthExistsSuspend()
            }
        } catch (e: Exception) {
            false
        }
}
