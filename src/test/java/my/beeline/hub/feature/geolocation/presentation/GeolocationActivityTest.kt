/*
 * Launches GeolocationActivity under Robolectric on top of a Koin graph of fakes, then checks that
 * the Compose city list shows what the LocationApi fake returns for the TokenProvider's device id.
 * It also checks that clicking a city stores its name in the "geolocation" shared preferences. The
 * fakes record which device id was asked for, so the test can check that exactly one fetch
 * happened, with "device-7". Koin is started inside the test and stopped in tearDown, so each test
 * builds its own global graph.
 */
package my.beeline.hub.feature.geolocation.presentation

import my.beeline.hub.app.texts
import my.beeline.hub.app.all
import my.beeline.hub.app.composeNodes
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.device3.TokenProvider
import app.geolocation.LocationApi
import app.money.Success
import com.google.gson.Gson
import geolocation.model.GeolocationDto
import localization.Translator
import my.beeline.hub.data.auth.AuthManager
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.preferences.PreferencesImpl
import my.beeline.hub.data.repository.core.auth.AuthExpirationChecker
import my.beeline.hub.data.repository.core.auth.FixedBackgroundDurationLimitProvider
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.NavigatorHolder
import my.beeline.hub.navigation.Router
import my.beeline.hub.session.LastBackgroundDurationCalculator
import my.beeline.hub.session.PinSessionTimeHolder
import my.beeline.hub.session.SessionTimeHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GeolocationActivityTest {
    @After
    fun tearDown() {
        // startKoin throws when a global Koin context already exists, so without this the next
        // test in the same JVM would fail while starting its graph.
        stopKoin()
    }

    @Test
    fun theCityPickerListsTheLocationApiCitiesForThisDeviceAndStoresThePickedCity() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The same instance is bound into Koin below and read back at the end, so the final
        // assertion sees exactly what the activity wrote through it.
        val store = app.getSharedPreferences("geolocation", Context.MODE_PRIVATE)
        // The LocationApi fake appends to this on every getLocations call; the assertion expects
        // exactly one entry, so a second fetch or a different id fails the test.
        val askedDevices = mutableListOf<String>()
        // This one holder is handed to both AuthExpirationChecker and
        // LastBackgroundDurationCalculator; it and every other time source here return 0L.
        val sessions = SessionTimeHolder { 0L }
        startKoin {
            modules(module {
                single<Preferences> { PreferencesImpl(app, Gson()) }
                single<NavigatorHolder> { Router().commandBuffer }
                single<navigation4.ChatSession> { navigation4.NavigatorHolder() }
                // Translations return the key itself, so any text found on screen is either a raw
                // key or a name taken from the DTOs.
                single<LocalizationManager> { object : LocalizationManager { override fun getString(key: String) = key } }
                single {
                    AuthExpirationChecker(
                        sessions,
                        object : AuthManager {
                            // The fake AuthManager always reports a logged-in, authorized user,
                            // and its actions do nothing.
                            override fun isLogined() = true
                            override fun isAuthorized() = true
                            override fun auth() {}
                            override fun logout() {}
                            override fun expireAuth() {}
                            override fun expireAuthLogin() {}
                        },
                        PinSessionTimeHolder { 0L },
                        LastBackgroundDurationCalculator({ 0L }, sessions),
                        FixedBackgroundDurationLimitProvider(),
                    )
                }
                single<LocationApi> {
                    object : LocationApi {
                        /**
                         * Builds a fixed two-city Success and records the deviceId through also,
                         * so the id is logged on each call.
                         */
                        override suspend fun getLocations(deviceId: String) = Success(
                            listOf(GeolocationDto("ALA", "Almaty", "almaty"), GeolocationDto("AST", "Astana", "astana"))
                        ).also { askedDevices += deviceId }
                    }
                }
                single<SharedPreferences> { store }
                single { navigation4.Router() }
                // The device id the activity should pass to LocationApi, checked against
                // askedDevices below.
                single<TokenProvider> { TokenProvider { "device-7" } }
                single<Translator> { Translator { key -> key } }
            })
        }

        // setup() drives the activity through create, start and resume; idling the main looper
        // then runs posted work, so the fetch and the recomposition finish before the nodes are
        // read.
        val activity = Robolectric.buildActivity(GeolocationActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The cast assumes the first child of the activity's content frame is the ComposeView.
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val nodes = content.composeNodes()
        assertEquals(listOf("device-7"), askedDevices)
        val texts = nodes.flatMap { it.texts() }
        assertTrue(texts.toString(), "Almaty" in texts && "Astana" in texts)

        // Takes the first clickable node whose subtree holds "Astana", so the match works when the
        // click target wraps the text; first throws if no such node exists.
        val astana = nodes.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && "Astana" in node.all().flatMap { it.texts() } }
        // Invoking the semantics action stands in for a tap; idling again lets the resulting write
        // run before the preference is read.
        astana.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Astana", store.getString("GEOLOCATION_NAME", null))
    }
}
