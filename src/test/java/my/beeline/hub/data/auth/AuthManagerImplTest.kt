/*
 * Tests AuthManagerImpl against real preferences on the Robolectric application. A navigator
 * holder with no navigator attached keeps every routed command pending. Each test builds the
 * manager through manager(), which starts Koin with a recording cleaner and signs the user in.
 * Events go into one list, so the order of logout steps can be asserted.
 */
package my.beeline.hub.data.auth

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import my.beeline.hub.data.preferences.PreferencesImpl
import my.beeline.hub.feature.messenger.api.MessengerLogoutService
import my.beeline.hub.feature.root.impl.RootActivityScreen
import my.beeline.hub.feature.root.impl.RootDeeplink
import my.beeline.hub.feature.root.impl.RootDeeplinkProvider
import my.beeline.hub.session.SessionExpiredHolder
import navigation4.Forward
import navigation4.NavigatorHolder
import navigation4.Router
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

@RunWith(RobolectricTestRunner::class)
class AuthManagerImplTest {
    private val preferences = PreferencesImpl(ApplicationProvider.getApplicationContext<Application>(), Gson())
    /**
     * With no navigator set, router commands stay in pendingCommands, where openedScreens reads
     * them.
     */
    private val holder = NavigatorHolder()
    private val sessionExpiredHolder = SessionExpiredHolder()
    private val events = mutableListOf<String>()

    /**
     * Must be called once per test, since it starts Koin and tearDown stops it. It stores a token,
     * number and PIN first so the manager starts signed in.
     */
    private fun manager(): AuthManagerImpl {
        startKoin {
            modules(module {
                single<LogoutCleanable> {
                    object : LogoutCleanable {
                        override fun clear() {
                            events += "cleaned"
                        }
                    }
                }
            })
        }
        preferences.authToken = "token"
        preferences.phoneNumber = "7011234567"
        preferences.pin = "1234"
        // Records whether the preferences still report a signed-in user at the moment the
        // messenger logout runs.
        val messenger = object : MessengerLogoutService {
            override fun logout() {
                events += "messenger signed out, logged in: ${preferences.isAuth}"
            }
        }
        return AuthManagerImpl(preferences, Router(holder), sessionExpiredHolder, ListLogoutCleaner(), messenger, RootDeeplinkProvider())
    }

    private fun openedScreens(): List<RootActivityScreen> {
        shadowOf(Looper.getMainLooper()).idle()
        // Every pending command is cast to Forward with a RootActivityScreen, so any other command
        // type fails the test.
        return holder.pendingCommands.flatMap { it.toList() }.map { (it as Forward).screen as RootActivityScreen }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun expiredSessionIsMarkedAndOpensThePinCheckWhileSignedIn() {
        val manager = manager()
        manager.auth()

        manager.expireAuth()

        assertTrue(sessionExpiredHolder.isSessionExpired)
        assertFalse(manager.isAuthorized())
        // Expiry must route exactly once, to the PIN check.
        assertEquals(listOf(RootDeeplink.CheckPin), openedScreens().map { it.deeplink })
    }

    @Test
    fun logoutSignsOutOfTheMessengerFirstThenWipesTheSessionAndCleans() {
        val manager = manager()

        manager.logout()

        // The messenger logout ran while still signed in, and cleaning came after it.
        assertEquals(listOf("messenger signed out, logged in: true", "cleaned"), events)
        assertFalse(manager.isLogined())
        // After logout the root screen is opened with no deeplink.
        assertEquals(listOf(RootDeeplink.None), openedScreens().map { it.deeplink })
    }
}
