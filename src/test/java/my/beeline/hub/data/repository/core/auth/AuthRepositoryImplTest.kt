/*
 * Runs AuthRepositoryImpl against real Robolectric preferences and reflective proxies for every
 * API, and checks when the access token is refreshed, reused, taken from MobileIdApi or abandoned.
 * Every proxy call is appended to calls as its method name followed by its arguments, then
 * answered by the lambda given to fake. APIs that must stay untouched answer with error(name), so
 * any call to them fails the test. signedIn seeds the phone number, tokens, lifetime and login
 * time, and refreshAnswer decides what the refresh endpoint returns.
 */
package my.beeline.hub.data.repository.core.auth

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.network4.TelcoApiService
import com.google.gson.Gson
import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation
import kotlinx.coroutines.runBlocking
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.coredata.api.CoroutinesAPI
import my.beeline.hub.data.models.auth.AuthResponse
import my.beeline.hub.data.models.auth.RefreshRequestBody
import my.beeline.hub.data.notifications.NotificationSystemService
import my.beeline.hub.data.preferences.PreferencesImpl
import my.beeline.hub.feature.mobileid.api.KeycloakToken
import my.beeline.hub.feature.mobileid.api.MobileIdApi
import my.beeline.hub.network.LongTimeRequestAPI
import my.beeline.hub.network.NonAuthApi
import my.beeline.hub.network.NonAuthApiRx
import my.beeline.hub.network.SessionExpiredException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class AuthRepositoryImplTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val preferences = PreferencesImpl(app, Gson())
    private val calls = mutableListOf<List<Any?>>()
    /**
     * By default a refresh succeeds with new tokens and a lifetime of 3600 seconds. A test can
     * replace this to simulate a rejected refresh.
     */
    private var refreshAnswer: Response<AuthResponse> =
        Response.success(AuthResponse(null, "new-access", null, "new-refresh", 3600))

    /**
     * java.lang.reflect.Proxy passes null args for methods without parameters, hence orEmpty.
     * Continuation arguments are dropped, so a suspend call is recorded with only its declared
     * arguments.
     */
    private inline fun <reified T> fake(crossinline answer: (String, List<Any?>) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args ->
            val plain = args.orEmpty().filter { it !is Continuation<*> }
            calls += listOf<Any?>(method.name) + plain
            answer(method.name, plain)
        } as T

    /**
     * Only refresh is answered here. The MobileIdApi proxy returns a token for resendOtp and Unit
     * for any other call.
     */
    private val nonAuthApi = fake<NonAuthApi> { name, _ -> if (name == "refresh") refreshAnswer else error(name) }
    private val mobileId = fake<MobileIdApi> { name, _ -> if (name == "resendOtp") KeycloakToken(accessToken = "mobile-id-access") else Unit }

    private fun repository() = AuthRepositoryImpl(
        fake<NonAuthApiRx> { name, _ -> error(name) }, fake<TelcoApiService> { name, _ -> error(name) },
        fake<CoroutinesAPI> { name, _ -> error(name) }, fake<LongTimeRequestAPI> { name, _ -> error(name) },
        preferences, Gson(), nonAuthApi, NotificationSystemService(app), mobileId,
        fake<AnalyticsReporter> { _, _ -> Unit },
    )

    private fun signedIn(lifetimeSeconds: Long, loggedInSecondsAgo: Long) {
        preferences.refreshAuth("7011234567", "old-access", "old-refresh", lifetimeSeconds)
        // The login time is set relative to the real clock, so the remaining lifetime equals
        // lifetimeSeconds minus loggedInSecondsAgo.
        preferences.loggedInTimeInMillis = System.currentTimeMillis() - loggedInSecondsAgo * 1000
    }

    @Test
    fun anExpiringTokenIsRefreshedThroughTheTelcoApiAndStored() {
        // 3600 - 3570 leaves 30 seconds, and the test expects a refresh, so a token this close to
        // its end counts as expiring.
        signedIn(lifetimeSeconds = 3600, loggedInSecondsAgo = 3570)

        val token = runBlocking { repository().getActualizedAccessToken(false) }

        assertEquals("new-access", token)
        assertEquals("new-access", preferences.authToken)
        assertEquals("new-refresh", preferences.refreshToken)
        assertEquals(3600L, preferences.accessTokenLifetime)
        // The recorded entry is [name, first argument, second argument], and the request body is
        // the second argument.
        val body = calls.first { it[0] == "refresh" }[2] as RefreshRequestBody
        assertEquals("7011234567" to "old-refresh", body.account to body.refreshToken)
        // After the new tokens are stored, the last API call is checkStatus with the phone number
        // and the new access token.
        assertEquals(listOf("checkStatus", "7011234567", "new-access"), calls.last())
    }

    @Test
    fun aValidTokenIsReusedUnlessARefreshIsForced() {
        signedIn(lifetimeSeconds = 3600, loggedInSecondsAgo = 3000)
        val repository = repository()

        // 3600 - 3000 = 600 seconds remain.
        assertEquals(600L, repository.getSecondsBeforeTokenExpiration())
        assertEquals("old-access", runBlocking { repository.getActualizedAccessToken(false) })
        // Reusing a valid token makes no API call at all.
        assertTrue(calls.isEmpty())
        assertEquals("new-access", runBlocking { repository.getActualizedAccessToken(true) })
    }

    @Test
    fun aLoginTimeInTheFutureCountsAsExpired() {
        // A negative value puts the login 100 seconds in the future. The remaining time is then
        // reported as 0 rather than as more than the full lifetime.
        signedIn(lifetimeSeconds = 3600, loggedInSecondsAgo = -100)

        assertEquals(0L, repository().getSecondsBeforeTokenExpiration())
    }

    @Test
    fun aMobileIdSessionTakesItsTokenFromMobileIdAndSkipsTheTelcoRefresh() {
        // A lifetime of 0 makes the stored token due for renewal immediately.
        signedIn(lifetimeSeconds = 0, loggedInSecondsAgo = 0)
        preferences.isMobileId = true

        assertEquals("mobile-id-access", runBlocking { repository().getActualizedAccessToken(false) })
        // The MobileIdApi calls are resendOtp with the refresh token and phone number, then
        // requestOtp with the phone number and "REFRESH". Only two calls are recorded, so the
        // NonAuthApi refresh is never called and the stored token stays unchanged.
        assertEquals(listOf("resendOtp", "old-refresh", "7011234567"), calls[0])
        assertEquals(listOf("requestOtp", "7011234567", "REFRESH"), calls[1])
        assertEquals(2, calls.size)
        assertEquals("old-access", preferences.authToken)
    }

    @Test
    fun aRejectedRefreshEndsTheSessionAndKeepsTheOldTokens() {
        signedIn(lifetimeSeconds = 0, loggedInSecondsAgo = 0)
        // The refresh endpoint answers with HTTP 401 and an empty body.
        refreshAnswer = Response.error(401, "".toResponseBody())

        val failure = runCatching { runBlocking { repository().getActualizedAccessToken(false) } }.exceptionOrNull()

        assertTrue(failure is SessionExpiredException)
        // The session error wraps the retrofit HttpException built from the 401 response, the old
        // tokens stay stored, and checkStatus is never reached.
        assertTrue(failure!!.cause is retrofit2.HttpException)
        assertEquals("old-access", preferences.authToken)
        assertTrue(calls.none { it[0] == "checkStatus" })
    }

    @Test
    fun withoutAPhoneNumberThereIsNoTokenAndNoRequest() {
        // Nothing was seeded into preferences, so with no phone number even a forced refresh
        // returns an empty string and calls no API.
        assertEquals("", runBlocking { repository().getActualizedAccessToken(true) })
        assertTrue(calls.isEmpty())
    }
}
