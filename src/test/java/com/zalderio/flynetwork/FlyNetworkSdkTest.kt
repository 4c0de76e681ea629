/*
 * Tests the network SDK end to end against a local HTTP server. askServer starts a JDK HttpServer
 * on a free loopback port that answers every path with one fixed JSON body. It then builds
 * Retrofit, the API calls and the SDK through NetworkModule's providers, chained as the module
 * chains them, runs the test's call, and pumps the main looper until the callback fires. Each test
 * checks the request path the SDK produced, or the value its callback passed on, or both.
 */
package com.zalderio.flynetwork

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import com.zalderio.flynetwork.di.NetworkModule
import com.zalderio.flynetwork.model.DeleteRequest
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class FlyNetworkSdkTest {

    /** The OTP request goes out through the module's Retrofit, and the server's answer reaches the callback. */
    @Test
    fun verifyOtpReportsTheServerAnswer() {
        // The body carries status 200, and the callback's flag and data map are packed into one
        // pair so a single non-null value ends the wait in askServer.
        val (query, result) = askServer<Pair<Boolean, HashMap<String, Any>>>("""{"status":200,"message":"OTP sent"}""") { sdk, done ->
            sdk.verifyOTP("7701") { isSuccess, _, data -> done(Pair(isSuccess, data)) }
        }
        // requestURI keeps the query string, so this checks both the endpoint path and that the
        // number goes out as the mobileNumber query parameter.
        assertEquals("/requestotp?mobileNumber=7701", query)
        assertEquals(true, result?.first)
        assertEquals("OTP sent", result?.second?.get("message"))
    }

    /** A delete answer that lacks its status still reaches the callback, as a failure. */
    @Test
    fun aDeleteAnswerWithoutStatusStillReachesTheCallback() {
        // The body has no status field, so false is expected. A callback that never fired would
        // leave null, which also fails the check, so null and false stay distinct.
        val (_, result) = askServer<Boolean>("""{"message":"Deleted"}""") { sdk, done ->
            sdk.deleteMediaMessage(DeleteRequest()) { isSuccess, _, _ -> done(isSuccess) }
        }
        assertEquals(false, result)
    }

    /** Serves [answer] on this machine to the SDK as the module builds it; gives the asked path and what [call] passed on. */
    private fun <T> askServer(answer: String, call: (FlyNetworkSdk, (T) -> Unit) -> Unit): Pair<String?, T?> {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Robolectric's shadow connectivity is given an internet capability for the active network
        // before any request is made.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)

        // Port 0 lets the system pick a free port, which is read back through server.address.port
        // when the base URL is built.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        var query: String? = null
        // One context at "/" catches every path. Each request overwrites query, so only the last
        // request's URI is returned.
        server.createContext("/") { exchange ->
            query = exchange.requestURI.toString()
            val body = answer.toByteArray()
            // The content length is the exact byte count of the body, so the client reads the
            // whole body and stops there.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val module = NetworkModule()
            // Retrofit requires a base URL that ends in "/", so relative endpoint paths resolve
            // under it.
            val retrofit = module.providesRetrofitWithoutAuthentication(
                "http://127.0.0.1:${server.address.port}/", OkHttpClient(), module.providesGson(), module.providesRetrofitBuilder()
            )
            val apiCalls = module.providesApiCallsWithoutAuthentication(retrofit)
            // The same unauthenticated API calls fill both API slots, and the backup calls are
            // built on the same Retrofit, so every request reaches this server.
            val sdk = module.providesNetworkOperations(
                context, apiCalls, apiCalls, module.providesApiCallsWithAuthenticationForBackup(retrofit)
            )
            var result: T? = null
            call(sdk) { result = it }
            // The wait is polled for up to 10 seconds. Each round idles the main looper so
            // callbacks posted there run, then sleeps 20 ms so the server and client threads can
            // progress. On timeout, result stays null.
            val deadline = System.currentTimeMillis() + 10_000
            while (result == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            return Pair(query, result)
        } finally {
            // stop(0) closes the server at once, even when the test failed, so the port is not
            // held.
            server.stop(0)
        }
    }
}
