/*
 * Feeds ConfigRepositoryImpl a proxy VelviViaApi that allows only getTransportConfig and returns a
 * fixed JSON tree with one region. The parsed region is then read back from real Robolectric
 * preferences, since getTransportConfig's result is not checked and its effect is the stored
 * region list.
 */
package my.beeline.hub.data.repository.core.config

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.velvivia.api.VelviViaApi
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import my.beeline.hub.data.preferences.PreferencesImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigRepositoryImplTest {
    @Test
    fun theFetchedTransportConfigBecomesTheStoredRegionList() = runBlocking {
        val preferences = PreferencesImpl(ApplicationProvider.getApplicationContext<Application>(), Gson())
        val config = JsonParser.parseString(
            """{"regions":[{"name":{"ru":"Караганда","kk":"Қарағанды"},"code":"karaganda","geoTag":"09","visible":true}]}""",
        )
        val api = Proxy.newProxyInstance(VelviViaApi::class.java.classLoader, arrayOf(VelviViaApi::class.java)) { _, method, _ ->
            check(method.name == "getTransportConfig") { "unexpected call ${method.name}" }
            config
        } as VelviViaApi

        ConfigRepositoryImpl(api, preferences).getTransportConfig()

        val region = preferences.transportRegions!!.regions.single()
        assertEquals(listOf("karaganda", "09"), listOf(region.code, region.geoTag))
        // The JSON has no paymentTypes, yet ["QR", "code"] is expected, so a region without that
        // field gets this default list.
        assertEquals(listOf("QR", "code"), region.paymentTypes)
    }
}
