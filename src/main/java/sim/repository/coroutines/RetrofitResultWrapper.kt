/*
 * Runs a suspend call on the given coroutine context and turns its outcome into a Resource2, so
 * callers get Success or Error instead of an exception.
 */
package sim.repository.coroutines

import kotlinx.coroutines.withContext
import my.beeline.hub.data.models.custom.Resource2
import retrofit2.HttpException
import java.net.UnknownHostException

class RetrofitResultWrapper {
    companion object {
        // Runs the call and maps its outcome to a Resource2; a null result or an empty collection counts as not found
        suspend fun <T> wrapWithResult(
            context: TransactionRunnerImpl,
            block: suspend () -> T?,
        ): Resource2<T> = withContext(context) {
            try {
                val result = block()
                // listOf(1) gives Success; emptyList() and null give NotFoundError; an empty Map
                // or String succeeds, since neither is Iterable.
                if (result != null && (result !is Iterable<*> || !result.none())) {
                    Resource2.Success(result)
                } else {
                    Resource2.Error("NotFoundError")
                }
            } catch (exception: UnknownHostException) {
                Resource2.Error(exception.localizedMessage ?: "")
            } catch (exception: HttpException) {
                // A 404 maps to a fixed key; any other status uses the response's status message.
                if (exception.code() == 404) {
                    Resource2.Error("HTTP_FOND_ERROR")
                } else {
                    Resource2.Error(exception.message())
                }
            } catch (exception: Throwable) {
                // Any other Throwable is caught too, with a missing message becoming "".
                Resource2.Error(exception.localizedMessage ?: "")
            }
        }
    }
}
