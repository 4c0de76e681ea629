/*
 * Tests DorteDorRepositoryImpl over a Retrofit instance whose client answers every request from a
 * local interceptor. The interceptor records each request and replies with the current status and
 * body. RxJava's io and main-thread schedulers are replaced with trampoline in init, so the calls
 * run on the test thread, and tearDown restores the defaults. Each test reads the returned
 * holder's value after idling the main looper. It checks parsed data, the token header and login
 * parameter, and how a 401 is mapped.
 */
package my.beeline.hub.data.repository.beeline_pay

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.preferences.PreferencesImpl
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.network.SessionExpiredException
import my.beeline.hub.network.beeline_pay.DorteDorAPI
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.create

@RunWith(RobolectricTestRunner::class)
class DorteDorRepositoryImplTest {
    private val requests = mutableListOf<Request>()
    /**
     * The status and body are read on every request, so reassigning this changes the answer for
     * later calls only.
     */
    private var answer = 200 to """[{"id":7,"title":"Mobile","weight":1,"imageUrl":null}]"""

    /**
     * Built lazily on first use, after init has installed the trampoline schedulers, with
     * preferences holding a token and number for the request checks.
     */
    private val repository: DorteDorRepositoryImpl by lazy {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val preferences = PreferencesImpl(app, Gson()).apply {
            authToken = "token"
            phoneNumber = "7011234567"
        }
        // Records each request and answers it locally, so no network is used.
        val client = OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
            requests += chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                .code(answer.first).message("m").body(answer.second.toResponseBody("application/json".toMediaType()))
                .build()
        }).build()
        // The RxJava2 adapter serves the API's Rx return types; the other two APIs are created
        // through the reified create() inferred from the constructor.
        val retrofit = Retrofit.Builder().baseUrl("http://localhost/").client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        DorteDorRepositoryImpl(
            retrofit.create(DorteDorAPI::class.java), retrofit.create(), retrofit.create(), preferences, PackageInfoService(app)
        )
    }

    init {
        // Trampoline runs scheduled work on the calling thread, so subscriptions complete while
        // getCategories runs.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // Restores the default schedulers so other tests are unaffected.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun categoriesAreFetchedWithTheUsersTokenAndFailuresBecomeErrors() {
        val categories = repository.getCategories()
        // Idling delivers any value posted to the main looper before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Status.SUCCESS, categories.value?.status)
        assertEquals("Mobile", categories.value?.data?.single()?.title)
        // The stored token goes in the mbToken header and the stored number in the login query
        // parameter.
        assertEquals("token", requests.single().header("mbToken"))
        assertEquals("7011234567", requests.single().url.queryParameter("login"))

        // A 401 answer must surface as SessionExpiredException on the returned value.
        answer = 401 to "{}"
        val failed = repository.getCategories()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(failed.value?.exception is SessionExpiredException)
    }
}
