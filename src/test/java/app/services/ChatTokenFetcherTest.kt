/*
 * Checks how ChatTokenFetcher builds its token request from the stored phone number and dashboard,
 * and that it saves the returned token. A fake ChatRestAPI records the language and subscriber
 * type of each request and answers with a token named after the subscriber type. Each fetch uses
 * fresh PreferencesImpl filled from dashboard JSON, and the default locale is restored after each
 * test.
 */
package app.services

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
class ChatTokenFetcherTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val gson = Gson()
    /**
     * Saved at construction so tearDown can restore it, because the test changes the JVM-wide
     * default locale.
     */
    private val defaultLocale = Locale.getDefault()
    private val sent = mutableListOf<List<String?>>()
    private val api = object : ChatRestAPI {
        override suspend fun getAccessToken(
            phoneNumber: String, language: String, status: String?, subscriberType: String?,
            regionCode: String?, countryCode: String?, botName: String, channel: String,
        ): GetChatTokenResponse {
            sent += listOf(language, subscriberType)
            // The token embeds the subscriber type, so a null type gives token-null.
            return GetChatTokenResponse(true, "", "token-$subscriberType")
        }

        override suspend fun getPredictWords(body: PredictWordRequest): PredictWordsResponse = error("not used")
    }

    @After
    fun tearDown() {
        Locale.setDefault(defaultLocale)
    }

    private fun fetchFor(userType: String, payType: String, isFmc: Boolean): GetChatTokenResponse {
        val preferences = PreferencesImpl(app, gson)
        preferences.phoneNumber = "7011234567"
        // Gson fills only the fields the request reads: the status code, the price plan's fmc
        // flag, the user type, the pay type and the region.
        preferences.dashboard = gson.fromJson(
            """{"status":{"code":"ACTIVE"},"pricePlan":{"isFmc":$isFmc},
               "userInfo":{"userType":"$userType","payType":"$payType","region":{"code":"ALA","geoTag":"almaty"}}}""",
            DashboardResponse::class.java,
        )
        return runBlocking { ChatTokenFetcher(ChatTokenPreferences(app), preferences, api).fetchChatToken() }
    }

    @Test
    fun englishIsSentAsRussianAndEachSubscriberKindGetsItsStatus() {
        Locale.setDefault(Locale.ENGLISH)
        fetchFor("fixed", "POSTPAID", false)
        fetchFor("fixed", "POSTPAID", true)
        fetchFor("mobile", "PREPAID", false)
        fetchFor("mobile", "POSTPAID", true)
        val last = fetchFor("b2b", "PREPAID", true)

        // Trace: fixed without fmc gives FIX_FTTB, and fixed with fmc gives FIX_FMC. Mobile gives
        // its pay type whatever the fmc flag, and b2b gives null. An English locale is sent as ru.
        assertEquals(
            listOf(
                listOf("ru", "FIX_FTTB"), listOf("ru", "FIX_FMC"), listOf("ru", "PREPAID"),
                listOf("ru", "POSTPAID"), listOf("ru", null),
            ),
            sent,
        )
        assertEquals("token-null", last.accessToken)
        // The token from the last fetch is also stored in ChatTokenPreferences.
        assertEquals("token-null", ChatTokenPreferences(app).chatToken)
    }
}
