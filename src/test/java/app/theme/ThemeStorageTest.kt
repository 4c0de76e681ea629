/*
 * Checks that ThemeStorage.setMode stores the chosen mode as an AppCompat night-mode value in the
 * theme preferences. Meanwhile the app's default night mode stays off, and ThemeHandler reports
 * light. The analytics stack is built over a ScreenNavigator that ignores every call.
 */
package app.theme

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import app.analytics3.AnalyticsTracker
import app.analytics8.AnalyticsUserData
import app.analytics8.ErrorEvent
import app.analytics8.Event
import app.bridge.actions.ThemeHandler
import app.device3.TokenProvider
import app.screens3.ScreenNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemeStorageTest {

    @Test
    fun aChosenModeIsSavedWhileTheAppStaysLightAndReportsLight() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val analytics = object : ScreenNavigator {
            override fun start() = Unit
            override fun setUserData(userData: AnalyticsUserData) = Unit
            override fun openRoute(route: String) = Unit
            override fun logEvent(event: Event) = Unit
            override fun logError(errorEvent: ErrorEvent) = Unit
        }
        // The token provider always returns device.
        val storage = ThemeStorage(app, AnalyticsTracker(TokenProvider { "device" }, analytics))

        storage.setMode(ThemeMode.DARK)

        // DARK is saved as MODE_NIGHT_YES under the key mode in the preferences named theme, yet
        // the applied default stays MODE_NIGHT_NO.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        assertEquals(
            AppCompatDelegate.MODE_NIGHT_YES,
            app.getSharedPreferences("theme", Context.MODE_PRIVATE).getInt("mode", -1),
        )
        // ThemeHandler answers the theme request with light despite the saved dark mode.
        assertEquals("light", ThemeHandler(storage).handle("theme", emptyMap()))
    }
}
