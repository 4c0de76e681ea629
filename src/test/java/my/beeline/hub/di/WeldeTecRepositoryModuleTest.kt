/*
 * Wires the real weldeTecNetworkModule and repositoryModule into Koin over a Retrofit whose OkHttp
 * client makes no network calls. An interceptor records each request and answers with the status
 * and body held in reply. The test fetches an orders history through OrdersHistoryRepository and
 * checks the request path, how each JSON field is mapped, and that a 404 becomes an ApiError
 * carrying the body's message. Koin is started inside the test and stopped in tearDown, so each
 * run begins with no global container.
 */
package my.beeline.hub.di

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.runBlocking
import my.beeline.hub.core.common.ApiError
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.data.repository.core.weldetec.ordershistory.OrdersHistoryRepository
import my.beeline.hub.environment.AndroidEnvironmentPreferences
import my.beeline.hub.ui.weldetec.ordershistory.OrderStatus
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WeldeTecRepositoryModuleTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val requests = mutableListOf<Request>()
    /**
     * Status code and JSON body the interceptor serves. It is read when each request arrives, not
     * when the client is built, so the test can change it between calls.
     */
    private var reply = 200 to "[]"

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theAppsRepositoryModuleServesOrdersHistoryFromTheFixedLineApiWithStatusesMappedExactly() = runBlocking {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            requests += chain.request()
            okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                .code(reply.first).message("status").body(reply.second.toResponseBody("application/json".toMediaType())).build()
        }.build()
        startKoin {
            modules(
                module {
                    single {
                        // Only the Retrofit binding is declared here, and it is built with the
                        // same Gson, converter, call adapter and environment preferences providers
                        // the app uses.
                        provideRetrofit(client, provideGsonConverterFactory(provideGson()), provideRxJava2CallAdapterFactory(), AndroidEnvironmentPreferences(app))
                    }
                },
                weldeTecNetworkModule,
                repositoryModule,
            )
        }
        // The repository is resolved before reply is set, which works because the interceptor
        // reads reply on every request.
        val repository = GlobalContext.get().get<OrdersHistoryRepository>()

        reply = 200 to """[
            {"orderType": "REPAIR", "number": 12, "subject": "No link", "created": "2024-03-05T10:20:30.400Z", "status": "Closed", "statusId": "DONE"},
            {"orderType": "MOVE", "number": 13, "subject": "New flat", "created": "2024-03-06T00:00:00.000Z", "status": "Open", "statusId": "in_progress"}
        ]"""
        // The cast throws if the call returns anything but ApiSuccess, and that fails the test.
        val orders = (repository.getOrderHistory("F100") as ApiSuccess).data
        // single() also proves that exactly one request was sent, and the account id F100 ends the
        // path.
        assertEquals("/api/v2/telco/fttb/order/history/F100", requests.single().url.encodedPath)
        assertEquals(listOf(12, 13), orders.map { it.orderId })
        // orderType maps to type and status maps to statusText, both unchanged.
        assertEquals(listOf("REPAIR", "Closed"), listOf(orders[0].type, orders[0].statusText))
        // Only the exact upper-case ids are known; another casing is UNKNOWN.
        assertEquals(listOf(OrderStatus.DONE, OrderStatus.UNKNOWN), orders.map { it.status })
        // created is parsed with the full API date pattern, milliseconds included.
        assertEquals(
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT).parse("2024-03-05T10:20:30.400Z"),
            orders[0].timeStamp,
        )

        // For a non-2xx reply, the error's code is the HTTP status and its message is taken from
        // the body's message field.
        reply = 404 to """{"message": "no account"}"""
        assertEquals(404 to "no account", (repository.getOrderHistory("F101") as ApiError).let { it.code to it.message })
    }
}
