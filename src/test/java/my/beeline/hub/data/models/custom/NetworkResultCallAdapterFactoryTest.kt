/*
 * Checks that NetworkResultCallAdapterFactory wraps suspend Retrofit calls into result types
 * instead of throwing. The same endpoint is declared twice, once returning the app.money result
 * and once the core result. Each test routes requests through an interceptor that fakes the
 * response or throws. A 200 becomes the success type with the parsed body, and a 400 becomes the
 * error type with its code and the body's "message". A thrown IOException becomes the exception
 * type holding it.
 */
package my.beeline.hub.data.models.custom

import app.money.ApiResult
import app.money.Failure
import app.money.Failure2
import app.money.Success
import java.io.IOException
import my.beeline.hub.core.common.ApiError
import my.beeline.hub.core.common.ApiException
import my.beeline.hub.core.common.ApiSuccess
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

class NetworkResultCallAdapterFactoryTest {
    data class Greeting(val text: String)

    /**
     * Both methods hit the same path and differ only in return type, so the factory is exercised
     * for both result families.
     */
    interface GreetingApi {
        @GET("greeting")
        suspend fun greeting(): ApiResult<Greeting>

        @GET("greeting")
        suspend fun greetingAsCoreResult(): my.beeline.hub.core.common.ApiResult<Greeting>
    }

    // Answers every request with the given status and body, or throws, without any network.
    private fun api(code: Int, body: String, fail: Boolean = false): GreetingApi {
        // The interceptor answers locally, so the base URL is never contacted; with fail set, the
        // IOException ends the call before any response exists.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            if (fail) throw IOException("offline")
            okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                .code(code).message("status $code")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        return Retrofit.Builder().baseUrl("https://api.example.test/").client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(NetworkResultCallAdapterFactory.create())
            .build().create(GreetingApi::class.java)
    }

    @Test
    fun serviceCallsAnswerSuccessFailureWithTheServerMessageOrTheThrownError() = runBlocking {
        val ok = api(200, """{"text":"hi"}""").greeting()
        assertEquals(Greeting("hi"), (ok as Success).data)

        // The failure's message is read from the "message" field of the error body, not from the
        // HTTP status text "status 400".
        val refused = api(400, """{"message":"bad number"}""").greeting() as Failure
        assertEquals(400, refused.code)
        assertEquals("bad number", refused.message)

        val failed = api(200, "", fail = true).greeting()
        assertTrue((failed as Failure2).e is IOException)
    }

    @Test
    fun servicesDeclaringTheCoreResultGetTheSameOutcomesUnderItsNames() = runBlocking {
        assertEquals(Greeting("hi"), (api(200, """{"text":"hi"}""").greetingAsCoreResult() as ApiSuccess).data)
        val refused = api(400, """{"message":"bad number"}""").greetingAsCoreResult() as ApiError
        assertEquals(400 to "bad number", refused.code to refused.message)
        assertTrue((api(200, "", fail = true).greetingAsCoreResult() as ApiException).e is IOException)
    }
}
