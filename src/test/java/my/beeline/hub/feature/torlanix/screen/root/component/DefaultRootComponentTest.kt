/*
 * Tests the TorlaNix Decompose components on Koin graphs built from torlaNixModule. Each graph
 * adds a Retrofit whose OkHttp interceptor answers every call itself, so no network is used. The
 * first test moves the root's child stack from address to contact and back, then takes the
 * alternative path and counts order-executor connects and finish callbacks. The second test makes
 * every call fail with 500 and checks that the address component's loading flag clears.
 */
package my.beeline.hub.feature.torlanix.screen.root.component

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.google.gson.Gson
import java.lang.reflect.Proxy
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.data.models.custom.NetworkResultCallAdapterFactory
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.preferences.PreferencesImpl
import my.beeline.hub.feature.torlanix.api.TorlaNixOrderExecutor
import my.beeline.hub.feature.torlanix.di.torlaNixModule
import my.beeline.hub.feature.torlanix.screen.address.component.DefaultAddressComponent
import my.beeline.hub.localization.LocalizationManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class DefaultRootComponentTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun addressLeadsToContactAndBackAndTheAlternativeOrdersTheTariffAndFinishes() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Every address lookup answers an empty list, without any network.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("[]".toResponseBody("application/json".toMediaType())).build()
        }.build()
        // Incremented only by the fake executor's connect().
        var connects = 0
        startKoin {
            modules(torlaNixModule, module {
                single<Retrofit> {
                    Retrofit.Builder().baseUrl("https://api.example.test/").client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(NetworkResultCallAdapterFactory.create()).build()
                }
                single<Preferences> { PreferencesImpl(app, Gson()) }
                single<TorlaNixOrderExecutor> {
                    object : TorlaNixOrderExecutor {
                        /**
                         * url and params are plain settable fields, and loadData does nothing;
                         * connects count only connect() calls.
                         */
                        override var params: Array<Pair<String, String>>? = null
                        override var url: String? = null
                        override fun connect() { connects++ }
                        override fun loadData(url: String, params: Array<Pair<String, String>>) = Unit
                    }
                }
            })
        }
        // Each call on this proxy returns null, so analytics reports are dropped.
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsReporter::class.java)) { _, _, _ -> null }
            as AnalyticsReporter
        var finished = 0
        // fromTariff is true, and each onFinish call increments finished.
        val root = DefaultRootComponent(
            DefaultComponentContext(LifecycleRegistry()),
            object : LocalizationManager { override fun getString(key: String) = key },
            analytics,
            fromTariff = true,
            onFinish = { finished++ },
        )

        // The cast fails unless the root starts on the Address child.
        val address = (root.childStack.value.active.instance as RootComponent.Child.Address).component
        // Continue moves to Contact even though every lookup returned an empty list.
        address.onContinueClick()
        val contact = root.childStack.value.active.instance as RootComponent.Child.Contact
        contact.component.onBackClick()
        assertTrue(root.childStack.value.active.instance is RootComponent.Child.Address)
        // One item means back removed Contact rather than pushing a second Address.
        assertEquals(1, root.childStack.value.items.size)

        address.onAlternativeClick()
        // The alternative path must call connect() exactly once and finish exactly once.
        assertEquals(1 to 1, connects to finished)
    }

    /** The cities lookup failing on the server: the address screen's loading ends, so its dialog does not hold the screen. */
    @Test
    fun aFailedCitiesLookupEndsTheAddressLoading() {
        // Every call gets a 500 "Server Error" with a "{}" body.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(500).message("Server Error")
                .body("{}".toResponseBody("application/json".toMediaType())).build()
        }.build()
        startKoin {
            modules(torlaNixModule, module {
                single<Retrofit> {
                    Retrofit.Builder().baseUrl("https://api.example.test/").client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(NetworkResultCallAdapterFactory.create()).build()
                }
            })
        }
        // The callbacks are no-ops; only the component's loading state is observed.
        val address = DefaultAddressComponent(DefaultComponentContext(LifecycleRegistry()), { _, _, _, _ -> }, {}, {},
            object : LocalizationManager { override fun getString(key: String) = key }, fromTariff = true)

        // Polls at most 100 times while loading: idle the main looper, then sleep 50 ms, about 5 s
        // at most. After the flag clears, the remaining rounds do nothing.
        repeat(100) { if (address.state.value.isLoading) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        assertFalse(address.state.value.isLoading)
    }
}
