/*
 * Checks that GetChatTokenInteractor builds its token request from the stored phone number, the
 * dashboard and the default locale, and that the token it gets is kept in ChatTokenPreferences. A
 * fake ChatRestAPI records the arguments of each getAccessToken call and answers with a fixed
 * token.
 */
package my.beeline.hub.interactors

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import java.util.Locale
import kotlinx.coroutines.runBlocking
import my.beeline.hub.data.models.chat.GetChatTokenResponse
import my.beeline.hub.data.models.chat.PredictWordRequest
import my.beeline.hub.data.models.chat.PredictWordsResponse
import my.beeline.hub.data.models.dashboard.DashboardResponse
import my.beeline.hub.data.preferences.ChatTokenPreferences
import my.beeline.hub.data.preferences.PreferencesImpl
import my.beeline.hub.network.chat.ChatRestAPI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GetChatTokenInteractorTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val defaultLocale = Locale.getDefault()

    @After
    fun tearDown() {
        // The test changes the JVM default locale, so it is restored here to keep later tests
        // unaffected.
        Locale.setDefault(defaultLocale)
    }

    @Test
    fun tokenIsRequestedWithTheSubscribersPackageAndLanguageAndKept() {
        val gson = Gson()
        val preferences = PreferencesImpl(app, gson)
        preferences.phoneNumber = "7011234567"
        // The dashboard supplies the request's fields: status code ACTIVE, payType PREPAID with
        // isFmc true, and a region with code ALA and geoTag almaty.
        preferences.dashboard = gson.fromJson(
            """{"status":{"code":"ACTIVE"},"pricePlan":{"isFmc":true},
               "userInfo":{"userType":"mobile","payType":"PREPAID","region":{"code":"ALA","geoTag":"almaty"}}}""",
            DashboardResponse::class.java,
        )
        // With the default locale kk, the language expected in the request is kz.
        Locale.setDefault(Locale("kk"))
        val sent = mutableListOf<List<String?>>()
        val api = object : ChatRestAPI {
            override suspend fun getAccessToken(
                phoneNumber: String, language: String, status: String?, subscriberType: String?,
                regionCode: String?, countryCode: String?, botName: String, channel: String,
            ): GetChatTokenResponse {
                // channel is left out of the record, so its value is not checked.
                sent += listOf(phoneNumber, language, status, subscriberType, regionCode, countryCode, botName)
                return GetChatTokenResponse(true, "", "chat-token")
            }

            override suspend fun getPredictWords(body: PredictWordRequest): PredictWordsResponse = error("not used")
        }
        val holder = ChatTokenPreferences(app)

        val response = runBlocking { GetChatTokenInteractor(holder, preferences, api).getToken() }

        // Expected order: phone, language kz, status ACTIVE, subscriber type PREPAID_FMC from
        // PREPAID plus isFmc, the geoTag almaty as regionCode, the region code ALA as countryCode,
        // and bot name DANA. A single entry means exactly one request was made.
        assertEquals(listOf(listOf("7011234567", "kz", "ACTIVE", "PREPAID_FMC", "almaty", "ALA", "DANA")), sent)
        assertEquals("chat-token", response.accessToken)
        // A new ChatTokenPreferences instance reads the token, so it was stored in preferences and
        // not only held by the instance passed in.
        assertEquals("chat-token", ChatTokenPreferences(app).chatToken)
    }
}
