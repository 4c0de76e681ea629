/*
 * Checks that the masked sub-account formats a mobile number as "+7 701 123 45 67" and returns an
 * account starting with 0 unchanged.
 */
package my.beeline.hub.data.preferences

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferencesImplTest {
    private val preferences = PreferencesImpl(ApplicationProvider.getApplicationContext<Application>(), Gson())

    @Test
    fun maskedSubAccountFormatsMobileNumbersAndKeepsFttbAccounts() {
        preferences.subAccount = "7011234567"
        assertEquals("+7 701 123 45 67", preferences.maskedSubAccount)
        preferences.subAccount = "0123456789"
        assertEquals("0123456789", preferences.maskedSubAccount)
    }
}
