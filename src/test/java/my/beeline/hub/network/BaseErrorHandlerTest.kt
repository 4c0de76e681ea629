/*
 * BaseErrorHandler.handleError turns Retrofit HTTP failures and I/O failures into the app's own
 * exceptions. HTTP failures are mapped by status code, and their JSON error body is parsed into
 * responseError. Other failures are mapped by their exception type.
 */
package my.beeline.hub.network

import com.google.gson.Gson
import java.io.IOException
import java.net.SocketTimeoutException
import my.beeline.hub.localization.EmptyLocalizationManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class BaseErrorHandlerTest {
    private val handler = BaseErrorHandler(Gson(), EmptyLocalizationManager())

    /**
     * Wraps a Retrofit error response with the given status code and JSON body, as a failed call
     * would throw it.
     */
    private fun httpError(code: Int, body: String) =
        HttpException(Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())))

    @Test
    fun failuresMapToTheAppsExceptions() {
        val session = handler.handleError(httpError(401, """{"message":"expired"}"""))
        assertEquals("expired", (session as SessionExpiredException).responseError?.message)
        // A body of {} still maps by code alone.
        assertTrue(handler.handleError(httpError(426, "{}")) is UnSupportAppVersionException)
        val api = handler.handleError(httpError(500, """{"code":"E1"}""")) as ApiException
        assertEquals(500, api.responseCode)
        assertEquals("E1", api.responseError?.code)
        // SocketTimeoutException is a subclass of IOException, so this shows the timeout is told
        // apart before the general network case on the next line.
        assertTrue(handler.handleError(SocketTimeoutException()) is TimeoutException)
        assertTrue(handler.handleError(IOException()) is NetworkException)
        // Any failure that is neither HTTP nor I/O falls through to UnknownException.
        assertTrue(handler.handleError(IllegalStateException()) is UnknownException)
    }
}
