/*
 * Checks `hasUpdateVersion` with the installed version name set to "2.9" on Robolectric's package
 * manager and a Preferences proxy that returns a chosen stored version. "2.10" counts as newer, so
 * the parts are compared as numbers (10 > 9) and not as strings. An equal version, a lower first
 * part, an empty string and a non-numeric part all give false.
 */
package my.beeline.hub.utils

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.lang.reflect.Proxy
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.metadata.PackageInfoService
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpdateUtilsTest {
    private val application = ApplicationProvider.getApplicationContext<Application>()

    /**
     * A dynamic proxy answers only `checkedVersionName` and throws for any other Preferences
     * method, so the test fails if `hasUpdateVersion` reads anything else.
     */
    private fun storedVersion(version: String) = Proxy.newProxyInstance(
        Preferences::class.java.classLoader,
        arrayOf(Preferences::class.java),
    ) { _, method, _ ->
        if (method.name == "checkedVersionName") version else throw UnsupportedOperationException(method.name)
    } as Preferences

    @Test
    fun storedVersionIsComparedWithTheInstalledOnePartByPart() {
        // Changes the package info that the shadow package manager returns, before
        // PackageInfoService reads it.
        shadowOf(application.packageManager)
            .getInternalMutablePackageInfo(application.packageName).versionName = "2.9"
        val packageInfo = PackageInfoService(application)
        assertTrue(hasUpdateVersion(storedVersion("2.10"), packageInfo))
        assertFalse(hasUpdateVersion(storedVersion("2.9"), packageInfo))
        assertFalse(hasUpdateVersion(storedVersion("1.20"), packageInfo))
        assertFalse(hasUpdateVersion(storedVersion(""), packageInfo))
        assertFalse(hasUpdateVersion(storedVersion("2.x"), packageInfo))
    }
}
