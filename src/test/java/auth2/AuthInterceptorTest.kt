/*
 * Checks that AuthInterceptor reacts to an HTTP 540 answer whose JSON has both a title and a
 * message. It posts a Forward to a stub screen on the Router, with the title and message as intent
 * extras. Answers lacking a message, or with other codes, open nothing, and every answer reaches
 * the caller with its code and a readable body. A second interceptor placed after it plays the
 * server, handing each call the next canned answer from a queue.
 */
package auth2

import android.os.Looper
import com.google.gson.Gson
import navigation4.Forward
import navigation4.Router
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.navigation.StubScreenFactory

@RunWith(RobolectricTestRunner::class)
class AuthInterceptorTest {
    @Test
    fun aMaintenanceAnswerWithTitleAndMessageOpensTheStubScreenAndOtherAnswersPassThrough() {
        val app = RuntimeEnvironment.getApplication()
        val router = Router()
        val answers = ArrayDeque(
            listOf(
                540 to """{"title":"Technical works","message":"Back at 06:00"}""",
                540 to """{"title":"Technical works"}""",
                200 to """{"title":"A","message":"B"}""",
            )
        )
        // The server side: each call gets the next answer.
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(router, StubScreenFactory(), Gson()))
            .addInterceptor { chain ->
                val (code, body) = answers.removeFirst()
                // Each answer carries the request it belongs to. The chain is not called further,
                // so no network is used.
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("-")
                    .body(body.toResponseBody("application/json".toMediaType())).build()
            }
            .build()
        fun call() = client.newCall(Request.Builder().url("https://api.example.test/balance").build()).execute().code

        assertEquals(540, call())
        // The Forward is posted through the main looper, so the looper has to be idled before the
        // pending commands are read.
        shadowOf(Looper.getMainLooper()).idle()
        // The router has no navigator set, so commands stay pending. One batch holding one Forward
        // is expected.
        val forward = router.holder.pendingCommands.single().single() as Forward
        // The stub screen's intent carries the title and message under the params_stub_title and
        // params_stub_message extras.
        val stub = forward.screen.createIntent(app)!!
        assertEquals("Technical works", stub.getStringExtra("params_stub_title"))
        assertEquals("Back at 06:00", stub.getStringExtra("params_stub_message"))

        // Without a message, or with any other code, nothing more is opened.
        assertEquals(540, call())
        assertEquals(200, call())
        shadowOf(Looper.getMainLooper()).idle()
        // There is still only the first batch: the message-less 540 and the 200 added nothing.
        assertEquals(1, router.holder.pendingCommands.size)
        // Confirms that each of the three calls consumed exactly one answer.
        assertTrue(answers.isEmpty())
    }

    @Test
    fun aMaintenanceAnswerStillReachesTheCallerWithItsBodyEvenWhenEmpty() {
        val answers = ArrayDeque(listOf("""{"title":"Technical works","message":"Back at 06:00"}""", ""))
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(Router(), StubScreenFactory(), Gson()))
            .addInterceptor { chain ->
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(540).message("-")
                    .body(answers.removeFirst().toResponseBody("application/json".toMediaType())).build()
            }
            .build()
        fun call() = client.newCall(Request.Builder().url("https://api.example.test/balance").build()).execute()

        // The caller still reads the answer's body, and an empty answer does not break the call.
        assertEquals("""{"title":"Technical works","message":"Back at 06:00"}""", call().body!!.string())
        // The second answer has an empty body, yet the call still returns code 540 without
        // throwing.
        assertEquals(540, call().code)
    }
}
