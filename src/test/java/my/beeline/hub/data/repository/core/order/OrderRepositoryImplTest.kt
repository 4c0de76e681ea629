/*
 * Tests OrderRepositoryImpl with RxJava made synchronous: the io and main-thread schedulers are
 * swapped for trampoline, and Koin provides the ErrorHandler used to map failures. The Preferences
 * proxy logs every call with its arguments and returns null. The TelcoApiService proxy logs the
 * method name with its first three arguments and returns answer. tearDown stops Koin and resets
 * both Rx plugin hooks so later tests run with the normal schedulers.
 */
package my.beeline.hub.data.repository.core.order

import android.os.Looper
import app.network4.TelcoApiService
import com.google.gson.Gson
import io.reactivex.Maybe
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.reflect.Proxy
import my.beeline.hub.coredata.models.ConnectOrderResponse
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.ErrorHandler
import my.beeline.hub.network.NetworkException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderRepositoryImplTest {
    private val stored = mutableListOf<String>()
    private val preferences = Proxy.newProxyInstance(Preferences::class.java.classLoader, arrayOf(Preferences::class.java)) { _, method, args ->
        stored += "${method.name} ${args?.toList()}"
        // Returning null only suits methods whose result is ignored. The repository is expected to
        // call only the dashboard setter.
        null
    } as Preferences
    private var answer: Maybe<ConnectOrderResponse> = Maybe.empty()
    private val calls = mutableListOf<String>()
    private val api = Proxy.newProxyInstance(TelcoApiService::class.java.classLoader, arrayOf(TelcoApiService::class.java)) { _, method, args ->
        calls += "${method.name} ${args.take(3)}"
        answer
    } as TelcoApiService
    private val repository = OrderRepositoryImpl(api, preferences, Gson())

    /**
     * JUnit builds a new instance for each test method, so this runs before every test, before any
     * repository call subscribes.
     */
    init {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        startKoin { modules(module { single { ErrorHandler(Gson()) } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun aConnectedOrderIsPostedAndMarksTheDashboardStale() {
        val response = ConnectOrderResponse("Done", null, null, true, true, null, null, null)
        answer = Maybe.just(response)
        val result = repository.connectOrder("7001", "7002", 42, null)
        // Idling the main looper delivers the posted result before result.value is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("connectOrder [7001, 7002, 42]"), calls)
        assertEquals(Status.SUCCESS, result.value?.status)
        // The data is the same response object the API returned, not a copy.
        assertTrue(result.value?.data === response)
        // A successful connect writes setNeedRefreshDashboard(true) and nothing else to
        // preferences.
        assertEquals(listOf("setNeedRefreshDashboard [true]"), stored)
    }

    @Test
    fun aFailedOrderIsPostedAsTheMappedErrorAndLeavesTheDashboardAlone() {
        // An IOException from the API is expected to come out as a NetworkException in the ERROR
        // result.
        answer = Maybe.error(IOException("offline"))
        val result = repository.createAndExecuteOrder("7001", "7002", hashMapOf("offer" to "x"))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Status.ERROR, result.value?.status)
        assertTrue(result.value?.exception is NetworkException)
        // No preference is written on failure.
        assertEquals(emptyList<String>(), stored)
    }
}
