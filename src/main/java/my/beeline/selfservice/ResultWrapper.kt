/*
 * Declares one generic suspend call that runs a block and wraps its nullable result as Resource2.
 */
package my.beeline.selfservice

import my.beeline.hub.data.models.custom.Resource2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

interface ResultWrapper {
    suspend fun <T> wrapWithResult(dispatcher: CoroutineDispatcher = Dispatchers.IO, block: suspend () -> T?): Resource2<T>
}
