/*
 * Checks AndroidEnvironmentPreferences against Robolectric's preferences. loadUrl gives an
 * environment's default until saveUrl stores another URL for it, and other environments keep their
 * own defaults. firstOptionByUrl maps a URL back to the option that lists it, or to Custom when no
 * option does.
 */
package my.beeline.hub.environment

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.environment.model.EnvironmentOption
import my.beeline.hub.environment.model.firstOptionByUrl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AndroidEnvironmentPreferencesTest {
    private val preferences =
        AndroidEnvironmentPreferences(ApplicationProvider.getApplicationContext<Application>())

    @Test
    fun savedUrlWinsOverTheDefaultAndMapsBackToItsOption() {
        assertEquals("https://mb.operator.example/", preferences.loadUrl(Environment.Telco))
        preferences.saveUrl(Environment.Telco, "https://mb-dev.operator.example/")
        assertEquals("https://mb-dev.operator.example/", preferences.loadUrl(Environment.Telco))
        assertEquals("https://operator.example/", preferences.loadUrl(Environment.MainSite))
        // The saved dev URL maps back to the option named DEV.
        val option = Environment.Telco.firstOptionByUrl(preferences.loadUrl(Environment.Telco))
        assertEquals("DEV", option.name)
        // A URL that no option lists falls back to Custom.
        assertEquals(EnvironmentOption.Custom, Environment.Telco.firstOptionByUrl("https://elsewhere.example/"))
    }
}
