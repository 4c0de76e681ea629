/*
 * Runs a suspend block on the given dispatcher and turns its outcome into a Resource2. A usable
 * value becomes Success. A missing or empty value, or any exception the block throws, becomes
 * Error with a message string.
 */
package my.beeline.selfservice

import java.net.UnknownHostException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import my.beeline.hub.data.models.custom.Resource2

import retrofit2.HttpException

class RetrofitResultWrapper : ResultWrapper {

    override suspend fun <T> wrapWithResult(
        dispatcher: CoroutineDispatcher,
        block: suspend () -> T?
    ): Resource2<T> = withContext(dispatcher) {
        try {
            val result = block()
            // A null result or an empty Iterable, such as emptyList(), counts as not found. A
            // value that is not Iterable, such as an empty Map, still counts as Success.
            if (result != null && (result !is Iterable<*> || result.any())) {
                Resource2.Success(result)
            } else {
                Resource2.Error("NotFoundError")
            }
        } catch (ex: UnknownHostException) {
            Resource2.Error(ex.localizedMessage ?: "")
        } catch (ex: HttpException) {
            // A 404 response maps to a fixed error key. Any other HTTP code passes Retrofit's
            // status message through.
            if (ex.code() == 404) {
                Resource2.Error("HTTP_FOND_ERROR")
            } else {
                Resource2.Error(ex.message())
            }
        } catch (ex: Throwable) {
            Resource2.Error(ex.localizedMessage ?: "")
        }
    }
}
