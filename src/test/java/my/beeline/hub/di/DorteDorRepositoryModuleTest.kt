/*
 * Builds InnoforceRepository through the app's own Koin modules, DorteDorNetworkModule.instance
 * and dorteDorRepositoryModule. A test module supplies their dependencies: real preferences, an
 * OkHttp client that answers every request locally from reply, the Gson and RxJava2 factories, and
 * the environment and package services. Each request is recorded, so the test can check its path,
 * query and header. reply is read when a request is answered, so changing it between calls changes
 * the next answer.
 */
package my.beeline.hub.di

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.money.Failure
import app.money.Success
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.preferences.PreferencesImpl
import my.beeline.hub.data.repository.velviVia.innoforce.InnoforceRepository
import my.beeline.hub.environment.AndroidEnvironmentPreferences
import my.beeline.hub.environment.EnvironmentPreferences
import my.beeline.hub.metadata.PackageInfoService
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
class DorteDorRepositoryModuleTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val requests = mutableListOf<Request>()
    /**
     * reply is the HTTP status paired with the JSON body that the next request receives.
     */
    private var reply = 200 to "{}"

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theTransportTicketIsAskedOfThePayServerThroughTheAppsModulesAndARefusalCarriesItsMessage() = runBlocking {
        val preferences = PreferencesImpl(app, Gson()).apply {
            authToken = "Bearer t1"
            phoneNumber = "7011234567"
            appLanguage = "kk"
        }
        // The app's base client answers here without a network.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            requests += chain.request()
            // The interceptor never calls chain.proceed. It builds the response itself, so no
            // request leaves the process.
            okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                .code(reply.first).message("status").body(reply.second.toResponseBody("application/json".toMediaType())).build()
        }.build()
        startKoin {
            modules(
                module {
                    single<Preferences> { preferences }
                    single { client }
                    single { provideGsonConverterFactory(provideGson()) }
                    single { provideRxJava2CallAdapterFactory() }
                    single<EnvironmentPreferences> { AndroidEnvironmentPreferences(app) }
                    single { PackageInfoService(app) }
                },
                DorteDorNetworkModule.instance,
                dorteDorRepositoryModule,
            )
        }
        // The repository is resolved from the Koin context started just above. Creating it any
        // earlier would fail.
        val repository = GlobalContext.get().get<InnoforceRepository>()

        reply = 200 to """{"id": 7, "txnId": 42, "wfTxnId": 43, "ticketNumber": "A-1"}"""
        val ticket = (repository.getTicketInnoforce(42) as Success).data
        // The numeric ids in the JSON come back as Long values.
        assertEquals(listOf(7L, 42L, "A-1"), listOf(ticket.id, ticket.txnId, ticket.ticketNumber))
        val url = requests.single().url
        assertEquals("/v2/innoforce/ticket", url.encodedPath)
        // language and login come from preferences, and txnId from the call's argument.
        assertEquals(listOf("kk", "7011234567", "42"), listOf("language", "login", "txnId").map { url.queryParameter(it) })
        // The stored authToken is sent unchanged as the Authorization header. It already contains
        // "Bearer".
        assertEquals("Bearer t1", requests.single().header("Authorization"))

        reply = 400 to """{"message": "ticket not found"}"""
        // The "message" field of a 400 response becomes the Failure's message.
        assertEquals("ticket not found", (repository.getTicketInnoforce(41) as Failure).message)
    }
}
