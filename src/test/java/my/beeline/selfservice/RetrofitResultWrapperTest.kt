/*
 * Tests `wrapWithResult` inside `runBlocking` with the Unconfined dispatcher. A non-empty list
 * comes back as Success with its data. An empty list and a null both give an error with the
 * message "NotFoundError". An HttpException for 404 gives "HTTP_FOND_ERROR".
 */
package my.beeline.selfservice

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import my.beeline.hub.data.models.custom.Resource2
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class RetrofitResultWrapperTest {
    private val wrapper = RetrofitResultWrapper()

    private fun <T> wrap(block: suspend () -> T?): Resource2<T> =
        runBlocking { wrapper.wrapWithResult(Dispatchers.Unconfined, block) }

    @Test
    fun emptyResultsAndHttpFailuresBecomeErrors() {
        assertEquals(listOf(1), (wrap { listOf(1) } as Resource2.Success).data)
        assertEquals("NotFoundError", wrap<List<Int>> { emptyList() }.message)
        assertEquals("NotFoundError", wrap<String> { null }.message)
        // A 404 response with an empty body, wrapped the way Retrofit raises HTTP failures.
        val notFound = HttpException(Response.error<String>(404, "".toResponseBody()))
        assertEquals("HTTP_FOND_ERROR", wrap<String> { throw notFound }.message)
    }
}
