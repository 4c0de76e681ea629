/*
 * Runs two self-service lookups on the network dispatcher and turns any exception they throw into
 * a plain result. A failed purchase-status check becomes an error Resource carrying the exception
 * and its message. A failed auth-token lookup becomes false.
 */
package my.beeline.hub.interactors.selfservice

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.data.AuthDao
import my.beeline.selfservice.entity.Optional
import my.beeline.selfservice.selfservice.SelfServiceRepository

class SelfServiceInteractor(
    private val repository: SelfServiceRepository,
    private val authDao: AuthDao,
    private val networkDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    suspend fun checkNumberPurchaseStatus(): Resource<Optional<MessageScreen>> {
        return try {
            withContext(networkDispatcher) {
                repository.checkNumberPurchaseStatus()
            }
        } catch (e: Exception) {
            Resource.error(e.localizedMessage, null, e)
        }
    }

    suspend fun isNPAuthTokensExists(): Boolean {
        return try {
            withContext(networkDispatcher) {
                authDao.isNPAuthExistsSuspend()
            }
        } catch (e: Exception) {
            false
        }
    }
}
