/*
 * Checks how ApiErrorMapper turns thrown errors into the app's exception types. HTTP 401 becomes a
 * session-expired error, and other HTTP codes become an ApiException that carries the code and the
 * parsed error body. Socket timeouts become a timeout error, other IOExceptions a network error,
 * and anything else an unknown error.
 */
package app.network4

import com.google.gson.Gson
import java.io.IOException
import java.net.SocketTimeoutException
import my.beeline.hub.network.ApiException
import my.beeline.hub.network.NetworkException
import my.beeline.hub.network.SessionExpiredException
import my.beeline.hub.network.TimeoutException
import my.beeline.hub.network.UnknownException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class ApiErrorMapperTest {
    private val mapper = ApiErrorMapper(Gson())

    /**
     * Builds a Retrofit HttpException whose JSON body repeats the code and carries message m, so
     * the test can see the body parsed through Gson.
     */
    private fun http(code: Int) =
        HttpException(Response.error<Any>(code, """{"status":$code,"message":"m"}""".toResponseBody()))

    @Test
    fun httpErrorsMapBy401OrCodeAndTimeoutsBeforeOtherIoErrors() {
        assertTrue(mapper.toException(http(401)) is SessionExpiredException)
        val api = mapper.toException(http(500))
        assertTrue(api is ApiException)
        assertEquals(500, (api as ApiException).responseCode)
        assertEquals("m", api.responseError?.message)
        // SocketTimeoutException is itself an IOException, so it has to be matched before the
        // general IO case to come out as a timeout.
        assertTrue(mapper.toException(SocketTimeoutException()) is TimeoutException)
        assertTrue(mapper.toException(IOException()) is NetworkException)
        assertTrue(mapper.toException(IllegalStateException()) is UnknownException)
    }
}
