/*
 * Checks how BaseRepositoryImpl.getDorteDorError maps failures to the app's exceptions. HTTP
 * errors are built as Retrofit HttpExceptions from raw responses with a chosen code, body and
 * headers. A 401 becomes session expiry, and a 302 becomes a redirect exception carrying the
 * headers. Other errors have their JSON body parsed into an API error, and a plain IOException
 * becomes a network error. The HTML cases show that 401 and 302 are recognised even when the body
 * is not JSON.
 */
package my.beeline.hub.data.repository

import com.google.gson.Gson
import java.io.IOException
import my.beeline.hub.network.DorteDorApiException
import my.beeline.hub.network.DorteDorApiRedirectException
import my.beeline.hub.network.NetworkException
import my.beeline.hub.network.SessionExpiredException
import okhttp3.Headers.Companion.headersOf
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class BaseRepositoryImplTest {
    private val repository = BaseRepositoryImpl(Gson())

    /**
     * Retrofit's Response.error wraps the raw response, so the exception exposes the code, the
     * headers and the error body.
     */
    private fun httpError(code: Int, body: String, headers: okhttp3.Headers = headersOf()): HttpException {
        val raw = okhttp3.Response.Builder().code(code).message("m").protocol(Protocol.HTTP_1_1)
            .request(Request.Builder().url("http://localhost/").build()).headers(headers).build()
        return HttpException(Response.error<Any>(body.toResponseBody("application/json".toMediaType()), raw))
    }

    @Test
    fun dorteDorFailuresMapToTheAppsExceptions() {
        assertTrue(repository.getDorteDorError<Any>(httpError(401, "{}")).exception is SessionExpiredException)
        val redirect = repository.getDorteDorError<Any>(httpError(302, "{}", headersOf("Location", "/next")))
        assertEquals("/next", (redirect.exception as DorteDorApiRedirectException).headers["Location"])
        // A 500 body is parsed with Gson into the error, whose userMessage must survive.
        val api = repository.getDorteDorError<Any>(httpError(500, """{"userMessage":"Try later","exceptionCode":"E1"}"""))
        assertEquals("Try later", (api.exception as DorteDorApiException).error?.userMessage)
        assertTrue(repository.getDorteDorError<Any>(IOException()).exception is NetworkException)
    }

    @Test
    fun sessionExpiryAndRedirectAreReportedWhenTheBodyIsAnHtmlPage() {
        val page = "<html><body>Unauthorized</body></html>"
        // An HTML page that Gson cannot parse must still give session expiry for 401 and the
        // Location header for 302.
        assertTrue(repository.getDorteDorError<Any>(httpError(401, page)).exception is SessionExpiredException)
        val redirect = repository.getDorteDorError<Any>(httpError(302, page, headersOf("Location", "/login")))
        assertEquals("/login", (redirect.exception as DorteDorApiRedirectException).headers["Location"])
    }
}
