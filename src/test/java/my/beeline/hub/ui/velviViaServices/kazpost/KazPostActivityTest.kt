/*
 * Starts KazPostActivity under a Koin graph built in the test and checks what the page in its
 * fragment container shows. The module provides real preferences, a router's command buffer as the
 * NavigatorHolder, and a key-echoing LocalizationManager. It also provides a Translator that
 * records every key it is asked and answers with a link prefixed by "/file?path=". Last comes an
 * AuthExpirationChecker whose auth manager reports logged in and whose time sources all return 0.
 * The test collects the texts of the Compose nodes under the fragment's ComposeView. The
 * translator must have been asked exactly once, for "webViewTransferCommision", the link must
 * appear with its prefix removed, and the one-character texts must be 1 through 5 in order.
 */
package my.beeline.hub.ui.velviViaServices.kazpost

import my.beeline.hub.app.texts
import my.beeline.hub.app.composeNodes
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.test.core.app.ApplicationProvider
import app.ui.kazpost.KazPostFragment
import com.google.gson.Gson
import localization.Translator
import my.beeline.hub.R
import my.beeline.hub.data.auth.AuthManager
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.preferences.PreferencesImpl
import my.beeline.hub.data.repository.core.auth.AuthExpirationChecker
import my.beeline.hub.data.repository.core.auth.FixedBackgroundDurationLimitProvider
import my.beeline.hub.session.LastBackgroundDurationCalculator
import my.beeline.hub.session.PinSessionTimeHolder
import my.beeline.hub.session.SessionTimeHolder
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.NavigatorHolder
import my.beeline.hub.navigation.Router
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
class KazPostActivityTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theKazPostPageShowsTheCommissionLinkOfItsLocalizedTextWithoutTheFilePrefix() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val asked = mutableListOf<String>()
        // The same SessionTimeHolder goes to both the checker and the background duration
        // calculator, so both read one clock that always returns 0.
        val sessions = SessionTimeHolder { 0L }
        startKoin {
            modules(module {
                single<Preferences> { PreferencesImpl(app, Gson()) }
                single<NavigatorHolder> { Router().commandBuffer }
                single<navigation4.ChatSession> { navigation4.NavigatorHolder() }
                single<LocalizationManager> { object : LocalizationManager { override fun getString(key: String) = key } }
                single<Translator> {
                    // The lambda gives the same prefixed link for every key. asked keeps the keys
                    // in call order, which lets the test require a single lookup.
                    Translator { key -> asked += key; "/file?path=https://files.example/kazpost-commission.pdf" }
                }
                single {
                    // The auth manager reports logged in and authorized, and its auth, logout and
                    // expire calls do nothing.
                    AuthExpirationChecker(
                        sessions,
                        object : AuthManager {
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
            })
        }
        val intent = Intent(app, KazPostActivity::class.java)
        // Resolving the intent first means a missing manifest entry fails here, with a plain null,
        // rather than inside activity setup.
        assertNotNull(app.packageManager.resolveActivity(intent, 0))

        val activity = Robolectric.buildActivity(KazPostActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(app.getString(R.string.kazPost_title), activity.title)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue(fragment is KazPostFragment)
        // The fragment's root view is a ComposeView, and its node texts are collected through the
        // composeNodes and texts helpers.
        val compose = fragment!!.requireView() as ComposeView
        val texts = compose.composeNodes().flatMap { it.texts() }
        assertEquals(listOf("webViewTransferCommision"), asked)
        // The full text list is the failure message, so a miss shows everything that was rendered.
        assertTrue(texts.toString(), "https://files.example/kazpost-commission.pdf" in texts)
        // Keeping only texts of length 1 picks out the single characters. They must be exactly "1"
        // to "5", in this order, with nothing else of that length.
        assertEquals(listOf("1", "2", "3", "4", "5"), texts.filter { it.length == 1 })
    }
}
